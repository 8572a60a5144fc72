/*
 * Robolectric tests of the home screen for a regular and a premium user. The first test follows
 * one tile through the home interstitial into the web page, checks that the native banner is bound
 * from its ad and that every tile sits fully above it, then tests the exit dialog's two buttons.
 * The second, offline and premium, opens every tile in turn, checks each screen or web-page
 * arguments, and confirms no ad event was logged. Layout checks use window coordinates from top.
 */
package home;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.veldelix.shipfinder.shiptracker.R;
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home screen and its native ad banner. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends HomeBase {

  @Test
  public void tileOpensPageAfterInterstitialAndBackOpensExitDialog() {
    HomeFragment home = startHome(true, false);
    // Native ad banner: the stand-in ad's headline, body and call to action are bound.
    LinearLayout banner = activity.findViewById(R.id.bannerContainer);
    assertEquals(View.VISIBLE, banner.getVisibility());
    // The NativeAdView is found inside the banner container; its bound text views must show the
    // headline, body and call to action of the ad attached to it.
    NativeAdView adView = find(banner, NativeAdView.class);
    assertNotNull(adView.getNativeAdForTest());
    assertEquals(adView.getNativeAdForTest().getHeadline(), ((TextView) adView.getHeadlineView()).getText().toString());
    assertEquals(adView.getNativeAdForTest().getBody(), ((TextView) adView.getBodyView()).getText().toString());
    assertEquals(adView.getNativeAdForTest().getCallToAction(), ((TextView) adView.getCallToActionView()).getText().toString());
    assertNotNull("interstitial preloaded on home", home.interstitialManager().getInterstitialAd());
    // Every tile stays above the banner, whole.
    int bannerTop = top(banner);
    for (int id : new int[] {R.id.cardLayout, R.id.imageFour, R.id.imageFive, R.id.textOne, R.id.imageTwo,
        R.id.imageSeven, R.id.imageOne, R.id.imageSix, R.id.imageEight}) {
      View tile = activity.findViewById(id);
      // A tile of zero height or one whose bottom edge passes the banner's top would count as
      // covered.
      assertTrue(tile.getHeight() > 0 && top(tile) + tile.getHeight() <= bannerTop);
    }

    click(R.id.textOne); // the global ship tracker tile: openShipDetail(0)
    assertTrue(current() instanceof HomeFragment);
    // Navigation waits for the interstitial; within 1000 ms it shows, is dismissed and the web
    // page opens, so each event is counted once.
    idle(1000);
    assertEquals(1, count("Inter_Home_Screen_show_click"));
    assertEquals(1, count("Inter_Home_Screen_close_click"));
    assertTrue(current() instanceof WebViewFragment);
    // openShipDetail(0) passes the global tracker's address, its title string and position 0 as
    // arguments.
    Bundle args = current().getArguments();
    assertEquals("https://ships.example/global-tracker", args.getString("ship_url"));
    assertEquals(activity.getString(R.string.features_global), args.getString("ship_name"));
    assertEquals(0, args.getInt("TypePos"));

    back();
    // 3000 ms lets the home interstitial reload finish before the next back press.
    idle(3000);
    home = (HomeFragment) current();
    // Back on home opens the exit dialog instead of leaving the activity.
    back();
    assertTrue(home.mDialogAlert.isShowing());
    // The exit dialog takes the screen's width less a margin, not its content's narrowest width.
    int screenWidth = activity.getWindow().getDecorView().getWidth();
    // The dialog must be wider than three quarters of the screen; for a 1080-pixel-wide screen
    // that is over 810 pixels.
    assertTrue(home.mDialogAlert.getWindow().getDecorView().getWidth() > screenWidth * 3 / 4);
    // The second button only closes the dialog; the third closes it and finishes the activity.
    home.mExitDialogBinding.second.performClick();
    assertFalse(home.mDialogAlert.isShowing());
    assertFalse(activity.isFinishing());
    back();
    home.mExitDialogBinding.third.performClick();
    assertFalse(home.mDialogAlert.isShowing());
    assertTrue(activity.isFinishing());
  }

  /**
   * getLocationInWindow fills x then y; the y value is returned.
   */
  static int top(View v) {
    int[] location = new int[2];
    v.getLocationInWindow(location);
    return location[1];
  }

  @Test
  public void premiumUserTilesOpenTheirScreensWithoutAds() {
    // Offline and premium, so the offer is skipped and home opens directly with no banner.
    startHome(false, true);
    assertEquals(View.GONE, activity.findViewById(R.id.bannerContainer).getVisibility());
    // tiles and screens are parallel arrays: tile i must open the screen class at index i.
    int[] tiles = {R.id.imageFive, R.id.imageFour, R.id.cardLayout};
    Class<?>[] screens = {SettingFragment.class, CompassFragment.class, PortsFragment.class};
    for (int i = 0; i < tiles.length; i++) {
      click(tiles[i]);
      idle(200);
      assertEquals(screens[i], current().getClass());
      if (i == 0) { // settings: no remove-ads row and no native ad for a premium user
        assertEquals(View.GONE, activity.findViewById(R.id.removeAdUpgradeClt).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.adClt).getVisibility());
      }
      back();
      assertTrue(current() instanceof HomeFragment);
    }
    // The six ship-feature tiles, openShipDetail(0..5): titles and addresses in order.
    int[] shipTiles = {R.id.textOne, R.id.imageTwo, R.id.imageSeven, R.id.imageOne, R.id.imageSix, R.id.imageEight};
    int[] titles = {R.string.features_global, R.string.features_routes, R.string.features_refineries,
        R.string.features_analytics, R.string.features_travel, R.string.features_fuel};
    String[] urls = {"global-tracker", "routes", "refineries", "analytics", "travel", "fuel-prices"};
    for (int i = 0; i < 6; i++) {
      click(shipTiles[i]);
      idle(200);
      assertTrue(current() instanceof WebViewFragment);
      assertEquals(i, current().getArguments().getInt("TypePos"));
      // The title is read from the shown screen's shipTitle view, so the page must apply its
      // argument.
      assertEquals(activity.getString(titles[i]), ((TextView) activity.findViewById(R.id.shipTitle)).getText().toString());
      assertEquals("https://ships.example/" + urls[i], current().getArguments().getString("ship_url"));
      back();
      assertTrue(current() instanceof HomeFragment);
    }
    // For a premium user home never preloads an interstitial.
    assertNull(((HomeFragment) current()).interstitialManager().getInterstitialAd());
    for (String e : analytics.Analytics.getEvents()) {
      // No Inter_, Native_ or Open_ event may appear for a premium user.
      assertFalse(e, e.startsWith("Inter_") || e.startsWith("Native_") || e.startsWith("Open_"));
    }
  }
}
