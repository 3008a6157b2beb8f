/*
 * Resolves the nine views of R.layout.res_item_res_official_layout by id and keeps them as final
 * fields. Both inflate overloads inflate the layout and end in bind, which can also take a tree
 * inflated elsewhere. bind looks the views up in a fixed order and throws a NullPointerException
 * naming the first id not found; otherwise it hands them all to the private constructor.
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

import com.almevel.mumuview.view.RatingBar;
import com.almevel.res.R;

/**
 * Keeps the views of R.layout.res_item_res_official_layout, looked up once in bind.
 * resOfficialStars is com.almevel.mumuview.view.RatingBar, not the android.widget class of that
 * name.
 */
public final class ResItemResOfficialLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView officialGoodIv;

  @NonNull
  public final TextView resOfficialCollectionTv;

  @NonNull
  public final TextView resOfficialCommentTv;

  @NonNull
  public final TextView resOfficialDateTv;

  @NonNull
  public final TextView resOfficialLikeTv;

  @NonNull
  public final TextView resOfficialResnameTv;

  @NonNull
  public final RatingBar resOfficialStars;

  @NonNull
  public final ImageView resOfficialTypeIv;

  @NonNull
  public final TextView resOfficialTypeNameTv;

  /**
   * Private and unchecked: only bind calls it, and only after every lookup has returned non-null.
   */
  private ResItemResOfficialLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView officialGoodIv, @NonNull TextView resOfficialCollectionTv,
      @NonNull TextView resOfficialCommentTv, @NonNull TextView resOfficialDateTv,
      @NonNull TextView resOfficialLikeTv, @NonNull TextView resOfficialResnameTv,
      @NonNull RatingBar resOfficialStars, @NonNull ImageView resOfficialTypeIv,
      @NonNull TextView resOfficialTypeNameTv) {
    this.rootView = rootView;
    this.officialGoodIv = officialGoodIv;
    this.resOfficialCollectionTv = resOfficialCollectionTv;
    this.resOfficialCommentTv = resOfficialCommentTv;
    this.resOfficialDateTv = resOfficialDateTv;
    this.resOfficialLikeTv = resOfficialLikeTv;
    this.resOfficialResnameTv = resOfficialResnameTv;
    this.resOfficialStars = resOfficialStars;
    this.resOfficialTypeIv = resOfficialTypeIv;
    this.resOfficialTypeNameTv = resOfficialTypeNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResItemResOfficialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes yield no LayoutParams and the row is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResItemResOfficialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build the root's LayoutParams, while false keeps the inflater
    // from attaching the root. The addView below does the attaching and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.res_item_res_official_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResItemResOfficialLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    // A break leaves id at the first id whose lookup returned null, and no later lookups run. With
    // official_good_iv missing, for example, the message names id/official_good_iv and the other
    // eight views are never searched.
    missingId: {
      id = R.id.official_good_iv;
      ImageView officialGoodIv = rootView.findViewById(id);
      if (officialGoodIv == null) {
        break missingId;
      }

      id = R.id.res_official_collection_tv;
      TextView resOfficialCollectionTv = rootView.findViewById(id);
      if (resOfficialCollectionTv == null) {
        break missingId;
      }

      id = R.id.res_official_comment_tv;
      TextView resOfficialCommentTv = rootView.findViewById(id);
      if (resOfficialCommentTv == null) {
        break missingId;
      }

      id = R.id.res_official_date_tv;
      TextView resOfficialDateTv = rootView.findViewById(id);
      if (resOfficialDateTv == null) {
        break missingId;
      }

      id = R.id.res_official_like_tv;
      TextView resOfficialLikeTv = rootView.findViewById(id);
      if (resOfficialLikeTv == null) {
        break missingId;
      }

      id = R.id.res_official_resname_tv;
      TextView resOfficialResnameTv = rootView.findViewById(id);
      if (resOfficialResnameTv == null) {
        break missingId;
      }

      id = R.id.res_official_stars;
      // findViewById is generic, so the result is cast to the imported RatingBar on assignment; a
      // view of another class under res_official_stars throws ClassCastException here instead of
      // reaching the break.
      RatingBar resOfficialStars = rootView.findViewById(id);
      if (resOfficialStars == null) {
        break missingId;
      }

      id = R.id.res_official_type_iv;
      ImageView resOfficialTypeIv = rootView.findViewById(id);
      if (resOfficialTypeIv == null) {
        break missingId;
      }

      id = R.id.res_official_type_name_tv;
      TextView resOfficialTypeNameTv = rootView.findViewById(id);
      if (resOfficialTypeNameTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all nine lookups
      // succeed.
      return new ResItemResOfficialLayoutBinding((LinearLayout) rootView, officialGoodIv,
          resOfficialCollectionTv, resOfficialCommentTv, resOfficialDateTv, resOfficialLikeTv,
          resOfficialResnameTv, resOfficialStars, resOfficialTypeIv, resOfficialTypeNameTv);
    }
    // getResourceName returns the package:type/entry form of id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
