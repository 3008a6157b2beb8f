/*
 * Shows the member names of the group held in the static groupDetail and opens the member picker
 * to add more. start must set groupDetail before the screen opens; the picker and
 * SchoolAdminFragment read the same field. When the picker returns 72, the group is fetched again
 * by its other-group id, groupDetail is replaced with the reply and the list is rebuilt from it.
 */
package com.almevel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.almevel.mumuclass.lib_common.base.BaseViewActivity;
import com.almevel.mumuclass.lib_common.entity.GroupDetail;
import com.almevel.mumuclass.lib_common.entity.ResponseResult;
import com.almevel.mumuclass.lib_common.entity.User;
import com.almevel.mumuclass.lib_common.request.PostListenner;
import com.almevel.mumuclass.lib_common.utils.JsonUtils;
import com.almevel.mumuclass.lib_common.utils.SortTreeMap;
import com.almevel.mumuclass.lib_common.utils.http.HttpClient;
import com.almevel.template.R;

import java.util.ArrayList;
import java.util.List;

/**
 * An IM group's settings: its members, and adding more (ChoosingMemActivity in ADD mode reads the
 * group from groupDetail). Result 72 from the picker means members were added: the group is read
 * again from the server and its members shown.
 */
public class ChatConfigForGroupActivity extends BaseViewActivity {

    /** The group this screen shows; set by start before the screen opens. */
    public static GroupDetail groupDetail;

    /**
     * Backs the member list; showMembers empties and refills it.
     */
    private ArrayAdapter<String> adapter;

    public static void start(Context context, GroupDetail detail) {
        // Set before the intent goes out so that onCreate finds it.
        groupDetail = detail;
        context.startActivity(new Intent(context, ChatConfigForGroupActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_class_contacts);
        // A null group gives an empty title and, through showMembers, an empty list.
        setTitle(groupDetail == null ? "" : groupDetail.getGroupName());
        setBack(true);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ((ListView) findViewById(R.id.listview_school)).setAdapter(adapter);
        showMembers();
        Button add = findViewById(R.id.btn_sure);
        add.setText("添加成员");
        add.setOnClickListener(v -> {
            Intent intent = new Intent(this, ChoosingMemActivity.class);
            // "ADD" tells the picker it is adding to an existing group; 72 is the request code
            // matched in onActivityResult.
            intent.putExtra("in_type", "ADD");
            startActivityForResult(intent, 72);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 72; a cancelled or other result
        // changes nothing.
        if (requestCode != 72 || resultCode != 72) {
            return;
        }
        User user = AccountManager.getUser(this);
        SortTreeMap params = new SortTreeMap();
        params.put("uid", user.getUserNo());
        params.put("token", user.getToken());
        // The group is looked up by its other-group id, so groupDetail must still be set at this
        // point.
        params.put("otherGroupId", groupDetail.getOtherGroupId());
        HttpClient.getImGroupDetail(this, params, new PostListenner(this) {
            @Override
            protected void code2000(ResponseResult rr) {
                super.code2000(rr);
                // Replaces the shared group for every screen that reads it; an unreadable reply
                // makes it null and the list empty.
                groupDetail = JsonUtils.objectFromJson(rr.getResult(), GroupDetail.class);
                showMembers();
            }
        });
    }

    /** Lists the names of groupDetail's members. */
    private void showMembers() {
        // ArrayAdapter.clear and add each notify the list, so the rows update at once.
        adapter.clear();
        if (groupDetail != null && groupDetail.getMembers() != null) {
            for (GroupDetail.MembersBean member : groupDetail.getMembers()) {
                adapter.add(member.getMemberName());
            }
        }
    }
}
