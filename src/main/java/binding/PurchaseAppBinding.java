/*
 * Binds the premium offer screen. inflate builds fragment_purchase_app, and bind looks up the five
 * required children in field order, throwing on the first one absent, so a returned binding holds
 * no null view. The top view of the layout must itself be a ConstraintLayout, because bind casts
 * it to one for root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.veldelix.shipfinder.shiptracker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The premium offer, as PurchaseAppFragment wires it: buy image (imageView10) with the price text
 * beside it, the row that goes on with ads (weeklyPlan), the privacy policy row
 * (termsServicesLayout) and the close row (privacyPolicyLayout).
 */
public final class PurchaseAppBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ShapeableImageView imageView10;
    public final MaterialTextView priceText;
    public final ConstraintLayout privacyPolicyLayout;
    public final ConstraintLayout termsServicesLayout;
    public final ConstraintLayout weeklyPlan;

    /**
     * Arguments follow the field order. Four of them are ConstraintLayout, so passing them out of
     * order still compiles but hands a screen the wrong row to wire.
     */
    public PurchaseAppBinding(ConstraintLayout root, ShapeableImageView imageView10, MaterialTextView priceText, ConstraintLayout privacyPolicyLayout, ConstraintLayout termsServicesLayout, ConstraintLayout weeklyPlan) {
        this.root = root;
        this.imageView10 = imageView10;
        this.priceText = priceText;
        this.privacyPolicyLayout = privacyPolicyLayout;
        this.termsServicesLayout = termsServicesLayout;
        this.weeklyPlan = weeklyPlan;
    }

    public static PurchaseAppBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached, and the branch below adds it to parent only when
        // asked, so it is never added twice. A null parent with attachToParent true throws at
        // addView.
        View view = layoutInflater.inflate(R.layout.fragment_purchase_app, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first required view that is missing. */
    public static PurchaseAppBinding bind(View view) {
        int id;
        // Each step sets id before its lookup, so on a break id names the view that was not found.
        // For example, if the first four views are found and weeklyPlan is absent, the message
        // carries the resource name of R.id.weeklyPlan.
        missingId:
        {
            id = R.id.imageView10;
            ShapeableImageView imageView10 = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
            if (imageView10 == null) break missingId;
            id = R.id.priceText;
            MaterialTextView priceText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (priceText == null) break missingId;
            id = R.id.privacyPolicyLayout;
            ConstraintLayout privacyPolicyLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (privacyPolicyLayout == null) break missingId;
            id = R.id.termsServicesLayout;
            ConstraintLayout termsServicesLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (termsServicesLayout == null) break missingId;
            id = R.id.weeklyPlan;
            ConstraintLayout weeklyPlan = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (weeklyPlan == null) break missingId;
            // bind casts the view it was given to ConstraintLayout. A root of another type throws
            // ClassCastException here instead of the missing-view NullPointerException.
            return new PurchaseAppBinding((ConstraintLayout) view, imageView10, priceText, privacyPolicyLayout, termsServicesLayout, weeklyPlan);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
