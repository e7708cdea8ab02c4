// Stand-in for the Facebook SDK (it can't sign in here): signs in FacebookStandIn's identity, or reports a cancel when none is set.
package com.facebook.login

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookStandIn

class LoginManager private constructor() {
    private var callbackManager: CallbackManager.Impl? = null

    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>?) {
        this.callbackManager = (callbackManager as? CallbackManager.Impl)?.also { it.callback = callback }
    }

    // The outcome comes later on the main thread, like a sign-in activity's result, to the callback registered by then.
    fun logInWithReadPermissions(fragment: Fragment, permissions: Collection<String>?) {
        // The fragment and permissions are ignored here, while the Facebook SDK opens its sign-in
        // activity from that fragment and asks for those permissions.
        Handler(Looper.getMainLooper()).post {
            val callback = callbackManager?.callback
            val identity = FacebookStandIn.identity
            if (identity == null) callback?.onCancel()
            else callback?.onSuccess(LoginResult(AccessToken(identity.token, identity.userId)))
        }
    }

    companion object {
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
