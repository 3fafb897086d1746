/*
 * Shows mUrl in a web view inside a swipe-refresh container, choosing CustomX5WebView or
 * CustomWebView from Foundation.appContext.useX5Web, so only one of the two fields is set. The
 * m-prefixed flags are read in initViewConfig and initPage, so they act only if set before those
 * run; they decide immersion, status text color, title visibility and pull-to-refresh. For the
 * system view, progress shows the ProgressBar, and page finish hides it, copies the page title
 * into the toolbar and stops refreshing; the X5 view passes progress to ProgressChromeClient. Both
 * views are destroyed in onDestroy.
 */
package com.selvabex.jjg_crm.view.web

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.selvabex.business.widget.CustomWebView
import com.selvabex.business.widget.CustomX5WebView
import com.selvabex.jjg_crm.R
import com.alvotec.core.Foundation
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.extension.toolbarSetting
import com.alvotec.core.log.L
import com.alvotec.core.ui.view.FixBugSwipeRefreshLayout

/**
 * 网页：按 BaseApp.useX5Web 使用 X5 内核或系统 WebView 打开 mUrl
 */
class WebActivity : BaseActivity() {

    var mUrl: String? = null
    /**
     * Nullable flags; every read compares with true, so null counts as false.
     */
    var mShowTitle: Boolean? = false
    var mCanRefresh: Boolean? = false
    var mNeedImmersion: Boolean? = false
    var mUseDarkStatusText: Boolean? = false

    private var mX5WebView: CustomX5WebView? = null
    private var mWebView: CustomWebView? = null

    override fun getModuleName(): String {
        return "APP"
    }

    override fun initViewConfig() {
        getMViewConfig().layoutId = R.layout.a_web
        getMViewConfig().needImmersion = mNeedImmersion == true
        getMViewConfig().useDarkStatusTextColor = mUseDarkStatusText == true
    }

    override fun initPage(savedInstanceState: Bundle?) {
        super.initPage(savedInstanceState)
        findViewById<View>(R.id.tb).visibility = if (mShowTitle == true) View.VISIBLE else View.GONE
        if (mShowTitle == true) toolbarSetting()

        val container = findViewById<FixBugSwipeRefreshLayout>(R.id.srf_container)
        // Pull-to-refresh stays off unless mCanRefresh is true; a refresh reloads whichever view
        // exists, since the other is null.
        container.isEnabled = mCanRefresh == true
        container.setOnRefreshListener {
            mX5WebView?.reload()
            mWebView?.reload()
        }

        if (Foundation.appContext.useX5Web) {
            mX5WebView = CustomX5WebView(this).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webViewClient = com.tencent.smtt.sdk.WebViewClient()
                webChromeClient = ProgressChromeClient(this, this@WebActivity)
            }
            // Lets the swipe layout start a refresh only when the X5 page is at its top; otherwise
            // the pull scrolls the page.
            container.setOnChildScrollUpCallback { _, _ -> (mX5WebView?.webScrollY ?: 0) > 0 }
            container.addView(mX5WebView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mX5WebView?.loadUrl(mUrl)
        } else {
            mWebView = CustomWebView(this).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webViewClient = object : android.webkit.WebViewClient() {
                    override fun onPageFinished(view: android.webkit.WebView?, url: String?) {
                        findViewById<ProgressBar>(R.id.pb).visibility = View.GONE
                        // Resetting progress to 0 readies the bar for the next page, which
                        // handlePageChange shows again.
                        findViewById<ProgressBar>(R.id.pb).progress = 0
                        handlePageEnd()
                        loadPageSuccess(url)
                        container.isRefreshing = false
                    }
                }
                webChromeClient = object : android.webkit.WebChromeClient() {
                    override fun onProgressChanged(view: android.webkit.WebView?, newProgress: Int) {
                        // Progress 100 is skipped, so only onPageFinished hides the bar.
                        if (newProgress < 100) {
                            handlePageChange()
                            findViewById<ProgressBar>(R.id.pb).progress = newProgress
                        }
                    }
                }
            }
            container.addView(mWebView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mWebView?.loadUrl(mUrl ?: "")
        }
    }

    /**
     * 开始加载（新页面）：显示进度条
     */
    fun handlePageChange() {
        findViewById<ProgressBar>(R.id.pb).visibility = View.VISIBLE
    }

    /**
     * 加载结束：标题换成网页的标题
     */
    fun handlePageEnd() {
        if (mShowTitle == true) {
            // mX5WebView is null on the system branch, so the Elvis falls through to mWebView's
            // title.
            findViewById<TextView>(R.id.tb_center_title).text = mX5WebView?.title ?: mWebView?.title
        }
    }

    fun loadPageSuccess(url: String?) {
        L.d("web page loaded: $url")
    }

    override fun onDestroy() {
        mX5WebView?.destroy()
        mWebView?.destroy()
        super.onDestroy()
    }
}
