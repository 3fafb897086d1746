/*
 * Adds or removes AddNewCourseCell rows in an LmAdapter, then has the adapter redraw its whole
 * list.
 */
package com.selvabex.jjg_crm.view.order_manager.new_orderr

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.jjg_crm.view.order_manager.order_content.AddNewCourseCell
import com.alvotec.core.easy.LmAdapter

fun OrderNewAddCourse(
    targetCell: AddNewCourseCell,
    adapter: LmAdapter,
    lifecycleScope: LifecycleCoroutineScope,
    clickListener: View.OnClickListener,
    recyclerView: RecyclerView
) {

    // If targetCell is at index 2, the new cell goes in at 3, right after it; if it is absent,
    // indexOf gives -1, so it goes in first.
    val pos = adapter.cells.indexOf(targetCell) + 1
    adapter.add(pos, AddNewCourseCell(clickListener))

    adapter.endChange(false)
    adapter.notifyDataSetChanged()
}


fun OrderDeleteCourse(
    targetCell: AddNewCourseCell,
    adapter: LmAdapter,
    lifecycleScope: LifecycleCoroutineScope,
    clickListener: View.OnClickListener,
    recyclerView: RecyclerView
) {


    adapter.beginChange()
    // Edits the cells list directly, between beginChange and endChange.
    adapter.cells.remove(targetCell)
    adapter.endChange(false)
    adapter.notifyDataSetChanged()

}
