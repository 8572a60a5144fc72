/*
 * Binds the video page layout's root and five child views to final fields. inflate builds
 * fragment_play_video and passes the root to bind. bind looks the children up in a fixed order,
 * from the back button to the web view, and builds the binding only when all five exist.
 */
package player;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.veldelix.shipfinder.shiptracker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The video and wiki page: back button, title, and the web view with its progress bar and
 * loading text (ProgressWebViewClient kind 0 switches these).
 */
public final class PlayVideoBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ShapeableImageView backBtn;
    public final MaterialTextView loadingText;
    public final ProgressBar progressBar;
    public final MaterialTextView titleText;
    public final WebView webView;

    /**
     * Makes no null checks; bind calls it only after every lookup has returned a view.
     */
    public PlayVideoBinding(ConstraintLayout root, ShapeableImageView backBtn, MaterialTextView loadingText, ProgressBar progressBar, MaterialTextView titleText, WebView webView) {
        this.root = root;
        this.backBtn = backBtn;
        this.loadingText = loadingText;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.webView = webView;
    }

    /**
     * The parent is passed to the inflater only for layout parameters; when attachToParent is
     * true, addView attaches the view afterwards, and that needs a non-null parent.
     */
    public static PlayVideoBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.fragment_play_video, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first required view that is missing. */
    public static PlayVideoBinding bind(View view) {
        // id is reassigned before each lookup, so the throw after the block names the first
        // missing view. With backBtn and loadingText present but progressBar absent, the message
        // ends with the progressBar resource name, and titleText and webView are never searched.
        int id;
        missingId:
        {
            id = R.id.backBtn;
            ShapeableImageView backBtn = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
            if (backBtn == null) break missingId;
            id = R.id.loadingText;
            MaterialTextView loadingText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (loadingText == null) break missingId;
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar == null) break missingId;
            id = R.id.titleText;
            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) break missingId;
            id = R.id.webView;
            WebView webView = (WebView) ViewBindings.findChildViewById(view, id);
            if (webView == null) break missingId;
            // The root must itself be a ConstraintLayout for this cast to succeed.
            return new PlayVideoBinding((ConstraintLayout) view, backBtn, loadingText, progressBar, titleText, webView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
