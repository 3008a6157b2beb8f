/*
 * Concrete binding for main_activity_my_subject_home. It maps the root and the pager into an array
 * by id and passes both to the parent. A flag tracks pending rebinds, and executeBindings only
 * resets it, since no data flows into the views. The constructor schedules a first rebind through
 * invalidateAll.
 */
package com.almevel.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.comm.views.TagViewPager;
import com.almevel.main.R;

public class MainActivityMySubjectHomeBindingImpl extends MainActivityMySubjectHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The pager takes slot 1; slot 0 is the root.
    sViewsWithIds.put(R.id.tagViewPager, 1);
  }

  /**
   * All bits set at start, so a rebind counts as pending until executeBindings sets the flag to 0.
   */
  private long dirtyFlags = -1;

  public MainActivityMySubjectHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View view) {
    // 2 means the root slot plus the single id slot.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  private MainActivityMySubjectHomeBindingImpl(DataBindingComponent bindingComponent, View view,
      Object[] bindings) {
    // The root from bindings[0] becomes the parent's public rootLayout, and bindings[1] is cast to
    // TagViewPager.
    super(bindingComponent, view, 0
      , (LinearLayout) bindings[0], (TagViewPager) bindings[1]
      );
    // Removes the mapping tag from the root; setRootTag then attaches this binding to the view so
    // it can be retrieved from it.
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
