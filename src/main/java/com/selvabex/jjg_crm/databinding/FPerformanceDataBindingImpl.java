/*
 * Connects the performance-data layout to a PerformanceDataVM and to the list and pager objects,
 * using a bit set of dirty flags so that each pass updates only what changed. The setters and the
 * LiveData change handlers set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and runs each block whose mask matches. The search
 * box is two-way: typing writes into searchText through etSearchandroidTextAttrChanged, and the
 * view model's value returns to etSearch through setText. Clicks on eleven views pass through a
 * single source-id switch to view model actions, and each action is skipped while no view model is
 * set.
 */
package com.selvabex.jjg_crm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvabex.jjg_crm.R;

/**
 * Implements the click-wrapper Listener interface. Its one method here, _internalCallbackOnClick,
 * receives the source ids assigned to the wrappers in the constructor.
 */
public class FPerformanceDataBindingImpl extends FPerformanceDataBinding implements com.selvabex.jjg_crm.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included sub-layouts, so no IncludedLayouts table is needed.
        sIncludes = null;

        // These four views have ids but no binding expressions. They are placed in slots 15 to 18
        // of the 19-slot bindings array, after slots 0 to 14, which hold the root and the bound
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_search, 15);
        sViewsWithIds.put(R.id.v_divider, 16);
        sViewsWithIds.put(R.id.cl_time, 17);
        sViewsWithIds.put(R.id.v_time_divider, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after etSearch text changes; the listener is registered in the full-rebind block of
        // executeBindings. It copies the current text into performanceDataVM.searchText. When the
        // view model or its searchText is null, the edit is dropped and nothing is stored. Writing
        // searchText fires the searchText LiveData slot, so onFieldChange marks bit 0x4. The next
        // pass then updates ivDelete visibility and sets the same text on etSearch again.
        @Override
        public void onChange() {
            // Inverse of performanceDataVM.searchText.getValue()
            //         is performanceDataVM.searchText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // performanceDataVM.searchText
            androidx.lifecycle.MutableLiveData<java.lang.String> performanceDataVMSearchText = null;
            // performanceDataVM != null
            boolean performanceDataVMJavaLangObjectNull = false;
            // performanceDataVM
            com.selvabex.jjg_crm.view.performance.PerformanceDataVM performanceDataVM = mPerformanceDataVM;
            // performanceDataVM.searchText != null
            boolean performanceDataVMSearchTextJavaLangObjectNull = false;

            performanceDataVMJavaLangObjectNull = (performanceDataVM) != (null);
            if (performanceDataVMJavaLangObjectNull) {

                performanceDataVMSearchText = performanceDataVM.getSearchText();

                performanceDataVMSearchTextJavaLangObjectNull = (performanceDataVMSearchText) != (null);
                if (performanceDataVMSearchTextJavaLangObjectNull) {

                    performanceDataVMSearchText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings fills a 19-entry array, with slot 0 as the root. The private constructor then
     * casts each slot to its view type.
     */
    public FPerformanceDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FPerformanceDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData slots. Slots 0, 1 and 2 are beginDate, endDate and
        // searchText, matching the updateLiveDataRegistration calls and the cases in
        // onFieldChange. Slot numbers do not follow field order, for example etSearch is slot 2,
        // tvSearch is slot 1 and clTime is slot 17.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.EditText) bindings[2]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            );
        // Tags are cleared on every view that carries a binding expression. clTime, flSearch,
        // vDivider and vTimeDivider, which come from sViewsWithIds, keep their tags.
        this.etSearch.setTag(null);
        this.ivBegin.setTag(null);
        this.ivDelete.setTag(null);
        this.ivEnd.setTag(null);
        // mboundView0, mboundView11 and mboundView14 have no public field in the base class. They
        // are kept here because they need listeners or must be held as the root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.rvTab.setTag(null);
        this.tvBegin.setTag(null);
        this.tvBeginHint.setTag(null);
        this.tvEnd.setTag(null);
        this.tvEndHint.setTag(null);
        this.tvSearch.setTag(null);
        this.tvTimeConfirm.setTag(null);
        this.vpContent.setTag(null);
        // Ties the root view to this binding object.
        setRootTag(root);
        // listeners
        mCallback15 = new com.selvabex.jjg_crm.generated.callback.OnClickListener(this, 1);
        mCallback23 = new com.selvabex.jjg_crm.generated.callback.OnClickListener(this, 9);
        mCallback19 = new com.selvabex.jjg_crm.generated.callback.OnClickListener(this, 5);
        mCallback16 = new com.selvabex.jjg_crm.generated.callback.OnClickListener(this, 2);
        mCallback24 = new com.selvabex.jjg_crm.generated.callback.OnClickListener(this, 10);
        mCallback17 = new com.selvabex.jjg_crm.generated.callback.OnClickListener(this, 3);
        mCallback25 = new com.selvabex.jjg_crm.generated.callback.OnClickListener(this, 11);
        mCallback21 = new com.selvabex.jjg_crm.generated.callback.OnClickListener(this, 7);
        mCallback20 = new com.selvabex.jjg_crm.generated.callback.OnClickListener(this, 6);
        mCallback22 = new com.selvabex.jjg_crm.generated.callback.OnClickListener(this, 8);
        mCallback18 = new com.selvabex.jjg_crm.generated.callback.OnClickListener(this, 4);
        // Sets the full-rebind bit, so the first executeBindings runs every block, including the
        // one-time text watcher and click listener wiring.
        invalidateAll();
    }

    /**
     * Assigns 0x200 instead of OR-ing it in. Every mask in executeBindings contains 0x200, so this
     * one bit makes each block run, and any per-field bits set earlier add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the setters and change handlers use to write
        // them. Any nonzero bit means a pass is still pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its setter: 14 is pageAdapter, 7 is itemDecoration, 1 is adapter, 8
     * is layoutManager, 21 is performanceDataVM and 4 is changeListener. Any other id returns
     * false and changes nothing. A value of the wrong type makes the cast throw a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setPageAdapter((androidx.viewpager.widget.PagerAdapter) variable);
        }
        else if (7 == variableId) {
            setItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.alvotec.core.easy.LmAdapter) variable);
        }
        else if (8 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (21 == variableId) {
            setPerformanceDataVM((com.selvabex.jjg_crm.view.performance.PerformanceDataVM) variable);
        }
        else if (4 == variableId) {
            setChangeListener((androidx.viewpager.widget.ViewPager.OnPageChangeListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, OR in its dirty bit under the lock,
     * notify with the variable id used in setVariable, then request a rebind. Storing first
     * ensures the pass reads the new value. Here bit 0x8 feeds the 0x208 block, which calls
     * bindVPAdapter.
     */
    @Override
    public void setPageAdapter(@Nullable androidx.viewpager.widget.PagerAdapter PageAdapter) {
        this.mPageAdapter = PageAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Bit 0x10 feeds only the 0x210 block, so a new decoration reruns bindRVItemDecoration and
     * nothing else.
     */
    @Override
    public void setItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 0x20 feeds only the 0x220 block, which calls bindRVAdapter on rvTab.
     */
    @Override
    public void setAdapter(@Nullable com.alvotec.core.easy.LmAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x40 feeds only the 0x240 block, which calls bindRVLayoutManager.
     */
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is part of every mask from 0x280 to 0x287. A new view model therefore reruns the
     * editor-action, begin date, end date and search blocks, and it moves the three LiveData
     * registrations to the new view model's fields.
     */
    @Override
    public void setPerformanceDataVM(@Nullable com.selvabex.jjg_crm.view.performance.PerformanceDataVM PerformanceDataVM) {
        this.mPerformanceDataVM = PerformanceDataVM;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Bit 0x100 feeds only the 0x300 block, which calls bindVPPageChange.
     */
    @Override
    public void setChangeListener(@Nullable androidx.viewpager.widget.ViewPager.OnPageChangeListener ChangeListener) {
        this.mChangeListener = ChangeListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Called when one of the three registered LiveData slots changes. localFieldId is the slot
     * passed to updateLiveDataRegistration. It returns true only when the change marked something
     * dirty; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePerformanceDataVMBeginDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePerformanceDataVMEndDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePerformanceDataVMSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the begin date dirty, with bit 0x1; any other fieldId returns false.
     * The end date and search handlers follow the same pattern with bits 0x2 and 0x4.
     */
    private boolean onChangePerformanceDataVMBeginDate(androidx.lifecycle.MutableLiveData<java.lang.String> PerformanceDataVMBeginDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePerformanceDataVMEndDate(androidx.lifecycle.MutableLiveData<java.lang.String> PerformanceDataVMEndDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePerformanceDataVMSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> PerformanceDataVMSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of mDirtyFlags and clears it under the lock. Changes that arrive during the
     * pass set fresh bits for a later pass and are not lost. The variables are copied into locals,
     * and every later step reads those copies.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.viewpager.widget.PagerAdapter pageAdapter = mPageAdapter;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration itemDecoration = mItemDecoration;
        com.alvotec.core.easy.LmAdapter adapter = mAdapter;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        com.selvabex.jjg_crm.view.performance.PerformanceDataVM performanceDataVM = mPerformanceDataVM;
        androidx.viewpager.widget.ViewPager.OnPageChangeListener changeListener = mChangeListener;
        android.widget.TextView.OnEditorActionListener performanceDataVMEditorActionListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> performanceDataVMBeginDate = null;
        java.lang.String performanceDataVMBeginDateGetValue = null;
        boolean performanceDataVMBeginDateGetValueJavaLangObjectNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> performanceDataVMEndDate = null;
        java.lang.String performanceDataVMEndDateGetValue = null;
        boolean performanceDataVMEndDateGetValueJavaLangObjectNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> performanceDataVMSearchText = null;
        java.lang.String performanceDataVMSearchTextGetValue = null;
        boolean performanceDataVMSearchTextGetValueLength0 = false;
        int ivDeleteVisibility = 0;
        boolean tvBeginEnabled = false;
        boolean tvEndEnabled = false;
        java.lang.String tvBeginText = null;
        java.lang.String tvEndText = null;

        // 0x287 means a full rebind, a new view model, or any of the three LiveData bits. Each
        // inner block narrows this. For example, 0x281 reruns for a full rebind, a new view model
        // or a begin-date change, but not for a search-text change.
        if ((dirtyFlags & 0x287L) != 0) {

            // The editor action listener is read directly from the view model, not from a
            // LiveData. So only a full rebind or a new view model, 0x280, refreshes it.
            if ((dirtyFlags & 0x280L) != 0) {
                if (performanceDataVM != null) {
                    // read performanceDataVM.editorActionListener
                    performanceDataVMEditorActionListener = performanceDataVM.getEditorActionListener();
                }
            }
            if ((dirtyFlags & 0x281L) != 0) {

                if (performanceDataVM != null) {
                    // read performanceDataVM.beginDate
                    performanceDataVMBeginDate = performanceDataVM.getBeginDate();
                }
                // Registration runs even when the view model or beginDate is null. This moves slot
                // 0 off any LiveData it watched before, so changes from an old view model stop
                // marking this binding dirty.
                updateLiveDataRegistration(0, performanceDataVMBeginDate);

                if (performanceDataVMBeginDate != null) {
                    // read performanceDataVM.beginDate.getValue()
                    performanceDataVMBeginDateGetValue = performanceDataVMBeginDate.getValue();
                }

                // read performanceDataVM.beginDate.getValue() != null
                performanceDataVMBeginDateGetValueJavaLangObjectNull = (performanceDataVMBeginDateGetValue) != (null);
                // Records null or non-null only in the local copy of the flags, never in
                // mDirtyFlags. Only the 0x8000 branch allows the length check further down.
                if(performanceDataVMBeginDateGetValueJavaLangObjectNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x282L) != 0) {

                if (performanceDataVM != null) {
                    // read performanceDataVM.endDate
                    performanceDataVMEndDate = performanceDataVM.getEndDate();
                }
                // Slot 1 follows the same rule as slot 0. It is re-registered on every matching
                // pass so it always watches the current view model's endDate.
                updateLiveDataRegistration(1, performanceDataVMEndDate);

                if (performanceDataVMEndDate != null) {
                    // read performanceDataVM.endDate.getValue()
                    performanceDataVMEndDateGetValue = performanceDataVMEndDate.getValue();
                }

                // read performanceDataVM.endDate.getValue() != null
                performanceDataVMEndDateGetValueJavaLangObjectNull = (performanceDataVMEndDateGetValue) != (null);
                if(performanceDataVMEndDateGetValueJavaLangObjectNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x284L) != 0) {

                if (performanceDataVM != null) {
                    // read performanceDataVM.searchText
                    performanceDataVMSearchText = performanceDataVM.getSearchText();
                }
                // Slot 2 watches searchText. This is what lets edits made through
                // etSearchandroidTextAttrChanged come back here.
                updateLiveDataRegistration(2, performanceDataVMSearchText);

                if (performanceDataVMSearchText != null) {
                    // read performanceDataVM.searchText.getValue()
                    performanceDataVMSearchTextGetValue = performanceDataVMSearchText.getValue();
                }

                // read performanceDataVM.searchText.getValue().length() > 0
                performanceDataVMSearchTextGetValueLength0 = (performanceDataVMSearchTextGetValue != null ? performanceDataVMSearchTextGetValue.length() : 0) > 0;
                // A null searchText counts as length 0, so both null and "" make ivDelete
                // INVISIBLE, which keeps its layout space. A value of "ab" has length 2 and makes
                // it VISIBLE.
                if(performanceDataVMSearchTextGetValueLength0) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }

                // read performanceDataVM.searchText.getValue().length() > 0 ? View.VISIBLE : View.INVISIBLE
                ivDeleteVisibility = performanceDataVMSearchTextGetValueLength0 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
        }

        // The length test runs only when beginDate held a non-null value in this pass. Otherwise
        // tvBeginEnabled stays false.
        if ((dirtyFlags & 0x8000L) != 0) {
            // read performanceDataVM.beginDate.getValue().length() > 0
            tvBeginEnabled = (performanceDataVMBeginDateGetValue != null ? performanceDataVMBeginDateGetValue.length() : 0) > 0;
        }
        // The same rule applies to the end date: the test runs only if bit 0x800 was set above for
        // a non-null endDate value.
        if ((dirtyFlags & 0x800L) != 0) {
            // read performanceDataVM.endDate.getValue().length() > 0
            tvEndEnabled = (performanceDataVMEndDateGetValue != null ? performanceDataVMEndDateGetValue.length() : 0) > 0;
        }
        // Completes tvEndEnabled whenever the end block ran. A null value forces it to false, and
        // bits 0x2000 and 0x1000 record the outcome in the local flags. For example, endDate ""
        // gives length 0, so the value is false and the hint is shown. A non-empty value gives
        // true, so the value itself is shown.
        if ((dirtyFlags & 0x282L) != 0) {
            if (!performanceDataVMEndDateGetValueJavaLangObjectNull) {
                tvEndEnabled = false;
            }
            if(tvEndEnabled) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        else {
            tvEndEnabled = false;
        }
        // Mirrors the end-date step for the begin date. A null or empty beginDate ends as false
        // and sets 0x10000; a non-empty value sets 0x20000.
        if ((dirtyFlags & 0x281L) != 0) {
            if (!performanceDataVMBeginDateGetValueJavaLangObjectNull) {
                tvBeginEnabled = false;
            }
            if(tvBeginEnabled) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }
        else {
            tvBeginEnabled = false;
        }
        if ((dirtyFlags & 0x282L) != 0) {
            // an empty end date shows the "please choose" hint
            tvEndText = tvEndEnabled ? performanceDataVMEndDateGetValue : com.alvotec.core.extension.ResourceExKt.toResString(R.string.please_choose);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            // an empty begin date shows the "please choose" hint
            tvBeginText = tvBeginEnabled ? performanceDataVMBeginDateGetValue : com.alvotec.core.extension.ResourceExKt.toResString(R.string.please_choose);
        }

        if ((dirtyFlags & 0x280L) != 0) {

                // Hands the view model's editor action listener, which may be null, to the
                // etSearch IME binding. This runs only with the 0x280 mask.
                com.selvabex.business.BindingExtKt.bindImeAction(this.etSearch, performanceDataVMEditorActionListener);
        }
        // The text and ivDelete visibility both follow searchText. After typing, this writes back
        // onto etSearch the same string that the inverse listener just stored.
        if ((dirtyFlags & 0x284L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, performanceDataVMSearchTextGetValue);
                this.ivDelete.setVisibility(ivDeleteVisibility);
        }
        // Runs only on a full rebind. The text watcher and the eleven click listeners are attached
        // once. This is enough because the click cases read mPerformanceDataVM when the click
        // happens, instead of keeping the view model they saw at binding time.
        if ((dirtyFlags & 0x200L) != 0) {

            // Passes only the inverse listener that runs after a change. The three typed nulls
            // choose the setTextWatcher overload and leave the before and on-change hooks empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
            // ivBegin, tvBegin and tvBeginHint lead to beginClick. ivEnd, tvEnd and tvEndHint lead
            // to endClick. ivDelete leads to clearSearchText, mboundView11 to clearDate,
            // mboundView14 to toOtherChannel, tvSearch to search and tvTimeConfirm to timeConfirm.
            this.ivBegin.setOnClickListener(mCallback19);
            this.ivDelete.setOnClickListener(mCallback16);
            this.ivEnd.setOnClickListener(mCallback22);
            this.mboundView11.setOnClickListener(mCallback24);
            this.mboundView14.setOnClickListener(mCallback25);
            this.tvBegin.setOnClickListener(mCallback18);
            this.tvBeginHint.setOnClickListener(mCallback17);
            this.tvEnd.setOnClickListener(mCallback21);
            this.tvEndHint.setOnClickListener(mCallback20);
            this.tvSearch.setOnClickListener(mCallback15);
            this.tvTimeConfirm.setOnClickListener(mCallback23);
        }
        // Each rvTab setting reruns only on a full rebind or when its own variable changed. A new
        // adapter (0x220) does not reapply the decoration or the layout manager.
        if ((dirtyFlags & 0x220L) != 0) {

                com.selvabex.business.BindingExtKt.bindRVAdapter(this.rvTab, adapter);
        }
        if ((dirtyFlags & 0x210L) != 0) {

                com.selvabex.business.BindingExtKt.bindRVItemDecoration(this.rvTab, itemDecoration);
        }
        if ((dirtyFlags & 0x240L) != 0) {

                com.selvabex.business.BindingExtKt.bindRVLayoutManager(this.rvTab, layoutManager);
        }
        // One enabled flag decides both the color passed to bindTextColor and whether tvBegin
        // shows the date or the please_choose text, so the two always agree.
        if ((dirtyFlags & 0x281L) != 0) {

                com.selvabex.business.BindingExtKt.bindTextColor(this.tvBegin, tvBeginEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBegin, tvBeginText);
        }
        if ((dirtyFlags & 0x282L) != 0) {

                com.selvabex.business.BindingExtKt.bindTextColor(this.tvEnd, tvEndEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEnd, tvEndText);
        }
        // The pager adapter and the page-change listener have separate masks, 0x208 and 0x300.
        // Setting one leaves the other binding untouched.
        if ((dirtyFlags & 0x208L) != 0) {

                com.selvabex.business.BindingExtKt.bindVPAdapter(this.vpContent, pageAdapter);
        }
        if ((dirtyFlags & 0x300L) != 0) {

                com.selvabex.business.BindingExtKt.bindVPPageChange(this.vpContent, changeListener);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id given to each wrapper in the constructor. Every case reads
        // mPerformanceDataVM at click time and does nothing while it is null. Ids 3, 4 and 5 all
        // call beginClick, and ids 6, 7 and 8 all call endClick, so the icon, text and hint of
        // each date behave alike. An id with no case does nothing.
        switch(sourceId) {
            // Id 1 comes from tvSearch.
            case 1: {
                // performanceDataVM.search()
                com.selvabex.jjg_crm.view.performance.PerformanceDataVM performanceDataVM = mPerformanceDataVM;
                // performanceDataVM != null
                boolean performanceDataVMJavaLangObjectNull = false;

                performanceDataVMJavaLangObjectNull = (performanceDataVM) != (null);
                if (performanceDataVMJavaLangObjectNull) {
                    performanceDataVM.search();
                }
                break;
            }
            // Id 9 comes from tvTimeConfirm.
            case 9: {
                // performanceDataVM.timeConfirm()
                com.selvabex.jjg_crm.view.performance.PerformanceDataVM performanceDataVM = mPerformanceDataVM;
                // performanceDataVM != null
                boolean performanceDataVMJavaLangObjectNull = false;

                performanceDataVMJavaLangObjectNull = (performanceDataVM) != (null);
                if (performanceDataVMJavaLangObjectNull) {
                    performanceDataVM.timeConfirm();
                }
                break;
            }
            // Id 5 comes from ivBegin.
            case 5: {
                // performanceDataVM.beginClick()
                com.selvabex.jjg_crm.view.performance.PerformanceDataVM performanceDataVM = mPerformanceDataVM;
                // performanceDataVM != null
                boolean performanceDataVMJavaLangObjectNull = false;

                performanceDataVMJavaLangObjectNull = (performanceDataVM) != (null);
                if (performanceDataVMJavaLangObjectNull) {
                    performanceDataVM.beginClick();
                }
                break;
            }
            // Id 2 comes from ivDelete, which is visible only while searchText is non-empty.
            case 2: {
                // performanceDataVM.clearSearchText()
                com.selvabex.jjg_crm.view.performance.PerformanceDataVM performanceDataVM = mPerformanceDataVM;
                // performanceDataVM != null
                boolean performanceDataVMJavaLangObjectNull = false;

                performanceDataVMJavaLangObjectNull = (performanceDataVM) != (null);
                if (performanceDataVMJavaLangObjectNull) {
                    performanceDataVM.clearSearchText();
                }
                break;
            }
            // Id 10 comes from mboundView11.
            case 10: {
                // performanceDataVM.clearDate()
                com.selvabex.jjg_crm.view.performance.PerformanceDataVM performanceDataVM = mPerformanceDataVM;
                // performanceDataVM != null
                boolean performanceDataVMJavaLangObjectNull = false;

                performanceDataVMJavaLangObjectNull = (performanceDataVM) != (null);
                if (performanceDataVMJavaLangObjectNull) {
                    performanceDataVM.clearDate();
                }
                break;
            }
            // Id 3 comes from tvBeginHint.
            case 3: {
                // performanceDataVM.beginClick()
                com.selvabex.jjg_crm.view.performance.PerformanceDataVM performanceDataVM = mPerformanceDataVM;
                // performanceDataVM != null
                boolean performanceDataVMJavaLangObjectNull = false;

                performanceDataVMJavaLangObjectNull = (performanceDataVM) != (null);
                if (performanceDataVMJavaLangObjectNull) {
                    performanceDataVM.beginClick();
                }
                break;
            }
            // Id 11 comes from mboundView14.
            case 11: {
                // performanceDataVM.toOtherChannel()
                com.selvabex.jjg_crm.view.performance.PerformanceDataVM performanceDataVM = mPerformanceDataVM;
                // performanceDataVM != null
                boolean performanceDataVMJavaLangObjectNull = false;

                performanceDataVMJavaLangObjectNull = (performanceDataVM) != (null);
                if (performanceDataVMJavaLangObjectNull) {
                    performanceDataVM.toOtherChannel();
                }
                break;
            }
            // Id 7 comes from tvEnd.
            case 7: {
                // performanceDataVM.endClick()
                com.selvabex.jjg_crm.view.performance.PerformanceDataVM performanceDataVM = mPerformanceDataVM;
                // performanceDataVM != null
                boolean performanceDataVMJavaLangObjectNull = false;

                performanceDataVMJavaLangObjectNull = (performanceDataVM) != (null);
                if (performanceDataVMJavaLangObjectNull) {
                    performanceDataVM.endClick();
                }
                break;
            }
            // Id 6 comes from tvEndHint.
            case 6: {
                // performanceDataVM.endClick()
                com.selvabex.jjg_crm.view.performance.PerformanceDataVM performanceDataVM = mPerformanceDataVM;
                // performanceDataVM != null
                boolean performanceDataVMJavaLangObjectNull = false;

                performanceDataVMJavaLangObjectNull = (performanceDataVM) != (null);
                if (performanceDataVMJavaLangObjectNull) {
                    performanceDataVM.endClick();
                }
                break;
            }
            // Id 8 comes from ivEnd.
            case 8: {
                // performanceDataVM.endClick()
                com.selvabex.jjg_crm.view.performance.PerformanceDataVM performanceDataVM = mPerformanceDataVM;
                // performanceDataVM != null
                boolean performanceDataVMJavaLangObjectNull = false;

                performanceDataVMJavaLangObjectNull = (performanceDataVM) != (null);
                if (performanceDataVMJavaLangObjectNull) {
                    performanceDataVM.endClick();
                }
                break;
            }
            // Id 4 comes from tvBegin.
            case 4: {
                // performanceDataVM.beginClick()
                com.selvabex.jjg_crm.view.performance.PerformanceDataVM performanceDataVM = mPerformanceDataVM;
                // performanceDataVM != null
                boolean performanceDataVMJavaLangObjectNull = false;

                performanceDataVMJavaLangObjectNull = (performanceDataVM) != (null);
                if (performanceDataVMJavaLangObjectNull) {
                    performanceDataVM.beginClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): performanceDataVM.beginDate
        flag 1 (0x2L): performanceDataVM.endDate
        flag 2 (0x4L): performanceDataVM.searchText
        flag 3 (0x8L): pageAdapter
        flag 4 (0x10L): itemDecoration
        flag 5 (0x20L): adapter
        flag 6 (0x40L): layoutManager
        flag 7 (0x80L): performanceDataVM
        flag 8 (0x100L): changeListener
        flag 9 (0x200L): null
        flag 10 (0x400L): performanceDataVM.endDate.getValue() == null
        flag 11 (0x800L): performanceDataVM.endDate.getValue() != null
        flag 12 (0x1000L): end date not set
        flag 13 (0x2000L): end date set
        flag 14 (0x4000L): performanceDataVM.beginDate.getValue() == null
        flag 15 (0x8000L): performanceDataVM.beginDate.getValue() != null
        flag 16 (0x10000L): begin date not set
        flag 17 (0x20000L): begin date set
        flag 18 (0x40000L): performanceDataVM.searchText.getValue() is empty
        flag 19 (0x80000L): performanceDataVM.searchText.getValue() is not empty
    flag mapping end*/
}
