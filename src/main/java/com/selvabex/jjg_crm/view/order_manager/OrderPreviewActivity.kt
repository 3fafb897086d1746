/*
 * Shows a read-only summary of an order request: its courses in a list, the course count, the
 * summed course prices and the phone number. initPage sets up the toolbar and then calls initData,
 * which derives every displayed value from mPreviewOrderEntity and the logged-in user's avatar.
 */
package com.selvabex.jjg_crm.view.order_manager

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvabex.business.bindUrlInCircle
import com.selvabex.business.entity.req.OrderAddNewReq
import com.selvabex.business.manager.LoginManager
import com.selvabex.jjg_crm.R
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.extension.toolbarSetting
import com.alvotec.core.extension.toResString
import kotlinx.android.synthetic.main.o_preview.*

class OrderPreviewActivity : BaseActivity(), View.OnClickListener {

    // When this or its courses is null, the ?.size.toString() calls below produce the text "null"
    // instead of a number.
    var mPreviewOrderEntity: OrderAddNewReq? = null
    var list: MutableList<Double>? = null;


    override fun initViewConfig() {
        mViewConfig.run {
            layoutId = R.layout.o_preview
            needImmersion = true
            pageName = toResString(R.string.order_preview)
            useDarkStatusTextColor = true
        }
    }
    override fun initPage(savedInstanceState: Bundle?) {
        super.initPage(savedInstanceState)
        toolbarSetting(toolbarColor = R.color.white)
        initData()
    }

    private fun initData() {
        base_list_recycle_view.run {
            layoutManager = LinearLayoutManager(this@OrderPreviewActivity)
            // The callback passed here is empty. Row taps are handled inside the adapter itself.
            adapter = PreviewOrderAdapter(this@OrderPreviewActivity, mPreviewOrderEntity?.courses) {

            }
        }
        total_price.text =
            toResString(
                R.string.course_total_price,
                mPreviewOrderEntity?.courses?.size.toString()
            )
        // Rebuilt on each call. Courses whose price is null are skipped, so prices "100" and
        // "50.5" plus one null price give the list [100.0, 50.5].
        list = mutableListOf();
        mPreviewOrderEntity?.courses?.run {
            for (course in this) {
                val price = course.price?.toDouble()
                price?.run {
                    list?.add(price)
                }
            }
        }
        // One sum feeds three fields. An empty list sums to 0.0, so those fields show "0.0", as in
        // [100.0, 50.5] giving "150.5".
        course_total_price.text = list?.sum().toString();
        total_payable_amount.text = list?.sum().toString();

        tv_total_course_count.text = toResString(
            R.string.course_total_count,
            mPreviewOrderEntity?.courses?.size.toString()
        )
        tv_total_price.text = toResString(R.string.amount_x, list?.sum().toString())

        // The avatar comes from the logged-in account, not from the order being previewed.
        head_portrait.bindUrlInCircle(LoginManager.info?.head_img)
        tv_phone.text = mPreviewOrderEntity?.phone
    }

    override fun onClick(v: View?) {
    }

    override fun getModuleName(): String {
        return "APP"
    }


}
