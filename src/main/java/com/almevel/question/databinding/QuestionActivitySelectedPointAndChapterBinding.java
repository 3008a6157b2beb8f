/*
 * Holds one final, public reference to each view of the point-and-chapter layout that has an id.
 * The Impl subclass builds the object: it casts the views out of its bindings array and passes
 * them in layout order. Nothing here observes data or recomputes views, so the fields are fixed
 * once construction ends.
 */
package com.almevel.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding base for question_activity_selected_point_and_chapter: the subject and book rows, the point tree, its empty view, the subject grid and the edition and book lists.
 */
public abstract class QuestionActivitySelectedPointAndChapterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView menuBack;

  @NonNull
  public final android.widget.TextView leftCancelTv;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.LinearLayout selectedSubjectLayout;

  @NonNull
  public final android.widget.TextView selectSubjectTv;

  @NonNull
  public final android.widget.LinearLayout selectedBookLayout;

  @NonNull
  public final android.widget.TextView selectPointTv;

  @NonNull
  public final android.widget.ListView pointListview;

  @NonNull
  public final android.widget.TextView emptyView;

  /**
   * Typed as the module's own EbagGridView, so the layout element behind period_gv must be that
   * class or the Impl's cast fails.
   */
  @NonNull
  public final com.almevel.comm.views.EbagGridView periodGv;

  @NonNull
  public final android.widget.LinearLayout selectBookLayout;

  @NonNull
  public final android.widget.ListView periodListview1;

  @NonNull
  public final android.widget.ListView periodListview2;

  /**
   * The parameter order must match the Impl's argument order, which follows the slot numbers 1 to
   * 13. _localFieldCount is passed straight to ViewDataBinding, and the Impl passes 0.
   */
  public QuestionActivitySelectedPointAndChapterBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView menuBack, android.widget.TextView leftCancelTv, android.widget.TextView title, android.widget.LinearLayout selectedSubjectLayout, android.widget.TextView selectSubjectTv, android.widget.LinearLayout selectedBookLayout, android.widget.TextView selectPointTv, android.widget.ListView pointListview, android.widget.TextView emptyView, com.almevel.comm.views.EbagGridView periodGv, android.widget.LinearLayout selectBookLayout, android.widget.ListView periodListview1, android.widget.ListView periodListview2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuBack = menuBack;
    this.leftCancelTv = leftCancelTv;
    this.title = title;
    this.selectedSubjectLayout = selectedSubjectLayout;
    this.selectSubjectTv = selectSubjectTv;
    this.selectedBookLayout = selectedBookLayout;
    this.selectPointTv = selectPointTv;
    this.pointListview = pointListview;
    this.emptyView = emptyView;
    this.periodGv = periodGv;
    this.selectBookLayout = selectBookLayout;
    this.periodListview1 = periodListview1;
    this.periodListview2 = periodListview2;
  }
}
