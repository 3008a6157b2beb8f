/*
 * Declares the typed view references of the chapter-selection layout and the static factories that
 * create them. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.wrong_activity_wrong_question_selected_chapter, and each bind overload ends in
 * ViewDataBinding.bind with the same layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The fields are final and set once in the constructor,
 * which a concrete subclass calls with views it has already found.
 */
package com.almevel.wrong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.wrong.R;

public abstract class WrongActivityWrongQuestionSelectedChapterBinding extends ViewDataBinding {
  @NonNull
  public final View emptyView;

  @NonNull
  public final ExpandableListView selectChapterLv;

  @NonNull
  public final TextView selectChapterNumTv;

  @NonNull
  public final Button selectChapterSureTv;

  /**
   * _localFieldCount is forwarded to ViewDataBinding. The four views must be passed in this order,
   * because the subclass builds the call from positional array slots.
   */
  public WrongActivityWrongQuestionSelectedChapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View emptyView, ExpandableListView selectChapterLv,
      TextView selectChapterNumTv, Button selectChapterSureTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.selectChapterLv = selectChapterLv;
    this.selectChapterNumTv = selectChapterNumTv;
    this.selectChapterSureTv = selectChapterSureTv;
  }

  @NonNull
  public static WrongActivityWrongQuestionSelectedChapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WrongActivityWrongQuestionSelectedChapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with a null root it is only
    // inflated.
    return ViewDataBinding.<WrongActivityWrongQuestionSelectedChapterBinding>inflateInternal(inflater, R.layout.wrong_activity_wrong_question_selected_chapter, root, attachToRoot, component);
  }

  @NonNull
  public static WrongActivityWrongQuestionSelectedChapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a parent
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WrongActivityWrongQuestionSelectedChapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WrongActivityWrongQuestionSelectedChapterBinding>inflateInternal(inflater, R.layout.wrong_activity_wrong_question_selected_chapter, null, false, component);
  }

  public static WrongActivityWrongQuestionSelectedChapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WrongActivityWrongQuestionSelectedChapterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout id.
    return (WrongActivityWrongQuestionSelectedChapterBinding)bind(component, view, R.layout.wrong_activity_wrong_question_selected_chapter);
  }
}
