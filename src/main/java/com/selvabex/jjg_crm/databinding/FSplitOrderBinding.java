/*
 * Declares the view fields and the SplitOrderVM variable for the f_split_order layout: a
 * searchable, swipe-refreshable list with split-info sections and a confirm button. It also
 * provides static factories that inflate this layout or bind to a view already inflated from it.
 * The overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated ones, which give ViewDataBinding the layout id. A concrete subclass passes the views
 * to the constructor and implements setSplitOrderVM to store the view model and refresh the bound
 * views.
 */
package com.selvabex.jjg_crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.jjg_crm.R;

public abstract class FSplitOrderBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView baseListRecycleView;
    @NonNull
    public final com.alvotec.core.ui.view.FixBugSwipeRefreshLayout baseListSwipe;
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.FrameLayout flSearch;
    @NonNull
    public final android.widget.ImageView ivDelete;
    @NonNull
    public final android.widget.LinearLayout llSplitComplexInfo;
    @NonNull
    public final android.widget.LinearLayout llSplitSimpleInfo;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final android.widget.TextView tvSearch;
    @NonNull
    public final android.widget.TextView tvSplitHint;
    @NonNull
    public final android.view.View vDivider;
    /**
     * Stays null until setSplitOrderVM is called; the subclass setter writes it and
     * getSplitOrderVM returns it as it is.
     */
    @Bindable
    protected com.selvabex.jjg_crm.view.performance.SplitOrderVM mSplitOrderVM;

    /**
     * The view arguments are assigned by position, so a subclass has to pass them in this order;
     * _localFieldCount is how many observable fields that subclass tracks.
     */
    protected FSplitOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView baseListRecycleView
        , com.alvotec.core.ui.view.FixBugSwipeRefreshLayout baseListSwipe
        , android.widget.EditText etSearch
        , android.widget.FrameLayout flSearch
        , android.widget.ImageView ivDelete
        , android.widget.LinearLayout llSplitComplexInfo
        , android.widget.LinearLayout llSplitSimpleInfo
        , android.widget.TextView tvConfirm
        , android.widget.TextView tvSearch
        , android.widget.TextView tvSplitHint
        , android.view.View vDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseListRecycleView = baseListRecycleView;
        this.baseListSwipe = baseListSwipe;
        this.etSearch = etSearch;
        this.flSearch = flSearch;
        this.ivDelete = ivDelete;
        this.llSplitComplexInfo = llSplitComplexInfo;
        this.llSplitSimpleInfo = llSplitSimpleInfo;
        this.tvConfirm = tvConfirm;
        this.tvSearch = tvSearch;
        this.tvSplitHint = tvSplitHint;
        this.vDivider = vDivider;
    }

    public abstract void setSplitOrderVM(@Nullable com.selvabex.jjg_crm.view.performance.SplitOrderVM SplitOrderVM);

    @Nullable
    public com.selvabex.jjg_crm.view.performance.SplitOrderVM getSplitOrderVM() {
        return mSplitOrderVM;
    }

    /**
     * root supplies the inflated view's layout parameters and becomes its parent only when
     * attachToRoot is true.
     */
    @NonNull
    public static FSplitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FSplitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FSplitOrderBinding>inflateInternal(inflater, R.layout.f_split_order, root, attachToRoot, component);
    }

    @NonNull
    public static FSplitOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FSplitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root gets no parent layout parameters and is not
        // attached; the caller adds it to a view hierarchy itself.
        return ViewDataBinding.<FSplitOrderBinding>inflateInternal(inflater, R.layout.f_split_order, null, false, component);
    }

    /**
     * Works on a view already inflated from f_split_order; the binding is looked up by that layout
     * id rather than by inflating again.
     */
    public static FSplitOrderBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FSplitOrderBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FSplitOrderBinding) bind(component, view, R.layout.f_split_order);
    }
}
