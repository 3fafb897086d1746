/*
 * Compound form row for one meal entry. It inflates its layout, wires clicks on the course-IP,
 * grade, course, delete and add controls, and reports every click and every price edit to a single
 * Callback with a TYPE_* code. Purchase-content chips in a horizontal RecyclerView toggle their
 * BuyContentItem's isChoose flag and add or remove its type in buyContentType, which
 * setBuyContentStatus can reset. Clicks are ignored until construction finishes and after hideAll,
 * and showDelete or hideDelete turn them back on. The price getters parse text fields into
 * BigDecimal and return null when parsing fails.
 */
package com.selvabex.business.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selvabex.business.R

import java.math.BigDecimal

class AddMealView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs), View.OnClickListener {
    private var callback: Callback? = null
    private val adapter by lazy { BuyContentAdapter(this) }
    var mealIndex = -1
    /**
     * Gate read by onClick; it stays false until the end of init.
     */
    private var canClick = false

    /**
     * Insertion-ordered set of chosen content types, kept in step with chip clicks.
     */
    var buyContentType: MutableSet<Int> = linkedSetOf()
    val tvLabel: TextView
    val tvSelectCourseIp: TextView
    val tvSelectGrade: TextView
    val tvSelectCourse: TextView
    val tvCourseAmount: TextView
    val tvBuyCotent: TextView
    val rvBuyContent: RecyclerView
    val etDealPrice: EditText
    val tvDelete: TextView
    val tvAdd: TextView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.v_add_meal, this)
        tvLabel = view.findViewById(R.id.tv_label)
        tvSelectCourseIp = view.findViewById(R.id.et_select_course_ip)
        tvSelectCourseIp.setOnClickListener(this)
        tvSelectGrade = view.findViewById(R.id.et_select_grade)
        tvSelectGrade.setOnClickListener(this)
        tvSelectCourse = view.findViewById(R.id.et_select_course)
        tvSelectCourse.setOnClickListener(this)
        tvCourseAmount = view.findViewById(R.id.tv_course_price)
        tvBuyCotent = view.findViewById(R.id.purchase_content)
        rvBuyContent = view.findViewById(R.id.buy_content)
        rvBuyContent.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rvBuyContent.adapter = adapter
        etDealPrice = view.findViewById(R.id.et_phone_input)
        etDealPrice.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Fires after every edit, passing the price field as the clicked view.
                callback?.invoke(this@AddMealView, etDealPrice, TYPE_TEXT_CHANGE)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        tvDelete = view.findViewById(R.id.tv_delete)
        tvDelete.setOnClickListener(this)
        tvAdd = view.findViewById(R.id.tv_add)
        tvAdd.setOnClickListener(this)
        // The show_delete XML attribute picks the initial button state, defaulting to hideDelete;
        // the typed array is recycled right after.
        val array = context.obtainStyledAttributes(attrs, R.styleable.AddMealView)
        if (array.getBoolean(R.styleable.AddMealView_show_delete, false)) {
            showDelete()
        } else {
            hideDelete()
        }
        array.recycle()
        canClick = true
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun hideDelete() {
        canClick = true
        tvLabel.visibility = View.VISIBLE
        tvDelete.visibility = View.GONE
        tvAdd.visibility = View.VISIBLE
    }

    fun showDelete() {
        canClick = true
        tvLabel.visibility = View.GONE
        tvDelete.visibility = View.VISIBLE
        tvAdd.visibility = View.VISIBLE
    }

    /**
     * Hides both buttons and disables clicks; the label shows only when showLabel is true.
     */
    fun hideAll(showLabel: Boolean = false) {
        canClick = false
        tvLabel.visibility = if (showLabel) View.VISIBLE else View.GONE
        tvDelete.visibility = View.GONE
        tvAdd.visibility = View.GONE
    }


    override fun onClick(v: View?) {
        if (!canClick) return
        // Views tagged with a BuyContentItem are handled as content chips before any id checks.
        if (v != null && v.tag != null && v.tag is BuyContentItem) {
            val item = v.tag as BuyContentItem
            if (item.isChoose) {
                buyContentType.remove(item.type)
            } else {
                buyContentType.add(item.type)
            }
            // The callback runs after buyContentType changes but before isChoose flips, so a
            // listener reading item.isChoose sees the old value.
            callback?.invoke(this, v, TYPE_CONTENT)
            item.isChoose = !item.isChoose
            // Only a found item is redrawn; indexOf returns -1 for an item no longer in the
            // adapter.
            val indexOf = adapter.items.indexOf(item)
            if (indexOf != -1) {
                adapter.notifyItemChanged(indexOf)
            }
            return
        }
        if (v != null) {
            when (v.id) {
                tvSelectCourseIp.id -> callback?.invoke(this, v, TYPE_IP)
                tvSelectGrade.id -> callback?.invoke(this, v, TYPE_GRADE)
                tvSelectCourse.id -> callback?.invoke(this, v, TYPE_COURSE)
                tvDelete.id -> callback?.invoke(this, v, TYPE_DELETE)
                tvAdd.id -> callback?.invoke(this, v, TYPE_ADD)
            }
        }
    }

    fun selectType(types: List<String>?) {
        adapter.selectType(types)
    }

    /**
     * Returns the type of the first chosen item in adapter order, or null when nothing is chosen.
     */
    fun getBuyContent(): Int? {
        return adapter.items.firstOrNull {
            it.isChoose
        }?.type
    }

    /**
     * BigDecimal rejects empty or non-numeric text, so "12.50" gives 12.50 while "" or "abc" gives
     * null.
     */
    fun getDealPrice(): BigDecimal? {
        return try {
            val bigDecimal = BigDecimal(etDealPrice.text.toString())
            bigDecimal
        } catch (e: Exception) {
            null
        }
    }

    fun getCoursePrice(): BigDecimal? {
        return try {
            val bigDecimal = BigDecimal(tvCourseAmount.text.toString())
            bigDecimal
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The set is always cleared first. Showing refills it with every adapter item type and marks
     * all items chosen; hiding leaves it empty.
     */
    fun setBuyContentStatus(show: Boolean) {
        buyContentType.clear()
        if (show) {
            tvBuyCotent.visibility = View.VISIBLE
            rvBuyContent.visibility = View.VISIBLE
            for (item in adapter.items) {
                buyContentType.add(item.type)
            }
            adapter.chooseAll()
        } else {
            tvBuyCotent.visibility = View.GONE
            rvBuyContent.visibility = View.GONE
        }
    }

    // Notified on clicks and price edits; type is one of the TYPE_* constants.
    interface Callback {
        fun invoke(addMealView: AddMealView, clickView: View, type: Int)
    }

    companion object {
        const val TYPE_IP = 1
        const val TYPE_GRADE = 2
        const val TYPE_COURSE = 3
        const val TYPE_CONTENT = 4
        const val TYPE_DELETE = 5
        const val TYPE_ADD = 6
        const val TYPE_TEXT_CHANGE = 7
    }
}
