/*
 * Lists the names of the classes the logged-in teacher teaches, fetched from the server. rows
 * backs the adapter, so each successful reply clears and refills it and then notifies the adapter.
 * refresh runs when the view is made, when the host calls it and on each subject-or-class change
 * event.
 */
package com.almevel.acfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.almevel.activity.AccountManager;
import com.almevel.base.bean.ClassesBean;
import com.almevel.base.event.SubjectOrClassChangeMsg;
import com.almevel.mumuclass.lib_common.entity.ResponseResult;
import com.almevel.mumuclass.lib_common.request.PostListenner;
import com.almevel.mumuclass.lib_common.utils.JsonUtils;
import com.almevel.mumuclass.lib_common.utils.SortTreeMap;
import com.almevel.mumuclass.lib_common.utils.http.HttpClient;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 授课设置 班级: the classes the teacher teaches; reloads when a subject or class changes
 * (SubjectOrClassChangeMsg; its host registers it with EventBus).
 */
public class TeacherSetClassFragment extends BaseFragment {

    /**
     * The same list object for the fragment's whole life. The adapter reads it, so it is changed
     * in place and never replaced.
     */
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows);
        listView.setAdapter(adapter);
        refresh();
        return listView;
    }

    /**
     * MAIN thread mode lets refresh touch the adapter directly from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubjectOrClassChange(SubjectOrClassChangeMsg msg) {
        refresh();
    }

    @Override
    public void refresh() {
        // Before onCreateView there is no list to fill, so calls from the host or from an event do
        // nothing.
        if (adapter == null) {
            return;
        }
        SortTreeMap<String, String> params = new SortTreeMap<>();
        params.put("teacherId", AccountManager.getUser(getActivity()).getUid());
        HttpClient.getTeacherSchool(getActivity(), params, new PostListenner(getActivity()) {
            @Override
            protected void code2000(ResponseResult result) {
                super.code2000(result);
                // Reads the list under the key "classes" in the reply; a null result leaves the
                // rows empty.
                List<ClassesBean> classes = JsonUtils.listFromJsonWithSubKey(result.getResult(), ClassesBean.class, "classes");
                rows.clear();
                if (classes != null) {
                    for (ClassesBean bean : classes) {
                        rows.add(bean.getClassName());
                    }
                }
                // rows change only inside this 2000 handler, so the redraw always follows a
                // refill.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
