/*
 * Holds typed references to the views of the task_fragment_module_analy_know_child layout: a
 * LinearLayout root, a CheckBox, two TextViews and a plain View. The inflate overloads inflate
 * that layout without attaching, add it to the parent when asked, and pass it to bind. bind looks
 * up the four ids in order and either builds the holder or throws with the name of the first
 * missing id.
 */
package com.almevel.student.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.student.task.R;

public final class TaskFragmentModuleAnalyKnowChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView childKnowExpand;

  /**
   * Typed only as View, so the view under child_view may be of any widget class.
   */
  @NonNull
  public final View childView;

  @NonNull
  public final TextView tvPointDesc;

  private TaskFragmentModuleAnalyKnowChildBinding(@NonNull LinearLayout root,
      @NonNull CheckBox checkBox, @NonNull TextView childKnowExpand, @NonNull View childView,
      @NonNull TextView tvPointDesc) {
    this.root = root;
    this.checkBox = checkBox;
    this.childKnowExpand = childKnowExpand;
    this.childView = childView;
    this.tvPointDesc = tvPointDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TaskFragmentModuleAnalyKnowChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskFragmentModuleAnalyKnowChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout root that bind
    // expects; a null parent with attachToParent true calls addView on null.
    View root = inflater.inflate(R.layout.task_fragment_module_analy_know_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskFragmentModuleAnalyKnowChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checkBox field is bound to id cb_check, the same id the group layout's binding uses;
      // each lookup is confined to its own rootView.
      id = R.id.cb_check;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.child_know_expand;
      TextView childKnowExpand = rootView.findViewById(id);
      if (childKnowExpand == null) {
        break missingId;
      }

      id = R.id.child_view;
      View childView = rootView.findViewById(id);
      if (childView == null) {
        break missingId;
      }

      id = R.id.tv_point_desc;
      TextView tvPointDesc = rootView.findViewById(id);
      if (tvPointDesc == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all four lookups succeed; a root of another
      // type throws ClassCastException here.
      return new TaskFragmentModuleAnalyKnowChildBinding((LinearLayout) rootView, checkBox,
          childKnowExpand, childView, tvPointDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
