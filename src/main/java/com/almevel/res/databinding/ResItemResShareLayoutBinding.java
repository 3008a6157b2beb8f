/*
 * Resolves the ten views of R.layout.res_item_res_share_layout by id and keeps them as final
 * fields. Both inflate overloads inflate the layout with the inflater's own attach turned off,
 * attach by hand if asked, and then call bind. bind can also take a tree inflated elsewhere. It
 * searches in a fixed order and throws a NullPointerException naming the first id not found;
 * otherwise it hands every view to the private constructor.
 */
package com.almevel.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.base.view.HeadView;
import com.almevel.mumuview.view.RatingBar;
import com.almevel.res.R;

/**
 * Keeps the views of R.layout.res_item_res_share_layout, looked up once in bind. resSharePersonIv
 * is com.almevel.base.view.HeadView and resShareStars is com.almevel.mumuview.view.RatingBar. Both
 * come from outside android.widget.
 */
public final class ResItemResShareLayoutBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView resShareCollectionTv;

  @NonNull
  public final TextView resShareCommentTv;

  @NonNull
  public final TextView resShareCreateNameTv;

  @NonNull
  public final TextView resShareDateTv;

  @NonNull
  public final TextView resShareLikeTv;

  @NonNull
  public final HeadView resSharePersonIv;

  @NonNull
  public final TextView resShareResnameTv;

  @NonNull
  public final RatingBar resShareStars;

  @NonNull
  public final ImageView resShareTypeIv;

  @NonNull
  public final ImageView shareGoodIv;

  /**
   * Only bind calls this private constructor, and only once every lookup is non-null, so no checks
   * are repeated here.
   */
  private ResItemResShareLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView resShareCollectionTv, @NonNull TextView resShareCommentTv,
      @NonNull TextView resShareCreateNameTv, @NonNull TextView resShareDateTv,
      @NonNull TextView resShareLikeTv, @NonNull HeadView resSharePersonIv,
      @NonNull TextView resShareResnameTv, @NonNull RatingBar resShareStars,
      @NonNull ImageView resShareTypeIv, @NonNull ImageView shareGoodIv) {
    this.rootView = rootView;
    this.resShareCollectionTv = resShareCollectionTv;
    this.resShareCommentTv = resShareCommentTv;
    this.resShareCreateNameTv = resShareCreateNameTv;
    this.resShareDateTv = resShareDateTv;
    this.resShareLikeTv = resShareLikeTv;
    this.resSharePersonIv = resSharePersonIv;
    this.resShareResnameTv = resShareResnameTv;
    this.resShareStars = resShareStars;
    this.resShareTypeIv = resShareTypeIv;
    this.shareGoodIv = shareGoodIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResItemResShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root gets no LayoutParams from
    // the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResItemResShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs LayoutParams only. Attaching is left to addView below, which throws a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.res_item_res_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the attach means a missing id throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ResItemResShareLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    // On a null lookup, the break keeps id at that id for the message. For example, a missing
    // res_share_like_tv is reported after the first four views are found and before
    // res_share_person_iv is searched.
    missingId: {
      id = R.id.res_share_collection_tv;
      TextView resShareCollectionTv = rootView.findViewById(id);
      if (resShareCollectionTv == null) {
        break missingId;
      }

      id = R.id.res_share_comment_tv;
      TextView resShareCommentTv = rootView.findViewById(id);
      if (resShareCommentTv == null) {
        break missingId;
      }

      id = R.id.res_share_create_name_tv;
      TextView resShareCreateNameTv = rootView.findViewById(id);
      if (resShareCreateNameTv == null) {
        break missingId;
      }

      id = R.id.res_share_date_tv;
      TextView resShareDateTv = rootView.findViewById(id);
      if (resShareDateTv == null) {
        break missingId;
      }

      id = R.id.res_share_like_tv;
      TextView resShareLikeTv = rootView.findViewById(id);
      if (resShareLikeTv == null) {
        break missingId;
      }

      id = R.id.res_share_person_iv;
      // The generic findViewById casts to HeadView on assignment, so a view of another class under
      // res_share_person_iv throws ClassCastException rather than reaching the break;
      // res_share_stars below works the same way with RatingBar.
      HeadView resSharePersonIv = rootView.findViewById(id);
      if (resSharePersonIv == null) {
        break missingId;
      }

      id = R.id.res_share_resname_tv;
      TextView resShareResnameTv = rootView.findViewById(id);
      if (resShareResnameTv == null) {
        break missingId;
      }

      id = R.id.res_share_stars;
      RatingBar resShareStars = rootView.findViewById(id);
      if (resShareStars == null) {
        break missingId;
      }

      id = R.id.res_share_type_iv;
      ImageView resShareTypeIv = rootView.findViewById(id);
      if (resShareTypeIv == null) {
        break missingId;
      }

      id = R.id.share_good_iv;
      ImageView shareGoodIv = rootView.findViewById(id);
      if (shareGoodIv == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ResItemResShareLayoutBinding((LinearLayout) rootView, resShareCollectionTv,
          resShareCommentTv, resShareCreateNameTv, resShareDateTv, resShareLikeTv, resSharePersonIv,
          resShareResnameTv, resShareStars, resShareTypeIv, shareGoodIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
