/*
 * Binds a home screen layout of five views to a view model, a ViewPager's adapter and page-change
 * listener, and a RecyclerView's adapter, layout manager and item decoration. Each setter stores
 * its value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings later takes a
 * snapshot of the flags, clears them under the lock, and pushes only the changed values into the
 * views through the BindingExtKt helpers. A click on addNewOrder goes to mCallback1, which leads
 * to _internalCallbackOnClick, where toGroup is called on the current view model.
 */
package com.selvabex.jjg_crm.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GHomeBindingImpl extends GHomeBinding implements com.selvabex.jjg_crm.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public GHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 5 tells mapBindings to collect five tagged views into the array, indexed 0 to 4 as
        // the private constructor unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, so the views
        // no longer carry layout tag strings.
        this.addNewOrder.setTag(null);
        this.llToolbar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvTab.setTag(null);
        this.vpOrderManager.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.selvabex.jjg_crm.generated.callback.OnClickListener(this, 1);
        // The binding starts with only the 0x40 bit set, which matches every mask in
        // executeBindings, so the first pass attaches the click listener and pushes all five view
        // values, even those still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning here, rather than OR-ing, wipes the per-variable bits, since 0x40
                // alone already forces every branch of executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setGroupHomeVM((com.selvabex.jjg_crm.view.group.GroupHomeVM) variable);
        }
        else if (4 == variableId) {
            setChangeListener((androidx.viewpager.widget.ViewPager.OnPageChangeListener) variable);
        }
        else if (14 == variableId) {
            setPageAdapter((androidx.viewpager.widget.PagerAdapter) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.alvotec.core.easy.LmAdapter) variable);
        }
        else if (8 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (7 == variableId) {
            setItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroupHomeVM(@Nullable com.selvabex.jjg_crm.view.group.GroupHomeVM GroupHomeVM) {
        this.mGroupHomeVM = GroupHomeVM;
        synchronized(this) {
            // The bits are 0x1 view model, 0x2 change listener, 0x4 page adapter, 0x8 adapter,
            // 0x10 layout manager, 0x20 item decoration and 0x40 full refresh. No mask in
            // executeBindings tests 0x1, so this rebind changes no view, and the click handler
            // reads mGroupHomeVM directly instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setChangeListener(@Nullable androidx.viewpager.widget.ViewPager.OnPageChangeListener ChangeListener) {
        this.mChangeListener = ChangeListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPageAdapter(@Nullable androidx.viewpager.widget.PagerAdapter PageAdapter) {
        this.mPageAdapter = PageAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.alvotec.core.easy.LmAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This always reports no change, since the constructor registers zero observable local
        // fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and then zeroing under the lock means a setter called during the pass sets
            // fresh bits for the next rebind instead of having them lost.
            mDirtyFlags = 0;
        }
        com.selvabex.jjg_crm.view.group.GroupHomeVM groupHomeVM = mGroupHomeVM;
        androidx.viewpager.widget.ViewPager.OnPageChangeListener changeListener = mChangeListener;
        androidx.viewpager.widget.PagerAdapter pageAdapter = mPageAdapter;
        com.alvotec.core.easy.LmAdapter adapter = mAdapter;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration itemDecoration = mItemDecoration;

        if ((dirtyFlags & 0x40L) != 0) {
            this.addNewOrder.setOnClickListener(mCallback1);
        }
        // Each mask is one variable's bit plus 0x40. For example, after setAdapter alone
        // dirtyFlags is 0x8, so 0x48 matches and bindRVAdapter runs, while the 0x60, 0x50, 0x44
        // and 0x42 checks fail and leave the other views alone.
        if ((dirtyFlags & 0x48L) != 0) {
            com.selvabex.business.BindingExtKt.bindRVAdapter(this.rvTab, adapter);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            com.selvabex.business.BindingExtKt.bindRVItemDecoration(this.rvTab, itemDecoration);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            com.selvabex.business.BindingExtKt.bindRVLayoutManager(this.rvTab, layoutManager);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            com.selvabex.business.BindingExtKt.bindVPAdapter(this.vpOrderManager, pageAdapter);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            com.selvabex.business.BindingExtKt.bindVPPageChange(this.vpOrderManager, changeListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // groupHomeVM != null
        boolean groupHomeVMJavaLangObjectNull = false;
        // groupHomeVM
        com.selvabex.jjg_crm.view.group.GroupHomeVM groupHomeVM = mGroupHomeVM;



        // A click before setGroupHomeVM, or after it is set to null, does nothing; sourceId is not
        // checked because only callback 1 exists.
        groupHomeVMJavaLangObjectNull = (groupHomeVM) != (null);
        if (groupHomeVMJavaLangObjectNull) {




            groupHomeVM.toGroup();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
