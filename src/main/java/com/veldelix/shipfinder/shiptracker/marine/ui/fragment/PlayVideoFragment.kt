package com.veldelix.shipfinder.shiptracker.marine.ui.fragment

import analytics.Analytics
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.listeners.ClickDispatcher
import app.listeners2.ProgressWebViewClient
import com.veldelix.shipfinder.shiptracker.R
import player.PlayVideoBinding

/**
 * Shows a port's live video or wiki page: loads "videoID" in the web view under "titleName", with
 * the progress bar and loading text until the page has loaded (ProgressWebViewClient kind 0).
 */
class PlayVideoFragment : BaseFragment(R.layout.fragment_play_video) {
    private var binding: PlayVideoBinding? = null

    override fun navigateBack() {
        BaseFragment.navController(this)?.popBackStack()
    }

    override fun onDestroyView() {
        binding?.let { (it.webView as WebView).stopLoading() }
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = PlayVideoBinding.bind(view)
        binding = b
        val args = arguments
        // The wiki page travels under "videoID" too; only "isFromWiki" tells the two apart.
        val isFromWiki = args?.getBoolean("isFromWiki", false) ?: false
        Analytics.logEvent(if (isFromWiki) "WikiPage_Launch" else "PlayVideoFragment_Launch")
        (b.titleText as TextView).text = args?.getString("titleName")
        (b.backBtn as View).setOnClickListener(ClickDispatcher(this, 7))
        val webView = b.webView as WebView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.mediaPlaybackRequiresUserGesture = false
        webView.webViewClient = ProgressWebViewClient(b, 0)
        args?.getString("videoID")?.let { webView.loadUrl(it) }
    }
}
