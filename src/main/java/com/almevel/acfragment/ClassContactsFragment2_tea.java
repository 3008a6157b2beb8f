/*
 * Shows a teacher's contact groups for one class and opens a member's personal card on tap.
 * onCreateView binds the views, calls loadGroups to request the groups and then calls initList,
 * which builds the adapter on the groups list. The server reply lists subjects, each holding its
 * own groups. The reply handler flattens them into groups, marking the first group of each subject
 * and giving it that subject's name. The host must be a ClassContactsActivity, because the class
 * id is read by casting the host.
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
import com.almevel.activity.ClassContactsActivity;
import com.almevel.activity.AccountManager;
import com.almevel.adapter.ClassContactsGroupTeaAdapter;
import com.almevel.base.bean.ClassGroupBean;
import com.almevel.base.bean.ClassGroupTeaBean;
import com.almevel.mumuclass.lib_common.entity.ResponseResult;
import com.almevel.mumuclass.lib_common.request.PostListenner;
import com.almevel.mumuclass.lib_common.utils.JsonUtils;
import com.almevel.mumuclass.lib_common.utils.SaveDate;
import com.almevel.mumuclass.lib_common.utils.SortTreeMap;
import com.almevel.base.util.StringUtils;
import com.almevel.mumuclass.lib_common.utils.http.HttpClient;
import com.almevel.template.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 班级通讯录 教师
 */
public class ClassContactsFragment2_tea extends BaseFragment {

    @BindView(R.id.expListview)
    ExpandableListView expListview;
    @BindView(R.id.empty)
    RelativeLayout empty;
    ClassContactsGroupTeaAdapter adapter;
    /**
     * Flat list of groups from all subjects, shared with the adapter; each reply clears and
     * refills it.
     */
    List<ClassGroupBean> groups = new ArrayList<>();

    /**
     * Children are looked up in groups and each group's members, the same data the adapter is
     * built on.
     */
    private void initList() {
        adapter = new ClassContactsGroupTeaAdapter(getActivity(), groups);
        expListview.setAdapter(adapter);
        expListview.setEmptyView(empty);
        expListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
                String nameCard = groups.get(groupPosition).getMembers().get(childPosition).getUserNo();
                String name = groups.get(groupPosition).getMembers().get(childPosition).getPersonName();
                String userImg = groups.get(groupPosition).getMembers().get(childPosition).getUserHead();
                PersonalCardActivity.launch(getActivity(), nameCard, name, userImg);
                // Returning false lets the list's default child-click handling run as well.
                return false;
            }
        });
    }

    private void loadGroups() {
        Map map = new SortTreeMap();
        // The cast throws ClassCastException if the host is any other activity.
        map.put("classId", ((ClassContactsActivity) getActivity()).classId);
        map.put("teacherId", AccountManager.getUser(getActivity()).getUid());
        map.put("studyYear", SaveDate.getInstence(getActivity()).getStudyYear());
        PostListenner listener = new PostListenner(getActivity()) {
            @Override
            protected void code2000(ResponseResult result) {
                super.code2000(result);
                // A reply that arrives after onDestroyView has cleared the bound views is dropped
                // here.
                if (expListview == null) {
                    return;
                }
                // Cleared before refilling so that a repeated request replaces the groups instead
                // of adding them again.
                groups.clear();
                List<ClassGroupTeaBean> subjectGroups = JsonUtils.listFromJson(result.getResult(), ClassGroupTeaBean.class);
                // Flattening example: subject Math with groups A and B, and subject English with
                // group C, give groups = [A, B, C]. A is marked first with subject name Math and C
                // is marked first with English, while B is left as received. The loop bounds come
                // from StringUtils.getListSize.
                for (int i = 0; i < StringUtils.getListSize(subjectGroups); i++) {
                    for (int j = 0; j < StringUtils.getListSize(subjectGroups.get(i).getGroups()); j++) {
                        if (j == 0) {
                            subjectGroups.get(i).getGroups().get(j).setFirst(true);
                            subjectGroups.get(i).getGroups().get(j).setSubjectName(subjectGroups.get(i).getSubjectName());
                        }
                        groups.add(subjectGroups.get(i).getGroups().get(j));
                    }
                }
                adapter.notifyDataSetChanged();
                expListview.setEmptyView(empty);
            }
        };
        HttpClient.getClassGroupsContact(getActivity(), map, listener);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = View.inflate(getActivity(), R.layout.fragment_classcontacts2_tea, null);
        unbinder = ButterKnife.bind(this, rootView);
        loadGroups();
        initList();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; the reply handler checks expListview for null against this.
        unbinder.unbind();
    }

}
