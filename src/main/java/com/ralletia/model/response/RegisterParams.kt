/*
 * Holds a set of parameters sent by the server, which Gson maps from JSON into typed properties.
 * Each property reads the JSON key named in its @SerializedName annotation, not its Kotlin name.
 * For example, meetOnlineTime reads max_meet_online_time as a String. So renaming a property
 * leaves parsing unchanged, but editing an annotation string changes which key is read.
 */
package com.ralletia.model.response

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields without running this constructor's null checks, so a non-null property such as
 * genders or meetIcons can still hold null when its key is missing. The var properties can be
 * reassigned after parsing, unlike the val ones.
 */
data class RegisterParams(
    @SerializedName("genders")
    val genders: List<ParamData>,
    @SerializedName("max_create_chat")
    var maxCreateChat: Int?,
    @SerializedName("max_create_chat_vip")
    val maxCreateChatVip: Int?,
    @SerializedName("quota_update_threshold")
    var quotaUpdatethreshold: Int,
    @SerializedName("last_android_support_version")
    val lastAndroidSupportVersion: Int,
    @SerializedName("coin_types")
    val coinTransactionTransactionTypes: List<CoinTransactionType>,
    @SerializedName("subscription_types")
    val subscriptionTypes: List<SubscriptionType>?,

    @SerializedName("rewarded_video_create_chat_limit")
    val rewardedVideoCreateChatLimit: Int,
    @SerializedName("upload_swipe_member_threshold")
    val uploadSwipeMemberThreshold: Int,
    @SerializedName("vote_app_back_elapse_seconds")
    var voteAppBackElapseSeconds: Int,
    @SerializedName("device_cache_second_member")
    val deviceCacheSecondMember: Int,
    @SerializedName("max_free_location_feed")
    val maxFreeLocationFeed: Int,

    @SerializedName("show_other_payments")
    var showOtherPayments: Int,

    @SerializedName("max_meet_online_time")
    val meetOnlineTime: String,
    @SerializedName("meet_icons")
    val meetIcons: List<MeetTopicIcon>,
    @SerializedName("online_meet_timeout_seconds")
    val onlineMeetTimeoutSeconds: Long?,
    @SerializedName("ads")
    val ads: AdsList?,
    @SerializedName("interstitial_ad_show_percent")
    val interstitialAdShowPercent: Double?,
    @SerializedName("min_upload_photos")
    val minUploadPhotos: Int?,
    @SerializedName("min_charge_photos")
    val minChargePhotos: Int?,
    @SerializedName("allow_create_topic")
    val allowCreateMeetTopic: Int?
)
