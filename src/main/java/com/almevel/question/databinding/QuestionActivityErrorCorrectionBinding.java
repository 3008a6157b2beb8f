/*
 * Gives typed access to seven views of the error correction layout: a ContainsEmojiEditText input,
 * a submit button, a number text and three CheckBoxes. Every inflate and bind overload fills in
 * the default binding component when none is given. Each then ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind keyed by
 * R.layout.question_activity_error_correction. The concrete subclass from those calls resolves the
 * views and passes them to the constructor.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.mumuview.view.ContainsEmojiEditText;
import com.almevel.question.R;

public abstract class QuestionActivityErrorCorrectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView errorContentNumber;

  @NonNull
  public final ContainsEmojiEditText inputEditText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final CheckBox errorDaan;

  @NonNull
  public final CheckBox errorJiexi;

  @NonNull
  public final CheckBox errorTigan;

  /**
   * Only stores the resolved views, after ViewDataBinding has taken the component, root and local
   * field count.
   */
  public QuestionActivityErrorCorrectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, TextView errorContentNumber,
      ContainsEmojiEditText inputEditText, Button submitButton, CheckBox errorDaan,
      CheckBox errorJiexi, CheckBox errorTigan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.errorContentNumber = errorContentNumber;
    this.inputEditText = inputEditText;
    this.submitButton = submitButton;
    this.errorDaan = errorDaan;
    this.errorJiexi = errorJiexi;
    this.errorTigan = errorTigan;
  }

  @NonNull
  public static QuestionActivityErrorCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QuestionActivityErrorCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionActivityErrorCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot reach inflateInternal unchanged; the layout id decides which concrete
    // binding is built.
    return ViewDataBinding.<QuestionActivityErrorCorrectionBinding>inflateInternal(inflater, R.layout.question_activity_error_correction, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static QuestionActivityErrorCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QuestionActivityErrorCorrectionBinding>inflateInternal(inflater, R.layout.question_activity_error_correction, null, false, component);
  }

  public static QuestionActivityErrorCorrectionBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionActivityErrorCorrectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view comes from the error correction layout, since the lookup
    // is keyed by its id.
    return (QuestionActivityErrorCorrectionBinding)bind(component, view, R.layout.question_activity_error_correction);
  }
}
