/*
 * Shared base of the launch tests, which run MainActivity under Robolectric. Before each test it
 * puts the static ad, billing, consent, remote-config and analytics state back to fixed starting
 * values, and it saves the default locale so the after-hook can restore it. Subclasses start the
 * activity with startMain, which keeps the controller; main, current, destination, click and back
 * all read through that controller, so startMain must come first. Clicks and back presses idle the
 * main looper for two fake seconds so that navigation settles before the test asserts.
 */
package launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import analytics.Analytics;
import app.ads.binding.NativeAdBinder;
import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.veldelix.shipfinder.shiptracker.R;
import com.veldelix.shipfinder.shiptracker.marine.ui.MainActivity;
import flags.AdFlags;
import java.time.Duration;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import shared.AdGlobalState;

import static org.robolectric.Shadows.shadowOf;

/** Shared set-up of the launch tests: the static ad/billing state reset, network, main looper. */
abstract class LaunchBase {
  /**
   * Set by startMain, or directly by a subclass; main() calls get() on it, so the screen helpers
   * throw a NullPointerException before any start.
   */
  ActivityController<MainActivity> controller;
  private Locale locale;

  @Before
  public void resetStatics() {
    // These statics live in the test process rather than in one activity, so each test starts from
    // the same values: no splash interstitial, preloading on, and no ad showing, blocked or
    // bought.
    AdFlags.splashInterstitial = false;
    AdFlags.preloadAd = true;
    AdFlags.interstitialKey = 1000L;
    AdGlobalState.skipToHome = false;
    AdGlobalState.fullScreenShowing = false;
    AdGlobalState.isAdShowing = false;
    AdGlobalState.showBlocked = false;
    AdGlobalState.isPurchased = false;
    NativeAdBinder.INSTANCE.setVisible(false);
    NativeAdBinder.INSTANCE.setReady(false);
    // The clear holds the list's own lock, so it cannot interleave with any writer that locks the
    // same list.
    synchronized (Analytics.getEvents()) { Analytics.getEvents().clear(); }
    // A test passes a LoadAdError here to make ad loads fail; null is the reset value used before
    // every test.
    MobileAds.failLoadsForTest(null);
    MobileAds.initializeCalls = 0;
    BillingClient.resetForTest();
    FirebaseRemoteConfig.resetForTest();
    UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication()).reset();
    // Captured before any activity starts, so it is the locale the test process began with.
    locale = Locale.getDefault();
  }

  /** The language screen changes the process's default locale. */
  @After
  public void restoreLocale() {
    Locale.setDefault(locale);
  }

  /**
   * The app's preference file; tests commit flags such as App_Tutorial or PurchaseAds here before
   * startMain, so the start reads them.
   */
  static SharedPreferences prefs() {
    return RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
  }

  /** NetworkChecker asks the active network's capabilities for NET_CAPABILITY_INTERNET. */
  static void setOnline(boolean online) {
    ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    // A new capabilities object starts empty, so offline means the active network reports no
    // internet capability, not that there is no network.
    NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
    if (online) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    // Keyed by the current active network, so a later call replaces what an earlier call set.
    shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
  }

  /**
   * Runs every main-looper task that falls due within two fake seconds; anything delayed longer
   * stays queued.
   */
  static void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
  }

  /** Runs the main looper (and lets the ads SDK start on its IO thread) for about the given seconds. */
  static void runFor(int seconds) throws InterruptedException {
    // Each turn advances one fake second and then sleeps 30 ms of real time so that other threads
    // can post their results; runFor(10) covers ten fake seconds and about 300 ms of real time.
    for (int i = 0; i < seconds; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      Thread.sleep(30);
    }
  }

  /**
   * Takes the next recorded startActivity intent off Robolectric's queue, or returns null when
   * none is left, so each intent is returned once.
   */
  static Intent nextStarted() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  MainActivity startMain() {
    // setup() drives create, start, resume and visible; the idle afterwards lets tasks posted
    // during start, such as navigation, run.
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    idle();
    return controller.get();
  }

  MainActivity main() {
    return controller.get();
  }

  Fragment current() {
    // The nav host is looked up by its view id; its child manager's primary navigation fragment is
    // the destination currently shown.
    NavHostFragment host = (NavHostFragment) main().getSupportFragmentManager().findFragmentById(R.id.nav_host);
    return host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  int destination() {
    // The destination id, compared with the R.id ids of the navigation graph.
    return main().navController.getCurrentDestination().getId();
  }

  void click(int id) {
    // Searches the activity's whole view tree, so the id must be unique on screen.
    main().findViewById(id).performClick();
    idle();
  }

  /** The texts shown (visible TextViews) under a view, in order. */
  static java.util.List<String> texts(android.view.View v) {
    java.util.List<String> out = new java.util.ArrayList<>();
    // Nothing under a view that is not VISIBLE is collected, even children that are themselves
    // marked visible.
    if (v.getVisibility() != android.view.View.VISIBLE) return out;
    if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText().toString());
    if (v instanceof android.view.ViewGroup) {
      android.view.ViewGroup g = (android.view.ViewGroup) v;
      // Depth-first in child order, so the list follows the order of the views in the hierarchy.
      for (int i = 0; i < g.getChildCount(); i++) out.addAll(texts(g.getChildAt(i)));
    }
    return out;
  }

  void back() {
    // Goes through the dispatcher, so the registered back callbacks run as they would for a real
    // back press.
    main().getOnBackPressedDispatcher().onBackPressed();
    idle();
  }

}
