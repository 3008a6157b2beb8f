/*
 * Binds the views of the exercise-add layout to typed fields, so callers can reach them without
 * doing their own lookups. A caller gets an instance from inflate, which inflates the layout and
 * passes the root to bind, or calls bind directly on a view tree that already holds the layout.
 * bind finds each child by id, stops at the first one that is absent and throws, and otherwise
 * passes all of them to the private constructor. Because that constructor can be reached only
 * through bind, every field of a returned instance refers to a view that was in the tree when bind
 * ran.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.task.R;

/**
 * Implements ViewBinding, so getRoot returns the view to pass to setContentView or to add to a
 * parent. Each field is final and is set once per instance.
 */
public final class TaskActivityTeacherExerciseAddBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind receives it as rootView, and it must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself into this field instead
   * of looking it up by id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Found by R.id.blank_check, which is the first lookup in bind, so this is the view named in the
   * error when the tree lacks it.
   */
  @NonNull
  public final CheckBox blankCheck;

  /**
   * First of four groups that bind fetches in sequence. Each group has two ImageViews, a
   * LinearLayout, a RelativeLayout and an EditText. This group uses the blanks_count ids, and the
   * other groups use the exercise_count, options_count and scroe ids.
   */
  @NonNull
  public final ImageView blanksCountJiaBtn;

  @NonNull
  public final ImageView blanksCountJianBtn;

  @NonNull
  public final LinearLayout blanksCountLin;

  @NonNull
  public final RelativeLayout blanksCountParent;

  @NonNull
  public final EditText blanksCountTv;

  @NonNull
  public final ImageView exerciseCountJiaBtn;

  @NonNull
  public final ImageView exerciseCountJianBtn;

  @NonNull
  public final LinearLayout exerciseCountLin;

  @NonNull
  public final RelativeLayout exerciseCountParent;

  @NonNull
  public final EditText exerciseCountTv;

  @NonNull
  public final TextView exerciseTypeBlanks;

  @NonNull
  public final TextView exerciseTypeJudge;

  @NonNull
  public final TextView exerciseTypeMuchchoose;

  @NonNull
  public final TextView exerciseTypeSinglechoose;

  @NonNull
  public final TextView exerciseTypeSubjective;

  @NonNull
  public final TextView ismarkTv;

  /**
   * bind looks up this group and the two radio buttons under three separate ids, so a tree that
   * lacks any one of them fails to bind.
   */
  @NonNull
  public final RadioGroup issubjectiveGroup;

  @NonNull
  public final RadioButton issubjectiveRadio;

  @NonNull
  public final RadioButton nosubjectiveRadio;

  @NonNull
  public final ImageView optionsCountJiaBtn;

  @NonNull
  public final ImageView optionsCountJianBtn;

  @NonNull
  public final LinearLayout optionsCountLin;

  @NonNull
  public final RelativeLayout optionsCountParent;

  @NonNull
  public final EditText optionsCountTv;

  @NonNull
  public final TextView restCountTv;

  @NonNull
  public final TextView scoreMemoTv;

  @NonNull
  public final TextView scoreNameTv;

  @NonNull
  public final ImageView scroeJiaBtn;

  @NonNull
  public final ImageView scroeJianBtn;

  @NonNull
  public final LinearLayout scroeLin;

  @NonNull
  public final RelativeLayout scroeParent;

  @NonNull
  public final EditText scroeTv;

  @NonNull
  public final RelativeLayout settingLayout;

  /**
   * Found by the last lookup in bind, so it is checked only after every other view has been found.
   */
  @NonNull
  public final Button submitBtn;

  /**
   * Private, so bind is the only way to build an instance. It takes the root first and then the
   * views in the order bind looks them up, and it stores each one without a check because bind has
   * already rejected nulls.
   */
  private TaskActivityTeacherExerciseAddBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout,
      @NonNull CheckBox blankCheck, @NonNull ImageView blanksCountJiaBtn,
      @NonNull ImageView blanksCountJianBtn, @NonNull LinearLayout blanksCountLin,
      @NonNull RelativeLayout blanksCountParent, @NonNull EditText blanksCountTv,
      @NonNull ImageView exerciseCountJiaBtn, @NonNull ImageView exerciseCountJianBtn,
      @NonNull LinearLayout exerciseCountLin, @NonNull RelativeLayout exerciseCountParent,
      @NonNull EditText exerciseCountTv, @NonNull TextView exerciseTypeBlanks,
      @NonNull TextView exerciseTypeJudge, @NonNull TextView exerciseTypeMuchchoose,
      @NonNull TextView exerciseTypeSinglechoose, @NonNull TextView exerciseTypeSubjective,
      @NonNull TextView ismarkTv, @NonNull RadioGroup issubjectiveGroup,
      @NonNull RadioButton issubjectiveRadio, @NonNull RadioButton nosubjectiveRadio,
      @NonNull ImageView optionsCountJiaBtn, @NonNull ImageView optionsCountJianBtn,
      @NonNull LinearLayout optionsCountLin, @NonNull RelativeLayout optionsCountParent,
      @NonNull EditText optionsCountTv, @NonNull TextView restCountTv,
      @NonNull TextView scoreMemoTv, @NonNull TextView scoreNameTv, @NonNull ImageView scroeJiaBtn,
      @NonNull ImageView scroeJianBtn, @NonNull LinearLayout scroeLin,
      @NonNull RelativeLayout scroeParent, @NonNull EditText scroeTv,
      @NonNull RelativeLayout settingLayout, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.blankCheck = blankCheck;
    this.blanksCountJiaBtn = blanksCountJiaBtn;
    this.blanksCountJianBtn = blanksCountJianBtn;
    this.blanksCountLin = blanksCountLin;
    this.blanksCountParent = blanksCountParent;
    this.blanksCountTv = blanksCountTv;
    this.exerciseCountJiaBtn = exerciseCountJiaBtn;
    this.exerciseCountJianBtn = exerciseCountJianBtn;
    this.exerciseCountLin = exerciseCountLin;
    this.exerciseCountParent = exerciseCountParent;
    this.exerciseCountTv = exerciseCountTv;
    this.exerciseTypeBlanks = exerciseTypeBlanks;
    this.exerciseTypeJudge = exerciseTypeJudge;
    this.exerciseTypeMuchchoose = exerciseTypeMuchchoose;
    this.exerciseTypeSinglechoose = exerciseTypeSinglechoose;
    this.exerciseTypeSubjective = exerciseTypeSubjective;
    this.ismarkTv = ismarkTv;
    this.issubjectiveGroup = issubjectiveGroup;
    this.issubjectiveRadio = issubjectiveRadio;
    this.nosubjectiveRadio = nosubjectiveRadio;
    this.optionsCountJiaBtn = optionsCountJiaBtn;
    this.optionsCountJianBtn = optionsCountJianBtn;
    this.optionsCountLin = optionsCountLin;
    this.optionsCountParent = optionsCountParent;
    this.optionsCountTv = optionsCountTv;
    this.restCountTv = restCountTv;
    this.scoreMemoTv = scoreMemoTv;
    this.scoreNameTv = scoreNameTv;
    this.scroeJiaBtn = scroeJiaBtn;
    this.scroeJianBtn = scroeJianBtn;
    this.scroeLin = scroeLin;
    this.scroeParent = scroeParent;
    this.scroeTv = scroeTv;
    this.settingLayout = settingLayout;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters are not resolved
   * against any container until the caller adds the root somewhere.
   */
  @NonNull
  public static TaskActivityTeacherExerciseAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root afterwards. This way the binding
   * wraps the layout's own root, not the parent that the inflater returns when it attaches.
   * Passing true for attachToParent requires a non-null parent, because parent.addView is called
   * directly.
   */
  @NonNull
  public static TaskActivityTeacherExerciseAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_activity_teacher_exercise_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first id that is missing. Throws ClassCastException if
   * rootView is not a LinearLayout or if a found view is not the type of its field.
   */
  @NonNull
  public static TaskActivityTeacherExerciseAddBinding bind(@NonNull View rootView) {
    // Any view that cannot be found leaves the block with its id kept for the error message.
    int id;
    // Code after this block can be reached only through a break, because the block's last
    // statement returns.
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails before any id is
      // checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // Assigning id before each lookup keeps it current for the error path. findViewById searches
      // rootView and its descendants, so these views may sit at any depth.
      id = R.id.blank_check;
      CheckBox blankCheck = rootView.findViewById(id);
      if (blankCheck == null) {
        break missingId;
      }

      id = R.id.blanks_count_jia_btn;
      ImageView blanksCountJiaBtn = rootView.findViewById(id);
      if (blanksCountJiaBtn == null) {
        break missingId;
      }

      id = R.id.blanks_count_jian_btn;
      ImageView blanksCountJianBtn = rootView.findViewById(id);
      if (blanksCountJianBtn == null) {
        break missingId;
      }

      id = R.id.blanks_count_lin;
      LinearLayout blanksCountLin = rootView.findViewById(id);
      if (blanksCountLin == null) {
        break missingId;
      }

      id = R.id.blanks_count_parent;
      RelativeLayout blanksCountParent = rootView.findViewById(id);
      if (blanksCountParent == null) {
        break missingId;
      }

      id = R.id.blanks_count_tv;
      EditText blanksCountTv = rootView.findViewById(id);
      if (blanksCountTv == null) {
        break missingId;
      }

      id = R.id.exercise_count_jia_btn;
      ImageView exerciseCountJiaBtn = rootView.findViewById(id);
      if (exerciseCountJiaBtn == null) {
        break missingId;
      }

      id = R.id.exercise_count_jian_btn;
      ImageView exerciseCountJianBtn = rootView.findViewById(id);
      if (exerciseCountJianBtn == null) {
        break missingId;
      }

      id = R.id.exercise_count_lin;
      LinearLayout exerciseCountLin = rootView.findViewById(id);
      if (exerciseCountLin == null) {
        break missingId;
      }

      id = R.id.exercise_count_parent;
      RelativeLayout exerciseCountParent = rootView.findViewById(id);
      if (exerciseCountParent == null) {
        break missingId;
      }

      id = R.id.exercise_count_tv;
      EditText exerciseCountTv = rootView.findViewById(id);
      if (exerciseCountTv == null) {
        break missingId;
      }

      id = R.id.exercise_type_blanks;
      TextView exerciseTypeBlanks = rootView.findViewById(id);
      if (exerciseTypeBlanks == null) {
        break missingId;
      }

      id = R.id.exercise_type_judge;
      TextView exerciseTypeJudge = rootView.findViewById(id);
      if (exerciseTypeJudge == null) {
        break missingId;
      }

      id = R.id.exercise_type_muchchoose;
      TextView exerciseTypeMuchchoose = rootView.findViewById(id);
      if (exerciseTypeMuchchoose == null) {
        break missingId;
      }

      id = R.id.exercise_type_singlechoose;
      TextView exerciseTypeSinglechoose = rootView.findViewById(id);
      if (exerciseTypeSinglechoose == null) {
        break missingId;
      }

      id = R.id.exercise_type_subjective;
      TextView exerciseTypeSubjective = rootView.findViewById(id);
      if (exerciseTypeSubjective == null) {
        break missingId;
      }

      id = R.id.ismark_tv;
      TextView ismarkTv = rootView.findViewById(id);
      if (ismarkTv == null) {
        break missingId;
      }

      id = R.id.issubjective_group;
      RadioGroup issubjectiveGroup = rootView.findViewById(id);
      if (issubjectiveGroup == null) {
        break missingId;
      }

      id = R.id.issubjective_radio;
      RadioButton issubjectiveRadio = rootView.findViewById(id);
      if (issubjectiveRadio == null) {
        break missingId;
      }

      id = R.id.nosubjective_radio;
      RadioButton nosubjectiveRadio = rootView.findViewById(id);
      if (nosubjectiveRadio == null) {
        break missingId;
      }

      id = R.id.options_count_jia_btn;
      ImageView optionsCountJiaBtn = rootView.findViewById(id);
      if (optionsCountJiaBtn == null) {
        break missingId;
      }

      id = R.id.options_count_jian_btn;
      ImageView optionsCountJianBtn = rootView.findViewById(id);
      if (optionsCountJianBtn == null) {
        break missingId;
      }

      id = R.id.options_count_lin;
      LinearLayout optionsCountLin = rootView.findViewById(id);
      if (optionsCountLin == null) {
        break missingId;
      }

      id = R.id.options_count_parent;
      RelativeLayout optionsCountParent = rootView.findViewById(id);
      if (optionsCountParent == null) {
        break missingId;
      }

      id = R.id.options_count_tv;
      EditText optionsCountTv = rootView.findViewById(id);
      if (optionsCountTv == null) {
        break missingId;
      }

      id = R.id.rest_count_tv;
      TextView restCountTv = rootView.findViewById(id);
      if (restCountTv == null) {
        break missingId;
      }

      id = R.id.score_memo_tv;
      TextView scoreMemoTv = rootView.findViewById(id);
      if (scoreMemoTv == null) {
        break missingId;
      }

      id = R.id.score_name_tv;
      TextView scoreNameTv = rootView.findViewById(id);
      if (scoreNameTv == null) {
        break missingId;
      }

      // Lookups run in a fixed order and the first miss is the one reported. For example, if both
      // scroe_tv and submit_btn are absent, only scroe_tv appears in the error.
      id = R.id.scroe_jia_btn;
      ImageView scroeJiaBtn = rootView.findViewById(id);
      if (scroeJiaBtn == null) {
        break missingId;
      }

      id = R.id.scroe_jian_btn;
      ImageView scroeJianBtn = rootView.findViewById(id);
      if (scroeJianBtn == null) {
        break missingId;
      }

      id = R.id.scroe_lin;
      LinearLayout scroeLin = rootView.findViewById(id);
      if (scroeLin == null) {
        break missingId;
      }

      id = R.id.scroe_parent;
      RelativeLayout scroeParent = rootView.findViewById(id);
      if (scroeParent == null) {
        break missingId;
      }

      id = R.id.scroe_tv;
      EditText scroeTv = rootView.findViewById(id);
      if (scroeTv == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      RelativeLayout settingLayout = rootView.findViewById(id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. rootView is cast again here to the same
      // object already held in rootLayout.
      return new TaskActivityTeacherExerciseAddBinding((LinearLayout) rootView, rootLayout, blankCheck,
          blanksCountJiaBtn, blanksCountJianBtn, blanksCountLin, blanksCountParent, blanksCountTv,
          exerciseCountJiaBtn, exerciseCountJianBtn, exerciseCountLin, exerciseCountParent,
          exerciseCountTv, exerciseTypeBlanks, exerciseTypeJudge, exerciseTypeMuchchoose,
          exerciseTypeSinglechoose, exerciseTypeSubjective, ismarkTv, issubjectiveGroup,
          issubjectiveRadio, nosubjectiveRadio, optionsCountJiaBtn, optionsCountJianBtn,
          optionsCountLin, optionsCountParent, optionsCountTv, restCountTv, scoreMemoTv, scoreNameTv,
          scroeJiaBtn, scroeJianBtn, scroeLin, scroeParent, scroeTv, settingLayout, submitBtn);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view by id and not by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a tree without submit_btn produces this prefix followed by a name ending in
    // id/submit_btn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
