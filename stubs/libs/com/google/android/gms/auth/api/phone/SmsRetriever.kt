// Stand-in for the Play services SMS Retriever (no Play services here): starting the retriever succeeds at once; the
// SMS then comes as Play services sends it, an SMS_RETRIEVED_ACTION broadcast (SEND_PERMISSION) with EXTRA_STATUS and
// EXTRA_SMS_MESSAGE.
package com.google.android.gms.auth.api.phone

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object SmsRetriever {
    const val SEND_PERMISSION = "com.google.android.gms.auth.api.phone.permission.SEND"
    const val SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED"
    const val EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE"
    const val EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS"

    @JvmStatic
    fun getClient(context: Context) = SmsRetrieverClient()
}

class SmsRetrieverClient internal constructor() {
    /**
     * Succeeds at once and starts nothing, while Play services listens for up to five minutes and
     * then broadcasts a timeout status.
     */
    fun startSmsRetriever(): Task<Void> = Tasks.forResult(null)
}
