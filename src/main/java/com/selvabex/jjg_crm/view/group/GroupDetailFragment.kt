/*
 * Shows a group detail page: initViewConfig fills the shared mViewConfig with layout, immersive
 * mode, page title and dark status text, then initPage sets the toolbar title color; clicks arrive
 * but do nothing.
 */
package com.selvabex.jjg_crm.view.group

import android.view.View

import com.selvabex.jjg_crm.AppBaseFragment
import com.selvabex.jjg_crm.R
import com.alvotec.core.extension.toResString
import com.alvotec.core.extension.toolbarSetting

class GroupDetailFragment:AppBaseFragment(),View.OnClickListener{
    override fun initViewConfig() {
        mViewConfig.layoutId  = R.layout.g_detail
        mViewConfig.needImmersion = true
        mViewConfig.pageName = R.string.group_detail.toResString()
        mViewConfig.useDarkStatusTextColor = true
    }

    override fun initPage() {
        toolbarSetting(titleColor = R.color.text_color_09153C)
    }

    override fun onClick(v: View?) {
    }

}
