/*
 * Wraps a ConstraintLayout as a ViewBinding whose getRoot returns it; it binds no child views and
 * does no inflation or lookup.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintRootBinding implements ViewBinding {

    public final ConstraintLayout root;

    public ConstraintRootBinding(ConstraintLayout constraintLayout) {
        this.root = constraintLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
