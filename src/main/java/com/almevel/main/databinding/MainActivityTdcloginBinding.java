/*
 * Gives typed access to the five views of the main_activity_tdclogin layout through a data binding
 * object. The bindView overloads wrap a view tree that is already inflated, and the inflateView
 * overloads inflate the layout and then wrap the result. Every overload ends in the library's bind
 * or inflateInternal call for this one layout id and casts the result to this type, so the
 * subclass that fills the fields is whichever one the library's lookup for that layout yields. The
 * public view fields are set once in the constructor and never change afterwards.
 */
package com.almevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.base.view.HeadView;
import com.almevel.main.R;

public abstract class MainActivityTdcloginBinding extends ViewDataBinding {

    @NonNull
    public final View bar;
    @NonNull
    public final LinearLayout lin;
    @NonNull
    public final Button loginNo;
    @NonNull
    public final TextView loginYes;
    @NonNull
    public final HeadView userIcon;

    /**
     * Takes the views already found by a subclass and stores them; the base class keeps the
     * binding component, root view and local field count.
     */
    public MainActivityTdcloginBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View bar, LinearLayout lin, Button loginNo, TextView loginYes, HeadView userIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bar = bar;
        this.lin = lin;
        this.loginNo = loginNo;
        this.loginYes = loginYes;
        this.userIcon = userIcon;
    }

    //--------------bind----------------------

    public static MainActivityTdcloginBinding bindView(@NonNull View view) {
        // Uses whatever default binding component is currently registered with DataBindingUtil,
        // which is null if none was set.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainActivityTdcloginBinding bindView(@NonNull View view, @Nullable Object component) {
        return (MainActivityTdcloginBinding) bind(component, view, R.layout.main_activity_tdclogin);
    }

    //--------------inflate----------------------

    @NonNull
    public static MainActivityTdcloginBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the two-argument overload.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainActivityTdcloginBinding inflateView(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainActivityTdcloginBinding inflateView(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MainActivityTdcloginBinding) inflateInternal(inflater, R.layout.main_activity_tdclogin
                , root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MainActivityTdcloginBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (MainActivityTdcloginBinding) inflateInternal(inflater, R.layout.main_activity_tdclogin
                , null, false, component);
    }

}
