/*
 * Sets up process-wide state at start-up: Contextor gets the application context, Firebase is
 * initialized, and on Android 8.0 or later the notification channel is created, all before
 * lifecycle callbacks are registered. After that only resume and destroy events do anything, and
 * between them they keep the companion field currentActivity on the last resumed activity, or null
 * once that one is destroyed.
 */
package com.ralletia

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.ralletia.manager.singleton.Contextor

/**
 * Gives Contextor the application context before any manager is built, and keeps the activity
 * in front in currentActivity for MyCallBack.
 */
class MainApplication : Application(), Application.ActivityLifecycleCallbacks {

    override fun onCreate() {
        super.onCreate()
        Contextor.instance.init(applicationContext)
        // The Firebase settings (google_app_id and the rest) are read from the resources.
        FirebaseApp.initializeApp(this)
        // The channel OnlineMeetForegroundService posts its notification to.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Channels exist only from API 26, hence the version check; calling this on every
            // start with the same id adds no second channel.
            nm.createNotificationChannel(NotificationChannel("online_notification", getString(R.string.service_online_notification_title), NotificationManager.IMPORTANCE_DEFAULT))
        }
        registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears only for the stored activity: if B resumes over A and A is then destroyed, B
        // stays in the field.
        if (currentActivity == activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        /**
         * Null before the first resume and after the stored activity is destroyed.
         */
        var currentActivity: Activity? = null
    }
}
