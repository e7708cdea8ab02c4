/*
 * Holds one subscription record read from JSON under the annotated keys; localExpiryTimeSeconds
 * has no key, so only code ever sets it.
 */
package com.ralletia.model.response

import com.google.gson.annotations.SerializedName

data class Subscription (
    @SerializedName("id")
    val id: Int,
    @SerializedName("type")
    val type: Int,
    @SerializedName("expiry_time_millis")
    val expiryTimeMillis: Long,
    @SerializedName("remaining_vip_time")
    val remainingVipTime: Int,
    @SerializedName("state")
    val state: String,
    @SerializedName("auto_resume_time_millis")
    val autoResumeTimeMillis: Long?,
    var localExpiryTimeSeconds: Long? = null
)
