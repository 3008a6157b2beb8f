/*
 * Concrete binding for prepare_activity_pre_lessons. It maps the view tree into an eight-slot
 * array, hands six of the slots to the superclass, and keeps the two unnamed containers privately.
 * It tracks a single dirty flag; with no variables or observable fields, executeBindings only
 * clears that flag.
 */
package com.almevel.prepare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.prepare.R;

public class PrepareActivityPreLessonsBindingImpl extends PrepareActivityPreLessonsBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view id to slot index for mapBindings. Slots 0 and 1 are not listed here and are read
    // below as the root LinearLayout and a FrameLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.empty, 2);
    sViewsWithIds.put(R.id.hisYear_error, 3);
    sViewsWithIds.put(R.id.layout_choice, 4);
    sViewsWithIds.put(R.id.pres_lessons_dir_view, 5);
    sViewsWithIds.put(R.id.lv_lessons, 6);
    sViewsWithIds.put(R.id.add_btn, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.FrameLayout mboundView1;

  /**
   * -1 sets every bit, so hasPendingBindings reports true even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public PrepareActivityPreLessonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 8 is the array size for slots 0 through 7, one more than the highest index in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private PrepareActivityPreLessonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are tracked, which is consistent with onFieldChange having
    // no cases.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[7]
      , (android.view.View) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.ListView) bindings[6]
      , (com.almevel.mumuview.view.SelectBookAndDirView) bindings[5]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Tags on the two containers are cleared once the mapping has consumed them.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Records this binding on the root view, after the views are mapped.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag bit; requestRebind then schedules executeBindings.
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
    // Accepts any variableId, reporting true while storing nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
        return false;
    }
  }
}
