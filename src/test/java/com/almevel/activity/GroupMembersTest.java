/*
 * Logs in as teacher01 against AppServer and creates a group with that teacher as its only member
 * through createImGroup. It opens the group's config screen with the returned group and presses
 * the add button, then builds the picker from the intent that was started. The test picks the
 * first friend, confirms, and hands the picker's result back to the config screen. The members
 * list must then grow to two, with the new name last.
 */
package com.almevel.activity;

import static com.almevel.main.AppServer.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.almevel.main.AppServer;
import com.almevel.main.MainActivity;
import com.almevel.mumuclass.lib_common.entity.GroupDetail;
import com.almevel.mumuclass.lib_common.utils.JsonUtils;
import com.almevel.template.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** An IM group's members screen and the member picker it opens to add more. */
@RunWith(RobolectricTestRunner.class)
public class GroupMembersTest {

    private AppServer app;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server, which tearDown stops.
        app = new AppServer();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void membersAddedInThePickerShowOnTheGroupScreen() throws Exception {
        MainActivity main = AppServer.loginToMain("teacher01");
        String groupInfo = "{\"groupName\":\"教研组\",\"members\":[{\"memberId\":\"teacher01\",\"memberName\":\"王老师\"}]}";
        // The group JSON goes inside a form body, so it is URL-encoded. The reply's "result" is
        // the new group, which is parsed into GroupDetail for start().
        String group = app.post("api/im/createImGroup", "userNo=teacher01&groupInfo="
                + URLEncoder.encode(groupInfo, StandardCharsets.UTF_8.name())).get("result").toString();
        ChatConfigForGroupActivity.start(main, JsonUtils.objectFromJson(group, GroupDetail.class));
        ChatConfigForGroupActivity config = AppServer.next(main);
        ListView members = config.findViewById(R.id.listview_school);
        // At first the group holds only its creator.
        assertEquals(1, members.getAdapter().getCount());

        tap(config.findViewById(R.id.btn_sure));
        Intent choose = shadowOf(config).getNextStartedActivity();
        // Robolectric does not launch an activity from a started intent, so the test builds the
        // picker itself from that intent.
        ChoosingMemActivity picker = Robolectric.buildActivity(ChoosingMemActivity.class, choose).setup().get();
        ExpandableListView list = picker.findViewById(R.id.expand_list);
        // The teacher's school comes first, then the friends: student01 (李小明).
        AppServer.waitUntil("the friends", () -> list.getExpandableListAdapter().getGroupCount() == 2);
        // Group 1, child 0 is the first friend. It is turned into a flat position because
        // performItemClick takes list positions.
        int row = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0));
        View friend = AppServer.shownRow(list, row);
        list.performItemClick(friend, row, list.getItemIdAtPosition(row));
        tap(picker.findViewById(R.id.btn_sure));
        AppServer.waitUntil("the members added", picker::isFinishing);
        // The picker's result code and intent are handed to the config screen by hand, because
        // Robolectric does not pass results between activities on its own.
        shadowOf(config).receiveResult(choose, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // The new member may appear only after the result is handled, so the test waits rather
        // than asserting at once.
        AppServer.waitUntil("the new member", () -> members.getAdapter().getCount() == 2);
        assertEquals("李小明", members.getAdapter().getItem(1));
    }
}
