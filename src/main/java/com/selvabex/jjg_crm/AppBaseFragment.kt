/*
 * Tags app fragments with the module name APP, the router module set in App.
 */
package com.selvabex.jjg_crm

import com.alvotec.core.base.BaseFragment

abstract class AppBaseFragment : BaseFragment() {
    override fun getModuleName(): String = "APP"
}
