/*
 * Declares the binding for the f_other_order_report layout: the view fields it exposes, eight
 * bindable variables, and the static entry points that produce an instance. The constructor only
 * stores views handed in by a concrete subclass, which also implements the abstract setters, while
 * each getter returns the matching protected field. The inflate overloads inflate the layout and
 * bind attaches to an already inflated view. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.selvabex.jjg_crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.business.widget.AddMealView;
import com.selvabex.jjg_crm.R;
import com.selvabex.jjg_crm.view.performance.OORPayContentAdapter;
import com.selvabex.jjg_crm.view.performance.OORPaymentTypeAdapter;
import com.selvabex.jjg_crm.view.performance.OtherOrderReportVM;

public abstract class FOtherOrderReportBinding extends ViewDataBinding {
  @NonNull
  public final AddMealView amvFirst;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final EditText etPayAmount;

  @NonNull
  public final EditText etPayNumber;

  @NonNull
  public final EditText etPhone;

  /**
   * Typed as TextView, not EditText, unlike the other et-prefixed fields, so code using it cannot
   * rely on EditText methods.
   */
  @NonNull
  public final TextView etWechat;

  @NonNull
  public final LinearLayout llMealContent;

  @NonNull
  public final RecyclerView rvChoosePayContent;

  @NonNull
  public final RecyclerView rvChoosePayType;

  @NonNull
  public final TextView tvChoosePayType;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayDate;

  @NonNull
  public final TextView tvPayDateShow;

  @NonNull
  public final TextView tvPayNumber;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final View vAnchor1;

  @NonNull
  public final View vWechat;

  /**
   * The bindable variables are protected so the subclass setters can write them; the public
   * getters below return them as they stand, null until set.
   */
  @Bindable
  protected OtherOrderReportVM mOtherOrderReportVM;

  @Bindable
  protected OORPayContentAdapter mPayContentAdapter;

  /**
   * The pay content and pay type lists each take their own layout manager and item decoration
   * variables. A RecyclerView layout manager can be attached to only one list at a time, so the
   * two must be separate instances.
   */
  @Bindable
  protected RecyclerView.LayoutManager mPayContentLayoutManager;

  @Bindable
  protected RecyclerView.ItemDecoration mPayContentItemDecoration;

  @Bindable
  protected RecyclerView.ItemDecoration mPayTypeItemDecoration;

  @Bindable
  protected RecyclerView.LayoutManager mPayTypeLayoutManager;

  @Bindable
  protected OORPaymentTypeAdapter mPayTypeAdapter;

  @Bindable
  protected AddMealView.Callback mAmvCallback;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve. The view arguments
   * must arrive in this exact order, since each is stored straight into the field of the same
   * name.
   */
  protected FOtherOrderReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AddMealView amvFirst, EditText etNote, EditText etPayAmount, EditText etPayNumber,
      EditText etPhone, TextView etWechat, LinearLayout llMealContent,
      RecyclerView rvChoosePayContent, RecyclerView rvChoosePayType, TextView tvChoosePayType,
      TextView tvNote, TextView tvPayAmount, TextView tvPayDate, TextView tvPayDateShow,
      TextView tvPayNumber, TextView tvPhoneNum, TextView tvSubmit, TextView tvWechat, View vAnchor1,
      View vWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amvFirst = amvFirst;
    this.etNote = etNote;
    this.etPayAmount = etPayAmount;
    this.etPayNumber = etPayNumber;
    this.etPhone = etPhone;
    this.etWechat = etWechat;
    this.llMealContent = llMealContent;
    this.rvChoosePayContent = rvChoosePayContent;
    this.rvChoosePayType = rvChoosePayType;
    this.tvChoosePayType = tvChoosePayType;
    this.tvNote = tvNote;
    this.tvPayAmount = tvPayAmount;
    this.tvPayDate = tvPayDate;
    this.tvPayDateShow = tvPayDateShow;
    this.tvPayNumber = tvPayNumber;
    this.tvPhoneNum = tvPhoneNum;
    this.tvSubmit = tvSubmit;
    this.tvWechat = tvWechat;
    this.vAnchor1 = vAnchor1;
    this.vWechat = vWechat;
  }

  /**
   * Implemented by the concrete subclass; getOtherOrderReportVM returns whatever that setter
   * stored. The other seven setters pair with their getters the same way.
   */
  public abstract void setOtherOrderReportVM(@Nullable OtherOrderReportVM otherOrderReportVM);

  @Nullable
  public OtherOrderReportVM getOtherOrderReportVM() {
    return mOtherOrderReportVM;
  }

  public abstract void setPayContentAdapter(@Nullable OORPayContentAdapter payContentAdapter);

  @Nullable
  public OORPayContentAdapter getPayContentAdapter() {
    return mPayContentAdapter;
  }

  public abstract void setPayContentLayoutManager(@Nullable RecyclerView.LayoutManager payContentLayoutManager);

  @Nullable
  public RecyclerView.LayoutManager getPayContentLayoutManager() {
    return mPayContentLayoutManager;
  }

  public abstract void setPayContentItemDecoration(@Nullable RecyclerView.ItemDecoration payContentItemDecoration);

  @Nullable
  public RecyclerView.ItemDecoration getPayContentItemDecoration() {
    return mPayContentItemDecoration;
  }

  public abstract void setPayTypeItemDecoration(@Nullable RecyclerView.ItemDecoration payTypeItemDecoration);

  @Nullable
  public RecyclerView.ItemDecoration getPayTypeItemDecoration() {
    return mPayTypeItemDecoration;
  }

  public abstract void setPayTypeLayoutManager(@Nullable RecyclerView.LayoutManager payTypeLayoutManager);

  @Nullable
  public RecyclerView.LayoutManager getPayTypeLayoutManager() {
    return mPayTypeLayoutManager;
  }

  public abstract void setPayTypeAdapter(@Nullable OORPaymentTypeAdapter payTypeAdapter);

  @Nullable
  public OORPaymentTypeAdapter getPayTypeAdapter() {
    return mPayTypeAdapter;
  }

  public abstract void setAmvCallback(@Nullable AddMealView.Callback amvCallback);

  @Nullable
  public AddMealView.Callback getAmvCallback() {
    return mAmvCallback;
  }

  @NonNull
  public static FOtherOrderReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FOtherOrderReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent, LayoutInflater cannot resolve the root element's layout params against a
    // container, so the caller must size the root itself.
    return ViewDataBinding.<FOtherOrderReportBinding>inflateInternal(inflater, R.layout.f_other_order_report, null, false, bindingComponent);
  }

  @NonNull
  public static FOtherOrderReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FOtherOrderReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the inflated root is added to root, which must then be non-null.
    return ViewDataBinding.<FOtherOrderReportBinding>inflateInternal(inflater, R.layout.f_other_order_report, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FOtherOrderReportBinding bind(@NonNull View view) {
    // Wraps an existing view using the default binding component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FOtherOrderReportBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when view is the root of an inflated f_other_order_report layout.
    return (FOtherOrderReportBinding)bind(bindingComponent, view, R.layout.f_other_order_report);
  }

}
