package com.alvotec.core.ui.view

import android.content.Context
import android.util.AttributeSet

/**
 * 大图浏览用的 ViewPager: 缩放手势里抛出的异常由 [FixBugViewPager] 吞掉
 */
class PhotoViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FixBugViewPager(context, attrs)
