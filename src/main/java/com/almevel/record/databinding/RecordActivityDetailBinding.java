/*
 * Declares the typed view fields of the record detail layout: an empty view, a grid list, a scroll
 * view, and a student class detail header view. Subclasses fill these fields from the bound view
 * tree. The static inflate overloads funnel into inflateInternal with that layout, using the
 * default binding component when none is given. The bind overloads do the same for a view that has
 * already been inflated.
 */
package com.almevel.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.comm.views.EbagGridView;
import com.almevel.record.R;
import com.almevel.record.detail.view.StudentClassDetailTopView;

/**
 * Abstract, so inflate and bind can only return a concrete subclass, and the mapper chooses which
 * one from the root tag.
 */
public abstract class RecordActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final View empty;

  @NonNull
  public final EbagGridView recordListView;

  @NonNull
  public final ScrollView studentRecordDetailScrollview;

  @NonNull
  public final StudentClassDetailTopView studentRecordDetailTopView;

  /**
   * The final fields are set once here; the views arrive already looked up, so nothing in this
   * class searches the tree.
   */
  public RecordActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View empty, EbagGridView recordListView, ScrollView studentRecordDetailScrollview,
      StudentClassDetailTopView studentRecordDetailTopView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.recordListView = recordListView;
    this.studentRecordDetailScrollview = studentRecordDetailScrollview;
    this.studentRecordDetailTopView = studentRecordDetailTopView;
  }

  @NonNull
  public static RecordActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component and drops through to the deprecated two-argument form, which
    // does not attach to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecordActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as above, but keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecordActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in one of these two calls, each naming the detail layout explicitly.
    return ViewDataBinding.<RecordActivityDetailBinding>inflateInternal(inflater, R.layout.record_activity_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RecordActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false yields a detached tree the caller must add itself.
    return ViewDataBinding.<RecordActivityDetailBinding>inflateInternal(inflater, R.layout.record_activity_detail, null, false, component);
  }

  public static RecordActivityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordActivityDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view's tag names the detail layout; otherwise the mapper throws
    // before the cast is reached.
    return (RecordActivityDetailBinding)bind(component, view, R.layout.record_activity_detail);
  }
}
