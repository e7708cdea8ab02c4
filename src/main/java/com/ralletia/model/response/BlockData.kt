/*
 * Holds the block object BaseResponse may carry; type and playable are plain integers parsed by
 * Gson, not enums or booleans.
 */
package com.ralletia.model.response

import com.google.gson.annotations.SerializedName

data class BlockData(
        @SerializedName("type") var type: Int,
        @SerializedName("verification_method") var verificationMethod: String,
        @SerializedName("title") var title: String,
        @SerializedName("description") var description: String,
        @SerializedName("playable") var playable: Int
)
