/*
 * Holds the small native ad layout's views as public final fields, set only by the constructor.
 * There is no inflate or bind here, so a caller finds each view itself and passes them in the
 * constructor's order. getRoot hands back the RelativeLayout as the view to attach.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * The small native ad layout (no media view); NativeAdLoader looks its views up by hand.
 */
public final class NativeAdLayoutBinding implements ViewBinding {

    public final RelativeLayout root;
    public final MaterialButton callToActionButton;
    public final MaterialTextView bodyText;
    public final ShapeableImageView iconImage;
    public final NativeAdView nativeAdView;
    public final MaterialTextView headlineText;

    /** Same order as NativeAdBinding, without the media view. */
    public NativeAdLayoutBinding(RelativeLayout relativeLayout, ShapeableImageView shapeableImageView, MaterialTextView materialTextView, MaterialButton materialButton, MaterialTextView materialTextView2, NativeAdView nativeAdView) {
        // Arguments map by position only. Swapping the two MaterialTextView arguments still
        // compiles, but the headline would land in bodyText.
        this.root = relativeLayout;
        this.iconImage = shapeableImageView;
        this.headlineText = materialTextView;
        this.callToActionButton = materialButton;
        this.bodyText = materialTextView2;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
