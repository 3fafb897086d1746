/*
 * Fetches the performance detail on Dispatchers.IO and, on a NORMAL status, publishes its child
 * achievements to the VM; a failure shows the server message.
 */
package com.selvabex.jjg_crm.view.performance

import com.selvabex.business.entity.raw.ChildAchievementEntity
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.toast.show
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * 获取子业绩
 */
internal class SplitOrderFragmentLoadDetailClosure(val fragment: SplitOrderFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val netResult = getNetResultWithStatus(Dispatchers.IO, block = SplitOrderFragmentPerformanceDetailRequestClosure(this))

        if(netResult.netStatus == NetStatus.NORMAL){
            // A null or empty list leaves achievementEntities as it was; otherwise a fresh
            // ArrayList copy is posted.
            netResult.data?.child_achievement?.takeUnless { it.isNullOrEmpty() }?.let {
                fragment.mSplitOrderVM.achievementEntities.value = ArrayList<ChildAchievementEntity>().apply { addAll(it) }
            }

        }else{
            netResult.msg.show()
        }
    }
}
