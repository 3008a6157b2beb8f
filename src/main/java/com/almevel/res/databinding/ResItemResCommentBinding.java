/*
 * Wraps the layout res_item_res_comment, a LinearLayout row with a HeadView, a rating bar and
 * three TextViews for date, user name and content. inflate builds the row and passes it to bind,
 * which looks up five ids in order and returns one holder of all of them. If a view is missing,
 * bind throws NullPointerException naming the first id with no view. The fields are final and set
 * once, so a holder always refers to the views of a single row.
 */
package com.almevel.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.base.view.HeadView;
import com.almevel.mumuview.view.RatingBar;
import com.almevel.res.R;

public final class ResItemResCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  /**
   * Bound from R.id.res_comment_date_tv. userNameText and contentText come from
   * R.id.res_comment_user_name_tv and R.id.user_comment_content.
   */
  @NonNull
  public final TextView dateText;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView contentText;

  private ResItemResCommentBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull TextView dateText, @NonNull RatingBar ratingBar, @NonNull TextView userNameText,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.headView = headView;
    this.dateText = dateText;
    this.ratingBar = ratingBar;
    this.userNameText = userNameText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResItemResCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResItemResCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout parameters come from parent at this point, and a true attachToParent with a null
    // parent throws in addView.
    View root = inflater.inflate(R.layout.res_item_res_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResItemResCommentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // id is set before every lookup, so a row with headView and date but no rating bar fails with
    // the name of R.id.res_comment_rb.
    missingId: {
      id = R.id.headView;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.res_comment_date_tv;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      // The view under res_comment_rb must be the RatingBar from com.almevel.mumuview.view. An
      // android.widget.RatingBar there makes this assignment throw ClassCastException.
      id = R.id.res_comment_rb;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.res_comment_user_name_tv;
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.user_comment_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, and the five views are passed in the order they were
      // looked up.
      return new ResItemResCommentBinding((LinearLayout) rootView, headView, dateText, ratingBar,
          userNameText, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
