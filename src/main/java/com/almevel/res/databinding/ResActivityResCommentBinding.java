/*
 * Abstract data-binding holder for res_activity_res_comment that exposes twelve views, including
 * the root LinearLayout, as public fields. All inflate and bind overloads reach ViewDataBinding
 * with this layout id and use DataBindingUtil's default component when none is given. The concrete
 * subclass finds the views and passes them into the constructor.
 */
package com.almevel.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.mumuview.view.RatingBar;
import com.almevel.res.R;

public abstract class ResActivityResCommentBinding extends ViewDataBinding {
  /**
   * Public here, so callers get the root with its LinearLayout type without casting getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final EditText commentContent;

  @NonNull
  public final TextView commentNumTv;

  @NonNull
  public final RadioGroup commentRadioGroup;

  /**
   * commentStar and commentStar1 are both RatingBar, so only their position in the constructor
   * decides which view each holds.
   */
  @NonNull
  public final RatingBar commentStar;

  @NonNull
  public final RatingBar commentStar1;

  @NonNull
  public final Button commentSubmitButton;

  @NonNull
  public final TextView commentTv1;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ImageView typeImage;

  @NonNull
  public final TextView typeTv;

  /**
   * Views are matched by position. Swapping any two of the seven TextView, RatingBar or other
   * same-typed arguments would compile but bind the wrong view.
   */
  public ResActivityResCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootView, TextView nameView, EditText commentContent,
      TextView commentNumTv, RadioGroup commentRadioGroup, RatingBar commentStar,
      RatingBar commentStar1, Button commentSubmitButton, TextView commentTv1, TextView timeTv,
      ImageView typeImage, TextView typeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.nameView = nameView;
    this.commentContent = commentContent;
    this.commentNumTv = commentNumTv;
    this.commentRadioGroup = commentRadioGroup;
    this.commentStar = commentStar;
    this.commentStar1 = commentStar1;
    this.commentSubmitButton = commentSubmitButton;
    this.commentTv1 = commentTv1;
    this.timeTv = timeTv;
    this.typeImage = typeImage;
    this.typeTv = typeTv;
  }

  @NonNull
  public static ResActivityResCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ResActivityResCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResActivityResCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.res_activity_res_comment into root, attaching only when attachToRoot is
    // true, and builds the binding with the given component.
    return ViewDataBinding.<ResActivityResCommentBinding>inflateInternal(inflater, R.layout.res_activity_res_comment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ResActivityResCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ResActivityResCommentBinding>inflateInternal(inflater, R.layout.res_activity_res_comment, null, false, component);
  }

  public static ResActivityResCommentBinding bind(@NonNull View view) {
    // The view must be the root of an inflated res_activity_res_comment, or the cast below fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResActivityResCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind finds the binding for this layout id. The cast relies on that
    // binding extending this class.
    return (ResActivityResCommentBinding)bind(component, view, R.layout.res_activity_res_comment);
  }
}
