/*
 * Holds typed references to the views of a download list item: directory and subject names, a
 * check box, a speed label, a time label, a type icon, a progress bar and a file name. inflate
 * creates the layout and delegates to bind, which looks the children up one by one and throws on
 * the first one absent. The root LinearLayout also serves as the item view, so getRoot and
 * downLoadItem return the same object.
 */
package com.almevel.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.almevel.mine.R;

public final class MineItemMyDownLoadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout downLoadItem;

  @NonNull
  public final TextView downLoadDirNameTv;

  @NonNull
  public final AppCompatCheckBox downLoadIsCheck;

  @NonNull
  public final TextView downLoadSpeed;

  @NonNull
  public final TextView downLoadSubjectNameTv;

  @NonNull
  public final TextView downLoadTimeTv;

  @NonNull
  public final ImageView downLoadType;

  @NonNull
  public final ProgressBar fileDownLoadingPb;

  @NonNull
  public final TextView fileNameTv;

  private MineItemMyDownLoadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout downLoadItem, @NonNull TextView downLoadDirNameTv,
      @NonNull AppCompatCheckBox downLoadIsCheck, @NonNull TextView downLoadSpeed,
      @NonNull TextView downLoadSubjectNameTv, @NonNull TextView downLoadTimeTv,
      @NonNull ImageView downLoadType, @NonNull ProgressBar fileDownLoadingPb,
      @NonNull TextView fileNameTv) {
    this.rootView = rootView;
    this.downLoadItem = downLoadItem;
    this.downLoadDirNameTv = downLoadDirNameTv;
    this.downLoadIsCheck = downLoadIsCheck;
    this.downLoadSpeed = downLoadSpeed;
    this.downLoadSubjectNameTv = downLoadSubjectNameTv;
    this.downLoadTimeTv = downLoadTimeTv;
    this.downLoadType = downLoadType;
    this.fileDownLoadingPb = fileDownLoadingPb;
    this.fileNameTv = fileNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemMyDownLoadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives back a detached view for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemMyDownLoadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view itself when attachToParent is true. A null
    // parent with true therefore fails at addView.
    View root = inflater.inflate(R.layout.mine_item_my_down_load_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemMyDownLoadLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup, so the exception names exactly the view that was not found.
    int id;
    missingId: {
      // The root itself is the item container, so no lookup is needed and it can never be the
      // missing view.
      LinearLayout downLoadItem = (LinearLayout) rootView;

      // The lookups run in a fixed order and stop at the first absence. For example, if
      // down_load_speed is missing, the two earlier views are found, id holds
      // R.id.down_load_speed, and the four later views are never searched.
      id = R.id.down_load_dir_name_tv;
      TextView downLoadDirNameTv = (TextView) rootView.findViewById(id);
      if (downLoadDirNameTv == null) {
        break missingId;
      }

      id = R.id.down_load_isCheck;
      AppCompatCheckBox downLoadIsCheck = (AppCompatCheckBox) rootView.findViewById(id);
      if (downLoadIsCheck == null) {
        break missingId;
      }

      id = R.id.down_load_speed;
      TextView downLoadSpeed = (TextView) rootView.findViewById(id);
      if (downLoadSpeed == null) {
        break missingId;
      }

      id = R.id.down_load_subject_name_tv;
      TextView downLoadSubjectNameTv = (TextView) rootView.findViewById(id);
      if (downLoadSubjectNameTv == null) {
        break missingId;
      }

      id = R.id.down_load_time_tv;
      TextView downLoadTimeTv = (TextView) rootView.findViewById(id);
      if (downLoadTimeTv == null) {
        break missingId;
      }

      id = R.id.down_load_type;
      ImageView downLoadType = (ImageView) rootView.findViewById(id);
      if (downLoadType == null) {
        break missingId;
      }

      id = R.id.file_down_loading_pb;
      ProgressBar fileDownLoadingPb = (ProgressBar) rootView.findViewById(id);
      if (fileDownLoadingPb == null) {
        break missingId;
      }

      id = R.id.file_name_tv;
      TextView fileNameTv = (TextView) rootView.findViewById(id);
      if (fileNameTv == null) {
        break missingId;
      }

      // Passes the root twice, once as the root and once as downLoadItem.
      return new MineItemMyDownLoadLayoutBinding((LinearLayout) rootView, downLoadItem,
          downLoadDirNameTv, downLoadIsCheck, downLoadSpeed, downLoadSubjectNameTv,
          downLoadTimeTv, downLoadType, fileDownLoadingPb, fileNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
