/*
 * Holds typed references to the views of the g_generate_join_group layout and its two bindable
 * variables, the NewAddGroupVM and an AddOrderMealView.AddCallback. Each view needed in code is a
 * final field that the constructor fills once. Callers get an instance from inflate, which builds
 * the layout, or from bind, which wraps a view already inflated from it; both go through
 * ViewDataBinding, using the default component when none is given. The setters are abstract, so a
 * concrete subclass decides how a new variable reaches the views. The getters only return the
 * value last stored in the protected fields.
 */
package com.selvabex.jjg_crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.business.widget.AddOrderMealView;
import com.selvabex.jjg_crm.R;
import com.selvabex.jjg_crm.view.group.NewAddGroupVM;

public abstract class GGenerateJoinGroupBinding extends ViewDataBinding {
  @NonNull
  public final AddOrderMealView amvFirst;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clGroupCount;

  @NonNull
  public final ConstraintLayout clRobot;

  @NonNull
  public final ConstraintLayout clWechat;

  @NonNull
  public final TextView etNumberOfPeople;

  @NonNull
  public final EditText etWechatInput;

  @NonNull
  public final TextView isChoose;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final LinearLayout llAddContent;

  @NonNull
  public final LinearLayout llExpansion;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView numberOfPeople;

  @NonNull
  public final RecyclerView rvAddRobot;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout topAmount;

  @NonNull
  public final TextView tvAddRobot;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvGenerateOrders;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvPriceTotal;

  @NonNull
  public final TextView tvRobot;

  @NonNull
  public final TextView tvShouldPayAmount;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWechat;

  /**
   * Stays null until setNewAddGroupVM runs, so code that reads it through the getter right after
   * inflating must handle null.
   */
  @Bindable
  protected NewAddGroupVM mNewAddGroupVM;

  /**
   * Same contract as the view model field: it is null until setAmvCallback is called, and the
   * getter returns whatever was stored last.
   */
  @Bindable
  protected AddOrderMealView.AddCallback mAmvCallback;

  /**
   * _localFieldCount tells the ViewDataBinding base how many observable slots to reserve. The view
   * references arrive already cast and are stored without checks, so callers must pass them in
   * exactly this parameter order.
   */
  protected GGenerateJoinGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AddOrderMealView amvFirst, ConstraintLayout clBottom, ConstraintLayout clGroupCount,
      ConstraintLayout clRobot, ConstraintLayout clWechat, TextView etNumberOfPeople,
      EditText etWechatInput, TextView isChoose, ImageView ivAdd, ImageView ivReduce,
      LinearLayout llAddContent, LinearLayout llExpansion, LinearLayout llToolbar,
      LinearLayout llTop, TextView numberOfPeople, RecyclerView rvAddRobot, ScrollView scrollView,
      ConstraintLayout topAmount, TextView tvAddRobot, TextView tvChoose, TextView tvCourseCount,
      TextView tvGenerateOrders, TextView tvHour, TextView tvMinute, TextView tvPriceTotal,
      TextView tvRobot, TextView tvShouldPayAmount, TextView tvTotal, TextView tvWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amvFirst = amvFirst;
    this.clBottom = clBottom;
    this.clGroupCount = clGroupCount;
    this.clRobot = clRobot;
    this.clWechat = clWechat;
    this.etNumberOfPeople = etNumberOfPeople;
    this.etWechatInput = etWechatInput;
    this.isChoose = isChoose;
    this.ivAdd = ivAdd;
    this.ivReduce = ivReduce;
    this.llAddContent = llAddContent;
    this.llExpansion = llExpansion;
    this.llToolbar = llToolbar;
    this.llTop = llTop;
    this.numberOfPeople = numberOfPeople;
    this.rvAddRobot = rvAddRobot;
    this.scrollView = scrollView;
    this.topAmount = topAmount;
    this.tvAddRobot = tvAddRobot;
    this.tvChoose = tvChoose;
    this.tvCourseCount = tvCourseCount;
    this.tvGenerateOrders = tvGenerateOrders;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvPriceTotal = tvPriceTotal;
    this.tvRobot = tvRobot;
    this.tvShouldPayAmount = tvShouldPayAmount;
    this.tvTotal = tvTotal;
    this.tvWechat = tvWechat;
  }

  /**
   * Abstract so the concrete binding can mark the dependent bindings dirty when the value changes;
   * null is an accepted value.
   */
  public abstract void setNewAddGroupVM(@Nullable NewAddGroupVM newAddGroupVM);

  @Nullable
  public NewAddGroupVM getNewAddGroupVM() {
    return mNewAddGroupVM;
  }

  public abstract void setAmvCallback(@Nullable AddOrderMealView.AddCallback amvCallback);

  @Nullable
  public AddOrderMealView.AddCallback getAmvCallback() {
    return mAmvCallback;
  }

  /**
   * With attachToRoot true the inflated layout is added to root. With root null, the top view's
   * layout params are not resolved, the same as with a plain LayoutInflater call.
   */
  @NonNull
  public static GGenerateJoinGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that takes an explicit binding component; the non-deprecated forms pass
   * DataBindingUtil.getDefaultComponent() into this path.
   */
  @Deprecated
  @NonNull
  public static GGenerateJoinGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GGenerateJoinGroupBinding>inflateInternal(inflater, R.layout.g_generate_join_group, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root view is detached and the caller must add it to
   * a hierarchy itself.
   */
  @NonNull
  public static GGenerateJoinGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GGenerateJoinGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GGenerateJoinGroupBinding>inflateInternal(inflater, R.layout.g_generate_join_group, null, false, component);
  }

  /**
   * Wraps a view that was inflated from g_generate_join_group; the view must be that layout's
   * root, because the base works from the layout id given below.
   */
  public static GGenerateJoinGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GGenerateJoinGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result to this type; the layout id passed along decides which binding class
    // the base creates.
    return (GGenerateJoinGroupBinding)bind(component, view, R.layout.g_generate_join_group);
  }
}
