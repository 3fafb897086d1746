/*
 * Binds the c_customer_bind views to a BindVM. This covers two-way search text, a delete icon
 * shown only while the text is non-empty, a confirm button enabled and styled by whether
 * chooseData holds a value, and four click targets that call back, search, clearSearchText and
 * confirm. Two LiveData fields are observed, chooseData as local field 0 (dirty bit 0x1) and
 * searchText as local field 1 (bit 0x2). Bit 0x4 marks a new BindVM and bit 0x8 a full
 * invalidation. executeBindings splits its work by mask: 0xd redoes the confirm state, 0xe the
 * text state, and 0x8 alone installs listeners, so a text change never touches the confirm button
 * and a chooseData change never touches the text.
 */
package com.selvabex.jjg_crm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

/**
 * Implementing the callback Listener lets each of the four click callbacks, ids 1 to 4, reach
 * _internalCallbackOnClick with its id.
 */
public class CCustomerBindBindingImpl extends CCustomerBindBinding implements com.selvabex.jjg_crm.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 6 to 13, for example cl_hint to slot 9. Slots 0 to 5 come from the
     * views' binding tags, which the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.selvabex.jjg_crm.R.id.cl_search, 6);
        sViewsWithIds.put(com.selvabex.jjg_crm.R.id.cl_real_search, 7);
        sViewsWithIds.put(com.selvabex.jjg_crm.R.id.v_divider, 8);
        sViewsWithIds.put(com.selvabex.jjg_crm.R.id.cl_hint, 9);
        sViewsWithIds.put(com.selvabex.jjg_crm.R.id.iv_hint, 10);
        sViewsWithIds.put(com.selvabex.jjg_crm.R.id.tv_hint, 11);
        sViewsWithIds.put(com.selvabex.jjg_crm.R.id.base_list_swipe, 12);
        sViewsWithIds.put(com.alvotec.camera.R.id.base_list_recycle_view, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback33;
    /**
     * mCallback30 carries id 1 (back), mCallback31 id 2 (search), mCallback32 id 3
     * (clearSearchText) and mCallback33 above id 4 (confirm).
     */
    private final View.OnClickListener mCallback30;
    private final View.OnClickListener mCallback32;
    private final View.OnClickListener mCallback31;
    /**
     * Installed on etSearch by the first pass only. It pushes each edit into the view model's
     * searchText.
     */
    private InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into mBindVM.getSearchText()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            // mBindVM
            com.selvabex.jjg_crm.view.customer_binding.BindVM mBindVM = CCustomerBindBindingImpl.this.mBindVM;
            // mBindVM != null
            boolean mBindVMJavaLangObjectNull = false;
            // mBindVM.getSearchText()
            androidx.lifecycle.MutableLiveData<java.lang.String> mBindVMSearchText = null;
            // mBindVM.getSearchText() != null
            boolean mBindVMSearchTextJavaLangObjectNull = false;
            // mBindVM.getSearchText().setValue(callbackArg_0)
            java.lang.String mBindVMSearchTextCallbackArg0 = null;



            // If no BindVM is set, or its searchText is null, the edit is stored nowhere.
            mBindVMJavaLangObjectNull = (mBindVM) != (null);
            if (mBindVMJavaLangObjectNull) {


                mBindVMSearchText = mBindVM.getSearchText();

                mBindVMSearchTextJavaLangObjectNull = (mBindVMSearchText) != (null);
                if (mBindVMSearchTextJavaLangObjectNull) {




                    mBindVMSearchTextCallbackArg0 = callbackArg_0;
                    // The LiveData change sets bit 0x2, which lies in mask 0xe but not in 0xd, so
                    // the next pass rewrites the text and the delete icon and leaves tvConfirm
                    // alone.
                    mBindVMSearchText.setValue(mBindVMSearchTextCallbackArg0);
                }
            }
        }
    };

    public CCustomerBindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, covering slots 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CCustomerBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: chooseData (0) and searchText (1).
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.alvotec.core.ui.view.FixBugSwipeRefreshLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[8]
            );
        this.etSearch.setTag(null);
        this.ivBack.setTag(null);
        this.ivDelete.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new com.selvabex.jjg_crm.generated.callback.OnClickListener(this, 4);
        mCallback30 = new com.selvabex.jjg_crm.generated.callback.OnClickListener(this, 1);
        mCallback32 = new com.selvabex.jjg_crm.generated.callback.OnClickListener(this, 3);
        mCallback31 = new com.selvabex.jjg_crm.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x8, the only bit that attaches the text watcher and the four click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both 0xd and 0xe, so the first pass computes both the confirm
                // state and the text state.
                mDirtyFlags = 0x8L;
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
        // Only variable id 3 is accepted; any other id returns false, and a value of the wrong
        // type fails the cast.
        if (3 == variableId) {
            setBindVM((com.selvabex.jjg_crm.view.customer_binding.BindVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBindVM(@Nullable com.selvabex.jjg_crm.view.customer_binding.BindVM BindVM) {
        this.mBindVM = BindVM;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so the next pass reads both LiveData fields from the
            // new BindVM and moves both observations to them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is chooseData and 1 is searchText; any other id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBindVMChooseData((androidx.lifecycle.MutableLiveData<com.selvabex.business.entity.raw.SeaSearchEntity>) object, fieldId);
            case 1 :
                return onChangeBindVMSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBindVMChooseData(androidx.lifecycle.MutableLiveData<com.selvabex.business.entity.raw.SeaSearchEntity> BindVMChooseData, int fieldId) {
        // Only field id 0 marks chooseData dirty through bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindVMSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> BindVMSearchText, int fieldId) {
        // Only field id 0 marks searchText dirty through bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the lock, so changes during this pass schedule a
        // new pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // mBindVM
        com.selvabex.jjg_crm.view.customer_binding.BindVM mBindVM = this.mBindVM;
        // mBindVM.getChooseData()
        androidx.lifecycle.MutableLiveData<com.selvabex.business.entity.raw.SeaSearchEntity> mBindVMChooseData = null;
        // mBindVM.getSearchText()
        androidx.lifecycle.MutableLiveData<java.lang.String> mBindVMSearchText = null;
        // mBindVM.getSearchText().getValue()
        java.lang.String mBindVMSearchTextGetValue = null;
        int mBindVMSearchTextGetValueJavaLangStringLength = 0;
        // mBindVM.getChooseData().getValue()
        com.selvabex.business.entity.raw.SeaSearchEntity mBindVMChooseDataGetValue = null;
        // !(mBindVM.getChooseData().getValue() == null)
        boolean mBindVMChooseDataGetValueJavaLangObjectNull = false;
        boolean mBindVMSearchTextGetValueJavaLangStringLengthGtZero = false;
        // mBindVM.getChooseData().getValue() == null
        boolean mBindVMChooseDataGetValueJavaLangObjectNull1 = false;
        int customerBindVMSearchTextGetValueInt0VISIBLEInt1VISIBLEInt2INVISIBLE = 0;

        // Mask 0xf covers the four source bits; the set bits from 0x10 up only ever appear on the
        // local copy.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is chooseData (0x1), a new BindVM (0x4) or invalidation (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (mBindVM != null) {
                        // read mBindVM.getChooseData()
                        mBindVMChooseData = mBindVM.getChooseData();
                    }
                    // Re-registering local field 0 on each such pass follows the current
                    // chooseData; null removes the old observer.
                    updateLiveDataRegistration(0, mBindVMChooseData);


                    if (mBindVMChooseData != null) {
                        // read mBindVM.getChooseData().getValue()
                        mBindVMChooseDataGetValue = mBindVMChooseData.getValue();
                    }


                    // read mBindVM.getChooseData().getValue() == null
                    mBindVMChooseDataGetValueJavaLangObjectNull1 = ((mBindVMChooseDataGetValue) == null ? (true) : (false));
                if((dirtyFlags & 0xdL) != 0) {
                    // With no BindVM, no LiveData or no value, the null test is true and bit 0x80
                    // is marked; with a SeaSearchEntity present it is false and bit 0x40 is
                    // marked.
                    if(mBindVMChooseDataGetValueJavaLangObjectNull1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read !(mBindVM.getChooseData().getValue() == null)
                    mBindVMChooseDataGetValueJavaLangObjectNull = !(mBindVMChooseDataGetValueJavaLangObjectNull1);
            }
            // 0xe is searchText (0x2), a new BindVM (0x4) or invalidation (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (mBindVM != null) {
                        // read mBindVM.getSearchText()
                        mBindVMSearchText = mBindVM.getSearchText();
                    }
                    // Re-registering local field 1 follows the current searchText; null removes
                    // the old observer.
                    updateLiveDataRegistration(1, mBindVMSearchText);


                    if (mBindVMSearchText != null) {
                        // read mBindVM.getSearchText().getValue()
                        mBindVMSearchTextGetValue = mBindVMSearchText.getValue();
                    }


                    // read mBindVM.getSearchText().getValue().length()
                    mBindVMSearchTextGetValueJavaLangStringLength = (mBindVMSearchTextGetValue) != (null) ? (mBindVMSearchTextGetValue.length()) : (0);
                    // read mBindVM.getSearchText().getValue().length() > 0
                    mBindVMSearchTextGetValueJavaLangStringLengthGtZero = (mBindVMSearchTextGetValueJavaLangStringLength) > (0);
                if((dirtyFlags & 0xeL) != 0) {
                    // For text "abc" the length is 3, giving VISIBLE (bit 0x20). For null or ""
                    // the length is 0, giving INVISIBLE (bit 0x10).
                    if(mBindVMSearchTextGetValueJavaLangStringLengthGtZero) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read mBindVM.getSearchText().getValue().length() > 0 ? View.VISIBLE : View.INVISIBLE
                    customerBindVMSearchTextGetValueInt0VISIBLEInt1VISIBLEInt2INVISIBLE = ((mBindVMSearchTextGetValueJavaLangStringLengthGtZero) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // batch finished

        if ((dirtyFlags & 0xeL) != 0) {

            // null is passed when there is no BindVM or no value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, mBindVMSearchTextGetValue);
            this.ivDelete.setVisibility(customerBindVMSearchTextGetValueInt0VISIBLEInt1VISIBLEInt2INVISIBLE);
        }
        // Only a full invalidation attaches the listeners. They read mBindVM at click time, so a
        // new BindVM needs no new listeners.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
            this.ivBack.setOnClickListener(mCallback30);
            this.ivDelete.setOnClickListener(mCallback32);
            this.tvConfirm.setOnClickListener(mCallback33);
            this.tvSearch.setOnClickListener(mCallback31);
        }
        // Runs only for 0xd, so a searchText change leaves the confirm button's state as it was.
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives true when chooseData holds no value, the same case in which tvConfirm is
            // disabled.
            com.selvabex.business.BindingExtKt.bindSeaConfirmBg(this.tvConfirm, mBindVMChooseDataGetValueJavaLangObjectNull1);
            // Enabled only when chooseData holds a value. With no BindVM the value is null, so the
            // button stays disabled.
            this.tvConfirm.setEnabled(mBindVMChooseDataGetValueJavaLangObjectNull);
        }
    }
    /**
     * The sourceId selects the action. Each branch reads the BindVM once into a local and does
     * nothing when it is null, and ids outside 1 to 4 do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mBindVM
        com.selvabex.jjg_crm.view.customer_binding.BindVM mBindVM = this.mBindVM;
        // mBindVM != null
        boolean mBindVMJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {

                mBindVMJavaLangObjectNull = (mBindVM) != (null);
                if (mBindVMJavaLangObjectNull) {




                    mBindVM.back();
                }
                break;
            }
            case 2: {

                mBindVMJavaLangObjectNull = (mBindVM) != (null);
                if (mBindVMJavaLangObjectNull) {




                    mBindVM.search();
                }
                break;
            }
            case 3: {

                mBindVMJavaLangObjectNull = (mBindVM) != (null);
                if (mBindVMJavaLangObjectNull) {




                    mBindVM.clearSearchText();
                }
                break;
            }
            case 4: {

                mBindVMJavaLangObjectNull = (mBindVM) != (null);
                if (mBindVMJavaLangObjectNull) {




                    mBindVM.confirm();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindVM.chooseData
        flag 1 (0x2L): bindVM.searchText
        flag 2 (0x4L): bindVM
        flag 3 (0x8L): null
        flag 4 (0x10L): bindVM.searchText.getValue().length() > 0 ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): bindVM.searchText.getValue().length() > 0 ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): bindVM.chooseData.getValue() == null
        flag 7 (0x80L): bindVM.chooseData.getValue() == null
    flag mapping end*/
}
