/*
 * Holds the ship info screen's views for data binding, as the abstract base of
 * ShipInfoBindingImpl. inflate inflates ship_info, optionally adds it to parent and passes it to
 * bind, which builds the impl; the impl fills these final fields from mapped slots and schedules a
 * pass that binds no data.
 */
package app.binding;

import com.veldelix.shipfinder.shiptracker.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.ViewDataBinding;

public abstract class ShipInfoBinding extends ViewDataBinding {
    public static final int NO_INDEX = 0;

    public final LinearLayout listLayout;
    public final ShapeableImageView imageOne;
    public final ShapeableImageView imageThree;
    public final ShapeableImageView imageTwo;
    public final MaterialTextView footerText;
    public final MaterialTextView titleText;

    public ShipInfoBinding(View view, MaterialTextView materialTextView, LinearLayout linearLayout, ShapeableImageView shapeableImageView, ShapeableImageView shapeableImageView2, ShapeableImageView shapeableImageView3, MaterialTextView materialTextView2) {
        // Zero observed fields: this layout watches no LiveData.
        super(null, view, 0);
        this.titleText = materialTextView;
        this.listLayout = linearLayout;
        this.imageOne = shapeableImageView;
        this.imageTwo = shapeableImageView2;
        this.imageThree = shapeableImageView3;
        this.footerText = materialTextView2;
    }

    /**
     * parent goes to the inflater for layout params only; adding the view needs a non-null parent
     * when attachToParent is true.
     */
    public static ShipInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.ship_info, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ShipInfoBinding bind(View view) {
        return new ShipInfoBindingImpl(view);
    }
}
