/*
 * Holds, as a ViewBinding, a ConstraintLayout root with a second ConstraintLayout, a LinearLayout
 * and eight ShapeableImageViews; getRoot returns root. The constructor stores what it is given
 * without lookups or null checks, so the caller must find and supply every view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ImageGridBinding implements ViewBinding {

    public final ConstraintLayout cardLayout;
    public final ConstraintLayout root;
    public final LinearLayout containerLayout;
    public final ShapeableImageView imageOne;
    public final ShapeableImageView imageSeven;
    public final ShapeableImageView imageSix;
    public final ShapeableImageView imageTwo;
    public final ShapeableImageView imageThree;
    public final ShapeableImageView imageFour;
    public final ShapeableImageView imageFive;
    public final ShapeableImageView imageEight;

    /**
     * Parameter order differs from field order: the sixth argument is cardLayout and images four
     * to eight come after it, so callers must pass the views in exactly this sequence.
     */
    public ImageGridBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, ShapeableImageView shapeableImageView, ShapeableImageView shapeableImageView2, ShapeableImageView shapeableImageView3, ConstraintLayout constraintLayout2, ShapeableImageView shapeableImageView4, ShapeableImageView shapeableImageView5, ShapeableImageView shapeableImageView6, ShapeableImageView shapeableImageView7, ShapeableImageView shapeableImageView8) {
        this.root = constraintLayout;
        this.containerLayout = linearLayout;
        this.imageOne = shapeableImageView;
        this.imageTwo = shapeableImageView2;
        this.imageThree = shapeableImageView3;
        this.cardLayout = constraintLayout2;
        this.imageFour = shapeableImageView4;
        this.imageFive = shapeableImageView5;
        this.imageSix = shapeableImageView6;
        this.imageSeven = shapeableImageView7;
        this.imageEight = shapeableImageView8;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
