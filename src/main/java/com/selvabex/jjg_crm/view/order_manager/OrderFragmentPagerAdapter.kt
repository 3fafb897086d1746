/*
 * Serves a fixed, caller-supplied list of fragments to a ViewPager: each page position indexes the
 * list directly, and the page count is the list size.
 */
package com.selvabex.jjg_crm.view.order_manager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class OrderFragmentPagerAdapter(var fmList:MutableList<Fragment>,fm: FragmentManager) :
    FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return fmList[position]
    }

    override fun getCount(): Int {
        return fmList.size
    }

}
