/*
 * Tests the premium offer that MainActivity opens with when the device is online and the offer and
 * tutorial preferences are set, together with the billing stub behind it. startOnOffer commits
 * those preferences before starting, and tap finds a control by the label a person sees rather
 * than by id, then climbs to the nearest clickable ancestor. The tests check the shown price, the
 * product launched by a buy tap, the no-internet dialog when offline, acknowledgement of an owned
 * purchase, and the privacy, close and continue-with-ads exits.
 */
package launch;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.android.billingclient.api.BillingClient;
import com.veldelix.shipfinder.shiptracker.R;
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.HomeFragment;
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.LanguageFragment;
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.PurchaseAppFragment;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;

/** The premium offer at start (online, isInAppPurchaseShow) and billing behind it. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest extends LaunchBase {

  private void startOnOffer() {
    setOnline(true);
    // commit() writes synchronously, so the preferences are in place before the activity reads
    // them during setup.
    prefs().edit().putBoolean("isInAppPurchaseShow", true).putBoolean("App_Tutorial", true).commit();
    startMain();
    // Fails early if the start landed on any screen other than the offer.
    assertTrue(current() instanceof PurchaseAppFragment);
  }

  /** Taps the control a person finds by this label (its text, or an image's content description). */
  private void tap(String label) {
    // Only the current fragment's view is searched, so labels in the activity's toolbar or in a
    // dialog are not found.
    View v = find(current().requireView(), label);
    assertNotNull("no control labelled " + label, v);
    while (!v.isClickable()) v = (View) v.getParent();
    // A label often sits on a child TextView while the click listener is on a parent; the loop
    // above climbs parents until it reaches a clickable view.
    v.performClick();
    idle();
  }

  private static View find(View v, String label) {
    // contentEquals compares characters, so a styled CharSequence from getText still matches the
    // plain String label.
    if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return v;
    // Images carry their label as a content description; a null description is compared as an
    // empty string.
    if (label.contentEquals(v.getContentDescription() == null ? "" : v.getContentDescription())) return v;
    if (v instanceof ViewGroup) {
      // Depth-first, returning the first match in child order.
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = find(((ViewGroup) v).getChildAt(i), label);
        if (found != null) return found;
      }
    }
    return null;
  }

  @Test
  public void offerShowsBillingProductAndBuyStartsTheFlowOnlineOrAsksForInternet() {
    startOnOffer();
    // The price is asserted exactly as the billing stub's product reports it.
    assertEquals("$1.99", ((TextView) main().findViewById(R.id.priceText)).getText().toString());
    // Merely showing the offer must not set the premium flag.
    assertFalse("no purchase, not premium", prefs().getBoolean("PurchaseAds", false));

    tap(main().getString(R.string.weekly_plan));
    // A weekly-plan tap launched one billing flow, for the single product id, and the screen stays
    // on the offer while that flow is open.
    assertEquals(Collections.singletonList("com.veldelix"), BillingClient.launchedProductIdsForTest());
    assertTrue(current() instanceof PurchaseAppFragment);

    // Offline, the same tap must show a dialog instead of launching billing, so the launched list
    // still holds one id.
    setOnline(false);
    tap(main().getString(R.string.weekly_plan));
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertNotNull(dialog);
    assertTrue(dialog.isShowing());
    // The message is matched among the visible texts under the dialog window's decor view.
    assertTrue(texts(dialog.getWindow().getDecorView()).contains(main().getString(R.string.must_need_internet)));
    assertEquals(1, BillingClient.launchedProductIdsForTest().size());
  }

  @Test
  public void unacknowledgedOwnedPurchaseIsAcknowledgedStoredAndLeavesTheOffer() {
    // false marks the owned purchase as not yet acknowledged, so the start has to acknowledge it.
    BillingClient.addOwnedPurchaseForTest("com.veldelix", false);
    setOnline(true);
    prefs().edit().putBoolean("isInAppPurchaseShow", true).putBoolean("App_Tutorial", true).commit();
    // The owned purchase is found during the start: it is acknowledged, premium is stored under
    // PurchaseAds, and the offer gives way to home.
    startMain();
    assertTrue(analytics.Analytics.getEvents().contains("PurchaseAppFragment_Launch"));
    assertTrue(BillingClient.isAcknowledgedForTest("com.veldelix"));
    assertTrue(prefs().getBoolean("PurchaseAds", false));
    assertTrue(current() instanceof HomeFragment);
  }

  @Test
  public void privacyPageThenCloseGoesHomeAndContinueWithAdsOpensLanguage() {
    startOnOffer();
    tap(main().getString(R.string.privacy_policy));
    assertEquals(R.id.webViewFragment, destination());
    // The privacy address reaches the web screen as its ship_url argument.
    assertEquals("https://policy.example/privacy", current().requireArguments().getString("ship_url"));
    back();
    assertTrue(current() instanceof PurchaseAppFragment);
    // Close leaves the offer for home without buying anything.
    tap(main().getString(R.string.close));
    assertTrue(current() instanceof HomeFragment);

    // A second start replaces the controller; the preferences still hold the offer flag, so the
    // new activity opens on the offer again.
    startMain();
    tap(main().getString(R.string.start_with_ads));
    // Continuing with ads leads to languageFragment2, the second language destination, rather than
    // the first-run languageFragment.
    assertEquals(R.id.languageFragment2, destination());
    assertTrue(current() instanceof LanguageFragment);
  }
}
