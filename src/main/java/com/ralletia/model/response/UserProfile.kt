/*
 * Holds a user's profile as read from JSON, with each property bound to its key through a Gson
 * SerializedName annotation. The only logic is the computed mainPhoto, which searches the mutable
 * photos list each time it is read and returns the photo whose position is 0.
 */
package com.ralletia.model.response

import com.google.gson.annotations.SerializedName

data class UserProfile(
        @SerializedName("id") var id: Int,
        @SerializedName("gender_id") var genderId: Int,
        @SerializedName("fb_id") var fbId: String?,
        @SerializedName("access_token") var accessToken: String,
        @SerializedName("display_name") var displayName: String,
        @SerializedName("introduce") var introduce: String,
        @SerializedName("email") var email: String,
        @SerializedName("birthdate") var birthdate: String,
        @SerializedName("age") var age: Int,
        @SerializedName("photos") var photos: MutableList<Photo>,
        @SerializedName("can_update_display_name") var canUpdateUserDisplayName: Int,
        @SerializedName("can_update_gender_id") var canUpdateGenderId: Int,
        @SerializedName("can_update_birthdate") var canUpdateBirthDate: Int,
        @SerializedName("noti_message") var notiMessage: Int,
        @SerializedName("device_type") var deviceType: String,
        @SerializedName("noti_follow") var notiFollow: Int,
        @SerializedName("noti_visitor") var notiVisitor: Int,
        @SerializedName("new_message") var newMessage: Int,
        @SerializedName("new_meet_chat") var newMeetChat: Int,
        @SerializedName("new_swipe") var newSwipe: Int,
        @SerializedName("new_visitor") var newVisitor: Int,
        @SerializedName("remaining_coin") var remainingCoin: Int,
        @SerializedName("remaining_coin2") var remainingCoin2: Int,
        @SerializedName("language") var language: String,
        @SerializedName("remaining_create_chat") var remainingCreateChat: Int?,
        @SerializedName("remaining_free_location_feed") var remainingFreeLocationFeed: Int?,
        @SerializedName("remaining_quota_expire_date") var remainingQuotaExpireDate: String?,
        @SerializedName("voted_app") var votedApp: Int?,

        @SerializedName("preferences") var preferences: SearchPreference,

        @SerializedName("subscription") val subscription : Subscription?,
        @SerializedName("current_online_meet_topic_id") var onlineMeetTopicID: Int? = null,
        @SerializedName("current_online_meet_topic_name") var onlineMeetTopicName: String? = null,
        @SerializedName("new_agreements") var newAgreements : List<Agreement>?
) {
    // Nothing is cached, so each read reflects the current contents of photos. When several photos
    // have position 0, the first one in list order wins.
    val mainPhoto: Photo? get() {
        // The loop variable is declared nullable, so null entries in the list are tolerated and
        // passed over rather than dereferenced.
        for (photo : Photo? in photos) {
            if(photo!=null) {
                if (photo.position == 0) {
                    return photo
                }
            }
        }
        // Reached when the list is empty or no entry has position 0; for example, positions [1, 2]
        // give null.
        return null
    }
}
