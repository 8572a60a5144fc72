/*
 * A ViewBinding over a ConstraintLayout row with a ShapeableImageView and a MaterialTextView, plus
 * an int variant fixed at construction. inflate looks both children up by id and builds the
 * binding only when both exist; otherwise it throws a NullPointerException naming the missing id.
 * getRoot returns rootLayout whatever the variant.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import com.veldelix.shipfinder.shiptracker.marine.R;
import androidx.viewbinding.ViewBindings;

public final class SwitchableRootBinding implements ViewBinding {

    public final int variant;

    public final ConstraintLayout rootLayout;
    public final ShapeableImageView imageView;
    public final MaterialTextView textView;

    public SwitchableRootBinding(ConstraintLayout constraintLayout, ShapeableImageView shapeableImageView, MaterialTextView materialTextView, int i) {
        this.variant = i;
        this.rootLayout = constraintLayout;
        this.imageView = shapeableImageView;
        this.textView = materialTextView;
    }

    /** Inflates a list row (language_item: the image and the text) under parent. */
    public static SwitchableRootBinding inflate(ViewGroup parent, int variant) {
        // parent gives only the context and layout params; the row is not attached, so the caller
        // must add it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.language_item, parent, false);
        // missingId follows the lookup in progress; for example, if checkImage is found but
        // nameText is not, the message names nameText.
        int missingId = R.id.checkImage;
        ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.checkImage);
        if (imageView != null) {
            missingId = R.id.nameText;
            MaterialTextView textView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.nameText);
            if (textView != null) {
                return new SwitchableRootBinding((ConstraintLayout) view, imageView, textView, variant);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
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
