/*
 * View binding for prepare_activity_res_choosing_new. It holds the root LinearLayout plus five
 * required children: a count TextView, a SelectBookAndDirView, an ImageView, a
 * MyFragmentLayout_line and a Button. inflate inflates detached, optionally adds the root to
 * parent, and hands the root to bind. bind resolves the children by id in declaration order and
 * returns the binding only if all five exist, otherwise it throws an exception naming the first
 * missing id.
 */
package com.almevel.prepare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.mumuview.view.MyFragmentLayout_line;
import com.almevel.mumuview.view.SelectBookAndDirView;
import com.almevel.prepare.R;

public final class PrepareActivityResChoosingNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseCount;

  @NonNull
  public final SelectBookAndDirView dirView;

  @NonNull
  public final ImageView iconCamera;

  @NonNull
  public final MyFragmentLayout_line myFragmentLayout;

  @NonNull
  public final Button next;

  /**
   * Private, so every instance is built by bind with non-null children.
   */
  private PrepareActivityResChoosingNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chooseCount, @NonNull SelectBookAndDirView dirView,
      @NonNull ImageView iconCamera, @NonNull MyFragmentLayout_line myFragmentLayout,
      @NonNull Button next) {
    this.rootView = rootView;
    this.chooseCount = chooseCount;
    this.dirView = dirView;
    this.iconCamera = iconCamera;
    this.myFragmentLayout = myFragmentLayout;
    this.next = next;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepareActivityResChoosingNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor attaching is used in this overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepareActivityResChoosingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root; attaching is a separate step, which throws a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.prepare_activity_res_choosing_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepareActivityResChoosingNewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // The lookup order is chooseCount, dirView, icon_camera, myFragmentLayout, next. Example: if
    // only next is absent, the four earlier lookups succeed and the message names R.id.next.
    missingId: {
      id = R.id.chooseCount;
      TextView chooseCount = (TextView) rootView.findViewById(id);
      if (chooseCount == null) {
        break missingId;
      }

      id = R.id.dirView;
      SelectBookAndDirView dirView = (SelectBookAndDirView) rootView.findViewById(id);
      if (dirView == null) {
        break missingId;
      }

      id = R.id.icon_camera;
      ImageView iconCamera = (ImageView) rootView.findViewById(id);
      if (iconCamera == null) {
        break missingId;
      }

      id = R.id.myFragmentLayout;
      // A view with this id but of another class throws ClassCastException here rather than
      // reaching the missing-id path.
      MyFragmentLayout_line myFragmentLayout = (MyFragmentLayout_line) rootView.findViewById(id);
      if (myFragmentLayout == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = (Button) rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PrepareActivityResChoosingNewBinding((LinearLayout) rootView, chooseCount, dirView,
          iconCamera, myFragmentLayout, next);
    }
    // getResourceName converts the stored id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
