/*
 * Abstract binding for the f_performance_list layout, exposing its list, swipe container and
 * receive-total TextView as non-null fields. It declares no variable, so only the views are
 * reachable through it. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with this layout id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.selvabex.jjg_crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvabex.jjg_crm.R;

public abstract class FPerformanceListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView baseListRecycleView;

  @NonNull
  public final com.alvotec.core.ui.view.FixBugSwipeRefreshLayout baseListSwipe;

  @NonNull
  public final android.widget.TextView tvReceiveTotal;

  /**
   * The fields are final and assigned once here from the views the subclass found in the layout.
   */
  protected FPerformanceListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView baseListRecycleView, com.alvotec.core.ui.view.FixBugSwipeRefreshLayout baseListSwipe, android.widget.TextView tvReceiveTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseListRecycleView = baseListRecycleView;
    this.baseListSwipe = baseListSwipe;
    this.tvReceiveTotal = tvReceiveTotal;
  }

  @NonNull
  public static FPerformanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added to parent. When it is false, parent only
    // supplies layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FPerformanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FPerformanceListBinding>inflateInternal(inflater, R.layout.f_performance_list, parent, attachToParent, component);
  }

  @NonNull
  public static FPerformanceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FPerformanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned detached.
    return ViewDataBinding.<FPerformanceListBinding>inflateInternal(inflater, R.layout.f_performance_list, null, false, component);
  }

  @NonNull
  public static FPerformanceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FPerformanceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an f_performance_list layout.
    return (FPerformanceListBinding)bind(component, view, R.layout.f_performance_list);
  }
}
