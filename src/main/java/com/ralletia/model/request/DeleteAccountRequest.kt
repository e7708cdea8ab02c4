/*
 * Gson body of an access token and a reason; as a plain class it gets no generated equals or copy.
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName

class DeleteAccountRequest (

    @SerializedName("access_token")
    var accessToken: String,

    @SerializedName("reason")
    var reason: String

)
