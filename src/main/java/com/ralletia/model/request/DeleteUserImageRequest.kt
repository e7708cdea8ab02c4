/*
 * Gson request body pairing an access token with an integer id.
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName

data class DeleteUserImageRequest (

    @SerializedName("access_token")
    var accessToken: String,

    @SerializedName("id")
    var id: Int

)
