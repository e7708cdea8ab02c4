/*
 * Handles Retrofit results for BaseResponse-wrapped calls and routes each successful response by
 * resCode: 0 reports resDes as an error, 1 delivers data, and 3 records a block status. After
 * that, for any resCode, an attached alert is shown on the activity and a coin alert updates the
 * stored balance and is broadcast locally. Transport failures and unsuccessful HTTP statuses both
 * reach errorHandler as text.
 */
package com.ralletia.model

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ralletia.MainApplication
import com.ralletia.activity.BaseActivity
import com.ralletia.activity.EditProfileActivity
import com.ralletia.manager.singleton.Contextor
import com.ralletia.manager.singleton.HttpManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.enum_.BlockType
import com.ralletia.model.enum_.BroadcastExtraKey
import com.ralletia.model.enum_.BroadcastType
import com.ralletia.model.request.ReadAlertRequest
import com.ralletia.model.response.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activityContext default is read once per construction, so dialogs go to the activity that
 * was current when the callback was built, not when the response arrives.
 */
class MyCallBack<T>(
    val completeHandler: ((T) -> Unit)? = null,
    val errorHandler: ((String) -> Unit)? = null,
    private val activityContext: Context? = MainApplication.currentActivity
) : Callback<BaseResponse<T>> {

    // A trailing lambda, as in MyCallBack { ... }, is the completion handler.
    constructor(completeHandler: (T) -> Unit) : this(completeHandler, null)

    override fun onResponse(
        call: Call<BaseResponse<T>>,
        response: Response<BaseResponse<T>>) {
        // Unsuccessful HTTP responses are reported to errorHandler with their status code.
        if (response.isSuccessful) {
            // A successful response must carry a body; a null body throws here.
            val res = response.body()!!
            val blockData = res.blockData
            // This is null when the context is not a BaseActivity, which suppresses every dialog
            // below while the handlers still run.
            val activity = activityContext as? BaseActivity

            // Any other resCode invokes neither handler, though alert and coin handling below
            // still runs.
            when (res.resCode) {
                0 -> errorHandler?.invoke(res.resDes)
                1 -> {
                    // The dialog needs both block data and an activity, and completeHandler is
                    // called right away rather than after the dialog closes.
                    if (blockData != null && activity != null) {
                        activity.showBlockAlertDialog(blockData) {
                            if (blockData.type == BlockType.BLOCK.value) {
                                activity.openVerification(blockData)
                            }
                        }
                    }

                    // The cast is unchecked, so data that does not match T fails only where the
                    // handler uses it.
                    completeHandler?.invoke(res.data as T)
                }
                3 -> {
                    if (blockData != null) {

                        // Code 3 stores the block status and never calls completeHandler or
                        // errorHandler.
                        UserProfileManager.instance.setStatus(blockData.type)
                        // Without an activity the status is still saved, but no dialog or
                        // broadcast happens.
                        activity?.showBlockAlertDialog(blockData) {
                            if (blockData.type == BlockType.PENDING.value || blockData.type == BlockType.PERMANENT_BLOCK.value) {
                                LocalBroadcastManager.getInstance(Contextor.instance.context).sendBroadcast(Intent(BroadcastType.FEED_NEED_RELOAD.value))
                            } else if (blockData.type == BlockType.BLOCK.value) {
                                activity.openVerification(blockData)
                            }
                        }
                    }
                }
            }

            // This runs for every successful response after the resCode branch, including error
            // code 0.
            res?.let {
                val alert = it.alert
                if (alert != null && activity != null) {
                    activity.showAlertDialog(alert.title, alert.description, false) {
                        // An alert flagged noMainPhoto opens profile editing only after the
                        // profile reload completes; any other alert is marked read on the server.
                        if (alert.noMainPhoto == 1) {
                            UserProfileManager.instance.reloadUserProfile() {
                                activity.startActivity(
                                    Intent(
                                        activityContext,
                                        EditProfileActivity::class.java
                                    )
                                )
                            }
                        } else {
                            // This needs a loaded user profile for its access token.
                            val readAlertRequest = ReadAlertRequest(
                                alert.alertId,
                                UserProfileManager.instance.getUserProfile()!!.accessToken
                            )

                            HttpManager.instance.getService()
                                .readAlert(readAlertRequest)
                                .enqueue(MyCallBack())
                        }
                    }
                }

                if (it.coinAlert != null) {
                    // The stored coin count is updated before the coin alert is broadcast as an
                    // extra.
                    UserProfileManager.instance.updateRemainingCoin(it.coinAlert!!.remainingCoin, null)
                    val i = Intent(BroadcastType.COIN_ALERT.value)
                    i.putExtra(BroadcastExtraKey.COIN_ALERT.value, it.coinAlert!!)
                    LocalBroadcastManager.getInstance(Contextor.instance.context).sendBroadcast(i)
                }
            }
        } else {
            // For a 404 the error text is "onResponse: 404".
            errorHandler?.invoke("onResponse: " + response.code())
        }
    }

    override fun onFailure(call: Call<BaseResponse<T>>, t: Throwable) {
        Log.d("onFailure", "" + t)

        // The error text is the throwable's string form after an "onFailure: " prefix.
        errorHandler?.invoke("onFailure: " + t)
    }

}
