/*
 * Tags app activities with the module name APP, the router module set in App.
 */
package com.selvabex.jjg_crm

import com.alvotec.core.base.BaseActivity

abstract class AppBaseActivity : BaseActivity() {
    override fun getModuleName(): String = "APP"
}
