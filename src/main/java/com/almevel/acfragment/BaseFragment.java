package com.almevel.acfragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.Unbinder;

/**
 * Base of the older fragments: the ButterKnife binding they make in onCreateView (unbind it in
 * onDestroyView), and refresh, which a host calls when the fragment's page comes up again.
 */
public class BaseFragment extends com.almevel.base.base.view.BaseFragment {

    protected Unbinder unbinder;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onBaseInit();
    }

    /** Runs once the fragment's view is made. */
    public void onBaseInit() {
    }

    /** Reloads what the page shows; nothing to reload by default. */
    public void refresh() {
    }
}
