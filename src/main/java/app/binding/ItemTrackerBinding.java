/*
 * Declares the views of a tracker list item as final fields for the data-binding subclass
 * ItemTrackerBindingImpl, which fills them from the slots it maps. The layout has no variables and
 * no observed LiveData, so the binding only hands out views. Nothing here inflates or binds; the
 * impl's constructor, which takes an array of root views, is how an instance is made.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTrackerBinding extends ViewDataBinding {
    public static final int NO_INDEX = 0;

    public final AppCompatImageView arrowImage;
    public final AppCompatTextView actionText;
    public final AppCompatTextView badgeText;
    public final AppCompatTextView bearingText;
    public final AppCompatTextView captionText;
    /**
     * The only layout among the fields; every other field is one of eighteen text views or two
     * image views.
     */
    public final ConstraintLayout containerLayout;
    public final AppCompatTextView countText;
    public final AppCompatTextView detailText;
    public final AppCompatTextView distanceText;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView footerText;
    public final AppCompatTextView hintText;
    public final AppCompatTextView labelText;
    public final AppCompatTextView speedText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView summaryText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView timeText;
    public final AppCompatTextView unitText;
    public final AppCompatTextView valueText;

    public ItemTrackerBinding(View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10, AppCompatTextView appCompatTextView11, AppCompatTextView appCompatTextView12, AppCompatTextView appCompatTextView13, AppCompatTextView appCompatTextView14, AppCompatTextView appCompatTextView15, AppCompatTextView appCompatTextView16, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView17, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView18) {
        // Passes 0 where CompassBinding passes 5 and SingleTextBinding passes 1;
        // ItemTrackerBindingImpl.onFieldChange accepts no field id.
        super(null, view, 0);
        // Arguments are stored in call order, not field order; after view the impl passes
        // twenty-one views in this exact sequence, with iconImage fifth, arrowImage eighteenth,
        // containerLayout twentieth and actionText last.
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.detailText = appCompatTextView3;
        this.valueText = appCompatTextView4;
        this.iconImage = appCompatImageView;
        this.labelText = appCompatTextView5;
        this.hintText = appCompatTextView6;
        this.captionText = appCompatTextView7;
        this.summaryText = appCompatTextView8;
        this.footerText = appCompatTextView9;
        this.badgeText = appCompatTextView10;
        this.statusText = appCompatTextView11;
        this.timeText = appCompatTextView12;
        this.distanceText = appCompatTextView13;
        this.speedText = appCompatTextView14;
        this.bearingText = appCompatTextView15;
        this.unitText = appCompatTextView16;
        this.arrowImage = appCompatImageView2;
        this.countText = appCompatTextView17;
        this.containerLayout = constraintLayout;
        this.actionText = appCompatTextView18;
    }
}
