/*
 * Declares a separate Retrofit interface for the request_otp.php and verify_otp.php calls. Only
 * verify_otp.php has a modelled payload, OTPVerify.
 */
package com.ralletia.manager.http

import com.ralletia.model.request.OTPRequest
import com.ralletia.model.request.VerifyOTPRequest
import com.ralletia.model.response.BaseResponse
import com.ralletia.model.response.OTPVerify

import org.json.JSONArray

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface OTPAPI {

    /**
     * Each returned Call must be executed or enqueued, and it runs only once.
     */
    @POST("request_otp.php")
    fun requestOTP(@Body request: OTPRequest): Call<BaseResponse<JSONArray>>

    @POST("verify_otp.php")
    fun verifyOTP(@Body request: VerifyOTPRequest): Call<BaseResponse<OTPVerify>>
}
