/*
 * Binds a scrollable view rooted at a ScrollView that holds an ErrorView, an ExserciseBodyView, an
 * EbagListView and a TextView, all found by id. bind reuses the root as the scrollView field, so
 * scrollView and getRoot() are the same object. inflate creates the tree against an optional
 * parent, attaches it when asked and delegates to bind. bind builds the binding only after every
 * lookup succeeds.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.comm.views.EbagListView;
import com.almevel.mumuview.view.ErrorView;
import com.almevel.question.view.ExserciseBodyView;
import com.almevel.task.R;

public final class TaskTeacherTaskExerciseviewAllstudentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Bound from the id empty, whose name differs from the field name.
   */
  @NonNull
  public final ErrorView emptyView;

  @NonNull
  public final ExserciseBodyView exserciseBodyView;

  /**
   * Bound from the id listview, whose letter case differs from the field name.
   */
  @NonNull
  public final EbagListView listView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView weightTv;

  private TaskTeacherTaskExerciseviewAllstudentBinding(@NonNull ScrollView rootView,
      @NonNull ErrorView emptyView, @NonNull ExserciseBodyView exserciseBodyView,
      @NonNull EbagListView listView, @NonNull ScrollView scrollView,
      @NonNull TextView weightTv) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.exserciseBodyView = exserciseBodyView;
    this.listView = listView;
    this.scrollView = scrollView;
    this.weightTv = weightTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskTeacherTaskExerciseviewAllstudentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskTeacherTaskExerciseviewAllstudentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the inflated layout itself; attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.task_teacher_task_exerciseview_allstudent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskTeacherTaskExerciseviewAllstudentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.empty;
      ErrorView emptyView = (ErrorView) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.exserciseBodyView;
      ExserciseBodyView exserciseBodyView = (ExserciseBodyView) rootView.findViewById(id);
      if (exserciseBodyView == null) {
        break missingId;
      }

      id = R.id.listview;
      EbagListView listView = (EbagListView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // This step cannot take the missing-id path, so id is left unchanged. The cast throws
      // ClassCastException if the root is not a ScrollView.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.weight_tv;
      TextView weightTv = (TextView) rootView.findViewById(id);
      if (weightTv == null) {
        break missingId;
      }

      return new TaskTeacherTaskExerciseviewAllstudentBinding((ScrollView) rootView, emptyView,
          exserciseBodyView, listView, scrollView, weightTv);
    }
    // The message uses the resource name, so a missing listview is reported by its qualified name
    // rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
