/*
 * Gives typed access to the views of the mine_activity_forgot_pwdmode_choose layout. The layout
 * has three parallel sections, each with its own layout, icon, text and submit button: a phone
 * one, a question one, and a noway one whose text field is qqText. Static factories either inflate
 * the layout or wrap a tree already inflated from it. Overloads without a component pass
 * DataBindingUtil's default, so every path ends in one ViewDataBinding call with this layout's id.
 * The constructor sets the fields once, and callers only read them afterwards.
 */
package com.almevel.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.mine.R;

/**
 * Abstract; the subclass finds all fifteen views and passes them to the constructor.
 */
public abstract class MineActivityForgotPwdmodeChooseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView answerIcon;
    @NonNull
    public final ImageView nowayIcon;
    @NonNull
    public final ImageView phoneIcon;
    @NonNull
    public final View navBar;
    @NonNull
    public final LinearLayout nowayLayout;
    @NonNull
    public final LinearLayout phoneLayout;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView qqText;
    @NonNull
    public final LinearLayout questionLayout;
    @NonNull
    public final TextView questionText;
    @NonNull
    public final Button submitNowayButton;
    @NonNull
    public final Button submitPhoneButton;
    @NonNull
    public final Button submitQuestionButton;
    @NonNull
    public final TextView titleText;
    /**
     * The parameters come in a fixed order, icons before the nav bar and buttons grouped near the
     * end, so callers must pass the views in this order. Each one is stored unchecked after the
     * parent constructor runs.
     */
    public MineActivityForgotPwdmodeChooseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, ImageView answerIcon, ImageView nowayIcon, ImageView phoneIcon, View navBar, LinearLayout nowayLayout, LinearLayout phoneLayout, TextView phoneText, TextView qqText, LinearLayout questionLayout, TextView questionText, Button submitNowayButton, Button submitPhoneButton, Button submitQuestionButton, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.answerIcon = answerIcon;
        this.nowayIcon = nowayIcon;
        this.phoneIcon = phoneIcon;
        this.navBar = navBar;
        this.nowayLayout = nowayLayout;
        this.phoneLayout = phoneLayout;
        this.phoneText = phoneText;
        this.qqText = qqText;
        this.questionLayout = questionLayout;
        this.questionText = questionText;
        this.submitNowayButton = submitNowayButton;
        this.submitPhoneButton = submitPhoneButton;
        this.submitQuestionButton = submitQuestionButton;
        this.titleText = titleText;
    }
    @NonNull
    public static MineActivityForgotPwdmodeChooseBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWith(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineActivityForgotPwdmodeChooseBinding inflateViewAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attached) {
        return inflateViewAttached(inflater, parent, attached, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MineActivityForgotPwdmodeChooseBinding inflateViewAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attached, @Nullable Object bindingComponent) {
        return (MineActivityForgotPwdmodeChooseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mine_activity_forgot_pwdmode_choose, parent, attached, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static MineActivityForgotPwdmodeChooseBinding inflateViewWith(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast depends on the layout id matching this binding.
        return (MineActivityForgotPwdmodeChooseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mine_activity_forgot_pwdmode_choose, null, false, bindingComponent);
    }
    /**
     * Binds an existing tree from this layout rather than creating new views.
     */
    public static MineActivityForgotPwdmodeChooseBinding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MineActivityForgotPwdmodeChooseBinding bindViewWith(@NonNull View view, @Nullable Object bindingComponent) {
        return (MineActivityForgotPwdmodeChooseBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.mine_activity_forgot_pwdmode_choose);
    }
}
