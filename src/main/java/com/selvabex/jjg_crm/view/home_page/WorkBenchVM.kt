/*
 * Backs a workbench screen: a fixed list of four BenchItem entries is set at construction, and
 * getWorkbenchTotalData fetches summary totals on the IO dispatcher, then copies them into
 * LiveData on Main. Each total is updated only when the response carries it.
 */
package com.selvabex.jjg_crm.view.home_page

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selvabex.business.manager.ApiManager
import com.selvabex.jjg_crm.R
import com.alvotec.core.base.BaseViewModel
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.math.BigDecimal

class WorkBenchVM : BaseViewModel() {
    val totalAmount = MutableLiveData<BigDecimal>()
    val monthAmount = MutableLiveData<BigDecimal>()
    val predictAddUserCount = MutableLiveData<Int>()
    val benchList = MutableLiveData<List<BenchItem>>()

    init {
        // Each entry pairs a mipmap icon with a string resource. The list is built once here and
        // nothing in this class changes it afterwards.
        benchList.value = listOf(
            BenchItem(R.mipmap.ic_order_manage,
                R.string.order_manage
            ),
            BenchItem(R.mipmap.ic_customer_bind,
                R.string.customer_bind
            ),
            BenchItem(R.mipmap.ic_performance_data,
                R.string.performance_data
            ),
            BenchItem(R.mipmap.ic_performance_open_sea,
                R.string.performance_open_sea
            ),
        )
    }
    /**
     * 获取工作台数据
     */
    fun getWorkbenchTotalData() {
        // Unlike logout in MineVM, no loadingStatus is toggled here, so the fetch gives the view
        // no loading signal.
        viewModelScope.launch(Dispatchers.Main) {
            getNetResultWithStatus(Dispatchers.IO) {
                ApiManager.workbenchApi.workbenchTotalData()
            }.apply {
                when (this.netStatus) {
                    NetStatus.NORMAL -> {
                        // Each field is copied only when non-null. A response that omits one field
                        // keeps that field's earlier value instead of clearing it.
                        if (this.data?.total_collections != null) {
                            totalAmount.value = this.data?.total_collections
                        }
                        if (this.data?.current_month_collections != null) {
                            monthAmount.value = this.data?.current_month_collections
                        }
                        if (this.data?.current_month_fens != null) {
                            // toInt converts the count to the Int this LiveData holds; the field
                            // is already known to be non-null here, so the value set is not null.
                            predictAddUserCount.value = this.data?.current_month_fens?.toInt()
                        }
                    }
                    else -> {}

                }
            }
        }
    }
}
