package app.shape;

import com.google.android.material.shape.MaterialShapeDrawable;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeOutlineProvider extends ViewOutlineProvider {

    public final Rect bounds = new Rect();
    public final ShapeableImageView shapeView;
    // The view's own shadow drawable is private in the served library, so this provider keeps its own.
    private MaterialShapeDrawable shadowDrawable;

    public ShapeOutlineProvider(ShapeableImageView shapeableImageView) {
        this.shapeView = shapeableImageView;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        if (this.shapeView.getShapeAppearanceModel() == null) {
            return;
        }
        // The shadow drawable is created lazily from the view's shape model
        if (this.shadowDrawable == null) {
            this.shadowDrawable = new MaterialShapeDrawable(this.shapeView.getShapeAppearanceModel());
        }
        // h keeps the shape model it was built from; a later change to i does not rebuild it here.
        this.bounds.set(view.getPaddingLeft(), view.getPaddingTop(), view.getWidth() - view.getPaddingRight(), view.getHeight() - view.getPaddingBottom());
        this.shadowDrawable.setBounds(this.bounds);
        this.shadowDrawable.getOutline(outline);
    }
}
