/*
 * Base class for the home-area Robolectric tests. resetStatics runs before every test and returns
 * static ad, billing, analytics and remote-config state to the values the splash would leave,
 * because these statics outlive a single test. startHome seeds preferences and connectivity,
 * builds MainActivity and lands on HomeFragment. current, back, click and count then let tests
 * navigate and read analytics events, with back and idle advancing the main looper. closeActivity
 * tears the activity down after each test.
 */
package home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import adconfig.BackPressAds;
import analytics.Analytics;
import app.ads.binding.NativeAdBinder;
import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import remote.RemoteConfigHandler;
import com.veldelix.shipfinder.shiptracker.R;
import com.veldelix.shipfinder.shiptracker.marine.ui.MainActivity;
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.HomeFragment;
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.PurchaseAppFragment;
import java.time.Duration;
import nativeads.NativeAdLoader;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import shared.AdGlobalState;

/** Shared start for the home-area tests: a returning user's MainActivity, landed on home. */
abstract class HomeBase {
  /**
   * Set by startHome and used by tests that pause, stop or resume the activity.
   */
  ActivityController<MainActivity> controller;
  MainActivity activity;

  @Before
  public void resetStatics() {
    AdGlobalState.fullScreenShowing = false;
    AdGlobalState.isAdShowing = false;
    AdGlobalState.isPurchased = false;
    AdGlobalState.showBlocked = false;
    AdGlobalState.skipToHome = false;
    // The switches and page addresses as the splash leaves them: the shipped remote-config defaults.
    FirebaseRemoteConfig.resetForTest();
    FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
    config.setDefaultsAsync(R.xml.remote_config_defaults);
    config.fetchAndActivate();
    new RemoteConfigHandler().apply(config);
    // Native ads queued by earlier tests would otherwise be bound on the first screen of the next
    // one.
    NativeAdBinder.pendingAds.clear();
    BackPressAds.openNextScreen = false;
    Analytics.getEvents().clear();
    MobileAds.failLoadsForTest(null);
    BillingClient.resetForTest();
    NativeAdLoader.setNativeAds(null);
    NativeAdBinder.INSTANCE.setVisible(false);
  }

  static SharedPreferences prefs() {
    return RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
  }

  /**
   * Offline is a network whose capabilities lack NET_CAPABILITY_INTERNET, not a missing network;
   * online adds that one capability.
   */
  static void setOnline(boolean on) {
    ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkCapabilities nc = ShadowNetworkCapabilities.newInstance();
    if (on) shadowOf(nc).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), nc);
  }

  /**
   * Advances the main looper's clock by millis and runs everything that falls due, so delayed ad
   * and navigation callbacks fire.
   */
  static void idle(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  /**
   * A returning user (language and onboarding done, premium offer seen once). Online and not
   * premium, MainActivity opens the premium offer, which Back closes to home; otherwise home at once.
   */
  HomeFragment startHome(boolean online, boolean premium) {
    // Connectivity and preferences are set before the activity is built, because MainActivity
    // chooses its start screen while it is being created.
    setOnline(online);
    prefs().edit().putBoolean("App_Tutorial", true).putBoolean("isInAppPurchaseShow", true)
        .putBoolean("PurchaseAds", premium).commit();
    // setup drives the activity through create, start and resume.
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    activity = controller.get();
    // 500 ms lets the start navigation and any premium-offer redirect settle before the screen is
    // read.
    idle(500);
    if (current() instanceof PurchaseAppFragment) {
      back();
    }
    assertTrue("on home: " + current(), current() instanceof HomeFragment);
    return (HomeFragment) current();
  }

  /**
   * The primary navigation fragment of the nav host's child manager is the screen currently shown.
   */
  Fragment current() {
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
    return host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  void back() {
    activity.getOnBackPressedDispatcher().onBackPressed();
    // Each back press is followed by 500 ms of looper time so the pop or dialog has finished.
    idle(500);
  }

  void click(int viewId) {
    activity.findViewById(viewId).performClick();
  }

  /**
   * Counts exact matches only; an event that merely starts with the name is not counted.
   */
  int count(String event) {
    int n = 0;
    for (String e : Analytics.getEvents()) if (e.equals(event)) n++;
    return n;
  }

  @SuppressWarnings("unchecked")
  static <T extends android.view.View> T find(android.view.View v, Class<T> type) {
    if (type.isInstance(v)) return (T) v;
    if (v instanceof android.view.ViewGroup) {
      android.view.ViewGroup g = (android.view.ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        T t = find(g.getChildAt(i), type);
        if (t != null) return t;
      }
    }
    return null;
  }

  @org.junit.After
  public void closeActivity() {
    // Skips tests that never built an activity or already destroyed it, for example one that
    // finished from the exit dialog.
    if (controller != null && !activity.isDestroyed()) controller.pause().stop().destroy();
  }
}
