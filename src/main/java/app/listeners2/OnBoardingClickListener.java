/*
 * Click listener whose fields are untyped because their meaning depends on kind. Kind 0 drives the
 * onboarding pager: each click sets the isInAppPurchaseShow preference to true, then moves one
 * page forward or, on the last page, leaves onboarding. Any other kind casts the three values to
 * s1_2, Activity and j_2 and forwards them with the clicked view to s1_2.T.
 */
package app.listeners2;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.applovin.impl.s1_2;
import com.veldelix.shipfinder.shiptracker.marine.R;
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.BaseFragment;
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.OnBoardingFragment;

import kotlin.Pair;

import onboarding.OnBoardingBinding;
import app.ads.MarineListAdapter;
import utils.BundleUtils;

public final class OnBoardingClickListener implements View.OnClickListener {
    public final Object adapter;
    public final Object holder;
    public final Object target;
    public final int kind;

    public  OnBoardingClickListener(Object target, Object holder, Object adapter, int kind) {
        this.kind = kind;
        this.target = target;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Object adapter = this.adapter;
        Object holder = this.holder;
        Object target = this.target;

        int kind = this.kind;

        switch (kind) {
            case 0:
                OnBoardingFragment fragment = (OnBoardingFragment) target;
                // The flag is written on every click, not just on the last page; apply saves it
                // without blocking the click.
                fragment.preferences().getSharedPreferences().edit().putBoolean("isInAppPurchaseShow", true).apply();
                ViewPager2 viewPager2 = (ViewPager2) ((OnBoardingBinding) holder).viewPager;

                // Last page test: with 3 items, current item 2 equals 3 - 1, so the click leaves
                // onboarding instead of advancing.
                if (viewPager2.getCurrentItem() == ((MarineListAdapter) adapter).getItemCount() - 1) {
                    // Offline or premium users go straight home; others see the premium screen
                    // with isFromMain set to true.
                    if (!fragment.connectivity().isConnected() || fragment.preferences().isPremium()) {
                        androidx.navigation.NavController navController = BaseFragment.navController(fragment);
                        if (navController != null) {
                            navController.navigate(R.id.homeFragment, null, null);
                        }
                    } else {
                        Bundle bundle = BundleUtils.toBundle(new Pair("isFromMain", true));

                        androidx.navigation.NavController navController = BaseFragment.navController(fragment);
                        if (navController != null) {
                            navController.navigate(R.id.premiumFragment, bundle, null);
                        }

                    }


                } else {
                    viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
                }

                return;
            default:

                s1_2.T((s1_2) target, (Activity) holder, (com.applovin.impl.sdk.j_2) adapter, view);

        }

    }
}
