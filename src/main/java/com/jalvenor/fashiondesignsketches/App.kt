/*
 * Application entry point that enables MultiDex, sets up OneSignal push notifications and logs a
 * session end event. When a notification is opened, the inner handler brings SingleActivity
 * forward with a flag extra.
 */
package com.jalvenor.fashiondesignsketches

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.multidex.MultiDex
import com.brimetor.ecosystem.data.logEvent
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OneSignal

open class App : Application() {

    override fun onCreate() {
        super.onCreate()

        initOneSignal()
    }

    /**
     * MultiDex has to be installed here, before onCreate, so classes in secondary dex files can be
     * loaded.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onTerminate() {
        logEvent("session_end")
        super.onTerminate()
    }

    private fun initOneSignal() {
        // Logcat gets verbose output, while no SDK messages are shown as on-screen alerts.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
        // Notifications that arrive while the app is in focus are still shown as system
        // notifications.
        OneSignal.startInit(this)
            .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
            .setNotificationOpenedHandler(PushNotificationOpenedHandler())
            .unsubscribeWhenNotificationsAreDisabled(true)
            .init()
    }

    private inner class PushNotificationOpenedHandler : OneSignal.NotificationOpenedHandler {
        override fun notificationOpened(result: OSNotificationOpenResult) {
            val intent = Intent(
                this@App.applicationContext,
                SingleActivity::class.java
            )
            // NEW_TASK is required to start an activity from the application context;
            // REORDER_TO_FRONT reuses an existing SingleActivity instance.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            // Tells SingleActivity that it was opened from a push notification.
            intent.putExtra("one_signal", "1")
            startActivity(intent)
        }
    }
}
