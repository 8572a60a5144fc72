/*
 * Web view client that swaps a loading indicator and the page: while a page loads the progress
 * view and loading text are shown and the web view hidden, and when it finishes the reverse. Kind
 * 0 drives a video player binding with a ProgressBar, any other kind a binding with a
 * LinearProgressIndicator; both have the same three views.
 */
package app.listeners2;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import player.PlayVideoBinding;
import widgets.ProgressIndicatorBinding;
import androidx.viewbinding.ViewBinding;

public final class ProgressWebViewClient extends WebViewClient {
    public final ViewBinding binding;
    public final int kind;

    public ProgressWebViewClient(ViewBinding binding, int kind) {
        super();
        // Must match the binding's real type, since each callback casts binding by kind and a
        // mismatch throws ClassCastException.
        this.kind = kind;

        this.binding = binding;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        // The parent callback runs first; visibility 8 is View.GONE and 0 is View.VISIBLE.
        super.onPageFinished(webView, str);

        int i = this.kind;

        switch (i) {
            case 0:
                PlayVideoBinding playVideoBinding = (PlayVideoBinding) this.binding;
                ((ProgressBar) playVideoBinding.progressBar).setVisibility(8);

                ((MaterialTextView) playVideoBinding.loadingText).setVisibility(8);

                ((WebView) playVideoBinding.webView).setVisibility(0);
                break;

            default:
                ProgressIndicatorBinding progressIndicatorBinding = (ProgressIndicatorBinding) this.binding;
                ((LinearProgressIndicator) progressIndicatorBinding.progressIndicator).setVisibility(8);

                ((MaterialTextView) progressIndicatorBinding.loadingText).setVisibility(8);

                ((WebView) progressIndicatorBinding.webView).setVisibility(0);
                break;

        }

    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        // Each page start hides the web view again, so a new load shows the indicator until
        // onPageFinished.
        super.onPageStarted(webView, str, bitmap);

        int i = kind;

        switch (i) {
            case 0:
                PlayVideoBinding playVideoBinding = (PlayVideoBinding) this.binding;
                ((ProgressBar) playVideoBinding.progressBar).setVisibility(0);

                ((MaterialTextView) playVideoBinding.loadingText).setVisibility(0);

                ((WebView) playVideoBinding.webView).setVisibility(8);
                break;

            default:
                // Same view changes as kind 0, applied to the indicator binding.
                ProgressIndicatorBinding progressIndicatorBinding = (ProgressIndicatorBinding) binding;
                ((LinearProgressIndicator) progressIndicatorBinding.progressIndicator).setVisibility(0);

                ((MaterialTextView) progressIndicatorBinding.loadingText).setVisibility(0);

                ((WebView) progressIndicatorBinding.webView).setVisibility(8);
                break;
        }

    }
}
