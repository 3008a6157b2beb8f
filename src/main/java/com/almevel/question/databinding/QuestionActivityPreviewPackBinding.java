/*
 * Declares typed access to three views of question_activity_preview_pack: a LinearLayout root, a
 * RecyclerView and a TagViewPager, stored as given by a concrete subclass's constructor call. The
 * static inflate and bind overloads create the binding through ViewDataBinding for this layout id
 * and cast it to this type; the overloads that are not deprecated supply DataBindingUtil's default
 * component.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.almevel.comm.views.TagViewPager;
import com.almevel.question.R;

public abstract class QuestionActivityPreviewPackBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TagViewPager tagViewPager;

  public QuestionActivityPreviewPackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, RecyclerView recyclerView,
      TagViewPager tagViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.tagViewPager = tagViewPager;
  }

  @NonNull
  public static QuestionActivityPreviewPackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and leaves the tree unattached for the caller to add.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionActivityPreviewPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with false means no parent; the caller adds getRoot() itself.
    return (QuestionActivityPreviewPackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.question_activity_preview_pack, null, false, bindingComponent);
  }

  @NonNull
  public static QuestionActivityPreviewPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent through with the default component; the tree is attached only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionActivityPreviewPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds because the class created for this layout id extends this type.
    return (QuestionActivityPreviewPackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.question_activity_preview_pack, root, attachToRoot, bindingComponent);
  }

  public static QuestionActivityPreviewPackBinding bind(@NonNull View view) {
    // For a tree that is already inflated, bound with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionActivityPreviewPackBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Creates the registered binding class over the given view and returns it as this type.
    return (QuestionActivityPreviewPackBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.question_activity_preview_pack);
  }
}
