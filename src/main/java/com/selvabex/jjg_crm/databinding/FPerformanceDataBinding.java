/*
 * Declares the typed view binding for the f_performance_data layout. Each view reached by the
 * binding is exposed as a final, non-null field, and six bindable variables are held as protected
 * fields with public getters. The setters are abstract and are implemented by
 * FPerformanceDataBindingImpl. The static inflate and bind methods create an instance from a
 * LayoutInflater or from a view that already exists. Callers then pass the view model, the list
 * objects and the pager objects through the setters.
 */
package com.selvabex.jjg_crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selvabex.jjg_crm.R;
import com.selvabex.jjg_crm.view.performance.PerformanceDataVM;
import com.alvotec.core.easy.LmAdapter;

/**
 * The base type for this layout. Callers hold this type, while the layout's binding machinery
 * supplies the concrete subclass that inflateInternal or bind returns.
 */
public abstract class FPerformanceDataBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor and never change. The subclass passes
   * them in from its array of located views.
   */
  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final ImageView ivBegin;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final TextView tvBegin;

  @NonNull
  public final TextView tvBeginHint;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvEndHint;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTimeConfirm;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vTimeDivider;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Each bindable field keeps the last value passed to its setter in the subclass, and its getter
   * returns that value. Each one is null until its setter has run.
   */
  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected PerformanceDataVM mPerformanceDataVM;

  @Bindable
  protected ViewPager.OnPageChangeListener mChangeListener;

  @Bindable
  protected PagerAdapter mPageAdapter;

  @Bindable
  protected RecyclerView.ItemDecoration mItemDecoration;

  @Bindable
  protected LmAdapter mAdapter;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks. The views
   * must arrive in this exact parameter order, because each one is assigned to the field with the
   * matching name.
   */
  protected FPerformanceDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTime, EditText etSearch, FrameLayout flSearch, ImageView ivBegin,
      ImageView ivDelete, ImageView ivEnd, RecyclerView rvTab, TextView tvBegin,
      TextView tvBeginHint, TextView tvEnd, TextView tvEndHint, TextView tvSearch,
      TextView tvTimeConfirm, View vDivider, View vTimeDivider, ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTime = clTime;
    this.etSearch = etSearch;
    this.flSearch = flSearch;
    this.ivBegin = ivBegin;
    this.ivDelete = ivDelete;
    this.ivEnd = ivEnd;
    this.rvTab = rvTab;
    this.tvBegin = tvBegin;
    this.tvBeginHint = tvBeginHint;
    this.tvEnd = tvEnd;
    this.tvEndHint = tvEndHint;
    this.tvSearch = tvSearch;
    this.tvTimeConfirm = tvTimeConfirm;
    this.vDivider = vDivider;
    this.vTimeDivider = vTimeDivider;
    this.vpContent = vpContent;
  }

  /**
   * Each setter stores its value and schedules a rebind. The views change only on the next binding
   * pass, not during the call.
   */
  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  public abstract void setPerformanceDataVM(@Nullable PerformanceDataVM performanceDataVM);

  public abstract void setChangeListener(@Nullable ViewPager.OnPageChangeListener changeListener);

  public abstract void setPageAdapter(@Nullable PagerAdapter pageAdapter);

  public abstract void setItemDecoration(@Nullable RecyclerView.ItemDecoration itemDecoration);

  public abstract void setAdapter(@Nullable LmAdapter adapter);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  @Nullable
  public PerformanceDataVM getPerformanceDataVM() {
    return mPerformanceDataVM;
  }

  @Nullable
  public ViewPager.OnPageChangeListener getChangeListener() {
    return mChangeListener;
  }

  @Nullable
  public PagerAdapter getPageAdapter() {
    return mPageAdapter;
  }

  @Nullable
  public RecyclerView.ItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  @Nullable
  public LmAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Uses the default binding component. attachToRoot has the usual LayoutInflater meaning: when it
   * is true, the inflated root is added to root.
   */
  @NonNull
  public static FPerformanceDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FPerformanceDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates f_performance_data and returns its binding. The result is this type, so callers
    // never deal with the Impl class.
    return ViewDataBinding.<FPerformanceDataBinding>inflateInternal(inflater, R.layout.f_performance_data, root, attachToRoot, component);
  }

  @NonNull
  public static FPerformanceDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached. The caller must add binding.getRoot()
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FPerformanceDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attach set to false means no layout params from a parent are
    // applied.
    return ViewDataBinding.<FPerformanceDataBinding>inflateInternal(inflater, R.layout.f_performance_data, null, false, component);
  }

  /**
   * Binds a view that was already inflated from f_performance_data. The default component is used,
   * as in the inflate overloads.
   */
  public static FPerformanceDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FPerformanceDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view against R.layout.f_performance_data and casts it to this
    // type.
    return (FPerformanceDataBinding)bind(component, view, R.layout.f_performance_data);
  }
}
