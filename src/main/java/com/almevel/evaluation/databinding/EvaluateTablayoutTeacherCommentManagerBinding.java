/*
 * Holds typed references to the views of the teacher comment manager tab layout: the root
 * FrameLayout, a LinearLayout tab strip and two tab TextViews. Both inflate overloads funnel into
 * bind, which looks each child up by id and builds the binding only when all of them are present.
 */
package com.almevel.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.evaluation.R;

public final class EvaluateTablayoutTeacherCommentManagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView tabTextM1;

  @NonNull
  public final TextView tabTextM2;

  private EvaluateTablayoutTeacherCommentManagerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frame, @NonNull LinearLayout tabLayout, @NonNull TextView tabTextM1,
      @NonNull TextView tabTextM2) {
    this.rootView = rootView;
    this.frame = frame;
    this.tabLayout = tabLayout;
    this.tabTextM1 = tabTextM1;
    this.tabTextM2 = tabTextM2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluateTablayoutTeacherCommentManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluateTablayoutTeacherCommentManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand, so root is always the inflated
    // layout rather than the parent that a true flag would return; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.evaluate_tablayout_teacher_comment_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluateTablayoutTeacherCommentManagerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id it searched
    // for, so the code after the block can name the first missing view.
    missingId: {
      // The root is itself the frame field, so it needs no lookup, but a root that is not a
      // FrameLayout fails here with a ClassCastException.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.tabLayout;
      LinearLayout tabLayout = (LinearLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_text_m1;
      TextView tabTextM1 = (TextView) rootView.findViewById(id);
      if (tabTextM1 == null) {
        break missingId;
      }

      id = R.id.tab_text_m2;
      TextView tabTextM2 = (TextView) rootView.findViewById(id);
      if (tabTextM2 == null) {
        break missingId;
      }

      return new EvaluateTablayoutTeacherCommentManagerBinding((FrameLayout) rootView, frame,
          tabLayout, tabTextM1, tabTextM2);
    }
    // id holds the last id assigned before the break, which is the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
