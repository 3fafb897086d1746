/*
 * Sets up an image-choosing screen with a white status bar, and hands the activity's launch extras
 * to the fragment declared in its layout.
 */
package com.alvotec.core.gallery

import android.os.Bundle
import com.alvotec.core.R
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.extension.toResString
import com.alvotec.core.util.SystemUIUtil

class GalleryActivity : BaseActivity() {

    override fun initViewConfig() {
        mViewConfig.apply {
            layoutId = R.layout.a_gallery
            pageName = R.string.image_choose_page.toResString()
        }
    }

    override fun initPage(savedInstanceState: Bundle?) {
        SystemUIUtil.setStatusBarColor(this, R.color.white)
        SystemUIUtil.setStatusBarLightMode(this, true)
        // The fragment comes from the a_gallery layout; if no fragment has this id, the extras are
        // not forwarded.
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment)
        fragment?.let {
            fragment.arguments = intent.extras
        }
    }
}
