/*
 * Binds the task_item_exersice_card_title_layout layout, a FrameLayout root with a View, a
 * TextView and an ImageView found by id. The root itself is also exposed as the layout field, so
 * layout and getRoot() are the same object. Both inflate overloads pass the inflated tree to bind,
 * which returns only once every looked-up view exists.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.task.R;

public final class TaskItemExersiceCardTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View groupDiver;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final ImageView rename;

  private TaskItemExersiceCardTitleLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull View groupDiver, @NonNull FrameLayout layout, @NonNull TextView groupName,
      @NonNull ImageView rename) {
    this.rootView = rootView;
    this.groupDiver = groupDiver;
    this.layout = layout;
    this.groupName = groupName;
    this.rename = rename;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemExersiceCardTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemExersiceCardTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below, so bind receives the same root whether or not
    // it is attached. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.task_item_exersice_card_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemExersiceCardTitleLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.group_diver;
      View groupDiver = rootView.findViewById(id);
      if (groupDiver == null) {
        break missingId;
      }

      // layout is the root cast to FrameLayout, not a lookup, so it can never be the missing view.
      // id is not changed here, and a root that is not a FrameLayout throws ClassCastException.
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.group_name;
      TextView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.rename;
      ImageView rename = rootView.findViewById(id);
      if (rename == null) {
        break missingId;
      }

      return new TaskItemExersiceCardTitleLayoutBinding((FrameLayout) rootView, groupDiver, layout,
          groupName, rename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
