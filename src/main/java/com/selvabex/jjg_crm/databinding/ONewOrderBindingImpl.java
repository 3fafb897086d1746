/*
 * Keeps the new-order screen's views and a NewAddOrderVM in step with each other through the
 * androidx data binding runtime. The constructor maps the inflated view tree into slots, creates
 * six click callbacks and marks everything dirty. After that, the variable setters and the
 * per-field change handlers set bits in mDirtyFlags, and executeBindings consumes those bits to
 * re-read only the affected view-model fields and push them into their views. Five text views also
 * write user edits back into the view model through inverse listeners, and each click is routed by
 * source id to one view-model action. Every read and write of mDirtyFlags happens while holding
 * the binding's own monitor.
 */
package com.selvabex.jjg_crm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvabex.jjg_crm.R;

/**
 * Implements the Listener interface so the OnClickListener objects built in the constructor can
 * take this binding along with a source id; _internalCallbackOnClick then switches on that id to
 * pick the view-model action.
 */
public class ONewOrderBindingImpl extends ONewOrderBinding implements com.selvabex.jjg_crm.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // mapBindings receives null here, so no included layouts are mapped for this screen.
        sIncludes = null;
        // Slots 16 through 36 are handed out below, after slots 0 to 15, which are held by the
        // views that carry binding expressions. That is why the public constructor asks
        // mapBindings for 37 slots. A new entry needs an unused slot number and a larger count
        // there.
        sViewsWithIds = new SparseIntArray();
        // ids of views without binding expressions, mapped to their slot in the bindings array
        sViewsWithIds.put(2131231279, 16);
        sViewsWithIds.put(2131231094, 17);
        sViewsWithIds.put(R.id.top_amount, 18);
        sViewsWithIds.put(2131230978, 19);
        sViewsWithIds.put(R.id.tv_full, 20);
        sViewsWithIds.put(2131231321, 21);
        sViewsWithIds.put(R.id.manual_staging, 22);
        sViewsWithIds.put(2131231504, 23);
        sViewsWithIds.put(R.id.view, 24);
        sViewsWithIds.put(2131230855, 25);
        sViewsWithIds.put(com.selvabex.business.R.id.tv_wechat, 26);
        sViewsWithIds.put(2131231069, 27);
        sViewsWithIds.put(R.id.first_stage, 28);
        sViewsWithIds.put(R.id.pay_one, 29);
        sViewsWithIds.put(R.id.phase_two, 30);
        sViewsWithIds.put(R.id.pay_two, 31);
        sViewsWithIds.put(R.id.phase_time, 32);
        sViewsWithIds.put(R.id.tv_pay_two_time, 33);
        sViewsWithIds.put(R.id.cl_bottom, 34);
        sViewsWithIds.put(R.id.tv_total, 35);
        sViewsWithIds.put(2131231439, 36);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback6;
    /**
     * Each listener is built once in the constructor. The numeric suffix does not match the source
     * id it carries: mCallback6 uses id 3 and mCallback9 uses id 6. Trace a click by the id passed
     * at construction, not by the field name.
     */
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback7;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPhoneInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of newAddOrderVM.phoneNumber.getValue()
            //         is newAddOrderVM.phoneNumber.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhoneInput);
            // localize variables for thread safety
            // newAddOrderVM
            com.selvabex.jjg_crm.view.order_manager.new_orderr.NewAddOrderVM newAddOrderVM = mNewAddOrderVM;
            // newAddOrderVM.phoneNumber != null
            boolean newAddOrderVMPhoneNumberJavaLangObjectNull = false;
            // newAddOrderVM.phoneNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> newAddOrderVMPhoneNumber = null;
            // newAddOrderVM.phoneNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> newAddOrderVMPhoneNumber1 = null;



            // Runs whenever etPhoneInput's text changes, through the watcher attached during a
            // full rebind. The view model is read at event time rather than captured, so a view
            // model set later receives edits without the watcher being reattached. With no view
            // model, or no phoneNumber LiveData, the edit is simply dropped.
            newAddOrderVMPhoneNumberJavaLangObjectNull = (newAddOrderVM) != (null);
            if (newAddOrderVMPhoneNumberJavaLangObjectNull) {




                newAddOrderVMPhoneNumber = newAddOrderVM.getPhoneNumber();

                newAddOrderVMPhoneNumber1 = newAddOrderVMPhoneNumber;

                newAddOrderVMPhoneNumberJavaLangObjectNull = (newAddOrderVMPhoneNumber1) != (null);
                if (newAddOrderVMPhoneNumberJavaLangObjectNull) {




                    // MutableLiveData.setValue must run on the main thread, which is where the
                    // text watcher calls this. It fires the observer registered under local id 2,
                    // which sets bit 0x4. The rebind that follows writes the same string back, and
                    // the text adapter leaves an unchanged view alone, which ends the round trip.
                    newAddOrderVMPhoneNumber1.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener payTwoInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of newAddOrderVM.noteSecond.get()
            //         is newAddOrderVM.noteSecond.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(payTwoInput);
            // localize variables for thread safety
            // newAddOrderVM.noteSecond
            androidx.databinding.ObservableField<java.lang.String> newAddOrderVMNoteSecond = null;
            // newAddOrderVM
            com.selvabex.jjg_crm.view.order_manager.new_orderr.NewAddOrderVM newAddOrderVM = mNewAddOrderVM;
            // newAddOrderVM != null
            boolean newAddOrderVMJavaLangObjectNull = false;
            // newAddOrderVM.noteSecond != null
            boolean newAddOrderVMNoteSecondJavaLangObjectNull = false;



            // Same pattern for payTwoInput: text flows into the noteSecond ObservableField rather
            // than a LiveData, so no lifecycle owner is needed for the write-back to reach the
            // view model.
            newAddOrderVMJavaLangObjectNull = (newAddOrderVM) != (null);
            if (newAddOrderVMJavaLangObjectNull) {




                newAddOrderVMNoteSecond = newAddOrderVM.getNoteSecond();

                newAddOrderVMNoteSecondJavaLangObjectNull = (newAddOrderVMNoteSecond) != (null);
                if (newAddOrderVMNoteSecondJavaLangObjectNull) {




                    // set notifies the callback registered under local id 8. That marks bit 0x100,
                    // so the next executeBindings rewrites payTwoInput from noteSecond.
                    newAddOrderVMNoteSecond.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener payTwoTimeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of newAddOrderVM.stageTime.getValue()
            //         is newAddOrderVM.stageTime.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(payTwoTime);
            // localize variables for thread safety
            // newAddOrderVM.stageTime
            androidx.lifecycle.MutableLiveData<java.lang.String> newAddOrderVMStageTime = null;
            // newAddOrderVM
            com.selvabex.jjg_crm.view.order_manager.new_orderr.NewAddOrderVM newAddOrderVM = mNewAddOrderVM;
            // newAddOrderVM.stageTime != null
            boolean newAddOrderVMStageTimeJavaLangObjectNull = false;
            // newAddOrderVM.stageTime
            androidx.lifecycle.MutableLiveData<java.lang.String> newAddOrderVMStageTime1 = null;



            // payTwoTime has both this watcher and a click listener (source id 4, which calls
            // time()). Any text the view model puts into stageTime is therefore shown by setText
            // and then comes back through here as an edit.
            newAddOrderVMStageTimeJavaLangObjectNull = (newAddOrderVM) != (null);
            if (newAddOrderVMStageTimeJavaLangObjectNull) {




                newAddOrderVMStageTime = newAddOrderVM.getStageTime();

                newAddOrderVMStageTime1 = newAddOrderVMStageTime;

                newAddOrderVMStageTimeJavaLangObjectNull = (newAddOrderVMStageTime1) != (null);
                if (newAddOrderVMStageTimeJavaLangObjectNull) {




                    // Example: the view model sets stageTime to "X". Bit 0x1 triggers setText on
                    // payTwoTime, this watcher fires, and setValue("X") dispatches again. The
                    // second rebind finds the text already equal and stops there.
                    newAddOrderVMStageTime1.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener phase1PriceInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of newAddOrderVM.noteFirst.get()
            //         is newAddOrderVM.noteFirst.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phase1PriceInput);
            // localize variables for thread safety
            // newAddOrderVM.noteFirst != null
            boolean newAddOrderVMNoteFirstJavaLangObjectNull = false;
            // newAddOrderVM
            com.selvabex.jjg_crm.view.order_manager.new_orderr.NewAddOrderVM newAddOrderVM = mNewAddOrderVM;
            // newAddOrderVM != null
            boolean newAddOrderVMJavaLangObjectNull = false;
            // newAddOrderVM.noteFirst
            androidx.databinding.ObservableField<java.lang.String> newAddOrderVMNoteFirst = null;



            // Copies phase1PriceInput's text into noteFirst. The resulting change comes back under
            // local id 4 as bit 0x10.
            newAddOrderVMJavaLangObjectNull = (newAddOrderVM) != (null);
            if (newAddOrderVMJavaLangObjectNull) {




                newAddOrderVMNoteFirst = newAddOrderVM.getNoteFirst();

                newAddOrderVMNoteFirstJavaLangObjectNull = (newAddOrderVMNoteFirst) != (null);
                if (newAddOrderVMNoteFirstJavaLangObjectNull) {




                    newAddOrderVMNoteFirst.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvPriceTotalandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of newAddOrderVM.totalPrice.getValue()
            //         is newAddOrderVM.totalPrice.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvPriceTotal);
            // localize variables for thread safety
            // newAddOrderVM.totalPrice != null
            boolean newAddOrderVMTotalPriceJavaLangObjectNull = false;
            // newAddOrderVM.totalPrice
            androidx.lifecycle.MutableLiveData<java.lang.String> newAddOrderVMTotalPrice = null;
            // newAddOrderVM
            com.selvabex.jjg_crm.view.order_manager.new_orderr.NewAddOrderVM newAddOrderVM = mNewAddOrderVM;
            // newAddOrderVM.totalPrice
            androidx.lifecycle.MutableLiveData<java.lang.String> newAddOrderVMTotalPrice1 = null;



            // Copies tvPriceTotal's text into totalPrice. The resulting change comes back under
            // local id 3 as bit 0x8, which drives the 0xc08 block.
            newAddOrderVMTotalPriceJavaLangObjectNull = (newAddOrderVM) != (null);
            if (newAddOrderVMTotalPriceJavaLangObjectNull) {




                newAddOrderVMTotalPrice = newAddOrderVM.getTotalPrice();

                newAddOrderVMTotalPrice1 = newAddOrderVMTotalPrice;

                newAddOrderVMTotalPriceJavaLangObjectNull = (newAddOrderVMTotalPrice1) != (null);
                if (newAddOrderVMTotalPriceJavaLangObjectNull) {




                    newAddOrderVMTotalPrice1.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty bits waiting for rebind, see the flag mapping at the end of the class
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 37-entry array. Views tagged for binding land at their
     * tag index, and id-only views land at the slot given by sViewsWithIds.
     */
    public ONewOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * Split from the public constructor because the mapped array must exist before super() runs,
     * and Java only allows an expression, not statements, ahead of that call.
     */
    private ONewOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable local field ids, 0 to 8. These are the ids
        // onFieldChange switches on and the registration calls use. Each cast must match the view
        // type at that slot, or inflation fails with a ClassCastException.
        super(bindingComponent, root, 9
            , (com.selvabex.business.widget.AddOrderMealView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ScrollView) bindings[16]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Bound views carry the tag markers mapBindings used to place them. Clearing the tags once
        // mapping is done leaves the tag free for other code.
        this.amvFirst.setTag(null);
        this.etPhoneInput.setTag(null);
        this.etWechatInput.setTag(null);
        this.inProportion.setTag(null);
        this.llToolbar.setTag(null);
        // The root sits at slot 0 and has no field in the parent binding, so it is kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.payTwoInput.setTag(null);
        this.payTwoTime.setTag(null);
        this.phase1Price.setTag(null);
        this.phase1PriceInput.setTag(null);
        this.phase2Price.setTag(null);
        this.tvGenerateOrders.setTag(null);
        this.tvPriceTotal.setTag(null);
        this.tvShouldPayAmount.setTag(null);
        this.viewFull.setTag(null);
        this.viewManualStaging.setTag(null);
        // Links root to this binding so the runtime can find the binding again from the view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.selvabex.jjg_crm.generated.callback.OnClickListener(this, 3);
        // Source ids: 3 is etWechatInput, 6 is tvGenerateOrders, 2 is viewManualStaging, 5 is
        // tvShouldPayAmount, 1 is viewFull and 4 is payTwoTime. The views themselves are attached
        // in the 0x800 block of executeBindings.
        mCallback9 = new com.selvabex.jjg_crm.generated.callback.OnClickListener(this, 6);
        mCallback5 = new com.selvabex.jjg_crm.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.selvabex.jjg_crm.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.selvabex.jjg_crm.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.selvabex.jjg_crm.generated.callback.OnClickListener(this, 4);
        // Must come after the listeners are assigned, because the full-rebind pass it schedules is
        // what attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces instead of OR-ing: every mask tested in executeBindings contains 0x800,
                // so this one bit already makes every block run.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, since it has no included bindings. The
            // field starts at -1L, so this reports true until the first pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the two this layout declares returns false, so a caller can tell the
        // variable isn't part of this binding. The value is cast without a check, so an object of
        // the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (2 == variableId) {
            setAmvCallback((com.selvabex.business.widget.AddOrderMealView.AddCallback) variable);
        }
        else if (12 == variableId) {
            setNewAddOrderVM((com.selvabex.jjg_crm.view.order_manager.new_orderr.NewAddOrderVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAmvCallback(@Nullable com.selvabex.business.widget.AddOrderMealView.AddCallback amvCallback) {
        this.mAmvCallback = amvCallback;
        synchronized(this) {
            // 0x200 only matches the 0xa00 block, because 0xdff leaves out bit 9. A new callback
            // therefore re-runs bindCallback on amvFirst and skips every view-model read.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setNewAddOrderVM(@Nullable com.selvabex.jjg_crm.view.order_manager.new_orderr.NewAddOrderVM newAddOrderVM) {
        this.mNewAddOrderVM = newAddOrderVM;
        synchronized(this) {
            // 0x400 is in every view-model mask from 0xc01 to 0xd00. Setting a new view model
            // therefore re-reads all nine fields, moves each observer registration to the new
            // objects (a null view model drops them all) and rewrites the views. The listeners
            // from the 0x800 block stay attached.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The runtime calls this when an observable registered under localFieldId changes.
        // Returning true requests a rebind. Local ids map to dirty bits 1 << id, so id 5
        // (calculate) sets 0x20; an id outside 0 to 8 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNewAddOrderVMStageTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeNewAddOrderVMDisplay((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeNewAddOrderVMPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeNewAddOrderVMTotalPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeNewAddOrderVMNoteFirst((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeNewAddOrderVMCalculate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeNewAddOrderVMCalculateSecond((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeNewAddOrderVMWechat((androidx.lifecycle.MutableLiveData<com.selvabex.business.entity.raw.SeaSearchEntity>) object, fieldId);
            case 8 :
                return onChangeNewAddOrderVMNoteSecond((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewAddOrderVMStageTime(androidx.lifecycle.MutableLiveData<java.lang.String> NewAddOrderVMstageTime, int fieldId) {
        // fieldId 0 means the whole observable changed. That is the only case that marks bit 0x1
        // and asks for a rebind; any other fieldId returns false and leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewAddOrderVMDisplay(androidx.databinding.ObservableBoolean NewAddOrderVMdisplay, int fieldId) {
        if (fieldId == 0) {
            // display is an ObservableBoolean, and its bit 0x2 only feeds the 0xc02 block, which
            // sets inProportion's visibility.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewAddOrderVMPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> NewAddOrderVMphoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewAddOrderVMTotalPrice(androidx.lifecycle.MutableLiveData<java.lang.String> NewAddOrderVMtotalPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewAddOrderVMNoteFirst(androidx.databinding.ObservableField<java.lang.String> NewAddOrderVMnoteFirst, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewAddOrderVMCalculate(androidx.databinding.ObservableField<java.lang.String> NewAddOrderVMcalculate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewAddOrderVMCalculateSecond(androidx.databinding.ObservableField<java.lang.String> NewAddOrderVMcalculateSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewAddOrderVMWechat(androidx.lifecycle.MutableLiveData<com.selvabex.business.entity.raw.SeaSearchEntity> NewAddOrderVMwechat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewAddOrderVMNoteSecond(androidx.databinding.ObservableField<java.lang.String> NewAddOrderVMnoteSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change reported while views are being
        // updated sets a new bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newAddOrderVMCalculateGet = null;
        com.selvabex.jjg_crm.view.order_manager.new_orderr.NewAddOrderVM newAddOrderVM = mNewAddOrderVM;
        androidx.databinding.ObservableField<java.lang.String> newAddOrderVMNoteSecond = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> newAddOrderVMTotalPrice = null;
        java.lang.String newAddOrderVMStageTimeGetValue = null;
        java.lang.String newAddOrderVMCalculateSecondGet = null;
        androidx.databinding.ObservableField<java.lang.String> newAddOrderVMCalculateSecond = null;
        androidx.lifecycle.MutableLiveData<com.selvabex.business.entity.raw.SeaSearchEntity> newAddOrderVMWechat = null;
        java.lang.String newAddOrderVMPhoneNumberGetValue = null;
        com.selvabex.business.widget.AddOrderMealView.AddCallback amvCallback = mAmvCallback;
        androidx.databinding.ObservableField<java.lang.String> newAddOrderVMNoteFirst = null;
        int inProportionViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> newAddOrderVMCalculate = null;
        java.lang.String newAddOrderVMNoteSecondGet = null;
        boolean newAddOrderVMWechatValueJavaLangObjectNull = false;
        java.lang.String newAddOrderVMWechatValueJavaLangObjectNullNewAddOrderVMWechatValueWechatId = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> newAddOrderVMStageTime = null;
        androidx.databinding.ObservableBoolean newAddOrderVMDisplay = null;
        boolean newAddOrderVMDisplayGet = false;
        java.lang.String newAddOrderVMTotalPriceGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> newAddOrderVMPhoneNumber = null;
        com.selvabex.business.entity.raw.SeaSearchEntity newAddOrderVMWechatValue = null;
        java.lang.String newAddOrderVMNoteFirstGet = null;

        // 0xdff covers bits 0 to 8, 10 and 11. With only 0x200 dirty, the view model is never
        // touched.
        if ((dirtyFlags & 0xdffL) != 0) {


            // Example: a stageTime change sets only 0x1. This block re-registers the LiveData and
            // reads its value, and then only the 0xc01 block near the end rewrites payTwoTime.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (newAddOrderVM != null) {
                        // read newAddOrderVM.stageTime
                        newAddOrderVMStageTime = newAddOrderVM.getStageTime();
                    }
                    // Runs even when stageTime is null, which drops any observer on a LiveData
                    // previously held in slot 0. A LiveData is only observed once a lifecycle
                    // owner has been set on the binding; without one, its changes never reach
                    // onFieldChange.
                    updateLiveDataRegistration(0, newAddOrderVMStageTime);


                    if (newAddOrderVMStageTime != null) {
                        // read newAddOrderVM.stageTime.getValue()
                        newAddOrderVMStageTimeGetValue = newAddOrderVMStageTime.getValue();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (newAddOrderVM != null) {
                        // read newAddOrderVM.display
                        newAddOrderVMDisplay = newAddOrderVM.getDisplay();
                    }
                    // ObservableBoolean and ObservableField registrations don't depend on a
                    // lifecycle owner, unlike the LiveData ones.
                    updateRegistration(1, newAddOrderVMDisplay);


                    if (newAddOrderVMDisplay != null) {
                        // read newAddOrderVM.display.get()
                        newAddOrderVMDisplayGet = newAddOrderVMDisplay.get();
                    }
                if((dirtyFlags & 0xc02L) != 0) {
                    if(newAddOrderVMDisplayGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read newAddOrderVM.display.get() ? View.VISIBLE : View.GONE
                    inProportionViewVISIBLEViewGONE = ((newAddOrderVMDisplayGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (newAddOrderVM != null) {
                        // read newAddOrderVM.phoneNumber
                        newAddOrderVMPhoneNumber = newAddOrderVM.getPhoneNumber();
                    }
                    // Slot 2 now tracks the current phoneNumber LiveData, so the inverse
                    // listener's setValue comes back here as bit 0x4.
                    updateLiveDataRegistration(2, newAddOrderVMPhoneNumber);


                    if (newAddOrderVMPhoneNumber != null) {
                        // read newAddOrderVM.phoneNumber.getValue()
                        newAddOrderVMPhoneNumberGetValue = newAddOrderVMPhoneNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (newAddOrderVM != null) {
                        // read newAddOrderVM.totalPrice
                        newAddOrderVMTotalPrice = newAddOrderVM.getTotalPrice();
                    }
                    // totalPrice is both shown in tvPriceTotal and written back from it, and both
                    // directions go through this same LiveData.
                    updateLiveDataRegistration(3, newAddOrderVMTotalPrice);


                    if (newAddOrderVMTotalPrice != null) {
                        // read newAddOrderVM.totalPrice.getValue()
                        newAddOrderVMTotalPriceGetValue = newAddOrderVMTotalPrice.getValue();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (newAddOrderVM != null) {
                        // read newAddOrderVM.noteFirst
                        newAddOrderVMNoteFirst = newAddOrderVM.getNoteFirst();
                    }
                    updateRegistration(4, newAddOrderVMNoteFirst);


                    if (newAddOrderVMNoteFirst != null) {
                        // read newAddOrderVM.noteFirst.get()
                        newAddOrderVMNoteFirstGet = newAddOrderVMNoteFirst.get();
                    }
            }
            // calculate only flows into phase1Price. Nothing writes back to it from the view.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (newAddOrderVM != null) {
                        // read newAddOrderVM.calculate
                        newAddOrderVMCalculate = newAddOrderVM.getCalculate();
                    }
                    updateRegistration(5, newAddOrderVMCalculate);


                    if (newAddOrderVMCalculate != null) {
                        // read newAddOrderVM.calculate.get()
                        newAddOrderVMCalculateGet = newAddOrderVMCalculate.get();
                    }
            }
            // calculateSecond only flows into phase2Price. Nothing writes back to it from the
            // view.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (newAddOrderVM != null) {
                        // read newAddOrderVM.calculateSecond
                        newAddOrderVMCalculateSecond = newAddOrderVM.getCalculateSecond();
                    }
                    updateRegistration(6, newAddOrderVMCalculateSecond);


                    if (newAddOrderVMCalculateSecond != null) {
                        // read newAddOrderVM.calculateSecond.get()
                        newAddOrderVMCalculateSecondGet = newAddOrderVMCalculateSecond.get();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (newAddOrderVM != null) {
                        // read newAddOrderVM.wechat
                        newAddOrderVMWechat = newAddOrderVM.getWechat();
                    }
                    updateLiveDataRegistration(7, newAddOrderVMWechat);


                    // wechat holds an entity rather than text, and only its getWechatId() reaches
                    // the view. A null view model leaves the value null as well.
                    if (newAddOrderVMWechat != null) {
                        // read newAddOrderVM.wechat.getValue()
                        newAddOrderVMWechatValue = newAddOrderVMWechat.getValue();
                    }


                    // read (newAddOrderVM.wechat.getValue()) == (null)
                    newAddOrderVMWechatValueJavaLangObjectNull = (newAddOrderVMWechatValue) == (null);
                if((dirtyFlags & 0xc80L) != 0) {
                    if(newAddOrderVMWechatValueJavaLangObjectNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read (newAddOrderVM.wechat.getValue()) == (null) ? null : newAddOrderVM.wechat.getValue().wechatId
                    newAddOrderVMWechatValueJavaLangObjectNullNewAddOrderVMWechatValueWechatId = ((newAddOrderVMWechatValueJavaLangObjectNull) ? (null) : (newAddOrderVMWechatValue.getWechatId()));
            }
            // 0xd00 is bit 8 plus the view-model and full-rebind bits, so noteSecond is re-read on
            // its own change, on a view-model swap or on a full rebind.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (newAddOrderVM != null) {
                        // read newAddOrderVM.noteSecond
                        newAddOrderVMNoteSecond = newAddOrderVM.getNoteSecond();
                    }
                    updateRegistration(8, newAddOrderVMNoteSecond);


                    if (newAddOrderVMNoteSecond != null) {
                        // read newAddOrderVM.noteSecond.get()
                        newAddOrderVMNoteSecondGet = newAddOrderVMNoteSecond.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etWechatInput, newAddOrderVMWechatValueJavaLangObjectNullNewAddOrderVMWechatValueWechatId);
        }
        // Runs on a full rebind or a callback change. A null callback is passed through to
        // bindCallback as it is.
        if ((dirtyFlags & 0xa00L) != 0) {

            com.selvabex.jjg_crm.view.order_manager.new_orderr.OrderAddNewFragmentKt.bindCallback(this.amvFirst, amvCallback);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhoneInput, newAddOrderVMPhoneNumberGetValue);
        }
        // Click listeners and text watchers are attached only on a full rebind because they don't
        // depend on any variable. Every handler reads mNewAddOrderVM when the event arrives.
        if ((dirtyFlags & 0x800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneInputandroidTextAttrChanged);
            this.etWechatInput.setOnClickListener(mCallback6);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.payTwoInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, payTwoInputandroidTextAttrChanged);
            this.payTwoTime.setOnClickListener(mCallback7);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.payTwoTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, payTwoTimeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phase1PriceInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phase1PriceInputandroidTextAttrChanged);
            this.tvGenerateOrders.setOnClickListener(mCallback9);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPriceTotal, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvPriceTotalandroidTextAttrChanged);
            this.tvShouldPayAmount.setOnClickListener(mCallback8);
            this.viewFull.setOnClickListener(mCallback4);
            this.viewManualStaging.setOnClickListener(mCallback5);
        }
        // Visibility only changes with display or a view-model swap, never on text edits.
        if ((dirtyFlags & 0xc02L) != 0) {

            this.inProportion.setVisibility(inProportionViewVISIBLEViewGONE);
        }
        // Each text write below is guarded by the same mask as its read above. A view is only
        // rewritten when the value it shows may have changed.
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payTwoInput, newAddOrderVMNoteSecondGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payTwoTime, newAddOrderVMStageTimeGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phase1Price, newAddOrderVMCalculateGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phase1PriceInput, newAddOrderVMNoteFirstGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phase2Price, newAddOrderVMCalculateSecondGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceTotal, newAddOrderVMTotalPriceGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads the current view model when the click arrives and does nothing if it is
        // null. Ids map as 1 viewFull, 2 viewManualStaging, 3 etWechatInput, 4 payTwoTime, 5
        // tvShouldPayAmount, 6 tvGenerateOrders.
        switch(sourceId) {
            // viewFull, through mCallback4.
            case 1: {
                // newAddOrderVM
                com.selvabex.jjg_crm.view.order_manager.new_orderr.NewAddOrderVM newAddOrderVM = mNewAddOrderVM;
                // newAddOrderVM != null
                boolean newAddOrderVMJavaLangObjectNull = false;



                newAddOrderVMJavaLangObjectNull = (newAddOrderVM) != (null);
                if (newAddOrderVMJavaLangObjectNull) {


                    newAddOrderVM.fullPay();
                }
                break;
            }
            // viewManualStaging, through mCallback5.
            case 2: {
                // newAddOrderVM
                com.selvabex.jjg_crm.view.order_manager.new_orderr.NewAddOrderVM newAddOrderVM = mNewAddOrderVM;
                // newAddOrderVM != null
                boolean newAddOrderVMJavaLangObjectNull = false;



                newAddOrderVMJavaLangObjectNull = (newAddOrderVM) != (null);
                if (newAddOrderVMJavaLangObjectNull) {


                    newAddOrderVM.stagePay();
                }
                break;
            }
            // etWechatInput, through mCallback6. That text view gets no inverse listener, so its
            // text only changes through the wechat value.
            case 3: {
                // newAddOrderVM
                com.selvabex.jjg_crm.view.order_manager.new_orderr.NewAddOrderVM newAddOrderVM = mNewAddOrderVM;
                // newAddOrderVM != null
                boolean newAddOrderVMJavaLangObjectNull = false;



                newAddOrderVMJavaLangObjectNull = (newAddOrderVM) != (null);
                if (newAddOrderVMJavaLangObjectNull) {


                    newAddOrderVM.chooseDate();
                }
                break;
            }
            // payTwoTime, through mCallback7. The same view also feeds stageTime through its text
            // watcher.
            case 4: {
                // newAddOrderVM
                com.selvabex.jjg_crm.view.order_manager.new_orderr.NewAddOrderVM newAddOrderVM = mNewAddOrderVM;
                // newAddOrderVM != null
                boolean newAddOrderVMJavaLangObjectNull = false;



                newAddOrderVMJavaLangObjectNull = (newAddOrderVM) != (null);
                if (newAddOrderVMJavaLangObjectNull) {


                    newAddOrderVM.time();
                }
                break;
            }
            // tvShouldPayAmount, through mCallback8.
            case 5: {
                // newAddOrderVM
                com.selvabex.jjg_crm.view.order_manager.new_orderr.NewAddOrderVM newAddOrderVM = mNewAddOrderVM;
                // newAddOrderVM != null
                boolean newAddOrderVMJavaLangObjectNull = false;



                newAddOrderVMJavaLangObjectNull = (newAddOrderVM) != (null);
                if (newAddOrderVMJavaLangObjectNull) {


                    newAddOrderVM.preview();
                }
                break;
            }
            // tvGenerateOrders, through mCallback9.
            case 6: {
                // newAddOrderVM
                com.selvabex.jjg_crm.view.order_manager.new_orderr.NewAddOrderVM newAddOrderVM = mNewAddOrderVM;
                // newAddOrderVM != null
                boolean newAddOrderVMJavaLangObjectNull = false;



                newAddOrderVMJavaLangObjectNull = (newAddOrderVM) != (null);
                if (newAddOrderVMJavaLangObjectNull) {


                    newAddOrderVM.submit();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): newAddOrderVM.stageTime
        flag 1 (0x2L): newAddOrderVM.display
        flag 2 (0x4L): newAddOrderVM.phoneNumber
        flag 3 (0x8L): newAddOrderVM.totalPrice
        flag 4 (0x10L): newAddOrderVM.noteFirst
        flag 5 (0x20L): newAddOrderVM.calculate
        flag 6 (0x40L): newAddOrderVM.calculateSecond
        flag 7 (0x80L): newAddOrderVM.wechat
        flag 8 (0x100L): newAddOrderVM.noteSecond
        flag 9 (0x200L): amvCallback
        flag 10 (0x400L): newAddOrderVM
        flag 11 (0x800L): full rebind
        flag 12 (0x1000L): (newAddOrderVM.wechat.getValue()) == (null) is false
        flag 13 (0x2000L): (newAddOrderVM.wechat.getValue()) == (null) is true
        flag 14 (0x4000L): newAddOrderVM.display.get() ? View.VISIBLE : View.GONE, false branch
        flag 15 (0x8000L): newAddOrderVM.display.get() ? View.VISIBLE : View.GONE, true branch
    flag mapping end*/
}
