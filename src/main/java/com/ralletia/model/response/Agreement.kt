/*
 * Holds one agreement document parsed by Gson, with its body as HTML text and an integer version
 * number.
 */
package com.ralletia.model.response

import com.google.gson.annotations.SerializedName

data class Agreement(
        @SerializedName("id") val id: Int,
        @SerializedName("type") val type: String,
        @SerializedName("version") val version: Int,
        @SerializedName("created_date") val createdDate: String,
        @SerializedName("html_content") val htmlContent: String
)
