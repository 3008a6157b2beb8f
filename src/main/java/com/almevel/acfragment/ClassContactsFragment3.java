/*
 * Shows the host's teacher list in a plain ListView built in code and opens a teacher's card on a
 * tap. The list is the host's own object, so when the host changes it and calls refresh, the
 * adapter redraws it without making a new copy.
 */
package com.almevel.acfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.almevel.activity.ClassContactsActivity;
import com.almevel.activity.PersonalCardActivity;
import com.almevel.adapter.ContactListAdapter;
import com.almevel.base.bean.TableUserInfo;

import java.util.List;

/**
 * 班级通讯录 老师: the class's teachers, as ClassContactsActivity loaded them; a tap opens the
 * teacher's card.
 */
public class ClassContactsFragment3 extends BaseFragment {

    private ContactListAdapter adapter;
    private List<TableUserInfo> teachers;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        // The host must be a ClassContactsActivity; on any other activity this cast fails.
        teachers = ((ClassContactsActivity) getActivity()).teachers;
        adapter = new ContactListAdapter(getActivity(), teachers);
        listView.setAdapter(adapter);
        // position indexes the same list the adapter shows, so each row maps to its own teacher.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            TableUserInfo teacher = teachers.get(position);
            PersonalCardActivity.launch(getActivity(), teacher.getUserNo(), teacher.getRealName(), teacher.getHead());
        });
        return listView;
    }

    @Override
    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
