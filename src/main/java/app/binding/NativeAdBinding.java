/*
 * Inflates the native ad layout and checks its required children, returning a ViewBinding for the
 * ad's icon, headline, body, call-to-action button, media view and NativeAdView. inflate looks the
 * children up one by one in a fixed order, recording each id before its lookup, and builds the
 * binding only when every lookup succeeds. The first missing child ends the chain with a
 * NullPointerException that names it. getRoot returns the inflated RelativeLayout.
 */
package app.binding;

import com.veldelix.shipfinder.shiptracker.R;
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
     * viewGroup only supplies layout params to the inflater; the ad view is never attached to it,
     * so the caller must add getRoot() to the screen itself.
     */
    public static NativeAdBinding inflate(LayoutInflater layoutInflater, LinearLayout viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.native_ad_media, viewGroup, false);
        // i always holds the id of the lookup in progress, so when one returns null the message
        // names that view; for example, a layout without ad_body yields a message ending with
        // ad_body's resource name.
        int i = R.id.ad_app_icon;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.ad_app_icon);
        if (shapeableImageView != null) {
            i = R.id.ad_body;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.ad_body);
            if (materialTextView != null) {
                i = R.id.ad_call_to_action;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.ad_call_to_action);
                if (materialButton != null) {
                    i = R.id.ad_headline;
                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.ad_headline);
                    if (materialTextView2 != null) {
                        i = R.id.ad_media;
                        MediaView mediaView = (MediaView) ViewBindings.findChildViewById(inflate, R.id.ad_media);
                        if (mediaView != null) {
                            // The inflated root itself is cast to the RelativeLayout root, so the
                            // layout's top view must be a RelativeLayout or this cast fails.
                            RelativeLayout relativeLayout = (RelativeLayout) inflate;
                            i = R.id.customAdView;
                            NativeAdView nativeAdView = (NativeAdView) ViewBindings.findChildViewById(inflate, R.id.customAdView);
                            if (nativeAdView != null) {
                                // lytAdRow, lytAdText and rlAdContent are only checked for
                                // presence; a missing one fails inflation even though the binding
                                // keeps no field for it.
                                i = R.id.lytAdRow;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.lytAdRow);
                                if (linearLayout != null) {
                                    i = R.id.lytAdText;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.lytAdText);
                                    if (linearLayout2 != null) {
                                        i = R.id.rlAdContent;
                                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlAdContent);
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
        // Reached from any failed lookup; getResourceName turns i into the view's full resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
