package launch;

import android.content.Intent;
import app.ads.binding.NativeAdBinder;
import analytics.Analytics;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.veldelix.shipfinder.shiptracker.MyApp;
import com.veldelix.shipfinder.shiptracker.marine.ui.MainActivity;
import com.veldelix.shipfinder.shiptracker.marine.ui.SplashActivity;
import android.os.Looper;
import flags.AdFlags;
import java.time.Duration;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import shared.AdGlobalState;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The launch: SplashActivity, from the launcher's start to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends LaunchBase {

  private SplashActivity splash;
  private final String[] pages = new String[6];

  @Before
  public void keepPages() {
    NativeAdBinder b = NativeAdBinder.INSTANCE;
    pages[0] = b.getCurrentName(); pages[1] = b.getCurrentDisplayName(); pages[2] = b.getCurrentCode();
    pages[3] = b.getLastName(); pages[4] = b.getLastCode(); pages[5] = b.getLastDisplayName();
  }

  /** The splash writes remote config into statics that outlive the test: put them back. */
  @After
  public void restoreStatics() {
    NativeAdBinder b = NativeAdBinder.INSTANCE;
    b.setCurrentName(pages[0]); b.setCurrentDisplayName(pages[1]); b.setCurrentCode(pages[2]);
    b.setLastName(pages[3]); b.setLastCode(pages[4]); b.setLastDisplayName(pages[5]);
    AdGlobalState.interstitialInterval = 3L;
    AdFlags.splashInterstitial = false;
    FirebaseRemoteConfig.resetForTest();
  }

  /** Starts the splash as the launcher does and returns the one activity it opened (asserting only one). */
  private Intent launch() throws Exception {
    splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    Intent next = null;
    // The ads SDK starts on an IO thread: wait for it in real time, a little fake time per turn.
    for (int i = 0; i < 100 && next == null; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
      Thread.sleep(20);
      next = nextStarted();
    }
    assertNotNull("splash opened nothing", next);
    runFor(10); // the ad callbacks still to come must not open it again
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    assertNull("MainActivity opened twice", nextStarted());
    assertTrue(splash.isFinishing());
    return next;
  }

  @Test
  public void splashSetsUpConsentAdsAndRemoteConfigThenOpensMainOnce() throws Exception {
    setOnline(true);
    AdGlobalState.interstitialInterval = 99;
    NativeAdBinder.INSTANCE.setCurrentName("stale");
    FirebaseRemoteConfig.setFetchedValuesForTest(Collections.singletonMap("features_global_url", "https://ships.example/fetched"));

    Intent next = launch();

    assertTrue(((MyApp) RuntimeEnvironment.getApplication()).getInitialized());
    assertTrue(UserMessagingPlatform.getConsentInformation(splash).canRequestAds());
    // No consent yet at onCreate: the SDK starts once, after the consent result.
    assertEquals(1, MobileAds.initializeCalls);
    assertTrue(Analytics.getEvents().contains("Open_Splash_Loaded"));
    // Remote config: fetched value, else the shipped default, into the ad flags and page addresses.
    assertEquals("https://ships.example/fetched", NativeAdBinder.INSTANCE.getCurrentName());
    assertEquals("https://ships.example/routes", NativeAdBinder.INSTANCE.getCurrentDisplayName());
    assertEquals(3L, AdGlobalState.interstitialInterval);
    assertFalse(AdFlags.splashInterstitial);
    // The app-open ad was shown and dismissed before Main: nothing is left on screen.
    assertFalse(AdGlobalState.isAdShowing || AdGlobalState.fullScreenShowing);
    // The main screen the splash opened starts (first run: the language screen).
    controller = Robolectric.buildActivity(MainActivity.class, next).setup();
    idle();
    assertEquals(com.veldelix.shipfinder.shiptracker.R.id.languageFragment, destination());
  }

  @Test
  public void adLoadFailureStillOpensMainOnce() throws Exception {
    setOnline(true);
    MobileAds.failLoadsForTest(new LoadAdError(3, "no fill", "test"));
    // Consent given in an earlier process: the one-time block starts the SDK, then initializeMobileAdsSdk.
    UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication())
        .requestConsentInfoUpdate(null, null, () -> {}, error -> {});
    idle();
    launch();
    assertEquals(2, MobileAds.initializeCalls);
    assertTrue(Analytics.getEvents().contains("Open_Splash_Failed"));
    assertFalse(Analytics.getEvents().contains("Open_Splash_Loaded"));
  }

  @Test
  public void splashInterstitialFlagLoadsTheInterstitialInsteadOfAppOpen() throws Exception {
    setOnline(true);
    FirebaseRemoteConfig.setFetchedValuesForTest(Collections.singletonMap("splashInterstitial", "true"));
    launch();
    assertTrue(AdFlags.splashInterstitial);
    assertTrue(Analytics.getEvents().contains("Inter_Splash_show_Content"));
    assertFalse(Analytics.getEvents().contains("Open_Splash_Loaded"));
    assertEquals(1, MobileAds.initializeCalls);
    assertFalse(AdGlobalState.fullScreenShowing);
  }

  @Test
  public void premiumUserGetsUpdateCheckAndNoConsentOrAds() throws Exception {
    prefs().edit().putBoolean("PurchaseAds", true).commit();
    setOnline(true);
    launch();
    assertEquals(0, MobileAds.initializeCalls);
    assertFalse(UserMessagingPlatform.getConsentInformation(splash).canRequestAds());
    assertNotNull(splash.getAppUpdateManager());
  }
}
