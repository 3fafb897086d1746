/*
 * Shows a swipeable, full-screen gallery of the images in mUrls, starting at mIndex, with a page
 * counter and an optional save button. initPage turns on the full-screen window flags and calls
 * init. init builds the pager and wires up the counter and save button, but does nothing until a
 * subclass has assigned mUrls. setArguments reruns init once the pager view exists, and
 * onDestroyView restores the non-full-screen flags.
 */
package com.alvotec.core.gallery.photoview

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager

import com.alvotec.core.R
import com.alvotec.core.base.BaseFragment
import com.alvotec.core.extension.toResString
import com.alvotec.core.ui.CommonPagerAdapter
import com.alvotec.core.ui.view.PhotoViewPager
import com.alvotec.core.util.DisplayUtil
import com.alvotec.core.util.ImageInfoUtil
import com.alvotec.core.util.ImageSaveUtil
import com.alvotec.core.util.ProcessUtil

abstract class PhotoViewFragment : BaseFragment(), CommonPagerAdapter.TabFragment {

    abstract var mIndex: Int
    /**
     * Must be assigned before initPage or a later setArguments call; otherwise init returns
     * without building anything.
     */
    lateinit var mUrls: List<ImageInfoEntity>
    abstract var mAllowSave: Boolean

    override val titleResId: Int get() {
        return R.string.image
    }

    override fun initViewConfig() {
        mViewConfig.layoutId = R.layout.f_photo_view
    }

    override fun initPage() {
        setFullScreen(true)
        init()
    }

    /**
     * 支持后期设置值
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        if (view?.findViewById<PhotoViewPager>(R.id.pg_photo_view) != null) {
            init()
        }
    }

    /**
     * 初始化页面信息
     */
    private fun init() {
        if (!::mUrls.isInitialized) {
            return
        }

        // The counter is one-based: mIndex 2 with five images passes 3 and 5 to the format string.
        requireView().findViewById<TextView>(R.id.tv_image_count).text =
            R.string.photo_view_page_indicator.toResString(mIndex + 1, mUrls.size)
        val adapter = PhotoViewPagerAdapter(
            activity?.supportFragmentManager, ImageInfoUtil.getUrlListViaEntityList(mUrls),
            DisplayUtil.getScreenWidth(activity as FragmentActivity),
            0,
            (object : PhotoViewPagerAdapter.OnImageClickListener {
                // Tapping any image closes the hosting activity.
                override fun onClick(position: Int) {
                    ProcessUtil.safeFinishActivity(this@PhotoViewFragment)
                }
            })
        )
        requireView().findViewById<PhotoViewPager>(R.id.pg_photo_view).adapter = adapter
        requireView().findViewById<PhotoViewPager>(R.id.pg_photo_view).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                requireView().findViewById<TextView>(R.id.tv_image_count).text =
                    R.string.photo_view_page_indicator.toResString(position + 1, mUrls.size)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Set after the adapter is attached, so the pager has pages to move to.
        requireView().findViewById<PhotoViewPager>(R.id.pg_photo_view).currentItem = mIndex
        //是否允许保存
        if (!mAllowSave) {
            requireView().findViewById<TextView>(R.id.tv_save).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tv_save).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Picks the entity by the pager's current page, relying on the adapter's list
                    // being built from mUrls in the same order.
                    val url = mUrls[requireView().findViewById<PhotoViewPager>(R.id.pg_photo_view).currentItem].url
                    saveImg(url)
                }
            })
        }
    }

    /**
     * 保存图片
     *
     * @param url 大图的地址
     */
    private fun saveImg(url: String?) {
        // Saves nothing when the fragment is detached or the activity is finishing; a null url is
        // passed on as an empty string.
        activity?.takeIf { !it.isFinishing }?.let {
            ImageSaveUtil.save(it, url ?: "")
        }
    }

    override fun onDestroyView() {
        // Undoes the full-screen flags set in initPage before the view is torn down.
        setFullScreen(false)
        super.onDestroyView()
    }

    /**
     * Each branch sets one of the two full-screen flags and clears the other; nothing happens when
     * the fragment has no activity.
     */
    private fun setFullScreen(isFullScreen: Boolean) {
        val localWindow: Window? = activity?.window
        if (localWindow != null) {
            if (isFullScreen) {
                localWindow.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                localWindow.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            } else {
                localWindow.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                localWindow.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
    }

    override val iconId: Int get() {
        return 0
    }
}
