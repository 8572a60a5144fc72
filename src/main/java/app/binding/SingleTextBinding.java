/*
 * Abstract data-binding base holding one text view, labelText, and declaring one observed field
 * slot to its super constructor.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {

    public final AppCompatTextView labelText;

    public SingleTextBinding(View view, AppCompatTextView appCompatTextView) {
        super(null, view, 1);
        this.labelText = appCompatTextView;
    }
}
