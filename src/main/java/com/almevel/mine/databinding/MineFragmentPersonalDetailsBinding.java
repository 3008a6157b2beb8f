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

/**
 * Views of mine_fragment_personal_details plus two layout variables, user and userDetails.
 */
public abstract class MineFragmentPersonalDetailsBinding extends ViewDataBinding {
  /**
   * Last value given to setUser. Assign through setUser, because writing the field directly
   * bypasses the setter's implementation.
   */
  @Bindable
  public User mUser;

  /**
   * Last value given to setUserDetails. The same rule applies: change it through the setter.
   */
  @Bindable
  public UserDetails mUserDetails;

  @NonNull
  public final LinearLayout avatarLayout;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout genderLayout;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final LinearLayout birthdayLayout;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final LinearLayout schoolLayout;

  @NonNull
  public final TextView schoolText;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The seventeen view arguments must follow the field order. All of them are final and non-null
   * once constructed.
   */
  public MineFragmentPersonalDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout avatarLayout, LinearLayout nameLayout, TextView nameText,
      LinearLayout genderLayout, TextView genderText, LinearLayout birthdayLayout,
      TextView birthdayText, HeadView headView, LinearLayout phoneLayout, TextView phoneText,
      LinearLayout emailLayout, TextView emailText, LinearLayout addressLayout,
      TextView addressText, LinearLayout schoolLayout, TextView schoolText,
      ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarLayout = avatarLayout;
    this.nameLayout = nameLayout;
    this.nameText = nameText;
    this.genderLayout = genderLayout;
    this.genderText = genderText;
    this.birthdayLayout = birthdayLayout;
    this.birthdayText = birthdayText;
    this.headView = headView;
    this.phoneLayout = phoneLayout;
    this.phoneText = phoneText;
    this.emailLayout = emailLayout;
    this.emailText = emailText;
    this.addressLayout = addressLayout;
    this.addressText = addressText;
    this.schoolLayout = schoolLayout;
    this.schoolText = schoolText;
    this.scrollView = scrollView;
  }

  /**
   * Abstract; the layout implementation records the value. Null is accepted.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    // Null until setUser is called with a value.
    return mUser;
  }

  /**
   * Abstract like setUser. Null is accepted.
   */
  public abstract void setUserDetails(@Nullable UserDetails userDetails);

  @Nullable
  public UserDetails getUserDetails() {
    // Null until setUserDetails is called with a value.
    return mUserDetails;
  }

  @NonNull
  public static MineFragmentPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineFragmentPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. Otherwise root only supplies
    // layout params.
    return ViewDataBinding.<MineFragmentPersonalDetailsBinding>inflateInternal(inflater, R.layout.mine_fragment_personal_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MineFragmentPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineFragmentPersonalDetailsBinding>inflateInternal(inflater, R.layout.mine_fragment_personal_details, null, false, component);
  }

  /**
   * view must be the root of an inflated mine_fragment_personal_details layout.
   */
  public static MineFragmentPersonalDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentPersonalDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only because this layout id belongs to this class.
    return (MineFragmentPersonalDetailsBinding)bind(component, view, R.layout.mine_fragment_personal_details);
  }
}
