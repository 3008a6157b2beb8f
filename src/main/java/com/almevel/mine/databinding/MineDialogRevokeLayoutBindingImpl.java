/*
 * Concrete binding for the revoke dialog layout. mapBindings gathers five views: the root
 * LinearLayout at index 0 and the four id'd views at 1 to 4. The private constructor passes them
 * to the parent in its parameter order. With no variables and no observed fields, the only state
 * is mDirtyFlags. invalidateAll sets it, hasPendingBindings checks it and executeBindings clears
 * it, each under the instance lock.
 */
package com.almevel.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.mine.R;

public class MineDialogRevokeLayoutBindingImpl extends MineDialogRevokeLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /** View ids mapped to their index in the bindings array. */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // btn_2 takes slot 3 and btn_1 takes slot 4, so the constructor passes bindings[4] first,
    // because btn1 is the parent's first view parameter.
    sViewsWithIds.put(R.id.top_layout, 1);
    sViewsWithIds.put(R.id.close_img, 2);
    sViewsWithIds.put(R.id.btn_2, 3);
    sViewsWithIds.put(R.id.btn_1, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public MineDialogRevokeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private MineDialogRevokeLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // With 0 observable local fields, onFieldChange has no field to handle and returns false.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[4]
        , (android.widget.Button) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag here, the full-rebind bit.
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // bit 0x1: full rebind requested
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
