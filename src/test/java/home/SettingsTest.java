/*
 * Robolectric tests of the settings screen, reached from the home settings tile. They check the
 * stored language shown by name, that each row opens its destination with the expected arguments,
 * and that share, rate and more-apps start the expected intents. Started intents are read one at a
 * time from the application shadow. One test makes Robolectric resolve activities so rating falls
 * back to the web store link. Offline, the remove-ads row shows a dialog and does not navigate.
 */
package home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import app.ads.binding.NativeAdBinder;
import com.veldelix.shipfinder.shiptracker.R;
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends HomeBase {

  /**
   * Returns and consumes the next intent the application started, or null when there is none.
   */
  Intent nextStarted() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  void openSettings() {
    click(R.id.imageFive);
    idle(1000);
    assertTrue(current() instanceof SettingFragment);
  }

  @Test
  public void settingsRowsOpenTheirScreensAndLinks() {
    NativeAdBinder.languages.clear(); // a new process: the language list was not built yet
    // The stored code fr must be shown in settings by its display name.
    prefs().edit().putString("AppLanguageName", "fr").commit();
    startHome(true, false);
    openSettings();
    assertEquals("French", ((TextView) activity.findViewById(R.id.languageTxt)).getText().toString());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.removeAdUpgradeClt).getVisibility());

    // Each row is followed by back, so the next row is clicked from settings again.
    click(R.id.removeAdUpgradeClt);
    idle(500);
    assertTrue(current() instanceof PurchaseAppFragment);
    back();
    click(R.id.privacyAppClt);
    idle(500);
    assertTrue(current() instanceof WebViewFragment);
    assertTrue(current().getArguments().getBoolean("isFromPrivacy"));
    back();
    click(R.id.featuredAppClt);
    idle(500);
    assertTrue(current() instanceof LanguageFragment);
    assertTrue(current().getArguments().getBoolean("isFromSetting"));
    back();
    assertTrue(current() instanceof SettingFragment);

    String pkg = activity.getPackageName();
    click(R.id.shareAppClt);
    // Share starts a chooser wrapping an ACTION_SEND intent whose text ends with the store details
    // link for this package.
    Intent chooser = nextStarted();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + pkg));
    click(R.id.rateClt);
    // Rate and more apps are read in click order, since nextStarted consumes each intent.
    assertEquals(Uri.parse("market://details?id=" + pkg), nextStarted().getData());
    click(R.id.moreApps);
    assertEquals("play.google.com", nextStarted().getData().getHost());
  }

  @Test
  public void rateFallsBackToTheWebLinkWithoutAMarketApp() {
    startHome(true, false);
    openSettings();
    // With activity checking on, an intent that no activity resolves is not started, so the market
    // link fails here.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    Intent web = new Intent(Intent.ACTION_VIEW,
        Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName()));
    // Only the web store link gets a resolving activity, so rate must fall back to it.
    ResolveInfo browser = new ResolveInfo();
    browser.activityInfo = new ActivityInfo();
    browser.activityInfo.packageName = "org.example.browser";
    browser.activityInfo.name = "Browser";
    shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
    click(R.id.rateClt);
    assertEquals(web.getData(), nextStarted().getData());
  }

  @Test
  public void offlineRemoveAdsShowsInternetDialog() {
    startHome(false, false);
    openSettings();
    click(R.id.removeAdUpgradeClt);
    idle(200);
    android.app.Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    // The message view's text must be the must-need-internet string, and settings must still be
    // the current screen.
    assertEquals(activity.getString(R.string.must_need_internet),
        ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    assertTrue(current() instanceof SettingFragment);
  }
}
