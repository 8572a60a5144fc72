/*
 * Creates and checks the activity_main layout. Both inflate overloads end in bind, which checks
 * that the nav host exists and keeps only the root. Callers reach the nav host through the view
 * tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.veldelix.shipfinder.shiptracker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * MainActivity's layout: the nav host (R.id.nav_host) inside the root ConstraintLayout.
 */
public final class ActivityMainBinding implements ViewBinding {

    /**
     * bind casts the given view to this, so the layout root must be a ConstraintLayout.
     */
    public final ConstraintLayout root;

    public ActivityMainBinding(ConstraintLayout constraintLayout) {
        this.root = constraintLayout;
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root rather than the parent. The parent
        // supplies layout params only, and addView attaches explicitly.
        View view = layoutInflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** The nav host must be there, though the binding does not keep it. */
    public static ActivityMainBinding bind(View view) {
        int id = R.id.nav_host;
        // instanceof is false for null, so a missing view and a view of the wrong type both end in
        // the exception.
        if (ViewBindings.findChildViewById(view, id) instanceof FragmentContainerView) {
            return new ActivityMainBinding((ConstraintLayout) view);
        }
        // The message names the full resource, such as package:id/nav_host.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
