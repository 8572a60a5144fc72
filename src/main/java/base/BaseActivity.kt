package base

import ads.interstitial.InterstitialAdManager
import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ads2.NetworkChecker
import backpress.BackPressAction
import com.veldelix.shipfinder.shiptracker.MyApp
import dagger.hilt.internal.GeneratedComponentManager
import di.ActivityComponentImpl
import di.SingletonComponentImpl
import hilt.InjectionListener
import nativeads.NativeAdLoader
import prefs.PreferencesStore

/**
 * Base of the app's activities: the app-wide services (from MyApp's component), the activity
 * component Hilt fragments ask their host for, and Back routed to handleBack.
 */
abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    /** Set once inject() has resolved the services for this activity. */
    var injected = false

    /** This activity, as the context ads and helpers are started with. */
    lateinit var mContext: Activity

    private val singletonComponent: SingletonComponentImpl
        get() = (application as MyApp).singletonComponent

    val myPref: PreferencesStore by lazy { singletonComponent.preferencesStoreProvider.get() }
    val networkChecker: NetworkChecker by lazy { singletonComponent.networkCheckerProvider.get() }
    val interstitialAdManager: InterstitialAdManager by lazy { singletonComponent.interstitialAdManagerProvider.get() }
    val nativeAdLoader: NativeAdLoader by lazy { singletonComponent.nativeAdLoaderProvider.get() }

    private val activityComponent: ActivityComponentImpl by lazy { ActivityComponentImpl(singletonComponent, this) }

    init {
        addOnContextAvailableListener(InjectionListener(this, 0))
    }

    override fun generatedComponent(): Any = activityComponent

    /** Resolves the app-wide services once the activity has its context. */
    open fun inject() {
        if (!injected) {
            injected = true
            myPref
            networkChecker
            interstitialAdManager
            nativeAdLoader
        }
    }

    /** What Back does when no screen handles it; the default leaves the activity. */
    open fun handleBack() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mContext = this
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(BackPressAction(this, 0))
    }
}
