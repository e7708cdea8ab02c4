// Stand-in for the Facebook SDK (it can't sign in here): the token and user id of a sign-in.
package com.facebook

class AccessToken internal constructor(val token: String, val userId: String)
