package com.almevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.main.R;

/**
 * Data-binding base for main_layout_subject_pageview. It declares no variables, so it has no
 * setter and only exposes the views.
 */
public abstract class MainLayoutSubjectPageviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final RelativeLayout firstRelativeLayout;

  @NonNull
  public final RelativeLayout secondRelativeLayout;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final ImageView fourthImageView;

  @NonNull
  public final ImageView fifthImageView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The parameter order must match the generated subclass's call. Swapping two same-typed views
   * compiles but binds the wrong ones.
   */
  public MainLayoutSubjectPageviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView firstTextView, RelativeLayout firstRelativeLayout,
      RelativeLayout secondRelativeLayout, TextView secondTextView, ProgressBar progressBar,
      ImageView firstImageView, TextView thirdTextView, ImageView secondImageView,
      ImageView thirdImageView, ImageView fourthImageView, ImageView fifthImageView,
      LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTextView = firstTextView;
    this.firstRelativeLayout = firstRelativeLayout;
    this.secondRelativeLayout = secondRelativeLayout;
    this.secondTextView = secondTextView;
    this.progressBar = progressBar;
    this.firstImageView = firstImageView;
    this.thirdTextView = thirdTextView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.fourthImageView = fourthImageView;
    this.fifthImageView = fifthImageView;
    this.linearLayout = linearLayout;
  }

  @NonNull
  public static MainLayoutSubjectPageviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-component overloads pass DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainLayoutSubjectPageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MainLayoutSubjectPageviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainLayoutSubjectPageviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the data-binding library which generated binding to build for the view.
    return (MainLayoutSubjectPageviewBinding) ViewDataBinding.bind(component, view, R.layout.main_layout_subject_pageview);
  }

  @Deprecated
  @NonNull
  public static MainLayoutSubjectPageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching to root, when asked, is left to inflateInternal.
    return (MainLayoutSubjectPageviewBinding)inflateInternal(inflater, R.layout.main_layout_subject_pageview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainLayoutSubjectPageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the binding's root is the layout root.
    return (MainLayoutSubjectPageviewBinding)inflateInternal(inflater, R.layout.main_layout_subject_pageview, null, false, component);
  }
}
