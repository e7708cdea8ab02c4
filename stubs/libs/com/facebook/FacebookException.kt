// Stand-in for the Facebook SDK (it can't sign in here): an SDK error.
package com.facebook

open class FacebookException(message: String?) : RuntimeException(message)
