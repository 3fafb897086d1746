/*
 * Checks LmAdapter's status cells (loading, empty, error and no more) on an adapter with a header
 * and two rows. The index passed to showLoading, showEmpty and showError is where the status cell
 * goes. Cells before that index stay and the rows after it give way, so each status replaces the
 * previous one. states() lists the four flags in a fixed order, so each step is a single
 * assertion.
 */
package com.alvotec.core.easy

import android.app.Application
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LmAdapterTest {

    private fun LmAdapter.states() =
        listOf(isLoadingShowing(), isEmpty(), isError(), isNoMoreShowing())

    private fun withHeaderAndRows(): LmAdapter = LmAdapter().apply {
        add(TextCell("header", 2))
        addAll(listOf(TextCell("a"), TextCell("b")))
    }

    @Test
    fun loadingEmptyAndErrorKeepTheHeaderAndReplaceEachOther() {
        val adapter = withHeaderAndRows()

        adapter.showLoading(1)
        assertEquals(listOf(true, false, false, false), adapter.states())
        // Header plus the loading cell: the two rows from index 1 were dropped.
        assertEquals(2, adapter.itemCount)
        assertEquals("header", adapter.getItem(0)?.mData)

        adapter.showEmpty(1)
        assertEquals(listOf(false, true, false, false), adapter.states())
        assertEquals(2, adapter.itemCount)

        adapter.showError(1, "offline", "retry")
        assertEquals(listOf(false, false, true, false), adapter.states())
        assertEquals(2, adapter.itemCount)
        assertEquals(1, adapter.indexOf(adapter.errorCell))

        adapter.hideError()
        assertEquals(listOf(false, false, false, false), adapter.states())
        // hideError removes the error cell and leaves only the header.
        assertEquals(1, adapter.itemCount)
    }

    @Test
    fun noMoreGoesAfterTheRowsOnceAndFooterStaysHidden() {
        val adapter = withHeaderAndRows()

        adapter.showNoMoreContent(0)
        // A second call does not add a second cell; the four items are the header, two rows and
        // one no-more cell.
        adapter.showNoMoreContent(0)
        assertTrue(adapter.isNoMoreShowing())
        assertEquals(4, adapter.itemCount)
        assertEquals(listOf("header", "a", "b"), (0..2).map { adapter.getItem(it)?.mData })
        adapter.hideFooter()
        assertFalse(adapter.isFootShowing())

        // Without an index the empty cell replaces everything, header included, so one item
        // remains.
        adapter.showEmpty()
        assertEquals(listOf(false, true, false, false), adapter.states())
        assertEquals(1, adapter.itemCount)
    }

    @Test
    fun loadingCellStopsTheRefreshSpinner() {
        val adapter = LmAdapter()
        val swipe = SwipeRefreshLayout(RuntimeEnvironment.getApplication())
        adapter.setSwipeRefreshLayout(swipe)
        swipe.isRefreshing = true

        // Showing the loading cell turns off the spinner of the layout given to
        // setSwipeRefreshLayout.
        adapter.showLoading(0)

        assertFalse(swipe.isRefreshing)
        assertTrue(adapter.isLoadingShowing())
    }
}
