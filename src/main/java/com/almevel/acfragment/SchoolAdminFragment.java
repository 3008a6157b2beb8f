/*
 * Lists the member names of the group that ChatConfigForGroupActivity holds in its static field,
 * with a check box on each row. The names are read once, when the view is made, so later changes
 * to that group show only after the view is made again.
 */
package com.almevel.acfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.almevel.activity.ChatConfigForGroupActivity;
import com.almevel.mumuclass.lib_common.entity.GroupDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * The members of the IM group open in ChatConfigForGroupActivity, each to be ticked for removal.
 */
public class SchoolAdminFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        List<String> names = new ArrayList<>();
        GroupDetail group = ChatConfigForGroupActivity.groupDetail;
        // A missing group or member list gives an empty list rather than an error.
        if (group != null && group.getMembers() != null) {
            for (GroupDetail.MembersBean member : group.getMembers()) {
                names.add(member.getMemberName());
            }
        }
        ListView listView = new ListView(getActivity());
        // Several rows can be ticked at once, and the ListView keeps track of which ones.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_multiple_choice, names));
        return listView;
    }
}
