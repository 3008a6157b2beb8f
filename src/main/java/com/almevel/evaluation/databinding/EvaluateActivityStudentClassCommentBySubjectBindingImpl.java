/*
 * Concrete binding for evaluate_activity_student_class_comment_by_subject, which has no variables
 * or expressions. The constructor maps seven views, passes the six named ones to the parent and
 * keeps the root LinearLayout, while the dirty-flag methods only track whether the initial rebind
 * has run.
 */
package com.almevel.evaluation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.evaluation.R;

public class EvaluateActivityStudentClassCommentBySubjectBindingImpl extends EvaluateActivityStudentClassCommentBySubjectBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 6 by view id; slot 0 is the root, read separately into mboundView0.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.back_view, 2);
    sViewsWithIds.put(R.id.menu_back, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.title_right_tv, 5);
    sViewsWithIds.put(R.id.student_comment_by_subject_layout, 6);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public EvaluateActivityStudentClassCommentBySubjectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 7 covers slots 0 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private EvaluateActivityStudentClassCommentBySubjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example: R.id.student_comment_by_subject_layout is slot 6, so bindings[6] is cast to
    // FragmentLayoutLine for subjectLayout.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.ImageButton) bindings[3]
        , (com.almevel.mumuview.view.FragmentLayoutLine) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Returns true for every id without storing the value.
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
      // Nothing to evaluate; clearing the flags ends the pending state that invalidateAll started.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
