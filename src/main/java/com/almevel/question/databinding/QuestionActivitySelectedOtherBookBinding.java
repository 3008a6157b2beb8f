/*
 * Abstract data binding base for the screen that picks another book, holding thirteen views: the
 * title bar, the period, subject and material filters, and the book list. The static inflate
 * overloads end in ViewDataBinding.inflateInternal and the bind overloads in the base bind, each
 * with this layout's id. Overloads without a component pass the default one, and the library then
 * supplies the subclass for that layout.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.question.R;

/**
 * Data binding base for choosing another book. backView is the back_view RelativeLayout in the
 * title bar, not the layout root.
 */
public abstract class QuestionActivitySelectedOtherBookBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backView;

  @NonNull
  public final ImageButton btn1;

  /**
   * The view with id empty, typed as View, so callers cast before using anything past the View
   * API.
   */
  @NonNull
  public final View emptyView;

  /**
   * cancelText is left_cancel_tv and linearLayout is lin in the layout.
   */
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageButton menuBackButton;

  /**
   * bookListView, materialText, periodText and subjectText come from the select_other_book_ ids.
   */
  @NonNull
  public final ListView bookListView;

  @NonNull
  public final TextView materialText;

  @NonNull
  public final TextView periodText;

  @NonNull
  public final TextView subjectText;

  /**
   * textButton is textbtn and titleText is title, while titleBar is the Toolbar with id title_bar.
   */
  @NonNull
  public final TextView textButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar titleBar;

  /**
   * Field names differ from the layout ids, so the subclass must pass views in exactly this
   * parameter order; two swapped views of the same type would compile without error.
   */
  public QuestionActivitySelectedOtherBookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout backView, ImageButton btn1, View emptyView,
      TextView cancelText, LinearLayout linearLayout, ImageButton menuBackButton,
      ListView bookListView, TextView materialText, TextView periodText, TextView subjectText,
      TextView textButton, TextView titleText, Toolbar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.btn1 = btn1;
    this.emptyView = emptyView;
    this.cancelText = cancelText;
    this.linearLayout = linearLayout;
    this.menuBackButton = menuBackButton;
    this.bookListView = bookListView;
    this.materialText = materialText;
    this.periodText = periodText;
    this.subjectText = subjectText;
    this.textButton = textButton;
    this.titleText = titleText;
    this.titleBar = titleBar;
  }

  @NonNull
  public static QuestionActivitySelectedOtherBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionActivitySelectedOtherBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root with no parent layout params.
    return ViewDataBinding.<QuestionActivitySelectedOtherBookBinding>inflateInternal(inflater, R.layout.question_activity_selected_other_book, null, false, component);
  }

  @NonNull
  public static QuestionActivitySelectedOtherBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionActivitySelectedOtherBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Layout params come from parent even when attachToParent is false.
    return ViewDataBinding.<QuestionActivitySelectedOtherBookBinding>inflateInternal(inflater, R.layout.question_activity_selected_other_book, parent, attachToParent, component);
  }

  public static QuestionActivitySelectedOtherBookBinding bind(@NonNull View view) {
    // Without a component argument, bind(view) passes DataBindingUtil's default component through
    // here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionActivitySelectedOtherBookBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (QuestionActivitySelectedOtherBookBinding)bind(component, view, R.layout.question_activity_selected_other_book);
  }
}
