package include;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of an included layout that has no views of its own to keep: bind wraps its root.
 */
public final class IncludedLayoutBinding implements ViewBinding {

    public final View root;

    public IncludedLayoutBinding(View view) {
        this.root = view;
    }

    public static IncludedLayoutBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new IncludedLayoutBinding(view);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
