/*
 * Connects NewAddGroupVM and an AddOrderMealView callback to the views of g_generate_join_group.
 * The constructor gathers the views into a 30-slot array, passes them to the parent, creates three
 * click callbacks and marks everything dirty. Setters and LiveData change events only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under a lock
 * and pushes only the affected values into the views. totalPrice flows both ways: its LiveData
 * value becomes the text of tvPriceTotal, and text changes in tvPriceTotal are written back to
 * totalPrice by the inverse listener. Clicks on three views are routed through
 * _internalCallbackOnClick to the view model.
 */
package com.selvabex.jjg_crm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvabex.jjg_crm.R;

/**
 * Implements the Listener interface so the OnClickListener objects built with ids 1 to 3 call back
 * into _internalCallbackOnClick.
 */
public class GGenerateJoinGroupBindingImpl extends GGenerateJoinGroupBinding implements com.selvabex.jjg_crm.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 7 to 29 of the bindings array come from this id map. Slots 0 to 6 hold the root and
    // the six views whose tags are cleared in the constructor, which mapBindings finds by their
    // binding tags, so the array size of 30 passed to mapBindings must cover both groups.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.scrollView, 7);
    sViewsWithIds.put(R.id.llTop, 8);
    sViewsWithIds.put(R.id.top_amount, 9);
    sViewsWithIds.put(R.id.cl_wechat, 10);
    // This id comes from the com.selvabex.business R class rather than this module's R.
    sViewsWithIds.put(com.selvabex.business.R.id.tv_wechat, 11);
    sViewsWithIds.put(R.id.et_wechat_input, 12);
    sViewsWithIds.put(R.id.tvChoose, 13);
    sViewsWithIds.put(R.id.ll_expansion, 14);
    sViewsWithIds.put(R.id.isChoose, 15);
    sViewsWithIds.put(R.id.tvHour, 16);
    sViewsWithIds.put(R.id.tvMinute, 17);
    sViewsWithIds.put(R.id.cl_group_count, 18);
    sViewsWithIds.put(R.id.number_of_people, 19);
    sViewsWithIds.put(R.id.et_number_of_people, 20);
    sViewsWithIds.put(R.id.iv_add, 21);
    sViewsWithIds.put(R.id.ivReduce, 22);
    sViewsWithIds.put(R.id.cl_robot, 23);
    sViewsWithIds.put(R.id.tv_robot, 24);
    sViewsWithIds.put(R.id.rv_add_robot, 25);
    sViewsWithIds.put(R.id.ll_add_content, 26);
    sViewsWithIds.put(R.id.cl_bottom, 27);
    sViewsWithIds.put(R.id.tv_total, 28);
    sViewsWithIds.put(R.id.tvCourseCount, 29);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * The click listeners are final and created once in the constructor; the number given to each
   * selects its branch in _internalCallbackOnClick.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  // Inverse Binding Event Handlers
  private androidx.databinding.InverseBindingListener tvPriceTotalTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // writes the shown text back into newAddGroupVM.totalPrice
      java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvPriceTotal);
      // Reads the field when the event fires, so a view model swapped in later receives the
      // writes. With no view model, or a null totalPrice, the text change is dropped.
      com.selvabex.jjg_crm.view.group.NewAddGroupVM newAddGroupVM = mNewAddGroupVM;
      if (newAddGroupVM != null) {
        androidx.lifecycle.MutableLiveData<java.lang.String> newAddGroupVMTotalPrice = newAddGroupVM.getTotalPrice();
        if (newAddGroupVMTotalPrice != null) {
          // setValue triggers a rebind that writes the same string back.
          // TextViewBindingAdapter.setText skips text that has not changed, so this round trip
          // stops after one pass.
          newAddGroupVMTotalPrice.setValue(textString);
        }
      }
    }
  };

  /**
   * mapBindings walks the root's hierarchy and fills 30 slots using the tags and sViewsWithIds,
   * then hands the array to the private constructor.
   */
  public GGenerateJoinGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }
  /**
   * Passes 1 as the local field count, because only slot 0 is observed: the totalPrice LiveData
   * registered in executeBindings. Each cast relies on its array index matching the view at that
   * slot.
   */
  private GGenerateJoinGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.selvabex.business.widget.AddOrderMealView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.TextView) bindings[20]
        , (android.widget.EditText) bindings[12]
        , (android.widget.TextView) bindings[15]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.LinearLayout) bindings[26]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[19]
        , (androidx.recyclerview.widget.RecyclerView) bindings[25]
        , (android.widget.ScrollView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[11]
        );
    // Clears the binding tags that mapBindings used to find these views, so those tags do not
    // remain on the views.
    this.amvFirst.setTag(null);
    this.llToolbar.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvAddRobot.setTag(null);
    this.tvGenerateOrders.setTag(null);
    this.tvPriceTotal.setTag(null);
    this.tvShouldPayAmount.setTag(null);
    // Stores this binding on the root view so that DataBindingUtil can find it again from that
    // view.
    setRootTag(root);
    // listeners
    mCallback3 = new com.selvabex.jjg_crm.generated.callback.OnClickListener(this, 3);
    mCallback1 = new com.selvabex.jjg_crm.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.selvabex.jjg_crm.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only flag 3 (0x8). The masks tested in executeBindings, 0xd and 0xa, both contain
        // 0x8, so a full invalidate refreshes every binding and also attaches the listeners and
        // the text watcher.
        mDirtyFlags = 0x8L;
    }
    // Schedules executeBindings for a later pass instead of running it here.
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

  /**
   * Variable id 2 is amvCallback and 11 is newAddGroupVM; any other id returns false, telling the
   * caller this layout does not declare that variable.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 2: amvCallback
    if (2 == variableId) {
      setAmvCallback((com.selvabex.business.widget.AddOrderMealView.AddCallback) variable);
    }
    // 11: newAddGroupVM
    else if (11 == variableId) {
      setNewAddGroupVM((com.selvabex.jjg_crm.view.group.NewAddGroupVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets flag 0x2, which only mask 0xa tests, so a new callback re-runs bindCallback without
   * touching the price text.
   */
  public void setAmvCallback(@Nullable com.selvabex.business.widget.AddOrderMealView.AddCallback AmvCallback) {
    this.mAmvCallback = AmvCallback;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  /**
   * Sets flag 0x4, which mask 0xd tests, so the next pass reads the new model's totalPrice and
   * moves the LiveData observation to it.
   */
  public void setNewAddGroupVM(@Nullable com.selvabex.jjg_crm.view.group.NewAddGroupVM NewAddGroupVM) {
    this.mNewAddGroupVM = NewAddGroupVM;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  /**
   * localFieldId 0 is the slot filled by updateLiveDataRegistration(0, …). Returning true makes
   * the base request a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeNewAddGroupVMTotalPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNewAddGroupVMTotalPrice(androidx.lifecycle.MutableLiveData<java.lang.String> NewAddGroupVMTotalPrice, int fieldId) {
    // 0: any property changed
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
    long dirtyFlags = 0;
    // Copying and clearing the flags under the lock means a setter called during this pass sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Copies the variables into locals so that a setter running at the same time cannot change
    // them partway through the pass.
    com.selvabex.business.widget.AddOrderMealView.AddCallback amvCallback = mAmvCallback;
    com.selvabex.jjg_crm.view.group.NewAddGroupVM newAddGroupVM = mNewAddGroupVM;
    androidx.lifecycle.MutableLiveData<java.lang.String> newAddGroupVMTotalPrice = null;
    java.lang.String newAddGroupVMTotalPriceGetValue = null;

    // Example: if only totalPrice changed, the flags are 0x1, and 0x1 & 0xd is nonzero, so the
    // value is re-read. If only the callback changed, the flags are 0x2, and 0x2 & 0xd is 0, so
    // this block is skipped.
    if ((dirtyFlags & 0xdL) != 0) {



                if (newAddGroupVM != null) {
                    // read newAddGroupVM.totalPrice
                    newAddGroupVMTotalPrice = newAddGroupVM.getTotalPrice();
                }
                // Passing null drops any earlier observation, and a different LiveData replaces
                // it. LiveData is observed only once a lifecycle owner has been set on the
                // binding.
                updateLiveDataRegistration(0, newAddGroupVMTotalPrice);


                // With no view model or no LiveData, the value stays null, and null is what
                // tvPriceTotal receives below.
                if (newAddGroupVMTotalPrice != null) {
                    // read newAddGroupVM.totalPrice.getValue()
                    newAddGroupVMTotalPriceGetValue = newAddGroupVMTotalPrice.getValue();
                }
    }
    // batch finished
    if ((dirtyFlags & 0xaL) != 0) {

        // Runs when the callback changed or on a full invalidate (mask 0xa); the callback is
        // passed through as is, null included.
        com.selvabex.jjg_crm.view.order_manager.new_orderr.OrderAddNewFragmentKt.bindCallback(this.amvFirst, amvCallback);
    }
    if ((dirtyFlags & 0x8L) != 0) {

        // These run only under flag 0x8, which is set only by invalidateAll, including the call in
        // the constructor, so the listeners are not re-attached on ordinary updates.
        this.tvAddRobot.setOnClickListener(mCallback1);
        this.tvGenerateOrders.setOnClickListener(mCallback3);
        // Only the after-change hook is supplied, the inverse listener, so every text change of
        // tvPriceTotal reaches tvPriceTotalTextAttrChanged.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPriceTotal, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvPriceTotalTextAttrChanged);
        this.tvShouldPayAmount.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // The watcher is attached before this call on the first pass. If the text differs, the
        // watcher fires and writes the same string back to totalPrice.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceTotal, newAddGroupVMTotalPriceGetValue);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.selvabex.jjg_crm.view.group.NewAddGroupVM newAddGroupVM = mNewAddGroupVM;
    // newAddGroupVM != null
    boolean newAddGroupVMJavaLangObjectNull = false;



    switch(sourceId) {
      case 3: {
        // newAddGroupVM != null
        newAddGroupVMJavaLangObjectNull = (newAddGroupVM) != (null);
        if (newAddGroupVMJavaLangObjectNull) {




            newAddGroupVM.submit();
        }
        break;
      }
      case 1: {
        // newAddGroupVM != null
        newAddGroupVMJavaLangObjectNull = (newAddGroupVM) != (null);
        if (newAddGroupVMJavaLangObjectNull) {




            newAddGroupVM.addRobot();
        }
        break;
      }
      case 2: {
        // newAddGroupVM != null
        newAddGroupVMJavaLangObjectNull = (newAddGroupVM) != (null);
        if (newAddGroupVMJavaLangObjectNull) {




            newAddGroupVM.preview();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): newAddGroupVM.totalPrice
      flag 1 (0x2L): amvCallback
      flag 2 (0x4L): newAddGroupVM
      flag 3 (0x8L): null
    flag mapping end*/
}
