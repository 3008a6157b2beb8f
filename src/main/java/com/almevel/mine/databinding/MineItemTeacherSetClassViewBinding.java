/*
 * Holds typed references to the views of one class row layout: a LinearLayout root with a class
 * name label, a delete image button, a "must" label and a version name label. The inflate methods
 * build the view tree from the layout and pass its root to bind, which finds each child by id and
 * throws if any is absent. Callers place the row through getRoot and fill it through the public
 * fields.
 */
package com.almevel.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.mine.R;

public final class MineItemTeacherSetClassViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView classNameTv;

  @NonNull
  public final ImageButton deleteTv;

  @NonNull
  public final TextView mustTv;

  @NonNull
  public final TextView versionNameTv;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private MineItemTeacherSetClassViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView classNameTv, @NonNull ImageButton deleteTv, @NonNull TextView mustTv,
      @NonNull TextView versionNameTv) {
    this.rootView = rootView;
    this.classNameTv = classNameTv;
    this.deleteTv = deleteTv;
    this.mustTv = mustTv;
    this.versionNameTv = versionNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemTeacherSetClassViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemTeacherSetClassViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand, so the parent still supplies
    // layout params. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.mine_item_teacher_set_class_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemTeacherSetClassViewBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the exact view that was missing. For
    // example, if class_name_tv is found but delete_tv is not, the message names delete_tv.
    int id;
    missingId: {
      id = R.id.class_name_tv;
      TextView classNameTv = rootView.findViewById(id);
      if (classNameTv == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      ImageButton deleteTv = rootView.findViewById(id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.must_tv;
      TextView mustTv = rootView.findViewById(id);
      if (mustTv == null) {
        break missingId;
      }

      id = R.id.version_name_tv;
      TextView versionNameTv = rootView.findViewById(id);
      if (versionNameTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new MineItemTeacherSetClassViewBinding((LinearLayout) rootView, classNameTv,
          deleteTv, mustTv, versionNameTv);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
