package include;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of an included layout that has no views of its own to keep: bind wraps its root.
 */
public final class Analytics implements ViewBinding {

    public final View root;

    public Analytics(View view) {
        this.root = view;
    }

    public static Analytics bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new Analytics(view);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
