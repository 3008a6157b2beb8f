/*
 * Declares typed fields for the views of the main_activity_login layout and a bindable User held
 * in mUser. It also provides static factories that inflate that layout or attach to a view already
 * inflated from it. Overloads without a component argument fetch DataBindingUtil's default
 * component and forward to overloads that pass the layout id to the ViewDataBinding base and cast
 * the result. The subclass implements setUser, which installs the user whose name and password the
 * two edit texts display and receive.
 */
package com.almevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.base.bean.User;
import com.almevel.comm.views.bubble.FloatLeafLayout;
import com.almevel.main.R;

public abstract class MainActivityLoginBinding extends ViewDataBinding {
  /**
   * This field is read by getUser and by the subclass while binding. Assign it through setUser:
   * writing the field directly sets no dirty flag and schedules no rebind.
   */
  @Bindable
  public User mUser;

  @NonNull
  public final RadioButton agreementRb;

  @NonNull
  public final TextView agreementTv;

  @NonNull
  public final LinearLayout agreementView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout iconImageviewLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView loginIconImg;

  @NonNull
  public final Button loginSubmit;

  @NonNull
  public final FloatLeafLayout modulMainTopView;

  @NonNull
  public final ImageView passwordIcon;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final AppCompatEditText passwordEdit;

  @NonNull
  public final ImageView passwordClear;

  @NonNull
  public final ImageView passwordHint;

  @NonNull
  public final AppCompatEditText usernameEdit;

  @NonNull
  public final ImageView usernameClear;

  @NonNull
  public final TextView wjmmTv;

  /**
   * The constructor only stores the references it receives. The subclass decides which mapped slot
   * feeds each parameter, so the parameter order must match the subclass call exactly.
   */
  public MainActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton agreementRb, TextView agreementTv, LinearLayout agreementView,
      RelativeLayout rootLayout, LinearLayout iconImageviewLayout, LinearLayout contentLayout,
      ImageView loginIconImg, Button loginSubmit, FloatLeafLayout modulMainTopView,
      ImageView passwordIcon, LinearLayout passwordLayout, ImageView userImage,
      LinearLayout userLayout, AppCompatEditText passwordEdit, ImageView passwordClear,
      ImageView passwordHint, AppCompatEditText usernameEdit, ImageView usernameClear,
      TextView wjmmTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementRb = agreementRb;
    this.agreementTv = agreementTv;
    this.agreementView = agreementView;
    this.rootLayout = rootLayout;
    this.iconImageviewLayout = iconImageviewLayout;
    this.contentLayout = contentLayout;
    this.loginIconImg = loginIconImg;
    this.loginSubmit = loginSubmit;
    this.modulMainTopView = modulMainTopView;
    this.passwordIcon = passwordIcon;
    this.passwordLayout = passwordLayout;
    this.userImage = userImage;
    this.userLayout = userLayout;
    this.passwordEdit = passwordEdit;
    this.passwordClear = passwordClear;
    this.passwordHint = passwordHint;
    this.usernameEdit = usernameEdit;
    this.usernameClear = usernameClear;
    this.wjmmTv = wjmmTv;
  }

  /**
   * Implementations store the user, mark it dirty and schedule a rebind. Null is accepted and
   * leaves both edit texts empty on the next pass.
   */
  public abstract void setUser(@Nullable User user);

  /**
   * Returns null before setUser is called, or after setUser is called with null.
   */
  @Nullable
  public User getUser() {
    return mUser;
  }

  /**
   * Attaches to an existing view inflated from main_activity_login instead of inflating a new
   * hierarchy.
   */
  public static MainActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MainActivityLoginBinding)bind(component, view, R.layout.main_activity_login);
  }

  /**
   * Uses the default component with no parent, so the returned root is not attached to any view
   * group.
   */
  @NonNull
  public static MainActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MainActivityLoginBinding)inflateInternal(inflater, R.layout.main_activity_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MainActivityLoginBinding)inflateInternal(inflater, R.layout.main_activity_login, null, false, component);
  }
}
