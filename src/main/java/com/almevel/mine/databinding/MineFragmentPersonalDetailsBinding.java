/*
 * Gives typed access to the eighteen views of the mine_fragment_personal_details layout and holds
 * two bindable values, a User and a UserDetails. The view fields are fixed at construction. mUser
 * and mUserDetails are written by a subclass through setUser and setUserDetails and are read back
 * through the getters. The inflate overloads end in ViewDataBinding.inflateInternal and the bind
 * overloads in ViewDataBinding.bind, both keyed to R.layout.mine_fragment_personal_details, and
 * DataBindingUtil.getDefaultComponent() is filled in when no component is given.
 */
package com.almevel.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.base.bean.User;
import com.almevel.base.bean.UserDetails;
import com.almevel.base.view.HeadView;
import com.almevel.mine.R;

public abstract class MineFragmentPersonalDetailsBinding extends ViewDataBinding {
  @Bindable
  public User mUser;

  /**
   * This field is also null until set. It is read back unchanged by getUserDetails.
   */
  @Bindable
  public UserDetails mUserDetails;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final LinearLayout personAccountLl;

  @NonNull
  public final TextView personAccountTv;

  @NonNull
  public final LinearLayout personBirthdayLl;

  @NonNull
  public final TextView personBirthdayTv;

  @NonNull
  public final LinearLayout personEmailLl;

  @NonNull
  public final TextView personEmailTv;

  @NonNull
  public final HeadView mineIcon;

  @NonNull
  public final LinearLayout personLoginNameLl;

  @NonNull
  public final TextView personLoginNameTv;

  @NonNull
  public final LinearLayout personPhoneLl;

  @NonNull
  public final TextView personPhoneTv;

  @NonNull
  public final LinearLayout personSexLl;

  @NonNull
  public final TextView personSexTv;

  @NonNull
  public final LinearLayout personUserNameLl;

  @NonNull
  public final TextView personUserNameTv;

  @NonNull
  public final ScrollView sl;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The eighteen view arguments must follow the field order. All of them are final and non-null
   * once constructed.
   */
  public MineFragmentPersonalDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout headLayout, LinearLayout personAccountLl, TextView personAccountTv,
      LinearLayout personBirthdayLl, TextView personBirthdayTv, LinearLayout personEmailLl,
      TextView personEmailTv, HeadView mineIcon, LinearLayout personLoginNameLl, TextView personLoginNameTv,
      LinearLayout personPhoneLl, TextView personPhoneTv, LinearLayout personSexLl,
      TextView personSexTv, LinearLayout personUserNameLl, TextView personUserNameTv,
      ScrollView sl, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headLayout = headLayout;
    this.personAccountLl = personAccountLl;
    this.personAccountTv = personAccountTv;
    this.personBirthdayLl = personBirthdayLl;
    this.personBirthdayTv = personBirthdayTv;
    this.personEmailLl = personEmailLl;
    this.personEmailTv = personEmailTv;
    this.mineIcon = mineIcon;
    this.personLoginNameLl = personLoginNameLl;
    this.personLoginNameTv = personLoginNameTv;
    this.personPhoneLl = personPhoneLl;
    this.personPhoneTv = personPhoneTv;
    this.personSexLl = personSexLl;
    this.personSexTv = personSexTv;
    this.personUserNameLl = personUserNameLl;
    this.personUserNameTv = personUserNameTv;
    this.sl = sl;
    this.rootLayout = rootLayout;
  }

  /**
   * Left to the concrete binding, which decides how a new user marks views for rebinding. Passing
   * null is allowed.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    // Returns whatever the setUser implementation last stored, or null if it was never set.
    return mUser;
  }

  /**
   * The concrete binding must implement this. A null value is accepted.
   */
  public abstract void setUserDetails(@Nullable UserDetails userDetails);

  @Nullable
  public UserDetails getUserDetails() {
    // Returns the value stored by setUserDetails, which is null if it was never set.
    return mUserDetails;
  }

  @NonNull
  public static MineFragmentPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, so the views are inflated with no parent and are not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineFragmentPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters, and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete binding the library builds and returns.
    return ViewDataBinding.<MineFragmentPersonalDetailsBinding>inflateInternal(inflater, R.layout.mine_fragment_personal_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MineFragmentPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag give back a detached hierarchy, and neither variable is set
    // yet.
    return ViewDataBinding.<MineFragmentPersonalDetailsBinding>inflateInternal(inflater, R.layout.mine_fragment_personal_details, null, false, component);
  }

  public static MineFragmentPersonalDetailsBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentPersonalDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view coming from mine_fragment_personal_details, because
    // ViewDataBinding.bind resolves the binding by that layout id.
    return (MineFragmentPersonalDetailsBinding)bind(component, view, R.layout.mine_fragment_personal_details);
  }
}
