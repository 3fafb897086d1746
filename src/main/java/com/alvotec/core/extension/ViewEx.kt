/*
 * Extension functions that shift views down by the status bar height, slide views vertically in
 * and out, and fill in a shared toolbar layout for fragments and activities. The status bar height
 * is always read from DisplayUtil with the application context. Both toolbarSetting variants find
 * the toolbar by R.id.tb and its children by fixed ids, so the hosting layout must contain those
 * ids. The title text always comes from mViewConfig.pageName.
 */
package com.alvotec.core.extension

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.alvotec.core.Foundation
import com.alvotec.core.R
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.BaseFragment
import com.alvotec.core.util.DisplayUtil
import com.alvotec.core.util.ProcessUtil

/**
 * 取消适配状态栏
 */
public fun View.adapterViewStatusBarCancel() {
  // Subtracts the status bar height from both top padding and layout height, which undoes
  // adapterViewStatusBar. Calling it on a view that was never adjusted shrinks that view instead.
  val statusBarHeight = DisplayUtil.getStatusBarHeight(Foundation.appContext)
  this.setPadding(
      this.paddingLeft, this.paddingTop - statusBarHeight, this.paddingRight,
      this.paddingBottom
  )
  val params = this.layoutParams
  // With a height of 80 and a status bar of 24, the height becomes 56. Reassigning layoutParams
  // below makes the view lay out again.
  params.height -= statusBarHeight
  this.layoutParams = params
}

/**
 * 适配状态栏
 */
public fun View.adapterViewStatusBar() {
  val statusBarHeight = DisplayUtil.getStatusBarHeight(Foundation.appContext)
  this.setPadding(
      this.paddingLeft, this.paddingTop + statusBarHeight, this.paddingRight,
      this.paddingBottom
  )
  val params = this.layoutParams
  // With a height of 56 and a status bar of 24, the height becomes 80 and the top padding grows by
  // 24, so the content keeps its 56 px below the status bar. Each call adds the height again.
  params.height += statusBarHeight
  this.layoutParams = params
}

/**
 * 从底部向上滑入
 */
public fun View.popUp(animationListener: Animation.AnimationListener) {

  // Starts one measured height below the view and moves up to its place over 300 ms. If the view
  // has not been measured yet, measuredHeight is 0 and nothing visibly moves.
  val animation = TranslateAnimation(0f, 0f, measuredHeight.toFloat(), 0f)
  animation.setAnimationListener(animationListener)
  animation.duration = 300
  this.startAnimation(animation)
}

/**
 * 向下滑出
 */
public fun View.popDown(animationListener: Animation.AnimationListener) {

  // Ends one measured height below the view. A TranslateAnimation does not move the view itself,
  // so the caller can hide or remove it in the listener.
  val animation = TranslateAnimation(0f, 0f, 0f, measuredHeight.toFloat())
  animation.setAnimationListener(animationListener)
  animation.duration = 300
  this.startAnimation(animation)
}

/**
 * 扩展ToolBar
 * @param adapterStatusBar 是否适配statusBar,默认与全局设置一致
 * @param showBack 默认展示头部返回按钮
 * @param leftCallback 左边栏返回按钮点击事件，为空时关闭页面
 * @param rightCallback 右边栏 点击监听
 */
public fun BaseFragment.toolbarSetting(adapterStatusBar: Boolean = mViewConfig.needImmersion,
                                       showBack: Boolean = true,
                                       toolbarColor: Int? = null,
                                       showRightText: Boolean = false,
                                       titleColor: Int? = null,
                                       rightTextRes: Int? = null,
                                       rightTextColorRes: Int? = null,
                                       showRightImg: Boolean = false,
                                       rightImgRes: Int? = null,
                                       leftCallback: (() -> Unit)? = null,
                                       rightCallback: (() -> Unit)? = null) {

  // view is null before the fragment's view exists or after it is destroyed, and then the whole
  // setup is skipped. It is also skipped when the layout has no tb.
  view?.run {
    findViewById<Toolbar>(R.id.tb)?.run {
      // The children inside tb are looked up without null checks, so they must exist.
      findViewById<ImageView>(R.id.tb_left_img).run {
        setOnClickListener {
          // invoke() returns Unit, which is non-null, so the page is finished only when
          // leftCallback is null.
          leftCallback?.invoke() ?: ProcessUtil.safeFinishActivity(this@toolbarSetting)
        }
        // A false value gives INVISIBLE, so the back slot keeps its space in the layout.
        visibility = showBack.toVisibility()
      }
      findViewById<TextView>(R.id.tb_center_title).run {
        if (titleColor != null) setTextColor(titleColor.toColor)
        text = mViewConfig.pageName
      }
      //背景
      if (toolbarColor != null) setBackgroundResource(toolbarColor)
      //适配状态栏
      if (adapterStatusBar) {
        // Top padding is replaced by the status bar height rather than added to. The height,
        // however, grows on every call.
        val statusBarHeight = DisplayUtil.getStatusBarHeight(Foundation.appContext)
        setPadding(
            this@run.paddingLeft, statusBarHeight, this@run.paddingRight,
            this@run.paddingBottom
        )
        // The existing params object is changed in place and not set back on the view.
        layoutParams.height += statusBarHeight
      }
      //右栏文字
      if (showRightText) {
        // When the flag is false this view is left alone, so it keeps whatever visibility the
        // layout gives it.
        findViewById<TextView>(R.id.tb_right_title).run {
          if (rightTextRes != null) setText(rightTextRes)
          if (rightTextColorRes != null) setTextColor(rightTextColorRes.toColor)
          visibility = View.VISIBLE
          if (rightCallback != null)
            // The right text and the right image share the same rightCallback.
            setOnClickListener { rightCallback.invoke() }
        }
      }

      if (showRightImg) {
        findViewById<ImageView>(R.id.tb_right_img).run {
          // The icon is set as the background, not as the image source.
          if (rightImgRes != null) setBackgroundResource(rightImgRes)
          visibility = View.VISIBLE
          if (rightCallback != null)
            setOnClickListener { rightCallback.invoke() }
        }
      }

    }
  }
}

