/*
 * Robolectric tests for the ads around the home screen: home and splash interstitials, native
 * banners and the app-open ad. Each test drives MainActivity or SplashActivity through HomeBase
 * helpers, advances the main looper by fixed times, and checks navigation and the analytics event
 * counts. MobileAds.failLoadsForTest and AdGlobalState switch ad outcomes per test. startSplash
 * sets remote config before building the activity. startWithAppOpen registers the app as lifecycle
 * callback and moves the process lifecycle to resumed before home starts.
 */
package home;

import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import app.openad.AppOpenAdManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.veldelix.shipfinder.shiptracker.MyApp;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.veldelix.shipfinder.shiptracker.R;
import com.veldelix.shipfinder.shiptracker.marine.ui.MainActivity;
import com.veldelix.shipfinder.shiptracker.marine.ui.SplashActivity;
import java.util.HashMap;
import java.util.Map;
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import shared.AdGlobalState;

/** Interstitials, the app-open ad and native ads around the home screen. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest extends HomeBase {

  @Test
  public void failedInterstitialLoadLetsTileNavigateAndLaterLoadSucceeds() {
    // Every ad load fails with code 3 until the failure is cleared, so home begins without a
    // preloaded interstitial.
    MobileAds.failLoadsForTest(new LoadAdError(3, "no fill", "test"));
    HomeFragment home = startHome(true, false);
    assertNull(home.interstitialManager().getInterstitialAd());
    // After the failure the manager must accept a new load; otherwise returning to home could
    // never preload again.
    assertTrue("a failed load reopens loading", home.interstitialManager().getCanLoad());
    // The settings tile must navigate even though there is no ad to show.
    click(R.id.imageFive);
    idle(200);
    assertTrue(current() instanceof SettingFragment);
    // Clearing the failure before going back lets the reload on home's new view succeed; the show
    // count stays zero because no ad was ever displayed.
    MobileAds.failLoadsForTest(null);
    back(); // home loads again on its new view
    assertNotNull(((HomeFragment) current()).interstitialManager().getInterstitialAd());
    assertEquals(0, count("Inter_Home_Screen_show_click"));
  }

  @Test
  public void delayedInterstitialShowsAfterTimeoutAndBlockedOneIsSkipped() {
    // In delayed mode a tap waits for the ad before navigating, instead of navigating at once.
    AdGlobalState.delayedInterstitial = true;
    startHome(true, false);
    click(R.id.imageFour); // compass
    // 7500 ms is just under the timeout, so the tap must still be held on home with no show event;
    // the next 1000 ms moves the clock past it.
    idle(7500);
    assertTrue(current() instanceof HomeFragment);
    assertEquals(0, count("Inter_Home_Screen_show_click"));
    idle(1000); // timeoutSeconds = 8
    assertEquals(1, count("Inter_Home_Screen_show_click"));
    assertTrue(current() instanceof CompassFragment);
    // After the ad closes, the global full-screen flag must be reset, or later ads would believe
    // one is still on screen.
    assertFalse(AdGlobalState.fullScreenShowing);

    back();
    HomeFragment home = (HomeFragment) current();
    assertNotNull(home.interstitialManager().getInterstitialAd());
    // With a loaded ad present but showing blocked, the ports tile must navigate directly and the
    // show count stays at 1.
    AdGlobalState.interstitialBlocked = true;
    click(R.id.cardLayout); // ports
    idle(200);
    assertTrue(current() instanceof PortsFragment);
    assertEquals(1, count("Inter_Home_Screen_show_click"));
  }

  /** A returning user's launch with the splash interstitial in delayed mode (remote config). */
  SplashActivity startSplash() throws Exception {
    // splashInterstitial and delayedInterstitial are fed as fetched remote-config values so
    // SplashActivity takes the delayed branch.
    Map<String, String> fetched = new HashMap<>();
    fetched.put("splashInterstitial", "true");
    fetched.put("delayedInterstitial", "true");
    FirebaseRemoteConfig.resetForTest();
    FirebaseRemoteConfig.setFetchedValuesForTest(fetched);
    // Consent is reset so each call begins without stored consent information.
    UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication()).reset();
    setOnline(true);
    // Tutorial and premium-offer flags mark a returning user, so the splash goes straight on to
    // MainActivity and not to onboarding.
    prefs().edit().putBoolean("App_Tutorial", true).putBoolean("isInAppPurchaseShow", true).commit();
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // Polls until the splash interstitial has either loaded or failed, at most 100 rounds of 50 ms
    // looper time, that is 5000 ms, plus 10 ms real sleep per round.
    for (int i = 0; i < 100 && count("Inter_Splash_loaded") + count("Inter_Splash_failed") == 0; i++) {
      idle(50);
      Thread.sleep(10); // the ads SDK starts on a background thread
    }
    return splash;
  }

  /**
   * Pops the next intent the application started, or null when none is left; each call consumes
   * one.
   */
  Intent nextStarted() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  @Test
  public void delayedSplashInterstitialShowsAfterLoadingDialogThenMainOnce() throws Exception {
    startSplash();
    assertEquals(1, count("Inter_Splash_loaded"));
    // While the loaded ad waits for its pending delay a loading dialog is shown, and neither the
    // ad nor MainActivity has started yet.
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    assertEquals(0, count("Inter_Splash_show_Content"));
    assertNull(nextStarted());
    idle(1100); // pendingSeconds = 1
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    assertEquals(1, count("Inter_Splash_show_Content"));
    assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    // Another 3 s with no further started activity checks that MainActivity is launched once, not
    // again by a later callback.
    idle(3000);
    assertNull(nextStarted());
  }

  @Test
  public void failedSplashInterstitialFallsBackToMain() throws Exception {
    MobileAds.failLoadsForTest(new LoadAdError(3, "no fill", "test"));
    startSplash();
    // With loads failing, the splash records the failure and, within 200 ms, closes its dialog and
    // opens MainActivity without showing an ad.
    assertEquals(1, count("Inter_Splash_failed"));
    idle(200);
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    assertEquals(0, count("Inter_Splash_show_Content"));
  }

  @Test
  public void nativeBannersHiddenOffline() {
    // Offline and not premium: the home banner container must be gone.
    HomeFragment home = startHome(false, false);
    assertEquals(View.GONE, activity.findViewById(R.id.bannerContainer).getVisibility());
    // Back on home opens the exit dialog; its first view is the dialog's banner, which must also
    // be hidden offline.
    back(); // the exit dialog's banner
    assertEquals(View.GONE, home.mExitDialogBinding.first.getVisibility());
    // The second dialog button dismisses the dialog without finishing, so the settings tile can
    // still be clicked.
    home.mExitDialogBinding.second.performClick();
    click(R.id.imageFive);
    idle(200);
    assertEquals(View.GONE, activity.findViewById(R.id.adClt).getVisibility());
    // Offline, no native ad request may be logged at all; any event starting with Native_ fails
    // the test.
    for (String e : analytics.Analytics.getEvents()) assertFalse(e, e.startsWith("Native_"));
  }

  @Test
  public void nativeBannersOfSettingsAndPortDetailsRequestTheirAdUnits() {
    // requestedUnitIds collects ad unit ids across tests, so it is emptied first.
    AdLoader.requestedUnitIds.clear();
    startHome(true, false);
    click(R.id.imageFive);
    idle(1000);
    assertTrue(current() instanceof SettingFragment);
    assertEquals(View.VISIBLE, activity.findViewById(R.id.adClt).getVisibility());
    assertEquals(1, count("Native_Setting_called"));
    back();
    click(R.id.cardLayout);
    idle(1000);
    RecyclerView ports = activity.findViewById(R.id.portsRecyclerView);
    // The list must be measured and laid out before findViewHolderForAdapterPosition can return a
    // holder for row 0.
    ports.measure(0, 0);
    ports.layout(0, 0, 1080, 1920);
    ports.findViewHolderForAdapterPosition(0).itemView.performClick();
    idle(1000);
    assertTrue(current() instanceof DetailsPortsFragment);
    assertEquals(1, count("Native_DetailsScreen_called"));
    // The settings screen's unit must be among the requested ones, and every requested id must
    // carry the AdMob unit prefix.
    assertTrue(AdLoader.requestedUnitIds.contains(activity.getString(R.string.setting_native)));
    for (String unit : AdLoader.requestedUnitIds) assertTrue(unit, unit.startsWith("ca-app-pub-"));
  }

  /**
   * The process lifecycle is cast to LifecycleRegistry so tests can push process events by hand.
   */
  LifecycleRegistry process() {
    return (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
  }

  /** The app goes to the background and comes back (the process lifecycle follows the activity). */
  void backgroundAndReturn() {
    // The activity is stopped before the process ON_STOP and started again before ON_RESUME,
    // matching the order of a real return from background; 1000 ms between lets pending work run.
    controller.pause().stop();
    idle(1000);
    process().handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    controller.start().resume();
    process().handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
  }

  AppOpenAdManager startWithAppOpen() {
    MyApp app = (MyApp) RuntimeEnvironment.getApplication();
    // Registering the app as lifecycle callback is what lets it create and register the app-open
    // manager once home starts.
    app.registerActivityLifecycleCallbacks(app); // as SplashActivity does for a non-premium user
    process().handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    // The observer count is read before home starts so the assertions can check that exactly one
    // observer is added.
    int observers = process().getObserverCount();
    startHome(true, false);
    assertTrue(app.isAppOpenAdded());
    assertEquals("home registers the manager once", observers + 1, process().getObserverCount());
    click(R.id.imageFive);
    idle(1000);
    back();
    // Leaving home for settings and returning must not register the manager a second time.
    assertEquals(observers + 1, process().getObserverCount());
    idle(500);
    return app.getAppOpenManagerNew();
  }

  @Test
  public void appOpenAdShowsWhenAppReturnsAndNextOneLoads() {
    AppOpenAdManager manager = startWithAppOpen();
    AppOpenAd first = manager.getAppOpenAd();
    assertNotNull(first);
    backgroundAndReturn();
    assertTrue("loading dialog first", ShadowDialog.getLatestDialog().isShowing());
    assertEquals(0, count("Open_Other_showed_content"));
    // The ad shows only after the loading dialog's delay; 2500 ms covers it, the show and the
    // dismissal.
    idle(2500);
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    assertEquals(1, count("Open_Other_showed_content"));
    assertFalse(AdGlobalState.isAdShowing);
    assertNotNull(manager.getAppOpenAd());
    // Dismissal must trigger a fresh load, so the stored ad must be a different object from the
    // first.
    assertNotSame("the dismissed ad is replaced by the next", first, manager.getAppOpenAd());
  }

  @Test
  public void staleAppOpenAdIsNotShownButReplaced() {
    AppOpenAdManager manager = startWithAppOpen();
    AppOpenAd stale = manager.getAppOpenAd();
    // Moves the load time back five hours, past the manager's freshness limit as this test
    // expects, so the return must load a new ad instead of showing this one.
    manager.setLoadTimeMillis(manager.getLoadTimeMillis() - 5 * 3600_000L);
    backgroundAndReturn();
    idle(3000);
    assertEquals(0, count("Open_Other_showed_content"));
    assertNotNull(manager.getAppOpenAd());
    assertNotSame("a new ad is loaded in place of the stale one", stale, manager.getAppOpenAd());
  }
}
