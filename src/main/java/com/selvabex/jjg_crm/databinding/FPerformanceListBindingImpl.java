/*
 * Binds the performance-list layout, whose root ConstraintLayout holds a total TextView, a
 * swipe-refresh layout and a RecyclerView, to the view fields of its base binding. The layout
 * declares no variables and no observed fields, so setVariable rejects every id and a rebind only
 * clears the dirty flag. The public constructor maps the view tree into four slots and passes
 * slots 1 to 3 up.
 */
package com.selvabex.jjg_crm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvabex.jjg_crm.R;

public class FPerformanceListBindingImpl extends FPerformanceListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array: the total text is 1, the swipe layout 2
        // and the list 3; slot 0 is the root, which needs no id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_receive_total, 1);
        sViewsWithIds.put(R.id.base_list_swipe, 2);
        sViewsWithIds.put(R.id.base_list_recycle_view, 3);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts at -1 so every bit counts as dirty before the first rebind; with one flag bit in use,
     * 1 means a rebind is pending and 0 means none.
     */
    private long mDirtyFlags = -1L;

    public FPerformanceListBindingImpl(DataBindingComponent rootBindingComponent, View root) {
        this(rootBindingComponent, root, mapBindings(rootBindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FPerformanceListBindingImpl(DataBindingComponent rootBindingComponent, View root, java.lang.Object[] bindings) {
        super(rootBindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.alvotec.core.ui.view.FixBugSwipeRefreshLayout) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable exists in this layout, so every id returns false, telling the caller it was
        // not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
