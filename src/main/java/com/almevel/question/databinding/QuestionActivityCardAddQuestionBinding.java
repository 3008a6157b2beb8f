/*
 * Declares thirty-six typed view references for the question_activity_card_add_question layout on
 * top of ViewDataBinding and leaves the rebinding cycle to a concrete subclass. A caller gets an
 * instance from an inflate overload, which creates the tree through
 * ViewDataBinding.inflateInternal with this layout id, or from bind, which wraps an existing tree
 * through ViewDataBinding.bind. Either way the library builds the subclass, which sets every field
 * once through the constructor. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent and delegate to their deprecated counterparts, which do the
 * work.
 */
package com.almevel.question.databinding;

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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.question.R;

public abstract class QuestionActivityCardAddQuestionBinding extends ViewDataBinding {
  /**
   * Unlike the other card bindings, the root is exposed here: the concrete class passes slot 0,
   * the root view itself, as rootLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CheckBox blankCheck;

  /**
   * blanksCount, exerciseCount, optionsCount and scroe each come as the same five views: a
   * RelativeLayout parent, a LinearLayout, an EditText and two ImageViews named Jia and Jian. Code
   * that handles one group can follow the same shape for the others.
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

  /**
   * The five exerciseType fields share the TextView type, so only their names tell them apart.
   */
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
   * A RadioGroup followed by two RadioButtons; their relation is defined by the layout, not by
   * anything in this class.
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

  /**
   * restCountTv is filled from slot 14, between exercise_count_lin and exercise_count_tv in the id
   * table.
   */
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

  /**
   * settingLayout and submitBtn come last in the parameter list but from slots 6 and 35.
   */
  @NonNull
  public final RelativeLayout settingLayout;

  @NonNull
  public final Button submitBtn;

  /**
   * Thirty-six views follow _localFieldCount and are stored in exactly this order. Many parameters
   * share TextView, ImageView, EditText or LinearLayout, so the compiler cannot catch two swapped
   * arguments of the same type. A change to the field list must be matched in the subclass's
   * argument list.
   */
  public QuestionActivityCardAddQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, CheckBox blankCheck,
      ImageView blanksCountJiaBtn, ImageView blanksCountJianBtn, LinearLayout blanksCountLin,
      RelativeLayout blanksCountParent, EditText blanksCountTv, ImageView exerciseCountJiaBtn,
      ImageView exerciseCountJianBtn, LinearLayout exerciseCountLin,
      RelativeLayout exerciseCountParent, EditText exerciseCountTv, TextView exerciseTypeBlanks,
      TextView exerciseTypeJudge, TextView exerciseTypeMuchchoose, TextView exerciseTypeSinglechoose,
      TextView exerciseTypeSubjective, TextView ismarkTv, RadioGroup issubjectiveGroup,
      RadioButton issubjectiveRadio, RadioButton nosubjectiveRadio, ImageView optionsCountJiaBtn,
      ImageView optionsCountJianBtn, LinearLayout optionsCountLin,
      RelativeLayout optionsCountParent, EditText optionsCountTv, TextView restCountTv,
      TextView scoreMemoTv, TextView scoreNameTv, ImageView scroeJiaBtn, ImageView scroeJianBtn,
      LinearLayout scroeLin, RelativeLayout scroeParent, EditText scroeTv,
      RelativeLayout settingLayout, Button submitBtn) {
    super(_bindingComponent, _root, _localFieldCount);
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

  /**
   * attachToRoot true adds the tree to root. With false, a non-null root only shapes the layout
   * params.
   */
  @NonNull
  public static QuestionActivityCardAddQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionActivityCardAddQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuestionActivityCardAddQuestionBinding>inflateInternal(inflater, R.layout.question_activity_card_add_question, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static QuestionActivityCardAddQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionActivityCardAddQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QuestionActivityCardAddQuestionBinding>inflateInternal(inflater, R.layout.question_activity_card_add_question, null, false, component);
  }

  /**
   * Wraps a tree that already exists. The cast in the two-argument form assumes it was inflated
   * from question_activity_card_add_question.
   */
  public static QuestionActivityCardAddQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionActivityCardAddQuestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (QuestionActivityCardAddQuestionBinding)ViewDataBinding.bind(component, view, R.layout.question_activity_card_add_question);
  }
}
