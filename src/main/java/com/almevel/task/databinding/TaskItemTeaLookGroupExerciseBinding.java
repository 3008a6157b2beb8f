/*
 * Binds task_item_tea_look_group_exercise, whose root is a RelativeLayout, so getRoot and the cast
 * in bind use that type. The three children are two TextViews and an EbagGridView kept in
 * taskListView. inflate builds the tree and calls bind, which looks the ids up in order and
 * returns an instance only if all three exist; otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.comm.views.EbagGridView;
import com.almevel.task.R;

public final class TaskItemTeaLookGroupExerciseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView lookSelectExTv;

  @NonNull
  public final EbagGridView taskListView;

  @NonNull
  public final TextView singleSelectCountTv;

  private TaskItemTeaLookGroupExerciseBinding(@NonNull RelativeLayout root,
      @NonNull TextView lookSelectExTv, @NonNull EbagGridView taskListView,
      @NonNull TextView singleSelectCountTv) {
    this.root = root;
    this.lookSelectExTv = lookSelectExTv;
    this.taskListView = taskListView;
    this.singleSelectCountTv = singleSelectCountTv;
  }

  @NonNull
  public static TaskItemTeaLookGroupExerciseBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; if look_select_ex_tv resolves but look_task_listview
    // does not, the message names look_task_listview.
    int id;
    missingId: {
      id = R.id.look_select_ex_tv;
      TextView lookSelectExTv = rootView.findViewById(id);
      if (lookSelectExTv == null) {
        break missingId;
      }

      // The field name and the layout id differ here; the lookup must keep the layout's id
      // look_task_listview.
      id = R.id.look_task_listview;
      EbagGridView taskListView = rootView.findViewById(id);
      if (taskListView == null) {
        break missingId;
      }

      id = R.id.single_select_count_tv;
      TextView singleSelectCountTv = rootView.findViewById(id);
      if (singleSelectCountTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a LinearLayout root would throw ClassCastException on
      // this cast.
      return new TaskItemTeaLookGroupExerciseBinding((RelativeLayout) rootView, lookSelectExTv,
          taskListView, singleSelectCountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TaskItemTeaLookGroupExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemTeaLookGroupExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root is what bind receives; attaching with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.task_item_tea_look_group_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
