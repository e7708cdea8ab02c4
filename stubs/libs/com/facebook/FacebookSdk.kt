// Stand-in for the Facebook SDK (it can't sign in here): the SDK's start-up and its cache directory.
package com.facebook

import android.content.Context
import java.io.File

object FacebookSdk {
    private var context: Context? = null

    @JvmStatic
    fun sdkInitialize(context: Context) {
        // The Facebook SDK's getCacheDir throws before sdkInitialize has run, rather than falling
        // back to the temp directory as here.
        this.context = context.applicationContext
    }

    // The app's cache directory; before sdkInitialize, java.io.tmpdir, which Android points there when it starts the app.
    @JvmStatic
    fun getCacheDir(): File = context?.cacheDir ?: File(System.getProperty("java.io.tmpdir")!!)
}
