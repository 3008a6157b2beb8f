/*
 * Binds the task_item_answer_card_choose_layout layout, whose RelativeLayout root must contain a
 * TextView with id choose_tv. inflate builds the tree and hands it to bind, and bind can also be
 * called on its own with an already inflated view.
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

import com.almevel.task.R;

public final class TaskItemAnswerCardChooseLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chooseTv;

  private TaskItemAnswerCardChooseLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chooseTv) {
    this.rootView = rootView;
    this.chooseTv = chooseTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemAnswerCardChooseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemAnswerCardChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The optional parent only supplies layout params, and
    // addView attaches the root afterwards when asked, so attachToParent true with a null parent
    // fails at that call.
    View root = inflater.inflate(R.layout.task_item_answer_card_choose_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemAnswerCardChooseLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.choose_tv;
      TextView chooseTv = rootView.findViewById(id);
      if (chooseTv == null) {
        break missingId;
      }

      // The cast assumes the root itself is a RelativeLayout. Any other root type throws
      // ClassCastException here rather than the NullPointerException below.
      return new TaskItemAnswerCardChooseLayoutBinding((RelativeLayout) rootView, chooseTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
