/*
 * Gives typed access to fourteen views of the create exercises layout, including an appcompat
 * Toolbar. Construction starts from one of the inflate or bind overloads, which add the default
 * binding component when none is given. They end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind keyed by R.layout.question_activity_create_exercises. The concrete subclass
 * they produce resolves the views and hands them to the constructor, which stores them.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.question.R;

public abstract class QuestionActivityCreateExercisesBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backView;

  @NonNull
  public final ImageView basketImage;

  @NonNull
  public final ImageButton actionImageButton;

  @NonNull
  public final FrameLayout createExercisesLayout;

  @NonNull
  public final Button goBasketButton;

  @NonNull
  public final TextView leftCancelText;

  @NonNull
  public final LinearLayout linearContentLayout;

  @NonNull
  public final ImageButton menuBackButton;

  @NonNull
  public final LinearLayout basketBottomLayout;

  @NonNull
  public final RelativeLayout basketNumLayout;

  @NonNull
  public final TextView basketNumText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView titleText;

  /**
   * An androidx appcompat Toolbar, so the layout must use that class, not the platform Toolbar,
   * for the subclass cast to succeed.
   */
  @NonNull
  public final Toolbar titleBar;

  /**
   * Fourteen view parameters in a fixed order that the subclass matches by slot index; adding or
   * moving one changes both constructors.
   */
  public QuestionActivityCreateExercisesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout backView, ImageView basketImage,
      ImageButton actionImageButton, FrameLayout createExercisesLayout, Button goBasketButton,
      TextView leftCancelText, LinearLayout linearContentLayout, ImageButton menuBackButton,
      LinearLayout basketBottomLayout, RelativeLayout basketNumLayout, TextView basketNumText,
      TextView actionText, TextView titleText, Toolbar titleBar) {
    // _localFieldCount is given to ViewDataBinding before any field is assigned, so the view
    // fields are still unset while the parent constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.basketImage = basketImage;
    this.actionImageButton = actionImageButton;
    this.createExercisesLayout = createExercisesLayout;
    this.goBasketButton = goBasketButton;
    this.leftCancelText = leftCancelText;
    this.linearContentLayout = linearContentLayout;
    this.menuBackButton = menuBackButton;
    this.basketBottomLayout = basketBottomLayout;
    this.basketNumLayout = basketNumLayout;
    this.basketNumText = basketNumText;
    this.actionText = actionText;
    this.titleText = titleText;
    this.titleBar = titleBar;
  }

  @NonNull
  public static QuestionActivityCreateExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, reached through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QuestionActivityCreateExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies only the default component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionActivityCreateExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuestionActivityCreateExercisesBinding>inflateInternal(inflater, R.layout.question_activity_create_exercises, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static QuestionActivityCreateExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attach false, so the caller must add the returned root to a view tree.
    return ViewDataBinding.<QuestionActivityCreateExercisesBinding>inflateInternal(inflater, R.layout.question_activity_create_exercises, null, false, component);
  }

  public static QuestionActivityCreateExercisesBinding bind(@NonNull View view) {
    // Binds to a view already inflated from the create exercises layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionActivityCreateExercisesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by the layout id, so the cast holds only for a view inflated from this
    // layout.
    return (QuestionActivityCreateExercisesBinding)bind(component, view, R.layout.question_activity_create_exercises);
  }
}
