/*
 * Gives typed access to the task_layout_img_pager layout: a RelativeLayout root with one
 * LinearLayout child. Both inflate overloads end in bind, which requires that child and otherwise
 * throws a NullPointerException naming its id.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.task.R;

public final class TaskLayoutImgPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found through the id pager_iamge_content, whose spelling differs from this field's name.
   */
  @NonNull
  public final LinearLayout pagerImageContent;

  private TaskLayoutImgPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout pagerImageContent) {
    this.rootView = rootView;
    this.pagerImageContent = pagerImageContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskLayoutImgPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskLayoutImgPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true requires a non-null parent
    // for addView below.
    View root = inflater.inflate(R.layout.task_layout_img_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskLayoutImgPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Only one lookup, so a break means pager_iamge_content is absent and id already holds it.
    missingId: {
      id = R.id.pager_iamge_content;
      LinearLayout pagerImageContent = rootView.findViewById(id);
      if (pagerImageContent == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RelativeLayout.
      return new TaskLayoutImgPagerBinding((RelativeLayout) rootView, pagerImageContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
