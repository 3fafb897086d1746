/*
 * Declares the view fields and the SeaBindVM variable for the f_sea_bind layout, plus static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * factories without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads, which hand the layout id to ViewDataBinding and return the resulting
 * binding. A concrete subclass supplies the views through the constructor and implements
 * setSeaBindVM, which records the view model and schedules a rebind.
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

public abstract class FSeaBindBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView baseListRecycleView;
    @NonNull
    public final com.alvotec.core.ui.view.FixBugSwipeRefreshLayout baseListSwipe;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clHint;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRealSearch;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSearch;
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivDelete;
    @NonNull
    public final android.widget.ImageView ivHint;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final android.widget.TextView tvHint;
    @NonNull
    public final android.widget.TextView tvSearch;
    @NonNull
    public final android.view.View vDivider;
    /**
     * Stays null until setSeaBindVM is called; it is protected so the subclass setter can write it
     * and getSeaBindVM can read it.
     */
    @Bindable
    protected com.selvabex.jjg_crm.view.performance.sea.SeaBindVM mSeaBindVM;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the subclass must
     * pass the views in exactly this parameter order, because each one is assigned by position.
     */
    protected FSeaBindBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView baseListRecycleView
        , com.alvotec.core.ui.view.FixBugSwipeRefreshLayout baseListSwipe
        , androidx.constraintlayout.widget.ConstraintLayout clHint
        , androidx.constraintlayout.widget.ConstraintLayout clRealSearch
        , androidx.constraintlayout.widget.ConstraintLayout clSearch
        , android.widget.EditText etSearch
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivDelete
        , android.widget.ImageView ivHint
        , android.widget.TextView tvConfirm
        , android.widget.TextView tvHint
        , android.widget.TextView tvSearch
        , android.view.View vDivider
    ) {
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
     * Implementations store the view model in mSeaBindVM and mark the binding dirty so the views
     * refresh on the next pass.
     */
    public abstract void setSeaBindVM(@Nullable com.selvabex.jjg_crm.view.performance.sea.SeaBindVM SeaBindVM);

    @Nullable
    public com.selvabex.jjg_crm.view.performance.sea.SeaBindVM getSeaBindVM() {
        return mSeaBindVM;
    }

    /**
     * root supplies layout parameters for the inflated view; it becomes the view's parent only
     * when attachToRoot is true.
     */
    @NonNull
    public static FSeaBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FSeaBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FSeaBindBinding>inflateInternal(inflater, R.layout.f_sea_bind, root, attachToRoot, component);
    }

    @NonNull
    public static FSeaBindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FSeaBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the root view gets no layout parameters
        // from a parent until the caller adds it somewhere.
        return ViewDataBinding.<FSeaBindBinding>inflateInternal(inflater, R.layout.f_sea_bind, null, false, component);
    }

    /**
     * For a view already inflated from f_sea_bind; the binding is resolved from the layout id
     * instead of inflating a new view tree.
     */
    public static FSeaBindBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FSeaBindBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FSeaBindBinding) bind(component, view, R.layout.f_sea_bind);
    }
}
