/*
 * Holds typed references to the four views of the g_group_list layout: the root ConstraintLayout,
 * a RecyclerView, a FixBugSwipeRefreshLayout and a go-top ImageView. The layout declares no
 * bindable variables, so an instance is only a typed holder of views, obtained from the inflate or
 * bind factories. Those factories go through ViewDataBinding and use the default component when
 * none is given.
 */
package com.selvabex.jjg_crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.jjg_crm.R;
import com.alvotec.core.ui.view.FixBugSwipeRefreshLayout;

public abstract class GGroupListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout baseListLayout;

  @NonNull
  public final RecyclerView baseListRecycleView;

  @NonNull
  public final FixBugSwipeRefreshLayout baseListSwipe;

  @NonNull
  public final ImageView vGoTop;

  /**
   * The local field count is the number of observed slots; the shown implementation passes 0
   * because nothing here is observable.
   */
  protected GGroupListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout baseListLayout, RecyclerView baseListRecycleView,
      FixBugSwipeRefreshLayout baseListSwipe, ImageView vGoTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseListLayout = baseListLayout;
    this.baseListRecycleView = baseListRecycleView;
    this.baseListSwipe = baseListSwipe;
    this.vGoTop = vGoTop;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; root may be null when no parent
   * is available.
   */
  @NonNull
  public static GGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GGroupListBinding>inflateInternal(inflater, R.layout.g_group_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static GGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GGroupListBinding>inflateInternal(inflater, R.layout.g_group_list, null, false, component);
  }

  /**
   * The view must be the root of a g_group_list inflation, because the base works from that layout
   * id to create the binding.
   */
  public static GGroupListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GGroupListBinding bind(@NonNull View view, @Nullable Object component) {
    return (GGroupListBinding)bind(component, view, R.layout.g_group_list);
  }
}
