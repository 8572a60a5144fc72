/*
 * Holds one onboarding page's views, already found by the caller and passed to the constructor. It
 * has no inflate or bind, so the binding does no lookup or null check of its own, and a null
 * argument stays null in its field.
 */
package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * One onboarding page: title, image and subtitle in a ConstraintLayout.
 */
public final class MarineItemBinding implements ViewBinding {

    public final int variant;

    public final ConstraintLayout rootLayout;
    public final MaterialTextView titleView;
    public final ShapeableImageView imageView;
    public final MaterialTextView subtitleView;

    /**
     * Argument order is root, title, image, subtitle, then variant. The two MaterialTextView
     * arguments share a type, so swapping them compiles but puts the title text in the subtitle
     * view.
     */
    public MarineItemBinding(ConstraintLayout constraintLayout, MaterialTextView materialTextView, ShapeableImageView shapeableImageView, MaterialTextView materialTextView2, int i) {
        // variant is kept as given; getRoot returns rootLayout for every value.
        this.variant = i;
        this.rootLayout = constraintLayout;
        this.titleView = materialTextView;
        this.imageView = shapeableImageView;
        this.subtitleView = materialTextView2;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
