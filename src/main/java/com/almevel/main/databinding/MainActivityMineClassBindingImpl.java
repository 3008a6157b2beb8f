/*
 * Concrete binding for main_activity_mine_class. mapBindings collects the inflated views into an
 * array, the array is handed to the abstract parent, and a dirty flag records whether a rebind is
 * pending. The binding has no variables and no observed fields, so a rebind only clears the flag
 * and never touches a view. The constructor calls invalidateAll last, which marks the binding
 * dirty and asks the library to schedule executeBindings.
 */
package com.almevel.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.main.R;

public class MainActivityMineClassBindingImpl extends MainActivityMineClassBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to a slot in the array that mapBindings fills, and slot 0 is kept for the root,
    // so the slots run from 1 to 20. For example, the view with id class_title_layout lands in
    // bindings[2] and becomes classTitleLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.student_classroom_layout, 1);
    sViewsWithIds.put(R.id.class_title_layout, 2);
    sViewsWithIds.put(R.id.student_classroom_tv, 3);
    sViewsWithIds.put(R.id.student_classroom_view1, 4);
    sViewsWithIds.put(R.id.teacher_class_des_tv, 5);
    sViewsWithIds.put(R.id.teacher_class_task_layout, 6);
    sViewsWithIds.put(R.id.student_classroom_task_tv, 7);
    sViewsWithIds.put(R.id.teacher_class_task_count_tv, 8);
    sViewsWithIds.put(R.id.student_classroom_task_more_img, 9);
    sViewsWithIds.put(R.id.teacher_classroom_task_more_tv, 10);
    sViewsWithIds.put(R.id.teacher_class_comment_layout, 11);
    sViewsWithIds.put(R.id.student_classroom_comment_tv, 12);
    sViewsWithIds.put(R.id.teacher_class_comment_count_tv, 13);
    sViewsWithIds.put(R.id.student_classroom_comment_more_img, 14);
    sViewsWithIds.put(R.id.student_classroom_comment_more_tv, 15);
    sViewsWithIds.put(R.id.teacher_class_record_layout, 16);
    sViewsWithIds.put(R.id.student_classroom_record_tv, 17);
    sViewsWithIds.put(R.id.teacher_class_record_count_tv, 18);
    sViewsWithIds.put(R.id.student_classroom_record_more_img, 19);
    sViewsWithIds.put(R.id.student_classroom_record_more_tv, 20);
  }

  /**
   * Starts at -1, with every bit set, so the binding counts as pending before the first
   * executeBindings resets it to 0.
   */
  private long dirtyFlags = -1;

  @NonNull
  private final LinearLayout rootLayout;

  public MainActivityMineClassBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View view) {
    // 21 is the array size: the root at index 0 plus the 20 id slots, so the highest slot, 20,
    // still fits.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds));
  }

  /**
   * Only resets the flag, under the same lock that hasPendingBindings and invalidateAll use,
   * because there is no expression to evaluate.
   */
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

  /**
   * Accepts any variable id and stores nothing, because the binding has no variable fields.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  private MainActivityMineClassBindingImpl(DataBindingComponent bindingComponent, View view,
      Object[] bindings) {
    // The arguments follow the parent constructor's order, not the array order. bindings[2] comes
    // first because classTitleLayout is the parent's first view parameter. The 0 is the local
    // field count, which fits onFieldChange having nothing to observe.
    super(bindingComponent, view, 0
      , (LinearLayout) bindings[2], (ImageView) bindings[14], (TextView) bindings[15], (TextView) bindings[12]
      , (RelativeLayout) bindings[1], (ImageView) bindings[19], (TextView) bindings[20], (TextView) bindings[17]
      , (ImageView) bindings[9], (TextView) bindings[7], (TextView) bindings[3], (View) bindings[4]
      , (TextView) bindings[13], (RelativeLayout) bindings[11], (TextView) bindings[5], (TextView) bindings[18]
      , (RelativeLayout) bindings[16], (TextView) bindings[8], (RelativeLayout) bindings[6], (TextView) bindings[10]
      );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root. setRootTag then stores this binding
    // on the root view, so the library can find the binding again from that view.
    this.rootLayout.setTag(null);
    setRootTag(view);
    // Comes after all fields are assigned, because the rebind it schedules runs against this
    // object.
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
