/*
 * View binding for the score-setting screen, built without the data binding runtime. inflate
 * creates the layout and hands its root to bind. bind finds each required child by id, stops at
 * the first one missing and throws with that id's resource name; otherwise it passes all of them
 * to the private constructor. The fields are final and set once, so a binding reflects the tree as
 * it was when bind ran.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.almevel.question.R;

public final class QuestionActivityScoreSetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backView;

  @NonNull
  public final ImageButton btn1;

  @NonNull
  public final TextView leftCancelTv;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final ImageButton menuBack;

  @NonNull
  public final RelativeLayout questionScoreSet;

  @NonNull
  public final ExpandableListView questionScoreSetListview;

  @NonNull
  public final TextView questionScoreSetSaveTv;

  @NonNull
  public final Toolbar questionScoreSetTitle;

  @NonNull
  public final TextView questionScoreSetTotleTv;

  @NonNull
  public final TextView textbtn;

  @NonNull
  public final TextView title;

  private QuestionActivityScoreSetBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backView, @NonNull ImageButton btn1, @NonNull TextView leftCancelTv,
      @NonNull LinearLayout lin, @NonNull ImageButton menuBack,
      @NonNull RelativeLayout questionScoreSet, @NonNull ExpandableListView questionScoreSetListview,
      @NonNull TextView questionScoreSetSaveTv, @NonNull Toolbar questionScoreSetTitle,
      @NonNull TextView questionScoreSetTotleTv, @NonNull TextView textbtn,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backView = backView;
    this.btn1 = btn1;
    this.leftCancelTv = leftCancelTv;
    this.lin = lin;
    this.menuBack = menuBack;
    this.questionScoreSet = questionScoreSet;
    this.questionScoreSetListview = questionScoreSetListview;
    this.questionScoreSetSaveTv = questionScoreSetSaveTv;
    this.questionScoreSetTitle = questionScoreSetTitle;
    this.questionScoreSetTotleTv = questionScoreSetTotleTv;
    this.textbtn = textbtn;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionActivityScoreSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionActivityScoreSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps the view
    // detached so attaching follows the caller's flag.
    View root = inflater.inflate(R.layout.question_activity_score_set, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionActivityScoreSetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing, the error names the first
      // one in this order.
      id = R.id.back_view;
      RelativeLayout backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.btn1;
      ImageButton btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.left_cancel_tv;
      TextView leftCancelTv = rootView.findViewById(id);
      if (leftCancelTv == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = rootView.findViewById(id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.menu_back;
      ImageButton menuBack = rootView.findViewById(id);
      if (menuBack == null) {
        break missingId;
      }

      // The root itself is this view, so there is no lookup and no null check; a root that is not
      // a RelativeLayout fails this cast with ClassCastException.
      RelativeLayout questionScoreSet = (RelativeLayout) rootView;

      id = R.id.question_score_set_listview;
      ExpandableListView questionScoreSetListview = rootView.findViewById(id);
      if (questionScoreSetListview == null) {
        break missingId;
      }

      id = R.id.question_score_set_save_tv;
      TextView questionScoreSetSaveTv = rootView.findViewById(id);
      if (questionScoreSetSaveTv == null) {
        break missingId;
      }

      id = R.id.question_score_set_title;
      Toolbar questionScoreSetTitle = rootView.findViewById(id);
      if (questionScoreSetTitle == null) {
        break missingId;
      }

      id = R.id.question_score_set_totle_tv;
      TextView questionScoreSetTotleTv = rootView.findViewById(id);
      if (questionScoreSetTotleTv == null) {
        break missingId;
      }

      id = R.id.textbtn;
      TextView textbtn = rootView.findViewById(id);
      if (textbtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new QuestionActivityScoreSetBinding((RelativeLayout) rootView, backView, btn1,
          leftCancelTv, lin, menuBack, questionScoreSet, questionScoreSetListview,
          questionScoreSetSaveTv, questionScoreSetTitle, questionScoreSetTotleTv, textbtn, title);
    }
    // The name has the full package:type/entry form; an id with no resource makes getResourceName
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here with NullPointerException, so the caller gets
    // no binding at all rather than one with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
