/*
 * Gives typed access to the views of the mine_activity_forgot_pwd_verification layout, which has a
 * phone-code section, a question-answer section and a submit button. Callers get an instance from
 * the static factories: the inflate ones build a new view tree from the layout, and the bind ones
 * wrap a view tree already built from it. Each factory without a component argument passes
 * DataBindingUtil's default component to its overload that takes one. Both paths end in one
 * ViewDataBinding call that carries this layout's resource id. The view fields are set once in the
 * constructor and after that are only read.
 */
package com.almevel.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.mine.R;

/**
 * Abstract, so it is created through its subclass, which finds each view and passes it in; callers
 * hold this type and read the public fields.
 */
public abstract class MineActivityForgotPwdVerificationBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final EditText answerEdit;
    @NonNull
    public final Button codeButton;
    @NonNull
    public final EditText codeEdit;
    @NonNull
    public final View navBar;
    @NonNull
    public final LinearLayout phoneCodeLayout;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final LinearLayout questionAnswerLayout;
    @NonNull
    public final TextView questionText;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView titleText;
    public MineActivityForgotPwdVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, EditText answerEdit, Button codeButton, EditText codeEdit, View navBar, LinearLayout phoneCodeLayout, TextView phoneText, LinearLayout questionAnswerLayout, TextView questionText, Button submitButton, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.answerEdit = answerEdit;
        this.codeButton = codeButton;
        this.codeEdit = codeEdit;
        this.navBar = navBar;
        this.phoneCodeLayout = phoneCodeLayout;
        this.phoneText = phoneText;
        this.questionAnswerLayout = questionAnswerLayout;
        this.questionText = questionText;
        this.submitButton = submitButton;
        this.titleText = titleText;
    }
    @NonNull
    public static MineActivityForgotPwdVerificationBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWith(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineActivityForgotPwdVerificationBinding inflateViewAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attached) {
        return inflateViewAttached(inflater, parent, attached, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MineActivityForgotPwdVerificationBinding inflateViewAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attached, @Nullable Object bindingComponent) {
        return (MineActivityForgotPwdVerificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mine_activity_forgot_pwd_verification, parent, attached, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static MineActivityForgotPwdVerificationBinding inflateViewWith(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast depends on inflateInternal returning the binding that belongs to this layout
        // id.
        return (MineActivityForgotPwdVerificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mine_activity_forgot_pwd_verification, null, false, bindingComponent);
    }
    /**
     * Wraps a view that was already inflated from this layout, so no new views are created.
     */
    public static MineActivityForgotPwdVerificationBinding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MineActivityForgotPwdVerificationBinding bindViewWith(@NonNull View view, @Nullable Object bindingComponent) {
        return (MineActivityForgotPwdVerificationBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.mine_activity_forgot_pwd_verification);
    }
}
