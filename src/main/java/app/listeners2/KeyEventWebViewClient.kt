package app.listeners2

import android.view.KeyEvent
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps default key handling: no key event is ever taken away from the WebView.
 */
class KeyEventWebViewClient : WebViewClient() {
    override fun shouldOverrideKeyEvent(view: WebView, event: KeyEvent): Boolean {
        return false // let the WebView handle the key itself
    }
}
