/*
 * Data-binding adapters that let layout attributes set editor listeners, images, selection-based
 * colours, and RecyclerView or ViewPager adapters, layout managers, decorations and page
 * listeners; the generated binding calls each one when its bound expression changes.
 */
package com.selvabex.business

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alvotec.core.extension.loadUrlInCircle
import com.alvotec.core.extension.toColor

@BindingAdapter("bindImeAction")
fun EditText.bindImeAction(listener: TextView.OnEditorActionListener) {
    setOnEditorActionListener(listener)
}

@BindingAdapter("bindUrlInCircle")
fun ImageView.bindUrlInCircle(imgUrl: String?) {
    // A null or empty URL shows the default head image, so clearing the value also replaces an
    // earlier image.
    if (imgUrl.isNullOrEmpty()) {
        setImageResource(R.mipmap.ic_headimg)
    } else {
        loadUrlInCircle(imgUrl)
    }
}

@BindingAdapter("bindSeaConfirmBg")
fun View.bindSeaConfirmBg(isSelect: Boolean) {
    setBackgroundResource(
        if (isSelect) {
            R.color.gray_6
        } else {
            R.color.blue_1
        }
    )
}

@BindingAdapter("bindTextColor")
fun TextView.bindTextColor(isSelect: Boolean) {
    // Parenthesised so toColor converts whichever resource is chosen: selected gives black_1,
    // otherwise gray_6.
    setTextColor(
        (if (isSelect) {
            R.color.black_1
        } else {
            R.color.gray_6
        }).toColor
    )
}

@BindingAdapter("bindRVAdapter")
fun RecyclerView.bindRVAdapter(adapter: RecyclerView.Adapter<*>) {
    setAdapter(adapter)
}

@BindingAdapter("bindRVLayoutManager")
fun RecyclerView.bindRVLayoutManager(manager: RecyclerView.LayoutManager) {
    layoutManager = manager
}

@BindingAdapter("bindRVItemDecoration")
fun RecyclerView.bindRVItemDecoration(itemDecoration: RecyclerView.ItemDecoration) {
    // addItemDecoration appends, so each new binding adds another decoration rather than replacing
    // one; addOnPageChangeListener below behaves the same way.
    addItemDecoration(itemDecoration)
}

@BindingAdapter("bindVPPageChange")
fun ViewPager.bindVPPageChange(listener: ViewPager.OnPageChangeListener) {
    addOnPageChangeListener(listener)
}

@BindingAdapter("bindVPAdapter")
fun ViewPager.bindVPAdapter(adapter: PagerAdapter) {
    setAdapter(adapter)
}
