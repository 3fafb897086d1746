/*
 * Defines relative HTTP endpoint paths as top-level constants and builds absolute links to H5
 * pages. The paths have no scheme, host or leading slash, so each is resolved against the Retrofit
 * client's base URL, as WorkbenchApi does by passing WORKBENCH_TOTAL_DATA to @POST. They fall
 * under three prefixes: "crm-center/v1/", "crm/" and "team-buying/". EMPLOYEE_INFO and
 * ADMIN_EMPLOYEE_MY hold the same path, so both name one endpoint. The two URL builders pick the
 * test or production host from Foundation.appContext.isDebug on every call and splice their
 * arguments into the page's hash fragment.
 */
package com.selvabex.business

import com.alvotec.core.Foundation

/** 检查更新 */
const val CHECK_UPGRADE = "crm-center/v1/version/getLowestVersionList"

/** 员工登录 */
const val EMPLOYEE_LOGIN = "crm-center/v1/employee/login"

/** 员工退出登录 */
const val EMPLOYEE_LOGOUT = "crm-center/v1/employee/logout"

/** 员工信息(【我的】页面) */
const val EMPLOYEE_INFO = "crm-center/v1/employee/my"

/** 工作台列表 */
const val WORKBENCH_LIST = "crm-center/v1/front/list"

/** 工作台统计数据 */
const val WORKBENCH_TOTAL_DATA = "crm-center/v1/front/total_data"

/** 年级列表 */
const val GRADES_LIST = "crm-center/v1/grades/list"

/** 学科列表 */
const val COURSE_LIST = "crm-center/v1/course/list"

/** 课程最低价 */
const val COURSE_LOWEST_PRICE = "crm-center/v1/course/lowest/price"

/** 更新会员信息 */
const val UPDATE_USER_INFO = "crm-center/v1/update/userinfo"

/** 会员信息 */
const val USER_INFO = "crm-center/v1/userinfo"

/**
 * 获取用户信息接口
 */
const val USER_INFO_ORDER = "crm-center/v1/user"

/**
 * 全国地址接口数据
 */
const val ALL_AREAS = "crm-center/v1/allAreas"

/**
 * 管理员的员工数据
 */
const val ADMIN_EMPLOYEE_MY = "crm-center/v1/employee/my"

/**
 * 会员管理列表
 */
const val SEA_SEARCH_LIST = "crm/student/getStudentsForNewCRM.json"
/**
 * 添加数据负责人关系
 */
const val EMPLOYEE_USER_SUBJECT_RELATION_ADD = "crm-center/v1/employeeUserSubjectRelation/add"

/**
 * 业绩公海列表
 */
const val PERFORMANCE_SEA_LIST = "crm-center/v1/achievement/common"

/**
 * 订单列表
 */
const val ORDER_LIST = "crm-center/v1/order/list"


/**
 * 获取负责人关系列表
 */
const val EMPLOYEE_USER_SUBJECT_RELATION_LIST = "crm-center/v1/employeeUserSubjectRelation/list"

/**
 * 获取补报单列表
 */
const val FILL_LAST_ORDER_LIST = "crm-center/v1/achievement/report/list"

/**
 * 获取补报单详情
 */
const val FILL_LAST_ORDER_DETAIL = "crm-center/v1/achievement/report/detail"

/** 获取支付方式列表*/
const val PAYMENT_TYPE_LIST = "crm-center/v1/achievement/pay/type/list"

/** 提交其他报单*/
const val OTHER_REPORT_SUBMIT = "crm-center/v1/achievement/report/create"

/** 更新其他报单*/
const val OTHER_REPORT_UPDATE = "crm-center/v1/achievement/update"

/** 补报单*/
const val OTHER_REPORT_FILL_LAST = "crm-center/v1/achievement/report/update"

/** 批量绑定数据负责人关系*/
const val EMPLOYEE_USER_SUBJECT_RELATION_BATCHBIND = "crm-center/v1/employeeUserSubjectRelation/batchBind"

/**确认分单*/
const val SPLIT_ORDER_SUBMIT = "crm-center/v1/achievement/share"

/**分单的原因列表*/
const val SPLIT_REASON_LIST = "crm-center/v1/achievement/share/list"

/**生成订单*/
const val SUBMIT_ORDER = "crm-center/v1/submit/order"

/**修改支付时间 */
const val MODIFY_ORDER_PAY_TIME = "crm-center/v1/modify/order/payTime"

/**修改支付方式*/
const val MODIFY_ORDER_PAYMENT = "crm-center/v1/modify/order/payment"

/**修改订单金额*/
const val MODIFY_ORDER_PRICE = "crm-center/v1/modify/order/price"


/** 业绩列表*/
const val PERFORMANCE_LIST = "crm-center/v1/achievement/list"

/** 业绩列表统计*/
const val PERFORMANCE_TOTAL = "crm-center/v1/achievement/list/statistics"

/** 业绩详情*/
const val PERFORMANCE_DETAIL = "crm-center/v1/achievement/detail"

/** 业绩绑定给新的销售*/
const val PERFORMANCE_BIND_SALER = "crm-center/v1/achievement/bind"

/** 分单的员工搜索*/
const val SPLIT_EMPLOYEE_SEARCH = "crm-center/v1/achievement/share/employee"

/**
 * 查询订单课节接口
 */
const val ORDER_SECTIONS = "crm-center/v1/sections"

/**
 * 获取科目接口
 */
const val ORDER_IPS = "crm-center/v1/subject/ips"

/**
 * 获取考试成绩数据
 */
const val ORDER_SCORES = "crm-center/v1/scores"

/**
 * 订单 详情
 */
const val ORDER_DETAIL = "crm-center/v1/order/detail"

fun getUserInfoUrl(userId: Int) =
    if (Foundation.appContext.isDebug) "https://test-api.school.example/crmh5order/#/form?userId=${userId}"
    else "https://api.school.example/crmh5order/#/form?userId=${userId}"

//订单H5页面链接
fun getOrderUrl(orderNum: String, phone: String) =
    if (Foundation.appContext.isDebug) "https://test-api.school.example/crmh5order/#/?order_no=${orderNum}&phone=${phone}"
    else "https://api.school.example/crmh5order/#/?order_no=${orderNum}&phone=${phone}"

//组团抢购生成机器人
const val SELLER_TEAM_CREATE_ONE_ROBOT = "team-buying/seller/team/createOneRobot"

/**生成团长团*/
const val SELLER_TEAM_CREATE_SELLER_TEAM = "team-buying/seller/team/createSellerTeam"

/**创建组团长团机器人 */
const val SELLER_TEAM_CREATE_TEAM_ROBOT = "team-buying/seller/team/createTeamRobot"

/**获取团长团机器人*/
const val SELLER_TEAM_GET_ONE_ROBOT = "team-buying/seller/team/getOneRobot"

/**团购活动列表*/
const val SELLER_TEAM_LIST = "team-buying/seller/team/list"
