/*
 * Gathers string constants for navigation: route names linked in the KDoc to screens, and keys for
 * arguments passed to those screens. Because they sit inside an object,
 * RouterUrls.PERFORMANCE_DETAIL ("performance_detail") does not clash with the top-level
 * PERFORMANCE_DETAIL endpoint path in the same package. Without an explicit import, an unqualified
 * PERFORMANCE_DETAIL outside this object resolves to the endpoint path, not the route name.
 */
package com.selvabex.business

/**
 * 导航地址
 */
object RouterUrls {
    /** [MainActivity] */
    const val MAIN = "main"
    /** [LoginActivity] */
    const val LOGIN = "login"
    /** [AddNewOrderActivity] */
    const val ADD_NEW_ORDER = "add_new_order"
    /** [OrderPreviewActivity] */
    const val ORDER_PREVIEW = "order_preview"
    /** [WebActivity][WebViewFragment] */
    const val WEB = "web"
    /** [NewCustomerBindingActivity] */
    const val NEW_CUSTOMER_BINDING = "new_customer_binding"
    /**
     * Has no linked screen in its KDoc. Its value is also the start of CUSTOMER_BINDING_HOME's
     * value "customer_binding_home", so the two are told apart only by comparing the full string.
     */
    const val CUSTOMER_BINDING = "customer_binding"
    /** [CustomerBindingHomeActivity] */
    const val CUSTOMER_BINDING_HOME = "customer_binding_home"
    /** [SeaBindActivity] */
    const val SEA_BIND = "sea_bind"
    /** [StudentInfoActivity] */
    const val STUDENT_INFO = "student_info"
    /** [OrderManagerFragment] */
    const val ORDER_MANAGER_HOME = "order_manager_home"
    /** [PerformanceDataFragment] */
    const val PERFORMANCE_DATA = "performance_data"
    /** [PerformanceSeaFragment] */
    const val PERFORMANCE_SEA = "performance_sea"
    /** [OtherReportActivity] */
    const val OTHER_ORDER_REPORT = "other_order_report"
    /** [GroupHomeActivity] */
    const val GROUP_HOME = "group_home"
    /** [GroupDetailActivity] */
    const val GROUP_DETAIL = "group_detail"
    /** [GenerateJoinGroupActivity] */
    const val GENERATE_JOIN_GROUP = "generate_join_group"
    /** [SplitOrderActivity] */
    const val SPLIT_ORDER = "split_order"
    /** 业绩详情*/
    const val PERFORMANCE_DETAIL = "performance_detail"


    /**
     * Argument keys begin here, and their values follow no single scheme. For example, ARG_WEB_URL
     * is "web_url" while ARG_PHONE_OR_WECHAT is "arg_phone_or_wechat", so a key's string cannot be
     * derived from its constant name.
     */
    const val ARG_WEB_URL = "web_url"
    const val ARG_WEB_NEED_IMMERSION = "web_need_immersion"
    const val ARG_PHONE_OR_WECHAT = "arg_phone_or_wechat"
    const val ARG_IS_CHOOSE_WECHAT = "arg_is_choose_wechat"
    const val ARG_PERFORMANCE_AMOUNT = "arg_performance_amount"
    /** 使用深色的状态栏文字(状态栏颜色为白色或者其他浅色的时候为true) */
    const val ARG_USE_DARK_STATUS_TEXT = "use_dark_status_text"
    /** 网页下拉刷新相关 */
    const val ARG_WEB_SHOW_TITLE = "web_show_title"
    /**
     * Unlike its web-related neighbours, this value lacks the "web_" prefix.
     */
    const val ARG_WEB_REFRESH_WHEN_RESUME = "refresh_when_resume"
    const val ARG_WEB_CAN_REFRESH = "web_can_refresh"
    /** 课程名 */
    const val ARG_COURSE_NAME = "arg_course_name"

    const val ARG_USER_ID = "arg_user_id"

    /** 业绩订单ID */
    const val ARG_PERFORMANCE_ID = "arg_performance_id"
    /** 关键词*/
    const val ARG_KEYWORDS = "arg_keywords"
    /** 微信号*/
    const val ARG_WECHAT_ID = "arg_wechat_id"
    /** 手机号*/
    const val ARG_PHONE = "arg_phone"
    /** 是否复制或修改*/
    const val ARG_IS_MODIFY = "arg_is_modify"
    /** 预览的订单数据 */
    const val PREVIEW_ORDER_ENTITY = "arg_preview_order_entity"




}
