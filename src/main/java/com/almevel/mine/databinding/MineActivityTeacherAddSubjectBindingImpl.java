/*
 * Concrete binding for the add-subject layout. The public constructor has mapBindings walk the
 * root and fill an 11-slot array, with the root LinearLayout at index 0 and the id'd views at the
 * indexes in sViewsWithIds. The private constructor then passes those views to the parent.
 * mDirtyFlags records pending work under the instance lock: invalidateAll sets it and requests a
 * rebind, a whole-bean change marks it, and executeBindings clears it. setVariable routes
 * BR.addSubjectBean to setAddSubjectBean and returns false for every other variable id.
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
import com.almevel.mine.setting.teaching.addsubject.model.AddSubjectBean;

import com.almevel.mine.BR;

public class MineActivityTeacherAddSubjectBindingImpl extends MineActivityTeacherAddSubjectBinding {

  /**
   * There are no included layouts, so mapBindings resolves only the ids listed below.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /** View ids mapped to their index in the bindings array. */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Index 0 is kept for the root view, so the ten ids take indexes 1 through 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.add_phase_ll, 1);
    sViewsWithIds.put(R.id.add_phase_tv, 2);
    sViewsWithIds.put(R.id.add_subject_ll, 3);
    sViewsWithIds.put(R.id.add_subject_tv, 4);
    sViewsWithIds.put(R.id.add_book_version_ll, 5);
    sViewsWithIds.put(R.id.add_book_version_tv, 6);
    sViewsWithIds.put(R.id.add_book_ll, 7);
    sViewsWithIds.put(R.id.add_book_tv, 8);
    sViewsWithIds.put(R.id.current_year_tv, 9);
    sViewsWithIds.put(R.id.add_yes_bt, 10);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public MineActivityTeacherAddSubjectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is the bindings array size: one slot for the root plus ten for the ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private MineActivityTeacherAddSubjectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the count of observable local fields; slot 0 is the one onFieldChange treats as
    // addSubjectBean. The views are passed in the parent's parameter order, not by index; for
    // example, addBookLl comes from bindings[7].
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.Button) bindings[10]
        , (android.widget.TextView) bindings[9]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's tag is cleared, then setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit so the first binding pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit; assigning it replaces, rather than adds to, a pending 0x1
        // bean bit.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit counts as pending, including the all-ones starting value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.addSubjectBean == variableId) {
      setAddSubjectBean((AddSubjectBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAddSubjectBean(@Nullable AddSubjectBean addSubjectBean) {
    this.addSubjectBean = addSubjectBean;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeAddSubjectBean((AddSubjectBean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAddSubjectBean(AddSubjectBean AddSubjectBean, int fieldId) {
    // Only a change reported for BR._all sets bit 0x1; a change to a single property returns false
    // and leaves the flags untouched.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }

    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clears every dirty bit under the lock; no view values are written here.
      mDirtyFlags = 0;
    }
  }
  // bit 0x1: addSubjectBean changed, bit 0x2: full rebind requested
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
