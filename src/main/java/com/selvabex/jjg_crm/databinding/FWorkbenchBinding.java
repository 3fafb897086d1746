/*
 * Declares the views and the WorkBenchVM variable of the f_workbench layout binding, and offers
 * static ways to obtain one: inflate builds the view tree from R.layout.f_workbench, while bind
 * wraps a view that is already inflated. Storing the VM is left to a subclass through
 * setWorkBenchVM, and getWorkBenchVM returns whatever that setter last put in mWorkBenchVM.
 */
package com.selvabex.jjg_crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.jjg_crm.R;
import com.selvabex.jjg_crm.view.home_page.WorkBenchVM;
import com.alvotec.core.ui.view.FixBugSwipeRefreshLayout;

public abstract class FWorkbenchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView baseListRecycleView;

  @NonNull
  public final FixBugSwipeRefreshLayout baseListSwipe;

  @NonNull
  public final RecyclerView rvBench;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMonthLabel;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalLabel;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvUserLabel;

  @NonNull
  public final View vBg1;

  @NonNull
  public final View vBg2;

  @Bindable
  protected WorkBenchVM mWorkBenchVM;

  /**
   * _localFieldCount is the number of observed LiveData slots the subclass uses; the view
   * arguments are stored as given.
   */
  protected FWorkbenchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView baseListRecycleView, FixBugSwipeRefreshLayout baseListSwipe,
      RecyclerView rvBench, TextView tvMonth, TextView tvMonthLabel, TextView tvTotal,
      TextView tvTotalLabel, TextView tvUser, TextView tvUserLabel, View vBg1, View vBg2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseListRecycleView = baseListRecycleView;
    this.baseListSwipe = baseListSwipe;
    this.rvBench = rvBench;
    this.tvMonth = tvMonth;
    this.tvMonthLabel = tvMonthLabel;
    this.tvTotal = tvTotal;
    this.tvTotalLabel = tvTotalLabel;
    this.tvUser = tvUser;
    this.tvUserLabel = tvUserLabel;
    this.vBg1 = vBg1;
    this.vBg2 = vBg2;
  }

  public abstract void setWorkBenchVM(@Nullable WorkBenchVM workBenchVM);

  @Nullable
  public WorkBenchVM getWorkBenchVM() {
    return mWorkBenchVM;
  }

  @NonNull
  public static FWorkbenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component; parent may be null, and attachToParent decides whether
    // the root is added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FWorkbenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FWorkbenchBinding>inflateInternal(inflater, R.layout.f_workbench, parent, attachToParent, component);
  }

  @NonNull
  public static FWorkbenchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FWorkbenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FWorkbenchBinding>inflateInternal(inflater, R.layout.f_workbench, null, false, component);
  }

  @NonNull
  public static FWorkbenchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FWorkbenchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from f_workbench, since the lookup is done by that layout id.
    return (FWorkbenchBinding)bind(component, view, R.layout.f_workbench);
  }
}
