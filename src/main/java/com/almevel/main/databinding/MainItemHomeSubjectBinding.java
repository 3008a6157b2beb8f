/*
 * Holds typed references to a home subject row's views: a plain View (diverView), an inner
 * LinearLayout, an ImageView and two TextViews, all under a LinearLayout root. Callers obtain it
 * through inflate or bind. inflate only inflates the layout and hands the root to bind, which
 * performs every lookup and either returns a complete holder or throws.
 */
package com.almevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.main.R;

public final class MainItemHomeSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View diverView;

  /**
   * mainHomeItemBg is a LinearLayout separate from the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout mainHomeItemBg;

  @NonNull
  public final TextView mainHomeItemBook;

  @NonNull
  public final ImageView mainHomeItemImage;

  @NonNull
  public final TextView mainHomeItemSubject;

  private MainItemHomeSubjectBinding(@NonNull LinearLayout rootView, @NonNull View diverView,
      @NonNull LinearLayout mainHomeItemBg, @NonNull TextView mainHomeItemBook,
      @NonNull ImageView mainHomeItemImage, @NonNull TextView mainHomeItemSubject) {
    this.rootView = rootView;
    this.diverView = diverView;
    this.mainHomeItemBg = mainHomeItemBg;
    this.mainHomeItemBook = mainHomeItemBook;
    this.mainHomeItemImage = mainHomeItemImage;
    this.mainHomeItemSubject = mainHomeItemSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemHomeSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemHomeSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout params. The row is added afterwards
    // if requested, and that step fails when parent is null.
    View root = inflater.inflate(R.layout.main_item_home_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemHomeSubjectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from diver_view to main_home_item_subject. The first null ends the block with id
    // still set to that view's id.
    missingId: {
      id = R.id.diver_view;
      View diverView = rootView.findViewById(id);
      if (diverView == null) {
        break missingId;
      }

      id = R.id.main_home_item_bg;
      LinearLayout mainHomeItemBg = rootView.findViewById(id);
      if (mainHomeItemBg == null) {
        break missingId;
      }

      id = R.id.main_home_item_book;
      TextView mainHomeItemBook = rootView.findViewById(id);
      if (mainHomeItemBook == null) {
        break missingId;
      }

      id = R.id.main_home_item_image;
      ImageView mainHomeItemImage = rootView.findViewById(id);
      if (mainHomeItemImage == null) {
        break missingId;
      }

      id = R.id.main_home_item_subject;
      TextView mainHomeItemSubject = rootView.findViewById(id);
      if (mainHomeItemSubject == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root cast requires rootView to be a
      // LinearLayout.
      return new MainItemHomeSubjectBinding((LinearLayout) rootView, diverView, mainHomeItemBg,
          mainHomeItemBook, mainHomeItemImage, mainHomeItemSubject);
    }
    // Builds the message from the resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
