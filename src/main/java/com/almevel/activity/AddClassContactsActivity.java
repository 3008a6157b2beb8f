/*
 * Loads one class's teachers and students and lets the user tick them into ChoosingMemActivity's
 * static selectedMembers map, keyed by user number. Ticks go into that shared map at once, so the
 * confirm button only closes the screen. Anyone already in existingMembers shows no check box and
 * cannot be toggled. Each row's tick is read back from the map every time it is drawn, so the map,
 * not the list, holds the state.
 */
package com.almevel.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.almevel.base.bean.ClassUserAndGroupBean;
import com.almevel.base.bean.TableUserInfo;
import com.almevel.mumuclass.lib_common.base.BaseViewActivity;
import com.almevel.mumuclass.lib_common.entity.AddMemBean;
import com.almevel.mumuclass.lib_common.entity.ResponseResult;
import com.almevel.mumuclass.lib_common.entity.User;
import com.almevel.mumuclass.lib_common.request.PostListenner;
import com.almevel.mumuclass.lib_common.utils.JsonUtils;
import com.almevel.mumuclass.lib_common.utils.SortTreeMap;
import com.almevel.mumuclass.lib_common.utils.http.HttpClient;
import com.almevel.template.R;
import com.almevel.views.HeadView;
import com.zhaojin.myviews.Loading;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks members of one class (extras classId, className) for an IM group: each checked person goes
 * into ChoosingMemActivity.selectedMembers, which the member picker shows when it comes back.
 */
public class AddClassContactsActivity extends BaseViewActivity {

    /**
     * Teachers first, then students, as the last reply gave them; the adapter reads this list by
     * position.
     */
    private final List<TableUserInfo> users = new ArrayList<>();
    private UserAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_class_contacts);
        setTitle(getIntent().getStringExtra("className"));
        setBack(true);
        adapter = new UserAdapter();
        ListView listView = findViewById(R.id.listview_school);
        listView.setAdapter(adapter);
        // The tapped row is toggled through the map; the check box is only drawn from it.
        listView.setOnItemClickListener((parent, view, position, id) -> toggle(users.get(position)));
        // Nothing is left to collect here, because toggle has already written every choice to
        // selectedMembers.
        findViewById(R.id.btn_sure).setOnClickListener(v -> finish());
        loadUsers();
    }

    private void toggle(TableUserInfo user) {
        // With no selection map there is nowhere to record the choice, and existing members stay
        // fixed, so both cases do nothing.
        if (ChoosingMemActivity.selectedMembers == null || isExisting(user)) {
            return;
        }
        // A second tap on the same person removes them, so tapping twice leaves the map as it was.
        if (ChoosingMemActivity.selectedMembers.containsKey(user.getUserNo())) {
            ChoosingMemActivity.selectedMembers.remove(user.getUserNo());
        } else {
            // Keyed by user number, so a person listed as both teacher and student is a single
            // entry and both rows show the same tick.
            ChoosingMemActivity.selectedMembers.put(user.getUserNo(), new AddMemBean(user.getUserNo(), user.getRealName()));
        }
        // Redraws so the tapped row's box shows the new state.
        adapter.notifyDataSetChanged();
    }

    /**
     * True only when the map exists and holds this user number.
     */
    private static boolean isExisting(TableUserInfo user) {
        return ChoosingMemActivity.existingMembers != null && ChoosingMemActivity.existingMembers.containsKey(user.getUserNo());
    }

    private void loadUsers() {
        User user = AccountManager.getUser(this);
        SortTreeMap<String, String> params = new SortTreeMap<>();
        params.put("uid", user.getUid());
        params.put("token", user.getToken());
        // The identity number is sent as text, e.g. 2 becomes "2".
        params.put("identity", user.getIdentity().getIdentity() + "");
        params.put("classId", getIntent().getStringExtra("classId"));
        HttpClient.getClassUserAndGroupList(this, params, new PostListenner(this, Loading.show(null, this, "正在加载")) {
            @Override
            protected void code2000(ResponseResult rr) {
                super.code2000(rr);
                ClassUserAndGroupBean bean = JsonUtils.objectFromJson(rr.getResult(), ClassUserAndGroupBean.class);
                // An unreadable reply leaves the earlier rows in place.
                if (bean == null) {
                    return;
                }
                // Cleared before refilling so a reload never repeats rows.
                users.clear();
                addAll(bean.getTeachers());
                addAll(bean.getStudents());
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Either part of the reply may be null; a null part is skipped instead of being passed to
     * addAll.
     */
    private void addAll(List<TableUserInfo> list) {
        if (list != null) {
            users.addAll(list);
        }
    }

    private class UserAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return users.size();
        }

        @Override
        public TableUserInfo getItem(int position) {
            return users.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(AddClassContactsActivity.this, R.layout.item_contact_choose, null);
            }
            TableUserInfo user = users.get(position);
            CheckBox box = convertView.findViewById(R.id.cb_choice);
            // INVISIBLE rather than GONE keeps the box's space, so names on existing members' rows
            // stay aligned with the others.
            box.setVisibility(isExisting(user) ? View.INVISIBLE : View.VISIBLE);
            box.setChecked(ChoosingMemActivity.selectedMembers != null
                    && ChoosingMemActivity.selectedMembers.containsKey(user.getUserNo()));
            ((TextView) convertView.findViewById(R.id.item_tv_name)).setText(user.getRealName());
            ((HeadView) convertView.findViewById(R.id.item_iv_icon)).setUserInfo(user.getUserNo(), user.getRealName(), user.getHead());
            return convertView;
        }
    }
}
