/*
 * Connects the split-order screen's views to a SplitOrderVM: a search box, its delete icon, the
 * search and confirm buttons, a result panel and a hint label. Setting the VM, or a change in
 * either observed LiveData (searchText, searchResultSize), sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings then snapshots and clears those bits and updates only the views whose
 * bits are set. Clicks go through three numbered callbacks into _internalCallbackOnClick, which
 * calls the matching VM method. Typing in etSearch is copied back into searchText by an inverse
 * listener, so the field and the LiveData stay in step both ways.
 */
package com.selvabex.jjg_crm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvabex.jjg_crm.R;

/**
 * Implements the callback Listener so that the three numbered click listeners built in the
 * constructor can all route into this one instance.
 */
public class FSplitOrderBindingImpl extends FSplitOrderBinding implements com.selvabex.jjg_crm.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_search, 7);
        sViewsWithIds.put(R.id.v_divider, 8);
        sViewsWithIds.put(R.id.ll_3, 9);
        sViewsWithIds.put(R.id.ll_4, 10);
        sViewsWithIds.put(R.id.base_list_swipe, 11);
        sViewsWithIds.put(R.id.base_list_recycle_view, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback46;

    public FSplitOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns a 13-element array, one slot per counted
        // view, which the private constructor casts to the expected view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FSplitOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching updateLiveDataRegistration slots
        // 0 and 1 in executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.alvotec.core.ui.view.FixBugSwipeRefreshLayout) bindings[11]
            , (android.widget.EditText) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            );
        // Clears the tags that mapBindings used to locate bound views, leaving each view's tag
        // free for other code.
        this.etSearch.setTag(null);
        this.ivDelete.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvSearch.setTag(null);
        this.tvSplitHint.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding for that view can
        // find it.
        setRootTag(root);
        // listeners
        mCallback47 = new com.selvabex.jjg_crm.generated.callback.OnClickListener(this, 3);
        mCallback45 = new com.selvabex.jjg_crm.generated.callback.OnClickListener(this, 1);
        mCallback46 = new com.selvabex.jjg_crm.generated.callback.OnClickListener(this, 2);
        // Runs last so the listeners and fields above exist before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags: 0x8 alone suffices because every view mask (0xd,
        // 0xc, 0xe) includes it, so the next pass recomputes all views and also attaches the
        // listeners guarded by 0x8.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work; the initial all-ones value of
        // mDirtyFlags also counts as pending.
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
            if (com.selvabex.jjg_crm.BR.splitOrderVM == variableId) {
                setSplitOrderVM((com.selvabex.jjg_crm.view.performance.SplitOrderVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setSplitOrderVM(@Nullable com.selvabex.jjg_crm.view.performance.SplitOrderVM SplitOrderVM) {
        // Bit 0x4 marks the VM itself as replaced, which selects all three view groups in
        // executeBindings and re-registers both LiveData observers against the new VM, or drops
        // them when it is null.
        this.mSplitOrderVM = SplitOrderVM;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells property observers of this binding that splitOrderVM changed, then schedules the
        // view update.
        notifyPropertyChanged(com.selvabex.jjg_crm.BR.splitOrderVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is searchText and 1 is
        // searchResultSize; returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSplitOrderVMSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSplitOrderVMSearchResultSize((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSplitOrderVMSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> SplitOrderVMSearchText, int fieldId) {
        // LiveData changes arrive with BR._all, so only that id marks bit 0x1; other ids are
        // ignored and return false.
        if (fieldId == com.selvabex.jjg_crm.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSplitOrderVMSearchResultSize(androidx.lifecycle.MutableLiveData<java.lang.Integer> SplitOrderVMSearchResultSize, int fieldId) {
        // Same rule as for searchText, setting bit 0x2 for searchResultSize.
        if (fieldId == com.selvabex.jjg_crm.BR._all) {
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
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving while views are being
            // updated sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String splitOrderVMSearchTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> splitOrderVMSearchResultSize = null;
        java.lang.Integer splitOrderVMSearchResultSizeGetValue = null;
        android.widget.TextView.OnEditorActionListener splitOrderVMEditorActionListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> splitOrderVMSearchText = null;
        com.selvabex.jjg_crm.view.performance.SplitOrderVM splitOrderVM = mSplitOrderVM;
        int boxLongValuesplitOrderVMIsSuI = 0;
        boolean splitOrderVMSearchTextGetValueLengthJava0 = false;
        int splitOrderVMSearchResultSizeGetValueBoxLongValue = 0;
        int splitOrderVMIsSuIViewGone = 0;
        int splitOrderVMIsSuKViewGoneInt = 0;
        boolean splitOrderVMSearchResultSizeGetValue0Java0 = false;

        // 0xf covers every input bit; when none is set, no VM value is read and none of the view
        // updates below apply.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is searchText (0x1), the VM (0x4) and the initial pass (0x8).
                if ((dirtyFlags & 0xdL) != 0) {
                        if (splitOrderVM != null) {
                            // read splitOrderVM.searchText
                            splitOrderVMSearchText = splitOrderVM.getSearchText();
                        }
                        // Moves the slot-0 observer onto the current searchText, or removes it
                        // when the VM or its LiveData is null, so later edits to that LiveData
                        // reach onChangeSplitOrderVMSearchText.
                        updateLiveDataRegistration(0, splitOrderVMSearchText);


                        // A null VM, LiveData or value leaves the text null, which the length
                        // check treats as length 0: "ab" gives 2 > 0 so ivDelete is VISIBLE, while
                        // null or "" gives INVISIBLE.
                        if (splitOrderVMSearchText != null) {
                            // read splitOrderVM.searchText.getValue()
                            splitOrderVMSearchTextGetValue = splitOrderVMSearchText.getValue();
                        }


                        // read ((splitOrderVM.searchText.getValue()).length()) > (0)
                        splitOrderVMSearchTextGetValueLengthJava0 = ((splitOrderVMSearchTextGetValue) != (null) ? (splitOrderVMSearchTextGetValue).length() : 0) > (0);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(splitOrderVMSearchTextGetValueLengthJava0) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read ((splitOrderVM.searchText.getValue()).length()) > (0) ? View.VISIBLE : View.INVISIBLE
                        boxLongValuesplitOrderVMIsSuI = ((splitOrderVMSearchTextGetValueLengthJava0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                // 0xc is the VM bit plus the initial pass; the editor action listener is read
                // directly and not observed, so it only refreshes when the VM is set again.
                if ((dirtyFlags & 0xcL) != 0) {
                    if (splitOrderVM != null) {
                        // read splitOrderVM.editorActionListener
                        splitOrderVMEditorActionListener = splitOrderVM.getEditorActionListener();
                    }
                }
                // 0xe is searchResultSize (0x2), the VM and the initial pass.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (splitOrderVM != null) {
                            // read splitOrderVM.searchResultSize
                            splitOrderVMSearchResultSize = splitOrderVM.getSearchResultSize();
                        }
                        // Moves the slot-1 observer onto the current searchResultSize, or removes
                        // it when there is none.
                        updateLiveDataRegistration(1, splitOrderVMSearchResultSize);


                        // safeUnbox turns a null Integer into 0, so a missing count acts like an
                        // empty result: null or 0 makes mboundView6 INVISIBLE and colours
                        // tvSplitHint from gray_4, while 3 shows the panel and uses white.
                        if (splitOrderVMSearchResultSize != null) {
                            // read splitOrderVM.searchResultSize.getValue()
                            splitOrderVMSearchResultSizeGetValue = splitOrderVMSearchResultSize.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(splitOrderVM.searchResultSize.getValue())
                        splitOrderVMSearchResultSizeGetValueBoxLongValue = androidx.databinding.ViewDataBinding.safeUnbox(splitOrderVMSearchResultSizeGetValue);
                        // read (androidx.databinding.ViewDataBinding.safeUnbox(splitOrderVM.searchResultSize.getValue())) > 0
                        splitOrderVMSearchResultSizeGetValue0Java0 = (splitOrderVMSearchResultSizeGetValueBoxLongValue) > 0;
                    if((dirtyFlags & 0xeL) != 0) {
                        if(splitOrderVMSearchResultSizeGetValue0Java0) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read (androidx.databinding.ViewDataBinding.safeUnbox(splitOrderVM.searchResultSize.getValue())) > 0 ? View.VISIBLE : View.INVISIBLE
                        splitOrderVMIsSuIViewGone = ((splitOrderVMSearchResultSizeGetValue0Java0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                        // read (androidx.databinding.ViewDataBinding.safeUnbox(splitOrderVM.searchResultSize.getValue())) > 0 ? @color/white : @color/gray_4
                        splitOrderVMIsSuKViewGoneInt = com.alvotec.core.extension.ResourceExKt.getToColor((splitOrderVMSearchResultSizeGetValue0Java0) ? (R.color.white) : (R.color.gray_4));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            android.widget.TextView.OnEditorActionListener splitOrderVMEditorActionListener1 = splitOrderVMEditorActionListener;
            // bindImeAction receives the listener as read, null included when there is no VM.
            com.selvabex.business.BindingExtKt.bindImeAction(this.etSearch, splitOrderVMEditorActionListener1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // TextViewBindingAdapter.setText skips text equal to what the field already shows, so
            // writing back the value the inverse listener just stored does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, splitOrderVMSearchTextGetValue);
            this.ivDelete.setVisibility(boxLongValuesplitOrderVMIsSuI);
        }
        // Bit 0x8 is only set by invalidateAll, so the text watcher and the three click listeners
        // are attached on the first pass and after a full invalidation, not on each data change.
        if ((dirtyFlags & 0x8L) != 0) {
            // Passes null for the before, on and after hooks and supplies only the inverse
            // listener, which fires on each text change and copies the text into searchText.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
            this.ivDelete.setOnClickListener(mCallback46);
            this.tvConfirm.setOnClickListener(mCallback47);
            this.tvSearch.setOnClickListener(mCallback45);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView6.setVisibility(splitOrderVMIsSuIViewGone);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvSplitHint, androidx.databinding.adapters.Converters.convertColorToDrawable(splitOrderVMIsSuKViewGoneInt));
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each callback in the constructor; each case reads
        // mSplitOrderVM once into a local so the null check and the call use the same object even
        // if the setter runs meanwhile, and with no VM a click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // splitOrderVM
                com.selvabex.jjg_crm.view.performance.SplitOrderVM splitOrderVM = mSplitOrderVM;
                // splitOrderVM != null
                boolean splitOrderVMJavaLangObjectNull = false;



                splitOrderVMJavaLangObjectNull = (splitOrderVM) != (null);
                if (splitOrderVMJavaLangObjectNull) {


                    splitOrderVM.search();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // splitOrderVM
                com.selvabex.jjg_crm.view.performance.SplitOrderVM splitOrderVM = mSplitOrderVM;
                // splitOrderVM != null
                boolean splitOrderVMJavaLangObjectNull = false;



                splitOrderVMJavaLangObjectNull = (splitOrderVM) != (null);
                if (splitOrderVMJavaLangObjectNull) {


                    splitOrderVM.submit();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // splitOrderVM
                com.selvabex.jjg_crm.view.performance.SplitOrderVM splitOrderVM = mSplitOrderVM;
                // splitOrderVM != null
                boolean splitOrderVMJavaLangObjectNull = false;



                splitOrderVMJavaLangObjectNull = (splitOrderVM) != (null);
                if (splitOrderVMJavaLangObjectNull) {


                    splitOrderVM.clearSearchText();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads etSearch's text as a String and writes it into the VM's searchText, doing nothing
        // when the VM or its searchText is null; the write reaches onChangeSplitOrderVMSearchText,
        // which marks bit 0x1 for the next pass.
        @Override
        public void onChange() {
            // Inverse of splitOrderVM.searchText.getValue()
            //         is splitOrderVM.searchText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            // splitOrderVM != null
            boolean splitOrderVMJavaLangObjectNull = false;
            // splitOrderVM.searchText
            androidx.lifecycle.MutableLiveData<java.lang.String> splitOrderVMSearchText = null;
            // splitOrderVM
            com.selvabex.jjg_crm.view.performance.SplitOrderVM splitOrderVM = mSplitOrderVM;
            // splitOrderVM.searchText != null
            boolean splitOrderVMSearchTextJavaLangObjectNull = false;



            splitOrderVMJavaLangObjectNull = (splitOrderVM) != (null);
            if (splitOrderVMJavaLangObjectNull) {


                splitOrderVMSearchText = splitOrderVM.getSearchText();
                splitOrderVMSearchTextJavaLangObjectNull = (splitOrderVMSearchText) != (null);
                if (splitOrderVMSearchTextJavaLangObjectNull) {




                    // setValue requires the main thread, which is where text change callbacks run.
                    splitOrderVMSearchText.setValue(((java.lang.String) callbackArg0));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): splitOrderVM.searchText
        flag 1 (0x2L): splitOrderVM.searchResultSize
        flag 2 (0x4L): splitOrderVM
        flag 3 (0x8L): null
        flag 4 (0x10L): splitOrderVM.searchText.getValue().length() > 0 ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): splitOrderVM.searchText.getValue().length() > 0 ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): splitOrderVM.searchResultSize.getValue() > 0
        flag 7 (0x80L): splitOrderVM.searchResultSize.getValue() > 0
        flag 8 (0x100L): splitOrderVM.searchResultSize.getValue() > 0
        flag 9 (0x200L): splitOrderVM.searchResultSize.getValue() > 0
    flag mapping end*/
}
