package com.almevel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.almevel.mumuclass.lib_common.base.BaseViewActivity;
import com.almevel.mumuclass.lib_common.entity.GroupDetail;
import com.almevel.template.R;

import java.util.ArrayList;
import java.util.List;

/**
 * An IM group's settings: its members, and adding more (ChoosingMemActivity in ADD mode reads the
 * group from groupDetail). Result 72 from the picker means members were added.
 */
public class ChatConfigForGroupActivity extends BaseViewActivity {

    /** The group this screen shows; set by start before the screen opens. */
    public static GroupDetail groupDetail;

    public static void start(Context context, GroupDetail detail) {
        groupDetail = detail;
        context.startActivity(new Intent(context, ChatConfigForGroupActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_class_contacts);
        setTitle(groupDetail == null ? "" : groupDetail.getGroupName());
        setBack(true);
        List<String> names = new ArrayList<>();
        if (groupDetail != null && groupDetail.getMembers() != null) {
            for (GroupDetail.MembersBean member : groupDetail.getMembers()) {
                names.add(member.getMemberName());
            }
        }
        ((ListView) findViewById(R.id.listview_school)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        Button add = findViewById(R.id.btn_sure);
        add.setText("添加成员");
        add.setOnClickListener(v -> {
            Intent intent = new Intent(this, ChoosingMemActivity.class);
            intent.putExtra("in_type", "ADD");
            startActivityForResult(intent, 72);
        });
    }
}
