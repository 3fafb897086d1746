/*
 * Binds a screen for entering an order report (phone number, WeChat contact, order number, amount,
 * date, note, two payment lists) to an OtherOrderReportVM and the adapters, decorations and layout
 * managers set on it. Each setter and each observed LiveData change sets a bit in mDirtyFlags and
 * asks for a rebind; executeBindings then takes and clears those bits and pushes only the affected
 * values into the views. In the other direction, five text listeners copy edited text back into
 * the view model's LiveData, and four click callbacks route taps to view-model methods by a
 * numeric source id. The whole path depends on mOtherOrderReportVM: while it is null, reads yield
 * null text and edits and clicks are dropped.
 */
package com.selvabex.jjg_crm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvabex.jjg_crm.R;
import com.selvabex.jjg_crm.generated.callback.OnClickListener;

/**
 * Acts as the click target for the four OnClickListener objects it creates, each of which calls
 * _internalCallbackOnClick with its own source id.
 */
public class FOtherOrderReportBindingImpl extends FOtherOrderReportBinding implements com.selvabex.jjg_crm.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has nothing extra to
     * inflate.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots in the bindings array, so views that carry no binding
     * expressions can still be found by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Assigned inside the static block because the field is static final.
        sIncludes = null;
        // The ten ids below fill slots 12 through 21 of the 22-slot array that the public
        // constructor asks mapBindings to build. Slots 0 through 11 hold the views that carry
        // bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_phone_num, 12);
        sViewsWithIds.put(R.id.viewWechat, 13);
        sViewsWithIds.put(R.id.viewAmountDate, 14);
        // This id comes from the R class of the business module rather than the app's own R, so
        // the view lives in a layout resource shared across modules.
        sViewsWithIds.put(com.selvabex.business.R.id.tv_wechat, 15);
        sViewsWithIds.put(R.id.llytPayType, 16);
        sViewsWithIds.put(R.id.tv_choose_pay_type, 17);
        sViewsWithIds.put(R.id.tv_pay_amount, 18);
        sViewsWithIds.put(R.id.tv_pay_number, 19);
        sViewsWithIds.put(R.id.tv_pay_date, 20);
        sViewsWithIds.put(R.id.tv_note, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Held here because the base binding exposes no field for it, yet executeBindings must attach
     * the click callback with source id 3 to it.
     */
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    private OnClickListener mCallback26;
    /**
     * Each callback below is built once in the constructor and attached only on the full rebind;
     * the number passed to its constructor is the sourceId that _internalCallbackOnClick switches
     * on.
     */
    private OnClickListener mCallback27;
    private OnClickListener mCallback28;
    private OnClickListener mCallback29;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etNoteandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires when the user edits etNote. It copies the current text into the view model's Note
        // LiveData, and does nothing if the view model or that LiveData is null.
        @Override
        public void onChange() {
            // Inverse of otherOrderReportVM.Note
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNote);
            // otherOrderReportVM.Note
            androidx.lifecycle.MutableLiveData<java.lang.String> otherOrderReportVMNote = null;
            // otherOrderReportVM.Note != null
            boolean otherOrderReportVMNoteJavaLangObjectNull = false;
            // otherOrderReportVM != null
            boolean otherOrderReportVMJavaLangObjectNull = false;
            // otherOrderReportVM
            com.selvabex.jjg_crm.view.performance.OtherOrderReportVM otherOrderReportVM = mOtherOrderReportVM;


            // When the view model has not been set yet, the typed text is dropped rather than
            // stored anywhere.
            otherOrderReportVMJavaLangObjectNull = (otherOrderReportVM) != (null);
            if (otherOrderReportVMJavaLangObjectNull) {



                otherOrderReportVMNote = otherOrderReportVM.getNote();

                otherOrderReportVMNoteJavaLangObjectNull = (otherOrderReportVMNote) != (null);
                if (otherOrderReportVMNoteJavaLangObjectNull) {




                    // Setting the value notifies the observer registered in slot 2, which marks
                    // flag 0x4 and schedules a rebind. The text adapter skips rewriting text that
                    // is unchanged, which keeps this round trip from looping.
                    otherOrderReportVMNote.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies etPayAmount text into the view model's Amount LiveData, following the same null
     * checks as the note listener.
     */
    private androidx.databinding.InverseBindingListener etPayAmountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of otherOrderReportVM.Amount
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPayAmount);
            // otherOrderReportVM.Amount
            androidx.lifecycle.MutableLiveData<java.lang.String> otherOrderReportVMAmount = null;
            // otherOrderReportVM
            com.selvabex.jjg_crm.view.performance.OtherOrderReportVM otherOrderReportVM = mOtherOrderReportVM;
            // otherOrderReportVM.Amount != null
            boolean otherOrderReportVMAmountJavaLangObjectNull = false;
            // otherOrderReportVM != null
            boolean otherOrderReportVMJavaLangObjectNull = false;


            // Without a view model there is no LiveData to write, so the edit stays only in the
            // view.
            otherOrderReportVMJavaLangObjectNull = (otherOrderReportVM) != (null);
            if (otherOrderReportVMJavaLangObjectNull) {



                otherOrderReportVMAmount = otherOrderReportVM.getAmount();

                otherOrderReportVMAmountJavaLangObjectNull = (otherOrderReportVMAmount) != (null);
                if (otherOrderReportVMAmountJavaLangObjectNull) {




                    // Writing here reaches the observer in slot 4, which sets flag 0x10, so
                    // executeBindings writes the same string back into etPayAmount.
                    otherOrderReportVMAmount.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies etPayNumber text into the view model's OrderNum LiveData.
     */
    private androidx.databinding.InverseBindingListener etPayNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of otherOrderReportVM.OrderNum
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPayNumber);
            // otherOrderReportVM.OrderNum != null
            boolean otherOrderReportVMOrderNumJavaLangObjectNull = false;
            // otherOrderReportVM
            com.selvabex.jjg_crm.view.performance.OtherOrderReportVM otherOrderReportVM = mOtherOrderReportVM;
            // otherOrderReportVM.OrderNum
            androidx.lifecycle.MutableLiveData<java.lang.String> otherOrderReportVMOrderNum = null;
            // otherOrderReportVM != null
            boolean otherOrderReportVMJavaLangObjectNull = false;


            // A null view model makes this listener do nothing.
            otherOrderReportVMJavaLangObjectNull = (otherOrderReportVM) != (null);
            if (otherOrderReportVMJavaLangObjectNull) {



                otherOrderReportVMOrderNum = otherOrderReportVM.getOrderNum();

                otherOrderReportVMOrderNumJavaLangObjectNull = (otherOrderReportVMOrderNum) != (null);
                if (otherOrderReportVMOrderNumJavaLangObjectNull) {




                    // Triggers the slot 1 observer and flag 0x2 on the next rebind.
                    otherOrderReportVMOrderNum.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies etPhone text into the view model's PhoneNumber LiveData.
     */
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of otherOrderReportVM.PhoneNumber
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // otherOrderReportVM
            com.selvabex.jjg_crm.view.performance.OtherOrderReportVM otherOrderReportVM = mOtherOrderReportVM;
            // otherOrderReportVM.PhoneNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> otherOrderReportVMPhoneNumber = null;
            // otherOrderReportVM != null
            boolean otherOrderReportVMJavaLangObjectNull = false;
            // otherOrderReportVM.PhoneNumber != null
            boolean otherOrderReportVMPhoneNumberJavaLangObjectNull = false;


            // Same guard as the other listeners: nothing is written while the view model is unset.
            otherOrderReportVMJavaLangObjectNull = (otherOrderReportVM) != (null);
            if (otherOrderReportVMJavaLangObjectNull) {



                otherOrderReportVMPhoneNumber = otherOrderReportVM.getPhoneNumber();

                otherOrderReportVMPhoneNumberJavaLangObjectNull = (otherOrderReportVMPhoneNumber) != (null);
                if (otherOrderReportVMPhoneNumberJavaLangObjectNull) {




                    // Triggers the slot 0 observer and flag 0x1.
                    otherOrderReportVMPhoneNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Listens on tvPayDateShow, a TextView rather than an EditText, so it fires whenever text
     * lands in that view. That includes the text executeBindings puts there from Date.
     */
    private androidx.databinding.InverseBindingListener tvPayDateShowandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of otherOrderReportVM.Date
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvPayDateShow);
            // otherOrderReportVM
            com.selvabex.jjg_crm.view.performance.OtherOrderReportVM otherOrderReportVM = mOtherOrderReportVM;
            // otherOrderReportVM.Date != null
            boolean otherOrderReportVMDateJavaLangObjectNull = false;
            // otherOrderReportVM.Date
            androidx.lifecycle.MutableLiveData<java.lang.String> otherOrderReportVMDate = null;
            // otherOrderReportVM != null
            boolean otherOrderReportVMJavaLangObjectNull = false;


            // The guard also covers calls that arrive during the first bind, before any view model
            // has been attached.
            otherOrderReportVMJavaLangObjectNull = (otherOrderReportVM) != (null);
            if (otherOrderReportVMJavaLangObjectNull) {



                otherOrderReportVMDate = otherOrderReportVM.getDate();

                otherOrderReportVMDateJavaLangObjectNull = (otherOrderReportVMDate) != (null);
                if (otherOrderReportVMDateJavaLangObjectNull) {




                    // Writes the shown date back into Date, which raises flag 0x8 again. The text
                    // adapter's equality check on setText stops this from cycling.
                    otherOrderReportVMDate.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    private      long mDirtyFlags = -1L;

    /**
     * Entry point that finds all 22 views in the root through mapBindings and passes them on to
     * the private constructor.
     */
    public FOtherOrderReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 22 must match the highest slot index plus one: slots 0 to 11 are bound views
        // and 12 to 21 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Hands each view to the base class by its slot index, then keeps the two views the base class
     * does not store and prepares the click callbacks.
     */
    private FOtherOrderReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 tells the base class how many observable slots to reserve. That matches the six
        // LiveData registrations (0 to 5) made in executeBindings and decoded in onFieldChange.
        super(bindingComponent, root, 6
            , (com.selvabex.business.widget.AddMealView) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            );
        // Clears the tag each bound view carried in the layout, once mapping has used it, so the
        // tag is no longer read as a binding marker.
        this.amvFirst.setTag(null);
        this.etNote.setTag(null);
        this.etPayAmount.setTag(null);
        this.etPayNumber.setTag(null);
        this.etPhone.setTag(null);
        this.etWechat.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.rvChoosePayContent.setTag(null);
        this.rvChoosePayType.setTag(null);
        this.tvPayDateShow.setTag(null);
        this.tvSubmit.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback27 = new com.selvabex.jjg_crm.generated.callback.OnClickListener(this, 2);
        mCallback28 = new com.selvabex.jjg_crm.generated.callback.OnClickListener(this, 3);
        mCallback29 = new com.selvabex.jjg_crm.generated.callback.OnClickListener(this, 4);
        mCallback26 = new com.selvabex.jjg_crm.generated.callback.OnClickListener(this, 1);
        // Must come after the callbacks exist, because the first executeBindings attaches them
        // under the 0x4000 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs because 0x4000 alone already selects every branch,
                // which makes the other bits redundant.
                mDirtyFlags = 0x4000L;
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
            if (2 == variableId) {
                setAmvCallback((com.selvabex.business.widget.AddMealView.Callback) variable);
            }
            else if (16 == variableId) {
                setPayContentItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
            }
            else if (15 == variableId) {
                setPayContentAdapter((com.selvabex.jjg_crm.view.performance.OORPayContentAdapter) variable);
            }
            else if (19 == variableId) {
                setPayTypeItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
            }
            else if (20 == variableId) {
                setPayTypeLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
            }
            else if (18 == variableId) {
                setPayTypeAdapter((com.selvabex.jjg_crm.view.performance.OORPaymentTypeAdapter) variable);
            }
            else if (13 == variableId) {
                setOtherOrderReportVM((com.selvabex.jjg_crm.view.performance.OtherOrderReportVM) variable);
            }
            else if (17 == variableId) {
                setPayContentLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Each setter below follows the same sequence: store the value, set its own dirty bit under
     * the lock, notify listeners of that property id, and schedule a rebind. The bit here (0x40)
     * is only read by the 0x4040 check that rebinds amvFirst.
     */
    public void setAmvCallback(@Nullable com.selvabex.business.widget.AddMealView.Callback AmvCallback) {
        this.mAmvCallback = AmvCallback;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x80 feeds only the 0x4080 check, which rebinds the decoration of rvChoosePayContent.
     */
    public void setPayContentItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration PayContentItemDecoration) {
        this.mPayContentItemDecoration = PayContentItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Bit 0x100 feeds only the 0x4100 check, which sets the adapter on rvChoosePayContent.
     */
    public void setPayContentAdapter(@Nullable com.selvabex.jjg_crm.view.performance.OORPayContentAdapter PayContentAdapter) {
        this.mPayContentAdapter = PayContentAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Bit 0x200 drives the decoration of rvChoosePayType.
     */
    public void setPayTypeItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration PayTypeItemDecoration) {
        this.mPayTypeItemDecoration = PayTypeItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Bit 0x400 drives the layout manager of rvChoosePayType.
     */
    public void setPayTypeLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager PayTypeLayoutManager) {
        this.mPayTypeLayoutManager = PayTypeLayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Bit 0x800 drives the adapter of rvChoosePayType.
     */
    public void setPayTypeAdapter(@Nullable com.selvabex.jjg_crm.view.performance.OORPaymentTypeAdapter PayTypeAdapter) {
        this.mPayTypeAdapter = PayTypeAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 is part of the masks for all six LiveData reads. Swapping the view model
     * therefore re-reads every field and moves each observer registration off the old LiveData
     * onto the new one.
     */
    public void setOtherOrderReportVM(@Nullable com.selvabex.jjg_crm.view.performance.OtherOrderReportVM OtherOrderReportVM) {
        this.mOtherOrderReportVM = OtherOrderReportVM;
        // The lock matters because inverse listeners and LiveData observers also modify
        // mDirtyFlags, and executeBindings reads and clears it under the same monitor.
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 is checked through mask 0x6000, which rebinds the layout manager of
     * rvChoosePayContent.
     */
    public void setPayContentLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager PayContentLayoutManager) {
        this.mPayContentLayoutManager = PayContentLayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOtherOrderReportVMPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeOtherOrderReportVMOrderNum((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeOtherOrderReportVMNote((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeOtherOrderReportVMDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeOtherOrderReportVMAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeOtherOrderReportVMWechat((androidx.lifecycle.MutableLiveData<com.selvabex.business.entity.raw.SeaSearchEntity>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind follows.
        return false;
    }
    private boolean onChangeOtherOrderReportVMPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> OtherOrderReportVMPhoneNumber, int fieldId) {
        // Only fieldId 0 counts as a change here. Any other id returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1; it sets bit 0x2.
     */
    private boolean onChangeOtherOrderReportVMOrderNum(androidx.lifecycle.MutableLiveData<java.lang.String> OtherOrderReportVMOrderNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4.
     */
    private boolean onChangeOtherOrderReportVMNote(androidx.lifecycle.MutableLiveData<java.lang.String> OtherOrderReportVMNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8.
     */
    private boolean onChangeOtherOrderReportVMDate(androidx.lifecycle.MutableLiveData<java.lang.String> OtherOrderReportVMDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10.
     */
    private boolean onChangeOtherOrderReportVMAmount(androidx.lifecycle.MutableLiveData<java.lang.String> OtherOrderReportVMAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds a SeaSearchEntity rather than a String; it sets bit 0x20, and executeBindings
     * turns that into text.
     */
    private boolean onChangeOtherOrderReportVMWechat(androidx.lifecycle.MutableLiveData<com.selvabex.business.entity.raw.SeaSearchEntity> OtherOrderReportVMWechat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives mid-pass sets fresh bits
        // for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field value local variables.
        com.selvabex.business.widget.AddMealView.Callback amvCallback = mAmvCallback;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration payContentItemDecoration = mPayContentItemDecoration;
        com.selvabex.jjg_crm.view.performance.OORPayContentAdapter payContentAdapter = mPayContentAdapter;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration payTypeItemDecoration = mPayTypeItemDecoration;
        androidx.recyclerview.widget.RecyclerView.LayoutManager payTypeLayoutManager = mPayTypeLayoutManager;
        com.selvabex.jjg_crm.view.performance.OORPaymentTypeAdapter payTypeAdapter = mPayTypeAdapter;
        com.selvabex.jjg_crm.view.performance.OtherOrderReportVM otherOrderReportVM = mOtherOrderReportVM;
        androidx.recyclerview.widget.RecyclerView.LayoutManager payContentLayoutManager = mPayContentLayoutManager;
        java.lang.String otherOrderReportVMOrderNumGetValue = null;
        java.lang.String otherOrderReportVMWechatGetValueWechatId = null;
        java.lang.String otherOrderReportVMWechatText = null;
        androidx.lifecycle.MutableLiveData<com.selvabex.business.entity.raw.SeaSearchEntity> otherOrderReportVMWechat = null;
        java.lang.String otherOrderReportVMNoteGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> otherOrderReportVMPhoneNumber = null;
        boolean otherOrderReportVMWechatGetValueNull = false;
        java.lang.String otherOrderReportVMDateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> otherOrderReportVMDate = null;
        com.selvabex.business.entity.raw.SeaSearchEntity otherOrderReportVMWechatGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> otherOrderReportVMAmount = null;
        java.lang.String otherOrderReportVMPhoneNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> otherOrderReportVMNote = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> otherOrderReportVMOrderNum = null;
        java.lang.String otherOrderReportVMAmountGetValue = null;

        // 0x503f combines invalidateAll (0x4000), the view model (0x1000) and the six LiveData
        // bits (0x3f). If none of them is set, no view-model field is read at all.
        if ((dirtyFlags & 0x503fL) != 0) {


            // 0x5001 is 0x4000 | 0x1000 | 0x1, so PhoneNumber is re-read on a full rebind, on a
            // new view model, or when that LiveData changed.
            if ((dirtyFlags & 0x5001L) != 0) {

                    // read otherOrderReportVM.PhoneNumber
                    otherOrderReportVMPhoneNumber = (otherOrderReportVM != null) ? otherOrderReportVM.getPhoneNumber() : null;
                    // Registers slot 0 on the LiveData just read. When the view model is null this
                    // passes null, which drops the old registration.
                    updateLiveDataRegistration(0, otherOrderReportVMPhoneNumber);


                    if (otherOrderReportVMPhoneNumber != null) {
                        // read otherOrderReportVM.PhoneNumber.getValue()
                        otherOrderReportVMPhoneNumberGetValue = otherOrderReportVMPhoneNumber.getValue();
                    }
            }
            // Same read for OrderNum under 0x5002, registered in slot 1.
            if ((dirtyFlags & 0x5002L) != 0) {

                    // read otherOrderReportVM.OrderNum
                    otherOrderReportVMOrderNum = (otherOrderReportVM != null) ? otherOrderReportVM.getOrderNum() : null;
                    updateLiveDataRegistration(1, otherOrderReportVMOrderNum);


                    if (otherOrderReportVMOrderNum != null) {
                        // read otherOrderReportVM.OrderNum.getValue()
                        otherOrderReportVMOrderNumGetValue = otherOrderReportVMOrderNum.getValue();
                    }
            }
            // Note is read under 0x5004 and registered in slot 2.
            if ((dirtyFlags & 0x5004L) != 0) {

                    // read otherOrderReportVM.Note
                    otherOrderReportVMNote = (otherOrderReportVM != null) ? otherOrderReportVM.getNote() : null;
                    updateLiveDataRegistration(2, otherOrderReportVMNote);


                    if (otherOrderReportVMNote != null) {
                        // read otherOrderReportVM.Note.getValue()
                        otherOrderReportVMNoteGetValue = otherOrderReportVMNote.getValue();
                    }
            }
            // Date is read under 0x5008 and registered in slot 3.
            if ((dirtyFlags & 0x5008L) != 0) {

                    // read otherOrderReportVM.Date
                    otherOrderReportVMDate = (otherOrderReportVM != null) ? otherOrderReportVM.getDate() : null;
                    updateLiveDataRegistration(3, otherOrderReportVMDate);


                    if (otherOrderReportVMDate != null) {
                        // read otherOrderReportVM.Date.getValue()
                        otherOrderReportVMDateGetValue = otherOrderReportVMDate.getValue();
                    }
            }
            // Amount is read under 0x5010 and registered in slot 4.
            if ((dirtyFlags & 0x5010L) != 0) {

                    // read otherOrderReportVM.Amount
                    otherOrderReportVMAmount = (otherOrderReportVM != null) ? otherOrderReportVM.getAmount() : null;
                    updateLiveDataRegistration(4, otherOrderReportVMAmount);


                    if (otherOrderReportVMAmount != null) {
                        // read otherOrderReportVM.Amount.getValue()
                        otherOrderReportVMAmountGetValue = otherOrderReportVMAmount.getValue();
                    }
            }
            // Wechat is read under 0x5020 and registered in slot 5. Its text is derived from the
            // entity rather than read directly.
            if ((dirtyFlags & 0x5020L) != 0) {

                    // read otherOrderReportVM.Wechat
                    otherOrderReportVMWechat = (otherOrderReportVM != null) ? otherOrderReportVM.getWechat() : null;
                    updateLiveDataRegistration(5, otherOrderReportVMWechat);


                    if (otherOrderReportVMWechat != null) {
                        // read otherOrderReportVM.Wechat.getValue()
                        otherOrderReportVMWechatGetValue = otherOrderReportVMWechat.getValue();
                    }


                    // read (otherOrderReportVM.Wechat.getValue()) == (null)
                    otherOrderReportVMWechatGetValueNull = (otherOrderReportVMWechatGetValue) == (null);
                // Records which side of the null test won by setting a bit in the local dirtyFlags
                // only. 0x10000 means the entity is null and 0x8000 means it is present; neither
                // bit is ever stored in mDirtyFlags.
                if((dirtyFlags & 0x5020L) != 0) {
                    if(otherOrderReportVMWechatGetValueNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
        }

        // batch finished
        if ((dirtyFlags & 0x8000L) != 0) {

                // Reached only when 0x8000 was set above, so a null entity never has getWechatId
                // called on it.
                if (otherOrderReportVMWechatGetValue != null) {
                    // read otherOrderReportVM.Wechat.getValue().wechatId
                    otherOrderReportVMWechatGetValueWechatId = otherOrderReportVMWechatGetValue.getWechatId();
                }
        }
        // Example: if the Wechat value is null, flag 0x10000 is set and wechatId is skipped, so
        // the text becomes null and etWechat is cleared. If it is present, the text is its
        // wechatId.
        if (((dirtyFlags & 0x5020L) != 0)) {

                // read ((otherOrderReportVM.Wechat.getValue()) == (null)) ? null : otherOrderReportVM.Wechat.getValue().wechatId
                otherOrderReportVMWechatText = ((otherOrderReportVMWechatGetValueNull) ? (null) : (otherOrderReportVMWechatGetValueWechatId));
        }
        // 0x4040 means a full rebind or a new amvCallback. The static bindCallback helper applies
        // it to amvFirst.
        if ((dirtyFlags & 0x4040L) != 0) {

            com.selvabex.jjg_crm.view.performance.OtherOrderReportFragmentKt.bindCallback(this.amvFirst, amvCallback);
        }
        // etNote receives Note's value whenever 0x5004 overlaps. A null value leaves it with no
        // text.
        if ((dirtyFlags & 0x5004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNote, otherOrderReportVMNoteGetValue);
        }
        // Text watchers and click listeners are attached only on bit 0x4000. No setter sets that
        // bit, so in practice they are installed when invalidateAll runs, starting with the
        // constructor.
        if ((dirtyFlags & 0x4000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNote, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNoteandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPayAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPayAmountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPayNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPayNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            // etWechat responds to taps here, not typing, and no inverse listener is installed on
            // it; its text comes only from the view model.
            this.etWechat.setOnClickListener(mCallback26);
            this.mboundView9.setOnClickListener(mCallback28);
            // tvPayDateShow gets both a click callback (source id 2) and a text watcher. Tapping
            // it goes through the view model, and whatever text is then shown flows back into
            // Date.
            this.tvPayDateShow.setOnClickListener(mCallback27);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPayDateShow, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvPayDateShowandroidTextAttrChanged);
            this.tvSubmit.setOnClickListener(mCallback29);
        }
        // The remaining text views follow the same pattern: each is rewritten when its own
        // LiveData bit, the view-model bit or the invalidateAll bit is set.
        if ((dirtyFlags & 0x5010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPayAmount, otherOrderReportVMAmountGetValue);
        }
        if ((dirtyFlags & 0x5002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPayNumber, otherOrderReportVMOrderNumGetValue);
        }
        if ((dirtyFlags & 0x5001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, otherOrderReportVMPhoneNumberGetValue);
        }
        // Uses the derived text computed above, so etWechat shows either the wechatId or nothing.
        if ((dirtyFlags & 0x5020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etWechat, otherOrderReportVMWechatText);
        }
        // The six list bindings below each depend only on their own variable bit plus 0x4000, so
        // changing one adapter does not reapply the others.
        if ((dirtyFlags & 0x4100L) != 0) {

            com.selvabex.business.BindingExtKt.bindRVAdapter(this.rvChoosePayContent, payContentAdapter);
        }
        if ((dirtyFlags & 0x4080L) != 0) {

            com.selvabex.business.BindingExtKt.bindRVItemDecoration(this.rvChoosePayContent, payContentItemDecoration);
        }
        // Mask 0x6000 is 0x4000 | 0x2000, the layout manager bit for rvChoosePayContent.
        if ((dirtyFlags & 0x6000L) != 0) {

            com.selvabex.business.BindingExtKt.bindRVLayoutManager(this.rvChoosePayContent, payContentLayoutManager);
        }
        if ((dirtyFlags & 0x4800L) != 0) {

            com.selvabex.business.BindingExtKt.bindRVAdapter(this.rvChoosePayType, payTypeAdapter);
        }
        if ((dirtyFlags & 0x4200L) != 0) {

            com.selvabex.business.BindingExtKt.bindRVItemDecoration(this.rvChoosePayType, payTypeItemDecoration);
        }
        if ((dirtyFlags & 0x4400L) != 0) {

            com.selvabex.business.BindingExtKt.bindRVLayoutManager(this.rvChoosePayType, payTypeLayoutManager);
        }
        // The date is written last. Because tvPayDateShow carries a watcher, this write can feed
        // straight back into Date through the inverse listener.
        if ((dirtyFlags & 0x5008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayDateShow, otherOrderReportVMDateGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 comes from etWechat and calls chooseWecaht.
            case 1: {
                // otherOrderReportVM
                com.selvabex.jjg_crm.view.performance.OtherOrderReportVM otherOrderReportVM = mOtherOrderReportVM;
                // otherOrderReportVM != null
                boolean otherOrderReportVMJavaLangObjectNull = false;


                otherOrderReportVMJavaLangObjectNull = (otherOrderReportVM) != (null);
                if (otherOrderReportVMJavaLangObjectNull) {


                    otherOrderReportVM.chooseWecaht();
                }
                break;
            }
            // Source id 2 comes from tvPayDateShow and calls chooseDate.
            case 2: {
                // otherOrderReportVM
                com.selvabex.jjg_crm.view.performance.OtherOrderReportVM otherOrderReportVM = mOtherOrderReportVM;
                // otherOrderReportVM != null
                boolean otherOrderReportVMJavaLangObjectNull = false;


                otherOrderReportVMJavaLangObjectNull = (otherOrderReportVM) != (null);
                if (otherOrderReportVMJavaLangObjectNull) {


                    otherOrderReportVM.chooseDate();
                }
                break;
            }
            // Source id 3 comes from mboundView9, which calls the same chooseDate method as the
            // date text, so either view starts the same action.
            case 3: {
                // otherOrderReportVM
                com.selvabex.jjg_crm.view.performance.OtherOrderReportVM otherOrderReportVM = mOtherOrderReportVM;
                // otherOrderReportVM != null
                boolean otherOrderReportVMJavaLangObjectNull = false;


                otherOrderReportVMJavaLangObjectNull = (otherOrderReportVM) != (null);
                if (otherOrderReportVMJavaLangObjectNull) {


                    otherOrderReportVM.chooseDate();
                }
                break;
            }
            // Source id 4 comes from tvSubmit and calls handleClick.
            case 4: {
                // otherOrderReportVM
                com.selvabex.jjg_crm.view.performance.OtherOrderReportVM otherOrderReportVM = mOtherOrderReportVM;
                // otherOrderReportVM != null
                boolean otherOrderReportVMJavaLangObjectNull = false;


                otherOrderReportVMJavaLangObjectNull = (otherOrderReportVM) != (null);
                if (otherOrderReportVMJavaLangObjectNull) {


                    otherOrderReportVM.handleClick();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): otherOrderReportVM.PhoneNumber
        flag 1 (0x2L): otherOrderReportVM.OrderNum
        flag 2 (0x4L): otherOrderReportVM.Note
        flag 3 (0x8L): otherOrderReportVM.Date
        flag 4 (0x10L): otherOrderReportVM.Amount
        flag 5 (0x20L): otherOrderReportVM.Wechat
        flag 6 (0x40L): amvCallback
        flag 7 (0x80L): payContentItemDecoration
        flag 8 (0x100L): payContentAdapter
        flag 9 (0x200L): payTypeItemDecoration
        flag 10 (0x400L): payTypeLayoutManager
        flag 11 (0x800L): payTypeAdapter
        flag 12 (0x1000L): otherOrderReportVM
        flag 13 (0x2000L): payContentLayoutManager
        flag 14 (0x4000L): invalidateAll
        flag 15 (0x8000L): (otherOrderReportVM.Wechat.getValue()) != (null)
        flag 16 (0x10000L): (otherOrderReportVM.Wechat.getValue()) == (null)
    flag mapping end*/
}
