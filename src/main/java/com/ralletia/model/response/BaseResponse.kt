/*
 * Generic reply envelope: result code and description, optional block, alert and coin-alert
 * objects, and a nullable payload of type T.
 */
package com.ralletia.model.response

import com.google.gson.annotations.SerializedName

data class BaseResponse<T>(
        @SerializedName("res_code") var resCode: Int,
        @SerializedName("res_desc") var resDes: String,
        @SerializedName("block_data") var blockData: BlockData?,
        @SerializedName("alert") var alert: Alert?,
        @SerializedName("coin_alert") var coinAlert: CoinAlert?,
        @SerializedName("data") var data: T?
) {
    /**
     * Only code 1 counts as success; data stays nullable either way.
     */
    fun isSuccess() = resCode == 1
}
