// Stand-in for the Facebook SDK (it can't sign in here): a Graph API response; the JSON comes to the callback itself.
package com.facebook

class GraphResponse internal constructor()
