/*
 * Toggles whether an order course item includes the service part, rebuilds its price-type list and
 * asks the server for the lowest price of that combination. The list always starts with 1, adds 2
 * when live is checked and adds 3 when service is checked. On success the price becomes the hint
 * of the row's price input; otherwise the server message is toasted. The adapter row at pos is
 * refreshed at once, without waiting for the request.
 */
package com.selvabex.business.dialog

import android.view.View
import android.widget.EditText
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvabex.business.R
import com.selvabex.business.entity.raw.OrderManagerCourseEntity
import com.selvabex.business.entity.req.CourseLowestPriceReq
import com.selvabex.business.manager.ApiManager
import com.selvabex.business.toAmountStr
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.extension.toResString
import com.alvotec.core.toast.ToastHelper
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ModifyPriceAdapterServiceClickListener(private val adapter: ModifyPriceAdapter, private val item: OrderManagerCourseEntity, private val holder: BaseViewHolder, private val pos: AtomicReference<Int?>) : View.OnClickListener {
    override fun onClick(view: View?) {


        // The flag is flipped first so the branches below see the new state; e.g. live checked
        // with service now checked gives "1,2,3".
        item.isCheckService = !item.isCheckService
        if (item.isCheckLive && item.isCheckService) {
            item.modify_price_type = "1,2,3"
        } else if (!item.isCheckLive && item.isCheckService) {
            item.modify_price_type = "1,3"
        } else if (item.isCheckLive && !item.isCheckService) {
            item.modify_price_type = "1,2"
        } else if (!item.isCheckService && !item.isCheckLive) {
            item.modify_price_type = "1"
        }
        // Turns the comma string into integers for the request, e.g. "1,3" becomes [1, 3].
        var types = item.modify_price_type?.split(",")?.map {
            it.toInt()
        } as MutableList<Int>

        // The call runs on IO while this block runs on the main dispatcher in the adapter's
        // lifecycle scope, so the hint is set back on the UI thread.
        adapter.lifecycleScope.launch(Dispatchers.Main) {
            val netResult = getNetResultWithStatus(Dispatchers.IO) {

                ApiManager.studentInfoApi.courseLowestPrice(CourseLowestPriceReq(types, item.course_id))
            }
            var lowestPriceEntity = netResult.data
            // The hint changes only when the status is NORMAL and a body came back; any other case
            // toasts the message instead.
            if (netResult.netStatus == NetStatus.NORMAL && null != lowestPriceEntity) {
                holder.getView<EditText>(R.id.input_price).hint = toResString(R.string.low_price, lowestPriceEntity.low_price.toAmountStr())
            } else {
                ToastHelper.show(netResult.msg)
            }
        }

        // pos is read at click time; the !! throws if no position is stored.
        adapter.notifyItemChanged(pos.get()!!)
    }
}
