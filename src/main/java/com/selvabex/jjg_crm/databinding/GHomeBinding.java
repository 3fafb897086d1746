/*
 * Holds typed references to the four views of the g_home layout and six bindable variables. The
 * variables are a GroupHomeVM, an LmAdapter, a RecyclerView layout manager, an item decoration, a
 * ViewPager page-change listener and a PagerAdapter. Instances come from inflate or bind, which go
 * through ViewDataBinding using the default component when none is given. All setters are
 * abstract, so the concrete subclass decides how each variable reaches the views. The getters only
 * return the value last stored in the protected fields, which is null until the matching setter
 * runs.
 */
package com.selvabex.jjg_crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selvabex.jjg_crm.R;
import com.selvabex.jjg_crm.view.group.GroupHomeVM;
import com.alvotec.core.easy.LmAdapter;

public abstract class GHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addNewOrder;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final ViewPager vpOrderManager;

  /**
   * Stored by the concrete setter; it remains null until setGroupHomeVM is called.
   */
  @Bindable
  protected GroupHomeVM mGroupHomeVM;

  @Bindable
  protected LmAdapter mAdapter;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected ViewPager.OnPageChangeListener mChangeListener;

  @Bindable
  protected PagerAdapter mPageAdapter;

  @Bindable
  protected RecyclerView.ItemDecoration mItemDecoration;

  /**
   * The view references arrive already cast and are kept as given, so their order must follow the
   * parameter list.
   */
  protected GHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addNewOrder, LinearLayout llToolbar, RecyclerView rvTab,
      ViewPager vpOrderManager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewOrder = addNewOrder;
    this.llToolbar = llToolbar;
    this.rvTab = rvTab;
    this.vpOrderManager = vpOrderManager;
  }

  /**
   * Abstract so the implementation can mark the dependent bindings dirty; every setter in this
   * class accepts null.
   */
  public abstract void setGroupHomeVM(@Nullable GroupHomeVM groupHomeVM);

  @Nullable
  public GroupHomeVM getGroupHomeVM() {
    return mGroupHomeVM;
  }

  public abstract void setAdapter(@Nullable LmAdapter adapter);

  @Nullable
  public LmAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setChangeListener(@Nullable ViewPager.OnPageChangeListener changeListener);

  @Nullable
  public ViewPager.OnPageChangeListener getChangeListener() {
    return mChangeListener;
  }

  public abstract void setPageAdapter(@Nullable PagerAdapter pageAdapter);

  @Nullable
  public PagerAdapter getPageAdapter() {
    return mPageAdapter;
  }

  public abstract void setItemDecoration(@Nullable RecyclerView.ItemDecoration itemDecoration);

  @Nullable
  public RecyclerView.ItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  /**
   * With attachToRoot true the layout is added to root; root may be null.
   */
  @NonNull
  public static GHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GHomeBinding>inflateInternal(inflater, R.layout.g_home, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving the root view detached for the caller to attach.
   */
  @NonNull
  public static GHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GHomeBinding>inflateInternal(inflater, R.layout.g_home, null, false, component);
  }

  /**
   * The view must be the root of a g_home inflation, since the base works from that layout id.
   */
  public static GHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (GHomeBinding)bind(component, view, R.layout.g_home);
  }
}
