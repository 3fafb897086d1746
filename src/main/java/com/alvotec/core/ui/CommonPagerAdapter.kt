/*
 * Supplies a list of fragments to a view pager and reads each page's title and icon from fragments
 * that implement TabFragment; other fragments get an empty title and icon id 0. After the fragment
 * manager instantiates a page, the list slot is overwritten with the fragment it actually
 * returned, so later title and icon lookups see that instance.
 */
package com.alvotec.core.ui

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.alvotec.core.extension.toResString

class CommonPagerAdapter(fm: FragmentManager, frags: List<Fragment>) : FragmentPagerAdapter(fm),
    IconPagerAdapter {
    val fragments: MutableList<Fragment> = frags.toMutableList()

    override fun getItem(position: Int) = fragments[position]

    // Item id depends on the fragment count so that a changed list yields new ids
    override fun getItemId(position: Int) = fragments.size * 100L + position

    override fun getCount() = fragments.size

    override fun getIconResId(index: Int): Int = (fragments[index] as? TabFragment)?.iconId ?: 0

    override fun getPageTitle(position: Int) = (fragments[position] as? TabFragment)?.titleResId?.toResString() ?: ""

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The base adapter can return a fragment the fragment manager already holds for this item
        // id, for example id 301 for position 1 of 3 fragments, rather than the one in the list.
        val fragment = super.instantiateItem(container, position)
        if (fragment is Fragment && fragments.size > position) {
            // Replace the fragment on this position with the new one
            fragments[position] = fragment
        }
        return fragment
    }

    override fun getTextColor(index: Int): Int {
        // Zero is returned for every tab.
        return 0
    }

    interface TabFragment {
        val titleResId: Int
        val iconId: Int
    }
}
