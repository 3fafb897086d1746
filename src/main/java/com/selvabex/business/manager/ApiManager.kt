/*
 * Exposes one Retrofit service per API interface. Each is built by RetrofitServiceManager.create
 * the first time its property is read and is returned unchanged on later reads. Kotlin's default
 * lazy is synchronized, so concurrent first reads still run create once per property.
 */
package com.selvabex.business.manager

import com.selvabex.business.ConfigApi
import com.selvabex.business.EmployeeApi
import com.selvabex.business.GroupApi
import com.selvabex.business.OrderManagerApi
import com.selvabex.business.OrderToBePaidApi
import com.selvabex.business.OtherReportApi
import com.selvabex.business.PerformanceApi
import com.selvabex.business.SplitApi
import com.selvabex.business.WorkbenchApi
import com.alvotec.core.net.http.RetrofitServiceManager

object ApiManager {

    val employeeApi by lazy {
        RetrofitServiceManager.create(EmployeeApi::class.java)
    }

    val configApi by lazy {
        RetrofitServiceManager.create(ConfigApi::class.java)
    }

    val workbenchApi by lazy {
        RetrofitServiceManager.create(WorkbenchApi::class.java)
    }

    val splitApi by lazy {
        RetrofitServiceManager.create(SplitApi::class.java)
    }

    val performanceApi by lazy {
        RetrofitServiceManager.create(PerformanceApi::class.java)
    }


    val otherReportApi by lazy {
        RetrofitServiceManager.create(OtherReportApi::class.java)
    }

    /**
     * Named for student info, but it is built from OrderManagerApi.
     */
    val studentInfoApi by lazy {
        RetrofitServiceManager.create(OrderManagerApi::class.java)

    }

    val orderToBePaidApi by lazy {
        RetrofitServiceManager.create(OrderToBePaidApi::class.java)
    }

    /**
     * Calls create for OrderToBePaidApi separately from orderToBePaidApi, so the two properties
     * initialize independently of each other.
     */
    val modifyPayment by lazy {
        RetrofitServiceManager.create(OrderToBePaidApi::class.java)
    }

    val groupApi by lazy {
        RetrofitServiceManager.create(GroupApi::class.java)
    }
}
