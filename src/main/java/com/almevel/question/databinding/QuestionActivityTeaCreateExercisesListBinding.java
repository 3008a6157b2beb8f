/*
 * Holds final references to the back icon, the title and the RefreshListLayout list of the
 * pack-list layout. The Impl subclass passes them in slot order.
 */
package com.almevel.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding base for question_activity_tea_create_exercises_list: the list of built packs.
 */
public abstract class QuestionActivityTeaCreateExercisesListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView menuBack;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final com.almevel.mumuview.view.RefreshListLayout teaCreateExListview;

  /**
   * Parameters come in slots 1 to 3 from the Impl; _localFieldCount goes to ViewDataBinding.
   */
  public QuestionActivityTeaCreateExercisesListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView menuBack, android.widget.TextView title, com.almevel.mumuview.view.RefreshListLayout teaCreateExListview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuBack = menuBack;
    this.title = title;
    this.teaCreateExListview = teaCreateExListview;
  }
}
