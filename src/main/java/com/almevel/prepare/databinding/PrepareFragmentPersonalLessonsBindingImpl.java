/*
 * Concrete binding for prepare_fragment_personal_lessons. It maps a four-slot view array, gives
 * three of the slots to the superclass, and keeps the root FrameLayout privately. It tracks one
 * dirty flag; with no variables or observable fields, executeBindings only clears it.
 */
package com.almevel.prepare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.prepare.R;

public class PrepareFragmentPersonalLessonsBindingImpl extends PrepareFragmentPersonalLessonsBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0, the root, is absent here; slots 1 to 3 are found by these ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refresh_layout, 1);
    sViewsWithIds.put(R.id.fragment_personal_lessons_list_view, 2);
    sViewsWithIds.put(R.id.error_ev, 3);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * All bits are set, so a binding counts as pending from construction onward.
   */
  private long mDirtyFlags = -1L;

  public PrepareFragmentPersonalLessonsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 4 is the array size, covering slot 0 and the three id slots.
    this(bindingComponent, root, ViewDataBinding
      .mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private PrepareFragmentPersonalLessonsBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot order differs from declaration order: the ErrorView is in slot 3, the list in slot 2
    // and the refresh layout in slot 1.
    super(bindingComponent, root, 0
      , (com.almevel.mumuview.view.ErrorView) bindings[3]
      , (android.widget.ListView) bindings[2]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
      );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // The root's tag is cleared after mapping; setRootTag below then stores this binding on the
    // root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single flag bit and then asks the framework to rebind.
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
    // Every variableId is reported as set, though nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    // No expressions exist, so clearing the flag is the whole rebind.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero observable fields, every change returns false.
    switch (localFieldId) {
        default:
        return false;
    }
  }
}
