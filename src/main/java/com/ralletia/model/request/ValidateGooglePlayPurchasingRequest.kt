/*
 * JSON body for checking a Google Play purchase; purchaseToken is serialized under the key token,
 * not purchase_token.
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName

data class ValidateGooglePlayPurchasingRequest(
    @SerializedName("access_token")
    var accessToken: String,
    @SerializedName("token")
    var purchaseToken: String,
    @SerializedName("mode")
    var mode: String,
    @SerializedName("google_product_id")
    var googleProductId: String
)
