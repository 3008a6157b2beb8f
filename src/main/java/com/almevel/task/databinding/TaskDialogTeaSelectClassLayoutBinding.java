/*
 * Binds layout task_dialog_tea_select_class_layout, whose root is a LinearLayout holding a
 * GridView dialog_tea_select_gv and a LinearLayout lin_content. inflate inflates detached,
 * optionally adds the root to the parent, and then binds. bind checks the two views in order and
 * stops at the first one missing, throwing a NullPointerException with that id's resource name.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.task.R;

public final class TaskDialogTeaSelectClassLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final GridView selectGridView;

  /**
   * The grid comes before the content layout here, the reverse of the field order. bind passes
   * them in this order.
   */
  private TaskDialogTeaSelectClassLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull GridView selectGridView, @NonNull LinearLayout linContent) {
    this.rootView = rootView;
    this.linContent = linContent;
    this.selectGridView = selectGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDialogTeaSelectClassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDialogTeaSelectClassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.task_dialog_tea_select_class_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDialogTeaSelectClassLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first: if both views are missing, the error names dialog_tea_select_gv.
      id = R.id.dialog_tea_select_gv;
      GridView selectGridView = rootView.findViewById(id);
      if (selectGridView == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so the message always names the view whose lookup
      // just failed.
      id = R.id.lin_content;
      LinearLayout linContent = rootView.findViewById(id);
      if (linContent == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout.
      return new TaskDialogTeaSelectClassLayoutBinding((LinearLayout) rootView, selectGridView,
          linContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
