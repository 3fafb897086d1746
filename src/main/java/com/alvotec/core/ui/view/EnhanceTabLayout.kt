package com.alvotec.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

/**
 * A tab bar over a material [TabLayout]: tabs are added by text, and selecting one moves the ViewPager
 * (the pager's page changes are fed back by the caller through TabLayoutOnPageChangeListener(tabLayout)).
 */
class EnhanceTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val tabLayout: TabLayout = TabLayout(context).also {
        it.tabMode = TabLayout.MODE_FIXED
        it.tabGravity = TabLayout.GRAVITY_FILL
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private val tabList = mutableListOf<String>()

    fun setupWithViewPager(viewPager: ViewPager?) {
        viewPager ?: return
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewPager))
    }

    fun addTab(tab: String) {
        tabList.add(tab)
        tabLayout.addTab(tabLayout.newTab().setText(tab))
    }

    fun getTabList(): List<String> = tabList
}
