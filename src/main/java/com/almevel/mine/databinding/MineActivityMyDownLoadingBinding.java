/*
 * Exposes the download screen's views as fields: the list of downloads, the empty-state layout,
 * and a settings strip with select-all and delete texts. DataBindingUtil supplies the concrete
 * binding through both inflate overloads and bind, so callers only see this abstract type.
 */
package com.almevel.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.mine.R;

/**
 * Binding for mine_activity_my_down_loading: the views its screen finds by id.
 */
public abstract class MineActivityMyDownLoadingBinding extends ViewDataBinding {
    @NonNull
    public final ListView downloadListView;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final LinearLayout settingLayout;

    @NonNull
    public final TextView selectAllText;

    @NonNull
    public final TextView deleteText;

    /**
     * Parameter order matches the slot order the layout implementation passes: list, empty view,
     * settings layout, select-all, delete.
     */
    protected MineActivityMyDownLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView downloadListView, LinearLayout emptyView, LinearLayout settingLayout, TextView selectAllText, TextView deleteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadListView = downloadListView;
        this.emptyView = emptyView;
        this.settingLayout = settingLayout;
        this.selectAllText = selectAllText;
        this.deleteText = deleteText;
    }

    @NonNull
    public static MineActivityMyDownLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and unattached; the caller places the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineActivityMyDownLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.mine_activity_my_down_loading, root, attachToRoot);
    }

    public static MineActivityMyDownLoadingBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
