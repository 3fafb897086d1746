/*
 * Holds typed references to the views of the a_login layout together with the LoginVM bound to it.
 * The static inflate and bind methods all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.a_login, so every instance they return comes from that layout. The concrete subclass
 * supplies setLoginVM and performs the actual view updates.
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

import com.selvabex.jjg_crm.R;
import com.selvabex.jjg_crm.view.login.LoginVM;

    public abstract class ALoginBinding extends ViewDataBinding {
      /**
       * The subclass passes each view in already cast, along with the count of observed fields,
       * and the superclass constructor runs before any view field is assigned.
       */
      protected ALoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
          ConstraintLayout clBottom, EditText etPassword, EditText etWorkNumber, ImageView ivCheck,
          ImageView ivLogo, ImageView ivTopBg, TextView tvAgreement, TextView tvPassword,
          TextView tvWorkNumber, View vAnchor, View vWorkNumberDivider, View vWorkPassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBottom = clBottom;
        this.etPassword = etPassword;
        this.etWorkNumber = etWorkNumber;
        this.ivCheck = ivCheck;
        this.ivLogo = ivLogo;
        this.ivTopBg = ivTopBg;
        this.tvAgreement = tvAgreement;
        this.tvPassword = tvPassword;
        this.tvWorkNumber = tvWorkNumber;
        this.vAnchor = vAnchor;
        this.vWorkNumberDivider = vWorkNumberDivider;
        this.vWorkPassword = vWorkPassword;
      }

      public final ConstraintLayout clBottom;

      public final EditText etPassword;

      public final EditText etWorkNumber;

      public final ImageView ivCheck;

      public final ImageView ivLogo;

      public final ImageView ivTopBg;

      public final TextView tvAgreement;

      public final TextView tvPassword;

      public final TextView tvWorkNumber;

      public final View vAnchor;

      public final View vWorkNumberDivider;

      public final View vWorkPassword;

      /**
       * Read by the subclass when it refreshes views and when it handles clicks; getLoginVM
       * returns it as is, so it is null until setLoginVM is called.
       */
      @Bindable
      protected LoginVM mLoginVM;

      /**
       * Implementations must store the model and schedule a rebind so that the views pick up its
       * values.
       */
      public abstract void setLoginVM(@Nullable LoginVM loginVM);

      @Nullable
      public LoginVM getLoginVM() {
        return mLoginVM;
      }

      @NonNull
      public static ALoginBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the process-wide default component and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      @Deprecated
      public static ALoginBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.a_login under root; attachToRoot decides whether the inflated view is
        // added to root.
        return ViewDataBinding.<ALoginBinding>inflateInternal(inflater, R.layout.a_login, root, attachToRoot, component);
      }

      @NonNull
      public static ALoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      @Deprecated
      public static ALoginBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        // Passes a null parent and false, so the inflated layout is not attached anywhere and the
        // caller must add its root view itself.
        return ViewDataBinding.<ALoginBinding>inflateInternal(inflater, R.layout.a_login, null, false, component);
      }

      public static ALoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      @Deprecated
      public static ALoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the layout id given is R.layout.a_login, the layout this binding
        // class is tied to.
        return (ALoginBinding)bind(component, view, R.layout.a_login);
      }
    }
