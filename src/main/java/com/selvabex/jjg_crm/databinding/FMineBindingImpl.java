/*
 * Binds the layout's views to a MineVM by keeping a bit mask of what is stale and rebuilding only
 * the affected views in executeBindings. Setting the view model through setVariable or setMineVM
 * sets bit 0x8. Updates to its three observed LiveData strings arrive through onFieldChange as
 * bits 0x1, 0x2 and 0x4. invalidateAll sets 0x10, which also attaches the four click listeners.
 * Clicks come back through _internalCallbackOnClick, which routes each source id to one MineVM
 * action and ignores the click while no view model is set.
 */
package com.selvabex.jjg_crm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvabex.jjg_crm.BR;
import com.selvabex.jjg_crm.R;

public class FMineBindingImpl extends FMineBinding implements com.selvabex.jjg_crm.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expression still get slots in the bindings array, at
        // indexes 8, 9 and 10; the other views use indexes 0 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_mine_top_bg, 8);
        sViewsWithIds.put(R.id.tv_normal_question, 9);
        sViewsWithIds.put(R.id.tv_click_to_watch, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    /**
     * Each callback wraps this binding with a source id from 1 to 4 that _internalCallbackOnClick
     * switches on. The field number and the id differ: mCallback12 carries id 3, for example.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public FMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves 11 slots, one more than the highest index used (10), so every view in
        // sViewsWithIds and the super call has a place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, matching LiveData slots 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Once mapBindings has placed each view, its tag is cleared; setRootTag then tags the root
        // so this binding can be found from it.
        this.clQuestion.setTag(null);
        this.ivHeadImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAgreement.setTag(null);
        this.tvLogout.setTag(null);
        this.tvName.setTag(null);
        this.tvPolicy.setTag(null);
        this.tvWorkNumber.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.selvabex.jjg_crm.generated.callback.OnClickListener(this, 3);
        mCallback13 = new com.selvabex.jjg_crm.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.selvabex.jjg_crm.generated.callback.OnClickListener(this, 1);
        mCallback11 = new com.selvabex.jjg_crm.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x10 alone satisfies every mask tested in
                // executeBindings, because 0x19, 0x1a, 0x1c and 0x10 all contain it.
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
        // Only variable id 10, the id setMineVM notifies with, is handled; any other id returns
        // false and leaves the binding unchanged.
        if (10 == variableId) {
            setMineVM((com.selvabex.jjg_crm.view.home_page.MineVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMineVM(@Nullable com.selvabex.jjg_crm.view.home_page.MineVM MineVM) {
        this.mMineVM = MineVM;
        synchronized(this) {
            // Bit 0x8 is inside all three value masks (0x19, 0x1a, 0x1c) but not 0x10. A new view
            // model therefore rereads the three strings and moves the LiveData observers without
            // reattaching the click listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the work number, 1
        // the head image and 2 the user name. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMineVMUserWorkNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMineVMHeadImg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMineVMUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMineVMUserWorkNumber(androidx.lifecycle.MutableLiveData<java.lang.String> MineVMUserWorkNumber, int fieldId) {
        // Only BR._all marks the slot dirty; any other fieldId returns false and leaves the flags
        // alone. The head image and user name handlers follow the same pattern with bits 0x2 and
        // 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMineVMHeadImg(androidx.lifecycle.MutableLiveData<java.lang.String> MineVMHeadImg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMineVMUserName(androidx.lifecycle.MutableLiveData<java.lang.String> MineVMUserName, int fieldId) {
        if (fieldId == BR._all) {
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
        // Takes and clears the flags under the lock, so a change that arrives while views are
        // updating sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mineVMUserWorkNumberGet = null;
        java.lang.String mineVMHeadImgGet = null;
        java.lang.String mineVMUserNameGet = null;
        // The view model is read once into a local, so every block below sees the same instance
        // even if setMineVM runs meanwhile.
        com.selvabex.jjg_crm.view.home_page.MineVM mineVM = mMineVM;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Each block tests its own slot bit plus 0x8 and 0x10. For example, a userName change
            // alone (0x4) passes only 0x1c, so just tvName is reread and rewritten.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read mineVM.userWorkNumber
                    androidx.lifecycle.MutableLiveData<java.lang.String> mineVMUserWorkNumber = null;
                    if (mineVM != null) {
                        mineVMUserWorkNumber = mineVM.getUserWorkNumber();
                    }
                    // Moves observer slot 0 to the current LiveData, or clears it when there is no
                    // view model. In that case the string stays null and tvWorkNumber is set to
                    // null.
                    updateLiveDataRegistration(0, mineVMUserWorkNumber);


                    if (mineVMUserWorkNumber != null) {
                        // read mineVM.userWorkNumber.get()
                        mineVMUserWorkNumberGet = mineVMUserWorkNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read mineVM.headImg
                    androidx.lifecycle.MutableLiveData<java.lang.String> mineVMHeadImg = null;
                    if (mineVM != null) {
                        mineVMHeadImg = mineVM.getHeadImg();
                    }
                    updateLiveDataRegistration(1, mineVMHeadImg);


                    if (mineVMHeadImg != null) {
                        // read mineVM.headImg.get()
                        mineVMHeadImgGet = mineVMHeadImg.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read mineVM.userName
                    androidx.lifecycle.MutableLiveData<java.lang.String> mineVMUserName = null;
                    if (mineVM != null) {
                        mineVMUserName = mineVM.getUserName();
                    }
                    updateLiveDataRegistration(2, mineVMUserName);


                    if (mineVMUserName != null) {
                        // read mineVM.userName.get()
                        mineVMUserNameGet = mineVMUserName.getValue();
                    }
            }
        }
        // Listeners are attached only on a full invalidation, since the four callback fields never
        // change after construction.
        if ((dirtyFlags & 0x10L) != 0) {

            this.clQuestion.setOnClickListener(mCallback11);
            this.tvAgreement.setOnClickListener(mCallback12);
            this.tvLogout.setOnClickListener(mCallback10);
            this.tvPolicy.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.selvabex.business.BindingExtKt.bindUrlInCircle(this.ivHeadImg, mineVMHeadImgGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, mineVMUserNameGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWorkNumber, mineVMUserWorkNumberGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mineVM != null
        boolean mineVMJavaLangObjectNull = false;

        // sourceId comes from the callbacks built in the constructor: tvLogout sends 1 (logout),
        // clQuestion 2 (regular question document), tvAgreement 3 (user agreement) and tvPolicy 4
        // (private policy). Each case reads mMineVM once and does nothing while it is null.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                com.selvabex.jjg_crm.view.home_page.MineVM mineVM = mMineVM;

                mineVMJavaLangObjectNull = (mineVM) != (null);
                if (mineVMJavaLangObjectNull) {
                    mineVM.toUserAgreement();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.selvabex.jjg_crm.view.home_page.MineVM mineVM = mMineVM;

                mineVMJavaLangObjectNull = (mineVM) != (null);
                if (mineVMJavaLangObjectNull) {
                    mineVM.toPrivatePolicy();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.selvabex.jjg_crm.view.home_page.MineVM mineVM = mMineVM;

                mineVMJavaLangObjectNull = (mineVM) != (null);
                if (mineVMJavaLangObjectNull) {
                    mineVM.logout();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.selvabex.jjg_crm.view.home_page.MineVM mineVM = mMineVM;

                mineVMJavaLangObjectNull = (mineVM) != (null);
                if (mineVMJavaLangObjectNull) {
                    mineVM.toRegularQuestionDocument();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
