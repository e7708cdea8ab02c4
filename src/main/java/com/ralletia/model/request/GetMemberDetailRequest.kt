/*
 * Gson-mapped request: access token plus member id, serialized under key id.
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName

data class GetMemberDetailRequest(
    @SerializedName("access_token")var accessToken:String,
    @SerializedName("id")var memberId:Int)
