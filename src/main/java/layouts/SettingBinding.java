/*
 * Wraps the settings layout's root and eight child views in final fields, so callers reach them
 * without further lookups. inflate creates the fragment_setting layout and hands its root to bind.
 * bind finds each child by id in a fixed order and calls the constructor only when all eight are
 * found; otherwise it throws. Nothing changes after construction, so one binding stays tied to one
 * inflated view tree.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.veldelix.shipfinder.shiptracker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The settings screen: the native ad frame, the current language label and the six rows.
 */
public final class SettingBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final LinearLayout adClt;
    public final ConstraintLayout featuredAppClt;
    public final MaterialTextView languageTxt;
    public final ConstraintLayout moreApps;
    public final ConstraintLayout privacyAppClt;
    public final ConstraintLayout rateClt;
    public final ConstraintLayout removeAdUpgradeClt;
    public final ConstraintLayout shareAppClt;

    /**
     * Stores the views as given, with no checks; bind calls this only after every lookup has
     * returned a view.
     */
    public SettingBinding(ConstraintLayout root, LinearLayout adClt, ConstraintLayout featuredAppClt, MaterialTextView languageTxt, ConstraintLayout moreApps, ConstraintLayout privacyAppClt, ConstraintLayout rateClt, ConstraintLayout removeAdUpgradeClt, ConstraintLayout shareAppClt) {
        this.root = root;
        this.adClt = adClt;
        this.featuredAppClt = featuredAppClt;
        this.languageTxt = languageTxt;
        this.moreApps = moreApps;
        this.privacyAppClt = privacyAppClt;
        this.rateClt = rateClt;
        this.removeAdUpgradeClt = removeAdUpgradeClt;
        this.shareAppClt = shareAppClt;
    }

    /**
     * The parent is passed to the inflater only so it can supply layout parameters, and the view
     * is attached afterwards by addView. With attachToParent false the view stays detached; with
     * true and a null parent, addView throws NullPointerException.
     */
    public static SettingBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.fragment_setting, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first required view that is missing. */
    public static SettingBinding bind(View view) {
        // id is reassigned before each lookup, so when a break leaves the labeled block it still
        // holds the id of the view that was missing.
        int id;
        missingId:
        {
            id = R.id.adClt;
            LinearLayout adClt = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (adClt == null) break missingId;
            id = R.id.featuredAppClt;
            ConstraintLayout featuredAppClt = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (featuredAppClt == null) break missingId;
            id = R.id.languageTxt;
            MaterialTextView languageTxt = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (languageTxt == null) break missingId;
            id = R.id.moreApps;
            ConstraintLayout moreApps = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (moreApps == null) break missingId;
            id = R.id.privacyAppClt;
            ConstraintLayout privacyAppClt = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (privacyAppClt == null) break missingId;
            id = R.id.rateClt;
            ConstraintLayout rateClt = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (rateClt == null) break missingId;
            id = R.id.removeAdUpgradeClt;
            ConstraintLayout removeAdUpgradeClt = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (removeAdUpgradeClt == null) break missingId;
            id = R.id.shareAppClt;
            ConstraintLayout shareAppClt = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (shareAppClt == null) break missingId;
            // Reached only when all eight lookups succeeded; the root itself must be a
            // ConstraintLayout or this cast throws ClassCastException.
            return new SettingBinding((ConstraintLayout) view, adClt, featuredAppClt, languageTxt, moreApps, privacyAppClt, rateClt, removeAdUpgradeClt, shareAppClt);
        }
        // Example: if adClt and featuredAppClt are found but languageTxt is not, id is
        // R.id.languageTxt here, and the message ends with the resource name whose entry is
        // languageTxt; the later views are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
