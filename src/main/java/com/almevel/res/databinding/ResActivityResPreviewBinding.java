/*
 * Exposes fourteen typed views of the preview screen and provides factories for the
 * res_activity_res_preview layout. The views cover the content frame, navigation bar, previous and
 * next labels, progress text, a start button and a row of action labels. Eight constructor
 * parameters are stored under field names that differ from the parameter names, so callers must
 * use the field names. The overloads without a component fill in the default component and forward
 * to the deprecated ones, which call ViewDataBinding.
 */
package com.almevel.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.res.R;

public abstract class ResActivityResPreviewBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout contentLayout;
    @NonNull
    public final android.widget.TextView downBtn;
    @NonNull
    public final android.widget.TextView pingjiaTv;
    @NonNull
    public final android.widget.TextView flowTv;
    @NonNull
    public final android.widget.TextView leftBtn;
    @NonNull
    public final android.view.View navBar;
    @NonNull
    public final android.widget.TextView rightBtn;
    @NonNull
    public final android.widget.TextView progressText;
    @NonNull
    public final android.widget.RelativeLayout bottom;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final android.widget.Button btnInfo;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final android.widget.TextView commentListTv;
    @NonNull
    public final android.widget.TextView zanTv;

    /**
     * Parameter-to-field pairs that differ: downloadTv to downBtn, evaluationTv to pingjiaTv,
     * lastTv to leftBtn, nextTv to rightBtn, relLayout to bottom, selectActionLayout to
     * bottomLayout, startButton to btnInfo and viewTv to commentListTv.
     */
    public ResActivityResPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull android.widget.FrameLayout contentLayout
        , @NonNull android.widget.TextView downloadTv
        , @NonNull android.widget.TextView evaluationTv
        , @NonNull android.widget.TextView flowTv
        , @NonNull android.widget.TextView lastTv
        , @NonNull android.view.View navBar
        , @NonNull android.widget.TextView nextTv
        , @NonNull android.widget.TextView progressText
        , @NonNull android.widget.RelativeLayout relLayout
        , @NonNull android.widget.LinearLayout selectActionLayout
        , @NonNull android.widget.Button startButton
        , @NonNull android.widget.TextView textView
        , @NonNull android.widget.TextView viewTv
        , @NonNull android.widget.TextView zanTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        // Most of these views share the TextView type, so the compiler cannot catch a swapped
        // assignment or argument; a reorder would silently point a field at the wrong label.
        this.downBtn = downloadTv;
        this.pingjiaTv = evaluationTv;
        this.flowTv = flowTv;
        this.leftBtn = lastTv;
        this.navBar = navBar;
        this.rightBtn = nextTv;
        this.progressText = progressText;
        this.bottom = relLayout;
        this.bottomLayout = selectActionLayout;
        this.btnInfo = startButton;
        this.textView = textView;
        this.commentListTv = viewTv;
        this.zanTv = zanTv;
    }

  @NonNull
  public static ResActivityResPreviewBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent and without attaching; the caller places the returned root.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ResActivityResPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
      return (ResActivityResPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.res_activity_res_preview, null, false, bindingComponent);
  }
  @NonNull
  public static ResActivityResPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // When root is given, it also supplies the layout parameters for the inflated view, whether
      // or not the view is attached.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ResActivityResPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
      // The cast assumes the binding that inflateInternal makes for this layout id is a
      // ResActivityResPreviewBinding.
      return (ResActivityResPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.res_activity_res_preview, root, attachToRoot, bindingComponent);
  }
  public static ResActivityResPreviewBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ResActivityResPreviewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ResActivityResPreviewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.res_activity_res_preview);
  }
}
