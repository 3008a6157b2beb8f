/*
 * Lets the user pick contacts from an expandable list, then either adds them to an existing IM
 * group or starts a chat. onCreate reads the in_type extra, initData resets the static selection
 * maps (and in ADD mode records the group's current members), and setupListView fills one adapter
 * with friends from the server and recent contacts from the local database. A child click either
 * opens a class screen or toggles a friend or recent contact in selectedMembers, and each toggle
 * refreshes the confirm button. In ADD mode the confirm button sends an add-members request;
 * otherwise it opens a one-to-one chat for a single pick or creates a group for several.
 */
package com.almevel.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.almevel.adapter.ContactExpandableAdapter;
import com.almevel.im.ui.ChatActivity;
import com.almevel.mumuclass.lib_common.base.BaseViewActivity;
import com.almevel.mumuclass.lib_common.entity.AddMemBean;
import com.almevel.base.bean.ClassesBean;
import com.almevel.mumuclass.lib_common.entity.FriendsBean;
import com.almevel.mumuclass.lib_common.entity.GroupDetail;
import com.almevel.mumuclass.lib_common.entity.ResponseResult;
import com.almevel.mumuclass.lib_common.entity.TableNickAndHead;
import com.almevel.mumuclass.lib_common.entity.User;
import com.almevel.base.bean.UserInfoBean;
import com.almevel.mumuclass.lib_common.request.PostListenner;
import com.almevel.mumuclass.lib_common.utils.JsonUtils;
import com.almevel.comm.util.LogUtil;
import com.almevel.mumuclass.lib_common.utils.SortTreeMap;
import com.almevel.base.util.StringUtils;
import com.almevel.mumuclass.lib_common.utils.http.HttpClient;
import com.almevel.comm.views.IphoneTreeView;
import com.almevel.template.R;
import com.tencent.imsdk.TIMConversationType;
import com.zhaojin.myviews.Loading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

/**
 * 选择联系人
 * in_type 为 ADD 时添加群成员, 否则创建群组或单聊
 */
public class ChoosingMemActivity extends BaseViewActivity implements ExpandableListView.OnChildClickListener {

    @BindView(R.id.text2)
    CheckBox mCbAll;

    @BindView(R.id.expand_list)
    IphoneTreeView mPhoneListView;

    @BindView(R.id.empty)
    RelativeLayout mEmpty;

    @BindView(R.id.text3)
    Button mBtnSure;
    int pendingIndex = -1;

    private ContactExpandableAdapter listAdapter;

    private List<FriendsBean> friends;

    private List<UserInfoBean> identityInfos;

    private List<TableNickAndHead> recentContacts;

    private User currentUser;

    /**
     * Chosen contacts keyed by user id. Being public and static, it can be read as
     * ChoosingMemActivity.selectedMembers and lives until onDestroy nulls it.
     */
    public static Map<String, AddMemBean> selectedMembers;

    private List<GroupDetail.MembersBean> groupMembers;

    /**
     * Members already in the group, keyed by member id. It is filled only in ADD mode and is
     * otherwise left empty.
     */
    public static Map<String, AddMemBean> existingMembers;

    /**
     * Value of the in_type extra. Every comparison in this class treats the string "ADD" as
     * add-to-group mode.
     */
    public static String inType;


    /**
     * 拼接成员名作为群名, 过长时截断
     */
    private String joinMemberNames(Map<String, AddMemBean> members) {
        // Names are joined with commas in the map's iteration order. For a HashMap that is not the
        // order the members were picked.
        StringBuffer sb = new StringBuffer();
        Iterator<Map.Entry<String, AddMemBean>> iterator = members.entrySet().iterator();
        while (iterator.hasNext()) {
            sb.append(iterator.next().getValue().getMemberName() + ",");
        }
        // Drops the trailing comma. An empty map skips this step and yields an empty name.
        if (sb.length() > 0) {
            sb.delete(sb.length() - 1, sb.length());
        }
        String groupName = "";
        // A name longer than 10 characters keeps its first 7 characters plus "...". For example,
        // "Alice,Bob,Carol" (15 characters) becomes "Alice,B...".
        if (sb.length() > 10) {
            groupName = sb.delete(7, sb.length()).append("...").toString();
        } else {
            groupName = sb.toString();
        }
        LogUtil.e("members", groupName);
        return groupName;
    }

