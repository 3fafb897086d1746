/*
 * A dialog for editing the prices of the courses in an order and submitting them. On creation it
 * sizes its window, sets every course's modify_price_type to "1,2,3", and passes the course list
 * to ModifyPriceAdapter. Confirm builds a ModifyOrderPriceReq from the same course objects and
 * sends it on the IO dispatcher. On success it posts true on the "order_modify_price" bus and
 * closes; on failure it shows the returned message.
 */
package com.selvabex.business.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selvabex.business.R
import com.selvabex.business.entity.raw.OrderListEntity
import com.selvabex.business.entity.req.ModifyOrderPriceReq
import com.selvabex.business.entity.req.PriceInfoEntity
import com.selvabex.business.manager.ApiManager
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.extension.toDp
import com.alvotec.core.toast.ToastHelper
import com.alvotec.core.ui.dialogs.autodismiss.autoDismiss
import com.alvotec.core.util.DisplayUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ModifyPriceDialog(private val activity: BaseActivity,
                        private val lifecycleOwner: LifecycleOwner,
                        val lifecycleScope:LifecycleCoroutineScope,
                        val entity :OrderListEntity
) : Dialog(activity) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.o_modify_amount)
        setCanceledOnTouchOutside(true)
        autoDismiss(this, activity)
        val window = window
        // Colour 0 is fully transparent, so only the layout's own background shows.
        window?.setBackgroundDrawable(ColorDrawable(0))
        val params = window?.attributes
        // The dialog is the screen width minus 48dp, leaving a margin at the sides.
        params?.width =
            DisplayUtil.getScreenWidth(activity) - 48.toDp()
        // Every course gets the same type string before the adapter sees it; confirm later parses
        // it back into numbers.
        entity.courses?.forEach {
            it.modify_price_type = "1,2,3"
        }


        var re = findViewById<RecyclerView>(R.id.recycle_view_modify_amount)
        re!!.layoutManager = LinearLayoutManager(activity)
        // Confirm reads price from entity.courses, so an edit reaches the request only if it lands
        // on these same course objects.
        var adapter = ModifyPriceAdapter(lifecycleScope, entity.courses)
        re.adapter = adapter



        findViewById<TextView>(R.id.cancel_button)!!.setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.confirm_button)!!.setOnClickListener {
            val modifyOrderPriceReq = ModifyOrderPriceReq()
            modifyOrderPriceReq.order_no = entity.order_no
            var pList = mutableListOf<PriceInfoEntity>()
            modifyOrderPriceReq.price_info = pList
            entity.courses?.forEach { it ->
                var priceInfo = PriceInfoEntity()
                priceInfo.course_no = it.course_no
                priceInfo.price = it.price
                priceInfo.modify_price_type = mutableListOf<Int>()
                // For example, "1,2,3" becomes [1, 2, 3]; a null type string leaves the list
                // empty.
                it.modify_price_type?.split(",")?.map { it.toInt() }?.forEach { type ->
                    priceInfo.modify_price_type!!.add(type)
                }
                pList.add(priceInfo)
            }
            // Main dispatcher keeps dismiss and toast on the UI thread, while the request itself
            // runs on IO.
            lifecycleScope.launch(Dispatchers.Main) {
                val netResult = getNetResultWithStatus(Dispatchers.IO) {
                    ApiManager.studentInfoApi.modifyOrderPrice(modifyOrderPriceReq)
                }
                if (netResult.netStatus == NetStatus.NORMAL) {
                    LiveEventBus.get<Boolean>("order_modify_price").post(true)
                    dismiss()
                } else {
                    ToastHelper.show(netResult.msg)
                }
            }
        }
    }
}
