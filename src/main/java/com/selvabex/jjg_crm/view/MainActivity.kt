/*
 * Hosts a two-tab home screen on a pager, keeps the tab header styling in step with the selected
 * page, and runs the in-app upgrade flow. Page setup wires the pager, tab clicks and the
 * page-change listener, styles the first tab, then calls ConfigVM.checkUpgrade. Its result arrives
 * through isShowUpgradeDialog, where confirming the dialog starts downloadApk, and the downloaded
 * file path arrives through apkDownPath, which starts installation. When the install-permission
 * screen returns OK, onActivityResult retries the install with the last path.
 */
package com.selvabex.jjg_crm.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.selvabex.business.dialog.AppUpdateDialog
import com.selvabex.business.widget.BetterViewPager
import com.selvabex.jjg_crm.AppBaseActivity
import com.selvabex.jjg_crm.R
import com.selvabex.jjg_crm.view.home_page.MineFragment
import com.selvabex.jjg_crm.view.home_page.WorkbenchFragment
import com.selvabex.jjg_crm.vm.ConfigVM
import com.alvotec.core.extension.toColor
import com.alvotec.core.util.InstallUtil

class MainActivity : AppBaseActivity() ,View.OnClickListener  {

    /**
     * Created on first use, and the same instance serves both observers and onActivityResult, so
     * the path posted by downloadApk is the one the retry later reads.
     */
    private val mConfigVM by lazy { ConfigVM.configVM() }


    /* ************************************************************ *
     *                                                              *
     *                        生命周期   (逻辑)                      *
     *                                                              *
     * ************************************************************ */
    override fun initViewConfig() {
        mViewConfig.apply {
            layoutId = R.layout.a_main
            needImmersion = true
        }
    }

    override fun initViewModel(savedInstanceState: Bundle?) {
        // A dialog appears only when can_update is true, and getContentIfNotHandled keeps it from
        // reappearing if the observer receives the same event again. Confirm resets progress to 0
        // and hands the dialog and lifecycleScope to downloadApk, so progress is shown in this
        // dialog and the coroutine is cancelled when the activity is destroyed. Cancel only
        // dismisses.
        mConfigVM.isShowUpgradeDialog.observe(this, Observer { event ->
            // getContentIfNotHandled(): 如果之前已处理过，就返回空
            event.getContentIfNotHandled()?.let { entity ->
                // 是否可更新
                if (entity.can_update == true) {
                    // 说明
                    val content = entity.content
                    // 必须更新
                    val force = entity.force_update
                    // 更新弹窗
                    AppUpdateDialog(
                        context = this@MainActivity,
                        activity = this@MainActivity,
                        content = content,
                        forceUpdate = force,
                        confirm = { dialog ->
                            dialog.updateProgress(0f)
                            mConfigVM.downloadApk(
                                url = entity.file_url,
                                dialog = dialog,
                                lifecycleScope = lifecycleScope
                            )
                        },
                        cancel = { dialog -> dialog.dismiss() }
                    ).show()
                }
            }
        })

        // 安装APP
        mConfigVM.apkDownPath.observe(this, Observer { event ->
            event.getContentIfNotHandled()?.let { filePath ->
                InstallUtil.installApk(
                    mFilePath = filePath,
                    activity = this,
                    permissionRequestCode = REQUEST_CODE_PERMISSION,
                    installRequestCode = REQUEST_CODE_INSTALL,
                    needTip = true
                )
            }
        })
    }

