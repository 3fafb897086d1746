/*
 * Decides which action buttons a performance detail screen shows and sends its button taps back to
 * the view. Each calculate method checks a PerformanceEntity in order, returns at the first failed
 * rule with false, and otherwise sets its LiveData flag to true. Both methods use the same
 * seven-day age window. The to* methods post a new Event on their LiveData, which the view
 * observes.
 */
package com.selvabex.jjg_crm.view.performance

import androidx.lifecycle.MutableLiveData
import com.selvabex.business.entity.raw.PerformanceEntity
import com.selvabex.business.manager.LoginManager
import com.alvotec.core.base.BaseViewModel
import com.alvotec.core.extension.orZero
import com.alvotec.core.livedata.Event
import com.alvotec.core.util.strTimeToLong

class PerformanceDetailVM : BaseViewModel() {

    val performanceData = MutableLiveData<PerformanceEntity>()

    /**
     * 是否显示分享和添加分拆人
     */
    val showShareAndSplitStatus = MutableLiveData<Boolean>()

    /**
     * 是否显示修改按钮
     */
    val showModifyStatus = MutableLiveData<Boolean>()

    /**
     * Wrapped in Event so that each tap is posted as a new value.
     */
    val toModifyStatus = MutableLiveData<Event<Boolean>>()

    val toShareStatus = MutableLiveData<Event<Boolean>>()

    val toSplitStatus = MutableLiveData<Event<Boolean>>()

    /**
     * 计算分拆分享状态。
     */
    fun calculateShareAndSplitStatus(entity: PerformanceEntity){
        // 审批不通过
        if (entity.examine_status == 2){
            showShareAndSplitStatus.value = false
            return
        }
        // 不是自己的绩效
        if (entity.employee_id == null || entity.employee_id != LoginManager.userId){
            showShareAndSplitStatus.value = false
            return
        }
        // 不可以分拆。
        if (entity.share_type == 2 && entity.parent_id.orZero() > 0){
            // A null parent_id counts as zero through orZero, so the record passes this check.
            showShareAndSplitStatus.value = false
            return
        }
        val createDate = strTimeToLong(entity.created_at)
        // d is the record's age in milliseconds. The limit 7*24*60*60*1000 = 604,800,000 fits in
        // Int. A record created eight days ago (about 691,200,000) is hidden. A negative age,
        // meaning a creation time in the future, is hidden too.
        val d = System.currentTimeMillis() - createDate
        // 创建时间超过一周的不显示分享和添加分拆人按钮
        if(d > 7 * 24 * 60 * 60 * 1000 || d < 0){
            showShareAndSplitStatus.value = false
            return
        }
        // Reached only when all four checks pass.
        showShareAndSplitStatus.value = true
    }

    /**
     * 计算修改状态。
     */
    fun calculateModifyStatus(entity: PerformanceEntity){
        //状态不为2 审核不通过 或 3 订单无效 可修改
        if (entity.examine_status == null || entity.examine_status == 2 || entity.examine_status == 3){
            showModifyStatus.value = false
            return
        }
        // 订单来自自建
        if (entity.order_info?.source_type != 11){
            // A null order_info also hides the button, because null != 11.
            showModifyStatus.value = false
            return
        }

        val createDate = strTimeToLong(entity.created_at)
        val d = System.currentTimeMillis() - createDate
        // 创建时间超过一周的不显示修改按钮
        if(d > 7 * 24 * 60 * 60 * 1000 || d < 0){
            showModifyStatus.value = false
            return
        }
        // Reached when examine_status is set and not 2 or 3, the source is 11, and the age is
        // within the week.
        showModifyStatus.value = true
    }

    fun toModify(){
        toModifyStatus.value = Event(true)
    }

    fun toShare(){
        toShareStatus.value = Event(true)
    }

    fun toSplit(){
        toSplitStatus.value = Event(true)
    }
}
