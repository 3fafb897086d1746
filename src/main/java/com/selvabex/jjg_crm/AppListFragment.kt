/*
 * Tags list fragments, built on EasyerListFragment, with the module name APP.
 */
package com.selvabex.jjg_crm

import com.alvotec.core.easy.fragment.EasyerListFragment

abstract class AppListFragment : EasyerListFragment() {
    override fun getModuleName(): String = "APP"
}
