/*
 * Binds each course row of a price-editing list. It shows the course name and price in an editable
 * field and writes valid typed prices back into the item. It also fetches the lowest allowed price
 * for the selected price-type codes and shows it as the field's hint. For type 1 items a choice
 * panel appears, whose live and service toggles set modify_price_type. The service toggle is
 * handled by ModifyPriceAdapterServiceClickListener, which gets the same item, holder and position
 * holder.
 */
package com.selvabex.business.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvabex.business.R
import com.selvabex.business.entity.raw.CourseLowestPriceEntity
import com.selvabex.business.entity.raw.OrderManagerCourseEntity
import com.selvabex.business.entity.req.CourseLowestPriceReq
import com.selvabex.business.manager.ApiManager
import com.selvabex.business.toAmountStr
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.extension.toResString
import com.alvotec.core.toast.ToastHelper
import com.alvotec.core.ui.SimpleTextWatcher
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ModifyPriceAdapter(val lifecycleScope: LifecycleCoroutineScope, data: MutableList<OrderManagerCourseEntity>?,private val clickCallback: ((OrderManagerCourseEntity) -> Unit)? = null) :
    BaseQuickAdapter<OrderManagerCourseEntity, BaseViewHolder>(R.layout.d_modify_amount_content, data) {

    override fun convert(holder: BaseViewHolder, item: OrderManagerCourseEntity) {
        holder.getView<TextView>(R.id.introduction_course).text = item.course_name.toString()
        val inputPrice = holder.getView<EditText>(R.id.input_price)
        (inputPrice.getTag(R.id.input_price) as? TextWatcher)?.let { inputPrice.removeTextChangedListener(it) }
        holder.getView<EditText>(R.id.input_price).text = Editable.Factory.getInstance().newEditable(item.price.toAmountStr())
        val strings = item.modify_price_type?.split(",")
        // The position is captured at bind time and used later by the click handlers to refresh
        // this row.
        val pos = AtomicReference<Int?>(holder.position)
        // A null modify_price_type falls back to "1,2,3", giving [1,2,3], and "1,3" gives [1,3]. A
        // non-numeric part makes toInt throw.
        val selectCourseType = (strings ?: mutableListOf("1,2,3")).joinToString(",").split(",").map { it.toInt() } as MutableList<Int>
        // The request runs on every bind and its result is handled on Main. On success the hint
        // shows the lowest price, and on failure the returned message is toasted.
        lifecycleScope.launch(Dispatchers.Main) {
            val netResultWithStatus = getNetResultWithStatus<CourseLowestPriceEntity>( Dispatchers.IO) {
                ApiManager.studentInfoApi.courseLowestPrice(
                    CourseLowestPriceReq(
                        selectCourseType,item.course_id

                    )
                )
            }
            val data = netResultWithStatus.data
            if (netResultWithStatus.netStatus == NetStatus.NORMAL && data != null) {
                holder.getView<EditText>(R.id.input_price).hint = toResString(R.string.low_price, data.low_price.toAmountStr())
            }else{
                ToastHelper.show(netResultWithStatus.msg)
            }
        }
        val priceWatcher = object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Empty or non-numeric text leaves item.price at its last valid value.
                if (s.toString().isNotEmpty()) {
                    s.toString().toBigDecimalOrNull()?.let { item.price = it }
                }
            }
        }
        inputPrice.setTag(R.id.input_price, priceWatcher)
        inputPrice.addTextChangedListener(priceWatcher)

        // Only items of type 1 offer the live and service choice.
        if (item.type != 1) {
            holder.getView<ConstraintLayout>(R.id.cl_choose).visibility = View.GONE
        } else {
            holder.getView<ConstraintLayout>(R.id.cl_choose).visibility = View.VISIBLE
        }
        holder.getView<ImageView>(R.id.live_course).setImageResource(if (item.isCheckLive) { R.mipmap.ic_select } else{ R.mipmap.ic_no_select})
        holder.getView<ImageView>(R.id.live_service_course).setImageResource(if (item.isCheckService) { R.mipmap.ic_select } else{ R.mipmap.ic_no_select})

        holder.getView<View>(R.id.view_live).setOnClickListener {
            item.isCheckLive = !item.isCheckLive
            // Code 1 is always sent, live adds 2 and service adds 3. For example, live on with
            // service off gives "1,2".
            if (item.isCheckLive && item.isCheckService) {
                item.modify_price_type = "1,2,3"
            }else if (!item.isCheckLive && item.isCheckService) {
                item.modify_price_type = "1,3"
            }else if (item.isCheckLive && !item.isCheckService) {
                item.modify_price_type = "1,2"
            }else if (!item.isCheckService && !item.isCheckLive) {
                item.modify_price_type = "1"
            }
            val split = item.modify_price_type?.split(",")?.map { it.toInt() } as MutableList<Int>
            // The lowest price is requested again with the new codes, so the hint matches the
            // current selection.
            lifecycleScope.launch(Dispatchers.Main) {
                val netResultWithStatus = getNetResultWithStatus<CourseLowestPriceEntity>( Dispatchers.IO) {
                    ApiManager.studentInfoApi.courseLowestPrice(
                        CourseLowestPriceReq(
                            split,item.course_id

                        )
                    )
                }
                val data = netResultWithStatus.data
                if (netResultWithStatus.netStatus == NetStatus.NORMAL && data != null) {
                    holder.getView<EditText>(R.id.input_price).hint = toResString(R.string.low_price, data.low_price.toAmountStr())
                }else{
                    ToastHelper.show(netResultWithStatus.msg)
                }
            }
            // Rebinding the row redraws both icons from the flags and reruns convert, which sends
            // another lowest-price request.
            notifyItemChanged(pos.get()!!)
        }
        holder.getView<View>(R.id.view_service).setOnClickListener(ModifyPriceAdapterServiceClickListener(this, item, holder, pos))
    }
}
