/*
 * Builds one Retrofit API when created: an OkHttp client with body-level logging and 100-second
 * connect and read timeouts, plus Gson for bodies. The companion creates the single instance when
 * the class is first used, so Contextor must already hold a context by then.
 */
package com.ralletia.manager.singleton

import android.content.Context
import com.ralletia.R
import com.ralletia.manager.http.API
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import androidx.core.content.ContextCompat
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds the Retrofit service of the app server, built like HttpOTPManager; the base URL is the
 * server_url setting. Answers come on the main thread, as Retrofit gives them on a device.
 */
class HttpManager {
    private val mContex: Context = Contextor.getInstance().context; private val loggingInterceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
    private val client = OkHttpClient.Builder().addInterceptor(loggingInterceptor)
    @JvmField val service: API

    init {
        // The timeouts go on the builder before client.build() in the next step. A client that has
        // already been built would not pick them up.
        client.connectTimeout(100, TimeUnit.SECONDS).readTimeout(100, TimeUnit.SECONDS)
        service = Retrofit.Builder().baseUrl(mContex.getString(R.string.server_url)).client(client.build()).callbackExecutor(ContextCompat.getMainExecutor(mContex))
            .addConverterFactory(GsonConverterFactory.create()).build().create(API::class.java)
    }

    fun getService() = service

    companion object {
        @JvmField var instance = HttpManager()
        fun getInstance() = instance
    }
}
