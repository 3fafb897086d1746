/*
 * Keeps the search keyword and signals searches through searchStatus as Event-wrapped true values,
 * posted both by the keyboard's search action and by clearing the text.
 */
package com.selvabex.jjg_crm.vm

import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.alvotec.core.base.BaseViewModel
import com.alvotec.core.livedata.Event

/**
 * 搜索功能相关的VM
 */
open class SearchVM : BaseViewModel() {
    /**
     * 关键字
     */
    val searchText: MutableLiveData<String> = MutableLiveData("")
    val searchStatus: MutableLiveData<Event<Boolean>> = MutableLiveData()

    /**
     * 搜索框软件盘的搜索监听
     */
    val editorActionListener: TextView.OnEditorActionListener = TextView.OnEditorActionListener { textView, i, keyEvent ->
        // 按下软键盘的搜索键时触发搜索
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            search();
            // Returning true consumes the search action; other actions return false and are left
            // to default handling.
            return@OnEditorActionListener true;
        }
        false;
    }


    /**
     * 搜索操作
     */
    fun search(){
        searchStatus.value = Event(true)
    }


    /**
     * 清除搜索框内容
     */
    fun clearSearchText() {
        searchText.value = ""
        // Clearing also fires a search, now with an empty keyword.
        searchStatus.value = Event(true)
    }
}
