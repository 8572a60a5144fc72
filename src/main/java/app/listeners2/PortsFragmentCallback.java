/*
 * Back-press callback for the ports screen, chosen by kind: 0 pops the back stack, 1 pops it and
 * opens the ports screen again, any other value logs an analytics event and calls the fragment's
 * navigateBack; each returns Kotlin's Unit.
 */
package app.listeners2;

import com.veldelix.shipfinder.shiptracker.marine.R;
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.BaseFragment;
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.PortsFragment;

import functions.BackPressCallback;
import kotlin.Unit;
import analytics.Analytics;

public final class PortsFragmentCallback implements BackPressCallback {
    public final int kind;
    public final PortsFragment fragment;

    public  PortsFragmentCallback(PortsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unitResult = Unit.INSTANCE;
        PortsFragment fragment = this.fragment;

        int i = this.kind;

        switch (i) {
            case 0:
                androidx.navigation.NavController navController = BaseFragment.navController(fragment);
                if (navController != null) {
                    navController.popBackStack();
                }
                return unitResult;
            case 1:
                androidx.navigation.NavController navController1 = BaseFragment.navController(fragment);
                // Without a navigation controller neither the pop nor the new navigation happens.
                if (navController1 != null) {
                    navController1.popBackStack();

                    // Navigating after the pop puts a fresh ports screen on top of what the pop
                    // left.
                    navController1.navigate(R.id.portsFragment, null, null);
                }
                return unitResult;
            default:
                Analytics.logEvent("PortsFragment_BackPress");
                fragment.navigateBack();
                return unitResult;
        }
    }
}
