/*
 * Back-press callback for the web view screen, chosen by kind: 0 defers to the fragment's
 * moveBack, 1 pops the back stack, and any other value pops it and then opens a screen picked from
 * the fragment's typePos. That last branch turns typePos into a code that either indexes
 * NativeAdBinder.pendingAds for the ship detail screen or, as -11 or -22, selects the live vessel
 * search or the ports screen; each branch returns Kotlin's Unit.
 */
package app.listeners2;

import android.os.Bundle;

import com.veldelix.shipfinder.shiptracker.marine.R;
import com.veldelix.shipfinder.shiptracker.marine.model.ShipModelData;
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.BaseFragment;
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.WebViewFragment;

import kotlin.Pair;

import functions.BackPressCallback;
import kotlin.Unit;
import app.ads.binding.NativeAdBinder;
import utils.BundleUtils;

public final class WebViewFragmentCallback implements BackPressCallback {
    public final int kind;
    public final WebViewFragment fragment;

    public  WebViewFragmentCallback(WebViewFragment fragment, int i) {
        this.kind = i;

        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unitResult = Unit.INSTANCE;
        WebViewFragment fragment = this.fragment;

        int i = this.kind;

        switch (i) {
            case 0:
                fragment.moveBack();
                return unitResult;
            case 1:
                androidx.navigation.NavController navController = BaseFragment.navController(fragment);
                if (navController != null) {
                    navController.popBackStack();
                }
                return unitResult;
            default:
                Bundle bundle;
                androidx.navigation.NavController navController1 = BaseFragment.navController(fragment);
                // Without a navigation controller nothing is popped or opened.
                if (navController1 != null) {
                    navController1.popBackStack();

                    int fragmentTypePos = fragment.typePos;

                    // Maps the fragment's type position to an index in the ship list; -11 and -22 open other screens
                    int shipIndex = 5;
                    // typePos 0 keeps the default 5; for example typePos 3 gives 4, 5 gives 2, 1
                    // and 4 give -11, 6 gives -22, and any value outside 0 to 6 gives 66.
                    if (fragmentTypePos != 0) {
                        if (fragmentTypePos != 1) {
                            if (fragmentTypePos == 2) {
                                shipIndex = 0;
                            } else if (fragmentTypePos == 3) {
                                shipIndex = 4;
                            } else if (fragmentTypePos == 4) {
                                shipIndex = -11;
                            } else if (fragmentTypePos == 5) {
                                shipIndex = 2;
                            } else if (fragmentTypePos == 6) {
                                shipIndex = -22;
                            } else {
                                shipIndex = 66;
                            }


                        } else {
                            shipIndex = -11;
                        }

                    }

                    // Both non-index codes navigate with only an empty ship_url argument: -22 to
                    // the ports screen, -11 to live vessel search.
                    if (shipIndex != -22) {
                        if (shipIndex != -11) {
                            // The code is used both as the pendingAds entry and as the TypePos
                            // argument: typePos 2 gives code 0, so entry 0's URL and name are sent
                            // with TypePos 0, not 2.
                            Pair<String, String> shipUrl = new Pair("ship_url", ((ShipModelData) NativeAdBinder.pendingAds.get(shipIndex)).getUrl());
                            Pair<String, String> shipName = new Pair("ship_name", ((ShipModelData) NativeAdBinder.pendingAds.get(shipIndex)).getName());
                            Pair<String, Integer> typePos = new Pair<String, Integer>("TypePos", shipIndex);
                            bundle = BundleUtils.toBundle(shipUrl, shipName, typePos);
                            navController1.navigate(R.id.shipDetailFragment, bundle, null);

                        } else {
                            Pair<String, String> emptyUrl = new Pair<String, String>("ship_url", "");
                            Bundle bundle1 = BundleUtils.toBundle(emptyUrl);

                            navController1.navigate(R.id.liveVesselSearchFragment, bundle1, null);
                        }
                    } else {
                        bundle = BundleUtils.toBundle(new Pair("ship_url", ""));
                        navController1.navigate(R.id.portsFragment, bundle, null);
                    }
                }
                return unitResult;

        }

    }
}
