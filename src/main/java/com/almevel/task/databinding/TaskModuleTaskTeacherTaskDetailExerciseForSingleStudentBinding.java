/*
 * Wraps a layout whose root LinearLayout holds a RecyclerView and a TagViewPager, both found by
 * id. The container field is not looked up: bind reuses the root view itself, so container and
 * getRoot() refer to the same object. inflate builds the tree against an optional parent and
 * delegates to bind, which throws a NullPointerException naming the first missing id.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.almevel.comm.views.TagViewPager;
import com.almevel.task.R;

public final class TaskModuleTaskTeacherTaskDetailExerciseForSingleStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView; changes made through either field affect the one root layout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView tabRecyclerView;

  @NonNull
  public final TagViewPager tagViewPager;

  private TaskModuleTaskTeacherTaskDetailExerciseForSingleStudentBinding(
      @NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull RecyclerView tabRecyclerView, @NonNull TagViewPager tagViewPager) {
    this.rootView = rootView;
    this.container = container;
    this.tabRecyclerView = tabRecyclerView;
    this.tagViewPager = tagViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskModuleTaskTeacherTaskDetailExerciseForSingleStudentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskModuleTaskTeacherTaskDetailExerciseForSingleStudentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, because attachToRoot is false. The explicit addView
    // below does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.task_module_task_teacher_task_detail_exercise_for_single_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskModuleTaskTeacherTaskDetailExerciseForSingleStudentBinding bind(
      @NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // No id lookup is needed because the root is the container, so this step can never break
      // out. This cast, and the one at construction, throw ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tab_recyclerView;
      RecyclerView tabRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (tabRecyclerView == null) {
        break missingId;
      }

      // Reached only after tab_recyclerView was found, so a missing tagViewPager alone produces an
      // error naming tagViewPager.
      id = R.id.tagViewPager;
      TagViewPager tagViewPager = (TagViewPager) rootView.findViewById(id);
      if (tagViewPager == null) {
        break missingId;
      }

      return new TaskModuleTaskTeacherTaskDetailExerciseForSingleStudentBinding((LinearLayout) rootView,
          container, tabRecyclerView, tagViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
