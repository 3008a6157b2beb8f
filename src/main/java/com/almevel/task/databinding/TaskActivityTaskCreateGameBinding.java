/*
 * Holds typed references to the views of the task_activity_task_create_game layout. These are a
 * book and directory picker, exercise labels, two theme images each paired with a selection image,
 * a class list with a receiver count, send and close time rows, and preview and submit buttons.
 * The inflate overloads build a new tree from that layout, and the bind overloads wrap an existing
 * one. The forms without a component argument pass DataBindingUtil's default component on to the
 * form that takes one. Fields are final and set once from the views a subclass hands to the
 * constructor.
 */
package com.almevel.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.comm.views.EbagListView;
import com.almevel.mumuview.view.SelectBookAndDirView;
import com.almevel.task.R;

public abstract class TaskActivityTaskCreateGameBinding extends ViewDataBinding {
  @NonNull
  public final EbagListView classListView;

  /**
   * Holds the TextView with id close_time; the LinearLayout with id closeTime_layout is in
   * closeTime, the reverse of the sendTime and sendTimeLayout naming.
   */
  @NonNull
  public final TextView closeTimeText;

  @NonNull
  public final LinearLayout closeTime;

  @NonNull
  public final TextView exerciseChoose;

  @NonNull
  public final TextView exerciseTv;

  /**
   * Typed as plain View, so any view class may sit at nav_bar; cast it to use more than View
   * methods.
   */
  @NonNull
  public final View navBar;

  @NonNull
  public final Button preview;

  @NonNull
  public final TextView receiverCount;

  @NonNull
  public final SelectBookAndDirView selectBookDir;

  @NonNull
  public final TextView sendTime;

  @NonNull
  public final LinearLayout sendTimeLayout;

  @NonNull
  public final Button submit;

  /**
   * theme1Img and theme1Selected are separate ImageViews, ids theme1_img and theme1_selected;
   * theme2 follows the same pattern.
   */
  @NonNull
  public final ImageView theme1Img;

  @NonNull
  public final ImageView theme1Selected;

  @NonNull
  public final ImageView theme2Img;

  @NonNull
  public final ImageView theme2Selected;

  /**
   * Sixteen views arrive in field order, which the subclass must match when it casts its slots;
   * for example classListView is read from slot 10.
   */
  public TaskActivityTaskCreateGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EbagListView classListView, TextView closeTimeText,
      LinearLayout closeTime, TextView exerciseChoose, TextView exerciseTv, View navBar,
      Button preview, TextView receiverCount, SelectBookAndDirView selectBookDir, TextView sendTime,
      LinearLayout sendTimeLayout, Button submit, ImageView theme1Img, ImageView theme1Selected,
      ImageView theme2Img, ImageView theme2Selected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classListView = classListView;
    this.closeTimeText = closeTimeText;
    this.closeTime = closeTime;
    this.exerciseChoose = exerciseChoose;
    this.exerciseTv = exerciseTv;
    this.navBar = navBar;
    this.preview = preview;
    this.receiverCount = receiverCount;
    this.selectBookDir = selectBookDir;
    this.sendTime = sendTime;
    this.sendTimeLayout = sendTimeLayout;
    this.submit = submit;
    this.theme1Img = theme1Img;
    this.theme1Selected = theme1Selected;
    this.theme2Img = theme2Img;
    this.theme2Selected = theme2Selected;
  }

  @NonNull
  public static TaskActivityTaskCreateGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TaskActivityTaskCreateGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attaching, so the root's XML layout params are not resolved against a
    // container.
    return ViewDataBinding.<TaskActivityTaskCreateGameBinding>inflateInternal(inflater, R.layout.task_activity_task_create_game, null, false, bindingComponent);
  }

  @NonNull
  public static TaskActivityTaskCreateGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TaskActivityTaskCreateGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<TaskActivityTaskCreateGameBinding>inflateInternal(inflater, R.layout.task_activity_task_create_game, root, attachToRoot, bindingComponent);
  }

  public static TaskActivityTaskCreateGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static TaskActivityTaskCreateGameBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Throws ClassCastException if the binding found for the view is of another type.
    return (TaskActivityTaskCreateGameBinding)bind(bindingComponent, view, R.layout.task_activity_task_create_game);
  }
}