/**
 * 扩展ToolBar
 * @param adapterStatusBar 是否适配statusBar,默认与全局设置一致
 * @param leftImgRes 默认返回箭头
 * @param showBack 默认展示头部返回按钮
 * @param rightCallback 右边栏 点击监听
 * @param leftCallback 左边栏返回按钮点击事件，为空时关闭页面
 */
public fun BaseActivity.toolbarSetting(adapterStatusBar: Boolean = mViewConfig.needImmersion,
                                       titleColor: Int? = null,
                                       showBack: Boolean = true,
                                       leftImgRes: Int? = null,
                                       toolbarColor: Int? = null,
                                       showRightText: Boolean = false,
                                       rightTextRes: Int? = null,
                                       rightTextColorRes: Int? = null,
                                       showRightImg: Boolean = false,
                                       rightImgRes: Int? = null,
                                       leftCallback: (() -> Unit)? = null,
                                       rightCallback: (() -> Unit)? = null) {

  findViewById<Toolbar>(R.id.tb)?.run {
    findViewById<ImageView>(R.id.tb_left_img).run {
      setOnClickListener {
        leftCallback?.invoke() ?: ProcessUtil.safeFinishActivity(this@toolbarSetting)
      }
      this.visibility = showBack.toVisibility()
      // Only the activity variant can replace the left icon. Its parameter order also differs from
      // the fragment variant, so positional arguments do not carry over between the two.
      leftImgRes?.apply { setImageResource(this) }
    }
    findViewById<TextView>(R.id.tb_center_title).run {
      if (titleColor != null) setTextColor(titleColor.toColor)
      text = mViewConfig.pageName
    }
    //背景
    if (toolbarColor != null) setBackgroundResource(toolbarColor)
    //适配状态栏
    if (adapterStatusBar) {
      val statusBarHeight = DisplayUtil.getStatusBarHeight(Foundation.appContext)
      setPadding(
          this@run.paddingLeft, statusBarHeight, this@run.paddingRight,
          this@run.paddingBottom
      )
      layoutParams.height += statusBarHeight
    }
    //右栏文字
    if (showRightText) {
      findViewById<TextView>(R.id.tb_right_title).run {
        if (rightTextRes != null) setText(rightTextRes)
        if (rightTextColorRes != null) setTextColor(rightTextColorRes.toColor)
        visibility = View.VISIBLE
        if (rightCallback != null)
          setOnClickListener { rightCallback.invoke() }
      }
    }

    if (showRightImg) {
      findViewById<ImageView>(R.id.tb_right_img).run {
        if (rightImgRes != null) setBackgroundResource(rightImgRes)
        visibility = View.VISIBLE
        if (rightCallback != null)
          setOnClickListener { rightCallback.invoke() }
      }
    }

  }
}

/**
 * 设置适配状态栏
 */
public fun View.adapterStatusBar() {
  // Replaces the top padding and leaves the height unchanged, so repeated calls give the same
  // result.
  val statusBarHeight = DisplayUtil.getStatusBarHeight(Foundation.appContext)
  this.setPadding(this.paddingLeft, statusBarHeight, this.paddingRight,
      this.paddingBottom)
}

/**
 * boolean转View的显示状态
 */
public fun Boolean?.toVisibility(): Int = if (this == true) View.VISIBLE else View.INVISIBLE
