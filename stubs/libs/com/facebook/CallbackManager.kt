// Stand-in for the Facebook SDK (it can't sign in here): carries a sign-in's outcome to the callback registered with it.
package com.facebook

import android.content.Intent
import com.facebook.login.LoginResult

interface CallbackManager {
    // The stand-in starts no sign-in activity, so no activity result is ever its own.
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        @JvmStatic
        fun create(): CallbackManager = Impl()
    }

    class Impl internal constructor() : CallbackManager {
        internal var callback: FacebookCallback<LoginResult>? = null
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = false
    }
}
