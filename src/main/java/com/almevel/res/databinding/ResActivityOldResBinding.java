/*
 * View-binding holder for res_activity_old_res: a LinearLayout root and twelve required child
 * views. inflate builds the view tree and calls bind, which looks up each view by id in a fixed
 * order and throws on the first one it cannot find. It keeps no dirty state and takes no binding
 * component, so a binding is usable as soon as bind returns.
 */
package com.almevel.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.mumuview.view.ErrorView;
import com.almevel.mumuview.view.MyFragmentLayout_line;
import com.almevel.mumuview.view.SelectBookAndDirView;
import com.almevel.res.R;

public final class ResActivityOldResBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allSelectTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final TextView moveTv;

  /**
   * Filled from the id myFragmentLayouts and cast to MyFragmentLayout_line.
   */
  @NonNull
  public final MyFragmentLayout_line fragmentLayout;

  @NonNull
  public final SelectBookAndDirView newResDirView;

  /**
   * Filled from the id res_error_view.
   */
  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final LinearLayout selectActionLayout;

  @NonNull
  public final RelativeLayout selectCountLayout;

  /**
   * Filled from the id selectCountTv but typed as Button.
   */
  @NonNull
  public final Button selectCountButton;

  @NonNull
  public final TextView shareTv;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ResActivityOldResBinding(@NonNull LinearLayout rootView, @NonNull TextView allSelectTv,
      @NonNull TextView cancelTv, @NonNull TextView deleteTv, @NonNull TextView moreTv,
      @NonNull TextView moveTv, @NonNull MyFragmentLayout_line fragmentLayout,
      @NonNull SelectBookAndDirView newResDirView, @NonNull ErrorView errorView,
      @NonNull LinearLayout selectActionLayout, @NonNull RelativeLayout selectCountLayout,
      @NonNull Button selectCountButton, @NonNull TextView shareTv) {
    this.rootView = rootView;
    this.allSelectTv = allSelectTv;
    this.cancelTv = cancelTv;
    this.deleteTv = deleteTv;
    this.moreTv = moreTv;
    this.moveTv = moveTv;
    this.fragmentLayout = fragmentLayout;
    this.newResDirView = newResDirView;
    this.errorView = errorView;
    this.selectActionLayout = selectActionLayout;
    this.selectCountLayout = selectCountLayout;
    this.selectCountButton = selectCountButton;
    this.shareTv = shareTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResActivityOldResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResActivityOldResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the single addView below decides attachment. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.res_activity_old_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResActivityOldResBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before calling findViewById, so a break leaves id naming the missing view.
    // For example, if allSelectTv and cancelTv are found but deleteTv is not, id is R.id.deleteTv
    // and the message names it.
    missingId: {
      id = R.id.allSelectTv;
      // findViewById searches the whole subtree, so these views may be nested at any depth under
      // the root.
      TextView allSelectTv = rootView.findViewById(id);
      if (allSelectTv == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.deleteTv;
      TextView deleteTv = rootView.findViewById(id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.moreTv;
      TextView moreTv = rootView.findViewById(id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.moveTv;
      TextView moveTv = rootView.findViewById(id);
      if (moveTv == null) {
        break missingId;
      }

      // Looks up the id myFragmentLayouts. A view with that id that is not a MyFragmentLayout_line
      // makes the implicit cast throw ClassCastException.
      id = R.id.myFragmentLayouts;
      MyFragmentLayout_line fragmentLayout = rootView.findViewById(id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.new_res_dir_view;
      SelectBookAndDirView newResDirView = rootView.findViewById(id);
      if (newResDirView == null) {
        break missingId;
      }

      id = R.id.res_error_view;
      ErrorView errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.selectAction_layout;
      LinearLayout selectActionLayout = rootView.findViewById(id);
      if (selectActionLayout == null) {
        break missingId;
      }

      id = R.id.selectCount_layout;
      RelativeLayout selectCountLayout = rootView.findViewById(id);
      if (selectCountLayout == null) {
        break missingId;
      }

      id = R.id.selectCountTv;
      Button selectCountButton = rootView.findViewById(id);
      if (selectCountButton == null) {
        break missingId;
      }

      id = R.id.shareTv;
      TextView shareTv = rootView.findViewById(id);
      if (shareTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout. The arguments follow the
      // private constructor's parameter order.
      return new ResActivityOldResBinding((LinearLayout) rootView, allSelectTv, cancelTv, deleteTv,
          moreTv, moveTv, fragmentLayout, newResDirView, errorView, selectActionLayout,
          selectCountLayout, selectCountButton, shareTv);
    }
    // getResourceName turns the int id into its full package:type/entry name so the error message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
