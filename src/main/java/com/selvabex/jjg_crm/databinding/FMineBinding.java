/*
 * Declares the typed view references and the bindable MineVM variable for the f_mine layout, and
 * leaves setMineVM and any rebinding to a subclass. The static inflate and bind overloads all
 * reach ViewDataBinding with that layout id; the overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.selvabex.jjg_crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvabex.jjg_crm.R;
import com.selvabex.jjg_crm.view.home_page.MineVM;

/**
 * The ten view fields are final and set once in the constructor, so they keep the same views for
 * the life of the binding.
 */
public abstract class FMineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clQuestion;

  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final ImageView ivMineTopBg;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvClickToWatch;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNormalQuestion;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvWorkNumber;

  /**
   * Stays null until a subclass setter assigns it, and getMineVM returns it unchanged.
   */
  @Bindable
  protected MineVM mMineVM;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and it is passed
   * unchanged to ViewDataBinding.
   */
  protected FMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clQuestion, ImageView ivHeadImg, ImageView ivMineTopBg, TextView tvAgreement,
      TextView tvClickToWatch, TextView tvLogout, TextView tvName, TextView tvNormalQuestion,
      TextView tvPolicy, TextView tvWorkNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clQuestion = clQuestion;
    this.ivHeadImg = ivHeadImg;
    this.ivMineTopBg = ivMineTopBg;
    this.tvAgreement = tvAgreement;
    this.tvClickToWatch = tvClickToWatch;
    this.tvLogout = tvLogout;
    this.tvName = tvName;
    this.tvNormalQuestion = tvNormalQuestion;
    this.tvPolicy = tvPolicy;
    this.tvWorkNumber = tvWorkNumber;
  }

  /**
   * A subclass decides how a new MineVM is stored and rebound.
   */
  public abstract void setMineVM(@Nullable MineVM mineVM);

  @Nullable
  public MineVM getMineVM() {
    return mMineVM;
  }

  @NonNull
  public static FMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root.
    return ViewDataBinding.<FMineBinding>inflateInternal(inflater, R.layout.f_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so no container layout parameters are applied.
    return ViewDataBinding.<FMineBinding>inflateInternal(inflater, R.layout.f_mine, null, false, component);
  }

  @NonNull
  public static FMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an f_mine layout; the result is cast to this type.
    return (FMineBinding)bind(component, view, R.layout.f_mine);
  }
}