    /**
     * Toggles the recent contact at this position in and out of selectedMembers. It returns true
     * without changing anything when the row is the current user or its checkbox is hidden, and
     * false after a toggle.
     */
    private boolean toggleRecentChecked(int groupPosition, AppCompatCheckBox box) {
        boolean canGroup = true;
        TableNickAndHead friend = recentContacts.get(groupPosition);
        if (friend.getUserId().equals(currentUser.getUserNo()) || box.getVisibility() == View.INVISIBLE ||
                box.getVisibility() == View.GONE) {
            return canGroup;
        }
        canGroup = false;
        friend.isCheck = !friend.isCheck;
        if (friend.isCheck) {
            AddMemBean selfMem = new AddMemBean(friend.getUserId(), friend.getNickName());
            selectedMembers.put(friend.getUserId(), selfMem);
        } else {
            selectedMembers.remove(friend.getUserId());
        }
        // The button label and the check marks are redrawn after each toggle so they match the
        // map.
        refreshSureButton();
        listAdapter.notifyDataSetChanged();
        return canGroup;
    }

    private void initData() {
        setTitle(getResources().getString(R.string.choosing_group_members));
        setBack(true);
        currentUser = AccountManager.getUser(this);
        mCbAll.setVisibility(View.INVISIBLE);
        friends = new ArrayList<>();
        // The maps are static, so they are recreated on each launch here after onDestroy of a
        // previous instance nulled them.
        selectedMembers = new HashMap<>();
        existingMembers = new HashMap<>();
        // Runs only after the maps exist, because it reads selectedMembers.size().
        refreshSureButton();
        // Add mode reads the group from ChatConfigForGroupActivity.groupDetail, so that field has
        // to be set before this screen starts.
        if (inType.equals("ADD")) {
            groupMembers = ChatConfigForGroupActivity.groupDetail.getMembers();
            for (int i = 0; i < groupMembers.size(); i++) {
                AddMemBean mem = new AddMemBean(groupMembers.get(i).getMemberId(), groupMembers.get(i)
                        .getMemberName());
                existingMembers.put(groupMembers.get(i).getMemberId(), mem);
            }
        }
    }

    /**
     * Same toggle as toggleRecentChecked, but for the friend list. Entries are keyed by friend
     * number and labelled with the real name.
     */
    private boolean toggleFriendChecked(int groupPosition, AppCompatCheckBox box) {
        boolean canGroup = true;
        FriendsBean friend = friends.get(groupPosition);
        if (friend.getFriendNo().equals(currentUser.getUserNo()) || box.getVisibility() == View.INVISIBLE ||
                box.getVisibility() == View.GONE) {
            return canGroup;
        }
        canGroup = false;
        friend.isCheck = !friend.isCheck;
        if (friend.isCheck) {
            AddMemBean selfMem = new AddMemBean(friend.getFriendNo(), friend.getRealName());
            selectedMembers.put(friend.getFriendNo(), selfMem);
        } else {
            selectedMembers.remove(friend.getFriendNo());
        }
        refreshSureButton();
        listAdapter.notifyDataSetChanged();
        return canGroup;
    }


