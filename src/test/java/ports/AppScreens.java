/*
 * Base for the screen tests that start MainActivity as a returning user. resetState clears the ad
 * statics, the native ad's visibility, any forced ad-load failure and the recorded analytics
 * before each test; startHome then commits the language, tutorial-seen and offer-seen preferences,
 * starts the activity and asserts that it landed on home. The remaining helpers act on the
 * fragment on top of the nav host, so view ids are looked up only within the current screen, and
 * each click or back press idles the main looper for three fake seconds.
 */
package ports;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import analytics.Analytics;
import app.ads.binding.NativeAdBinder;
import com.google.android.gms.ads.MobileAds;
import com.veldelix.shipfinder.shiptracker.R;
import com.veldelix.shipfinder.shiptracker.marine.ui.MainActivity;
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.HomeFragment;
import java.time.Duration;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import shared.AdGlobalState;

/** Starts MainActivity as a returning user (tutorial and premium offer seen, offline): lands on home. */
abstract class AppScreens {
  /**
   * Set by startHome; current, back and view read it, so startHome must run first.
   */
  MainActivity activity;

  @Before
  public void resetState() {
    AdGlobalState.skipToHome = false;
    AdGlobalState.fullScreenShowing = false;
    AdGlobalState.isAdShowing = false;
    AdGlobalState.showBlocked = false;
    AdGlobalState.isPurchased = false;
    NativeAdBinder.INSTANCE.setVisible(false);
    MobileAds.failLoadsForTest(null);
    Analytics.getEvents().clear();
  }

  void startHome() {
    Context app = RuntimeEnvironment.getApplication();
    app.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
        .putString("AppLanguageName", "en")
        .putBoolean("App_Tutorial", true)
        .putBoolean("isInAppPurchaseShow", true)
        .commit();
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle();
    assertTrue("home expected, got " + current(), current() instanceof HomeFragment);
  }

  void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
  }

  void click(int id) {
    view(id).performClick();
    idle();
  }

  void back() {
    activity.getOnBackPressedDispatcher().onBackPressed();
    idle();
  }

  <T extends View> T view(int id) {
    // The generic return lets a caller assign straight to the expected view type; an id outside
    // the current fragment gives null.
    return current().requireView().findViewById(id);
  }

  Fragment current() {
    NavHostFragment host =
        (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
    return host.getChildFragmentManager().getPrimaryNavigationFragment();
  }
}
