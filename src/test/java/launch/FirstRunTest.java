/*
 * Robolectric tests of MainActivity's start routing, the language list and the onboarding pager.
 * LaunchBase supplies startMain, main, current, destination, prefs, setOnline, idle, click and
 * texts. The first-run flow goes from language choice, stored and applied with a recreate, into
 * onboarding, then to the premium offer when online or home when offline. The routing test uses
 * the stored tutorial and offer flags, connectivity and premium to check which destination
 * MainActivity opens, and what handleBack does there.
 */
package launch;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.ads.LanguageAdapter;
import com.veldelix.shipfinder.shiptracker.R;
import com.veldelix.shipfinder.shiptracker.marine.ui.MainActivity;
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.HomeFragment;
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.LanguageFragment;
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.OnBoardingFragment;
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.PurchaseAppFragment;
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.SettingFragment;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/** MainActivity's start routing, the language screen and the onboarding pages. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest extends LaunchBase {

  /**
   * Measure and layout at 1080 by 1920 make the list create its rows, so getChildAt can return
   * them.
   */
  private RecyclerView languageList() {
    RecyclerView list = main().findViewById(R.id.languageRecyclerView);
    list.measure(0, 0);
    list.layout(0, 0, 1080, 1920);
    return list;
  }

  @Test
  public void firstRunLanguageChoiceIsStoredAppliedAndRecreatesIntoOnboarding() {
    MainActivity first = startMain();
    assertTrue(current() instanceof LanguageFragment);
    RecyclerView list = languageList();
    LanguageAdapter adapter = (LanguageAdapter) list.getAdapter();
    assertEquals(8, adapter.getItemCount());
    assertTrue(texts(list).contains("English"));
    // With nothing stored, the selection is index 0, the English entry.
    assertEquals(0, adapter.getSelectedIndex()); // nothing stored yet: "en"

    // Row 5 is French; tapping it only marks it, without storing it.
    list.getChildAt(5).performClick(); // French
    idle();
    assertEquals(5, adapter.getSelectedIndex());

    // Done stores the code, sets the tutorial flag, applies the locale and recreates the activity.
    click(R.id.doneLanguage);
    assertEquals("fr", prefs().getString("AppLanguageName", null));
    assertTrue(prefs().getBoolean("App_Tutorial", false));
    assertEquals("fr", Locale.getDefault().getLanguage());
    assertNotSame("activity recreated", first, main());
    assertTrue(current() instanceof OnBoardingFragment);
  }

  @Test
  public void languageBackWorksOnlyWhenOpenedFromSettings() {
    // On first run back on the language screen does nothing and the activity stays open.
    startMain();
    back();
    assertTrue(current() instanceof LanguageFragment);
    assertFalse(main().isFinishing());

    // With both flags set and offline, startMain lands on home.
    prefs().edit().putBoolean("isInAppPurchaseShow", true).putBoolean("App_Tutorial", true).commit();
    startMain(); // offline: home
    main().navController.navigate(R.id.action_mainFragment_to_settingFragment);
    idle();
    assertTrue(current() instanceof SettingFragment);
    click(R.id.featuredAppClt);
    assertTrue(current() instanceof LanguageFragment);
    // Marking Arabic and pressing the screen's back returns to settings without storing any
    // language.
    languageList().getChildAt(1).performClick(); // marks Arabic, not applied
    click(R.id.backLanguage);
    assertTrue(current() instanceof SettingFragment);
    assertNull(prefs().getString("AppLanguageName", null));
  }

  @Test
  public void onboardingButtonMovesPagesThenOpensPremiumOfferWhenOnline() {
    setOnline(true);
    prefs().edit().putBoolean("App_Tutorial", true).commit();
    startMain();
    assertTrue(current() instanceof OnBoardingFragment);
    ViewPager2 pager = main().findViewById(R.id.viewPager);
    // The pager has three pages; next moves one page each time until the last.
    assertEquals(3, pager.getAdapter().getItemCount());
    assertEquals(0, pager.getCurrentItem());
    assertTrue(texts(pager).contains("Follow ships around the world on a live map."));

    click(R.id.nextButton);
    assertEquals(1, pager.getCurrentItem());
    click(R.id.nextButton);
    assertEquals(2, pager.getCurrentItem());
    assertTrue(current() instanceof OnBoardingFragment);
    // On the last page next stores the offer flag and, online, opens the premium offer with
    // isFromMain.
    click(R.id.nextButton);
    assertTrue(prefs().getBoolean("isInAppPurchaseShow", false));
    assertTrue(current() instanceof PurchaseAppFragment);
    assertTrue(current().requireArguments().getBoolean("isFromMain"));
  }

  @Test
  public void onboardingLastPageGoesHomeWhenOffline() {
    prefs().edit().putBoolean("App_Tutorial", true).commit();
    startMain();
    ViewPager2 pager = main().findViewById(R.id.viewPager);
    // Jumps to the last page without animation so one next press finishes onboarding offline.
    pager.setCurrentItem(2, false);
    idle();
    click(R.id.nextButton);
    assertTrue(prefs().getBoolean("isInAppPurchaseShow", false));
    assertTrue(current() instanceof HomeFragment);
  }

  @Test
  public void startRoutingByStoredFlagsConnectivityAndPremium() {
    // Both flags set, online and not premium: the start screen is the premium offer.
    prefs().edit().putBoolean("isInAppPurchaseShow", true).putBoolean("App_Tutorial", true).commit();
    setOnline(true);
    startMain();
    assertEquals(R.id.premiumAppFragment, destination());
    assertTrue(current().requireArguments().getBoolean("isFromMain"));
    // handleBack pops the offer, showing language beneath it in the back stack.
    main().handleBack(); // back pops off anything but home
    assertEquals(R.id.languageFragment, destination());

    // Offline the offer is skipped and home opens; handleBack on home pops nothing and does not
    // finish.
    setOnline(false);
    startMain(); // action_skip_premium
    assertEquals(R.id.container_home, destination());
    main().handleBack(); // nothing to pop on home
    assertEquals(R.id.container_home, destination());
    assertFalse(main().isFinishing());

    setOnline(true);
    // Online but premium: home opens directly.
    prefs().edit().putBoolean("PurchaseAds", true).commit();
    startMain();
    assertEquals(R.id.container_home, destination());
  }
}
