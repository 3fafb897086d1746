/*
 * Holds the typed view references and two bindable variables for the o_new_order layout, plus
 * static factories that inflate or bind that layout. The overloads without a component argument
 * fetch DataBindingUtil's default component and delegate to those that take one, which pass
 * R.layout.o_new_order to ViewDataBinding. A concrete subclass supplies the views to the
 * constructor and implements the two abstract setters that store mNewAddOrderVM and mAmvCallback.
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

import com.selvabex.business.widget.AddOrderMealView;
import com.selvabex.jjg_crm.R;
import com.selvabex.jjg_crm.view.order_manager.new_orderr.NewAddOrderVM;

public abstract class ONewOrderBinding extends ViewDataBinding {
  /**
   * Each public view field is assigned once in the constructor and is final, so its reference
   * stays the same for the life of the binding.
   */
  @NonNull
  public final AddOrderMealView amvFirst;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clWechat;

  @NonNull
  public final EditText etPhoneInput;

  @NonNull
  public final TextView etWechatInput;

  @NonNull
  public final TextView firstStage;

  @NonNull
  public final ImageView fullAmount;

  @NonNull
  public final ConstraintLayout inProportion;

  @NonNull
  public final LinearLayout llAddContent;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView manualStaging;

  @NonNull
  public final TextView payOne;

  @NonNull
  public final TextView payTwo;

  @NonNull
  public final EditText payTwoInput;

  @NonNull
  public final TextView payTwoTime;

  @NonNull
  public final TextView phase1Price;

  @NonNull
  public final EditText phase1PriceInput;

  @NonNull
  public final TextView phase2Price;

  @NonNull
  public final TextView phaseTime;

  @NonNull
  public final TextView phaseTwo;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView stagingAmount;

  @NonNull
  public final ConstraintLayout topAmount;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvFull;

  @NonNull
  public final TextView tvGenerateOrders;

  @NonNull
  public final TextView tvPayTwoTime;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPriceTotal;

  @NonNull
  public final TextView tvShouldPayAmount;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final View view;

  @NonNull
  public final View viewFull;

  @NonNull
  public final View viewManualStaging;

  /**
   * This stays null until a subclass setter stores a value, and getNewAddOrderVM returns it as is.
   */
  @Bindable
  protected NewAddOrderVM mNewAddOrderVM;

  @Bindable
  protected AddOrderMealView.AddCallback mAmvCallback;

  protected ONewOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AddOrderMealView amvFirst, ConstraintLayout clBottom, ConstraintLayout clWechat,
      EditText etPhoneInput, TextView etWechatInput, TextView firstStage, ImageView fullAmount,
      ConstraintLayout inProportion, LinearLayout llAddContent, LinearLayout llToolbar,
      LinearLayout llTop, TextView manualStaging, TextView payOne, TextView payTwo,
      EditText payTwoInput, TextView payTwoTime, TextView phase1Price, EditText phase1PriceInput,
      TextView phase2Price, TextView phaseTime, TextView phaseTwo, ScrollView scrollView,
      ImageView stagingAmount, ConstraintLayout topAmount, TextView tvCourseCount, TextView tvFull,
      TextView tvGenerateOrders, TextView tvPayTwoTime, TextView tvPhone, TextView tvPriceTotal,
      TextView tvShouldPayAmount, TextView tvTotal, TextView tvWechat, View view, View viewFull,
      View viewManualStaging) {
    // _localFieldCount tells the base class how many observable fields the subclass will watch,
    // and it must be known before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments are stored unchanged in declaration order. Many share the TextView type, so a
    // caller that swaps two of them compiles but binds the wrong view.
    this.amvFirst = amvFirst;
    this.clBottom = clBottom;
    this.clWechat = clWechat;
    this.etPhoneInput = etPhoneInput;
    this.etWechatInput = etWechatInput;
    this.firstStage = firstStage;
    this.fullAmount = fullAmount;
    this.inProportion = inProportion;
    this.llAddContent = llAddContent;
    this.llToolbar = llToolbar;
    this.llTop = llTop;
    this.manualStaging = manualStaging;
    this.payOne = payOne;
    this.payTwo = payTwo;
    this.payTwoInput = payTwoInput;
    this.payTwoTime = payTwoTime;
    this.phase1Price = phase1Price;
    this.phase1PriceInput = phase1PriceInput;
    this.phase2Price = phase2Price;
    this.phaseTime = phaseTime;
    this.phaseTwo = phaseTwo;
    this.scrollView = scrollView;
    this.stagingAmount = stagingAmount;
    this.topAmount = topAmount;
    this.tvCourseCount = tvCourseCount;
    this.tvFull = tvFull;
    this.tvGenerateOrders = tvGenerateOrders;
    this.tvPayTwoTime = tvPayTwoTime;
    this.tvPhone = tvPhone;
    this.tvPriceTotal = tvPriceTotal;
    this.tvShouldPayAmount = tvShouldPayAmount;
    this.tvTotal = tvTotal;
    this.tvWechat = tvWechat;
    this.view = view;
    this.viewFull = viewFull;
    this.viewManualStaging = viewManualStaging;
  }

  /**
   * Implementations store the value in mNewAddOrderVM, which getNewAddOrderVM then returns.
   */
  public abstract void setNewAddOrderVM(@Nullable NewAddOrderVM newAddOrderVM);

  @Nullable
  public NewAddOrderVM getNewAddOrderVM() {
    return mNewAddOrderVM;
  }

  public abstract void setAmvCallback(@Nullable AddOrderMealView.AddCallback amvCallback);

  @Nullable
  public AddOrderMealView.AddCallback getAmvCallback() {
    return mAmvCallback;
  }

  @NonNull
  public static ONewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // With attachToParent false the container only supplies layout parameters and the new root is
    // not added to it; with true it is added.
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @NonNull
  @Deprecated
  public static ONewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding with the given component, and the
    // type argument assumes this layout maps to this class.
    return ViewDataBinding.<ONewOrderBinding>inflateInternal(inflater, R.layout.o_new_order, container, attachToParent, component);
  }

  @NonNull
  public static ONewOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no layout parameters until some caller adds it to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @NonNull
  @Deprecated
  public static ONewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ONewOrderBinding>inflateInternal(inflater, R.layout.o_new_order, null, false, component);
  }

  /**
   * view must be the root of an o_new_order layout, because the binding is built for that layout
   * id.
   */
  public static ONewOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @Deprecated
  public static ONewOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for R.layout.o_new_order is an ONewOrderBinding.
    return (ONewOrderBinding)bind(component, view, R.layout.o_new_order);
  }
}
