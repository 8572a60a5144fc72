/*
 * Wraps the web page layout's root view and its five child views in one object. inflate builds the
 * layout and hands the view to bind, which looks up each required child by id in a fixed order. If
 * any child is missing, bind throws instead of returning a half-filled binding. getRoot returns
 * the stored root for callers that attach the screen.
 */
package widgets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.veldelix.shipfinder.shiptracker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The web page screen: back button, page title (shipTitle), and the web view with its progress
 * indicator and loading text (ProgressWebViewClient kind 1 switches these).
 */
public final class ProgressIndicatorBinding implements ViewBinding {

    /**
     * Root of the inflated layout; bind casts the view it receives to this type.
     */
    public final ConstraintLayout root;
    public final ShapeableImageView backBtn;
    public final MaterialTextView loadingText;
    public final LinearProgressIndicator progressIndicator;
    public final MaterialTextView shipTitle;
    public final WebView webView;

    public ProgressIndicatorBinding(ConstraintLayout root, ShapeableImageView backBtn, MaterialTextView loadingText, LinearProgressIndicator progressIndicator, MaterialTextView shipTitle, WebView webView) {
        this.root = root;
        this.backBtn = backBtn;
        this.loadingText = loadingText;
        this.progressIndicator = progressIndicator;
        this.shipTitle = shipTitle;
        this.webView = webView;
    }

    /**
     * Inflates with attachToParent false and adds the view by hand, so bind always receives the
     * layout's own root rather than the parent. parent must therefore be non-null whenever
     * attachToParent is true.
     */
    public static ProgressIndicatorBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.fragment_web_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first required view that is missing. */
    public static ProgressIndicatorBinding bind(View view) {
        // id is assigned before each lookup, so when the block is left early it still holds the id
        // that failed. The exception message uses it to name that view.
        int id;
        missingId:
        {
            id = R.id.backBtn;
            ShapeableImageView backBtn = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
            if (backBtn == null) break missingId;
            id = R.id.loadingText;
            MaterialTextView loadingText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (loadingText == null) break missingId;
            id = R.id.progressIndicator;
            LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(view, id);
            if (progressIndicator == null) break missingId;
            id = R.id.shipTitle;
            MaterialTextView shipTitle = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (shipTitle == null) break missingId;
            id = R.id.webView;
            WebView webView = (WebView) ViewBindings.findChildViewById(view, id);
            if (webView == null) break missingId;
            // Reached only when all five lookups succeeded; the root cast throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new ProgressIndicatorBinding((ConstraintLayout) view, backBtn, loadingText, progressIndicator, shipTitle, webView);
        }
        // getResourceName turns the failing id into its resource name, for example the webView
        // entry when only the web view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
