// Stand-in for the Facebook SDK (it can't sign in here): a successful sign-in's access token.
package com.facebook.login

import com.facebook.AccessToken

class LoginResult internal constructor(val accessToken: AccessToken)
