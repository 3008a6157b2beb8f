/*
 * Binds an analysis tab layout whose root FrameLayout contains a LinearLayout tab strip and two
 * tab TextViews. bind treats the root itself as the container field, so container and getRoot()
 * return the same FrameLayout, and it resolves the three children by id in order. A binding exists
 * only if all three are found; otherwise the first absent id is named in a NullPointerException.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.task.R;

public final class TaskTablayoutAnalysisBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the root view, not a separate child.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView tabTextA1;

  @NonNull
  public final TextView tabTextA2;

  private TaskTablayoutAnalysisBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull LinearLayout tabLayout,
      @NonNull TextView tabTextA1, @NonNull TextView tabTextA2) {
    this.rootView = rootView;
    this.container = container;
    this.tabLayout = tabLayout;
    this.tabTextA1 = tabTextA1;
    this.tabTextA2 = tabTextA2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskTablayoutAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskTablayoutAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false, so parent only shapes the layout params; attaching
    // happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.task_tablayout_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskTablayoutAnalysisBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Assigned before any id is set, so it cannot trigger the missing-id path; a root that is
      // not a FrameLayout throws ClassCastException instead.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.tabLayout;
      LinearLayout tabLayout = (LinearLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_text_a1;
      TextView tabTextA1 = (TextView) rootView.findViewById(id);
      if (tabTextA1 == null) {
        break missingId;
      }

      // If tab_text_a1 is present but tab_text_a2 is missing, the error names tab_text_a2.
      id = R.id.tab_text_a2;
      TextView tabTextA2 = (TextView) rootView.findViewById(id);
      if (tabTextA2 == null) {
        break missingId;
      }

      return new TaskTablayoutAnalysisBinding((FrameLayout) rootView, container, tabLayout,
          tabTextA1, tabTextA2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
