/*
 * Binds each route name to the class that serves it, loading each class by its fully qualified
 * name at run time. The keys are the same nineteen used for the argument tables in LinkAPP, so a
 * route name can be resolved to both its class and its expected arguments. Loading runs in the
 * listed order and stops at the first name that cannot be found.
 */
package com.alvotec.router.component

import com.alvotec.router_link.router.Loader

/**
 * Implements Loader without any state; all entries go into the map passed to load.
 */
class LoaderAPP : Loader {
    /**
     * Class.forName with one argument also initializes each class, so static initializers run
     * during load. If a class is missing, ClassNotFoundException propagates. Entries put before it
     * stay in the map, and the later ones are never added. For example, a failure at "web" leaves
     * only the three group routes. Any value already stored under a route key is overwritten.
     */
    @Throws(ClassNotFoundException::class)
    override fun load(map: MutableMap<String, Class<*>>) {
        // 生成对应子组件跳转链接
        map["group_detail"] =
            Class.forName("com.selvabex.jjg_crm.view.group.GroupDetailFragment")

        // 生成对应子组件跳转链接
        map["generate_join_group"] =
            Class.forName("com.selvabex.jjg_crm.view.group.GenerateJoinGroupFragment")

        // 生成对应子组件跳转链接
        map["group_home"] =
            Class.forName("com.selvabex.jjg_crm.view.group.GroupHomeFragment")

        // 生成对应子组件跳转链接
        map["web"] =
            Class.forName("com.selvabex.jjg_crm.view.web.WebActivity")

        // 生成对应子组件跳转链接
        map["student_info"] =
            Class.forName("com.selvabex.jjg_crm.view.student_info.StudentInformationActivity")

        // 生成对应子组件跳转链接
        map["main"] =
            Class.forName("com.selvabex.jjg_crm.view.MainActivity")

        // 生成对应子组件跳转链接
        map["customer_binding_home"] =
            Class.forName("com.selvabex.jjg_crm.view.order_manager.new_orderr.OrderAddNewFragment")

        // 生成对应子组件跳转链接
        map["new_customer_binding"] =
            Class.forName("com.selvabex.jjg_crm.view.customer_binding.NewCustomerBindingFragment")

        // 生成对应子组件跳转链接
        map["customer_binding"] =
            Class.forName("com.selvabex.jjg_crm.view.customer_binding.CustomerBindingFragment")

        // 生成对应子组件跳转链接
        map["order_preview"] =
            Class.forName("com.selvabex.jjg_crm.view.order_manager.OrderPreviewActivity")

        // 生成对应子组件跳转链接
        map["order_manager_home"] =
            Class.forName("com.selvabex.jjg_crm.view.order_manager.OrderManagerActivity")

        // 生成对应子组件跳转链接
        map["add_new_order"] =
            Class.forName("com.selvabex.jjg_crm.view.order_manager.new_orderr.OrderAddNewFragment")

        // 生成对应子组件跳转链接
        map["performance_data"] =
            Class.forName("com.selvabex.jjg_crm.view.performance.PerformanceDataFragment")

        // 生成对应子组件跳转链接
        map["split_order"] =
            Class.forName("com.selvabex.jjg_crm.view.performance.SplitOrderFragment")

        // 生成对应子组件跳转链接
        map["performance_detail"] =
            Class.forName("com.selvabex.jjg_crm.view.performance.PerformanceDetailFragment")

        // 生成对应子组件跳转链接
        map["performance_sea"] =
            Class.forName("com.selvabex.jjg_crm.view.performance.sea.PerformanceSeaFragment")

        // 生成对应子组件跳转链接
        map["sea_bind"] =
            Class.forName("com.selvabex.jjg_crm.view.performance.sea.SeaBindFragment")

        // 生成对应子组件跳转链接
        map["other_order_report"] =
            Class.forName("com.selvabex.jjg_crm.view.performance.OtherOrderReportFragment")

        // 生成对应子组件跳转链接
        map["login"] =
            Class.forName("com.selvabex.jjg_crm.view.login.LoginActivity")

    }
}
