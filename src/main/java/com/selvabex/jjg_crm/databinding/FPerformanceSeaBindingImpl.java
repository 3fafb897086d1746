/*
 * Binds a search-bar layout to a PerformanceSeaVM. It keeps the EditText text, the delete icon's
 * visibility and the IME action listener in step with the view model, and sends two clicks back to
 * it. Each change only sets a bit in mDirtyFlags: 0x1 when the searchText LiveData changes, 0x2
 * when the view model is replaced and 0x4 for a full rebind. executeBindings then takes and clears
 * those bits and applies only the view updates they call for. Text the user types goes back
 * through etSearchandroidTextAttrChanged into searchText, and the click callbacks tagged 1 and 2
 * are routed by _internalCallbackOnClick.
 */
package com.selvabex.jjg_crm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.jjg_crm.R;
import com.selvabex.jjg_crm.generated.callback.OnClickListener;
import com.selvabex.jjg_crm.view.performance.sea.PerformanceSeaVM;

public class FPerformanceSeaBindingImpl extends FPerformanceSeaBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 3 of the bindings array come from tagged views (root, tvSearch, etSearch,
        // ivDelete); these ids fill slots 4 to 7, which is why mapBindings is asked for 8 slots.
        sViewsWithIds.put(R.id.fl_search, 4);
        sViewsWithIds.put(R.id.v_divider, 5);
        sViewsWithIds.put(R.id.base_list_swipe, 6);
        sViewsWithIds.put(com.alvotec.camera.R.id.base_list_recycle_view, 7);
    }

    /**
     * Copies the EditText's current text into vm.searchText whenever the text changes; if no view
     * model or no searchText LiveData is set, the edit is simply not recorded anywhere.
     */
    private InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of PerformanceSeaVM.searchText.getValue()
            String textString = TextViewBindingAdapter.getTextString(etSearch);
            // vm.searchText.setValue
            PerformanceSeaVM vm = mPerformanceSeaVM;
            if (vm != null) {
                MutableLiveData<String> vmSearchText = vm.getSearchText();
                if (vmSearchText != null) {
                    vmSearchText.setValue(((String) textString));
                }
            }
        }
    };
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback34;
    @NonNull
    private final android.view.View.OnClickListener mCallback35;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public FPerformanceSeaBindingImpl(DataBindingComponent rootBindingComponent, View root) {
        this(rootBindingComponent, root, mapBindings(rootBindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FPerformanceSeaBindingImpl(DataBindingComponent rootBindingComponent, View root, java.lang.Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks: only the searchText
        // LiveData, registered at index 0.
        super(rootBindingComponent, root, 1
                , (RecyclerView) bindings[7]
                , (com.alvotec.core.ui.view.FixBugSwipeRefreshLayout) bindings[6]
                , (android.widget.EditText) bindings[2]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[5]
        );
        // Clearing the tags the layout used to locate bound views leaves the tag slots free for
        // other code.
        this.etSearch.setTag(null);
        this.ivDelete.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new OnClickListener(this, 1);
        mCallback35 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes every mask tested in executeBindings (0x7, 0x6, 0x4), so a full rebind
            // refreshes all values and also installs the text watcher and click listeners.
            mDirtyFlags = 4L;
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
        boolean variableSet = true;
        // 23 is the variable id this binding accepts; returning false for any other id lets the
        // caller know the variable does not belong here.
        if (23 == variableId) {
            setPerformanceSeaVM((com.selvabex.jjg_crm.view.performance.sea.PerformanceSeaVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPerformanceSeaVM(@Nullable com.selvabex.jjg_crm.view.performance.sea.PerformanceSeaVM PerformanceSeaVM) {
        this.mPerformanceSeaVM = PerformanceSeaVM;
        synchronized (this) {
            // 0x2 passes the 0x7 and 0x6 masks but not 0x4. A new view model therefore refreshes
            // the text, visibility and IME listener, while the watcher and click listeners
            // installed earlier stay as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Index 0 is the searchText LiveData registered in executeBindings; no other index
                // is registered, so every other id returns false.
                return onChangePerformanceSeaVMSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangePerformanceSeaVMSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> PerformanceSeaVMSearchText, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports; returning true tells the base
        // class a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String performanceSeaVMSearchTextGetValue = null;
        int jpiPerformancePerformanceSeaSeaViewModelSearchTextInt0JavaLangStringLengthInt0 = 0;
        boolean isNotEmp = false;
        android.widget.TextView.OnEditorActionListener actionListener = null;
        com.selvabex.jjg_crm.view.performance.sea.PerformanceSeaVM performanceSeaVM = mPerformanceSeaVM;
        androidx.lifecycle.MutableLiveData<java.lang.String> performanceSeaVMSearchText = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (performanceSeaVM != null) {
                // read PerformanceSeaVM.searchText
                performanceSeaVMSearchText = performanceSeaVM.getSearchText();
            }
            // Moves the index-0 observation to the current view model's LiveData, or drops it when
            // that is null, so replacing the view model stops updates from the old one.
            updateLiveDataRegistration(0, performanceSeaVMSearchText);


            if (performanceSeaVMSearchText != null) {
                // read PerformanceSeaVM.searchText.getValue()
                performanceSeaVMSearchTextGetValue = performanceSeaVMSearchText.getValue();
            }


            // Null and "" both count as empty, so the delete icon is INVISIBLE (still taking its
            // space); "abc" makes it VISIBLE.
            isNotEmp = !android.text.TextUtils.isEmpty(performanceSeaVMSearchTextGetValue);
            if ((dirtyFlags & 0x7L) != 0) {
                if (isNotEmp) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            jpiPerformancePerformanceSeaSeaViewModelSearchTextInt0JavaLangStringLengthInt0 = isNotEmp ? android.view.View.VISIBLE : android.view.View.INVISIBLE;

            // The editor action listener is re-read only for a new view model or a full rebind; a
            // text change alone (0x1) leaves it alone.
            if ((dirtyFlags & 0x6L) != 0 && performanceSeaVM != null) {
                // read PerformanceSeaVM.editorActionListener
                actionListener = performanceSeaVM.getEditorActionListener();
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // With no view model, actionListener stays null and null is what gets passed.
            com.selvabex.business.BindingExtKt.bindImeAction(this.etSearch, actionListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // TextViewBindingAdapter.setText skips the call when the content is unchanged, which
            // stops the inverse listener's write-back from resetting the text and cursor while the
            // user types.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, performanceSeaVMSearchTextGetValue);
            this.ivDelete.setVisibility(jpiPerformancePerformanceSeaSeaViewModelSearchTextInt0JavaLangStringLengthInt0);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full rebind, so the inverse listener is installed once rather than on
            // each text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etSearchandroidTextAttrChanged);
            this.ivDelete.setOnClickListener(mCallback35);
            this.tvSearch.setOnClickListener(mCallback34);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // PerformanceSeaVM
                com.selvabex.jjg_crm.view.performance.sea.PerformanceSeaVM PerformanceSeaVM = mPerformanceSeaVM;
                // PerformanceSeaVM != null
                boolean PerformanceSeaVMJavaLangObjectNull = false;


                // The view model is read once into a local, so a concurrent setPerformanceSeaVM
                // cannot swap it between the null check and the call; with none set, the click
                // does nothing.
                PerformanceSeaVMJavaLangObjectNull = (PerformanceSeaVM) != (null);
                if (PerformanceSeaVMJavaLangObjectNull) {


                    PerformanceSeaVM.search();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // PerformanceSeaVM
                com.selvabex.jjg_crm.view.performance.sea.PerformanceSeaVM PerformanceSeaVM = mPerformanceSeaVM;
                // PerformanceSeaVM != null
                boolean PerformanceSeaVMJavaLangObjectNull = false;


                PerformanceSeaVMJavaLangObjectNull = (PerformanceSeaVM) != (null);
                if (PerformanceSeaVMJavaLangObjectNull) {


                    PerformanceSeaVM.clearSearchText();
                }
                break;
            }
        }
    }
}
