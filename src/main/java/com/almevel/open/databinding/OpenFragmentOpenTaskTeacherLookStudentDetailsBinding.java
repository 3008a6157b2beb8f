/*
 * Binds the open_fragment_open_task_teacher_look_student_details layout, a LinearLayout root that
 * holds ten required views: text views, a RatingBar, an EbagGridView, an OpenTaskFlexibleLayout
 * and containers. bind looks up each id in turn and builds the immutable binding only when all ten
 * are found. inflate just creates the tree and calls bind. Callers reach the views through the
 * public final fields and the root through getRoot.
 */
package com.almevel.open.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.comm.views.EbagGridView;
import com.almevel.mumuview.view.RatingBar;
import com.almevel.open.R;
import com.almevel.open.view.OpenTaskFlexibleLayout;

public final class OpenFragmentOpenTaskTeacherLookStudentDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeBtn;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView emptyComment;

  @NonNull
  public final RatingBar homeWorkCommentStar;

  @NonNull
  public final LinearLayout imgLayout;

  @NonNull
  public final TextView memoText;

  @NonNull
  public final EbagGridView openTaskVoiceList;

  @NonNull
  public final RelativeLayout stuOpenTaskCheckedTopLayout;

  @NonNull
  public final OpenTaskFlexibleLayout studentOpenTaskAnswerLayout;

  @NonNull
  public final TextView studentOpenTaskSubmitTimeTv;

  /**
   * The constructor is private, so an instance only comes from bind, which has already checked
   * every argument for null.
   */
  private OpenFragmentOpenTaskTeacherLookStudentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeBtn, @NonNull LinearLayout commentLayout,
      @NonNull TextView emptyComment, @NonNull RatingBar homeWorkCommentStar,
      @NonNull LinearLayout imgLayout, @NonNull TextView memoText,
      @NonNull EbagGridView openTaskVoiceList, @NonNull RelativeLayout stuOpenTaskCheckedTopLayout,
      @NonNull OpenTaskFlexibleLayout studentOpenTaskAnswerLayout,
      @NonNull TextView studentOpenTaskSubmitTimeTv) {
    this.rootView = rootView;
    this.changeBtn = changeBtn;
    this.commentLayout = commentLayout;
    this.emptyComment = emptyComment;
    this.homeWorkCommentStar = homeWorkCommentStar;
    this.imgLayout = imgLayout;
    this.memoText = memoText;
    this.openTaskVoiceList = openTaskVoiceList;
    this.stuOpenTaskCheckedTopLayout = stuOpenTaskCheckedTopLayout;
    this.studentOpenTaskAnswerLayout = studentOpenTaskAnswerLayout;
    this.studentOpenTaskSubmitTimeTv = studentOpenTaskSubmitTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenFragmentOpenTaskTeacherLookStudentDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_width and layout_height are not turned into LayoutParams
    // until the view is attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenFragmentOpenTaskTeacherLookStudentDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attachToParent is true, and the view is added separately
    // below. In that case parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.open_fragment_open_task_teacher_look_student_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenFragmentOpenTaskTeacherLookStudentDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it names the first view that was not
    // found. The lookups stop at that view, and later ones are never tried.
    missingId: {
      id = R.id.change_btn;
      TextView changeBtn = rootView.findViewById(id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      LinearLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.empty_comment;
      TextView emptyComment = rootView.findViewById(id);
      if (emptyComment == null) {
        break missingId;
      }

      id = R.id.home_work_comment_star;
      // RatingBar is the class from com.almevel.mumuview.view, not the framework widget. The
      // layout must declare that type, or the assignment fails.
      RatingBar homeWorkCommentStar = rootView.findViewById(id);
      if (homeWorkCommentStar == null) {
        break missingId;
      }

      id = R.id.img_layout;
      LinearLayout imgLayout = rootView.findViewById(id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.memo_text;
      TextView memoText = rootView.findViewById(id);
      if (memoText == null) {
        break missingId;
      }

      id = R.id.open_task_voice_list;
      // The local's declared type casts the result of findViewById. A view of another type under
      // open_task_voice_list therefore throws ClassCastException instead of reaching the null
      // check.
      EbagGridView openTaskVoiceList = rootView.findViewById(id);
      if (openTaskVoiceList == null) {
        break missingId;
      }

      id = R.id.stu_open_task_checked_top_layout;
      RelativeLayout stuOpenTaskCheckedTopLayout = rootView.findViewById(id);
      if (stuOpenTaskCheckedTopLayout == null) {
        break missingId;
      }

      id = R.id.student_open_task_answer_layout;
      OpenTaskFlexibleLayout studentOpenTaskAnswerLayout = rootView.findViewById(id);
      if (studentOpenTaskAnswerLayout == null) {
        break missingId;
      }

      id = R.id.student_open_task_submit_time_tv;
      TextView studentOpenTaskSubmitTimeTv = rootView.findViewById(id);
      if (studentOpenTaskSubmitTimeTv == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout. bind on any other view
      // type fails here even when every id was found.
      return new OpenFragmentOpenTaskTeacherLookStudentDetailsBinding((LinearLayout) rootView,
          changeBtn, commentLayout, emptyComment, homeWorkCommentStar, imgLayout, memoText,
          openTaskVoiceList, stuOpenTaskCheckedTopLayout, studentOpenTaskAnswerLayout,
          studentOpenTaskSubmitTimeTv);
    }
    // This is reached only through a break. getResourceName turns the id into its
    // package:type/name form, so a missing memo_text yields a message ending in id/memo_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
