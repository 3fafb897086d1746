package com.selvabex.business

//已签约列表 刷新
const val REFRESH_PERFORMANCE_LIST = "refresh_performance_list"

//我的公海 刷新
const val REFRESH_PERFORMANCE_SEA = "refresh_performance_sea"

//详情 刷新
const val REFRESH_PERFORMANCE_DETAIL = "refresh_performance_detail"

//订单修改价格
const val ORDER_MODIFY_PRICE = "order_modify_price"

//完成绑定
const val FINISH_BIND = "finish_bind"

const val ORDER_SEARCH = "order_search"

const val MODIFY_TIME = "modify_time"
