/*
 * Hosts the order manager screen, where four order-status fragments sit in a ViewPager tied to a
 * tab strip, with a search box above them. initPage registers the click listeners, adds the tabs,
 * then fills the fragment list in the same order before attaching the adapter. Pages and tabs
 * therefore line up only if both sequences stay aligned. The search button broadcasts the typed
 * text on a LiveEventBus key rather than calling a fragment. A text watcher shows the clear icon
 * only while there is text.
 */
package com.selvabex.jjg_crm.view.order_manager

import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selvabex.jjg_crm.R
import com.selvabex.jjg_crm.view.order_manager.fragment.OrderClearedFragment
import com.selvabex.jjg_crm.view.order_manager.fragment.OrderInStagingFragment
import com.selvabex.jjg_crm.view.order_manager.fragment.OrderToBePaidFragment
import com.selvabex.jjg_crm.view.order_manager.fragment.OrderToCancelFragment
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.extension.toolbarSetting
import com.alvotec.core.extension.toResString
import com.alvotec.core.ui.SimpleTextWatcher
import com.alvotec.router_link.router.Router
import kotlinx.android.synthetic.main.o_mangaer_home.*

class OrderManagerActivity : BaseActivity(),View.OnClickListener {
    override fun initViewConfig() {
        mViewConfig.run {
            layoutId = R.layout.o_mangaer_home
            needImmersion = true
            pageName = toResString(R.string.order_manage)
            useDarkStatusTextColor = false
        }
    }

    // Holds the fragments in tab order. The adapter receives this same list, so its order decides
    // which fragment appears under which tab.
    var list = mutableListOf<Fragment>()

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.add_new_order-> Router.openActivity(this, "add_new_order", "APP");
            // Posts the current text, even when empty, to every observer of the "order_search"
            // key. The activity does not know which pages react.
            R.id.tv_search-> LiveEventBus.get<Any>("order_search").post(et_search.text.toString())
            // Replacing the text fires the watcher below, which then hides the clear icon.
            com.selvabex.business.R.id.iv_delete-> et_search.text = Editable.Factory.getInstance().newEditable("")
        }
    }

    override fun initPage(savedInstanceState: Bundle?) {
        super.initPage(savedInstanceState)
        add_new_order.setOnClickListener(this);
        tv_search.setOnClickListener(this)
        iv_delete.setOnClickListener(this)
        toolbarSetting(toolbarColor = R.color.white)
        // Tabs are added in the order to-be-paid, cleared, in-staging, to-cancel. The fragment
        // list below must follow that order, or labels and pages will not match.
        etl_top.run {
            setupWithViewPager(vp_order_manager)
            etl_top.addTab(toResString(R.string.to_be_paid))
            etl_top.addTab(toResString(R.string.cleared))
            etl_top.addTab(toResString(R.string.in_staging))
            etl_top.addTab(toResString(R.string.to_cancel))
        }
        val vp = vp_order_manager
        // With four pages, a limit of 4 is more than the 3 neighbours any page can have, so all
        // fragments stay alive while switching tabs.
        vp.offscreenPageLimit = 4
        val orderToBePaidFragment = OrderToBePaidFragment()
        val orderClearedFragment = OrderClearedFragment()
        val orderInStagingFragment = OrderInStagingFragment()
        val orderToCancelFragment = OrderToCancelFragment()
        list.run {
            add(orderToBePaidFragment)
            add(orderClearedFragment)
            add(orderInStagingFragment)
            add(orderToCancelFragment)
        }
        vp.adapter = OrderFragmentPagerAdapter(list,supportFragmentManager)
        // Swipes on the pager are forwarded to the inner TabLayout so the selected tab follows the
        // current page.
        vp.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(etl_top.tabLayout))
        et_search.addTextChangedListener(object : SimpleTextWatcher(){
            override fun afterTextChanged(s: Editable?) {
                // Both null and "" hide the icon, and any other text shows it.
                if(s.isNullOrEmpty()){
                    iv_delete.visibility = View.GONE
                }else{
                    iv_delete.visibility = View.VISIBLE
                }
            }
        })

    }

    override fun getModuleName(): String {
        return "APP"
    }


}
