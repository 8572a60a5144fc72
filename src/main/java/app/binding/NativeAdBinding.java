package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NativeAdBinding implements ViewBinding {

    public final RelativeLayout root;
    public final MaterialButton callToActionButton;
    public final MaterialTextView bodyText;
    public final ShapeableImageView iconImage;
    public final NativeAdView nativeAdView;
    public final MaterialTextView headlineText;
    public final MediaView mediaView;

    public NativeAdBinding(RelativeLayout relativeLayout, ShapeableImageView shapeableImageView, MaterialTextView materialTextView, MaterialButton materialButton, MaterialTextView materialTextView2, MediaView mediaView, NativeAdView nativeAdView) {
        this.root = relativeLayout;
        this.iconImage = shapeableImageView;
        this.headlineText = materialTextView;
        this.callToActionButton = materialButton;
        this.bodyText = materialTextView2;
        this.mediaView = mediaView;
        this.nativeAdView = nativeAdView;
    }

    /**
     * Inflates the ad layout without attaching it, so the caller must add root to a parent;
     * viewGroup only supplies layout parameters. Throws NullPointerException naming the first
     * required child that is missing.
     */
    public static NativeAdBinding inflate(LayoutInflater layoutInflater, LinearLayout viewGroup) {
        View inflate = layoutInflater.inflate(2131427485, viewGroup, false);
        // i is updated before each lookup so the error names the id that failed.
        int i = 2131230801;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, 2131230801);
        if (shapeableImageView != null) {
            i = 2131230802;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, 2131230802);
            if (materialTextView != null) {
                i = 2131230803;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, 2131230803);
                if (materialButton != null) {
                    i = 2131230807;
                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate, 2131230807);
                    if (materialTextView2 != null) {
                        i = 2131230808;
                        MediaView mediaView = (MediaView) ViewBindings.findChildViewById(inflate, 2131230808);
                        if (mediaView != null) {
                            // The inflated root must be a RelativeLayout, or this cast throws.
                            RelativeLayout relativeLayout = (RelativeLayout) inflate;
                            i = 2131230936;
                            NativeAdView nativeAdView = (NativeAdView) ViewBindings.findChildViewById(inflate, 2131230936);
                            if (nativeAdView != null) {
                                // The two LinearLayouts and the inner RelativeLayout must exist,
                                // though the binding does not keep them.
                                i = 2131231104;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131231104);
                                if (linearLayout != null) {
                                    i = 2131231105;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131231105);
                                    if (linearLayout2 != null) {
                                        i = 2131231482;
                                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131231482);
                                        if (relativeLayout2 != null) {
                                            return new NativeAdBinding(relativeLayout, shapeableImageView, materialTextView, materialButton, materialTextView2, mediaView, nativeAdView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; i holds that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
