package com.selvabex.jjg_crm.view.order_manager.new_orderr

import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import com.selvabex.business.entity.raw.CourseEntity
import com.selvabex.business.widget.AddOrderMealView

/**
 * What the chosen-course callback works on: the course row's name view, its course, its view and the page's scope
 */
class CourseLookupCallback(
    val courseNameView: TextView,
    val entity: CourseEntity,
    val addMealView: AddOrderMealView,
    val lifecycleScope: LifecycleCoroutineScope
)
