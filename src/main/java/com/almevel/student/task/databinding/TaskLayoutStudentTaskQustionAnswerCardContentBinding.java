/*
 * Holds direct references to nine child views of one card layout, plus its LinearLayout root, so
 * callers skip repeated findViewById calls. Either inflate overload builds the view tree from the
 * layout resource and passes it to bind. bind looks up each required child, casts it to its
 * expected widget type and fails fast if one is absent. All references are final and set once in
 * the private constructor, so a binding always reflects the tree it was bound to.
 */
package com.almevel.student.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.student.task.R;

public final class TaskLayoutStudentTaskQustionAnswerCardContentBinding implements ViewBinding {
  /**
   * The same view passed to bind, cast to LinearLayout; getRoot returns it so the caller can
   * attach or show the whole card.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView doneText;

  @NonNull
  public final ImageView enlargeImage;

  @NonNull
  public final RelativeLayout enlargeLayout;

  @NonNull
  public final ExpandableListView listView;

  @NonNull
  public final TextView scrapText;

  /**
   * Bound from the id ending in tm_tv, not one matching the field name.
   */
  @NonNull
  public final TextView taskText;

  @NonNull
  public final LinearLayout topLayout;

  private TaskLayoutStudentTaskQustionAnswerCardContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeImage, @NonNull TextView countText, @NonNull TextView doneText,
      @NonNull ImageView enlargeImage, @NonNull RelativeLayout enlargeLayout,
      @NonNull ExpandableListView listView, @NonNull TextView scrapText, @NonNull TextView taskText,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.countText = countText;
    this.doneText = doneText;
    this.enlargeImage = enlargeImage;
    this.enlargeLayout = enlargeLayout;
    this.listView = listView;
    this.scrapText = scrapText;
    this.taskText = taskText;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskLayoutStudentTaskQustionAnswerCardContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskLayoutStudentTaskQustionAnswerCardContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view. Adding is done separately below, so the returned root is always the
    // inflated card rather than the parent. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.task_layout_student_task_qustion_answer_card_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskLayoutStudentTaskQustionAnswerCardContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A break out of this labeled block skips the return and falls to the throw, with id still
    // holding the failed lookup. For example, if only the done text is missing, id is
    // student_task_qustion_card_done_tv when the exception is built.
    missingId: {
      id = R.id.student_task_qustion_card_close_img;
      ImageView closeImage = (ImageView) rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.student_task_qustion_card_count;
      TextView countText = (TextView) rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.student_task_qustion_card_done_tv;
      TextView doneText = (TextView) rootView.findViewById(id);
      if (doneText == null) {
        break missingId;
      }

      id = R.id.student_task_qustion_card_enlarge_img;
      ImageView enlargeImage = (ImageView) rootView.findViewById(id);
      if (enlargeImage == null) {
        break missingId;
      }

      id = R.id.student_task_qustion_card_enlarge_layout;
      RelativeLayout enlargeLayout = (RelativeLayout) rootView.findViewById(id);
      if (enlargeLayout == null) {
        break missingId;
      }

      id = R.id.student_task_qustion_card_listview;
      ExpandableListView listView = (ExpandableListView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.student_task_qustion_card_scrap_tv;
      TextView scrapText = (TextView) rootView.findViewById(id);
      if (scrapText == null) {
        break missingId;
      }

      id = R.id.student_task_qustion_card_tm_tv;
      TextView taskText = (TextView) rootView.findViewById(id);
      if (taskText == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = (LinearLayout) rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found, so a root of another class gives
      // ClassCastException rather than the missing-view error.
      return new TaskLayoutStudentTaskQustionAnswerCardContentBinding((LinearLayout) rootView,
          closeImage, countText, doneText, enlargeImage, enlargeLayout, listView, scrapText,
          taskText, topLayout);
    }
    // getResourceName gives the full package:type/entry name, so the message names the exact id
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
