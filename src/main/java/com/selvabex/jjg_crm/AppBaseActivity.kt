package com.selvabex.jjg_crm

import com.alvotec.core.base.BaseActivity

abstract class AppBaseActivity : BaseActivity() {
    override val moduleName: String
        get() = "APP"
}
