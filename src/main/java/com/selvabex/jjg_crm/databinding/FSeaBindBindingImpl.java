/*
 * Binds the sea-bind search screen to a SeaBindVM: search text, delete-icon visibility, IME
 * action, confirm-button state, and four clicks (back, search, clear, confirm). mDirtyFlags bits
 * are 0x1 for a chooseData change, 0x2 for a searchText change, 0x4 for a new view model and 0x8
 * for a full rebind. executeBindings groups them with masks: 0xc updates the IME listener, 0xd
 * updates the confirm button, 0xe updates the text and delete icon, and 0x8 alone installs the
 * listeners. Both LiveData values are observed at local indexes 0 and 1, so any change to either
 * one feeds back into this cycle.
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

import com.selvabex.business.entity.raw.SeaSearchEntity;
import com.selvabex.jjg_crm.R;
import com.selvabex.jjg_crm.generated.callback.OnClickListener;
import com.selvabex.jjg_crm.view.performance.sea.SeaBindVM;

public class FSeaBindBindingImpl extends FSeaBindBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 5 come from tagged views (root, ivBack, tvSearch, etSearch, ivDelete,
        // tvConfirm); these ids fill slots 6 to 13, matching the 14 slots requested from
        // mapBindings.
        sViewsWithIds.put(R.id.cl_search, 6);
        sViewsWithIds.put(R.id.cl_real_search, 7);
        sViewsWithIds.put(R.id.v_divider, 8);
        sViewsWithIds.put(R.id.cl_hint, 9);
        sViewsWithIds.put(R.id.iv_hint, 10);
        sViewsWithIds.put(R.id.tv_hint, 11);
        sViewsWithIds.put(R.id.base_list_swipe, 12);
        sViewsWithIds.put(com.alvotec.camera.R.id.base_list_recycle_view, 13);
    }

    /**
     * Writes typed text back into vm.searchText; when no view model or searchText is set, the edit
     * is not stored.
     */
    private InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of SeaBindVM.searchText.getValue()
            String textString = TextViewBindingAdapter.getTextString(etSearch);
            // vm.searchText.setValue
            SeaBindVM vm = mSeaBindVM;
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
    private final android.view.View.OnClickListener mCallback39;
    @NonNull
    private final android.view.View.OnClickListener mCallback40;
    @NonNull
    private final android.view.View.OnClickListener mCallback38;
    @NonNull
    private final android.view.View.OnClickListener mCallback41;

    private long mDirtyFlags = -1L;

    public FSeaBindBindingImpl(DataBindingComponent rootBindingComponent, View root) {
        this(rootBindingComponent, root, mapBindings(rootBindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FSeaBindBindingImpl(DataBindingComponent rootBindingComponent, View root, java.lang.Object[] bindings) {
        // Two observable fields are tracked: chooseData at index 0 and searchText at index 1.
        super(rootBindingComponent, root, 2
                , (RecyclerView) bindings[13]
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
        mCallback39 = new OnClickListener(this, 2);
        mCallback40 = new OnClickListener(this, 3);
        mCallback38 = new OnClickListener(this, 1);
        mCallback41 = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 passes all of 0xc, 0xd, 0xe and 0x8, so a full rebind refreshes every value and
            // installs every listener.
            mDirtyFlags = 8L;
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
        // 24 is the only variable id accepted here; any other id returns false.
        if (24 == variableId) {
            setSeaBindVM((com.selvabex.jjg_crm.view.performance.sea.SeaBindVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSeaBindVM(@Nullable com.selvabex.jjg_crm.view.performance.sea.SeaBindVM SeaBindVM) {
        this.mSeaBindVM = SeaBindVM;
        synchronized (this) {
            // 0x4 passes 0xc, 0xd and 0xe but not 0x8, so a new view model refreshes all values
            // but leaves the listeners already installed in place.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSeaBindVMChooseData((androidx.lifecycle.MutableLiveData<com.selvabex.business.entity.raw.SeaSearchEntity>) object, fieldId);
            case 1:
                return onChangeSeaBindVMSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSeaBindVMChooseData(androidx.lifecycle.MutableLiveData<com.selvabex.business.entity.raw.SeaSearchEntity> SeaBindVMChooseData, int fieldId) {
        // A change to chooseData (fieldId 0) sets 0x1, which affects only the 0xd group: the
        // confirm button.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSeaBindVMSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> SeaBindVMSearchText, int fieldId) {
        // A change to searchText sets 0x2, which affects only the 0xe group: the EditText text and
        // the delete icon.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean seaBindVMChooseDataJavaLangObjectNull = false;
        android.widget.TextView.OnEditorActionListener actionListener = null;
        java.lang.String seaBindVMSearchTextGetValue = null;
        boolean seaBindVMConfirmBtnEnabled = false;
        com.selvabex.jjg_crm.view.performance.sea.SeaBindVM seaBindVM = mSeaBindVM;
        MutableLiveData<String> seaBindVMSearchText = null;
        MutableLiveData<SeaSearchEntity> seaBindVMChooseData = null;
        int jpiSeaBindBindSeaBindVMSearchTextInt0JavaLangStringLengthInt0SeaBindBindSeaBindVMSearchTextInt4 = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0 && seaBindVM != null) {
                // read seaBindVM.editorActionListener
                actionListener = seaBindVM.getEditorActionListener();
            }

            // Example: if only searchText changed, the flags are 0x2; 0x2 & 0xd is 0, so this
            // block and the confirm-button update are skipped, while 0x2 & 0xe is 2 and the text
            // block runs.
            if ((dirtyFlags & 0xdL) != 0) {
                if (seaBindVM != null) {
                    // read seaBindVM.chooseData
                    seaBindVMChooseData = seaBindVM.getChooseData();
                }
                updateLiveDataRegistration(0, seaBindVMChooseData);

                // read seaBindVM.chooseData.getValue() == null
                seaBindVMChooseDataJavaLangObjectNull = (seaBindVMChooseData != null ? seaBindVMChooseData.getValue() : null) == null;
                if (seaBindVMChooseDataJavaLangObjectNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
                seaBindVMConfirmBtnEnabled = !seaBindVMChooseDataJavaLangObjectNull;
            }

            if ((dirtyFlags & 0xeL) != 0) {
                if (seaBindVM != null) {
                    // read seaBindVM.searchText
                    seaBindVMSearchText = seaBindVM.getSearchText();
                }
                updateLiveDataRegistration(1, seaBindVMSearchText);

                if (seaBindVMSearchText != null) {
                    // read seaBindVM.searchText.getValue()
                    seaBindVMSearchTextGetValue = seaBindVMSearchText.getValue();
                }

                // Null or "" hides the delete icon as INVISIBLE, which keeps its space; any
                // non-empty text shows it.
                boolean isNotEmp = !android.text.TextUtils.isEmpty(seaBindVMSearchTextGetValue);
                if (isNotEmp) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }

                jpiSeaBindBindSeaBindVMSearchTextInt0JavaLangStringLengthInt0SeaBindBindSeaBindVMSearchTextInt4 = isNotEmp ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
        }

        // Re-read only for a new view model or a full rebind; if the view model is null, null is
        // passed.
        if ((dirtyFlags & 0xcL) != 0) {
            com.selvabex.business.BindingExtKt.bindImeAction(this.etSearch, actionListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // TextViewBindingAdapter.setText returns early when the content is unchanged, so the
            // inverse listener's write-back does not reset the text while the user types.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, seaBindVMSearchTextGetValue);
            this.ivDelete.setVisibility(jpiSeaBindBindSeaBindVMSearchTextInt0JavaLangStringLengthInt0SeaBindBindSeaBindVMSearchTextInt4);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etSearchandroidTextAttrChanged);
            this.ivBack.setOnClickListener(mCallback38);
            this.ivDelete.setOnClickListener(mCallback40);
            this.tvConfirm.setOnClickListener(mCallback41);
            this.tvSearch.setOnClickListener(mCallback39);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // bindSeaConfirmBg receives true when nothing is chosen, while setEnabled receives the
            // opposite value, so the background and the enabled state always come from the same
            // chooseData check.
            com.selvabex.business.BindingExtKt.bindSeaConfirmBg(this.tvConfirm, seaBindVMChooseDataJavaLangObjectNull);
            this.tvConfirm.setEnabled(seaBindVMConfirmBtnEnabled);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads mSeaBindVM into a local once; a null view model turns the click into a
        // no-op.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // seaBindVM != null
                boolean seaBindVMJavaLangObjectNull = false;
                // seaBindVM
                com.selvabex.jjg_crm.view.performance.sea.SeaBindVM seaBindVM = mSeaBindVM;


                seaBindVMJavaLangObjectNull = (seaBindVM) != (null);
                if (seaBindVMJavaLangObjectNull) {


                    seaBindVM.back();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // seaBindVM
                com.selvabex.jjg_crm.view.performance.sea.SeaBindVM seaBindVM = mSeaBindVM;
                // seaBindVM != null
                boolean seaBindVMJavaLangObjectNull = false;


                seaBindVMJavaLangObjectNull = (seaBindVM) != (null);
                if (seaBindVMJavaLangObjectNull) {


                    seaBindVM.search();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // seaBindVM != null
                boolean seaBindVMJavaLangObjectNull = false;
                // seaBindVM
                com.selvabex.jjg_crm.view.performance.sea.SeaBindVM seaBindVM = mSeaBindVM;


                seaBindVMJavaLangObjectNull = (seaBindVM) != (null);
                if (seaBindVMJavaLangObjectNull) {


                    seaBindVM.clearSearchText();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // seaBindVM != null
                boolean seaBindVMJavaLangObjectNull = false;
                // seaBindVM
                com.selvabex.jjg_crm.view.performance.sea.SeaBindVM seaBindVM = mSeaBindVM;


                seaBindVMJavaLangObjectNull = (seaBindVM) != (null);
                if (seaBindVMJavaLangObjectNull) {


                    seaBindVM.confirm();
                }
                break;
            }
        }
    }
}
