/*
 * Holds twelve views of the mine_activity_config_main layout: six LinearLayouts, four TextViews, a
 * Button, and navBar as a plain View. Static factories bind an existing view or inflate the
 * layout. The non-deprecated factories add DataBindingUtil's default component and delegate to
 * deprecated overloads, which call ViewDataBinding with this layout's id and cast the result. With
 * no bindable variable, callers work with the views through these fields directly.
 */
package com.almevel.mine.databinding;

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

import com.almevel.mine.R;

public abstract class MineActivityConfigMainBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout aboutLayout;
    @NonNull
    public final TextView aboutTv;
    @NonNull
    public final TextView bottomTv;
    @NonNull
    public final LinearLayout changePwdLayout;
    @NonNull
    public final LinearLayout changePhoneLayout;
    @NonNull
    public final LinearLayout clearLayout;
    @NonNull
    public final Button logoutButton;
    @NonNull
    public final LinearLayout msgNotifyLayout;
    /**
     * Typed as plain View, so anything beyond View methods needs a cast.
     */
    @NonNull
    public final View navBar;
    @NonNull
    public final TextView clearTv;
    @NonNull
    public final TextView versionTv;
    @NonNull
    public final LinearLayout versionLayout;

    /**
     * The twelve views arrive already resolved, and the subclass must pass them in exactly this
     * order. Several parameters share a type, so a misordered call still compiles and silently
     * swaps fields.
     */
    public MineActivityConfigMainBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout aboutLayout, TextView aboutTv, TextView bottomTv,
        LinearLayout changePwdLayout, LinearLayout changePhoneLayout, LinearLayout clearLayout,
        Button logoutButton, LinearLayout msgNotifyLayout, View navBar, TextView clearTv,
        TextView versionTv, LinearLayout versionLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutLayout = aboutLayout;
        this.aboutTv = aboutTv;
        this.bottomTv = bottomTv;
        this.changePwdLayout = changePwdLayout;
        this.changePhoneLayout = changePhoneLayout;
        this.clearLayout = clearLayout;
        this.logoutButton = logoutButton;
        this.msgNotifyLayout = msgNotifyLayout;
        this.navBar = navBar;
        this.clearTv = clearTv;
        this.versionTv = versionTv;
        this.versionLayout = versionLayout;
    }

    /**
     * Binds a view already inflated from mine_activity_config_main. The cast in
     * fromViewWithComponent throws ClassCastException if the binding returned for the view is of
     * another type.
     */
    public static MineActivityConfigMainBinding fromView(@NonNull View view) {
        return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MineActivityConfigMainBinding fromViewWithComponent(@NonNull View view,
        @Nullable Object component) {
        return (MineActivityConfigMainBinding) bind(component, view, R.layout.mine_activity_config_main);
    }

    @NonNull
    public static MineActivityConfigMainBinding fromInflater(@NonNull LayoutInflater inflater) {
        return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Example: fromInflaterWithParent(inflater, container, true) inflates the layout and adds its
     * root to container in one step. Passing false only borrows container's layout parameters.
     */
    @NonNull
    public static MineActivityConfigMainBinding fromInflaterWithParent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MineActivityConfigMainBinding inflateWithParent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return (MineActivityConfigMainBinding) ViewDataBinding
            .inflateInternal(inflater, R.layout.mine_activity_config_main, root, attachToRoot, component);
    }

    /**
     * A null root with attachToRoot false returns a detached root without parent layout
     * parameters, so the caller must add it to a container.
     */
    @Deprecated
    @NonNull
    public static MineActivityConfigMainBinding inflateWithoutParent(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (MineActivityConfigMainBinding) ViewDataBinding
            .inflateInternal(inflater, R.layout.mine_activity_config_main, null, false, component);
    }
}
