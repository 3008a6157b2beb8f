/*
 * Holds typed references to the views of the self-study-done dialog layout: a RelativeLayout root
 * plus twenty views located by id. Both inflate overloads inflate the layout and pass the result
 * to bind, and callers that already have a view can call bind directly. bind checks each id in a
 * fixed order, stops at the first one it cannot find, and throws with that id's resource name. It
 * reaches the private constructor only when every lookup succeeds. All references are final, so a
 * holder keeps exactly the views found at bind time.
 */
package com.almevel.student.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.student.task.R;

public final class TaskDialogStudentSelfStudyDoneBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; bind fills it by casting the view
   * it was given to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout exrMiddleLayout;

  @NonNull
  public final RelativeLayout exrRightLayout;

  @NonNull
  public final TextView exrTv;

  @NonNull
  public final RelativeLayout resMiddleLayout;

  @NonNull
  public final RelativeLayout resRightLayout;

  @NonNull
  public final TextView resTv;

  @NonNull
  public final TextView selfExrConditionBottomTv;

  @NonNull
  public final TextView selfExrConditionTopTv;

  @NonNull
  public final TextView selfExrDoneBottomTv;

  @NonNull
  public final TextView selfExrDoneTopTv;

  @NonNull
  public final RelativeLayout selfExrLayout;

  @NonNull
  public final ImageView selfResCloseImg;

  @NonNull
  public final TextView selfResConditionBottomTv;

  @NonNull
  public final TextView selfResConditionTopTv;

  @NonNull
  public final TextView selfResDoneBottomTv;

  @NonNull
  public final TextView selfResDoneTopTv;

  @NonNull
  public final RelativeLayout selfResLayout;

  @NonNull
  public final ImageView selfResTopImg;

  @NonNull
  public final Button selfStudyBottomBtn;

  /**
   * Private, so instances come only from bind, which passes each argument after a non-null lookup;
   * the constructor itself checks nothing.
   */
  private TaskDialogStudentSelfStudyDoneBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout exrMiddleLayout,
      @NonNull RelativeLayout exrRightLayout, @NonNull TextView exrTv,
      @NonNull RelativeLayout resMiddleLayout, @NonNull RelativeLayout resRightLayout,
      @NonNull TextView resTv, @NonNull TextView selfExrConditionBottomTv,
      @NonNull TextView selfExrConditionTopTv, @NonNull TextView selfExrDoneBottomTv,
      @NonNull TextView selfExrDoneTopTv, @NonNull RelativeLayout selfExrLayout,
      @NonNull ImageView selfResCloseImg, @NonNull TextView selfResConditionBottomTv,
      @NonNull TextView selfResConditionTopTv, @NonNull TextView selfResDoneBottomTv,
      @NonNull TextView selfResDoneTopTv, @NonNull RelativeLayout selfResLayout,
      @NonNull ImageView selfResTopImg, @NonNull Button selfStudyBottomBtn) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.exrMiddleLayout = exrMiddleLayout;
    this.exrRightLayout = exrRightLayout;
    this.exrTv = exrTv;
    this.resMiddleLayout = resMiddleLayout;
    this.resRightLayout = resRightLayout;
    this.resTv = resTv;
    this.selfExrConditionBottomTv = selfExrConditionBottomTv;
    this.selfExrConditionTopTv = selfExrConditionTopTv;
    this.selfExrDoneBottomTv = selfExrDoneBottomTv;
    this.selfExrDoneTopTv = selfExrDoneTopTv;
    this.selfExrLayout = selfExrLayout;
    this.selfResCloseImg = selfResCloseImg;
    this.selfResConditionBottomTv = selfResConditionBottomTv;
    this.selfResConditionTopTv = selfResConditionTopTv;
    this.selfResDoneBottomTv = selfResDoneBottomTv;
    this.selfResDoneTopTv = selfResDoneTopTv;
    this.selfResLayout = selfResLayout;
    this.selfResTopImg = selfResTopImg;
    this.selfStudyBottomBtn = selfStudyBottomBtn;
  }

  /**
   * Returns the very view bind received, so any content set from it is the same tree the public
   * fields point into.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout attributes produce no
   * LayoutParams until the caller adds the view to a container.
   */
  @NonNull
  public static TaskDialogStudentSelfStudyDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDialogStudentSelfStudyDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root, not the
    // parent; when a parent is given it only supplies layout params.
    View root = inflater.inflate(R.layout.task_dialog_student_self_study_done, parent, false);
    // Attaching needs a non-null parent; passing null with attachToParent true calls addView on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout that contains all twenty ids, searched in rootView
   * and its descendants. A view that has a listed id but the wrong class makes the typed
   * assignment throw ClassCastException.
   */
  @NonNull
  public static TaskDialogStudentSelfStudyDoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if content_layout and exr_middle_layout are found but exr_right_layout is not, the
    // break runs with id holding R.id.exr_right_layout. The two views already found are dropped,
    // and no later id is checked.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.exr_middle_layout;
      RelativeLayout exrMiddleLayout = rootView.findViewById(id);
      if (exrMiddleLayout == null) {
        break missingId;
      }

      id = R.id.exr_right_layout;
      RelativeLayout exrRightLayout = rootView.findViewById(id);
      if (exrRightLayout == null) {
        break missingId;
      }

      id = R.id.exr_tv;
      TextView exrTv = rootView.findViewById(id);
      if (exrTv == null) {
        break missingId;
      }

      id = R.id.res_middle_layout;
      RelativeLayout resMiddleLayout = rootView.findViewById(id);
      if (resMiddleLayout == null) {
        break missingId;
      }

      id = R.id.res_right_layout;
      RelativeLayout resRightLayout = rootView.findViewById(id);
      if (resRightLayout == null) {
        break missingId;
      }

      id = R.id.res_tv;
      TextView resTv = rootView.findViewById(id);
      if (resTv == null) {
        break missingId;
      }

      id = R.id.self_exr_condition_bottom_tv;
      TextView selfExrConditionBottomTv = rootView.findViewById(id);
      if (selfExrConditionBottomTv == null) {
        break missingId;
      }

      id = R.id.self_exr_condition_top_tv;
      TextView selfExrConditionTopTv = rootView.findViewById(id);
      if (selfExrConditionTopTv == null) {
        break missingId;
      }

      id = R.id.self_exr_done_bottom_tv;
      TextView selfExrDoneBottomTv = rootView.findViewById(id);
      if (selfExrDoneBottomTv == null) {
        break missingId;
      }

      id = R.id.self_exr_done_top_tv;
      TextView selfExrDoneTopTv = rootView.findViewById(id);
      if (selfExrDoneTopTv == null) {
        break missingId;
      }

      id = R.id.self_exr_layout;
      RelativeLayout selfExrLayout = rootView.findViewById(id);
      if (selfExrLayout == null) {
        break missingId;
      }

      id = R.id.self_res_close_img;
      ImageView selfResCloseImg = rootView.findViewById(id);
      if (selfResCloseImg == null) {
        break missingId;
      }

      id = R.id.self_res_condition_bottom_tv;
      TextView selfResConditionBottomTv = rootView.findViewById(id);
      if (selfResConditionBottomTv == null) {
        break missingId;
      }

      id = R.id.self_res_condition_top_tv;
      TextView selfResConditionTopTv = rootView.findViewById(id);
      if (selfResConditionTopTv == null) {
        break missingId;
      }

      id = R.id.self_res_done_bottom_tv;
      TextView selfResDoneBottomTv = rootView.findViewById(id);
      if (selfResDoneBottomTv == null) {
        break missingId;
      }

      id = R.id.self_res_done_top_tv;
      TextView selfResDoneTopTv = rootView.findViewById(id);
      if (selfResDoneTopTv == null) {
        break missingId;
      }

      id = R.id.self_res_layout;
      RelativeLayout selfResLayout = rootView.findViewById(id);
      if (selfResLayout == null) {
        break missingId;
      }

      id = R.id.self_res_top_img;
      ImageView selfResTopImg = rootView.findViewById(id);
      if (selfResTopImg == null) {
        break missingId;
      }

      id = R.id.self_study_bottom_btn;
      Button selfStudyBottomBtn = rootView.findViewById(id);
      if (selfStudyBottomBtn == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null; the root cast comes last, so a root of
      // another type fails with ClassCastException only when all the children exist.
      return new TaskDialogStudentSelfStudyDoneBinding((RelativeLayout) rootView, contentLayout,
          exrMiddleLayout, exrRightLayout, exrTv, resMiddleLayout, resRightLayout, resTv,
          selfExrConditionBottomTv, selfExrConditionTopTv, selfExrDoneBottomTv, selfExrDoneTopTv,
          selfExrLayout, selfResCloseImg, selfResConditionBottomTv, selfResConditionTopTv,
          selfResDoneBottomTv, selfResDoneTopTv, selfResLayout, selfResTopImg, selfStudyBottomBtn);
    }
    // Turns the int id into its full resource name so the message names the missing view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout that lacks any required id fails at bind time
    // instead of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
