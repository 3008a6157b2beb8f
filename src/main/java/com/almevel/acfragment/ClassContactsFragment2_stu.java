/*
 * Shows the current student's contacts as expandable groups and opens a member's personal card on
 * tap. onCreateView binds the views and calls initAdapter, which builds the adapter on the groups
 * list. It then calls loadContacts, whose reply refills that same list in place and notifies the
 * adapter. Child clicks index into groups and each group's members, so they always read the data
 * the adapter was built on.
 */
package com.almevel.acfragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almevel.activity.PersonalCardActivity;
import com.almevel.activity.AccountManager;
import com.almevel.main.myclass.adapter.ClassStudentGroupAdapter;
import com.almevel.base.bean.ClassGroupBean;
import com.almevel.mumuclass.lib_common.entity.ResponseResult;
import com.almevel.mumuclass.lib_common.request.PostListenner;
import com.almevel.mumuclass.lib_common.utils.JsonUtils;
import com.almevel.mumuclass.lib_common.utils.SaveDate;
import com.almevel.mumuclass.lib_common.utils.SortTreeMap;
import com.almevel.mumuclass.lib_common.utils.http.HttpClient;
import com.almevel.template.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 班级通讯录 学生
 */
public class ClassContactsFragment2_stu extends BaseFragment implements ExpandableListView.OnChildClickListener {

    @BindView(R.id.expListview)
    ExpandableListView expListview;
    @BindView(R.id.empty)
    RelativeLayout empty;
    ClassStudentGroupAdapter adapter;
    /**
     * Shared with the adapter; only the reply in loadContacts changes its contents.
     */
    List<ClassGroupBean> groups = new ArrayList<>();

    private void initAdapter() {
        adapter = new ClassStudentGroupAdapter(getActivity(), groups);
        expListview.setAdapter(adapter);
        expListview.setOnChildClickListener(this);
    }

    /**
     * Requests the student's contact groups for the saved study year. Each successful reply
     * replaces the contents of groups, so a repeated request does not add the groups twice.
     */
    private void loadContacts() {
        // Request parameters: the logged-in user's id and the saved study year.
        Map map = new SortTreeMap();
        map.put("studentId", AccountManager.getUser(getActivity()).getUid());
        map.put("studyYear", SaveDate.getInstence(getActivity()).getStudyYear());
        PostListenner listener = new PostListenner(getActivity()) {
            @Override
            protected void code2000(ResponseResult result) {
                super.code2000(result);
                // After onDestroyView, the ButterKnife unbind clears the bound views, so a reply
                // that arrives once the view is gone is dropped here.
                if (expListview == null) {
                    return;
                }
                List<ClassGroupBean> loadedGroups = JsonUtils.listFromJson(result.getResult(), ClassGroupBean.class);
                groups.clear();
                groups.addAll(loadedGroups);
                adapter.notifyDataSetChanged();
                // The empty view is attached only after a reply, so the placeholder does not show
                // while the request is still pending.
                expListview.setEmptyView(empty);
            }
        };
        HttpClient.getStudentContactsGroup(getActivity(), map, listener);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = View.inflate(getActivity(), R.layout.fragment_classcontacts2_stu, null);
        unbinder = ButterKnife.bind(this, rootView);

        initAdapter();
        loadContacts();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {

        // groupPosition selects the group in groups and childPosition selects the member within
        // that group's members.
        String nameCard = groups.get(groupPosition).getMembers().get(childPosition).getUserNo();
        String name = groups.get(groupPosition).getMembers().get(childPosition).getPersonName();
        String userImg = groups.get(groupPosition).getMembers().get(childPosition).getUserHead();

        PersonalCardActivity.launch(getActivity(), nameCard, name, userImg);
        // Returning false leaves the click unconsumed, so the list's default child-click handling
        // still runs.
        return false;
    }
}
