package holders;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * The exit dialog: first is the banner container, second the cancel button, third the exit
 * button, in constructor order.
 */
public final class FourViewBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final LinearLayout first;
    public final MaterialButton second;
    public final MaterialButton third;

    public FourViewBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, MaterialButton materialButton, MaterialButton materialButton2) {
        this.root = constraintLayout;
        this.first = linearLayout;
        this.second = materialButton;
        this.third = materialButton2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
