/*
 * Holds final references to the eight views of the exercise-source layout that have ids, namely
 * three pairs of a layout with its text plus the back icon and title. The Impl subclass casts them
 * from its bindings array and passes them in slot order.
 */
package com.almevel.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding base for question_activity_task_create_exercises_list: the created, favourited and shared entries with their counts.
 */
public abstract class QuestionActivityTaskCreateExercisesListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView menuBack;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.LinearLayout selectCreateLayout;

  @NonNull
  public final android.widget.TextView selectCreateTv;

  @NonNull
  public final android.widget.LinearLayout selectCollectLayout;

  @NonNull
  public final android.widget.TextView selectCollectTv;

  @NonNull
  public final android.widget.LinearLayout selectShareLayout;

  @NonNull
  public final android.widget.TextView selectShareTv;

  /**
   * The parameter order must stay in step with the Impl's slots 1 to 8; _localFieldCount is passed
   * to ViewDataBinding unchanged.
   */
  public QuestionActivityTaskCreateExercisesListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView menuBack, android.widget.TextView title, android.widget.LinearLayout selectCreateLayout, android.widget.TextView selectCreateTv, android.widget.LinearLayout selectCollectLayout, android.widget.TextView selectCollectTv, android.widget.LinearLayout selectShareLayout, android.widget.TextView selectShareTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuBack = menuBack;
    this.title = title;
    this.selectCreateLayout = selectCreateLayout;
    this.selectCreateTv = selectCreateTv;
    this.selectCollectLayout = selectCollectLayout;
    this.selectCollectTv = selectCollectTv;
    this.selectShareLayout = selectShareLayout;
    this.selectShareTv = selectShareTv;
  }
}
