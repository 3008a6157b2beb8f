/*
 * Binds the eight child views of task_item_tea_look_student, seven TextViews and the
 * RelativeLayout btnLayout, under a LinearLayout root. inflate builds the tree and calls bind,
 * which searches the ids in declaration order. bind returns an instance only when every view
 * exists; otherwise it throws a NullPointerException naming the first id that is missing.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.task.R;

public final class TaskItemTeaLookStudentBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is filled by casting the passed view, so the layout root
   * must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final RelativeLayout btnLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView resourceTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tixingTv;

  @NonNull
  public final TextView yitixingTv;

  private TaskItemTeaLookStudentBinding(@NonNull LinearLayout root, @NonNull TextView actionTv,
      @NonNull RelativeLayout btnLayout, @NonNull TextView name, @NonNull TextView rate,
      @NonNull TextView resourceTv, @NonNull TextView timeTv, @NonNull TextView tixingTv,
      @NonNull TextView yitixingTv) {
    this.root = root;
    this.actionTv = actionTv;
    this.btnLayout = btnLayout;
    this.name = name;
    this.rate = rate;
    this.resourceTv = resourceTv;
    this.timeTv = timeTv;
    this.tixingTv = tixingTv;
    this.yitixingTv = yitixingTv;
  }

  @NonNull
  public static TaskItemTeaLookStudentBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup so that after a break it names the failing view; if
    // action_tv, btn_layout and name resolve but rate does not, the message names rate and the
    // four later lookups never run.
    int id;
    missingId: {
      id = R.id.action_tv;
      TextView actionTv = rootView.findViewById(id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      RelativeLayout btnLayout = rootView.findViewById(id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = rootView.findViewById(id);
      if (rate == null) {
        break missingId;
      }

      // The field resourceTv is read from the layout id resouce_tv; the lookup must match the id
      // as the layout spells it.
      id = R.id.resouce_tv;
      TextView resourceTv = rootView.findViewById(id);
      if (resourceTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tixing_tv;
      TextView tixingTv = rootView.findViewById(id);
      if (tixingTv == null) {
        break missingId;
      }

      id = R.id.yitixing_tv;
      TextView yitixingTv = rootView.findViewById(id);
      if (yitixingTv == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views, so every public field is non-null.
      return new TaskItemTeaLookStudentBinding((LinearLayout) rootView, actionTv, btnLayout, name,
          rate, resourceTv, timeTv, tixingTv, yitixingTv);
    }
    // Converts the failing numeric id to its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TaskItemTeaLookStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemTeaLookStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; addView below attaches it, and a null
    // parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.task_item_tea_look_student, parent, false);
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
