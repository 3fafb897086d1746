/*
 * Fills the four view slots of g_group_list through mapBindings and clears the root's tag. With no
 * variables or observed fields, setting a flag only marks a pass as pending, and executeBindings
 * just clears that flag.
 */
package com.selvabex.jjg_crm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvabex.jjg_crm.R;

public class GGroupListBindingImpl extends GGroupListBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots 1 to 3 are found by id and slot 0 is the root found by its tag, which is why
    // mapBindings receives a size of 4.
    sViewsWithIds.put(R.id.base_list_swipe, 1);
    // This id comes from the com.alvotec.camera R class rather than this module's R.
    sViewsWithIds.put(com.alvotec.camera.R.id.base_list_recycle_view, 2);
    sViewsWithIds.put(R.id.v_go_top, 3);
  }

  public GGroupListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private GGroupListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.alvotec.core.ui.view.FixBugSwipeRefreshLayout) bindings[1]
        , (android.widget.ImageView) bindings[3]
        );
    this.baseListLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x1 makes hasPendingBindings report true until the next executeBindings clears
        // it.
        mDirtyFlags = 0x1L;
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * There is nothing to push into the views, so the pass only resets the flags, and
   * hasPendingBindings then returns false.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
