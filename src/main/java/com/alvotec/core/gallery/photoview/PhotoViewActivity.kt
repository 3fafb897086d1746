/*
 * Hosts the photo view screen. It sets the layout and page name, hands its intent extras to the
 * PhotoViewFragment placed in that layout, and sets a white status bar in light mode.
 */
package com.alvotec.core.gallery.photoview

import android.os.Bundle

import com.alvotec.core.R
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.extension.toResString
import com.alvotec.core.util.SystemUIUtil

abstract class PhotoViewActivity : BaseActivity() {

    override fun initViewConfig() {
        mViewConfig.layoutId = R.layout.a_photoview
        mViewConfig.pageName = R.string.photo_view.toResString()
    }

    override fun initPage(savedInstanceState: Bundle?) {
        // Throws if the layout holds no PhotoViewFragment under this id.
        val fragment = supportFragmentManager.findFragmentById(R.id.photoview_fragment) as PhotoViewFragment
        fragment.arguments = intent.extras

        SystemUIUtil.setStatusBarColor(this, R.color.white)
        SystemUIUtil.setStatusBarLightMode(this, true)
    }
}
