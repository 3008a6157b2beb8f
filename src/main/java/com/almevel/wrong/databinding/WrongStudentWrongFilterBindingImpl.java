/*
 * Concrete binding for the filter layout. A static table maps each view id to a slot in the array
 * that mapBindings fills from the inflated tree. The constructor passes those slots to the parent
 * in the order its parameters expect. The layout binds no variables or expressions, so the
 * dirty-flag methods only set and clear a flag and executeBindings writes nothing to the views.
 */
package com.almevel.wrong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.wrong.R;

public class WrongStudentWrongFilterBindingImpl extends WrongStudentWrongFilterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers start at 1 because mapBindings puts the root view in slot 0; each number here
    // must match the index cast in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.left_view, 1);
    sViewsWithIds.put(R.id.student_wrong_filter_year_gv, 2);
    sViewsWithIds.put(R.id.student_wrong_filter_point_switch_tv, 3);
    sViewsWithIds.put(R.id.student_wrong_filter_point_content_tv, 4);
    sViewsWithIds.put(R.id.student_wrong_filter_chapter_switch_tv, 5);
    sViewsWithIds.put(R.id.student_wrong_filter_chapter_content_tv, 6);
    sViewsWithIds.put(R.id.student_wrong_filter_type_gv, 7);
    sViewsWithIds.put(R.id.student_wrong_filter_source_tv, 8);
    sViewsWithIds.put(R.id.student_wrong_filter_source_gv, 9);
    sViewsWithIds.put(R.id.student_wrong_filter_lost_tv, 10);
    sViewsWithIds.put(R.id.student_wrong_filter_lost_gv, 11);
    sViewsWithIds.put(R.id.student_wrong_filter_reset_btn, 12);
    sViewsWithIds.put(R.id.student_wrong_filter_sure_btn, 13);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public WrongStudentWrongFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the array size: the root plus the 13 id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private WrongStudentWrongFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the parent constructor's parameter order, not the slot order:
    // chapterContentTv is the second argument but reads slot 6.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (com.almevel.comm.views.EbagGridView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.Button) bindings[12]
        , (com.almevel.comm.views.EbagGridView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.Button) bindings[13]
        , (com.almevel.comm.views.EbagGridView) bindings[7]
        , (com.almevel.comm.views.EbagGridView) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag; setRootTag then records this binding on the root so bind(view) can
    // find it later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, which here only clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this binding uses, and it stands for rebinding everything.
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
    // The layout declares no variables, so nothing is stored and true is returned for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, executing the bindings only marks them clean, which makes
      // hasPendingBindings return false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
