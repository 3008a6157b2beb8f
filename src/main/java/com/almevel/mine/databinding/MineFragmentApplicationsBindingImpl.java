/*
 * Concrete binding for the applications layout. The public constructor has mapBindings collect
 * five views: the root LinearLayout at index 0 and the four id'd views at 1 to 4. The private
 * constructor casts each slot to the type the parent expects. Pending work is tracked only by
 * mDirtyFlags, which invalidateAll sets to 0x1 and executeBindings resets to 0.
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

public class MineFragmentApplicationsBindingImpl extends MineFragmentApplicationsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /** View ids mapped to their index in the bindings array. */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // R.id.empty fills slot 1, which the constructor passes on as emptyView.
    sViewsWithIds.put(R.id.empty, 1);
    sViewsWithIds.put(R.id.title_layout, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.application_listview, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public MineFragmentApplicationsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the bindings array size: slot 0 for the root plus the four ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private MineFragmentApplicationsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ListView) bindings[4]
        , (android.view.View) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's tag is cleared before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Asks ViewDataBinding to schedule a binding pass, which ends in executeBindings clearing the
    // flag.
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
