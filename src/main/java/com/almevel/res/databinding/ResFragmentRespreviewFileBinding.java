/*
 * Wraps res_fragment_respreview_file: a FrameLayout root with a bar area that holds a text view
 * and a progress bar, plus a LinearLayout found under res_webview_layout. inflate builds the tree
 * and calls bind. bind resolves the four children in order and fails with NullPointerException
 * naming the first missing resource. The root is exposed twice, through getRoot and through the
 * public rootFrame field.
 */
package com.almevel.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.res.R;

public final class ResFragmentRespreviewFileBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Not looked up by id; bind sets this field to the root view itself, so it is the same object
     * getRoot returns.
     */
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final RelativeLayout barLayout;

    @NonNull
    public final TextView barText;

    @NonNull
    public final ProgressBar barProgress;

    @NonNull
    public final LinearLayout webviewLayout;

    /**
     * Private; only bind calls it, and it passes the root both as rootView and as rootFrame.
     */
    private ResFragmentRespreviewFileBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootFrame,
                                             @NonNull RelativeLayout resBarLayout, @NonNull TextView resBarTv,
                                             @NonNull ProgressBar resBarView, @NonNull LinearLayout resWebviewLayout) {
        this.rootLayout = rootView;
        this.rootFrame = rootFrame;
        this.barLayout = resBarLayout;
        this.barText = resBarTv;
        this.barProgress = resBarView;
        this.webviewLayout = resWebviewLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ResFragmentRespreviewFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResFragmentRespreviewFileBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false: the parent, when given, is used for the inflate call,
        // and the tree is added by the explicit addView. attachToParent true therefore needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.res_fragment_respreview_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResFragmentRespreviewFileBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        FrameLayout rootFrame = (FrameLayout) rootView;

        // The FrameLayout cast above runs before any lookup, so a root of another type throws
        // ClassCastException before any child is checked.
        int id;
        missingId:
        {
            id = R.id.res_bar_layout;
            RelativeLayout resBarLayout = rootView.findViewById(id);
            if (resBarLayout == null) {
                break missingId;
            }

            id = R.id.res_bar_tv;
            TextView resBarTv = rootView.findViewById(id);
            if (resBarTv == null) {
                break missingId;
            }

            id = R.id.res_bar_view;
            ProgressBar resBarView = rootView.findViewById(id);
            if (resBarView == null) {
                break missingId;
            }

            id = R.id.res_webview_layout;
            LinearLayout resWebviewLayout = rootView.findViewById(id);
            if (resWebviewLayout == null) {
                break missingId;
            }

            return new ResFragmentRespreviewFileBinding((FrameLayout) rootView, rootFrame, resBarLayout,
                    resBarTv, resBarView, resWebviewLayout);
        }
        // id still holds the value assigned just before the break. For example, if res_bar_layout
        // and res_bar_tv exist but res_bar_view is missing, the message names res_bar_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
