/*
 * Hosts a vertical list of a student's comment categories, feeding
 * StudentCommentCategorysRecyclerViewAdapter with a list and a display type passed through its
 * arguments. newInstance stores both in a Bundle, onCreate reads them back, and onCreateView
 * builds the adapter from them. The host context must implement OnListFragmentInteractionListener;
 * it is captured in onAttach, passed to the adapter and cleared in onDetach.
 */
package com.almevel.evaluation.student.subject.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almevel.base.base.view.BaseFragment;
import com.almevel.base.bean.StudentCommentSBySubjectIdBean;
import com.almevel.evaluation.R;
import com.almevel.evaluation.student.subject.adapter.StudentCommentCategorysRecyclerViewAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A fragment representing a list of Items.
 */
public class StudnetCommentCategorysFragment extends BaseFragment {

    private static final String ARG_TYPE = "type";
    private static final String ARG_ITEM = "item";
    /**
     * Defaults used when no arguments were set: mode 1 and an empty list, which the adapter shows
     * as its empty row.
     */
    private int type = 1;
    private List<StudentCommentSBySubjectIdBean> items = new ArrayList<>();
    private OnListFragmentInteractionListener listener;
    private StudentCommentCategorysRecyclerViewAdapter adapter;

    public StudnetCommentCategorysFragment() {
    }

    /**
     * The Serializable cast requires the passed list's class to be serializable, such as
     * ArrayList; type is forwarded to the adapter as its display mode.
     */
    public static StudnetCommentCategorysFragment newInstance(List<StudentCommentSBySubjectIdBean> items, int type) {
        StudnetCommentCategorysFragment fragment = new StudnetCommentCategorysFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putSerializable(ARG_ITEM, (Serializable) items);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * adapter is set only in onCreateView when the layout root is a RecyclerView, so this must be
     * called after the view exists; it redraws whatever the items list now holds.
     */
    public void refreshAdapter(){
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Failing here makes a host without the callback crash at attach time instead of silently
        // ignoring row taps.
        if (context instanceof OnListFragmentInteractionListener) {
            listener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            type = getArguments().getInt(ARG_TYPE);
            // Replaces the default list with the one stored by newInstance; this is the instance
            // later given to the adapter.
            items = (List<StudentCommentSBySubjectIdBean>) getArguments().getSerializable(ARG_ITEM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.evaluate_fragment_student_commentcategorysbean_list, container, false);

        // Set the adapter
        if (view instanceof RecyclerView) {
            // Only a RecyclerView root gets a layout manager and an adapter; any other root is
            // returned unchanged.
            Context context = view.getContext();
            RecyclerView recyclerView = (RecyclerView) view;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // listener is the host captured in onAttach, which runs before onCreateView.
            adapter = new StudentCommentCategorysRecyclerViewAdapter(type, items, listener);
            recyclerView.setAdapter(adapter);
        }
        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the host reference keeps the fragment from holding on to a detached activity.
        listener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnListFragmentInteractionListener {
        /**
         * Receives the bean of the tapped row.
         */
        void onListFragmentInteraction(StudentCommentSBySubjectIdBean item);
    }
}
