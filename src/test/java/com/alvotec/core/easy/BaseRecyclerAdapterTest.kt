/*
 * Exercises BaseRecyclerAdapter through TextCell, whose view is a TextView tagged with the cell's
 * type and whose bind writes its data as text and records the RecyclerView it was bound in. The
 * tests cover three areas. First, smartSet replaces cells from a start index and can filter
 * duplicates. Second, change notifications are batched between beginChange and endChange. Third, a
 * RecyclerView laid out by Robolectric must make each cell create and bind its own holder.
 */
package com.alvotec.core.easy

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A cell showing its data as text; two types so the adapter must pick the holder by type. */
internal class TextCell(data: Any?, private val type: Int = 1) : BaseRecyclerCell(data) {
    /**
     * Set during binding from mRecyclerView, so the last test can check that each cell saw the
     * RecyclerView it is shown in.
     */
    var boundIn: RecyclerView? = null
    /**
     * Exposes mAdapter so a test can check that smartSet attached each new cell to the adapter.
     */
    fun adapter() = mAdapter
    override fun getType(): Int = type
    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder =
        BaseRecyclerViewHolder(TextView(parent.context).apply { tag = type })
    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        (viewHolder.itemView as TextView).text = mData.toString()
        boundIn = mRecyclerView
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseRecyclerAdapterTest {

    private fun data(adapter: BaseRecyclerAdapter) = adapter.cells.map { it.mData }

    @Test
    fun smartSetReplacesTheCellsAfterTheHeaderAndCallsTheListener() {
        val adapter = BaseRecyclerAdapter()
        val header = TextCell("header", 2)
        adapter.add(header)
        adapter.addAll(listOf(TextCell("a"), TextCell("b"), TextCell("c")))
        var finished = 0

        // Start index 1 keeps the header at position 0 and replaces the three old rows with two
        // new ones, so the list shrinks from four cells to three.
        adapter.smartSet(1, listOf(TextCell("x"), TextCell("y")), object : BaseRecyclerAdapter.OnSmartSetFinishListener {
            override fun onSmartSetFinish() {
                finished++
            }
        })

        assertEquals(listOf("header", "x", "y"), data(adapter))
        assertSame(header, adapter.getItem(0))
        assertSame(adapter, (adapter.getItem(2) as TextCell).adapter())
        // Position 3 is past the end after the shrink, and getItem is expected to give null there
        // rather than throw.
        assertEquals(null, adapter.getItem(3))
        assertEquals(1, finished)
    }

    @Test
    fun smartSetFiltersDuplicatesOnlyWhenAsked() {
        val adapter = BaseRecyclerAdapter()
        val cells = listOf(TextCell("a"), TextCell("b"), TextCell("a"), TextCell("B"))

        // Without the flag, equal data is kept, so both "a" cells survive.
        adapter.smartSet(0, cells, null)
        assertEquals(listOf("a", "b", "a", "B"), data(adapter))

        adapter.setNeedFilterDuplicate(true)
        // With the flag, the second "a" is dropped but "B" stays, because the default equality is
        // case sensitive.
        adapter.smartSet(0, cells, null)
        assertEquals(listOf("a", "b", "B"), data(adapter))

        adapter.setDataComparator(object : BaseRecyclerAdapter.DataComparator {
            override fun isSameData(data: Any, other: Any) = (data as String).equals(other as String, true)
        })
        // This comparator ignores case, so "B" now counts as a duplicate of "b" and only two cells
        // remain.
        adapter.smartSet(0, cells, null)
        assertEquals(listOf("a", "b"), data(adapter))
    }

    @Test
    fun changesInsideBeginEndChangeAreNotifiedOnceAtTheEnd() {
        val adapter = BaseRecyclerAdapter()
        val events = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { events += "all" }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { events += "ins $positionStart+$itemCount" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { events += "rem $positionStart+$itemCount" }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) { events += "chg $positionStart+$itemCount" }
        })

        adapter.beginChange()
        adapter.addAll(listOf(TextCell("a"), TextCell("b")))
        adapter.remove(0, 0)
        // Inside the begin/end pair, the add and the remove send no per-item events;
        // endChange(true) sends a single full onChanged instead.
        adapter.endChange(true)
        assertEquals(listOf("all"), events)

        events.clear()
        // The expected events imply that one cell was left before this call: the overlapping
        // position 0 is reported as changed and the two extra cells as inserted from position 1.
        adapter.smartSet(0, listOf(TextCell("x"), TextCell("y"), TextCell("z")), null)
        assertEquals(listOf("chg 0+1", "ins 1+2"), events)
    }

    @Test
    fun recyclerViewShowsEachCellThroughItsOwnViewHolder() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = BaseRecyclerAdapter()
        adapter.addAll(listOf(TextCell("head", 2), TextCell("row 1"), TextCell("row 2")))
        val recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            // Exact 480x800 measure and layout make the LinearLayoutManager create and bind views
            // without a window; the three short TextViews all fit, so all three become children.
            measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            layout(0, 0, 480, 800)
        }

        assertEquals(3, recyclerView.childCount)
        val shown = (0 until 3).map { (recyclerView.getChildAt(it) as TextView).let { v -> "${v.tag}:${v.text}" } }
        assertEquals(listOf("2:head", "1:row 1", "1:row 2"), shown)
        // Every cell must hold the holder it was bound through and must have seen this
        // RecyclerView.
        assertTrue(adapter.cells.all { it.mViewHolder != null && (it as TextCell).boundIn === recyclerView })
    }
}
