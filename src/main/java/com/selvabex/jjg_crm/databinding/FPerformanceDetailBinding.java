/*
 * Abstract binding for the f_performance_detail layout. It exposes the list, the swipe container,
 * the bottom bar and three action TextViews as non-null fields, and holds a PerformanceDetailVM
 * variable. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * this layout id. Overloads without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class FPerformanceDetailBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView baseListRecycleView;

  @NonNull
  public final com.alvotec.core.ui.view.FixBugSwipeRefreshLayout baseListSwipe;

  @NonNull
  public final android.widget.LinearLayout llBottom;

  @NonNull
  public final android.widget.TextView tvModify;

  @NonNull
  public final android.widget.TextView tvShare;

  @NonNull
  public final android.widget.TextView tvSplit;

  /**
   * The view model may be null until set. Subclasses store it through setPerformanceDetailVM.
   */
  @Bindable
  protected com.selvabex.jjg_crm.view.performance.PerformanceDetailVM mPerformanceDetailVM;

  /**
   * _localFieldCount is the number of observed fields tracked by the subclass, passed unchanged to
   * ViewDataBinding.
   */
  protected FPerformanceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView baseListRecycleView, com.alvotec.core.ui.view.FixBugSwipeRefreshLayout baseListSwipe, android.widget.LinearLayout llBottom, android.widget.TextView tvModify, android.widget.TextView tvShare, android.widget.TextView tvSplit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseListRecycleView = baseListRecycleView;
    this.baseListSwipe = baseListSwipe;
    this.llBottom = llBottom;
    this.tvModify = tvModify;
    this.tvShare = tvShare;
    this.tvSplit = tvSplit;
  }

  /**
   * The concrete binding stores the view model and schedules a rebind so visibilities follow the
   * new value.
   */
  public abstract void setPerformanceDetailVM(@Nullable com.selvabex.jjg_crm.view.performance.PerformanceDetailVM performanceDetailVM);

  @Nullable
  public com.selvabex.jjg_crm.view.performance.PerformanceDetailVM getPerformanceDetailVM() {
    // Returns null if no view model has been set yet.
    return mPerformanceDetailVM;
  }

  @NonNull
  public static FPerformanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added to parent. When it is false, parent only
    // supplies layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FPerformanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FPerformanceDetailBinding>inflateInternal(inflater, R.layout.f_performance_detail, parent, attachToParent, component);
  }

  @NonNull
  public static FPerformanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FPerformanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned detached.
    return ViewDataBinding.<FPerformanceDetailBinding>inflateInternal(inflater, R.layout.f_performance_detail, null, false, component);
  }

  @NonNull
  public static FPerformanceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FPerformanceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an f_performance_detail layout.
    return (FPerformanceDetailBinding)bind(component, view, R.layout.f_performance_detail);
  }
}
