/*
 * Fills the workbench header from a WorkBenchVM: tvUser shows the predicted added-user count,
 * tvMonth the month amount and tvTotal the total amount. Each of the three MutableLiveData is
 * observed in its own slot, and a change sets one bit in mDirtyFlags, as does setting the VM.
 * executeBindings snapshots and clears the bits and rewrites only the text views whose mask
 * matches. No click or two-way listeners exist, so data only flows from the VM to the views.
 */
package com.selvabex.jjg_crm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvabex.jjg_crm.R;

public class FWorkbenchBindingImpl extends FWorkbenchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_bg_1, 4);
        sViewsWithIds.put(R.id.v_bg_2, 5);
        sViewsWithIds.put(R.id.tv_total_label, 6);
        sViewsWithIds.put(R.id.tv_month_label, 7);
        sViewsWithIds.put(R.id.tv_user_label, 8);
        sViewsWithIds.put(R.id.rv_bench, 9);
        sViewsWithIds.put(R.id.base_list_swipe, 10);
        sViewsWithIds.put(R.id.base_list_recycle_view, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FWorkbenchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 12-element array, one slot per counted view, cast to view types in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FWorkbenchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: slots 0, 1 and 2 observe predictAddUserCount, monthAmount and
        // totalAmount.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.alvotec.core.ui.view.FixBugSwipeRefreshLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tags used to locate bound views, leaving each view's tag free for other code.
        this.mboundView0.setTag(null);
        this.tvMonth.setTag(null);
        this.tvTotal.setTag(null);
        this.tvUser.setTag(null);
        setRootTag(root);
        // Runs last so all fields exist before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the initial-pass bit; it is in every view mask (0x19, 0x1a, 0x1c), so
                // the next pass rebinds all three text views.
                mDirtyFlags = 0x10L;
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
            // Only BR.workBenchVM is accepted; any other id returns false, and a value of another
            // type fails in the cast.
            if (com.selvabex.jjg_crm.BR.workBenchVM == variableId) {
                setWorkBenchVM((com.selvabex.jjg_crm.view.home_page.WorkBenchVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setWorkBenchVM(@Nullable com.selvabex.jjg_crm.view.home_page.WorkBenchVM WorkBenchVM) {
        this.mWorkBenchVM = WorkBenchVM;
        synchronized(this) {
            // Bit 0x8 marks the VM as replaced; it too is in all three masks, so all three
            // LiveData are looked up again on the new VM.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.selvabex.jjg_crm.BR.workBenchVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration; returning true makes
        // the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeWorkBenchVMPredictAddUserCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeWorkBenchVMMonthAmount((androidx.lifecycle.MutableLiveData<java.math.BigDecimal>) object, fieldId);
            case 2 :
                return onChangeWorkBenchVMTotalAmount((androidx.lifecycle.MutableLiveData<java.math.BigDecimal>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWorkBenchVMPredictAddUserCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> WorkBenchVMPredictAddUserCount, int fieldId) {
        // LiveData changes arrive with BR._all, so only that id sets bit 0x1; the other two
        // handlers follow the same rule for 0x2 and 0x4.
        if (fieldId == com.selvabex.jjg_crm.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWorkBenchVMMonthAmount(androidx.lifecycle.MutableLiveData<java.math.BigDecimal> WorkBenchVMMonthAmount, int fieldId) {
        if (fieldId == com.selvabex.jjg_crm.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWorkBenchVMTotalAmount(androidx.lifecycle.MutableLiveData<java.math.BigDecimal> WorkBenchVMTotalAmount, int fieldId) {
        if (fieldId == com.selvabex.jjg_crm.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a change that arrives mid-pass set a new
            // bit and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> workBenchVMPredictAddUserCount = null;
        java.math.BigDecimal workBenchVMMonthAmountGetValue = null;
        java.lang.String workBenchVMPredictAddUserCountGetValueToString = null;
        java.lang.Integer workBenchVMPredictAddUserCountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.math.BigDecimal> workBenchVMMonthAmount = null;
        com.selvabex.jjg_crm.view.home_page.WorkBenchVM workBenchVM = mWorkBenchVM;
        java.lang.String workBenchVMTotalAmountGetValueToAmountStrJavaLangStringAmount1 = null;
        java.math.BigDecimal workBenchVMTotalAmountGetValue = null;
        java.lang.String workBenchVMMonthAmountGetValueToAmountStrJavaLangStringAmount = null;
        androidx.lifecycle.MutableLiveData<java.math.BigDecimal> workBenchVMTotalAmount = null;

        // 0x1f covers every input bit; with none set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 is 0x1 (count changed), 0x8 (VM) and 0x10 (initial pass); if the VM, the
                // LiveData or its value is null, null is handed to orZeroStr as it is.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (workBenchVM != null) {
                            // read workBenchVM.predictAddUserCount
                            workBenchVMPredictAddUserCount = workBenchVM.getPredictAddUserCount();
                        }
                        // Moves the slot-0 observer onto the current LiveData, or removes it when
                        // there is none.
                        updateLiveDataRegistration(0, workBenchVMPredictAddUserCount);


                        if (workBenchVMPredictAddUserCount != null) {
                            // read workBenchVM.predictAddUserCount.getValue()
                            workBenchVMPredictAddUserCountGetValue = workBenchVMPredictAddUserCount.getValue();
                        }


                        // read com.selvabex.business.BusinessExtKt.orZeroStr(workBenchVM.predictAddUserCount.getValue())

                        workBenchVMPredictAddUserCountGetValueToString = com.selvabex.business.BusinessExtKt.orZeroStr(workBenchVMPredictAddUserCountGetValue);
                }
                // 0x1a is 0x2, 0x8 and 0x10; a change to monthAmount alone sets only 0x2, so this
                // block and the tvMonth write run while the other two are skipped.
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (workBenchVM != null) {
                            // read workBenchVM.monthAmount
                            workBenchVMMonthAmount = workBenchVM.getMonthAmount();
                        }
                        updateLiveDataRegistration(1, workBenchVMMonthAmount);


                        if (workBenchVMMonthAmount != null) {
                            // read workBenchVM.monthAmount.getValue()
                            workBenchVMMonthAmountGetValue = workBenchVMMonthAmount.getValue();
                        }


                        // read workBenchVM.monthAmount.getValue().toAmountStr()

                        workBenchVMMonthAmountGetValueToAmountStrJavaLangStringAmount = com.selvabex.business.BusinessExtKt.toAmountStr(workBenchVMMonthAmountGetValue);
                }
                // 0x1c is 0x4, 0x8 and 0x10; a null total is passed to toAmountStr unchanged.
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (workBenchVM != null) {
                            // read workBenchVM.totalAmount
                            workBenchVMTotalAmount = workBenchVM.getTotalAmount();
                        }
                        updateLiveDataRegistration(2, workBenchVMTotalAmount);


                        if (workBenchVMTotalAmount != null) {
                            // read workBenchVM.totalAmount.getValue()
                            workBenchVMTotalAmountGetValue = workBenchVMTotalAmount.getValue();
                        }


                        // read workBenchVM.totalAmount.getValue().toAmountStr()

                        workBenchVMTotalAmountGetValueToAmountStrJavaLangStringAmount1 = com.selvabex.business.BusinessExtKt.toAmountStr(workBenchVMTotalAmountGetValue);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
            // Writes use the same masks as the reads above, so each text view only changes when
            // its own input, the VM or the initial pass is dirty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMonth, workBenchVMMonthAmountGetValueToAmountStrJavaLangStringAmount);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal, workBenchVMTotalAmountGetValueToAmountStrJavaLangStringAmount1);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUser, workBenchVMPredictAddUserCountGetValueToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): workBenchVM.predictAddUserCount
        flag 1 (0x2L): workBenchVM.monthAmount
        flag 2 (0x4L): workBenchVM.totalAmount
        flag 3 (0x8L): workBenchVM
        flag 4 (0x10L): null
    flag mapping end*/
}
