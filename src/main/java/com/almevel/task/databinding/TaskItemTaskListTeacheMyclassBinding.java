/*
 * Binds the twelve child views of the task_item_task_list_teache_myclass layout, whose root is a
 * LinearLayout, to final fields so callers reach them without repeated lookups. Callers either use
 * inflate, which builds the view tree and hands it to bind, or call bind directly on a view that
 * is already inflated. bind resolves each id in a fixed order and either returns an instance with
 * every field set or throws. Instances hold only view references and no other state.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.task.R;

public final class TaskItemTaskListTeacheMyclassBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is LinearLayout because bind casts the
   * passed view to that type.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView chapterName;

  @NonNull
  public final TextView classes;

  @NonNull
  public final TextView correctStatus;

  @NonNull
  public final LinearLayout finishCountParent;

  @NonNull
  public final TextView finishCount;

  @NonNull
  public final TextView memo;

  @NonNull
  public final TextView res;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView subjectImg;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after all
   * twelve lookups have succeeded.
   */
  private TaskItemTaskListTeacheMyclassBinding(@NonNull LinearLayout root,
      @NonNull TextView chapterName, @NonNull TextView classes, @NonNull TextView correctStatus,
      @NonNull LinearLayout finishCountParent, @NonNull TextView finishCount,
      @NonNull TextView memo, @NonNull TextView res, @NonNull TextView status,
      @NonNull ImageView subjectImg, @NonNull TextView time, @NonNull TextView title,
      @NonNull TextView type) {
    this.root = root;
    this.chapterName = chapterName;
    this.classes = classes;
    this.correctStatus = correctStatus;
    this.finishCountParent = finishCountParent;
    this.finishCount = finishCount;
    this.memo = memo;
    this.res = res;
    this.status = status;
    this.subjectImg = subjectImg;
    this.time = time;
    this.title = title;
    this.type = type;
  }

  @NonNull
  public static TaskItemTaskListTeacheMyclassBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the id that failed; if
    // chapterNameTv resolves but classes does not, the message names classes and the ten later
    // lookups never run.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the return and falls through
    // to the exception below.
    missingId: {
      id = R.id.chapterNameTv;
      TextView chapterName = rootView.findViewById(id);
      if (chapterName == null) {
        break missingId;
      }

      id = R.id.classes;
      TextView classes = rootView.findViewById(id);
      if (classes == null) {
        break missingId;
      }

      id = R.id.correct_status_tv;
      TextView correctStatus = rootView.findViewById(id);
      if (correctStatus == null) {
        break missingId;
      }

      id = R.id.finish_count_parent;
      LinearLayout finishCountParent = rootView.findViewById(id);
      if (finishCountParent == null) {
        break missingId;
      }

      id = R.id.finish_count_tv;
      TextView finishCount = rootView.findViewById(id);
      if (finishCount == null) {
        break missingId;
      }

      id = R.id.memo_tv;
      TextView memo = rootView.findViewById(id);
      if (memo == null) {
        break missingId;
      }

      id = R.id.res_tv;
      TextView res = rootView.findViewById(id);
      if (res == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.subjectImg;
      ImageView subjectImg = rootView.findViewById(id);
      if (subjectImg == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // The cast requires the layout's root itself to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new TaskItemTaskListTeacheMyclassBinding((LinearLayout) rootView, chapterName, classes,
          correctStatus, finishCountParent, finishCount, memo, res, status, subjectImg, time,
          title, type);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable view id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TaskItemTaskListTeacheMyclassBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemTaskListTeacheMyclassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the parent only supplies layout params and the root,
    // not the parent, is what reaches bind; with attachToParent true the parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.task_item_task_list_teache_myclass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
