// Stand-in for the Facebook SDK (it can't sign in here): holds the one local identity that a sign-in returns.
package com.facebook

object FacebookStandIn {
    /** The identity a Facebook sign-in signs in; `fields` are its Graph fields other than id (e.g. "name"). */
    class Identity(val userId: String, val token: String, val fields: Map<String, Any?>)

    /** Set by a test or at start; while null, a sign-in reports a cancel. */
    @JvmStatic
    var identity: Identity? = null
}
