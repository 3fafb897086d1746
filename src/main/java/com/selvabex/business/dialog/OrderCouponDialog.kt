/*
 * Shows an order's coupons in a scrolling list inside a dialog that closes on an outside touch, on
 * the close icon, or through autoDismiss bound to the given lifecycle owner. The list items come
 * straight from the order entity's coupon field through CouponAdapter.
 */
package com.selvabex.business.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.business.R
import com.selvabex.business.entity.raw.OrderListEntity
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.extension.toDp
import com.alvotec.core.ui.dialogs.autodismiss.autoDismiss
import com.alvotec.core.util.DisplayUtil

class OrderCouponDialog(
    private val activity: BaseActivity,
    private val lifecycleOwner: LifecycleOwner,
    private val entity: OrderListEntity
) : Dialog(
    activity
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.d_order_coupon)
        setCanceledOnTouchOutside(true)
        autoDismiss(lifecycleOwner)
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.attributes?.let { params ->
                params.width = DisplayUtil.getScreenWidth(activity) - 0.toDp()
                params.y = DisplayUtil.getScreenHeight(activity)
            }
        }
        // A vertical LinearLayoutManager lays out one row per coupon held in the entity.
        val rv = findViewById<RecyclerView>(R.id.recyclerview_coupon)
        rv.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = CouponAdapter(entity.coupon)
        }

        findViewById<ImageView>(R.id.coupon_close).setOnClickListener {
            dismiss()
        }
    }


}
