package app.shape;

import U2.g_2;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeOutlineProvider extends ViewOutlineProvider {

    public final Rect bounds = new Rect();
    public final ShapeableImageView shapeView;

    public ShapeOutlineProvider(ShapeableImageView shapeableImageView) {
        this.shapeView = shapeableImageView;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        if (this.shapeView.i == null) {
            return;
        }
        // The shadow drawable is created lazily from the view's shape model
        if (this.shapeView.h == null) {
            this.shapeView.h = new g_2(this.shapeView.i);
        }
        // h keeps the shape model it was built from; a later change to i does not rebuild it here.
        this.shapeView.b.round(this.bounds);
        this.shapeView.h.setBounds(this.bounds);
        this.shapeView.h.getOutline(outline);
    }
}
