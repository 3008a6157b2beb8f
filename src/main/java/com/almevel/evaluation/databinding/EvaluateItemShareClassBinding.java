/*
 * Holds typed references to the check box and name text of the evaluate_item_share_class layout,
 * along with static factories that either wrap an existing view or inflate that layout. Every
 * factory ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with
 * R.layout.evaluate_item_share_class. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. The class is
 * abstract, so each result is cast from whatever subclass ViewDataBinding produces for that
 * layout.
 */
package com.almevel.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.evaluation.R;

public abstract class EvaluateItemShareClassBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView nameText;

    /**
     * The caller must already have found both widgets, as the Impl subclass does through
     * mapBindings; the other three arguments go straight to ViewDataBinding.
     */
    public EvaluateItemShareClassBinding(Object localFieldId, View root, int lockView,
            CheckBox checkBox,
            TextView nameText) {
        super(localFieldId, root, lockView);
        this.checkBox = checkBox;
        this.nameText = nameText;
    }

    public static EvaluateItemShareClassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EvaluateItemShareClassBinding bind(@NonNull View view, @Nullable Object localFieldId) {
        // Wraps a view that was already inflated from this layout; the cast fails if
        // ViewDataBinding resolves the layout to a type outside this hierarchy.
        return (EvaluateItemShareClassBinding) ViewDataBinding.bind(localFieldId, view, R.layout.evaluate_item_share_class);
    }

    @NonNull
    public static EvaluateItemShareClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EvaluateItemShareClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EvaluateItemShareClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object localFieldId) {
        // When attachToRoot is false, root only supplies layout params; when it is true, the
        // inflated view is added to root.
        return (EvaluateItemShareClassBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.evaluate_item_share_class, root, attachToRoot, localFieldId);
    }

    @Deprecated
    @NonNull
    public static EvaluateItemShareClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object localFieldId) {
        // With no parent, the layout root's layout params are not resolved against any container,
        // so whoever adds the view must supply them.
        return (EvaluateItemShareClassBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.evaluate_item_share_class, null, false, localFieldId);
    }
}
