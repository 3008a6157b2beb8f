/*
 * Gives typed access to the two views of the main3 child layout, a TextView and a line view, under
 * a LinearLayout root. inflate builds the view tree and passes it to bind, which looks up each
 * view by id and throws as soon as one is absent.
 */
package com.almevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.main.R;

public final class MainFragmentMain3ChildBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvChild;

    @NonNull
    public final View vLine;

    private MainFragmentMain3ChildBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChild,
            @NonNull View vLine) {
        this.rootView = rootView;
        this.tvChild = tvChild;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainFragmentMain3ChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainFragmentMain3ChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the returned view is the layout root, not the parent.
        // The parent still supplies layout params, and it must be non-null when attachToParent is
        // true or addView throws.
        View root = inflater.inflate(R.layout.main_fragment_main3_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainFragmentMain3ChildBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // tv_child is checked before v_line, so if both are absent the error names tv_child.
            id = R.id.tv_child;
            TextView tvChild = (TextView) rootView.findViewById(id);
            if (tvChild == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new MainFragmentMain3ChildBinding((LinearLayout) rootView, tvChild, vLine);
        }
        // getResourceName turns the int id into its readable resource name for the message, and
        // the failure is reported as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
