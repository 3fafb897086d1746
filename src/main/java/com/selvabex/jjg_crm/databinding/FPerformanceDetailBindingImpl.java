/*
 * Concrete binding that keeps the three action buttons in step with PerformanceDetailVM. It
 * observes the view model's showModifyStatus and showShareAndSplitStatus LiveData, turning TRUE
 * into VISIBLE and any other value into GONE. Clicks on modify, share and split are routed to
 * toModify, toShare and toSplit. Changes are recorded as bits in mDirtyFlags under the object's
 * lock and applied in executeBindings: 0x1 and 0x2 mark the two LiveData, 0x4 the view model and
 * 0x8 a full invalidate.
 */
package com.selvabex.jjg_crm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvabex.jjg_crm.R;
import com.selvabex.jjg_crm.generated.callback.OnClickListener;

public class FPerformanceDetailBindingImpl extends FPerformanceDetailBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. mapBindings places the swipe layout, list
        // and bottom bar in slots 4, 5 and 6. Slots 0 to 3 are the root and the three action
        // TextViews, as the constructor reads them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_list_swipe, 4);
        sViewsWithIds.put(R.id.base_list_recycle_view, 5);
        sViewsWithIds.put(R.id.ll_bottom, 6);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public FPerformanceDetailBindingImpl(DataBindingComponent rootBindingComponent, View root) {
        // 7 is the size of the bindings array, covering slots 0 to 6.
        this(rootBindingComponent, root, mapBindings(rootBindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FPerformanceDetailBindingImpl(DataBindingComponent rootBindingComponent, View root, java.lang.Object[] bindings) {
        // 2 local fields: the two LiveData registered in executeBindings as slots 0 and 1.
        super(rootBindingComponent, root, 2
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.alvotec.core.ui.view.FixBugSwipeRefreshLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and action views once they are mapped.
        this.mboundView0.setTag(null);
        this.tvModify.setTag(null);
        this.tvShare.setTag(null);
        this.tvSplit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Ids 1 to 3 come back as sourceId in _internalCallbackOnClick.
        mCallback3 = new OnClickListener(this, 3);
        // Marks the binding fully dirty, so the first executeBindings sets both visibilities and
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all flags with 0x8 alone. executeBindings still refreshes visibilities,
            // because the 0xf test includes that bit.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is accepted. Any other id returns false, telling the caller the
        // variable was not set here.
        if (22 == variableId) {
            setPerformanceDetailVM((com.selvabex.jjg_crm.view.performance.PerformanceDetailVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPerformanceDetailVM(@Nullable com.selvabex.jjg_crm.view.performance.PerformanceDetailVM PerformanceDetailVM) {
        this.mPerformanceDetailVM = PerformanceDetailVM;
        synchronized (this) {
            // The view model bit makes the next executeBindings read both LiveData again from the
            // new object.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
            case 1:
                // Only fieldId 0 counts. Returning true tells the base class that slot 0 (bit 0x1)
                // or slot 1 (bit 0x2) is now dirty.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= (localFieldId == 0) ? 0x1L : 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so changes arriving during this pass set
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selvabex.jjg_crm.view.performance.PerformanceDetailVM performanceDetailVM = mPerformanceDetailVM;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> showModifyStatus = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> showShareAndSplitStatus = null;
        // The GONE default covers a null view model, null LiveData, and a value that is null or
        // false.
        int modifyVisibility = android.view.View.GONE;
        int shareAndSplitVisibility = android.view.View.GONE;

        if ((dirtyFlags & 0xfL) != 0) {
            if (performanceDetailVM != null) {
                // read performanceDetailVM.showModifyStatus and performanceDetailVM.showShareAndSplitStatus
                showModifyStatus = performanceDetailVM.getShowModifyStatus();
                showShareAndSplitStatus = performanceDetailVM.getShowShareAndSplitStatus();
            }
            // Points slots 0 and 1 at the current LiveData. A null view model passes null, which
            // leaves nothing observed in those slots.
            updateLiveDataRegistration(0, showModifyStatus);
            updateLiveDataRegistration(1, showShareAndSplitStatus);
            // Boolean.TRUE.equals treats a null value as false, so a LiveData not yet set leaves
            // the button GONE.
            if (showModifyStatus != null && java.lang.Boolean.TRUE.equals(showModifyStatus.getValue())) {
                modifyVisibility = android.view.View.VISIBLE;
            }
            if (showShareAndSplitStatus != null && java.lang.Boolean.TRUE.equals(showShareAndSplitStatus.getValue())) {
                shareAndSplitVisibility = android.view.View.VISIBLE;
            }
            this.tvModify.setVisibility(modifyVisibility);
            // Share and split are driven by one flag, so they are always shown or hidden together.
            this.tvShare.setVisibility(shareAndSplitVisibility);
            this.tvSplit.setVisibility(shareAndSplitVisibility);
        }
        // Listeners are installed only on the 0x8 pass. The callbacks look up mPerformanceDetailVM
        // at click time, so a later view model change needs no new listeners.
        if ((dirtyFlags & 0x8L) != 0) {
            this.tvModify.setOnClickListener(mCallback1);
            this.tvShare.setOnClickListener(mCallback2);
            this.tvSplit.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.selvabex.jjg_crm.view.performance.PerformanceDetailVM performanceDetailVM = mPerformanceDetailVM;
        // Clicks that arrive before a view model is set are ignored.
        if (performanceDetailVM == null) {
            return;
        }
        // sourceId is the id given to each OnClickListener in the constructor: 1 for modify, 2 for
        // share, 3 for split.
        switch (sourceId) {
            case 1:
                performanceDetailVM.toModify();
                break;
            case 2:
                performanceDetailVM.toShare();
                break;
            case 3:
                performanceDetailVM.toSplit();
                break;
        }
    }
}
