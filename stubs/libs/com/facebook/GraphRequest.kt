// Stand-in for the Facebook SDK (it can't sign in here): a /me request answered from FacebookStandIn's identity.
package com.facebook

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

class GraphRequest private constructor(private val accessToken: AccessToken?, private val callback: GraphJSONObjectCallback?) {
    fun interface GraphJSONObjectCallback {
        fun onCompleted(obj: JSONObject?, response: GraphResponse?)
    }

    var parameters = Bundle()

    // Gives the requested "fields" (all when none are named) of the identity the token belongs to; null for any other token.
    fun executeAsync() {
        // Returns nothing here, while the Facebook SDK's executeAsync returns the
        // GraphRequestAsyncTask that runs the request.
        val identity = FacebookStandIn.identity?.takeIf { it.token == accessToken?.token }
        val json = identity?.let { id ->
            val wanted = parameters.getString("fields")?.split(",")?.map { it.trim() }
            JSONObject().apply {
                (mapOf("id" to id.userId) + id.fields).forEach { (k, v) -> if (wanted == null || k in wanted) put(k, v) }
            }
        }
        Handler(Looper.getMainLooper()).post { callback?.onCompleted(json, GraphResponse()) }
    }

    companion object {
        @JvmStatic
        fun newMeRequest(accessToken: AccessToken?, callback: GraphJSONObjectCallback?) = GraphRequest(accessToken, callback)
    }
}
