/*
 * Wraps the home fragment layout, whose root is a FrameLayout with no id'd children, so the
 * binding holds only the root. inflate creates the tree without attaching it and hands it to bind,
 * which wraps it.
 */
package com.almevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.main.R;

public final class MainHomeFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private MainHomeFragmentBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflating so that the root, not the parent, reaches
        // bind.
        View root = inflater.inflate(R.layout.main_home_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainHomeFragmentBinding bind(@NonNull View rootView) {
        // Guards against null despite @NonNull. A root that is not a FrameLayout fails at the cast
        // below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new MainHomeFragmentBinding((FrameLayout) rootView);
    }
}
