/*
 * Back-press callback for the compass screen whose behaviour is fixed by the action code given at
 * construction, returning Kotlin's Unit as its result. Action 0 just pops the navigation back
 * stack, action 1 pops it and then opens the ship detail screen for pending entry 4, and any other
 * value logs an analytics event and leaves through the fragment's own navigateBack.
 */
package app.listeners2;

import android.os.Bundle;

import com.veldelix.shipfinder.shiptracker.marine.R;
import com.veldelix.shipfinder.shiptracker.marine.model.ShipModelData;
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.BaseFragment;
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.CompassFragment;

import kotlin.Pair;

import analytics.Analytics;
import app.ads.binding.NativeAdBinder;
import functions.BackPressCallback;
import kotlin.Unit;
import utils.BundleUtils;

public final class CompassFragmentCallback implements BackPressCallback {
    public final int action;
    public final CompassFragment fragment;

    public  CompassFragmentCallback(CompassFragment fragment, int i) {
        // Selects the branch taken in invoke; values other than 0 and 1 fall to the logging
        // branch.
        this.action = i;

        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unitResult = Unit.INSTANCE;
        BaseFragment fragment = this.fragment;

        int i = this.action;

        switch (i) {
            case 0:
                androidx.navigation.NavController navController = BaseFragment.navController(fragment);
                if (navController != null) {
                    navController.popBackStack();
                }
                return unitResult;
            case 1:
                androidx.navigation.NavController findNavController = BaseFragment.navController(fragment);
                // Without a navigation controller neither the pop nor the detail navigation
                // happens, and pendingAds is not read.
                if (findNavController != null) {
                    findNavController.popBackStack();

                    // Entry 4 of NativeAdBinder.pendingAds is read twice and cast to
                    // ShipModelData; its URL and name, with TypePos 4, form the detail screen's
                    // arguments.
                    Pair<String, String> shipUrl = new Pair<String, String>("ship_url", ((ShipModelData) NativeAdBinder.pendingAds.get(4)).getUrl());

                    Pair<String, String> shipName = new Pair<String, String>("ship_name", ((ShipModelData) NativeAdBinder.pendingAds.get(4)).getName());

                    Pair<String, Integer> typePos = new Pair<String, Integer>("TypePos", 4);

                    Bundle bundle = BundleUtils.toBundle(shipUrl, shipName, typePos);
                    findNavController.navigate(R.id.shipDetailFragment, bundle, null);
                }
                return unitResult;
            default:
                Analytics.logEvent("CompassFragment_BackPress");
                fragment.navigateBack();
                return unitResult;
        }

    }
}
