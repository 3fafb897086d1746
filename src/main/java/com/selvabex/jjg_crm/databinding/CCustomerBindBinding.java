/*
 * Declares the typed view references and the bindable BindVM variable for the c_customer_bind
 * layout, and leaves setBindVM and all rebinding to a subclass such as CCustomerBindBindingImpl.
 * The static inflate and bind overloads all reach ViewDataBinding with that layout id; the
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.selvabex.jjg_crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.jjg_crm.R;
import com.selvabex.jjg_crm.view.customer_binding.BindVM;
import com.alvotec.core.ui.view.FixBugSwipeRefreshLayout;

/**
 * Each view field is final and set once by the constructor from the subclass's mapped view array,
 * so these references never change for the life of the binding.
 */
public abstract class CCustomerBindBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView baseListRecycleView;

  @NonNull
  public final FixBugSwipeRefreshLayout baseListSwipe;

  @NonNull
  public final ConstraintLayout clHint;

  @NonNull
  public final ConstraintLayout clRealSearch;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View vDivider;

  /**
   * Stays null until the subclass setter assigns it, and getBindVM returns it unchanged.
   */
  @Bindable
  protected BindVM mBindVM;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * CCustomerBindBindingImpl passes 2.
   */
  protected CCustomerBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView baseListRecycleView, FixBugSwipeRefreshLayout baseListSwipe,
      ConstraintLayout clHint, ConstraintLayout clRealSearch, ConstraintLayout clSearch,
      EditText etSearch, ImageView ivBack, ImageView ivDelete, ImageView ivHint, TextView tvConfirm,
      TextView tvHint, TextView tvSearch, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseListRecycleView = baseListRecycleView;
    this.baseListSwipe = baseListSwipe;
    this.clHint = clHint;
    this.clRealSearch = clRealSearch;
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivHint = ivHint;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
    this.tvSearch = tvSearch;
    this.vDivider = vDivider;
  }

  /**
   * Implementations store the view model, mark it dirty and request a rebind, as
   * CCustomerBindBindingImpl.setBindVM does.
   */
  public abstract void setBindVM(@Nullable BindVM bindVM);

  @Nullable
  public BindVM getBindVM() {
    return mBindVM;
  }

  @NonNull
  public static CCustomerBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, LayoutInflater adds the inflated view to root;
    // with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CCustomerBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CCustomerBindBinding>inflateInternal(inflater, R.layout.c_customer_bind, root, attachToRoot, component);
  }

  @NonNull
  public static CCustomerBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CCustomerBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, parent layout parameters from a container are not applied
    // to the inflated root.
    return ViewDataBinding.<CCustomerBindBinding>inflateInternal(inflater, R.layout.c_customer_bind, null, false, component);
  }

  @NonNull
  public static CCustomerBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CCustomerBindBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a c_customer_bind layout; the result is cast to this
    // type.
    return (CCustomerBindBinding)bind(component, view, R.layout.c_customer_bind);
  }
}
