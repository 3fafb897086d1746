/*
 * Hosts one fragment chosen by the "page_name" intent extra, resolved through Router and added to
 * fl_container. On recreation, the saved tag finds the fragment the fragment manager restored, so
 * no second copy is added. Otherwise a new instance is built and given the intent extras as
 * arguments.
 */
package com.alvotec.core.base

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.alvotec.router_link.R
import com.alvotec.router_link.router.Router

open class CommonActivity : BaseActivity() {
    private var mCurrentFragment: Fragment? = null
    var mTag: String = ""

    companion object {
        /***
         * fragment恢复时保存的key
         */
        private const val FRAGMENT_SAVE_TAG = "fragment_save_tag"
    }

    override fun initViewConfig() {
        mViewConfig.layoutId = R.layout.a_common
    }

    override fun initPage(savedInstanceState: Bundle?) {
        val intent = intent
        val pageName = intent.getStringExtra("page_name")
        if (savedInstanceState != null) {
            //消除fragment重叠的bug
            val string = savedInstanceState.getString(FRAGMENT_SAVE_TAG)
            if (!string.isNullOrEmpty()) {
                mTag = string
                mCurrentFragment = supportFragmentManager.findFragmentByTag(mTag)
            }
        }
        if (mCurrentFragment == null && pageName != null) {
            val clazz = Router.getFragClass(pageName)
            val newFragment = clazz?.newInstance()
            mCurrentFragment = newFragment as? Fragment
            // An unknown page name, or a class that is not a Fragment, leaves mCurrentFragment
            // null, and the activity closes.
            if (mCurrentFragment == null) {
                finish()
                return
            }
            val bundle = intent.extras
            if (bundle != null) {
                mCurrentFragment!!.arguments = bundle
            }
            val transaction = supportFragmentManager.beginTransaction()
            // The hash code becomes the tag that onSaveInstanceState stores and initPage later
            // looks up.
            mTag = mCurrentFragment?.hashCode().toString()
            transaction.add(R.id.fl_container, mCurrentFragment!!, mTag)
            // 允许在状态保存后提交事务，不抛出IllegalStateException
            transaction.commitAllowingStateLoss()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // With no fragment added the tag stays empty, so nothing is saved and a restore builds a
        // new fragment.
        if (!TextUtils.isEmpty(mTag)) {
            outState.putString(FRAGMENT_SAVE_TAG, mTag)
        }
    }

}
