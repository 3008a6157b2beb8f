/*
 * Shows another user's profile card. It is opened through launch with a user id, nickname and
 * avatar URL, shows those at once, and then requests the full card from the server. On success it
 * rebinds the name, avatar and organisation, swaps in a teacher or student info fragment and picks
 * which friend buttons to show. The buttons add a friend (dialog, then request), remove one
 * (confirm, request, result 103), open a chat, open TwoCodeActivity or enlarge the avatar.
 * personCard is null until the card loads, and the handlers then fall back to the intent values or
 * do nothing.
 */
package com.almevel.activity;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.almevel.acfragment.InfoFragmentAT;
import com.almevel.acfragment.InfoFragmentS;
import com.almevel.im.ui.ChatActivity;
import com.almevel.mumuclass.lib_common.base.BaseViewActivity;
import com.almevel.mumuclass.lib_common.entity.PersonCardBean;
import com.almevel.mumuclass.lib_common.entity.ResponseResult;
import com.almevel.mumuclass.lib_common.entity.User;
import com.almevel.mumuclass.lib_common.request.PostListenner;
import com.almevel.base.util.DialogUtil;
import com.almevel.mumuclass.lib_common.utils.JsonUtils;
import com.almevel.mumuclass.lib_common.utils.SortTreeMap;
import com.almevel.base.util.StringUtils;
import com.almevel.mumuclass.lib_common.utils.http.HttpClient;
import com.almevel.mumuclass.lib_common.view.EditTextDialog;
import com.almevel.template.R;
import com.almevel.utils.ActivityStack;
import com.almevel.views.HeadView;
import com.tencent.imsdk.TIMConversationType;
import com.zhaojin.myviews.Loading;

import java.util.Map;

public class PersonalCardActivity extends BaseViewActivity implements View.OnClickListener {

    /**
     * These views are filled by ButterKnife.bind in onCreate, so any use before that call finds
     * them null.
     */
    @BindView(R.id.activity_main)
    HeadView personalHeader;
    @BindView(R.id.btn2)
    TextView schoolNameTv;
    @BindView(R.id.btn_add_friends)
    Button btnAddFriends;
    @BindView(R.id.btn_del_friends)
    Button mBtnDelFriends;
    @BindView(R.id.btn_wait_agree)
    Button mBtnWaitAgree;
    @BindView(R.id.btn_sendMsg)
    Button btnSendMsg;
    @BindView(R.id.ll_bottom)
    LinearLayout mBottomBtn;
    @BindView(com.almevel.mumuclass.lib_common.R.id.btn1)
    TextView personalName;
    @BindView(R.id.expand_activities_button)
    TextView title;
    @BindView(R.id.right)
    ImageButton add;
    @BindView(R.id.readme)
    ImageButton mBtn1;

    /**
     * This is the signed-in account, set in initViews. loadPersonCard, sendFriendRequest and
     * removeFriend read its uid, token and userNo.
     */
    private User user;

    private String userId;
    private String nickName;
    private String headUrl;
    /**
     * Stays null until a non-empty server result parses, and remains null if parsing yields
     * nothing.
     */
    private PersonCardBean personCard;

    private void initViews() {
        setBack(true);
        setTitle(getResources().getString(R.string.personal_card));
        user = AccountManager.getUser(this);
        // Shows the intent values until the card loads, when bindPersonCard overwrites them with
        // the card's real name and head path.
        personalName.setText(nickName);
        personalHeader.setUserInfo(userId, nickName, headUrl);
    }


