/*
 * Gives the pad personal screen typed access to its seventeen views. These are the root layout,
 * three buttons, a content frame, two images (one a HeadView), six row layouts, and four text
 * views for cache size, name, school and version. A default layout implementation and an sw480dp
 * one both pass their views through the protected constructor. The screen therefore works against
 * this type whichever layout was inflated, and DataBindingUtil picks the implementation in inflate
 * and bind.
 */
package com.almevel.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.almevel.base.view.HeadView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.mine.R;

/**
 * Binding for mine_activity_pad_personal: the views its screen finds by id.
 */
public abstract class MineActivityPadPersonalBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Button btnLive;

    @NonNull
    public final Button btnLogout;

    @NonNull
    public final Button btnNetwork;

    @NonNull
    public final FrameLayout frameContent;

    @NonNull
    public final ImageView imageEwm;

    /**
     * A HeadView, the only field not typed as a platform widget.
     */
    @NonNull
    public final HeadView imageHead;

    @NonNull
    public final LinearLayout layoutAbout;

    @NonNull
    public final LinearLayout layoutClear;

    @NonNull
    public final LinearLayout layoutInfo;

    @NonNull
    public final LinearLayout layoutSave;

    @NonNull
    public final LinearLayout layoutSetting;

    @NonNull
    public final LinearLayout layoutWifi;

    /**
     * Text views for cache size, name, school and version, in the same order as their slots.
     */
    @NonNull
    public final TextView textCacheSize;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textSchool;

    @NonNull
    public final TextView textVersion;

    /**
     * Both implementations call this with the views in the same fixed order, bindings[0] through
     * bindings[16]. Reordering these parameters needs the same change in each implementation.
     */
    protected MineActivityPadPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, Button btnLive, Button btnLogout, Button btnNetwork, FrameLayout frameContent, ImageView imageEwm, HeadView imageHead, LinearLayout layoutAbout, LinearLayout layoutClear, LinearLayout layoutInfo, LinearLayout layoutSave, LinearLayout layoutSetting, LinearLayout layoutWifi, TextView textCacheSize, TextView textName, TextView textSchool, TextView textVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.btnLive = btnLive;
        this.btnLogout = btnLogout;
        this.btnNetwork = btnNetwork;
        this.frameContent = frameContent;
        this.imageEwm = imageEwm;
        this.imageHead = imageHead;
        this.layoutAbout = layoutAbout;
        this.layoutClear = layoutClear;
        this.layoutInfo = layoutInfo;
        this.layoutSave = layoutSave;
        this.layoutSetting = layoutSetting;
        this.layoutWifi = layoutWifi;
        this.textCacheSize = textCacheSize;
        this.textName = textName;
        this.textSchool = textSchool;
        this.textVersion = textVersion;
    }

    @NonNull
    public static MineActivityPadPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        // Unattached and with no parent; the caller adds the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineActivityPadPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.mine_activity_pad_personal, root, attachToRoot);
    }

    /**
     * Works on a root inflated from either version of the layout.
     */
    public static MineActivityPadPersonalBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
