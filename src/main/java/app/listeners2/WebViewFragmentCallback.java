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

/**
 * Back-press handler: kind 0 calls moveBack, kind 1 uses only the nav controller, and other values
 * open a screen chosen from typePos.
 */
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
                if (navController1 != null) {
                    navController1.popBackStack();

                    int i1 = fragment.typePos;

                    // Maps the fragment's type position to an index in the ship list; -11 and -22 open other screens
                    int i2 = 5;
                    // Worked values: typePos 0 gives index 5, 2 gives 0, 3 gives 4 and 5 gives 2.
                    // Values 1 and 4 give -11, 6 gives -22, and any other value gives 66.
                    if (i1 != 0) {
                        if (i1 != 1) {
                            if (i1 == 2) {
                                i2 = 0;
                            } else if (i1 == 3) {
                                i2 = 4;
                            } else if (i1 == 4) {
                                i2 = -11;
                            } else if (i1 == 5) {
                                i2 = 2;
                            } else if (i1 == 6) {
                                i2 = -22;
                            } else {
                                i2 = 66;
                            }


                        } else {
                            i2 = -11;
                        }

                    }

                    // Only non-negative indexes read pendingAds, so that entry must exist and be a
                    // ShipModelData. TypePos carries the mapped index, not the fragment's typePos.
                    if (i2 != -22) {
                        if (i2 != -11) {
                            Pair<String, String> shipUrl = new Pair("ship_url", ((ShipModelData) NativeAdBinder.pendingAds.get(i2)).getUrl());
                            Pair<String, String> shipName = new Pair("ship_name", ((ShipModelData) NativeAdBinder.pendingAds.get(i2)).getName());
                            Pair<String, Integer> typePos = new Pair<String, Integer>("TypePos", i2);
                            bundle = BundleUtils.toBundle(shipUrl, shipName, typePos);
                            navController1.navigate(R.id.shipDetailFragment, bundle, null);

                        } else {
                            // The search screen and the ports screen both receive an empty
                            // ship_url.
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