    /**
     * These extra keys must match the ones onCreate reads back.
     */
    public static void launch(Context context, String userId, String nickName, String headUrl) {
        Intent intent = new Intent(context, PersonalCardActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("nickName", nickName);
        intent.putExtra("headUrl", headUrl);
        context.startActivity(intent);
    }

    /**
     * ButterKnife routes clicks on these five ids to this method, so a new clickable id needs
     * adding both here and to the switch.
     */
    @OnClick({R.id.btn_add_friends, R.id.btn_del_friends, R.id.btn_sendMsg, R.id.people_details_layout, R.id.personal_header})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_friends:
                showAddFriendDialog();
                break;
            case R.id.btn_del_friends:
                // Only the confirm button triggers removeFriend, because the cancel listener is
                // null and just dismisses the dialog.
                DialogUtil.show("删除好友", "确定要解除好友关系?", "确定", "取消",
                        this, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                removeFriend();
                            }
                        },null);
                break;
            case R.id.btn_sendMsg:
                ChatActivity.start(this, userId, nickName, TIMConversationType.C2C);
                break;
            case R.id.people_details_layout:
                // Before the card loads, the intent's avatar URL and nickname are passed on.
                // Afterwards the card's head path and real name are used.
                if (personCard == null) {
                    TwoCodeActivity.start2(this, userId, headUrl, nickName,1);
                } else {
                    TwoCodeActivity.start2(this, userId, personCard.getHeadPath(), personCard.getRealName(),1);
                }
                break;
            case R.id.personal_header:
                // Does nothing while personCard is null, so tapping the header before the card
                // loads has no effect.
                showBigHeadImg();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        ButterKnife.bind(this);
        userId = getIntent().getStringExtra("userId");
        nickName = getIntent().getStringExtra("nickName");
        headUrl = getIntent().getStringExtra("headUrl");
        // initViews must come before loadPersonCard, because the request reads fields of user,
        // which initViews assigns.
        initViews();
        loadPersonCard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void bindPersonCard(ResponseResult result) {
        personCard = JsonUtils.objectFromJson(result.getResult(), PersonCardBean.class);
        if (personCard != null) {
            if (!TextUtils.isEmpty(personCard.getOrgName())) {
                schoolNameTv.setText(personCard.getOrgName());
            }
            // On the viewer's own card the whole bottom bar is hidden. For anyone else the friend
            // buttons are chosen from isFriend.
            if (personCard.getUserNo().equals(user.getUserNo())) {
                mBottomBtn.setVisibility(View.GONE);
            } else {
                //是否显示添加好友按钮
                updateFriendButtons();
            }
            personalName.setText(personCard.getRealName());
            personalHeader.setUserInfo(personCard.getUserNo(), personCard.getRealName(), personCard.getHeadPath());
            // Caches name and avatar only for other users' cards, never for the signed-in user's
            // own.
            if(!AccountManager.getUser(this).getUserNo().equals(personCard.getUserNo())) {
                ActivityStack.saveUserInfo(this, personCard.getUserNo(),personCard.getRealName(), personCard.getHeadPath(), 1);
            }
            // This may hide the bottom bar again after updateFriendButtons has revealed buttons in
            // it.
            showInfoFragment();
        }
    }

    private void sendFriendRequest(String message) {
        Map params = new SortTreeMap();
        params.put("uid", user.getUid());
        params.put("token", user.getToken());
        params.put("userNo", user.getUserNo());
        params.put("personName", user.getRealName());
        params.put("friendNo", userId);
        params.put("msg", message);
        HttpClient.sendAddFriendReques(this, params, new PostListenner(this, Loading.show(null, this)) {
            @Override
            protected void code2000(ResponseResult result) {
                super.code2000(result);
                Toast.makeText(PersonalCardActivity.this, "发送好友申请成功", Toast.LENGTH_SHORT).show();
                PersonalCardActivity.this.finish();
            }
        });
    }

    private void loadPersonCard() {
        Map params = new SortTreeMap();
        params.put("uid", user.getUid());
        params.put("token", user.getToken());
        params.put("userNo", user.getUserNo());
        params.put("personNo", userId);
        HttpClient.getPersonCard(this, params, new PostListenner(this, Loading.show(null, this, "正在加载...")) {
            @Override
            protected void code2000(ResponseResult result) {
                super.code2000(result);
                // A null or zero-length result is treated as failure with a toast and finish, so
                // bindPersonCard only sees non-empty text. A parse that still yields null is
                // caught there.
                if (result.getResult() == null || result.getResult().length() == 0) {
                    Toast.makeText(PersonalCardActivity.this, "获取个人名片失败", Toast.LENGTH_SHORT).show();
                    PersonalCardActivity.this.finish();
                } else {
                    bindPersonCard(result);
                }
            }
        });
    }

    private void showInfoFragment() {

        FragmentManager fm = getSupportFragmentManager();
        // An empty stuClass selects InfoFragmentAT, otherwise InfoFragmentS with 0. replace swaps
        // out whatever fragment is already in the container instead of stacking a second one.
        if (StringUtils.isEmpty(personCard.getStuClass())) {  //老师
            fm.beginTransaction().replace(R.id.person_fragment_layout, new InfoFragmentAT(personCard)).commit();
        } else {        //学生
            fm.beginTransaction().replace(R.id.person_fragment_layout, new InfoFragmentS(0, personCard)).commit();
        }

        // Hides every action button when the viewer's identity value is not 1 and the card has a
        // stuClass. For example, a viewer with identity 2 opening a card whose stuClass is set
        // sees no add, delete or chat buttons.
        if (user.getIdentity().getIdentity() != 1 && !StringUtils.isEmpty(personCard.getStuClass())) {
            mBottomBtn.setVisibility(View.GONE);
        }

        if (user.getIdentity().getIdentity() != 1 && !StringUtils.isEmpty(personCard.getStuClass())) {
            mBottomBtn.setVisibility(View.GONE);
        }

    }

    private void updateFriendButtons() {
        // The values "1", "0" and "2" each reveal exactly one of the delete, add or waiting
        // buttons, and any other value reveals none of them. The send-message button is shown in
        // every case.
        if (personCard.getIsFriend().equals("1")) {//已经是好友
            mBtnDelFriends.setVisibility(View.VISIBLE);
        } else if (personCard.getIsFriend().equals("0")) {//不是好友
            btnAddFriends.setVisibility(View.VISIBLE);
        } else if (personCard.getIsFriend().equals("2")) {//等待同意
            mBtnWaitAgree.setVisibility(View.VISIBLE);
        }
        btnSendMsg.setVisibility(View.VISIBLE);
    }

    private void showAddFriendDialog() {
        EditTextDialog dialog = new EditTextDialog(this, "好友请求", "请输入好友姓名", 1) {
            @Override
            public void result(String value) {
                // The entered text is sent as the msg field of the friend request.
                sendFriendRequest(value);
            }
        };
        // Input is capped at 30 characters. The text is prefilled only after show(), with a fixed
        // prefix followed by the signed-in user's real name.
        dialog.setMaxLenght(30);
        dialog.show();
        dialog.editText.setText("我是" + AccountManager.getUser(this).getRealName());
    }

    private void removeFriend() {
        Map params = new SortTreeMap();
        params.put("uid", user.getUid());
        params.put("token", user.getToken());
        params.put("userNo", user.getUserNo());
        params.put("friendNo", userId);
        HttpClient.removeFriend(this, params, new PostListenner(this, Loading.show(null, this, "正在提交...")) {
            @Override
            protected void code2000(ResponseResult result) {
                super.code2000(result);
                Toast.makeText(PersonalCardActivity.this, "解除好友关系成功", Toast.LENGTH_SHORT).show();
                // Result code 103 lets the calling screen tell that the friendship was removed
                // before this screen closed.
                PersonalCardActivity.this.setResult(103);
                PersonalCardActivity.this.finish();
            }
        });
    }

    private void showBigHeadImg() {
        if (personCard != null) {
            // From Lollipop on, the avatar animates into BigHeadImgActivity as a shared element
            // named "userIcon". Older versions start the same screen with the same data and no
            // transition.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Pair sharedHeader =
                        new Pair<View, String>(personalHeader, "userIcon");
                Intent intent = new Intent(this, BigHeadImgActivity.class);
                intent.putExtra("userNo", personCard.getUserNo());
                intent.putExtra("url", personCard.getHeadPath());
                intent.putExtra("nickName", personCard.getRealName());
                // The type 1 here matches the trailing 1 passed in the pre-Lollipop branch, so
                // both paths open the viewer the same way.
                intent.putExtra("type", 1);
                ActivityOptions options =
                        ActivityOptions.makeSceneTransitionAnimation(this, sharedHeader);
                startActivity(intent, options.toBundle());

            } else {
                BigHeadImgActivity.start(this, personCard.getUserNo(), personCard.getHeadPath(), personCard.getRealName(),1);
            }
        }
    }

}
