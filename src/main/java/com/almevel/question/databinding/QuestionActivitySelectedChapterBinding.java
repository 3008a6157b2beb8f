/*
 * Abstract data binding base for the chapter selection layout, holding six views as public final
 * fields and offering static inflate and bind methods. Every overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout's id, filling in the default component
 * when none is given. The library then returns the concrete subclass it maps to that id.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.question.R;

public abstract class QuestionActivitySelectedChapterBinding extends ViewDataBinding {
  @NonNull
  public final ListView chapterList;

  /**
   * Typed as plain View, so callers cast before using anything beyond the View API.
   */
  @NonNull
  public final View empty;

  @NonNull
  public final LinearLayout selectBookLayout;

  @NonNull
  public final TextView selectBookTv;

  @NonNull
  public final LinearLayout selectChapterLayout;

  @NonNull
  public final TextView selectChapterTv;

  public QuestionActivitySelectedChapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView chapterList, View empty, LinearLayout selectBookLayout,
      TextView selectBookTv, LinearLayout selectChapterLayout, TextView selectChapterTv) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass shown passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.chapterList = chapterList;
    this.empty = empty;
    this.selectBookLayout = selectBookLayout;
    this.selectBookTv = selectBookTv;
    this.selectChapterLayout = selectChapterLayout;
    this.selectChapterTv = selectChapterTv;
  }

  @NonNull
  public static QuestionActivitySelectedChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionActivitySelectedChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root is inflated stand-alone and never attached.
    return ViewDataBinding.<QuestionActivitySelectedChapterBinding>inflateInternal(inflater, R.layout.question_activity_selected_chapter, null, false, component);
  }

  @NonNull
  public static QuestionActivitySelectedChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionActivitySelectedChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Layout params come from parent even when attachToParent is false.
    return ViewDataBinding.<QuestionActivitySelectedChapterBinding>inflateInternal(inflater, R.layout.question_activity_selected_chapter, parent, attachToParent, component);
  }

  public static QuestionActivitySelectedChapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionActivitySelectedChapterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result, which the library builds for the view from this layout id.
    return (QuestionActivitySelectedChapterBinding)bind(component, view, R.layout.question_activity_selected_chapter);
  }
}
