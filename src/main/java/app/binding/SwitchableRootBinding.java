package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import O0.a_2;

/**
 * Holds a root layout with one image and one text.
 */
public final class SwitchableRootBinding implements a_2 {

    public final int variant;

    public final ConstraintLayout rootLayout;
    public final ShapeableImageView imageView;
    public final MaterialTextView textView;

    public SwitchableRootBinding(ConstraintLayout constraintLayout, ShapeableImageView shapeableImageView, MaterialTextView materialTextView, int i) {
        // variant is kept, but getRoot returns rootLayout for every value, 0 or not.
        this.variant = i;
        this.rootLayout = constraintLayout;
        this.imageView = shapeableImageView;
        this.textView = materialTextView;
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }
}
