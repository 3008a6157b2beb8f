/*
 * Lists the signed-in user's new-friend messages from the server, opens a one-to-one chat when a
 * row is tapped, and offers a delete menu on long press. onCreate binds the views, registers this
 * activity as both item listeners and starts the load. friendMsgs and adapter stay null until the
 * load's success callback runs, and both click handlers index into that same list.
 */
package com.almevel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almevel.adapter.NewFriendMsgAdapter;
import com.almevel.im.ui.ChatActivity;
import com.almevel.mumuclass.lib_common.base.BaseViewActivity;
import com.almevel.mumuclass.lib_common.entity.NewFriendMsgBean;
import com.almevel.mumuclass.lib_common.entity.ResponseResult;
import com.almevel.mumuclass.lib_common.request.PostListenner;
import com.almevel.mumuclass.lib_common.utils.JsonUtils;
import com.almevel.mumuclass.lib_common.utils.SortTreeMap;
import com.almevel.mumuclass.lib_common.utils.http.HttpClient;
import com.almevel.mumuclass.lib_common.view.PublicMenuDialog;
import com.almevel.template.R;
import com.tencent.imsdk.TIMConversationType;
import com.zhaojin.myviews.Loading;

import java.util.List;
import java.util.Map;

public class NewFriendMsgListActivity extends BaseViewActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    @BindView(R.id.dir_view)
    ListView mListView;
    @BindView(R.id.empty)
    RelativeLayout empty;

    /**
     * Created only in the load's success callback, so a long press that arrives before the list
     * has loaded would find this still null.
     */
    private NewFriendMsgAdapter adapter;
    /**
     * The same list object is handed to the adapter's constructor. The long-press handler removes
     * from it and then notifies the adapter.
     */
    private List<NewFriendMsgBean> friendMsgs;

    private void loadNewFriendMsgs(){
        // Each request sends uid, token and userNo to identify the signed-in user, read from
        // AccountManager on every call.
        Map params = new SortTreeMap();
        params.put("uid", AccountManager.getUser(this).getUid());
        params.put("token", AccountManager.getUser(this).getToken());
        params.put("userNo", AccountManager.getUser(this).getUserNo());
        // Only the code2000 outcome is overridden here, and any other response is left to
        // PostListenner's own handling.
        HttpClient.getNewFriendMsg(this, params, new PostListenner(this, Loading.show(null, this, "正在加载")) {
            @Override
            protected void code2000(ResponseResult result) {
                super.code2000(result);
                friendMsgs = JsonUtils.listFromJson(result.getResult(), NewFriendMsgBean.class);
                adapter = new NewFriendMsgAdapter(NewFriendMsgListActivity.this, friendMsgs);
                mListView.setAdapter(adapter);
                // Setting the empty view after the adapter makes the empty layout show when the
                // parsed list has no items.
                mListView.setEmptyView(empty);
            }
        });
    }

    private void deleteNewFriendMsg(int position){
        Map params = new SortTreeMap();
        params.put("uid", AccountManager.getUser(this).getUid());
        params.put("token", AccountManager.getUser(this).getToken());
        params.put("userNo", AccountManager.getUser(this).getUserNo());
        // friendNo is read here, before the caller removes the entry, so the request names the row
        // the user actually pressed.
        params.put("friendNo", friendMsgs.get(position).getFriendNo());
        // There is no loading dialog and no extra success work, so the local row removal in
        // onItemLongClick does not wait for this response.
        HttpClient.deleteNewFriendMsg(this,params, new PostListenner(this){
            @Override
            protected void code2000(ResponseResult result) {
                super.code2000(result);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_friend_msg_list);
        ButterKnife.bind(this);
        setTitle("新的好友");
        setBack(true);
        mListView.setOnItemLongClickListener(this);
        mListView.setOnItemClickListener(this);
        loadNewFriendMsgs();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ChatActivity.start(this, friendMsgs.get(position).getFriendNo(), friendMsgs.get(position).getFriendName(), TIMConversationType.C2C);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        new PublicMenuDialog(NewFriendMsgListActivity.this, "删除") {
            @Override
            public void textClick(int index) {
                // This must run before the remove below because it reads friendNo at position.
                // Swapped, pressing row 2 of 5 would delete the friend now at row 2, which was row
                // 3, and pressing the last row would read past the end.
                deleteNewFriendMsg(position);
                friendMsgs.remove(position);
                adapter.notifyDataSetChanged();
            }
        } .show();
        // Returning true consumes the long press, so onItemClick does not also fire and open a
        // chat.
        return true;
    }
}
