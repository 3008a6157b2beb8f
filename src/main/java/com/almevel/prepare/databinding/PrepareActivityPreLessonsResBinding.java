/*
 * View binding for prepare_activity_pre_lessons_res. It holds the root LinearLayout and five
 * required children, each resolved once by id. inflate inflates without attaching, optionally adds
 * the root to parent, and then calls bind. bind looks up the children in a fixed order and either
 * builds the binding or throws an exception naming the first missing id. No tag or mapper is
 * involved.
 */
package com.almevel.prepare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.mumuview.view.MyFragmentLayout;
import com.almevel.prepare.R;

public final class PrepareActivityPreLessonsResBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseTopic;

  @NonNull
  public final ImageView iconCamera;

  @NonNull
  public final TextView mCount;

  @NonNull
  public final TextView mSure;

  @NonNull
  public final MyFragmentLayout mflyFragmentLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every child is
   * non-null.
   */
  private PrepareActivityPreLessonsResBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chooseTopic, @NonNull ImageView iconCamera, @NonNull TextView mCount,
      @NonNull TextView mSure, @NonNull MyFragmentLayout mflyFragmentLayout) {
    this.rootView = rootView;
    this.chooseTopic = chooseTopic;
    this.iconCamera = iconCamera;
    this.mCount = mCount;
    this.mSure = mSure;
    this.mflyFragmentLayout = mflyFragmentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepareActivityPreLessonsResBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attach is false, so the root is not added to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepareActivityPreLessonsResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's own root rather than parent; attaching
    // happens separately. If attachToParent is true with a null parent, parent.addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.prepare_activity_pre_lessons_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepareActivityPreLessonsResBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // A null lookup breaks out with id still holding that view's id. Example: if icon_camera is
    // absent, choose_topic has already been found, the break leaves id = R.id.icon_camera, and the
    // exception names it.
    missingId: {
      id = R.id.choose_topic;
      TextView chooseTopic = (TextView) rootView.findViewById(id);
      if (chooseTopic == null) {
        break missingId;
      }

      id = R.id.icon_camera;
      ImageView iconCamera = (ImageView) rootView.findViewById(id);
      if (iconCamera == null) {
        break missingId;
      }

      id = R.id.mCount;
      TextView mCount = (TextView) rootView.findViewById(id);
      if (mCount == null) {
        break missingId;
      }

      id = R.id.mSure;
      TextView mSure = (TextView) rootView.findViewById(id);
      if (mSure == null) {
        break missingId;
      }

      id = R.id.mfly_FragmentLayout;
      MyFragmentLayout mflyFragmentLayout = (MyFragmentLayout) rootView.findViewById(id);
      if (mflyFragmentLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException
      // here, not the missing-id exception.
      return new PrepareActivityPreLessonsResBinding((LinearLayout) rootView, chooseTopic,
          iconCamera, mCount, mSure, mflyFragmentLayout);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
