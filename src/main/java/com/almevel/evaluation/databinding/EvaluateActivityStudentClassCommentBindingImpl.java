/*
 * Concrete binding for evaluate_activity_student_class_comment, a layout with no variables or
 * expressions. The constructor collects 29 views into an array via mapBindings, hands the named
 * ones to the parent in parameter order, keeps the two unnamed containers privately and marks
 * itself dirty. With nothing to bind, executeBindings only clears the dirty flag that
 * invalidateAll sets.
 */
package com.almevel.evaluation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.evaluation.R;

public class EvaluateActivityStudentClassCommentBindingImpl extends EvaluateActivityStudentClassCommentBinding {

  /**
   * No included layouts, so mapBindings has no nested bindings to create.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each R.id to its slot in the bindings array; slots 0 and 1 have no id entry and are read
   * directly into mboundView0 and mboundView1.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.empty_view, 2);
    sViewsWithIds.put(R.id.title_bar, 3);
    sViewsWithIds.put(R.id.back_view, 4);
    sViewsWithIds.put(R.id.menu_back, 5);
    sViewsWithIds.put(R.id.title, 6);
    sViewsWithIds.put(R.id.title_right_tv, 7);
    sViewsWithIds.put(R.id.student_conmmet_content_layout, 8);
    sViewsWithIds.put(R.id.student_conmmet_top_data_tv, 9);
    sViewsWithIds.put(R.id.student_conmmet_data_des_tv, 10);
    sViewsWithIds.put(R.id.student_conmmet_score_tv, 11);
    sViewsWithIds.put(R.id.student_conmmet_score_plus_tv, 12);
    sViewsWithIds.put(R.id.student_conmmet_score_img, 13);
    sViewsWithIds.put(R.id.student_comment_praise_scorce_tv, 14);
    sViewsWithIds.put(R.id.student_comment_improve_scorce_tv, 15);
    sViewsWithIds.put(R.id.student_comment_content_top_bar, 16);
    sViewsWithIds.put(R.id.student_comment_best_subject_layout, 17);
    sViewsWithIds.put(R.id.student_comment_best_subject_img, 18);
    sViewsWithIds.put(R.id.student_comment_best_student_tv, 19);
    sViewsWithIds.put(R.id.student_comment_best_student_des_tv, 20);
    sViewsWithIds.put(R.id.student_comment_best_type_layout, 21);
    sViewsWithIds.put(R.id.student_comment_best_type_img, 22);
    sViewsWithIds.put(R.id.student_comment_best_type_tv, 23);
    sViewsWithIds.put(R.id.student_comment_best_type_des_tv, 24);
    sViewsWithIds.put(R.id.student_comment_bottom_t_layout, 25);
    sViewsWithIds.put(R.id.student_comment_bottom_view1, 26);
    sViewsWithIds.put(R.id.student_comment_bottom_view2, 27);
    sViewsWithIds.put(R.id.student_comment_gridview, 28);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.RelativeLayout mboundView1;

  public EvaluateActivityStudentClassCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 29 is the array size, covering slots 0 to 28.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }
  private EvaluateActivityStudentClassCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers must match sViewsWithIds: R.id.back_view is slot 4, so bindings[4] becomes the
    // backView argument. No local fields are observed, hence the 0.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[4]
        , (android.view.View) bindings[2]
        , (android.widget.ImageButton) bindings[5]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[19]
        , (com.almevel.comm.views.CircleImageView) bindings[18]
        , (android.widget.RelativeLayout) bindings[17]
        , (android.widget.TextView) bindings[24]
        , (com.almevel.comm.views.CircleImageView) bindings[22]
        , (android.widget.RelativeLayout) bindings[21]
        , (android.widget.TextView) bindings[23]
        , (android.widget.RelativeLayout) bindings[25]
        , (android.view.View) bindings[26]
        , (android.view.View) bindings[27]
        , (android.widget.ProgressBar) bindings[16]
        , (com.almevel.comm.views.EbagGridView) bindings[28]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.ScrollView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The tags on the unnamed containers are cleared after mapping, leaving them free for other
    // use.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Records this binding on the root view so it can be found from the view later.
    setRootTag(root);
    // Lowers the all-ones initial flags to the single bit 0x1 and schedules a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock guards mDirtyFlags, which executeBindings clears under the same monitor.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Non-zero from construction until the scheduled executeBindings runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every variable id is reported as set, though nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a change to apply.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No expressions to evaluate; clearing the flags is all that makes hasPendingBindings return
      // false again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
