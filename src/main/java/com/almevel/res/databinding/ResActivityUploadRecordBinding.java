/*
 * Wraps the upload-record layout, whose LinearLayout root must hold one ListView. Both inflate
 * overloads inflate detached and funnel into bind, which throws with the resource name if the list
 * is absent.
 */
package com.almevel.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.res.R;

public final class ResActivityUploadRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView recordListView;

  private ResActivityUploadRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ListView recordListView) {
    this.rootView = rootView;
    this.recordListView = recordListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResActivityUploadRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResActivityUploadRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.res_activity_upload_record, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResActivityUploadRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view when it is missing.
    int id;
    // id is set before the lookup so that the message after the block names the list's id.
    missingId: {
      id = R.id.upload_record_list;
      ListView recordListView = rootView.findViewById(id);
      if (recordListView == null) {
        break missingId;
      }

      // Reached only when the list was found; the root must be a LinearLayout for this cast.
      return new ResActivityUploadRecordBinding((LinearLayout) rootView, recordListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
