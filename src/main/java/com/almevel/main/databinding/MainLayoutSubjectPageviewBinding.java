/*
 * Declares the data-binding holder for a subject page layout and exposes twelve views: three
 * TextViews, two RelativeLayouts, a ProgressBar, five ImageViews and a LinearLayout. It declares
 * no binding variables, so it only maps views. Every static factory passes a component to
 * ViewDataBinding, the default one unless given, and the binding it gets back for
 * main_layout_subject_pageview is cast to this type.
 */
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

public abstract class MainLayoutSubjectPageviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookNameTv;

  @NonNull
  public final RelativeLayout btnParent;

  @NonNull
  public final RelativeLayout dirParent;

  @NonNull
  public final TextView dirTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView subjectImage;

  @NonNull
  public final TextView subjectNameTv;

  @NonNull
  public final ImageView subjectPageMenu1;

  @NonNull
  public final ImageView subjectPageMenu2;

  @NonNull
  public final ImageView subjectPageMenu3;

  @NonNull
  public final ImageView subjectPageMenu4;

  @NonNull
  public final LinearLayout subjectParent;

  /**
   * Stores each view as given. _bindingComponent, _root and _localFieldCount go to ViewDataBinding
   * unchanged.
   */
  public MainLayoutSubjectPageviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bookNameTv, RelativeLayout btnParent, RelativeLayout dirParent,
      TextView dirTv, ProgressBar progressBar, ImageView subjectImage, TextView subjectNameTv,
      ImageView subjectPageMenu1, ImageView subjectPageMenu2, ImageView subjectPageMenu3,
      ImageView subjectPageMenu4, LinearLayout subjectParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookNameTv = bookNameTv;
    this.btnParent = btnParent;
    this.dirParent = dirParent;
    this.dirTv = dirTv;
    this.progressBar = progressBar;
    this.subjectImage = subjectImage;
    this.subjectNameTv = subjectNameTv;
    this.subjectPageMenu1 = subjectPageMenu1;
    this.subjectPageMenu2 = subjectPageMenu2;
    this.subjectPageMenu3 = subjectPageMenu3;
    this.subjectPageMenu4 = subjectPageMenu4;
    this.subjectParent = subjectParent;
  }

  @NonNull
  public static MainLayoutSubjectPageviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainLayoutSubjectPageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot behave as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MainLayoutSubjectPageviewBinding bind(@NonNull View view) {
    // Binds an existing view of this layout using the default component instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainLayoutSubjectPageviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this layout id. The component argument may
    // be null.
    return (MainLayoutSubjectPageviewBinding) ViewDataBinding.bind(component, view, R.layout.main_layout_subject_pageview);
  }

  @Deprecated
  @NonNull
  public static MainLayoutSubjectPageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation here goes through inflateInternal, which inflates main_layout_subject_pageview and
    // returns its binding.
    return (MainLayoutSubjectPageviewBinding)inflateInternal(inflater, R.layout.main_layout_subject_pageview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainLayoutSubjectPageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload, with no parent and no attaching.
    return (MainLayoutSubjectPageviewBinding)inflateInternal(inflater, R.layout.main_layout_subject_pageview, null, false, component);
  }
}
