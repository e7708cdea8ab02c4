/*
 * Describes one subscription option read from JSON. The Play Billing productDetails field has no
 * JSON key and is left for code to attach.
 */
package com.ralletia.model.response

import com.android.billingclient.api.ProductDetails
import com.google.gson.annotations.SerializedName

data class SubscriptionType(
    @SerializedName("id")
    val id: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("price")
    val price: Int,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("pay_type")
    val payType: String,
    var productDetails: ProductDetails?
)
