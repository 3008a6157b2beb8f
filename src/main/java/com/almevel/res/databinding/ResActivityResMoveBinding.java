/*
 * Holds typed references to the move screen's spinner, direction view and two buttons, and offers
 * factories that inflate or bind the res_activity_res_move layout. The overloads without a
 * component fill in DataBindingUtil's default component and forward to their deprecated twins,
 * which call into ViewDataBinding. A subclass supplies the concrete views through the constructor.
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

public abstract class ResActivityResMoveBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button cancelButton;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.almevel.mumuview.view.dirandpointview.DirAndPointView locationDirView;
    @NonNull
    public final org.angmarch.views.NiceSpinner locationSpinner;
    @NonNull
    public final android.widget.Button submitButton;

    /**
     * Each view argument is stored in the field of the same name; _localFieldCount is the number
     * of observed fields, which the implementation class passes as 0.
     */
    public ResActivityResMoveBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull android.widget.Button cancelButton
        , @NonNull android.widget.LinearLayout rootLayout
        , @NonNull com.almevel.mumuview.view.dirandpointview.DirAndPointView locationDirView
        , @NonNull org.angmarch.views.NiceSpinner locationSpinner
        , @NonNull android.widget.Button submitButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.rootLayout = rootLayout;
        this.locationDirView = locationDirView;
        this.locationSpinner = locationSpinner;
        this.submitButton = submitButton;
    }

  @NonNull
  public static ResActivityResMoveBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent and without attaching, so the caller must place the returned root
      // in a container itself.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ResActivityResMoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
      // inflateInternal inflates the layout by id and returns the binding made for it; the cast
      // assumes that binding is a ResActivityResMoveBinding.
      return (ResActivityResMoveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.res_activity_res_move, null, false, bindingComponent);
  }
  @NonNull
  public static ResActivityResMoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // When root is given, it also supplies the layout parameters for the inflated view, whether
      // or not the view is attached.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ResActivityResMoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
      return (ResActivityResMoveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.res_activity_res_move, root, attachToRoot, bindingComponent);
  }
  public static ResActivityResMoveBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ResActivityResMoveBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Builds the binding from a view already inflated from this layout instead of inflating a new
    // one.
    return (ResActivityResMoveBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.res_activity_res_move);
  }
}
