package com.almevel.base.base.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's fragments. activity is the activity the fragment is attached to, kept from
 * onAttach to onDetach.
 */
public class BaseFragment extends Fragment {

    protected FragmentActivity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = requireActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    /**
     * Called by the host when this fragment's page becomes the visible one.
     */
    public void onShow() {
    }

    /**
     * The height the fragment's content needs, for hosts that size their pager to the page;
     * 0 when the fragment does not say.
     */
    public int getMaxHeight() {
        return 0;
    }
}
