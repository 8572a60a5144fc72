/*
 * Binds the onboarding layout's root, next button and view pager to final fields. inflate builds
 * fragment_on_boarding and passes the root to bind. bind finds the button first and then the
 * pager, and builds the binding only when both exist.
 */
package onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.veldelix.shipfinder.shiptracker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The onboarding screen: the pager of pages and the button that moves a page on.
 */
public final class OnBoardingBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final MaterialButton nextButton;
    public final ViewPager2 viewPager;

    public OnBoardingBinding(ConstraintLayout root, MaterialButton nextButton, ViewPager2 viewPager) {
        this.root = root;
        this.nextButton = nextButton;
        this.viewPager = viewPager;
    }

    /**
     * The view is inflated without attaching, so the parent only supplies layout parameters; with
     * attachToParent true it is added afterwards, and a null parent then makes addView throw.
     */
    public static OnBoardingBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.fragment_on_boarding, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first required view that is missing. */
    public static OnBoardingBinding bind(View view) {
        // id holds the view being looked up: if nextButton exists but viewPager does not, the
        // break leaves id as R.id.viewPager and the exception names it.
        int id;
        missingId:
        {
            id = R.id.nextButton;
            MaterialButton nextButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (nextButton == null) break missingId;
            id = R.id.viewPager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, id);
            if (viewPager == null) break missingId;
            return new OnBoardingBinding((ConstraintLayout) view, nextButton, viewPager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
