/*
 * Gives typed access to ten views of the card save layout, among them a ContainsEmojiEditText and
 * a save button. The inflate and bind overloads fill in the default binding component when none is
 * given. They finish in ViewDataBinding.inflateInternal or ViewDataBinding.bind keyed by
 * R.layout.question_activity_card_save. The concrete subclass returned there resolves the views
 * and passes them to the constructor, which only stores them.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.mumuview.view.ContainsEmojiEditText;
import com.almevel.question.R;

public abstract class QuestionActivityCardSaveBinding extends ViewDataBinding {
  @NonNull
  public final Button saveButton;

  @NonNull
  public final ContainsEmojiEditText contentEditText;

  @NonNull
  public final TextView gradeText;

  /**
   * Declared as plain View, unlike the other section layouts, so any layout-specific call needs a
   * cast.
   */
  @NonNull
  public final View firstSectionLayout;

  @NonNull
  public final LinearLayout secondSectionLayout;

  @NonNull
  public final RelativeLayout thirdSectionLayout;

  @NonNull
  public final RelativeLayout fourthSectionLayout;

  @NonNull
  public final RelativeLayout fifthSectionLayout;

  @NonNull
  public final TextView scopeText;

  @NonNull
  public final TextView subjectText;

  /**
   * The subclass passes views in this parameter order, picking each by slot index; reordering here
   * means reordering every argument there.
   */
  public QuestionActivityCardSaveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button saveButton, ContainsEmojiEditText contentEditText,
      TextView gradeText, View firstSectionLayout, LinearLayout secondSectionLayout,
      RelativeLayout thirdSectionLayout, RelativeLayout fourthSectionLayout,
      RelativeLayout fifthSectionLayout, TextView scopeText, TextView subjectText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.contentEditText = contentEditText;
    this.gradeText = gradeText;
    this.firstSectionLayout = firstSectionLayout;
    this.secondSectionLayout = secondSectionLayout;
    this.thirdSectionLayout = thirdSectionLayout;
    this.fourthSectionLayout = fourthSectionLayout;
    this.fifthSectionLayout = fifthSectionLayout;
    this.scopeText = scopeText;
    this.subjectText = subjectText;
  }

  @NonNull
  public static QuestionActivityCardSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, via the two-argument overload and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QuestionActivityCardSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionActivityCardSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete binding is created, so the returned binding is the
    // subclass for the card save layout.
    return ViewDataBinding.<QuestionActivityCardSaveBinding>inflateInternal(inflater, R.layout.question_activity_card_save, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static QuestionActivityCardSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QuestionActivityCardSaveBinding>inflateInternal(inflater, R.layout.question_activity_card_save, null, false, component);
  }

  public static QuestionActivityCardSaveBinding bind(@NonNull View view) {
    // Attaches to an existing view instead of inflating; the view must come from the card save
    // layout for the cast in the next overload to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionActivityCardSaveBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (QuestionActivityCardSaveBinding)bind(component, view, R.layout.question_activity_card_save);
  }
}
