/*
 * Holds the alert that BaseResponse can carry; its properties are var, so callers may change them
 * after Gson parsing.
 */
package com.ralletia.model.response

import com.google.gson.annotations.SerializedName

data class Alert(
        @SerializedName("id") var alertId: Int,
        @SerializedName("title") var title: String,
        @SerializedName("description") var description: String,
        @SerializedName("no_main_photo") var noMainPhoto: Int
)
