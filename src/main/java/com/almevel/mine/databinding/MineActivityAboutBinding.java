/*
 * Exposes the eight views of the mine_activity_about layout as final fields and offers static ways
 * to get an instance, either by binding a view that was already inflated or by inflating the
 * layout. Each non-deprecated factory adds DataBindingUtil's default component and forwards to a
 * deprecated overload. That overload calls the ViewDataBinding helper with this layout's id and
 * casts the result. The concrete subclass supplies the views through the constructor, so the
 * fields do not change after construction.
 */
package com.almevel.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.mine.R;

public abstract class MineActivityAboutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contactLayout;
    @NonNull
    public final TextView contactTv;
    @NonNull
    public final LinearLayout logoutAccountLayout;
    @NonNull
    public final TextView logoutAccountTv;
    @NonNull
    public final LinearLayout privateLayout;
    @NonNull
    public final TextView privateTv;
    @NonNull
    public final LinearLayout revokeLayout;
    @NonNull
    public final TextView revokeTv;

    /**
     * The views arrive already found in the inflated tree. The constructor only passes the
     * component, root and observable-field count to ViewDataBinding and stores the views, so the
     * subclass's super call must keep exactly this argument order.
     */
    public MineActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout contactLayout, TextView contactTv, LinearLayout logoutAccountLayout,
        TextView logoutAccountTv, LinearLayout privateLayout, TextView privateTv,
        LinearLayout revokeLayout, TextView revokeTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactLayout = contactLayout;
        this.contactTv = contactTv;
        this.logoutAccountLayout = logoutAccountLayout;
        this.logoutAccountTv = logoutAccountTv;
        this.privateLayout = privateLayout;
        this.privateTv = privateTv;
        this.revokeLayout = revokeLayout;
        this.revokeTv = revokeTv;
    }

    /**
     * Binds a view already inflated from mine_activity_about. The cast in fromViewWithComponent
     * throws ClassCastException if the binding returned for the view is of another type.
     */
    public static MineActivityAboutBinding fromView(@NonNull View view) {
        return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MineActivityAboutBinding fromViewWithComponent(@NonNull View view,
        @Nullable Object component) {
        return (MineActivityAboutBinding) bind(component, view, R.layout.mine_activity_about);
    }

    @NonNull
    public static MineActivityAboutBinding fromInflater(@NonNull LayoutInflater inflater) {
        return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Example: fromInflaterWithParent(inflater, container, false) uses container only for layout
     * parameters and returns the new root detached.
     */
    @NonNull
    public static MineActivityAboutBinding fromInflaterWithParent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MineActivityAboutBinding inflateWithParent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return (MineActivityAboutBinding) ViewDataBinding
            .inflateInternal(inflater, R.layout.mine_activity_about, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MineActivityAboutBinding inflateWithoutParent(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root with attachToRoot false returns a detached root without parent layout
        // parameters, so the caller must add it to a container.
        return (MineActivityAboutBinding) ViewDataBinding
            .inflateInternal(inflater, R.layout.mine_activity_about, null, false, component);
    }
}
