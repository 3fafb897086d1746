/*
 * Declares, for each named route, the names and reflected types of the arguments it accepts, so a
 * caller can look up what a route expects before passing values. Each route block builds a map
 * from argument name to a Type captured with an anonymous Gson TypeToken subclass, which keeps
 * generic type information that a plain class literal would lose. It stores that map in the map
 * returned by getMMap() under the route's name. When load finishes, this instance itself is put
 * into the caller's map under the key "APP".
 */
package com.alvotec.router.component

import com.google.gson.reflect.TypeToken
import com.selvabex.business.entity.req.OrderAddNewReq
import com.alvotec.router_link.router.UrlLink
import java.lang.reflect.Type
import java.math.BigDecimal

/**
 * Declares no fields of its own; the argument tables live in whatever getMMap() returns.
 */
class LinkAPP : UrlLink() {
    /**
     * Fills getMMap() with the argument tables, then writes this object into map under "APP",
     * replacing any entry already there. Calling it twice rewrites the same keys with equal tables
     * rather than adding duplicates. Routes with no arguments, such as "group_detail" or "login",
     * get no key in getMMap() at all, rather than an empty table.
     */
    override fun load(map: MutableMap<String, UrlLink>) {
        // Each route's parameter map is registered only when it declares parameters
        mutableMapOf<String, Type>().apply {

        }.also { if (it.size > 0) { getMMap()["group_detail"] = it } }

        // 生成对应子组件跳转链接
        mutableMapOf<String, Type>().apply {

        }.also { if (it.size > 0) { getMMap()["generate_join_group"] = it } }

        // 生成对应子组件跳转链接
        mutableMapOf<String, Type>().apply {

        }.also { if (it.size > 0) { getMMap()["group_home"] = it } }

        // 生成对应子组件跳转链接
        mutableMapOf<String, Type>().apply {
            // The "web" route takes five arguments, one String and four Boolean flags, so its
            // table has size 5 and is stored.
            this["web_url"] =
                object : TypeToken<String>() {}.type
            this["web_show_title"] =
                object : TypeToken<Boolean>() {}.type
            this["web_can_refresh"] =
                object : TypeToken<Boolean>() {}.type
            this["web_need_immersion"] =
                object : TypeToken<Boolean>() {}.type
            this["use_dark_status_text"] =
                object : TypeToken<Boolean>() {}.type
        }.also { if (it.size > 0) { getMMap()["web"] = it } }

        // 生成对应子组件跳转链接
        mutableMapOf<String, Type>().apply {
            this["arg_user_id"] =
                object : TypeToken<Int>() {}.type
        }.also { if (it.size > 0) { getMMap()["student_info"] = it } }

        // 生成对应子组件跳转链接
        mutableMapOf<String, Type>().apply {

        }.also { if (it.size > 0) { getMMap()["main"] = it } }

        // 生成对应子组件跳转链接
        mutableMapOf<String, Type>().apply {

        }.also { if (it.size > 0) { getMMap()["customer_binding_home"] = it } }

        // 生成对应子组件跳转链接
        mutableMapOf<String, Type>().apply {

        }.also { if (it.size > 0) { getMMap()["new_customer_binding"] = it } }

        // 生成对应子组件跳转链接
        mutableMapOf<String, Type>().apply {
            this["arg_phone"] =
                object : TypeToken<String>() {}.type
        }.also { if (it.size > 0) { getMMap()["customer_binding"] = it } }

        // 生成对应子组件跳转链接
        mutableMapOf<String, Type>().apply {
            // Unlike every other argument here, this one is typed as the request entity
            // OrderAddNewReq rather than String, Int, Boolean or BigDecimal.
            this["arg_preview_order_entity"] =
                object : TypeToken<OrderAddNewReq>() {}.type
        }.also { if (it.size > 0) { getMMap()["order_preview"] = it } }

        // 生成对应子组件跳转链接
        mutableMapOf<String, Type>().apply {

        }.also { if (it.size > 0) { getMMap()["order_manager_home"] = it } }

        // 生成对应子组件跳转链接
        mutableMapOf<String, Type>().apply {

        }.also { if (it.size > 0) { getMMap()["add_new_order"] = it } }

        // 生成对应子组件跳转链接
        mutableMapOf<String, Type>().apply {

        }.also { if (it.size > 0) { getMMap()["performance_data"] = it } }

        // 生成对应子组件跳转链接
        mutableMapOf<String, Type>().apply {
            this["arg_keywords"] =
                object : TypeToken<String>() {}.type
            this["arg_wechat_id"] =
                object : TypeToken<String>() {}.type
            this["arg_course_name"] =
                object : TypeToken<String>() {}.type
            // BigDecimal keeps the amount as an exact decimal, so 0.1 stays 0.1 instead of
            // becoming a binary floating-point approximation.
            this["arg_performance_amount"] =
                object : TypeToken<BigDecimal>() {}.type
            this["arg_performance_id"] =
                object : TypeToken<Int>() {}.type
        }.also { if (it.size > 0) { getMMap()["split_order"] = it } }

        // 生成对应子组件跳转链接
        mutableMapOf<String, Type>().apply {
            // "arg_performance_id" is typed Int in every route that declares it: "split_order",
            // "performance_detail", "sea_bind" and "other_order_report".
            this["arg_performance_id"] =
                object : TypeToken<Int>() {}.type
        }.also { if (it.size > 0) { getMMap()["performance_detail"] = it } }

        // 生成对应子组件跳转链接
        mutableMapOf<String, Type>().apply {
            // "arg_phone" keeps the String type it has under "customer_binding", so the same key
            // means the same type across routes.
            this["arg_phone"] =
                object : TypeToken<String>() {}.type
        }.also { if (it.size > 0) { getMMap()["performance_sea"] = it } }

        // 生成对应子组件跳转链接
        mutableMapOf<String, Type>().apply {
            this["arg_wechat_id"] =
                object : TypeToken<String>() {}.type
            this["arg_performance_id"] =
                object : TypeToken<Int>() {}.type
            this["arg_is_choose_wechat"] =
                object : TypeToken<Boolean>() {}.type
        }.also { if (it.size > 0) { getMMap()["sea_bind"] = it } }

        // 生成对应子组件跳转链接
        mutableMapOf<String, Type>().apply {
            this["arg_performance_id"] =
                object : TypeToken<Int>() {}.type
            this["arg_is_modify"] =
                object : TypeToken<Boolean>() {}.type
        }.also { if (it.size > 0) { getMMap()["other_order_report"] = it } }

        // 生成对应子组件跳转链接
        mutableMapOf<String, Type>().apply {

        }.also { if (it.size > 0) { getMMap()["login"] = it } }

        // 存入应用名称和链接信息
        map["APP"] =
            this
    }
}
