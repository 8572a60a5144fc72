package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import Z.g_2;

/**
 * Abstract holder of one text view; passes 1 where ItemTrackerBinding and ShipInfoBinding pass 0.
 */
public abstract class SingleTextBinding extends g_2 {

    public final AppCompatTextView labelText;

    public SingleTextBinding(View view, AppCompatTextView appCompatTextView) {
        super(1, view);
        this.labelText = appCompatTextView;
    }
}
