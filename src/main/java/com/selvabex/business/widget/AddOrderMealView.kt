/*
 * A form row for one order meal. It inflates a layout with three selector fields, a course price,
 * a horizontal list of purchase content options, a deal price input and delete/add buttons. Every
 * user action goes to a single AddCallback together with one of the TYPE_* codes. Clicks on
 * content options change buyContentType and the option's chosen flag before that row is redrawn.
 * hideAll turns off click handling until hideDelete or showDelete turns it back on. Both prices
 * are read by parsing text into BigDecimal.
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
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.business.R
import java.math.BigDecimal

class AddOrderMealView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), View.OnClickListener {

    // both call forms are used: the property and the Java-style accessors (JVM names kept apart)
    @get:JvmName("mealIndexValue") @set:JvmName("mealIndexValue")
    var mealIndex = -1
    /**
     * Holds the type codes of the chosen content options and starts empty. onClick keeps it
     * matched to each item's isChoose, and setBuyContentStatus(true) refills it.
     */
    @get:JvmName("buyContentTypeValue") @set:JvmName("buyContentTypeValue")
    var buyContentType = mutableSetOf<Int>()

    fun getMealIndex(): Int = mealIndex

    fun setMealIndex(index: Int) {
        mealIndex = index
    }

    /**
     * Returns the live set itself, so changes a caller makes to it change this view's selection
     * state.
     */
    fun getBuyContentType(): MutableSet<Int> = buyContentType

    private var callback: AddCallback? = null

    fun setAddCallback(callback: AddCallback) {
        this.callback = callback
    }

    /**
     * Reads and writes the same private field as setAddCallback, so whichever one is called last
     * decides which listener is used.
     */
    var addCallback: AddCallback?
        @JvmName("addCallbackValue") get() = callback
        @JvmName("addCallbackValue") set(value) {
            callback = value
        }

    /**
     * Parses the input again on every read, so it returns null while the text is empty or not a
     * number.
     */
    val dealPrice: BigDecimal?
        @JvmName("dealPriceValue") get() = getDealPrice()

    /**
     * Setting true shows the content section and selects every option. Setting false only hides
     * the section and leaves buyContentType as it is.
     */
    @get:JvmName("buyContentStatusValue") @set:JvmName("buyContentStatusValue")
    var buyContentStatus = false
        set(value) {
            field = value
            setBuyContentStatus(value)
        }

    val tvLabel: TextView
    val tvSelectCourseIp: TextView
    val tvSelectGrade: TextView
    val tvSelectCourse: TextView
    val tvCourseAmount: TextView
    val tvBuyCotent: TextView
    val rvBuyContent: RecyclerView
    private val adapter by lazy { BuyContentOAdapter(this) }
    val etDealPrice: EditText
    val tvDelete: TextView
    val tvAdd: TextView
    /**
     * Guards onClick: while this is false, every click on the row is ignored.
     */
    private var canClick = false

    fun hideDelete() {
        canClick = true
        tvLabel.isVisible = false
        tvDelete.isVisible = false
        tvAdd.isVisible = true
    }

    fun showDelete() {
        canClick = true
        tvLabel.isVisible = false
        tvDelete.isVisible = true
        tvAdd.isVisible = true
    }


    /**
     * Puts the row in read-only mode: actions are hidden, clicks are disabled, and the label is
     * shown only when asked.
     */
    fun hideAll(showLabel: Boolean = false) {
        canClick = false
        tvLabel.isVisible = showLabel
        tvDelete.isVisible = false
        tvAdd.isVisible = false
    }

    init {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.v_add_meal, this)

        tvLabel = inflate.findViewById(R.id.tv_label)

        tvSelectCourseIp = inflate.findViewById(R.id.et_select_course_ip)
        tvSelectCourseIp.setOnClickListener(this)

        tvSelectGrade = inflate.findViewById(R.id.et_select_grade)
        tvSelectGrade.setOnClickListener(this)

        tvSelectCourse = inflate.findViewById(R.id.et_select_course)
        tvSelectCourse.setOnClickListener(this)

        tvCourseAmount = inflate.findViewById(R.id.tv_course_price)

        tvBuyCotent = inflate.findViewById(R.id.purchase_content)

        rvBuyContent = inflate.findViewById(R.id.buy_content)
        rvBuyContent.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvBuyContent.adapter = adapter

        etDealPrice = inflate.findViewById(R.id.et_phone_input)
        etDealPrice.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs after every edit, including text set from code, and passes the EditText as the
            // clicked view.
            override fun afterTextChanged(s: Editable?) {
                callback?.invoke(this@AddOrderMealView, etDealPrice, TYPE_TEXT_CHANGE)
            }

        })

        tvDelete = inflate.findViewById(R.id.tv_delete)
        tvDelete.setOnClickListener(this)

        tvAdd = inflate.findViewById(R.id.tv_add)
        tvAdd.setOnClickListener(this)

        // The show_delete XML attribute defaults to false and decides the starting delete
        // visibility; the TypedArray must be recycled afterwards.
        val obtainStyledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.AddMealView)
        val addDelete =
            obtainStyledAttributes.getBoolean(R.styleable.AddMealView_show_delete, false)
        if (addDelete) {
            showDelete()
        } else {
            hideDelete()
        }
        obtainStyledAttributes.recycle()
        canClick = true
    }

    override fun onClick(v: View?) {
        if (!canClick) {
            return
        }
        // 优先处理是否点击了子条目
        (v?.tag as? BuyContentOItem)?.let { item ->
            // 1. 点击选择的
            // 2. 点击未选择的
            if (item.isChoose) {
                // Example: clicking a chosen item of type 2 takes 2 out of the set, and clicking
                // it again puts 2 back.
                buyContentType.remove(item.type)
            } else {
                buyContentType.add(item.type)
            }

            // The callback sees the set already updated but item.isChoose still holding its old
            // value, because the flag flips after this call.
            callback?.invoke(this, v, TYPE_CONTENT)
            item.isChoose = !item.isChoose
            // Only redraws the row if the item is still in the adapter's list; otherwise indexOf
            // gives -1 and nothing is refreshed.
            val indexOf = adapter.items.indexOf(item)
            if (indexOf != -1) {
                adapter.notifyItemChanged(indexOf)
            }
            return
        }

        // A view without a content tag is matched by id; ids other than these five do nothing.
        when (v?.id) {
            tvSelectCourseIp.id -> {
                callback?.invoke(this, v, TYPE_IP)
            }
            tvSelectGrade.id -> {
                callback?.invoke(this, v, TYPE_GRADE)
            }
            tvSelectCourse.id -> {
                callback?.invoke(this, v, TYPE_COURSE)
            }
            tvDelete.id -> {
                callback?.invoke(this, v, TYPE_DELETE)
            }
            tvAdd.id -> {
                callback?.invoke(this, v, TYPE_ADD)
            }
        }
    }

    fun selectType(buyContentType: List<String>?) {
        adapter.selectType(buyContentType)
    }

    /**
     * Gives only the first chosen type in list order, or null when no option is chosen.
     */
    fun getBuyContent() : Int? {
        for (item in adapter.items) {
            if (item.isChoose) {
                return item.type
            }
        }
        return null
    }

    /**
     * Any parse failure is swallowed: "" or "abc" gives null, while "12.50" gives 12.50.
     */
    fun getDealPrice() : BigDecimal? {
        var decimal : BigDecimal? = null
        try {
            decimal = BigDecimal(etDealPrice.text.toString())
        } catch (e: Exception) {
        }
        return decimal
    }

    /**
     * Calling this directly changes the section but leaves the buyContentStatus field unchanged.
     */
    fun setBuyContentStatus(add: Boolean) {
        if (add) {
            tvBuyCotent.isVisible = true
            rvBuyContent.isVisible = true
            buyContentType.clear()
            for (item in adapter.items) {
                buyContentType.add(item.type)
            }
            adapter.chooseAll()
        } else {
            tvBuyCotent.isVisible = false
            rvBuyContent.isVisible = false
        }
    }

    /**
     * Parses the displayed price text, so any extra character around the number makes it return
     * null.
     */
    fun getCoursePrice() : BigDecimal? {
        var decimal : BigDecimal? = null
        try {
            decimal = BigDecimal(tvCourseAmount.text.toString())
        } catch (e: Exception) {
        }
        return decimal
    }

    interface AddCallback {
        /**
         * type is one of the TYPE_* codes in the companion object, and clickView is the view that
         * caused the event.
         */
        fun invoke(addMealView: AddOrderMealView, clickView: View, type: Int)
    }

    /**
     * Seven separate codes, 1 to 7, tell the callback which action took place.
     */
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
