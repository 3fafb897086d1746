/*
 * Binds a customer-binding screen's views to a CustomerBindingVM. The search EditText is bound
 * both ways to the view model's searchText LiveData, a delete icon is shown only while that text
 * is non-empty, and three click targets call newBind, search and clearSearchText. Setters and
 * LiveData change reports set bits in mDirtyFlags and request a rebind. executeBindings then
 * copies and clears those bits under the object lock and applies only the updates whose bits were
 * set. Typed text flows back through etSearchandroidTextAttrChanged into searchText, and that
 * LiveData change marks the binding dirty again, so the next pass redraws from the view model.
 */
package com.selvabex.jjg_crm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.alvotec.camera.R;

/**
 * Implementing the callback Listener lets each click callback, created with an id from 1 to 3,
 * funnel into _internalCallbackOnClick with that id.
 */
public class CBindingBindingImpl extends CBindingBinding implements com.selvabex.jjg_crm.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts, mapBindings receives null here and maps only this layout's own
     * views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array, for example fl_search to slot 10. Slots 0 to 4
     * are instead filled from the views' binding tags, which the constructor clears afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tb, 5);
        sViewsWithIds.put(com.selvabex.jjg_crm.R.id.tb_left_img, 6);
        sViewsWithIds.put(com.selvabex.jjg_crm.R.id.tb_center_title, 7);
        sViewsWithIds.put(com.selvabex.jjg_crm.R.id.tb_right_title, 8);
        sViewsWithIds.put(com.selvabex.jjg_crm.R.id.tb_right_img, 9);
        sViewsWithIds.put(com.selvabex.jjg_crm.R.id.fl_search, 10);
        sViewsWithIds.put(com.selvabex.jjg_crm.R.id.v_divider, 11);
        sViewsWithIds.put(com.selvabex.jjg_crm.R.id.base_list_swipe, 12);
        sViewsWithIds.put(R.id.base_list_recycle_view, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback43;
    /**
     * mCallback42 carries id 1 (newBind), mCallback43 above carries id 2 (search) and mCallback44
     * carries id 3 (clearSearchText); the id alone picks the branch in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback42;
    private final View.OnClickListener mCallback44;
    /**
     * Installed on etSearch only by the first executeBindings pass. It is called on each text
     * change, reads the current text and pushes it into the view model's searchText.
     */
    private InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into mCustomerBindingVM.getSearchText()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            // mCustomerBindingVM
            com.selvabex.jjg_crm.view.customer_binding.CustomerBindingVM mCustomerBindingVM = CBindingBindingImpl.this.mCustomerBindingVM;
            // mCustomerBindingVM != null
            boolean mCustomerBindingVMJavaLangObjectNull = false;
            // mCustomerBindingVM.getSearchText()
            androidx.lifecycle.MutableLiveData<java.lang.String> mCustomerBindingVMSearchText = null;
            // mCustomerBindingVM.getSearchText() != null
            boolean mCustomerBindingVMSearchTextJavaLangObjectNull = false;
            // mCustomerBindingVM.getSearchText().setValue(callbackArg_0)
            java.lang.String mCustomerBindingVMSearchTextCallbackArg0 = null;



            // If no view model is set yet, or its searchText is null, the typed text is stored
            // nowhere and only the EditText holds it.
            mCustomerBindingVMJavaLangObjectNull = (mCustomerBindingVM) != (null);
            if (mCustomerBindingVMJavaLangObjectNull) {


                mCustomerBindingVMSearchText = mCustomerBindingVM.getSearchText();

                mCustomerBindingVMSearchTextJavaLangObjectNull = (mCustomerBindingVMSearchText) != (null);
                if (mCustomerBindingVMSearchTextJavaLangObjectNull) {




                    mCustomerBindingVMSearchTextCallbackArg0 = callbackArg_0;
                    // The setValue call makes the observed LiveData report a change, which sets
                    // dirty bit 0x1, so the next pass writes the same string back into etSearch
                    // and recomputes the delete icon.
                    mCustomerBindingVMSearchText.setValue(mCustomerBindingVMSearchTextCallbackArg0);
                }
            }
        }
    };

    public CBindingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, covering slots 0 to 13 as read by the constructor
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CBindingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observable fields: only searchText, which is registered as
        // local field 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.alvotec.core.ui.view.FixBugSwipeRefreshLayout) bindings[12]
            , (android.widget.EditText) bindings[3]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[11]
            );
        // Clearing the tags that mapBindings used to locate these views frees each view's tag for
        // other use.
        this.etSearch.setTag(null);
        this.ivDelete.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newBind.setTag(null);
        this.tvSearch.setTag(null);
        // Storing this binding on the root view lets it be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback43 = new com.selvabex.jjg_crm.generated.callback.OnClickListener(this, 2);
        mCallback42 = new com.selvabex.jjg_crm.generated.callback.OnClickListener(this, 1);
        mCallback44 = new com.selvabex.jjg_crm.generated.callback.OnClickListener(this, 3);
        // Sets bit 0x4, which is the only bit that installs the text watcher and click listeners,
        // so without this call the views would never react to input.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the field's all-ones starting value.
                // Because 0x4 lies inside mask 0x7, this pass also recomputes the text and the
                // icon visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means at least one dirty bit is still set; executeBindings zeroes the field
            // at its start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted. Any other id returns false and changes nothing, and a
        // value of the wrong type fails the cast with a ClassCastException.
        if (5 == variableId) {
            setCustomerBindingVM((com.selvabex.jjg_crm.view.customer_binding.CustomerBindingVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCustomerBindingVM(@Nullable com.selvabex.jjg_crm.view.customer_binding.CustomerBindingVM CustomerBindingVM) {
        this.mCustomerBindingVM = CustomerBindingVM;
        synchronized(this) {
            // Bit 0x2 is inside mask 0x7, so the next pass reads getSearchText() from the new view
            // model and moves the observation to it. Passing null sets the text to null and hides
            // the delete icon.
            mDirtyFlags |= 0x2L;
        }
        // Tells anyone observing this binding that the variable with id 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (searchText) is observed here; any other id returns false, so no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeCustomerBindingVMSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCustomerBindingVMSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> CustomerBindingVMSearchText, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed inside the lock, so a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // mCustomerBindingVM
        com.selvabex.jjg_crm.view.customer_binding.CustomerBindingVM mCustomerBindingVM = this.mCustomerBindingVM;
        // mCustomerBindingVM.getSearchText()
        androidx.lifecycle.MutableLiveData<java.lang.String> mCustomerBindingVMSearchText = null;
        // mCustomerBindingVM.getSearchText().getValue()
        java.lang.String mCustomerBindingVMSearchTextGetValue = null;
        int customerBindingVMSearchTextGetValueJavaLangStringLength = 0;
        boolean customerBindingVMSearchTextGetValueJavaLangStringLengthGtZero = false;
        int customerBindingVMSearchTextGetValueInt0VISIBLEInt1VISIBLEInt2INVISIBLE = 0;

        // Mask 0x7 covers a searchText value change (0x1), a new view model (0x2) and a full
        // invalidation (0x4); any one of them triggers a fresh read.
        if ((dirtyFlags & 0x7L) != 0) {


                if (mCustomerBindingVM != null) {
                    // read mCustomerBindingVM.getSearchText()
                    mCustomerBindingVMSearchText = mCustomerBindingVM.getSearchText();
                }
                // Registration runs on each pass through this block, so the observer follows the
                // current LiveData. Passing null removes the old observer, so a replaced view
                // model's text no longer triggers rebinds.
                updateLiveDataRegistration(0, mCustomerBindingVMSearchText);


                if (mCustomerBindingVMSearchText != null) {
                    // read mCustomerBindingVM.getSearchText().getValue()
                    mCustomerBindingVMSearchTextGetValue = mCustomerBindingVMSearchText.getValue();
                }


                // read mCustomerBindingVM.getSearchText().getValue().length()
                customerBindingVMSearchTextGetValueJavaLangStringLength = ((mCustomerBindingVMSearchTextGetValue) != null) ? (mCustomerBindingVMSearchTextGetValue.length()) : (0);
                // read (mCustomerBindingVM.getSearchText().getValue().length()) > (0)
                customerBindingVMSearchTextGetValueJavaLangStringLengthGtZero = (customerBindingVMSearchTextGetValueJavaLangStringLength) > (0);
            if((dirtyFlags & 0x7L) != 0) {
                // For searchText "ab" the length is 2, so bit 0x10 marks the VISIBLE branch. For
                // null or "" the length is 0, so bit 0x8 marks the INVISIBLE branch.
                if(customerBindingVMSearchTextGetValueJavaLangStringLengthGtZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (mCustomerBindingVM.getSearchText().getValue().length()) > (0) ? View.VISIBLE : View.INVISIBLE
                customerBindingVMSearchTextGetValueInt0VISIBLEInt1VISIBLEInt2INVISIBLE = ((customerBindingVMSearchTextGetValueJavaLangStringLengthGtZero) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // When there is no view model or no value, null is passed, and the field is set from
            // that null value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, mCustomerBindingVMSearchTextGetValue);
            // INVISIBLE keeps the icon's space in the layout, so the row does not shift as text
            // appears or is cleared.
            this.ivDelete.setVisibility(customerBindingVMSearchTextGetValueInt0VISIBLEInt1VISIBLEInt2INVISIBLE);
        }
        // Listeners are attached only on passes that carry bit 0x4. Each callback reads
        // mCustomerBindingVM at click time, so swapping the view model needs no new listeners.
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the inverse listener is given, with no before, on or after handlers, so each
            // text change only reports back to searchText.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
            this.ivDelete.setOnClickListener(mCallback44);
            this.newBind.setOnClickListener(mCallback42);
            this.tvSearch.setOnClickListener(mCallback43);
        }
    }
    /**
     * The sourceId selects the action. Each branch reads the view model once into a local and does
     * nothing when it is null, and ids other than 1 to 3 do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mCustomerBindingVM
        com.selvabex.jjg_crm.view.customer_binding.CustomerBindingVM mCustomerBindingVM = this.mCustomerBindingVM;
        // mCustomerBindingVM != null
        boolean mCustomerBindingVMJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {

                mCustomerBindingVMJavaLangObjectNull = (mCustomerBindingVM) != (null);
                if (mCustomerBindingVMJavaLangObjectNull) {




                    mCustomerBindingVM.newBind();
                }
                break;
            }
            case 2: {

                mCustomerBindingVMJavaLangObjectNull = (mCustomerBindingVM) != (null);
                if (mCustomerBindingVMJavaLangObjectNull) {




                    mCustomerBindingVM.search();
                }
                break;
            }
            case 3: {

                mCustomerBindingVMJavaLangObjectNull = (mCustomerBindingVM) != (null);
                if (mCustomerBindingVMJavaLangObjectNull) {




                    mCustomerBindingVM.clearSearchText();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customerBindingVM.searchText
        flag 1 (0x2L): customerBindingVM
        flag 2 (0x4L): null
        flag 3 (0x8L): customerBindingVM.searchText.getValue().length() > 0 ? View.VISIBLE : View.INVISIBLE
        flag 4 (0x10L): customerBindingVM.searchText.getValue().length() > 0 ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
