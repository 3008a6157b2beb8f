/*
 * Binds wrong_item_wrong_chapter_p_layout, a RelativeLayout row with one ImageView and two
 * TextViews, to final fields. inflate loads the layout, optionally adds it to a parent, and always
 * finishes in bind. bind resolves item_chapter_p_r_img, item_chapter_p_r_tv and item_chapter_p_tv
 * in that order before building the instance. The first id it cannot find stops the process with a
 * NullPointerException naming that id, so no binding ever has a null field.
 */
package com.almevel.wrong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.wrong.R;

public final class WrongItemWrongChapterPLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemChapterPRImg;

  @NonNull
  public final TextView itemChapterPRTv;

  @NonNull
  public final TextView itemChapterPTv;

  private WrongItemWrongChapterPLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemChapterPRImg, @NonNull TextView itemChapterPRTv,
      @NonNull TextView itemChapterPTv) {
    this.rootView = rootView;
    this.itemChapterPRImg = itemChapterPRImg;
    this.itemChapterPRTv = itemChapterPRTv;
    this.itemChapterPTv = itemChapterPTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongItemWrongChapterPLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent, so the root gets no LayoutParams until something
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongItemWrongChapterPLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent produce LayoutParams for the root.
    // Attachment is then done by hand only when attachToParent is true, and that path needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.wrong_item_wrong_chapter_p_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongItemWrongChapterPLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // The order matters for error reporting. A layout lacking the image and both text views
      // reports only item_chapter_p_r_img.
      id = R.id.item_chapter_p_r_img;
      ImageView itemChapterPRImg = rootView.findViewById(id);
      if (itemChapterPRImg == null) {
        break missingId;
      }

      id = R.id.item_chapter_p_r_tv;
      TextView itemChapterPRTv = rootView.findViewById(id);
      if (itemChapterPRTv == null) {
        break missingId;
      }

      id = R.id.item_chapter_p_tv;
      TextView itemChapterPTv = rootView.findViewById(id);
      if (itemChapterPTv == null) {
        break missingId;
      }

      // The cast follows all three lookups. A root that is not a RelativeLayout therefore fails
      // with ClassCastException only once every child exists.
      return new WrongItemWrongChapterPLayoutBinding((RelativeLayout) rootView, itemChapterPRImg,
          itemChapterPRTv, itemChapterPTv);
    }
    // The resource name carries the package and type as well as the entry, so the message shows
    // the full package:id/name form rather than the bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
