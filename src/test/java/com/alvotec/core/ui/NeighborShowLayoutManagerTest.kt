/*
 * Lays out two 100-pixel items with a 10-pixel interval and 50-pixel neighbour strips in a
 * 220-pixel RecyclerView, then checks where item 0 lands.
 */
package com.alvotec.core.ui

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NeighborShowLayoutManagerTest {

    @Test
    fun firstLayoutOfTwoItemsShowsTheFirstAfterTheNeighbour() {
        val rv = RecyclerView(RuntimeEnvironment.getApplication())
        rv.layoutManager = NeighborShowLayoutManager(10, 50)
        rv.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // Every item gets a fixed size of 100 by 40, so the width measured from position 0
            // fits all items.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(100, 40) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 2
        }
        // 220 is one item plus two strips of 60; an offset of 60 and an interval of 110 place item
        // 1 at -50 and item 0 at 60.
        rv.measure(View.MeasureSpec.makeMeasureSpec(220, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 220, 40)
        // neighbour shown (50) + interval (10) before the first item
        assertEquals(60, rv.findViewHolderForAdapterPosition(0)!!.itemView.left)
    }
}
