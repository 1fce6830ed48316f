/*
 * Shows the page named by the "url" extra in a WebView with JavaScript enabled. The chrome
 * client's progress drives the indicator, and the indicator completes when the page finishes. A
 * main-frame load error hides the WebView and shows an error layout; its reload button restores
 * the WebView and reloads it. Back steps through the WebView history before it closes the screen.
 */
package com.evmetec.vtools.ui.common

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evmetec.vtools.base.BaseActivity2
import com.evmetec.vtools.databinding.ActivityH5Binding
import com.evmetec.vtools.databinding.LayoutErrorBinding

/** Web page screen: loads the "url" extra, with a load indicator and an error page to reload. */
class H5Activity : BaseActivity2<ActivityH5Binding>() {
    /**
     * Stays null until the first error. The layout is then inflated once into the root and reused,
     * so repeated errors do not stack copies.
     */
    private var errorView: LayoutErrorBinding? = null

    override fun initView() {
        viewBinding.webview.settings.javaScriptEnabled = true
        viewBinding.webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                viewBinding.indicator.progress = newProgress
            }
        }
        viewBinding.webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                viewBinding.indicator.complete()
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Errors of subresources, such as images, are ignored; only a failure of the page
                // itself switches to the error view.
                if (request.isForMainFrame) showError()
            }
        }
        viewBinding.indicator.start()
        viewBinding.webview.loadUrl(intent.getStringExtra("url") ?: "")
    }

    private fun showError() {
        // Inflating with attach set to true adds the layout to the root at once; the binding is
        // kept for later errors.
        val error = errorView ?: LayoutErrorBinding.inflate(layoutInflater, viewBinding.root, true).also { errorView = it }
        error.root.visibility = View.VISIBLE
        viewBinding.webview.visibility = View.GONE
        viewBinding.indicator.complete()
        // The listener is set again on each error and replaces the previous one.
        error.buttonReload.setOnClickListener {
            error.root.visibility = View.GONE
            viewBinding.webview.visibility = View.VISIBLE
            viewBinding.indicator.start()
            viewBinding.webview.reload()
        }
    }

    override fun onBackPressed() {
        if (viewBinding.webview.canGoBack()) viewBinding.webview.goBack() else super.onBackPressed()
    }
}
