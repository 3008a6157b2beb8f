/*
 * Binds the four child views of task_item_teacher_class_main_record under a LinearLayout root:
 * three TextViews and the ImageView subjectImg. inflate builds the tree and passes it to bind.
 * bind looks the ids up in order and either returns an instance with all four set or throws a
 * NullPointerException naming the first missing id.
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

public final class TaskItemTeacherClassMainRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView chapterName;

  @NonNull
  public final ImageView subjectImg;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  private TaskItemTeacherClassMainRecordBinding(@NonNull LinearLayout root,
      @NonNull TextView chapterName, @NonNull ImageView subjectImg, @NonNull TextView timeTv,
      @NonNull TextView titleTv) {
    this.root = root;
    this.chapterName = chapterName;
    this.subjectImg = subjectImg;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static TaskItemTeacherClassMainRecordBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so on a break it names the failure; if chapterNameTv and
    // subjectImg resolve but timeTv does not, the message names timeTv and title_tv is never
    // searched.
    int id;
    missingId: {
      // The same id is used by the myclass row binding; findViewById searches only within
      // rootView's own tree, so each binding finds the view in its own layout.
      id = R.id.chapterNameTv;
      TextView chapterName = rootView.findViewById(id);
      if (chapterName == null) {
        break missingId;
      }

      id = R.id.subjectImg;
      ImageView subjectImg = rootView.findViewById(id);
      if (subjectImg == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with any other root type throws
      // ClassCastException here.
      return new TaskItemTeacherClassMainRecordBinding((LinearLayout) rootView, chapterName,
          subjectImg, timeTv, titleTv);
    }
    // getResourceName gives the failing id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TaskItemTeacherClassMainRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemTeacherClassMainRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the root as the value given to bind; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.task_item_teacher_class_main_record, parent, false);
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