    override fun initPage(savedInstanceState: Bundle?) {

        findViewById<BetterViewPager>(R.id.vp_content).apply {
            // With two pages and a limit of 1, the page next to the current one is kept, so
            // neither fragment is destroyed when tabs switch.
            offscreenPageLimit = 1
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible fragment reach the
            // resumed state, while the kept neighbour stays started.
            adapter = object : androidx.fragment.app.FragmentStatePagerAdapter(
                supportFragmentManager,
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {
                override fun getCount(): Int = 2

                // Each call builds a new fragment, and any position other than 0 yields
                // MineFragment.
                override fun getItem(position: Int): Fragment {
                    return when (position) {
                        0 -> WorkbenchFragment()
                        else -> MineFragment()
                    }
                }
            }
            addOnPageChangeListener(mPageChangeListener)
        }
        findViewById<TextView>(R.id.tv_workbench).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_mine).setOnClickListener(this)

        // onPageSelected does not fire for the initial page 0, so the first tab has to be styled
        // here.
        selectWorkBench()

        // Nothing is shown directly here. Any update offer reaches the user through the
        // isShowUpgradeDialog observer.
        mConfigVM.checkUpgrade()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 再次安装 (未允许安装应用按钮 进入时)
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PERMISSION) {
            // Reads content directly rather than calling getContentIfNotHandled, because the
            // observer has already consumed this event and would otherwise get null. If no
            // download has finished, the value is null and nothing is installed.
            val event = mConfigVM.apkDownPath.value
            event?.content?.let { filePath ->
                InstallUtil.installApk(
                    mFilePath = filePath,
                    activity = this,
                    permissionRequestCode = REQUEST_CODE_PERMISSION,
                    installRequestCode = REQUEST_CODE_INSTALL,
                    needTip = true
                )
            }
            // Returning skips super only for a successful permission result. Every other code,
            // including REQUEST_CODE_INSTALL, falls through to super.
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /* ************************************************************ *
     *                                                              *
     *                        UI                                    *
     *                                                              *
     * ************************************************************ */
    private fun selectWorkBench() {
        // Any exception, such as a view missing from the layout, is swallowed and leaves the tabs
        // partly styled.
        try {
            // The selected tab shows its indicator with 17 sp blue text.
            findViewById<View>(R.id.v_workbench).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_workbench).let { tv ->
                tv.textSize = 17F
                tv.setTextColor(R.color.blue_1.toColor)
            }
            // INVISIBLE rather than GONE keeps the indicator's space, so the header does not shift
            // between tabs. The unselected tab gets 16 sp gray text.
            findViewById<View>(R.id.v_mine).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.tv_mine).let { tv ->
                tv.textSize = 16F
                tv.setTextColor(R.color.gray_3.toColor)
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Mirror of selectWorkBench, with the roles of the two tabs swapped.
     */
    private fun selectMine() {
        try {
            findViewById<View>(R.id.v_workbench).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.tv_workbench).let { tv ->
                tv.textSize = 16F
                tv.setTextColor(R.color.gray_3.toColor)
            }
            findViewById<View>(R.id.v_mine).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_mine).let { tv ->
                tv.textSize = 17F
                tv.setTextColor(R.color.blue_1.toColor)
            }
        } catch (e: Exception) {
        }
    }

    /* ************************************************************ *
     *                                                              *
     *                        Page                                  *
     *                                                              *
     * ************************************************************ */
    private val mPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            // The only place that restyles tabs after setup, so swipes and taps both go through
            // it. Positions other than 0 and 1 are ignored, and getCount never produces them.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        selectWorkBench()
                    }
                    1 -> {
                        selectMine()
                    }
                }
            }

        }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(view: View?) {
        // Each branch compares against the id of the view found at call time. Tapping the tab that
        // is already current causes no page change and no restyle.
        try {
            view?.let { v ->
                when (v.id) {
                    findViewById<TextView>(R.id.tv_workbench).id -> {
                        // Passing false jumps without animation. The resulting onPageSelected call
                        // restyles the tabs, so onClick never styles them itself.
                        findViewById<BetterViewPager>(R.id.vp_content).setCurrentItem(0, false)
                    }
                    findViewById<TextView>(R.id.tv_mine).id -> {
                        findViewById<BetterViewPager>(R.id.vp_content).setCurrentItem(1, false)
                    }
                    else -> {
                    }
                }
            }
        } catch (e: Exception) {
        }

    }


    /* ************************************************************ *
     *                                                              *
     *                        companion object                      *
     *                                                              *
     * ************************************************************ */
    companion object {
        /** 安装权限 */
        const val REQUEST_CODE_PERMISSION = 2307

        /** 安装 */
        const val REQUEST_CODE_INSTALL = 2308
    }
}
