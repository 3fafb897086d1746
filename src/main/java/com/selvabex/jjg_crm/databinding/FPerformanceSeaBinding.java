/*
 * Declares the binding for the f_performance_sea layout: a search row made of an EditText, its
 * FrameLayout, a delete ImageView and a search TextView, then a divider, a swipe-refresh layout
 * and a RecyclerView, plus one bindable PerformanceSeaVM variable. A concrete subclass implements
 * setPerformanceSeaVM, while the getter reads the protected field directly. Each inflate or bind
 * overload without a component fetches DataBindingUtil's default component and forwards to the
 * deprecated overload that takes one, which does the real work through ViewDataBinding.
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

public abstract class FPerformanceSeaBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView baseListRecycleView;

  @NonNull
  public final com.alvotec.core.ui.view.FixBugSwipeRefreshLayout baseListSwipe;

  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final android.widget.FrameLayout flSearch;

  @NonNull
  public final android.widget.ImageView ivDelete;

  @NonNull
  public final android.widget.TextView tvSearch;

  @NonNull
  public final android.view.View vDivider;

  /**
   * Stays null until a subclass sets it; getPerformanceSeaVM returns it as it is.
   */
  @Bindable
  protected com.selvabex.jjg_crm.view.performance.sea.PerformanceSeaVM mPerformanceSeaVM;

  /**
   * Each view is stored as passed; _localFieldCount goes to the base class, which sizes its
   * tracking of observed fields from it.
   */
  protected FPerformanceSeaBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView baseListRecycleView, com.alvotec.core.ui.view.FixBugSwipeRefreshLayout baseListSwipe, android.widget.EditText etSearch, android.widget.FrameLayout flSearch, android.widget.ImageView ivDelete, android.widget.TextView tvSearch, android.view.View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseListRecycleView = baseListRecycleView;
    this.baseListSwipe = baseListSwipe;
    this.etSearch = etSearch;
    this.flSearch = flSearch;
    this.ivDelete = ivDelete;
    this.tvSearch = tvSearch;
    this.vDivider = vDivider;
  }

  public abstract void setPerformanceSeaVM(@Nullable com.selvabex.jjg_crm.view.performance.sea.PerformanceSeaVM PerformanceSeaVM);

  @Nullable
  public com.selvabex.jjg_crm.view.performance.sea.PerformanceSeaVM getPerformanceSeaVM() {
    return mPerformanceSeaVM;
  }

  /**
   * As with LayoutInflater, attachToParent true adds the new root to parent, while false only uses
   * parent to build the root's layout parameters.
   */
  @NonNull
  public static FPerformanceSeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FPerformanceSeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates f_performance_sea through DataBindingUtil, which creates the
    // binding for that layout id; the result is typed as this class.
    return ViewDataBinding.<FPerformanceSeaBinding>inflateInternal(inflater, R.layout.f_performance_sea, parent, attachToParent, component);
  }

  @NonNull
  public static FPerformanceSeaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FPerformanceSeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root comes back detached and without layout
    // parameters from a parent.
    return ViewDataBinding.<FPerformanceSeaBinding>inflateInternal(inflater, R.layout.f_performance_sea, null, false, component);
  }

  @NonNull
  public static FPerformanceSeaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FPerformanceSeaBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and this layout id to DataBindingUtil, whose mapper builds the binding from
    // the view's layout tag.
    return (FPerformanceSeaBinding)bind(component, view, R.layout.f_performance_sea);
  }
}
