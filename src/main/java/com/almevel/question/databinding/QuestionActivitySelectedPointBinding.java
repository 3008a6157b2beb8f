/*
 * Holds final references to the five views of the point-selection layout that have ids. The Impl
 * subclass supplies these views, cast from its bindings array, through the constructor.
 */
package com.almevel.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding base for question_activity_selected_point: the point list and its empty view.
 */
public abstract class QuestionActivitySelectedPointBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView menuBack;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.ListView pointListView;

  @NonNull
  public final android.widget.LinearLayout emptyLayout;

  @NonNull
  public final android.widget.TextView emptyTv;

  /**
   * Arguments arrive in slot order 1 to 5 from the Impl. _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  public QuestionActivitySelectedPointBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView menuBack, android.widget.TextView title, android.widget.ListView pointListView, android.widget.LinearLayout emptyLayout, android.widget.TextView emptyTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuBack = menuBack;
    this.title = title;
    this.pointListView = pointListView;
    this.emptyLayout = emptyLayout;
    this.emptyTv = emptyTv;
  }
}
