/*
 * Holds typed references to the views of the c_binding layout and the CustomerBindingVM bound to
 * it. Every static inflate and bind method resolves to ViewDataBinding.inflateInternal or bind
 * with R.layout.c_binding, and the overloads without a component pass the default component from
 * DataBindingUtil. A concrete subclass must supply setCustomerBindingVM and the view updates; this
 * class stores the references and the model field.
 */
package com.selvabex.jjg_crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.jjg_crm.R;
import com.selvabex.jjg_crm.view.customer_binding.CustomerBindingVM;
import com.alvotec.core.ui.view.FixBugSwipeRefreshLayout;

    public abstract class CBindingBinding extends ViewDataBinding {
      /**
       * The subclass looks up each view and passes it in already cast; the superclass constructor
       * runs before any field is assigned.
       */
      protected CBindingBinding(Object _bindingComponent, View _root, int _localFieldCount,
          RecyclerView baseListRecycleView, FixBugSwipeRefreshLayout baseListSwipe,
          EditText etSearch, FrameLayout flSearch, ImageView ivDelete, LinearLayout newBind,
          Toolbar tb, TextView tbCenterTitle, ImageView tbLeftImg, ImageView tbRightImg,
          TextView tbRightTitle, TextView tvSearch, View vDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseListRecycleView = baseListRecycleView;
        this.baseListSwipe = baseListSwipe;
        this.etSearch = etSearch;
        this.flSearch = flSearch;
        this.ivDelete = ivDelete;
        this.newBind = newBind;
        this.tb = tb;
        this.tbCenterTitle = tbCenterTitle;
        this.tbLeftImg = tbLeftImg;
        this.tbRightImg = tbRightImg;
        this.tbRightTitle = tbRightTitle;
        this.tvSearch = tvSearch;
        this.vDivider = vDivider;
      }

      @NonNull
      public final RecyclerView baseListRecycleView;

      @NonNull
      public final FixBugSwipeRefreshLayout baseListSwipe;

      @NonNull
      public final EditText etSearch;

      @NonNull
      public final FrameLayout flSearch;

      @NonNull
      public final ImageView ivDelete;

      @NonNull
      public final LinearLayout newBind;

      @NonNull
      public final Toolbar tb;

      @NonNull
      public final TextView tbCenterTitle;

      @NonNull
      public final ImageView tbLeftImg;

      @NonNull
      public final ImageView tbRightImg;

      @NonNull
      public final TextView tbRightTitle;

      @NonNull
      public final TextView tvSearch;

      @NonNull
      public final View vDivider;

      /**
       * Read by the subclass when refreshing views; getCustomerBindingVM returns it unchanged,
       * null until a model is set.
       */
      @Bindable
      protected CustomerBindingVM mCustomerBindingVM;

      /**
       * Implementations must store the model and arrange for the views to be refreshed from it.
       */
      public abstract void setCustomerBindingVM(@Nullable CustomerBindingVM customerBindingVM);

      @Nullable
      public CustomerBindingVM getCustomerBindingVM() {
        return mCustomerBindingVM;
      }

      @NonNull
      public static CBindingBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component and delegates to the overload that names the
        // layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      @Deprecated
      public static CBindingBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.c_binding under root; attachToRoot decides whether the result is added
        // to root.
        return ViewDataBinding.<CBindingBinding>inflateInternal(inflater, R.layout.c_binding, root, attachToRoot, component);
      }

      @NonNull
      public static CBindingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      @Deprecated
      public static CBindingBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        // Passes no parent and false, so the caller must add the returned root view itself.
        return ViewDataBinding.<CBindingBinding>inflateInternal(inflater, R.layout.c_binding, null, false, component);
      }

      public static CBindingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      @Deprecated
      public static CBindingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from R.layout.c_binding, the layout id
        // passed here.
        return (CBindingBinding)bind(component, view, R.layout.c_binding);
      }
    }
