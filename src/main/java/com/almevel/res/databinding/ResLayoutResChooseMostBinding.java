/*
 * Wraps a layout whose root is a single TextView with no child views, so the binding holds nothing
 * but that root. bind does no id lookup and only casts the given view.
 */
package com.almevel.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.res.R;

public final class ResLayoutResChooseMostBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ResLayoutResChooseMostBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResLayoutResChooseMostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResLayoutResChooseMostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attaching is done by addView, so attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.res_layout_res_choose_most, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResLayoutResChooseMostBinding bind(@NonNull View rootView) {
    // The null check is explicit because no findViewById call runs here to fail first. A non-null
    // root that is not a TextView throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView view = (TextView) rootView;
    return new ResLayoutResChooseMostBinding(view);
  }
}
