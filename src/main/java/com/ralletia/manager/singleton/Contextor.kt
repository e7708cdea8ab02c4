/*
 * Holds one shared Context that init must set first; reading mContext before that throws, since it
 * is lateinit.
 */
package com.ralletia.manager.singleton

import android.content.Context

class Contextor {
    lateinit var mContext: Context

    fun init(context: Context) {
        mContext = context
    }

    fun getContext(): Context {
        return mContext
    }

    val context: Context @JvmName("context") get() = mContext

    companion object {
        @JvmField var instance: Contextor = Contextor()
        fun getInstance() = instance
    }
}
