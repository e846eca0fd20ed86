/*
 * A WebView that enables JavaScript, zoom and wide-viewport settings and overlays a thin
 * horizontal ProgressBar child that shows page load progress. The inner chrome client shows and
 * fills the bar below 100 and hides it at 100. onScrollChanged moves the bar with the scroll
 * offset so it stays at the top of the visible area. Callers set a WebViewClient and a URL
 * together through setWebClient.
 */
package com.telvora.toybool.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AbsoluteLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.telvora.base_lib.ext.loge
import com.telvora.toybool.R

/**
 * @name:     ProgressWebView
 * @description: 带加载进度条的 WebView
 */

class ProgressWebView : WebView {
    /**
     * All three constructors apply the same settings and then call init, so a change to the setup
     * has to be made in each one.
     */
    constructor(context: Context) : super(context) {
        settings.javaScriptEnabled = true
        // Lets page scripts open windows without a user gesture.
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.apply {
            // Compatibility mode lets a secure page load some insecure subresources, as WebView
            // decides.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            loadsImagesAutomatically = true
            allowFileAccess = true
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = true
            displayZoomControls = false
            setSupportZoom(true)
        }
        isScrollContainer = false
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.apply {
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            loadsImagesAutomatically = true
            allowFileAccess = true
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = true
            displayZoomControls = false
            setSupportZoom(true)
        }
        isScrollContainer = false
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.apply {
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            loadsImagesAutomatically = true
            allowFileAccess = true
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = true
            displayZoomControls = false
            setSupportZoom(true)
        }
        isScrollContainer = false
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        init(context)
    }

    /**
     * This initializer runs right after the super call and before each constructor body, so the
     * bar created by init is not reset to null.
     */
    private var mProgressBar: ProgressBar? = null

    /**
     * The client is assigned before loadUrl so that it receives the callbacks for this load.
     */
    fun setWebClient(client: WebViewClient, url: String = "") {
        webViewClient = client
        loadUrl(url)
    }

    private fun init(context: Context) {
        loge("开始加载")
        mProgressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
        // The height is 3 raw pixels, not dp, so the bar looks thinner on dense screens.
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 3)
        mProgressBar!!.layoutParams = params
        val drawable = context.resources.getDrawable(R.drawable.web_progress_bar_states)
        mProgressBar!!.progressDrawable = drawable
        // Added as a child of the WebView itself, which is why onScrollChanged has to reposition
        // it.
        addView(mProgressBar)
        // Must be installed after mProgressBar exists, because the client dereferences it on every
        // progress update.
        webChromeClient = WebChromeClient()
    }

    inner class WebChromeClient : android.webkit.WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // A new load reports values below 100 again, so the bar reappears. For example, 40
            // shows it 40% full, given ProgressBar's default max of 100.
            if (newProgress == 100) {
                mProgressBar!!.visibility = View.GONE
            } else {
                mProgressBar!!.visibility = View.VISIBLE
                mProgressBar!!.progress = newProgress
            }
            super.onProgressChanged(view, newProgress)
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        // keep the progress bar pinned to the top of the visible area
        val lp = mProgressBar!!.layoutParams as AbsoluteLayout.LayoutParams
        // The scroll offsets are the top-left corner of the visible area. For example, after
        // scrolling down 500 px the bar is placed at y = 500.
        lp.x = l
        lp.y = t
        mProgressBar!!.layoutParams = lp
        super.onScrollChanged(l, t, oldl, oldt)
    }

}
