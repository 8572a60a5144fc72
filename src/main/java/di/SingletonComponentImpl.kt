package di

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import ads.interstitial.InterstitialAdManager
import app.ads2.BillingManager
import app.ads2.NetworkChecker
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import nativeads.NativeAdLoader
import prefs.PreferencesStore

/**
 * The app-wide component, written by hand in place of Hilt's generated one: it holds exactly one
 * NetworkChecker, PreferencesStore, InterstitialAdManager, NativeAdLoader and BillingManager,
 * each made on first use, and hands them out through the Provider fields the Hilt_* classes read.
 */
class SingletonComponentImpl(@JvmField val application: Application) :
    GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    @JvmField
    val networkCheckerProvider: Provider<NetworkChecker> = single {
        NetworkChecker(application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    }

    @JvmField
    val preferencesStoreProvider: Provider<PreferencesStore> = single { PreferencesStore(application) }

    @JvmField
    val interstitialAdManagerProvider: Provider<InterstitialAdManager> = single {
        InterstitialAdManager(networkCheckerProvider.get(), preferencesStoreProvider.get())
    }

    @JvmField
    val nativeAdLoaderProvider: Provider<NativeAdLoader> = single {
        NativeAdLoader(networkCheckerProvider.get(), preferencesStoreProvider.get())
    }

    @JvmField
    val billingManagerProvider: Provider<BillingManager> = single {
        BillingManager(application, networkCheckerProvider.get(), preferencesStoreProvider.get())
    }

    /** The settings store a fragment receives as its injected dependency. */
    fun newInjectedDependency(): PreferencesStore = preferencesStoreProvider.get()

    /** No @DisableFragmentGetContextFix binding: Hilt's default applies. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    private fun <T> single(create: () -> T): Provider<T> {
        val instance by lazy(create)
        return Provider { instance }
    }
}
