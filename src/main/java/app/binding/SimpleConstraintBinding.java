/*
 * Exposes a ConstraintLayout through the ViewBinding interface; the constructor stores it and
 * getRoot returns it, with no other views bound.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SimpleConstraintBinding implements ViewBinding {

    public final ConstraintLayout root;

    public SimpleConstraintBinding(ConstraintLayout constraintLayout) {
        this.root = constraintLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
