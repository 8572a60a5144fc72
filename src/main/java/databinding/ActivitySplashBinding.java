/*
 * Creates and checks the activity_splash layout. inflate builds the tree unattached, adds it to
 * the parent on request, then calls bind. bind checks that the progress indicator exists but keeps
 * only the root, so callers find it through the view tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.veldelix.shipfinder.shiptracker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * SplashActivity's layout: the app name and a loading indicator in the root ConstraintLayout.
 */
public final class ActivitySplashBinding implements ViewBinding {

    /**
     * The only view kept. The layout root must be a ConstraintLayout, or the cast in bind fails.
     */
    public final ConstraintLayout root;

    public ActivitySplashBinding(ConstraintLayout constraintLayout) {
        this.root = constraintLayout;
    }

    public static ActivitySplashBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only here. The explicit addView below attaches when
        // asked, and the single-argument overload never attaches.
        View view = layoutInflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** The loading indicator must be there, though the binding does not keep it. */
    public static ActivitySplashBinding bind(View view) {
        int id = R.id.splashProgress;
        // A missing view yields null, and instanceof is false then, so a missing view throws just
        // as a wrong type does.
        if (ViewBindings.findChildViewById(view, id) instanceof LinearProgressIndicator) {
            return new ActivitySplashBinding((ConstraintLayout) view);
        }
        // The full resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
