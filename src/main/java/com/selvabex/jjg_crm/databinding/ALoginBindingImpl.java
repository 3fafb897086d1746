/*
 * Keeps the login screen's views in step with a LoginVM in both directions. LiveData changes flip
 * bits in mDirtyFlags through onFieldChange, requestRebind later runs executeBindings, and
 * executeBindings reads the flags to decide which views to refresh. Edits in the two EditTexts
 * flow back through the inverse listeners into the model's MutableLiveData, and clicks on ivCheck
 * and the view at index 5 reach the model through _internalCallbackOnClick. The constructor must
 * run invalidateAll once, because the text watchers and click listeners are attached only in the
 * pass where the 0x20 bit is set.
 */
package com.selvabex.jjg_crm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvabex.jjg_crm.R;

    public class ALoginBindingImpl extends ALoginBinding implements com.selvabex.jjg_crm.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression. Slots 0 to 5 are left for views found through their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the indices the private constructor reads, for example
        // iv_top_bg in slot 6 becomes ivTopBg.
        sViewsWithIds.put(R.id.iv_top_bg, 6);
        sViewsWithIds.put(R.id.iv_logo, 7);
        sViewsWithIds.put(R.id.v_anchor, 8);
        sViewsWithIds.put(R.id.cl_bottom, 9);
        sViewsWithIds.put(R.id.tv_work_number, 10);
        sViewsWithIds.put(R.id.v_work_number_divider, 11);
        sViewsWithIds.put(R.id.tv_password, 12);
        sViewsWithIds.put(R.id.v_work_password, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when etPassword's text changes and copies the current text into
        // loginVM.passwordInput. Nothing is written when the model or its LiveData is null.
        @Override
        public void onChange() {
            // Inverse of loginVM.passwordInput.getValue()
            //         is loginVM.passwordInput.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // loginVM != null
            boolean loginVMJavaLangObjectNull = false;
            // loginVM
            com.selvabex.jjg_crm.view.login.LoginVM loginVM = mLoginVM;
            // loginVM.passwordInput != null
            boolean loginVMPasswordInputJavaLangObjectNull = false;
            // loginVM.passwordInput
            androidx.lifecycle.MutableLiveData<java.lang.String> loginVMPasswordInput = null;
            // loginVM.passwordInput.setValue((java.lang.String) callbackArg_0)
            java.lang.String loginVMPasswordInputCallbackArg_0 = null;



            // mLoginVM was copied into a local first, so the null check and the later calls use
            // the same instance even if setLoginVM replaces it meanwhile.
            loginVMJavaLangObjectNull = (loginVM) != (null);
            if (loginVMJavaLangObjectNull) {




                loginVMPasswordInput = loginVM.getPasswordInput();

                loginVMPasswordInputJavaLangObjectNull = (loginVMPasswordInput) != (null);
                if (loginVMPasswordInputJavaLangObjectNull) {




                    loginVMPasswordInputCallbackArg_0 = callbackArg_0;






                    // The new value then comes back through onFieldChange slot 2 as flag 0x4,
                    // which schedules a pass that writes the text back into etPassword.
                    loginVMPasswordInput.setValue(loginVMPasswordInputCallbackArg_0);
                }
            }
        }
    };
    /**
     * Same as the password listener but for etWorkNumber and loginVM.workNumberInput, whose
     * changes return through slot 0 as flag 0x1.
     */
    private androidx.databinding.InverseBindingListener etWorkNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginVM.workNumberInput.getValue()
            //         is loginVM.workNumberInput.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etWorkNumber);
            // localize variables for thread safety
            // loginVM != null
            boolean loginVMJavaLangObjectNull = false;
            // loginVM.workNumberInput != null
            boolean loginVMWorkNumberInputJavaLangObjectNull = false;
            // loginVM
            com.selvabex.jjg_crm.view.login.LoginVM loginVM = mLoginVM;
            // loginVM.workNumberInput
            androidx.lifecycle.MutableLiveData<java.lang.String> loginVMWorkNumberInput = null;
            // loginVM.workNumberInput.setValue((java.lang.String) callbackArg_0)
            java.lang.String loginVMWorkNumberInputCallbackArg_0 = null;


            // The text is dropped if no model is bound yet.
            loginVMJavaLangObjectNull = (loginVM) != (null);
            if (loginVMJavaLangObjectNull) {


                loginVMWorkNumberInput = loginVM.getWorkNumberInput();

                loginVMWorkNumberInputJavaLangObjectNull = (loginVMWorkNumberInput) != (null);
                if (loginVMWorkNumberInputJavaLangObjectNull) {




                    loginVMWorkNumberInputCallbackArg_0 = callbackArg_0;






                    // Pushes the edited text into the LiveData, which notifies its observers,
                    // including this binding.
                    loginVMWorkNumberInput.setValue(loginVMWorkNumberInputCallbackArg_0);
                }
            }
        }
    };
    // state
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 14-slot array, slots 0 to 13, using the binding tags and the
     * sViewsWithIds table.
     */
    public ALoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 passed up is the number of observed LiveData slots, matching cases 0 to 3 in
     * onFieldChange.
     */
    private ALoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            );
        // Clears the binding tags that mapBindings relied on to locate these views, now that they
        // are held in fields.
        this.etPassword.setTag(null);
        this.etWorkNumber.setTag(null);
        this.ivCheck.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvAgreement.setTag(null);
        // Marks the root so that a later bind on it can find this instance.
        setRootTag(root);
        // listeners
        mCallback37 = new com.selvabex.jjg_crm.generated.callback.OnClickListener(this, 2);
        // The id given to each click callback is the sourceId that _internalCallbackOnClick later
        // switches on, so 1 runs check and 2 runs login.
        mCallback36 = new com.selvabex.jjg_crm.generated.callback.OnClickListener(this, 1);
        // Forces the first full pass; without it the watchers and click listeners would never be
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x20 alone still refreshes everything because every
                // mask tested in executeBindings includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit counts; mDirtyFlags starts at -1L, so this is true before the first
            // pass as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id this binding answers to as the loginVM variable; any other id returns false
        // and leaves the binding unchanged.
        if (9 == variableId) {
            setLoginVM((com.selvabex.jjg_crm.view.login.LoginVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginVM(@Nullable com.selvabex.jjg_crm.view.login.LoginVM LoginVM) {
        // The field is assigned before the flag is raised, so the pass triggered by requestRebind
        // reads the new model.
        this.mLoginVM = LoginVM;
        synchronized(this) {
            // Flag 0x10 takes part in every mask from 0x31 to 0x38, so a new model re-reads all
            // five model values and re-points the LiveData registrations.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that property 9 changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 workNumberInput, 1
        // agreementStatus, 2 passwordInput, 3 btnStatus. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginVMWorkNumberInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoginVMAgreementStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeLoginVMPasswordInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLoginVMBtnStatus((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginVMWorkNumberInput(androidx.lifecycle.MutableLiveData<java.lang.String> LoginVMWorkNumberInput, int fieldId) {
        // Only field id 0 marks the flag; any other id is reported as unhandled and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginVMAgreementStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoginVMAgreementStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginVMPasswordInput(androidx.lifecycle.MutableLiveData<java.lang.String> LoginVMPasswordInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginVMBtnStatus(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> LoginVMBtnStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so changes that arrive during this
            // pass set new bits and are handled in the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // loginVM.passwordInput
        androidx.lifecycle.MutableLiveData<java.lang.String> loginVMPasswordInput = null;
        // loginVM.passwordInput.getValue()
        java.lang.String loginVMPasswordInputGetValue = null;
        // loginVM.agreementStatus.getValue()
        java.lang.Boolean loginVMAgreementStatusGetValue = null;
        // loginVM.btnStatus.getValue()
        java.lang.Boolean loginVMBtnStatusGetValue = null;
        // loginVM.agreementStatus ? ic_agreement_check : ic_agreement_uncheck
        android.graphics.drawable.Drawable loginVMAgreementStatusDrawable = null;
        // loginVM.workNumberInput
        androidx.lifecycle.MutableLiveData<java.lang.String> loginVMWorkNumberInput = null;
        // loginVM
        com.selvabex.jjg_crm.view.login.LoginVM loginVM = mLoginVM;
        // loginVM.agreementText
        android.text.SpannableStringBuilder loginVMAgreementText = null;
        // loginVM.btnStatus.getValue() != null ? loginVM.btnStatus.getValue() : false
        boolean loginVMBtnStatusGetValueJavaLangObjectNullLoginVMBtnStatusGetValueBoolean0 = false;
        // loginVM.agreementStatus
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> loginVMAgreementStatus = null;
        // loginVM.btnStatus
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> loginVMBtnStatus = null;
        // loginVM.workNumberInput.getValue()
        java.lang.String loginVMWorkNumberInputGetValue = null;

        // 0x3f covers all six flags, so every read below is skipped when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {
            // The agreement text is read only when the model or the first-pass flag changed; it is
            // not observed, so later changes inside the model do not refresh it.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (loginVM != null) {
                        // read loginVM.agreementText
                        loginVMAgreementText = loginVM.getAgreementText();
                    }
            }
            // Example: only agreementStatus changing gives flags 0x2, and 0x2 & 0x32 is nonzero,
            // so the icon is recomputed while the 0x34, 0x38 and 0x31 branches are skipped.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (loginVM != null) {
                        // read loginVM.agreementStatus
                        loginVMAgreementStatus = loginVM.getAgreementStatus();
                    }
                    // Replaces whatever slot 1 was observing, so after a model change the new
                    // model's LiveData is watched; a null value leaves the slot watching nothing.
                    updateLiveDataRegistration(1, loginVMAgreementStatus);

                    // read loginVM.agreementStatus.getValue()
                    loginVMAgreementStatusGetValue = androidx.databinding.ViewDataBinding.safeUnbox(loginVMAgreementStatus != null ? loginVMAgreementStatus.getValue() : null);
                // read (loginVM.agreementStatus.getValue()) ? (@mipmap/ic_agreement_check) : (@mipmap/ic_agreement_uncheck)
                loginVMAgreementStatusDrawable = com.alvotec.core.extension.ResourceExKt.getToDrawable((loginVMAgreementStatusGetValue) ? (com.selvabex.jjg_crm.R.mipmap.ic_agreement_check) : (com.selvabex.jjg_crm.R.mipmap.ic_agreement_uncheck));
            }
            // Reads the password value when passwordInput changed (0x4), the model changed (0x10)
            // or on the first pass (0x20).
            if ((dirtyFlags & 0x34L) != 0) {

                    if (loginVM != null) {
                        // read loginVM.passwordInput
                        loginVMPasswordInput = loginVM.getPasswordInput();
                    }
                    // Registering slot 2 is what routes later passwordInput changes into
                    // onFieldChange.
                    updateLiveDataRegistration(2, loginVMPasswordInput);

                    if (loginVMPasswordInput != null) {
                        // read loginVM.passwordInput.getValue()
                        loginVMPasswordInputGetValue = loginVMPasswordInput.getValue();
                    }
            }
            // A null btnStatus or null value falls through to false, which disables the view at
            // index 5.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (loginVM != null) {
                        // read loginVM.btnStatus
                        loginVMBtnStatus = loginVM.getBtnStatus();
                    }
                    // btnStatus is a MediatorLiveData; slot 3 observes it like the other LiveData.
                    updateLiveDataRegistration(3, loginVMBtnStatus);

                    if (loginVMBtnStatus != null) {
                        // read loginVM.btnStatus.getValue()
                        loginVMBtnStatusGetValue = loginVMBtnStatus.getValue();
                    }


                // read (loginVM.btnStatus.getValue()) != (null) ? (loginVM.btnStatus.getValue()) : (false)
                loginVMBtnStatusGetValueJavaLangObjectNullLoginVMBtnStatusGetValueBoolean0 = (loginVMBtnStatusGetValue != null) ? (loginVMBtnStatusGetValue) : (false);
            }
            // The work number value is read under the same rule with its own flag 0x1.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (loginVM != null) {
                        // read loginVM.workNumberInput
                        loginVMWorkNumberInput = loginVM.getWorkNumberInput();
                    }
                    // Slot 0 matches case 0 in onFieldChange, closing the loop for
                    // workNumberInput.
                    updateLiveDataRegistration(0, loginVMWorkNumberInput);

                    if (loginVMWorkNumberInput != null) {
                        // read loginVM.workNumberInput.getValue()
                        loginVMWorkNumberInputGetValue = loginVMWorkNumberInput.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // Runs for the same 0x34 mask that read the value, so a null value is written only
            // when the model or LiveData is absent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, loginVMPasswordInputGetValue);
        }
        // True only after invalidateAll, since no other path sets 0x20.
        if ((dirtyFlags & 0x20L) != 0) {

            // Attaches the inverse listeners so that typing updates the model; both EditTexts are
            // handled in this one branch.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etWorkNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etWorkNumberandroidTextAttrChanged);
            // ivCheck uses callback 1 and the view at index 5 uses callback 2.
            this.ivCheck.setOnClickListener(mCallback36);
            this.mboundView5.setOnClickListener(mCallback37);
        }
        // Refreshes the work number field when flag 0x1, 0x10 or 0x20 is set.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etWorkNumber, loginVMWorkNumberInputGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // A null agreementStatus unboxes to false through safeUnbox, so the unchecked icon is
            // shown.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivCheck, loginVMAgreementStatusDrawable);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Enables or disables the view at index 5 from btnStatus, treating null as false.
            this.mboundView5.setEnabled(loginVMBtnStatusGetValueJavaLangObjectNullLoginVMBtnStatusGetValueBoolean0);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // loginVMAgreementText stays null when no model is bound.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgreement, loginVMAgreementText);
        }
    }
    // callback impls
    // callback 2
    private final android.view.View.OnClickListener mCallback37;
    // callback 1
    private final android.view.View.OnClickListener mCallback36;

    /**
     * Single entry point for both click callbacks; sourceId selects the model method.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An unknown sourceId matches no case and does nothing.
        switch(sourceId) {
            // Click on ivCheck.
            case 1: {
                // localize variables for thread safety
                // loginVM.check()
                // loginVM
                com.selvabex.jjg_crm.view.login.LoginVM loginVM = mLoginVM;
                // loginVM != null
                boolean loginVMJavaLangObjectNull = false;



                // The click is ignored if no model is bound.
                loginVMJavaLangObjectNull = (loginVM) != (null);
                if (loginVMJavaLangObjectNull) {




                    // Calls check on the model; the new status returns through agreementStatus and
                    // flag 0x2 if the model changes that LiveData.
                    loginVM.check();
                }
                break;
            }
            // Click on the view at index 5, whose enabled state follows btnStatus.
            case 2: {
                // localize variables for thread safety
                // loginVM.login()
                // loginVM
                com.selvabex.jjg_crm.view.login.LoginVM loginVM = mLoginVM;
                // loginVM != null
                boolean loginVMJavaLangObjectNull = false;



                loginVMJavaLangObjectNull = (loginVM) != (null);
                if (loginVMJavaLangObjectNull) {




                    // Calls login on the model, guarded by the same null check as check.
                    loginVM.login();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): loginVM.workNumberInput
        flag 1 (0x2L): loginVM.agreementStatus
        flag 2 (0x4L): loginVM.passwordInput
        flag 3 (0x8L): loginVM.btnStatus
        flag 4 (0x10L): loginVM
        flag 5 (0x20L): null
      flag mapping end*/
    //end
}
