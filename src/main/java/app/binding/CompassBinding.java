/*
 * Holds the compass screen's views and the DetailViewModel they show, as the abstract base of
 * CompassBindingImpl. inflate inflates fragment_compass, optionally adds it to the parent and
 * hands it to bind, which builds a CompassBindingImpl. That constructor fills the final fields
 * here from mapped slots and schedules the first binding pass. A caller then gives a model to
 * setViewModel, after which the impl's executeBindings pushes the model's LiveData values into
 * compassView and into the visibility of the layouts and texts.
 */
package app.binding;

import com.veldelix.shipfinder.shiptracker.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.veldelix.shipfinder.shiptracker.marine.view.CompassView;

import viewmodel.DetailViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class CompassBinding extends ViewDataBinding {
    public static final int NO_INDEX = 0;

    public final LinearLayout containerLayout;
    public final CompassView compassView;
    public final ShapeableImageView photoImage;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView headingText;
    public final AppCompatTextView speedText;
    public final CircularProgressIndicator progressBar;
    /**
     * Not final because setViewModel replaces it; each binding pass reads it once, at its start.
     */
    public DetailViewModel viewModel;

    public CompassBinding(View view, LinearLayout linearLayout, ShapeableImageView shapeableImageView, CompassView compassView2, ConstraintLayout constraintLayout, CircularProgressIndicator circularProgressIndicator, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        // CompassBindingImpl.onFieldChange handles field ids 0 to 4.
        super(null, view, 5);
        this.containerLayout = linearLayout;
        this.photoImage = shapeableImageView;
        this.compassView = compassView2;
        this.rootLayout = constraintLayout;
        this.progressBar = circularProgressIndicator;
        this.headingText = appCompatTextView;
        this.speedText = appCompatTextView2;
    }

    /** Sets viewModel and schedules a pass that reads all of its values. */
    public abstract void setViewModel(DetailViewModel viewModel);

    /**
     * parent goes to the inflater only so the root gets layout params from it; the view is added
     * by hand afterwards, which needs a non-null parent when attachToParent is true.
     */
    public static CompassBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.fragment_compass, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CompassBinding bind(View view) {
        return new CompassBindingImpl(view);
    }
}
