/*
 * Builds one Retrofit client for the OTP API. It logs full request and response bodies, uses
 * 100-second connect and read timeouts, and takes its base URL from a string resource. Callbacks
 * run on the main thread. The shared instance is created when the class first loads, so Contextor
 * must already have a context by then.
 */
package com.ralletia.manager.singleton

import android.content.Context
import com.ralletia.R
import com.ralletia.manager.http.OTPAPI
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import androidx.core.content.ContextCompat
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class HttpOTPManager {
    private val mContex: Context = Contextor.getInstance().context; private val loggingInterceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
    private val client = OkHttpClient.Builder().addInterceptor(loggingInterceptor)
    val service: OTPAPI

    init {
        client.connectTimeout(100, TimeUnit.SECONDS).readTimeout(100, TimeUnit.SECONDS).build()
        // The timeouts were set on the same builder, so this build includes them.
        service = Retrofit.Builder().baseUrl(mContex.getString(R.string.otp_server_url)).client(client.build()).callbackExecutor(ContextCompat.getMainExecutor(mContex))
            .addConverterFactory(GsonConverterFactory.create()).build().create(OTPAPI::class.java)
    }

    companion object {
        var instance = HttpOTPManager()
    }
}
