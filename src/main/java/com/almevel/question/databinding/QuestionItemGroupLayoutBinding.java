/*
 * Binds ten children of question_item_group_layout under a LinearLayout root: an ImageView, an
 * ImageButton, a Button, six TextViews, a RelativeLayout and an XCFlowLayout from
 * com.almevel.comm.views. inflate builds the tree and calls bind. bind resolves every id in
 * declaration order and throws for the first one not found, so the binding never holds a null
 * view. The fields are final and public, so callers read and configure the views directly.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.comm.views.XCFlowLayout;
import com.almevel.question.R;

public final class QuestionItemGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView questionGroupIv;

  /**
   * Typed ImageButton despite the Tv suffix; bind casts to this type, so question_group_more_tv
   * must be an ImageButton or a subclass in the layout.
   */
  @NonNull
  public final ImageButton questionGroupMoreTv;

  @NonNull
  public final TextView questionGroupNumText;

  @NonNull
  public final Button questionGroupSelectBtn;

  /**
   * questionGroupSorceText and questionGroupSoureText are separate views with separate ids,
   * question_group_sorce_text and question_group_soure_text, and the layout must contain both.
   */
  @NonNull
  public final TextView questionGroupSorceText;

  @NonNull
  public final TextView questionGroupSoureText;

  @NonNull
  public final XCFlowLayout questionGroupTagLayout;

  @NonNull
  public final TextView questionGroupTimeTv;

  @NonNull
  public final RelativeLayout questionGroupTitleLayout;

  @NonNull
  public final TextView questionGroupTitleText;

  private QuestionItemGroupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView questionGroupIv, @NonNull ImageButton questionGroupMoreTv,
      @NonNull TextView questionGroupNumText, @NonNull Button questionGroupSelectBtn,
      @NonNull TextView questionGroupSorceText, @NonNull TextView questionGroupSoureText,
      @NonNull XCFlowLayout questionGroupTagLayout, @NonNull TextView questionGroupTimeTv,
      @NonNull RelativeLayout questionGroupTitleLayout, @NonNull TextView questionGroupTitleText) {
    this.rootView = rootView;
    this.questionGroupIv = questionGroupIv;
    this.questionGroupMoreTv = questionGroupMoreTv;
    this.questionGroupNumText = questionGroupNumText;
    this.questionGroupSelectBtn = questionGroupSelectBtn;
    this.questionGroupSorceText = questionGroupSorceText;
    this.questionGroupSoureText = questionGroupSoureText;
    this.questionGroupTagLayout = questionGroupTagLayout;
    this.questionGroupTimeTv = questionGroupTimeTv;
    this.questionGroupTitleLayout = questionGroupTitleLayout;
    this.questionGroupTitleText = questionGroupTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionItemGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent drops the root's layout_ attributes; use the three-argument overload to keep
    // them when the row goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionItemGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root pointing at the layout's own root for bind; the
    // manual addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.question_item_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionItemGroupLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id the exception reports; for example, if
      // question_group_iv and question_group_title_text are both missing, only question_group_iv
      // is named.
      id = R.id.question_group_iv;
      ImageView questionGroupIv = rootView.findViewById(id);
      if (questionGroupIv == null) {
        break missingId;
      }

      id = R.id.question_group_more_tv;
      ImageButton questionGroupMoreTv = rootView.findViewById(id);
      if (questionGroupMoreTv == null) {
        break missingId;
      }

      id = R.id.question_group_num_text;
      TextView questionGroupNumText = rootView.findViewById(id);
      if (questionGroupNumText == null) {
        break missingId;
      }

      id = R.id.question_group_select_btn;
      // A view with this id that is not a Button, or a Button subclass, throws ClassCastException
      // at this assignment rather than breaking out.
      Button questionGroupSelectBtn = rootView.findViewById(id);
      if (questionGroupSelectBtn == null) {
        break missingId;
      }

      id = R.id.question_group_sorce_text;
      TextView questionGroupSorceText = rootView.findViewById(id);
      if (questionGroupSorceText == null) {
        break missingId;
      }

      id = R.id.question_group_soure_text;
      TextView questionGroupSoureText = rootView.findViewById(id);
      if (questionGroupSoureText == null) {
        break missingId;
      }

      id = R.id.question_group_tag_layout;
      // The view with this id must be declared as com.almevel.comm.views.XCFlowLayout in the
      // layout.
      XCFlowLayout questionGroupTagLayout = rootView.findViewById(id);
      if (questionGroupTagLayout == null) {
        break missingId;
      }

      id = R.id.question_group_time_tv;
      TextView questionGroupTimeTv = rootView.findViewById(id);
      if (questionGroupTimeTv == null) {
        break missingId;
      }

      id = R.id.question_group_title_layout;
      RelativeLayout questionGroupTitleLayout = rootView.findViewById(id);
      if (questionGroupTitleLayout == null) {
        break missingId;
      }

      id = R.id.question_group_title_text;
      TextView questionGroupTitleText = rootView.findViewById(id);
      if (questionGroupTitleText == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null; the root cast still fails with
      // ClassCastException if the layout's root is not a LinearLayout.
      return new QuestionItemGroupLayoutBinding((LinearLayout) rootView, questionGroupIv,
          questionGroupMoreTv, questionGroupNumText, questionGroupSelectBtn, questionGroupSorceText,
          questionGroupSoureText, questionGroupTagLayout, questionGroupTimeTv,
          questionGroupTitleLayout, questionGroupTitleText);
    }
    // id holds whichever id was assigned last before the break, and getResourceName expands it to
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
