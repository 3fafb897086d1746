/*
 * Shows a dialog for paying an order either in full or in two stages, with the split entered as
 * percentages and a payment time picked from a picker. The two percentage fields stay
 * complementary: editing one recomputes both stage amounts from entity.price and writes 100 minus
 * its value into the other field. That write fires the other field's listener, which sees the pair
 * already sums to 100 and returns. The payment mode and chosen time live in AtomicReferences
 * created in onCreate and handed to the confirm listener. Helper methods format amounts cut to two
 * decimals and compare or convert "yyyy-MM-dd HH:mm:ss" strings.
 */
package com.selvabex.business.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import com.selvabex.business.R
import com.selvabex.business.entity.raw.OrderListEntity
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.extension.toDp
import com.alvotec.core.extension.toDrawable
import com.alvotec.core.extension.toResString
import com.alvotec.core.ui.SimpleTextWatcher
import com.alvotec.core.ui.dialogs.autodismiss.autoDismiss
import com.alvotec.core.util.DisplayUtil
import com.alvotec.core.util.yearMDHM
import com.alvotec.core.util.yearMDHMS
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

class OrderModDialog(
    internal val activity: BaseActivity,
    private val lifecycleOwner: LifecycleOwner,
    internal val lifecycleScope: LifecycleCoroutineScope,
    internal val entity: OrderListEntity)
    : Dialog(activity) {
    @SuppressLint("RtlHardcoded")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.o_modify_pay_way)
        setCanceledOnTouchOutside(true)
        autoDismiss(activity)
        // Starts in full-payment mode to match the comment's value 1; the two option clicks
        // overwrite it with 1 or 2.
        val way = AtomicReference<Int?>(1)  // 1 全款支付 2 分段付款
        val payTime = AtomicReference<String?>(null)
        window?.run {
            // A transparent window background leaves only the layout's own shapes visible.
            setBackgroundDrawable(ColorDrawable(0))
            attributes?.let {
                // The dialog is as wide as the screen minus 48dp of total margin.
                it.width = DisplayUtil.getScreenWidth(activity) - 48.toDp()
            }
        }
        // 首付款
        findViewById<EditText>(R.id.pay_proportion).run {
            // Both fields start at "0", so they do not sum to 100 until the first edit brings them
            // into step.
            setText(Editable.Factory.getInstance().newEditable("0"))
        }

        // 尾款
        findViewById<EditText>(R.id.pay_proportion_two).run {
            setText(Editable.Factory.getInstance().newEditable("0"))
        }

        // 首付款
        findViewById<EditText>(R.id.pay_proportion).addTextChangedListener(object :
            SimpleTextWatcher() {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                // Stops the two listeners from updating each other forever: with 30 and 70
                // entered, 100 - 70 = "30" equals s, so nothing more is written. If the other
                // field is not an integer, the right side is null and the update goes ahead.
                if (s.toString() == findViewById<EditText>(R.id.pay_proportion_two).text.toString()
                        .toIntOrNull()?.let { (100 - it).toString() }) {
                    return
                }

                // A cleared field leaves the amounts and the other field unchanged.
                if(!s.isNullOrEmpty()) {
                    // With price 199.99 and 30%, stage one is 59.997 and the balance is 139.993;
                    // after flooring they show as 59.99 and 139.99, which can total a cent under
                    // the price.
                    val pricePhaseOne = entity.price!!.toDouble() * (s.toString().toDouble() / 100)
                    val priceEndPrice = entity.price!!.toDouble() * ((100 - s.toString().toDouble()) / 100)

                    findViewById<TextView>(R.id.phase_one_amount).text =
                        R.string.amount_x.toResString(getNoMoreThanTwoDigits(pricePhaseOne))

                    findViewById<TextView>(R.id.phase_two_amount).text =
                        R.string.amount_x.toResString(getNoMoreThanTwoDigits(priceEndPrice))

                    // Writing here triggers the other field's listener, and its guard makes it
                    // return at once.
                    findViewById<EditText>(R.id.pay_proportion_two).run {
                        setText(
                            Editable.Factory.getInstance()
                                .newEditable((100 - s.toString().toInt()).toString())
                        )
                    }
                }
            }
        })

        findViewById<EditText>(R.id.pay_proportion_two).addTextChangedListener(object :
            SimpleTextWatcher() {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                // Same loop guard as the first field, with the roles reversed.
                if (s.toString() == findViewById<EditText>(R.id.pay_proportion).text.toString()
                        .toIntOrNull()?.let { (100 - it).toString() }) {
                    return
                }
                if(!s.isNullOrEmpty()) {
                    // Here s is the balance share, so stage one gets the remaining 100 - s
                    // percent.
                    val priceEndPrice = entity.price!!.toDouble() * (s.toString().toDouble() / 100)
                    val pricePhaseOne = entity.price!!.toDouble() * ((100 - s.toString().toDouble()) / 100)

                    findViewById<TextView>(R.id.phase_two_amount).text =
                        R.string.amount_x.toResString(getNoMoreThanTwoDigits(priceEndPrice))

                    findViewById<TextView>(R.id.phase_one_amount).text =
                        R.string.amount_x.toResString(getNoMoreThanTwoDigits(pricePhaseOne))

                    findViewById<EditText>(R.id.pay_proportion).run {
                        setText(
                            Editable.Factory.getInstance()
                                .newEditable((100 - s.toString().toInt()).toString())
                        )
                    }
                }
            }
        })

        // Full payment hides the staging block and shows the pay_way block.
        findViewById<View>(R.id.view_full).setOnClickListener {
            findViewById<ConstraintLayout>(R.id.stage_moudle).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.pay_way).visibility = View.VISIBLE

            findViewById<ImageView>(R.id.full_amount).background = R.mipmap.ic_select.toDrawable
            findViewById<ImageView>(R.id.staging_amount).background = R.mipmap.ic_no_select.toDrawable
            way.set(1)
        }

        // Staging shows the stage block and hides pay_way, the reverse of the full-payment click.
        findViewById<View>(R.id.view_staging_amount).setOnClickListener {
            findViewById<ConstraintLayout>(R.id.stage_moudle).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.pay_way).visibility = View.GONE

            findViewById<ImageView>(R.id.full_amount).background = R.mipmap.ic_no_select.toDrawable
            findViewById<ImageView>(R.id.staging_amount).background = R.mipmap.ic_select.toDrawable
            way.set(2)
        }

        findViewById<ConstraintLayout>(R.id.pay_data_c).setOnClickListener {
            showPickerHourView(activity) {
                // The label shows the value from yearMDHM, while payTime keeps the value from
                // yearMDHMS for the confirm step.
                findViewById<TextView>(R.id.pay_data).text = yearMDHM(it?.time)
                payTime.set(yearMDHMS(it?.time))
            }
        }

        findViewById<TextView>(R.id.cancel_button).setOnClickListener {
            dismiss()
        }

        // The listener gets the references themselves, so it reads the mode and time as they are
        // when confirm is tapped.
        findViewById<TextView>(R.id.confirm_button).setOnClickListener(
            OrderModDialogConfirmClickListener(this, way, payTime)
        )

    }

    // 两位小数截取
    fun getNoMoreThanTwoDigits(number: Double): String {
        // "0.##" drops trailing zeros, so 12.50 shows as "12.5" and 12.0 as "12".
        val df = DecimalFormat("0.##")
        // FLOOR rounds toward negative infinity, so 2.999 becomes "2.99".
        df.roundingMode = RoundingMode.FLOOR //四舍五入改为向下取整
        return df.format(number)
    }

    /**
     * @return 1 结束时间早于开始时间，2 两者相等，3 结束时间晚于开始时间，0 解析失败
     */
    @SuppressLint("SimpleDateFormat")
    fun getTimeCompareSize(
        startTime: String?,
        endTime: String?
    ): Int {
        // Stays 0 when either string cannot be parsed.
        var i = 0
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            val date1 = df.parse(startTime)
            val date2 = df.parse(endTime)
            // Compares epoch milliseconds: an end one second before the start gives 1, an equal
            // end gives 2, and a later end gives 3.
            if (date2.time < date1.time) {
                i = 1
            } else if (date2.time == date1.time) {
                i = 2
            } else {
                i = 3
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return i
    }

    fun data(time: String): String? {
        val result: String
        // Parses in the device's default time zone; the fixed locale only affects how text is
        // read.
        val sdr = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

        try {
            val date = sdr.parse(time)
            val l = date.time
            val ts = l.toString()
            // Keeps the first ten digits of the millisecond count, so 1700000000000 becomes
            // "1700000000", the whole seconds for any 13-digit value.
            result = ts.substring(0, 10)
            return result
        } catch (e: Exception) {
            // On any failure, including a pattern mismatch, the method falls through and returns
            // null.
            e.printStackTrace()
        }

        return null
    }

}
