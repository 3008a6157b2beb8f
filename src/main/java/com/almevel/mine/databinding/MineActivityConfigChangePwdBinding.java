/*
 * Exposes the confirm button, navBar and three password inputs of mine_activity_config_change_pwd,
 * plus a bindable ChangePwdViewModel that the inputs are bound to in both directions. setViewModel
 * is abstract so the subclass can mark its dirty bit and request a rebind, while getViewModel only
 * reads the field. The static factories bind an existing view or inflate the layout. The
 * non-deprecated ones add DataBindingUtil's default component before delegating.
 */
package com.almevel.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.mine.R;

import com.almevel.mine.password.change.ChangePwdViewModel;

public abstract class MineActivityConfigChangePwdBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final View navBar;
    @NonNull
    public final EditText firstPasswordEdit;
    @NonNull
    public final EditText secondPasswordEdit;
    @NonNull
    public final EditText thirdPasswordEdit;
    /**
     * Public and assignable, but writing it directly skips setViewModel. No dirty bit is then set,
     * and the inputs are not refreshed until some other rebind runs.
     */
    @Bindable
    public ChangePwdViewModel mViewModel;

    public MineActivityConfigChangePwdBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button confirmButton, View navBar, EditText firstPasswordEdit,
        EditText secondPasswordEdit, EditText thirdPasswordEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.navBar = navBar;
        this.firstPasswordEdit = firstPasswordEdit;
        this.secondPasswordEdit = secondPasswordEdit;
        this.thirdPasswordEdit = thirdPasswordEdit;
    }

    /**
     * The subclass stores the model, sets its dirty bit and schedules a rebind. A null model is
     * accepted, and on the next pass null text is pushed into all three inputs.
     */
    public abstract void setViewModel(@Nullable ChangePwdViewModel viewModel);

    @Nullable
    public ChangePwdViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The cast in fromViewWithComponent throws ClassCastException when the binding returned for
     * the view belongs to another type.
     */
    public static MineActivityConfigChangePwdBinding fromView(@NonNull View view) {
        return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MineActivityConfigChangePwdBinding fromViewWithComponent(@NonNull View view,
        @Nullable Object component) {
        return (MineActivityConfigChangePwdBinding) bind(component, view, R.layout.mine_activity_config_change_pwd);
    }

    @NonNull
    public static MineActivityConfigChangePwdBinding fromInflater(
        @NonNull LayoutInflater inflater) {
        return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineActivityConfigChangePwdBinding fromInflaterWithParent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MineActivityConfigChangePwdBinding inflateWithParent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return (MineActivityConfigChangePwdBinding) ViewDataBinding
            .inflateInternal(inflater, R.layout.mine_activity_config_change_pwd, root, attachToRoot, component);
    }

    /**
     * A null root with attachToRoot false returns a detached root without parent layout
     * parameters, so the caller must add it to a container.
     */
    @Deprecated
    @NonNull
    public static MineActivityConfigChangePwdBinding inflateWithoutParent(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (MineActivityConfigChangePwdBinding) ViewDataBinding
            .inflateInternal(inflater, R.layout.mine_activity_config_change_pwd, null, false, component);
    }
}
