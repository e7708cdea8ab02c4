// Stand-in for the Facebook SDK (it can't sign in here): the SDK's cache directory.
package com.facebook

import java.io.File

object FacebookSdk {
    // Android points java.io.tmpdir at the app's cache directory when it starts the app, so no context is needed.
    @JvmStatic
    fun getCacheDir() = File(System.getProperty("java.io.tmpdir")!!)
}
