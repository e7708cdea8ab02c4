package com.ralletia.manager.singleton

import android.content.Context

/**
 * Holds one Context for the app; getContext throws until init has been called.
 */
class Contextor {
    lateinit var mContext: Context

    fun init(context: Context) {
        mContext = context
    }

    fun getContext(): Context {
        return mContext
    }

    companion object {
        var instance: Contextor = Contextor()
    }
}
