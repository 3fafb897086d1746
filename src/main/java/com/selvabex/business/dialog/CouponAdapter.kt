/*
 * Fills each row of the order coupon list with the coupon's name, a type label and a price figure;
 * reduction coupons also get a threshold condition line. BaseQuickAdapter inflates the row layout
 * and calls convert once for each bound item.
 */
package com.selvabex.business.dialog

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvabex.business.R
import com.selvabex.business.entity.raw.CouponListEntity
import com.selvabex.business.toAmountStr
import com.alvotec.core.extension.toResString

class CouponAdapter(
    data: MutableList<CouponListEntity>?,
    private val clickCallback: ((item: CouponListEntity) -> Unit)? = null
) :
    BaseQuickAdapter<CouponListEntity, BaseViewHolder>(
        R.layout.d_order_coupon_content,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: CouponListEntity) {
        holder.apply {
            getView<TextView>(R.id.coupon_name).text = item.name

            // Only discount_type 1 takes the discount branch; every other value, including 0 or
            // unknown codes, is shown as a reduction coupon.
            when (item.discount_type == 1) {
                true -> {
                    getView<TextView>(R.id.coupon_type).text =
                        R.string.coupon_type_discount.toResString()
                    getView<TextView>(R.id.discounted_price).text =
                        R.string.amount_x.toResString(item.discount.toAmountStr())
                    // Rows are recycled, so each branch sets coupon_amount visibility itself;
                    // otherwise a discount row could keep a condition line left over from a
                    // reduction row.
                    getView<TextView>(R.id.coupon_amount).visibility = View.GONE
                }

                false -> {
                    getView<TextView>(R.id.coupon_type).text =
                        R.string.coupon_type_reduction.toResString()
                    getView<TextView>(R.id.discounted_price).text =
                        R.string.amount_x.toResString(item.discount_amount.toAmountStr())
                    // The threshold goes first and the reduction amount second, both formatted by
                    // toAmountStr, into the coupon_type_condition string.
                    getView<TextView>(R.id.coupon_amount).text = R.string.coupon_type_condition.toResString(item.greater_than_amount.toAmountStr(),item.discount_amount.toAmountStr())
                    getView<TextView>(R.id.coupon_amount).visibility = View.VISIBLE
                }
            }
        }

    }
}
