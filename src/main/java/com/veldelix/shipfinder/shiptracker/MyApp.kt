package com.veldelix.shipfinder.shiptracker

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.openad.AppOpenAdManager
import dagger.hilt.internal.GeneratedComponentManager
import di.SingletonComponentImpl
import prefs.PreferencesStore

/**
 * The Application: owns the app-wide component, the app-open ad manager, and (once the splash
 * registers it for non-premium users) tracks the activity in front for the app-open ad.
 */
class MyApp : Application(), Application.ActivityLifecycleCallbacks, GeneratedComponentManager<Any> {

    /** Set by the splash once the one-time start (ads SDK, Firebase) has run in this process. */
    var initialized = false

    /** Set once the app-open ad manager observes the process lifecycle. */
    var isAppOpenAdded = false

    /** The started activity in front, or null when none is. */
    var currentActivity: Activity? = null

    val singletonComponent: SingletonComponentImpl by lazy { SingletonComponentImpl(this) }

    val mMyPref: PreferencesStore
        get() = singletonComponent.preferencesStoreProvider.get()

    val appOpenManagerNew: AppOpenAdManager by lazy {
        AppOpenAdManager(singletonComponent.networkCheckerProvider.get(), mMyPref)
    }

    override fun onCreate() {
        super.onCreate()
        appContext = this
    }

    override fun generatedComponent(): Any = singletonComponent

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }

    companion object {
        /** The application (a MyApp), set in onCreate. */
        @JvmStatic
        lateinit var appContext: Context
    }
}