    /**
     * 显示适配器
     */
    private void setupListView() {
        // loadContactSources fills identityInfos and recentContacts synchronously for the adapter
        // constructor below. loadFriends only starts a request, and its callback uses listAdapter,
        // so it depends on the reply arriving after the adapter is assigned.
        loadFriends();
        loadContactSources();

        //列表适配器
        listAdapter = new ContactExpandableAdapter(this, mPhoneListView, identityInfos, friends, recentContacts);

        //外层标题
        mPhoneListView.setHeaderView(getLayoutInflater().inflate(R.layout.list_res_unit_head, mPhoneListView, false));
        TextView name = (TextView) findViewById(R.id.group_name);
        mPhoneListView.setGroupIndicator(null);
        mPhoneListView.setAdapter(listAdapter);
        mPhoneListView.setEmptyView(mEmpty);

        //设置各种监听
        mPhoneListView.setOnChildClickListener(this);
        // Returning true consumes group clicks, so tapping a header cannot collapse or expand its
        // group.
        mPhoneListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                return true;
            }
        });
    }

    /**
     * 加载好友列表
     */
    private void loadFriends() {
        SortTreeMap params = new SortTreeMap();
        params.put("uid", currentUser.getUid());
        params.put("token", currentUser.getToken());
        params.put("userNo", currentUser.getUserNo());
        HttpClient.getFriends(this, params, new PostListenner(this, Loading.show(null, this, "加载中...")) {
            @Override
            protected void code2000(ResponseResult rr) {
                super.code2000(rr);
                // A null parse result leaves the current list untouched. Otherwise the list is
                // replaced and every group is expanded, since header taps cannot expand them.
                List<FriendsBean> results = JsonUtils.listFromJson(rr.getResult(), FriendsBean.class);
                if (results != null) {
                    friends.clear();
                    friends.addAll(results);
                    listAdapter.setFriends(friends);
                    for (int i = 0; i < listAdapter.getGroupCount(); i++) {
                        mPhoneListView.expandGroup(i);
                    }
                }
            }
        });
    }

    /**
     * 获取通信录筛选分组数据
     */
    private void loadContactSources() {
        // Identity 1 adds the teacher info and identity 2 adds the student info as the source of
        // the class groups shown first in the list.
        if (currentUser.getIdentity().getIdentity() == 1) {
            identityInfos = new ArrayList<>();
            identityInfos.add(currentUser.getTeacherInfo());
        } else if (currentUser.getIdentity().getIdentity() == 2) {
            identityInfos = new ArrayList<>();
            identityInfos.add(currentUser.getStudentInfo());
        }

        //最近联系人,限制20个
        recentContacts = DataSupport.where("myUid = ? and type = 2", currentUser.getUid()).limit(20).order
                ("upDateTime desc").find(TableNickAndHead.class);
    }


    /**
     * Sends selectedMembers as JSON under addMembers for the group in
     * ChatConfigForGroupActivity.groupDetail. On success, result code 72 tells the caller that
     * members were added.
     */
    private void submitAddMembers() {
        SortTreeMap params = new SortTreeMap();
        params.put("uid", currentUser.getUserNo());
        params.put("token", currentUser.getToken());
        params.put("otherGroupId", ChatConfigForGroupActivity.groupDetail.getOtherGroupId());
        params.put("addMembers", JsonUtils.jsonFromObject(selectedMembers.values()));

        HttpClient.addImGruoupMember(this, params, new PostListenner(this, Loading.show(null, this, "正在提交...")) {
            @Override
            protected void code2000(ResponseResult rr) {
                super.code2000(rr);
                Toast.makeText(ChoosingMemActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                ChoosingMemActivity.this.setResult(72);
                ChoosingMemActivity.this.finish();
            }
        });
    }

    /**
     * 刷新确定按钮
     */
    private void refreshSureButton() {
        // An empty selection greys the button and makes it unclickable. The label shows the count,
        // so three picks read "确定( 3 )".
        if (selectedMembers.size() != 0) {
            mBtnSure.setClickable(true);
            mBtnSure.setBackground(getResources().getDrawable(R.drawable.select_maincolor_r4_bg));
        } else {
            mBtnSure.setBackground(getResources().getDrawable(R.drawable.gray_shape_btns));
            mBtnSure.setClickable(false);
        }
        mBtnSure.setText("确定( " + selectedMembers.size() + " )");
    }

    public void createGroupOrChat() {
        // A single pick opens a C2C chat with that person instead of creating a group. Any other
        // count builds a group.
        if (selectedMembers.size() == 1) {
            Iterator<Map.Entry<String, AddMemBean>> iterator = selectedMembers.entrySet().iterator();
            AddMemBean userBean = iterator.next().getValue();
            ChatActivity.start(this, userBean.getMemberId(), userBean.getMemberName(), TIMConversationType.C2C);
            finish();
        } else {
            // The current user is put into a copy of selectedMembers before the name is built, so the
            // group name and member list both include them.
            AddMemBean selfMem = new AddMemBean(currentUser.getUserNo(), currentUser.getRealName());
            Map<String, AddMemBean> requestMembers = new HashMap<>(selectedMembers);
            requestMembers.put(currentUser.getUserNo(), selfMem);
            // groupInfo is serialized as one JSON string. For three picked contacts it carries
            // four members, including the current user.
            Map groupInfo = new HashMap();
            groupInfo.put("groupName", joinMemberNames(requestMembers));
            groupInfo.put("members", requestMembers.values());
            SortTreeMap params = new SortTreeMap();
            params.put("uid", currentUser.getUid());
            params.put("token", currentUser.getToken());
            params.put("userNo", currentUser.getUserNo());
            params.put("groupInfo", JsonUtils.jsonFromObject(groupInfo));

            HttpClient.createImGroup(this, params, new PostListenner(this, Loading.show(null, this, "正在提交...")) {
                @Override
                protected void code2000(ResponseResult rr) {
                    super.code2000(rr);
                    Toast.makeText(ChoosingMemActivity.this, "创建群组成功", Toast.LENGTH_SHORT).show();
                    // Result code 32 tells the caller that a group was created.
                    ChoosingMemActivity.this.setResult(32);
                    ChoosingMemActivity.this.finish();
                }
            });
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Switches on resultCode, not requestCode. A result of 91 or 172 from a child screen
        // closes this one too, and in ADD mode it also passes 72 up, as a successful add does.
        switch (resultCode) {
            case 91:
            case 172:
                if (inType.equals("ADD")) {
                    setResult(72);
                    finish();
                } else {
                    finish();
                }
                break;

            default:
                break;
        }
    }


    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // cb_choice is found inside the clicked row and passed to the toggles, whose visibility
        // check decides whether the row can be picked.
        AppCompatCheckBox cb = (AppCompatCheckBox) v.findViewById(R.id.cb_choice);
        // Groups are assumed to run identity class groups first, then friends, then recent
        // contacts. With one identity entry, group 0 is classes, group 1 is friends and group 2 is
        // recent.
        if (groupPosition < identityInfos.size()) {
            Intent intent = new Intent(this, AddClassContactsActivity.class);
            List<ClassesBean> classes = identityInfos.get(groupPosition).getClasses();
            ClassesBean classesBean = classes.get(childPosition);
            intent.putExtra("className", classesBean.getClassName());
            intent.putExtra("classId", classesBean.getClassId());
            // Uses request code 13. onActivityResult looks only at the child's result code.
            startActivityForResult(intent, 13);
        } else if (groupPosition == identityInfos.size()) {
            // With no friends loaded, the group at this index holds recent contacts instead, so
            // the recent toggle is used.
            if (!StringUtils.isEmpty(friends)) {
                if (toggleFriendChecked(childPosition, cb)) return false;
            } else {
                if (!StringUtils.isEmpty(recentContacts)) {
                    if (toggleRecentChecked(childPosition, cb)) return false;
                }
            }
        } else {
            if (!StringUtils.isEmpty(recentContacts)) {
                if (toggleRecentChecked(childPosition, cb)) return false;
            }
        }
        return false;
    }


    @OnClick({R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            //确定按钮
            case R.id.btn_sure:
                // In ADD mode the selection is posted to the existing group; otherwise a chat or a
                // new group is made.
                if (inType.equals("ADD")) {
                    submitAddMembers();
                } else {
                    createGroupOrChat();
                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosing_mem);
        ButterKnife.bind(this);
        // inType must be set before initData, which compares it.
        inType = getIntent().getStringExtra("in_type");
        initData();
        setupListView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static maps are cleared and nulled so a finished screen's selection does not carry
        // over. initData recreates them on the next launch.
        selectedMembers.clear();
        existingMembers.clear();
        existingMembers = null;
        selectedMembers = null;

    }

    @Override
    protected void onRestart() {
        // selectedMembers is public and static, so it may change while another screen such as
        // AddClassContactsActivity is on top. The count and the check marks are redrawn on return.
        super.onRestart();
        refreshSureButton();
        listAdapter.notifyDataSetChanged();
    }
}
