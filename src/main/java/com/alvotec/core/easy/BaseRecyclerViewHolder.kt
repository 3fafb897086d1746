/*
 * Holder that remembers each child view it has found, with shortcuts for setting text and click
 * listeners by id.
 */
package com.alvotec.core.easy

import android.util.SparseArray
import android.view.View
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表条目的 ViewHolder，按 id 缓存查找过的子 View
 */
open class BaseRecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val mViews = SparseArray<View>()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(@IdRes viewId: Int): T {
        // The first lookup of an id searches itemView; later lookups return the cached view.
        var view = mViews.get(viewId)
        if (view == null) {
            view = itemView.findViewById(viewId)
            mViews.put(viewId, view)
        }
        // Unchecked cast: T must match the view's real class, or the caller gets a
        // ClassCastException.
        return view as T
    }

    fun setText(@IdRes viewId: Int, text: String?) {
        getView<TextView>(viewId).text = text
    }

    fun setOnClickListener(@IdRes viewId: Int, listener: View.OnClickListener?) {
        getView<View>(viewId).setOnClickListener(listener)
    }
}
