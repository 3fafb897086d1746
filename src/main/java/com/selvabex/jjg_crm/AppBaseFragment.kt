package com.selvabex.jjg_crm

import com.alvotec.core.base.BaseFragment

abstract class AppBaseFragment : BaseFragment() {
    override val moduleName: String
        get() = "APP"
}
