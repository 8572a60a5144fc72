/*
 * Robolectric tests of the ship-feature web page and its back-press interstitial. Each test seeds
 * the stored counter MAIN_INTERSTITIAL_KEY, starts home online and opens a page. Progress views
 * are switched by calling the web view client's callbacks directly. Each back press raises the
 * counter; reaching the interval of 3 starts a load, and a back with a loaded ad shows it before
 * leaving and resets the counter to 0. The privacy page leaves without changing the counter.
 */
package home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import com.veldelix.shipfinder.shiptracker.R;
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ship-feature web page and its back-press interstitial interval. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest extends HomeBase {

  /**
   * -1 means the counter was never stored.
   */
  int stored() { return prefs().getInt("MAIN_INTERSTITIAL_KEY", -1); }

  WebViewFragment openFuelPage() {
    click(R.id.imageEight); // openShipDetail(5)
    // Opening from home counts as one home interstitial; the page's own counter is separate.
    idle(1000);             // the home interstitial shows and is dismissed
    return (WebViewFragment) current();
  }

  @Test
  public void pageLoadsUnderTitleWithProgressAndBackCountsTowardInterval() {
    prefs().edit().putInt("MAIN_INTERSTITIAL_KEY", 1).commit();
    startHome(true, false);
    openFuelPage();
    WebView web = activity.findViewById(R.id.webView);
    assertEquals("https://ships.example/fuel-prices", shadowOf(web).getLastLoadedUrl());
    assertEquals(activity.getString(R.string.features_fuel), ((TextView) activity.findViewById(R.id.shipTitle)).getText().toString());
    View progress = activity.findViewById(R.id.progressIndicator);
    // Calling the client's callbacks directly stands in for a real page load.
    WebViewClient client = shadowOf(web).getWebViewClient();
    client.onPageStarted(web, "https://ships.example/fuel-prices", null);
    // While loading, the progress bar is visible and the web view hidden; after finishing they
    // swap.
    assertEquals(View.VISIBLE, progress.getVisibility());
    assertEquals(View.GONE, web.getVisibility());
    client.onPageFinished(web, "https://ships.example/fuel-prices");
    assertEquals(View.GONE, progress.getVisibility());
    assertEquals(View.VISIBLE, web.getVisibility());

    back(); // 1 -> 2, below the interval of 3: leaves without an ad
    assertTrue(current() instanceof HomeFragment);
    assertEquals(2, stored());
    assertEquals(0, count("Inter_WebView_show_click"));
  }

  @Test
  public void reachingIntervalLoadsThenNextBackShowsInterstitialAndLeaves() {
    // Seeded at 2, one back press reaches the interval.
    prefs().edit().putInt("MAIN_INTERSTITIAL_KEY", 2).commit();
    HomeFragment home = startHome(true, false);
    openFuelPage();
    back(); // 2 -> 3: the interval is reached, a load starts, the page leaves without an ad
    assertTrue(current() instanceof HomeFragment);
    assertEquals(3, stored());
    assertEquals(0, count("Inter_WebView_show_click"));

    openFuelPage();
    assertNotNull(home.interstitialManager().getInterstitialAd());
    // With the counter at 3 and an ad loaded, back stays on the page while the ad shows; 2500 ms
    // covers the loading delay, the show and the close.
    back(); // count reached: the loaded ad shows after the loading delay, then the page leaves
    assertTrue(current() instanceof WebViewFragment);
    idle(2500);
    assertEquals(1, count("Inter_WebView_show_click"));
    assertEquals(1, count("Inter_WebView_close_click"));
    assertTrue(current() instanceof HomeFragment);
    assertEquals("counting starts again after the ad", 0, stored());
  }

  @Test
  public void privacyPageLeavesWithoutAds() {
    // Counter seeded at the interval with a loaded ad, yet the privacy page must neither show it
    // nor change the counter.
    prefs().edit().putInt("MAIN_INTERSTITIAL_KEY", 3).commit();
    startHome(true, false);
    click(R.id.imageFive); // settings
    idle(1000);
    click(R.id.privacyAppClt);
    idle(500);
    WebViewFragment page = (WebViewFragment) current();
    assertEquals(activity.getString(R.string.privacy_policy), ((TextView) activity.findViewById(R.id.shipTitle)).getText().toString());
    assertNotNull(page.interstitialManager().getInterstitialAd());
    back();
    assertTrue(current() instanceof SettingFragment);
    idle(3000);
    assertEquals(0, count("Inter_WebView_show_click"));
    assertEquals(3, stored());
  }
}
