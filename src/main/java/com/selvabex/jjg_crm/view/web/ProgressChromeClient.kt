/*
 * Animates the progress bar toward each loading value the web view reports and finishes the page
 * once the bar reaches 100. Each callback starts a fresh animation from the bar's current value.
 * Its start calls the activity's page-change handler. An end at 100 hides the bar, notifies the
 * activity with the web view's url, shows the web view, stops the refresh spinner and resets the
 * bar.
 */
package com.selvabex.jjg_crm.view.web

import android.view.View
import android.view.animation.Animation
import android.widget.ProgressBar
import com.selvabex.business.widget.CustomX5WebView
import com.selvabex.jjg_crm.R
import com.alvotec.core.ui.view.FixBugSwipeRefreshLayout
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import kotlin.math.abs

/**
 * 进度条的条和webView的加载进度相关
 * 当页面切换时重置进度条
 */
class ProgressChromeClient(private val webView: CustomX5WebView, private val activity: WebActivity) : WebChromeClient() {
    override fun onReceivedTitle(view: WebView?, title: String?) {
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // A bar still at 100 from a finished page is reset, so the next animation starts from 0.
        if (activity.findViewById<ProgressBar>(R.id.pb).progress == 100) {
            activity.findViewById<ProgressBar>(R.id.pb).progress = 0
        }
        // Duration is 10 ms per point of difference, so going from 20 to 70 runs for 500 ms.
        val progressBarAnimation = ProgressBarAnimation(
            activity.findViewById<ProgressBar>(R.id.pb),
            activity.findViewById<ProgressBar>(R.id.pb).progress.toFloat(), newProgress
        )
        //加载的进度有差，那么动画执行的时间也会有差
        progressBarAnimation.duration = (
                abs((newProgress - activity.findViewById<ProgressBar>(R.id.pb).progress).toFloat())
                    / 100 * 1000
                ).toLong()
        progressBarAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                activity.handlePageChange()
            }

            override fun onAnimationRepeat(animation: Animation) {}
            // Only an end with the bar at 100 completes the page; intermediate steps do nothing
            // here.
            override fun onAnimationEnd(animation: Animation) {
                //正真进度在此处置0的
                if (activity.findViewById<ProgressBar>(R.id.pb).progress == 100) {
                    activity.findViewById<ProgressBar>(R.id.pb).visibility = View.GONE
                    activity.handlePageEnd()
                    activity.loadPageSuccess(webView.url)
                    webView.visibility = View.VISIBLE
                    activity.findViewById<FixBugSwipeRefreshLayout>(R.id.srf_container).isRefreshing = false
                    activity.findViewById<ProgressBar>(R.id.pb).progress = 0
                }
            }
        })
        activity.findViewById<ProgressBar>(R.id.pb).startAnimation(progressBarAnimation)
    }

}
