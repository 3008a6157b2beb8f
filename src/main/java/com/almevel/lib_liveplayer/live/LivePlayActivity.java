/*
 * This activity lets a student watch a live class and take part in it. It plays a stream through
 * LivePlayer into one video view, and when the teacher accepts a mic link it tears that player
 * down and joins a TRTC room that renders into a second view; switchChannel picks the path from
 * liveMode. After the key request succeeds it logs into IM, joins the group named by roomId, and
 * routes group text messages and REST custom data to handlers for sign-in, hand raising, muting,
 * answer sheets and the end of class. liveState, playStartedState and the pause, kick and
 * blacklist flags tie those handlers to the lifecycle: onStop stops playback, onResume rebuilds
 * it, and onDestroy releases IM, listeners and server room membership.
 */
package com.almevel.lib_liveplayer.live;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.util.DialogUtil;
import com.almevel.base.util.StringUtils;
import com.almevel.base.view.Loading;
import com.almevel.lib_liveplayer.R;
import com.almevel.lib_liveplayer.im.IMLoginUtil;
import com.almevel.lib_liveplayer.live.adapter.MessageListAdapter;
import com.almevel.lib_liveplayer.live.answersheet.AnswerDetail;
import com.almevel.lib_liveplayer.live.answersheet.AnswerInfo;
import com.almevel.lib_liveplayer.model.DismissNetWorkTipDialogEvent;
import com.almevel.lib_liveplayer.model.IssueKeyBean;
import com.almevel.lib_liveplayer.model.LivePlayer;
import com.almevel.lib_liveplayer.model.LivePlayerImpl;
import com.almevel.lib_liveplayer.model.MessageBean;
import com.almevel.lib_liveplayer.model.MuteBean;
import com.almevel.lib_liveplayer.res.ResViewActivity;
import com.almevel.lib_liveplayer.util.AnimUtils;
import com.almevel.lib_liveplayer.util.HeightProvider;
import com.almevel.lib_liveplayer.util.KeyBoardUtil;
import com.almevel.lib_liveplayer.util.NetWorkCheckUtil;
import com.almevel.lib_liveplayer.util.NetworkUtils;
import com.almevel.lib_liveplayer.util.OnDialogClickStringListener;
import com.almevel.base.util.Utils;
import com.almevel.lib_liveplayer.util.networkmonitor.NetWorkMonitorManager;
import com.almevel.lib_liveplayer.util.networkmonitor.bean.NetWorkState;
import com.almevel.lib_liveplayer.view.AnswerSheetDialog;
import com.almevel.lib_liveplayer.view.LinkMicView;
import com.almevel.lib_liveplayer.view.LiveInteractionDialog;
import com.almevel.lib_liveplayer.view.NetworkTipDialog;
import com.almevel.lib_liveplayer.view.SigninDialog;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.TXLiteAVCode;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.almevel.lib_liveplayer.view.TipDialog;
import com.almevel.comm.util.LogUtil;

//直播播放的入口页面需要集成路径

public class LivePlayActivity extends Activity implements LivePlayer.OnLivePlayerCallback, Constants, View.OnClickListener {
    /**
     * Log tag shared by the player callbacks and the TRTC listener.
     */
    public static final String TAG = "LivePlayActivity";
    private static final int REQUEST_CODE_SETTING = 1;


    // 直播前，该页面需要展示的基础信息
    public String roomId = "";
    /**
     * Taken from the "intent_url" extra in init; when it is empty, initRTMPURL falls back to a
     * built-in default address instead.
     */
    public String playURL;
    // 控件列表
    public TXCloudVideoView txCloudVideoViewCDN;

    /**
     * Both video views are created in code in init, not inflated, and always sit stacked in the
     * same container; only one is VISIBLE at a time, and switchChannel chooses which one.
     */
    public TXCloudVideoView txCloudVideoViewTRTC;

    /**
     * Hosts for the two video views; changeOrientation empties one container and adds both views
     * to the other, so the views move with the layout.
     */
    public FrameLayout videoContentLandscape;
    public FrameLayout videoContentPortrait;

    /**
     * The keyboard height listener checks whether this layout is visible to decide which bottom
     * bar to lift above the keyboard.
     */
    public ConstraintLayout layoutPortrait;
    public ConstraintLayout layoutLandscape;
    /**
     * Portrait input bar. It is translated up by the keyboard height while portrait is showing.
     */
    public ConstraintLayout layout_function_bottom;

    /**
     * The portrait top and bottom bars and the landscape pair are the four bars that mRunnableHide
     * and showOrHideControl slide in and out together.
     */
    public ConstraintLayout layoutTopPortrait;
    public ConstraintLayout layoutBottomPortrait;
    public AppCompatImageView appCompatImageViewBackPortrait;
    public AppCompatImageView appCompatImageViewSharePortrait;
    public AppCompatImageView appCompatImageViewFullscreenPortrait;
    public AppCompatTextView appCompatTextViewTitlePortrait;
    public RecyclerView recyclerViewPortrait;
    /**
     * Portrait chat input. sendClick reads it only while orientation is portrait, and muteChat and
     * muteChatTerminate toggle it together with editTextMessage.
     */
    public AppCompatEditText appCompatEditTextPortrait;
    public AppCompatButton appCompatButtonSend;
    public AppCompatImageView appCompatImageViewLinkmicPortrait;
    public AppCompatImageView appCompatImageViewMaterialPortrait;
    /**
     * Shown when the teacher accepts the link; its close button calls hangup(false), which also
     * tells the teacher.
     */
    public LinkMicView linkMicViewPortrait;
    /**
     * Status text over the video, such as waiting, disconnected or class ended. It is hidden once
     * playback begins.
     */
    public AppCompatTextView appCompatTextViewPreparePortrait;

    public ConstraintLayout layoutTop;
    public ConstraintLayout layoutBottom;
    /**
     * Landscape chat input. Its enabled flag is the only mute check in sendClick, so muteChat must
     * keep it in step with the portrait field.
     */
    public AppCompatEditText editTextMessage;
    public AppCompatButton buttonSend;
    public AppCompatImageView appCompatImageViewMessage;
    public AppCompatImageView appCompatImageViewHandsupAndLinkmic;
    public AppCompatImageView appCompatImageViewMaterial;
    /**
     * Landscape message panel, shown and hidden by messgaeClick.
     */
    public ConstraintLayout layoutMesage;
    public RecyclerView recyclerViewMessage;
    public AppCompatImageView appCompatImageViewBack;
    public AppCompatTextView appCompatTextViewTitle;
    public AppCompatImageView appCompatImageViewFullscreen;
    public LinkMicView linkMicView;
    public AppCompatTextView appCompatTextViewPrepare;

    // 自定义消息列表
    private ArrayList<String> mMessageList;

    /**
     * Starts as an empty bean in init and is replaced when getIssueKey succeeds. Its sdkappid,
     * userId and userSign feed the IM login and the TRTC params, and its userId is compared
     * against incoming commands to see which ones target this user.
     */
    public IssueKeyBean issueKeyBean;
    private String name;
    /**
     * CDN 或 TRTC 模式
     */
    private LiveMode liveMode = LiveMode.MODE_CDN;
    /**
     * 直播状态
     * 0 老师未开启举手模式
     * 1 老师已开启举手模式
     * 2 已举手
     * 3 连麦中
     */
    public static int liveState;
    /**
     * 是否在聊天室
     */
    private boolean isJoinGroup = false;
    /**
     * 是否被拉入黑名单
     */
    private boolean isAddToBlacklist = false;
    /**
     * 是否被踢
     */
    private boolean isKickOff = false;
    /**
     * 直播播放
     */
    private LivePlayer mLivePlayer;
    /**
     * 页面是否进入后台
     */
    private boolean isPaused = false;
    /**
     * 页面方向
     *
     */
    private int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private int systemUiVisibilityPortrait;

    // 用于控制菜单显示与隐藏的变量
    public static final int ANIM_DURATION = 500;
    /**
     * 20 * 1000 ms, so the bars hide 20 seconds after the last interaction; delayHide restarts
     * this countdown.
     */
    public static final int HIDE_DELAY_TIME = 20 * 1000;
    /**
     * 软键盘监听
     */
    private HeightProvider heightProvider;
    /**
     * Created in init on the main thread; it runs mRunnableHide, and both delayHide and onDestroy
     * remove the pending run.
     */
    private Handler mHandlerHide;
    private Runnable mRunnableHide;
    /**
     * True while the bars are hidden; showOrHideControl branches on it and changeOrientation
     * forces it to true to get the show branch.
     */
    private boolean mIsHide = false;
    /**
     * Set by a network loss or by the player's disconnect event. When WiFi comes back, the connect
     * listener reconnects only if this is set.
     */
    private boolean isPlayNetDisconnect = false;
    // 1-正在准备中，2-直播进行中，3-老师下课了
    private int playStartedState = PlayState.PLAY_UNSTARTED;

    /**
     * Read from the "TYPE" extra with a default of 1. The value 2 selects the accelerated play
     * type; any other value is passed straight to setPlayURL as the play type.
     */
    public int activityType;
    public static String VIDEO_URL = "http://live.example/live/YOUR_SDK_APP_ID_268_91328544_main.flv";
    /**
     * Set by showLoadingDialog when the player reports loading, and cleared by
     * dismissLoadingDialog on the first frame or on play begin.
     */
    private Loading loading;
    /**
     * showLoadingNotCancel replaces this dialog each time it is called, dismissing the previous
     * one first.
     */
    public TipDialog tipDialog;

    /**
     * 退出播放不广播
     */
    private boolean isExiting = false;
    /**
     * reConnectLiveServer sets this so that linkMic, when it resumes an existing link after a
     * reconnect, skips the "link succeeded" dialog; linkMic clears it every time.
     */
    private boolean isFromReconnectLiveServer = false;

    /**
     * Holds the most recent answer sheet, so closeAnswerSheet can dismiss it when the teacher ends
     * the quiz.
     */
    private AnswerSheetDialog answerSheetDialog;
    /**
     * Holds the current sign-in dialog; a new sign-in command dismisses a dialog that is still
     * showing before it creates another.
     */
    public SigninDialog signinDialog;

    /**
     * Shared TRTC instance. It is non-null only between initTRTCLivePlayer and exitTRTCLivePlayer,
     * which clears the field and destroys the shared instance.
     */
    public TRTCCloud mTRTCCloud;  // TRTCCloud 实例
    /**
     * Rebuilt on every enterRoom from the current issueKeyBean.
     */
    public TRTCCloudDef.TRTCParams mTRTCParams;

    /**
     * Order matters: startTRTCLive checks index 0 (camera) and index 1 (microphone), and
     * onRequestPermissionsResult expects exactly two results in this order.
     */
    public String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    /**
     * Request code matched in onRequestPermissionsResult before the TRTC room is entered.
     */
    private final int GET_PERMISSION_REQUEST = 100;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView runs findViewById, and liveRequest must exist
        // before init, because init calls getIssueKey right away.
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        liveRequest = new LiveRequest();
        initView();
        init();
        // HeightProvider reports the soft keyboard height. The listener lifts the bottom bar of
        // whichever layout is visible by that amount: a height of 800 px gives translationY -800,
        // and a height of 0 puts the bar back.
        heightProvider = new HeightProvider(this).init();
        heightProvider.setHeightListener(new HeightProvider.HeightListener() {
            @Override
            public void onHeightChanged(int height) {
                if (layoutPortrait.getVisibility() == View.VISIBLE) {
                    layout_function_bottom.setTranslationY(-height);
                } else {
                    layoutBottom.setTranslationY(-height);
                }
            }
        });
    }

    @Override
    public void onPause() {
        // Nothing happens on pause; playback is stopped in onStop instead.
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isPaused is set only in onStop, so the first resume after creation does not restart
        // anything. After a return from the background, switchChannel rebuilds the CDN player or
        // the TRTC session, depending on liveMode.
        if (isPaused) {
            switchChannel();
            isPaused = false;
        }
    }

    @Override
    public void onDestroy() {
        // The keyboard watcher is torn down first, then both players are stopped, so no callback
        // touches views after the page is gone.
        heightProvider.dismiss();
        heightProvider.unInit();
        // 停止播放器
        exitPlay();
        // 停止控件隐藏延时
        mHandlerHide.removeCallbacks(mRunnableHide);
        // Listeners were only installed after a successful join, or after error code 10013, so
        // there is nothing to undo when the join never succeeded.
        if (isJoinGroup) {
            // 退出聊天室
            if (!isKickOff) {
                // The group listener is cleared before quitGroup, so no REST data is dispatched
                // during teardown. A kicked-off user does not quit the group and only has the
                // listeners removed.
                V2TIMManager.getInstance().setGroupListener(null);
                V2TIMManager.getInstance().quitGroup(roomId + "", new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        showToast("退出群聊失败！" + desc);
                    }

                    @Override
                    public void onSuccess() {
                        showToast("退出群聊成功！");
                    }
                });
            } else {
                V2TIMManager.getInstance().removeSimpleMsgListener(v2TIMSimpleMsgListener);
                V2TIMManager.getInstance().setGroupListener(null);
            }
        }
        // Releases the keep-screen-on flag added in init.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 取消监听网络状态变化
        NetworkUtils.unregisterNetworkStatusChangedListener(listener);
        // 取消监听聊天消息
        V2TIMManager.getInstance().removeSimpleMsgListener(v2TIMSimpleMsgListener);
        // 取消请求密钥
        liveRequest.cancelGetIssueKey();
        // liveState is static and outlives this instance, so it is reset here; otherwise the next
        // page would start with stale hand-raise or link state.
        liveState = LiveState.UN_HANDSUP;
        // 退出直播
        if (!isAddToBlacklist && !isKickOff) {
            // The server is told the user left only on a normal exit. After a kick-off or
            // blacklist, isKickOff or isAddToBlacklist is already true because those dialogs set
            // it before finish.
            liveRequest.exitRoom(roomId, new BaseBallBack<Boolean>(false) {
                @Override
                public void onSuccess2000(Boolean aBoolean) {
                }
            });
        }
        // Pairs with the register call in onStart; NetWorkMonitorManager must have been
        // initialised by startLivePlay.
        NetWorkMonitorManager.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers this activity with the network monitor; the matching unregister happens in
        // onDestroy, not in onStop.
        NetWorkMonitorManager.getInstance().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops both players when the page leaves the screen and marks it paused, so onResume
        // knows to rebuild playback.
        exitPlay();
        isPaused = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No result is handled here; it only passes through to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 相机与录音权限均已授予后进入房间
        if (requestCode == GET_PERMISSION_REQUEST && grantResults.length == 2
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            // The TRTC room is entered only when both camera and microphone were granted. A denial
            // leaves the TRTC instance created but no room joined.
            enterRoom();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getWindow().getDecorView();
        // Portrait clears the fullscreen window flag; any other orientation sets it, which hides
        // the status bar in landscape.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            cancelFullScreen(this);
        } else {
            setFullScreen(this);
        }
    }

    /**
     * 初始化控件
     */
    private void init() {
        // Captures the decor view's system UI flags as they were at startup.
        systemUiVisibilityPortrait = getWindow().getDecorView().getSystemUiVisibility();
        // 注册网络状态变化的监听
        NetworkUtils.registerNetworkStatusChangedListener(listener);
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The two views are created here, rather than inflated, so changeOrientation can move them
        // between containers. The TRTC view starts hidden because playback always begins in CDN
        // mode.
        txCloudVideoViewCDN = new TXCloudVideoView(this);
        txCloudVideoViewTRTC = new TXCloudVideoView(this);
        videoContentPortrait.addView(txCloudVideoViewCDN, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoContentPortrait.addView(txCloudVideoViewTRTC, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        txCloudVideoViewTRTC.setVisibility(View.GONE);

        // 点击屏幕后隐藏与显示各个控制组件
        videoContentPortrait.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch event dispatched to the container toggles the bars; returning false
                // leaves the event unconsumed.
                showOrHideControl();
                return false;
            }
        });
        // 点击屏幕后隐藏与显示各个控制组件
        videoContentLandscape.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showOrHideControl();
                return false;
            }
        });
        // 防止点击上下控制栏时隐藏菜单（竖屏）
        layoutTopPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // 防止点击上下控制栏时隐藏菜单（横屏）
        layoutTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        layoutBottomPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        layoutBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // 初始化直播播放
        activityType = getIntent().getIntExtra("TYPE", 1);
        // These extras are filled by startLivePlay; a missing name leaves the layout's titles
        // unchanged.
        playURL = getIntent().getStringExtra("intent_url");
        roomId = getIntent().getStringExtra("roomId");
        name = getIntent().getStringExtra("name");
        if (name != null) {
            appCompatTextViewTitle.setText(name);
            appCompatTextViewTitlePortrait.setText(name);
        }
        // initPlayView must run before initRTMPURL because it creates the mLivePlayer that
        // receives the URL.
        initPlayView();
        initRTMPURL();
        mLivePlayer.startPlay();
        // 重置直播状态
        issueKeyBean = new IssueKeyBean();
        // The static liveState is reset so that hand raising is refused until the teacher sends
        // COMMAND_START_HANDSUP.
        liveState = LiveState.UN_HANDSUP;
        // 获取密钥
        liveRequest.getIssueKey(new BaseBallBack<IssueKeyBean>() {
            // A failed key request only shows a toast; without a key there is no IM login, so no
            // chat or commands arrive.
            @Override
            public void otherCode(String total, int code, boolean isSuccess) {
                showGetIssueKeyFail(total);
            }

            @Override
            public void onSuccess2000(IssueKeyBean issueKeyBean) {
                showGetIssueKeySuccess(issueKeyBean);
            }
        });
        // 初始化消息列表
        mMessageList = new ArrayList<>();
        // One adapter over one list serves both recyclers, so every add to mMessageList must be
        // followed by notifying and scrolling both views to keep the two orientations in step.
        MessageListAdapter messageListAdapter = new MessageListAdapter(LivePlayActivity.this, mMessageList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(LivePlayActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewMessage.setLayoutManager(layoutManager);
        recyclerViewMessage.setAdapter(messageListAdapter);
        LinearLayoutManager layoutManagerPortrait = new LinearLayoutManager(LivePlayActivity.this);
        layoutManagerPortrait.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewPortrait.setLayoutManager(layoutManagerPortrait);
        recyclerViewPortrait.setAdapter(messageListAdapter);
        //
        editTextMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing restarts the 20-second auto-hide, so the bars stay visible while the user
                // writes.
                delayHide();
            }
        });
        editTextMessage.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's send action sends the chat and closes the keyboard; returning
                // true consumes the action, and any other action falls through.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // 发送聊天内容
                    sendClick();
                    // 隐藏软键盘
                    KeyBoardUtil.closeKeyBoard(LivePlayActivity.this);
                    return true;
                }
                return false;
            }
        });
        //
        appCompatEditTextPortrait.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same as the landscape field: typing in the portrait input postpones the
                // auto-hide.
                delayHide();
            }
        });
        appCompatEditTextPortrait.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // 发送聊天内容
                    sendClick();
                    // 隐藏软键盘
                    KeyBoardUtil.closeKeyBoard(LivePlayActivity.this);
                    return true;
                }
                return false;
            }
        });
        // The handler is bound to the main thread here, because init runs from onCreate.
        mHandlerHide = new Handler();
        mRunnableHide = new Runnable() {
            @Override
            public void run() {
                // All four bars slide out by their own heights, the top ones upward and the bottom
                // ones downward, whichever layout is showing, and then mIsHide is set so the next
                // touch shows them again.
                float deltaY = -layoutTopPortrait.getHeight();
                AnimUtils.menuAnim(0.0f, deltaY, 1.0f, 1.0f, layoutTopPortrait, LivePlayActivity.this, ANIM_DURATION);
                layoutTopPortrait.setVisibility(View.GONE);
                deltaY = layoutBottomPortrait.getHeight();
                AnimUtils.menuAnim(0.0f, deltaY, 1.0f, 1.0f, layoutBottomPortrait, LivePlayActivity.this, ANIM_DURATION);
                layoutBottomPortrait.setVisibility(View.GONE);
                deltaY = -layoutTop.getHeight();
                AnimUtils.menuAnim(0.0f, deltaY, 1.0f, 1.0f, layoutTop, LivePlayActivity.this, ANIM_DURATION);
                layoutTop.setVisibility(View.GONE);
                deltaY = layoutBottom.getHeight();
                AnimUtils.menuAnim(0.0f, deltaY, 1.0f, 1.0f, layoutBottom, LivePlayActivity.this, ANIM_DURATION);
                layoutBottom.setVisibility(View.GONE);
                mIsHide = true;
            }
        };
        // The first auto-hide is scheduled 20 seconds after the page opens.
        mHandlerHide.postDelayed(mRunnableHide, HIDE_DELAY_TIME);
        // The status text stays visible until the player reports its first frame or play begin.
        appCompatTextViewPrepare.setVisibility(View.VISIBLE);
        appCompatTextViewPreparePortrait.setVisibility(View.VISIBLE);

        //平板默认开启横屏
        if (StringUtils.isPad(this)) {
            // On a tablet, the page switches to landscape right at startup.
            changeOrientation(false);
        }
    }

    /**
     * 初始化CDN直播播放器
     */
    private void initPlayView() {
        txCloudVideoViewCDN.setLogMargin(12.0f, 12.0f, 110.0f, 60.0f);
        // A fresh LivePlayerImpl is built on each call and bound to the CDN view, with this
        // activity as its callback; callers destroy the old player first through exitLivePlayer.
        mLivePlayer = new LivePlayerImpl(this, txCloudVideoViewCDN);
        mLivePlayer.setOnLivePlayerCallback(this);
    }

    /**
     * 设置播放地址，地址为空时使用默认地址
     */
    private void initRTMPURL() {
        // Type 2 plays a supplied URL with PLAY_TYPE_LIVE_ACC but the default URL with
        // PLAY_TYPE_LIVE. For every other type, activityType itself is passed as the play type,
        // with either the default or the supplied URL.
        if (activityType == 2) {
            if (TextUtils.isEmpty(playURL)) {
                mLivePlayer.setPlayURL(LivePlayer.PLAY_TYPE_LIVE, "http://live.example/live/live/YOUR_SDK_APP_ID_8A80A8DE74CE2F6C0174CE2F6C020000_8A80A8DD74C9736E0174CE2B8DF20003_main.flv");
            } else {
                mLivePlayer.setPlayURL(LivePlayer.PLAY_TYPE_LIVE_ACC, playURL);
            }
        } else if (TextUtils.isEmpty(playURL)) {
            mLivePlayer.setPlayURL(activityType, "http://live.example/live/live/YOUR_SDK_APP_ID_8A80A8DE74CE2F6C0174CE2F6C020000_8A80A8DD74C9736E0174CE2B8DF20003_main.flv");
        } else {
            mLivePlayer.setPlayURL(activityType, playURL);
        }
    }

    /**
     * 网络监听
     */
    private final NetworkUtils.OnNetworkStatusChangedListener listener = new NetworkUtils.OnNetworkStatusChangedListener() {

        @Override
        public void onConnected(NetworkUtils.NetworkType networkType) {
            // On any connection other than WiFi, NetWorkCheckUtil decides; a false result stops
            // playback. The dialog's close button ends the page, and its confirm button restarts
            // playback through exitPlay and then switchChannel.
            if (networkType != NetworkUtils.NetworkType.NETWORK_WIFI) {
                if (!NetWorkCheckUtil.checkNetWork(LivePlayActivity.this, NetworkTipDialog.Type_Classroom, new OnDialogClickStringListener() {
                    @Override
                    public void onClose() {
                        finish();
                    }

                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        exitPlay();
                        switchChannel();

                    }
                })) {
                    exitPlay();

                }
            } else {
                // On WiFi, any open network tip dialog is dismissed through EventBus, and the
                // stream is rebuilt only if a disconnect had been recorded.
                EventBus.getDefault().post(new DismissNetWorkTipDialogEvent());
                if (isPlayNetDisconnect) {
                    reConnectLiveServer();

                }
            }

        }

        @Override
        public void onDisconnected() {
            LogUtil.e("未连接！");
            //直播已结束时只提示网络断开
            if (playStartedState == PlayState.PLAY_END) {
                // When the class has already ended there is nothing to reconnect, so only a toast
                // is shown and the flag stays untouched.
                showToast("网络已断开！");
            } else {
                // The flag is recorded so that a later WiFi connect triggers reConnectLiveServer.
                isPlayNetDisconnect = true;
                showNetDisconnect();
            }
        }
    };

    /**
     * 获取密钥失败
     */
    public void showGetIssueKeyFail(String total) {
        // The server message in total is not shown; only a fixed toast appears.
        showToast("获取密钥失败！");
    }

    /**
     * Created in onCreate before init, which uses it for the key request and later for the mute
     * list, hand raising, sign-in and exiting the room.
     */
    private LiveRequest liveRequest;

    /**
     * 获取密钥成功
     *
     * @param issueKeyBean
     */
    public void showGetIssueKeySuccess(IssueKeyBean issueKeyBean) {
        // The bean is stored before loginIM and getMuteList run, since both read userId from it;
        // the two requests then proceed independently.
        this.issueKeyBean = issueKeyBean;
        // 登录聊天室
        loginIM();
        // 获取禁言列表，看自己是否在禁言列表中
        liveRequest.getMuteList(roomId, new BaseBallBack<List<MuteBean>>() {
            @Override
            public void otherCode(String total, int code, boolean isSuccess) {
                showGetMuteListFail();
            }

            @Override
            public void onSuccess2000(List<MuteBean> muteBeans) {
                showGetMuteListSuccess(muteBeans);
            }
        });
    }

    /**
     * 获取禁言列表成功
     *
     * @param muteBeans
     */
    public void showGetMuteListSuccess(List<MuteBean> muteBeans) {
        // Each MuteBean id is compared with this user's id, and a match disables both inputs.
        // Duplicate matching entries call singleMute again, showing one toast each time.
        for (int i = 0; i < muteBeans.size(); i++) {
            if (muteBeans.get(i).getId().equals(issueKeyBean.getUserId())) {
                // 我被禁言了
                singleMute();
            }
        }
    }

    /**
     * 获取禁言列表失败
     */
    public void showGetMuteListFail() {
        showToast("获取禁言列表失败！");
    }

    /**
     * 登录聊天室
     */
    private void loginIM() {
        // An IM session that is already logged in is reused as is, and the group is joined
        // straight away without logging in again.
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            // 已登录就不再登录，加入群聊
            joinIMGroup();
        } else {
            IMLoginUtil.login(LivePlayActivity.this, issueKeyBean.getSdkappid(), issueKeyBean.getUserId(),
                    issueKeyBean.getUserSign(), new IMLoginUtil.LoginResultListener() {
                        @Override
                        public void onFailure(String errorMsg) {
                            showToast("登录聊天室失败, " + errorMsg);
                        }

                        @Override
                        public void onSuccess() {
                            showToast("登录聊天室成功！");
                            // 登录成功，加入群聊
                            joinIMGroup();
                        }
                    });
        }
    }

    /**
     * 加入群聊
     */
    private void joinIMGroup() {
        // The group id is roomId, and "student" is sent as the join message.
        V2TIMManager.getInstance().joinGroup(roomId + "", "student", new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.debug(TAG, "addGroup err code = " + code + ", desc = " + desc);
                // Any other error code leaves isJoinGroup false, so no listeners are installed and
                // onDestroy skips quitting the group.
                if (code == 10013) { // 若已经在群中则可直接进入
                    isJoinGroup = true;
                    initGroupListener();
                } else {
                    isJoinGroup = false;
                }
            }

            @Override
            public void onSuccess() {
                LogUtil.info(TAG, "addGroup success");
                isJoinGroup = true;
                initGroupListener();
            }

            /**
             * 初始化聊天室监听
             */
            private void initGroupListener() {
                // 监听群聊消息
                v2TIMSimpleMsgListener = new V2TIMSimpleMsgListener() {
                    // Only group text messages reach this listener; each one is passed with its
                    // sender to processMessage for parsing.
                    @Override
                    public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                        super.onRecvGroupTextMessage(msgID, groupID, sender, text);
                        processMessage(sender, text);
                    }
                };
                // The listener is kept in a field so that onDestroy can remove this exact
                // instance.
                V2TIMManager.getInstance().addSimpleMsgListener(v2TIMSimpleMsgListener);
                // 监听全体禁言
                ArrayList<String> list = new ArrayList<>();
                list.add(roomId);
                // Group info is requested for roomId alone, and only a response with exactly one
                // result is used, to pick up a mute-all that was set before this user joined.
                V2TIMManager.getGroupManager().getGroupsInfo(list, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                        if (v2TIMGroupInfoResults.size() == 1) {
                            V2TIMGroupInfoResult groupInfoResult = v2TIMGroupInfoResults.get(0);
                            initGroup(groupInfoResult);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {

                    }

                    private void initGroup(V2TIMGroupInfoResult groupInfoResult) {
                        // The group notification is read as a JSON array of objects with a "code"
                        // field; any entry equal to COMMAND_ALL_MUTE disables input. When the
                        // parse yields null, nothing is muted.
                        JSONArray array = JSON.parseArray(groupInfoResult.getGroupInfo().getNotification());
                        if (array != null) {
                            for (int i = 0; i < array.size(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                int code = object.getIntValue("code");
                                if (code == MessageCommand.COMMAND_ALL_MUTE) { // 如果是全体禁言
                                    showToast("全体禁言了！");
                                    muteChat();

                                }
                            }
                        }
                    }
                });
                // 监听群信息变化
                V2TIMManager.getInstance().setGroupListener(new V2TIMGroupListener() {
                    @Override
                    public void onReceiveRESTCustomData(String groupID, byte[] customData) {
                        // REST custom data for other groups is ignored; only data for roomId is
                        // decoded.
                        if (groupID.equals(roomId)) {
                            processRESTMessage(customData);
                        }
                        super.onReceiveRESTCustomData(groupID, customData);
                    }


                });
            }
        });

    }

    private V2TIMSimpleMsgListener v2TIMSimpleMsgListener;

    /**
     * 处理REST消息
     *
     * @param customData
     */
    private void processRESTMessage(byte[] customData) {
        // The payload bytes are decoded with the platform default charset into a MessageBean. Only
        // TYPE_COMMAND is handled, and only three codes; any other type or code is ignored.
        MessageBean messageBean = JSON.parseObject(new String(customData), MessageBean.class);
        switch (messageBean.getType()) {
            case MessageType.TYPE_COMMAND:
                switch (messageBean.getCode()) {
                    case MessageCommand.COMMAND_ENDIND_WITH_5_MIN:
                        endWith5Min();
                        break;
                    case MessageCommand.COMMAND_LESSON_CLOSE:
                        // 关闭直播
                        closeLive();
                        break;
                    case MessageCommand.COMMAND_LIVE_KICKOFF:
                        // A kick-off applies only when it names this user and its text is exactly
                        // "app"; a null text is skipped, not matched.
                        if (messageBean.getUserId().equals(issueKeyBean.getUserId())) { // 踢当前用户
                            if (messageBean.getText() != null && messageBean.getText().equals("app")) {
                                kickOff();
                            }
                        }
                        break;
                }
                break;
        }
    }

    /**
     * 5分钟后结束直播
     */
    private void endWith5Min() {
        // This is only a notice; the OK button just closes the dialog and playback continues.
        DialogUtil.show("提醒", "直播将在5分钟后结束", "确定", LivePlayActivity.this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 关闭直播
     */
    private void closeLive() {
        // Playback is stopped before the dialog appears, and confirming it closes the page.
        exitPlay();
        DialogUtil.show("提示", "直播已结束！", "确定", LivePlayActivity.this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * 被踢下线
     */
    private void kickOff() {
        // Playback stops at once. isKickOff is set only when the dialog is confirmed, just before
        // finish, so onDestroy skips quitGroup and the server exit call.
        exitPlay();
        DialogUtil.show("提示", "电脑学生端上线了！将退出直播。", "确定", LivePlayActivity.this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isKickOff = true;
                dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * 处理消息
     *
     * @param text
     */
    private void processMessage(V2TIMGroupMemberInfo senderBean, String text) {
        // The whole dispatch sits in one try block: a text that is not a MessageBean, a null
        // field, or an exception thrown by a handler is printed and the message is dropped.
        try {
            MessageBean messageBean = JSON.parseObject(text, MessageBean.class);
            switch (messageBean.getType()) { // 1 聊天消息 2 组合信令消息
                case MessageType.TYPE_CHAT: // 聊天消息
                    if (messageBean.isTeacher()) { // 是老师发送的消息
                        mMessageList.add(messageBean.getName() + ": " + messageBean.getText());
                    } else {
                        // Teacher lines use the name in the message. Other senders use the IM
                        // nickname when it is set, then the name in the message, and then a blank
                        // placeholder: with nickname "" and name "Li", the line "hello" becomes
                        // "Li: hello".
                        if (senderBean.getNickName() == null || senderBean.getNickName().equals("")) { // 若为空，则取显示名称
                            if (messageBean.getName() != null) {
                                mMessageList.add(messageBean.getName() + ": " + messageBean.getText());
                            } else {
                                mMessageList.add("    : " + messageBean.getText());
                            }
                        } else {
                            mMessageList.add(senderBean.getNickName() + ": " + messageBean.getText());
                        }
                    }
                    // Both recyclers share mMessageList, so each is notified and scrolled to its
                    // last item.
                    recyclerViewMessage.getAdapter().notifyDataSetChanged();
                    recyclerViewMessage.smoothScrollToPosition(recyclerViewMessage.getAdapter().getItemCount() - 1);

                    recyclerViewPortrait.getAdapter().notifyDataSetChanged();
                    recyclerViewPortrait.smoothScrollToPosition(recyclerViewPortrait.getAdapter().getItemCount() - 1);
                    break;
                case MessageType.TYPE_COMMAND: // 信令消息
                    switch (messageBean.getCode()) {
                        case MessageCommand.COMMAND_START_SIGNIN: // 开始签到
                            startSignin(messageBean.getText());
                            break;
                        case MessageCommand.COMMAND_CANCEL_SIGNIN: // 取消签到
                            cancelSignin();
                            break;
                        case MessageCommand.COMMAND_START_HANDSUP: // 开始举手
                            startHandsup();
                            break;
                        case MessageCommand.COMMAND_CLOSE_HANDSUP: // 关闭举手
                            closeHandsup();
                            break;
                        case MessageCommand.COMMAND_ACCEPT_LINKMIC: // 老师将其连接麦上
                            // Link and hang-up commands go to the whole group, so only the one
                            // naming this user's id takes effect.
                            if (messageBean.getUserId().equals(issueKeyBean.getUserId())) {
                                acceptLinkmic();
                            }
                            break;
                        case MessageCommand.COMMAND_HANGUP_MIC: // 老师将其断开连麦
                            if (messageBean.getUserId().equals(issueKeyBean.getUserId())) {
                                teacherHangupMic();
                            }
                            break;
                        // Ending the class stops playback and marks it PLAY_END, but the page
                        // stays open with a status line.
                        case MessageCommand.COMMAND_CLOSE_LIVE: // 下课
                            // 关闭直播播放
                            closeLiveTeacher();
                            break;
                        case MessageCommand.COMMAND_BLACK: // 老师将你移除出直播间并加入黑名单
                            addToBlacklist(messageBean);
                            break;
                        case MessageCommand.COMMAND_ALL_MUTE: // 全体禁言
                            allMute();
                            break;
                        case MessageCommand.COMMAND_ALL_TERMINATE_MUTE: // 全体禁言解除
                            allMuteTerminate();
                            break;
                        case MessageCommand.COMMAND_SINGLE_MUTE: // 群成员禁言
                            // 单人禁言
                            if (messageBean.getUserId().equals(issueKeyBean.getUserId())) {
                                singleMute();
                            }
                            break;
                        case MessageCommand.COMMAND_SINGLE_TERMINATE_MUTE: // 群成员禁言解除
                            if (messageBean.getUserId().equals(issueKeyBean.getUserId())) {
                                singleMuteTerminate();
                            }
                            break;
                        case MessageCommand.COMMAND_SEND_ANSWER_SHEET: // 推送答题卡
                            // The message text carries the answer sheet as nested JSON, parsed in
                            // sendAnswerSheet.
                            sendAnswerSheet(messageBean.getText());
                            break;
                        case MessageCommand.COMMAND_CLOSE_ANSWER_SHEET: // 随堂测试结束
                            closeAnswerSheet();
                            break;
                        case MessageCommand.COMMAND_TEACHER_EXIT_BEFORE_START_LIVE: // 老师退出直播间
                            showToast("老师已退出直播间！");
                            break;
                        case MessageCommand.COMMAND_TEACHER_START_LESSON: // 开始上课
                            startLesson();
                            break;
                        case MessageCommand.COMMAND_TEACHER_RESTART: // 连接直播发生异常
                            // A teacher restart rebuilds the stream in the current liveMode, so a
                            // user who is linked rejoins TRTC.
                            reConnectLiveServer();
                            showToast("当前老师直播网络异常！");
                            break;
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重新连接直播服务器
     */
    private void reConnectLiveServer() {
        //直播课没有开始  不显示准备状态条 直播课结束退出不显示准备条
        if (playStartedState != PlayState.PLAY_UNSTARTED) {
            // Once the class has started or ended, the status bar is hidden on reconnect; only
            // before the start does it show the waiting text.
            appCompatTextViewPreparePortrait.setVisibility(View.GONE);
            appCompatTextViewPrepare.setVisibility(View.GONE);
        } else {
            appCompatTextViewPreparePortrait.setVisibility(View.VISIBLE);
            appCompatTextViewPrepare.setVisibility(View.VISIBLE);
            appCompatTextViewPreparePortrait.setText("老师正在准备资料，同学们请稍后");
            appCompatTextViewPrepare.setText("老师正在准备资料，同学们请稍后");
        }
        // While the page is in the background nothing is rebuilt, because onResume will call
        // switchChannel anyway.
        if (isPaused) {
            return;
        }
        // The flag tells linkMic, if TRTC comes back, not to show the link dialog again for a
        // reconnect.
        isFromReconnectLiveServer = true;
        exitPlay();
        switchChannel();
    }


    /**
     * 显示网络断开
     */
    private void showNetDisconnect() {
        // Only the status text changes here; playback itself is not stopped.
        appCompatTextViewPreparePortrait.setVisibility(View.VISIBLE);
        appCompatTextViewPrepare.setVisibility(View.VISIBLE);
        appCompatTextViewPreparePortrait.setText("网络已断开！");
        appCompatTextViewPrepare.setText("网络已断开！");
    }

    /**
     * 开始上课
     */
    private void startLesson() {
        // 切换第二路码流
        mLivePlayer.stopPlay();

        // The current CDN player is destroyed and a new one is built with the same URL, so
        // playback restarts on the lesson stream.
        exitLivePlayer();
        initPlayView();
        initRTMPURL();
        mLivePlayer.startPlay();
        // 显示直播中
        playStartedState = PlayState.PLAY_STARTED;
        appCompatTextViewPrepare.setVisibility(View.GONE);
        appCompatTextViewPreparePortrait.setVisibility(View.GONE);
    }

    /**
     * 连麦
     */
    private void acceptLinkmic() {
        // 切换为TRTC模式
        liveMode = LiveMode.MODE_TRTC;
        // switchChannel enters the TRTC room as an audience member; switching to anchor and
        // opening the mic happen later in linkMic, once the teacher's video is available.
        switchChannel();
        // 显示连麦时候主播列表
        linkMicViewPortrait.setVisibility(View.VISIBLE);
        // Closing the link from either view calls hangup(false), which returns to CDN and notifies
        // the teacher.
        linkMicViewPortrait.setCloseLinkmicListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hangup(false);
            }
        });
        linkMicView.setVisibility(View.VISIBLE);
        linkMicView.setCloseLinkmicListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hangup(false);
            }
        });
    }

    /**
     * 切换直播模式
     */
    private void switchChannel() {
        // 停止播放
        exitPlay();
        // In CDN mode the TRTC session is left and its shared instance destroyed, the views are
        // swapped, and a new CDN player starts.
        if (liveMode == LiveMode.MODE_CDN) { // 当前为CDN模式
            exitTRTCLivePlayer();
            txCloudVideoViewTRTC.setVisibility(View.GONE);
            txCloudVideoViewCDN.setVisibility(View.VISIBLE);
            initPlayView();
            initRTMPURL();
            mLivePlayer.startPlay();
        } else if (liveMode == LiveMode.MODE_TRTC) { // 当前为TRTC模式
            // In TRTC mode the CDN player is stopped and destroyed, the TRTC view is shown, and
            // permissions are checked before the room is entered.
            mLivePlayer.stopPlay();
            exitLivePlayer();
            txCloudVideoViewCDN.setVisibility(View.GONE);
            txCloudVideoViewTRTC.setVisibility(View.VISIBLE);
            initTRTCLivePlayer();
            startTRTCLive();
        }
    }

    /**
     * 初始化TRTC互动直播
     */
    private void initTRTCLivePlayer() {
        // The shared instance uses the application context; its listener holds the activity
        // through a weak reference. AEC and ANS are turned on here, before any room is entered.
        mTRTCCloud = TRTCCloud.sharedInstance(getApplicationContext());
        mTRTCCloud.setListener(new TRTCCloudImplListener(this));
        enableAEC(true);
        enableANS(true);
    }

    /**
     * 进入TRTC房间
     */
    public void enterRoom() {
        mTRTCParams = new TRTCCloudDef.TRTCParams();
        // IM credentials are reused for TRTC: the same sdkappid, userId and userSign.
        mTRTCParams.sdkAppId = issueKeyBean.getSdkappid();
        mTRTCParams.userId = issueKeyBean.getUserId();
        // The numeric roomId is set to -1, and the IM group id goes in businessInfo as
        // {"strGroupId": roomId}.
        mTRTCParams.roomId = -1;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("strGroupId", roomId);
        mTRTCParams.businessInfo = jsonObject.toString();
        mTRTCParams.userSig = issueKeyBean.getUserSign();
        // The user enters as audience, so nothing is published until linkMic switches the role to
        // anchor.
        mTRTCParams.role = TRTCCloudDef.TRTCRoleAudience;
        mTRTCCloud.enterRoom(mTRTCParams, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
    }

    /**
     * 退出房间
     */
    public void exitRoom() {
        // exitPlay calls this in every mode, so the null check covers the CDN-only case where no
        // TRTC instance exists.
        if (mTRTCCloud != null) {
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.exitRoom();
        }
    }


    //--------- start control function -------

    public int getLayoutId() {
        // Layout used by onCreate.
        return R.layout.activity_live_play;
    }

    /**
     * 关闭页面
     */
    @Override
    public void onBackPressed() {
        // In portrait, back leaves the page, asking first if a mic link is active; in landscape,
        // it only returns to portrait.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) { // 若为竖屏，则关闭页面
            hangupBeforeExit();
        } else {
            changeOrientation(true);
        }
    }

    public void messgaeClick() {
        // Toggles the landscape message panel and restarts the auto-hide timer.
        if (layoutMesage.getVisibility() == View.VISIBLE) {
            layoutMesage.setVisibility(View.GONE);
        } else {
            layoutMesage.setVisibility(View.VISIBLE);
        }
        delayHide();
    }

    public void handsupAndLinkmicClick() {
        // UN_HANDSUP and HANDSUP only show a toast. START_HANDSUP asks the server first, and the
        // IM message to the teacher is sent from showHandsupSuccess. LINKING_MIC does nothing
        // beyond restarting the hide timer.
        if (liveState == LiveState.UN_HANDSUP) {
            showToast("老师未开启举手模式！");
        } else if (liveState == LiveState.START_HANDSUP) {
            liveRequest.handsup(roomId, new BaseBallBack<Boolean>() {
                @Override
                public void otherCode(String total, int code, boolean isSuccess) {
                    showHandsupFail(total);
                }

                @Override
                public void onSuccess2000(Boolean aBoolean) {
                    showHandsupSuccess();
                }
            });
        } else if (liveState == LiveState.HANDSUP) {
            showToast("已举手！");
        }
        delayHide();
    }

    public void sendClick() {
        // The landscape field stands for both, since muteChat always disables the two together.
        if (!editTextMessage.isEnabled()) {
            showToast("您已被老师禁言，暂不能发送消息！");
            return;
        }
        String text;
        // Text is read from the input of the current orientation; changeOrientation copies drafts
        // across, so the active field holds the latest text.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            text = appCompatEditTextPortrait.getText().toString();
        } else {
            text = editTextMessage.getText().toString();
        }
        if (TextUtils.isEmpty(text)) {
            showToast("发送内容不能为空！");
            return;
        }
        // Both send buttons stay disabled until the IM callback arrives, which blocks a second
        // send, and they are re-enabled on success and on failure.
        buttonSend.setEnabled(false);
        appCompatButtonSend.setEnabled(false);
        // 封装消息内容
        MessageBean messageBean = new MessageBean();
        messageBean.setType(MessageType.TYPE_CHAT);
        // Chat messages carry code -1 and an empty userId; receivers tell them apart from commands
        // by TYPE_CHAT.
        messageBean.setCode(-1);
        messageBean.setUserId("");
        messageBean.setText(text);
        String sendMsg = text;
        // 群聊发送文本消息
        V2TIMManager.getInstance().sendGroupTextMessage(JSON.toJSONString(messageBean), roomId + "",
                V2TIMMessage.V2TIM_PRIORITY_NORMAL, new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        LogUtil.print("消息发送失败：" + sendMsg);
                        showToast("消息发送失败！");
                        buttonSend.setEnabled(true);
                        appCompatButtonSend.setEnabled(true);
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        LogUtil.print("聊天消息发送成功：" + sendMsg);
                        // The sender's own line is added locally and only on success, since this
                        // code handles no echo of its own message; both inputs are then cleared.
                        mMessageList.add("我：" + sendMsg);
                        recyclerViewMessage.getAdapter().notifyDataSetChanged();
                        recyclerViewMessage.smoothScrollToPosition(recyclerViewMessage.getAdapter().getItemCount() - 1);
                        editTextMessage.setText("");
                        recyclerViewPortrait.getAdapter().notifyDataSetChanged();
                        recyclerViewPortrait.smoothScrollToPosition(recyclerViewPortrait.getAdapter().getItemCount() - 1);
                        appCompatEditTextPortrait.setText("");
                        buttonSend.setEnabled(true);
                        appCompatButtonSend.setEnabled(true);
                    }
                });
        delayHide();
    }

    public void materialClick() {
        Intent intent = new Intent(LivePlayActivity.this, ResViewActivity.class);
        // roomId is passed to the materials page as the "kid" extra.
        intent.putExtra("kid", roomId);
        startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The two send buttons and the two link buttons share handlers. The landscape fullscreen
        // button, like landscape back, returns to portrait.
        if (id == R.id.btn_send) {
            sendClick();
        } else if (id == R.id.btn_send_portrait) {
            sendClick();
        } else if (id == R.id.iv_handsup_linkmic || id == R.id.iv_handsup_linkmic_portrait) {
            handsupAndLinkmicClick();
        } else if (id == R.id.iv_message) {
            messgaeClick();
        } else if (id == R.id.iv_back) {
            changeOrientation(true);
        } else if (id == R.id.iv_back_portrait) {
            hangupBeforeExit();
        } else if (id == R.id.iv_matetrial_portrait || id == R.id.iv_matetrial) {
            materialClick();
        } else if (id == R.id.iv_fullscreen_portrait) {
            changeOrientation(false);
        } else if (id == R.id.iv_fullscreen) {
            changeOrientation(true);
        }
    }


    /**
     * Generic wrapper, so the view fields can be assigned without casts.
     */
    public <T extends View> T findView(@IdRes int id) {
        return super.findViewById(id);
    }

    /**
     * 横竖屏切换
     *
     * @param isPortrait
     */
    private void changeOrientation(boolean isPortrait) {
        // The keyboard is closed first, so its height listener does not leave a bar translated in
        // the layout being hidden.
        KeyBoardUtil.closeKeyBoard(LivePlayActivity.this);

        if (!isPortrait) { //切换全屏 横屏

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            layoutPortrait.setVisibility(View.GONE);
            layoutLandscape.setVisibility(View.VISIBLE);
            // The draft is copied to the landscape input, so text typed before rotating is kept.
            if (editTextMessage != null && appCompatEditTextPortrait != null) {
                editTextMessage.setText(appCompatEditTextPortrait.getText());
            }

            // Both video views must be detached before they are added to the other container,
            // because a view with a parent cannot be added again.
            videoContentPortrait.removeAllViews();

            videoContentLandscape.addView(txCloudVideoViewCDN, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            videoContentLandscape.addView(txCloudVideoViewTRTC, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        } else {//切换竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            layoutPortrait.setVisibility(View.VISIBLE);
            layoutLandscape.setVisibility(View.GONE);
            if (editTextMessage != null && appCompatEditTextPortrait != null) {
                // The draft is copied back to the portrait input.
                appCompatEditTextPortrait.setText(editTextMessage.getText());
            }
            videoContentLandscape.removeAllViews();

            videoContentPortrait.addView(txCloudVideoViewCDN, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            videoContentPortrait.addView(txCloudVideoViewTRTC, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        }
        // 显示控制组件
        mIsHide = true;
        // mIsHide was set to true just above, so this always takes the show branch and restarts
        // the 20-second hide timer.
        showOrHideControl();
    }

    //--------- end control function -------

    // 初始化控件
    private void initView() {
        // All view lookups must run after setContentView; setListener runs last, because it needs
        // every button to be found.
        layoutPortrait = findView(R.id.layout_portrait);
        layoutLandscape = findView(R.id.layout_landscape);
        videoContentLandscape = findView(R.id.video_content_landscape);
        videoContentPortrait = findView(R.id.video_content_portrait);
        layout_function_bottom = findView(R.id.layout_function_bottom);
        layoutTopPortrait = findView(R.id.layout_top_portrait);
        layoutBottomPortrait = findView(R.id.layout_bottom_portrait);
        appCompatImageViewBackPortrait = findView(R.id.iv_back_portrait);
        appCompatImageViewSharePortrait = findView(R.id.iv_share_portrait);
        appCompatImageViewFullscreenPortrait = findView(R.id.iv_fullscreen_portrait);
        appCompatTextViewTitlePortrait = findView(R.id.tv_title_portrait);
        recyclerViewPortrait = findView(R.id.rv_message_portrait);
        appCompatEditTextPortrait = findView(R.id.et_message_portrait);
        appCompatButtonSend = findView(R.id.btn_send_portrait);
        appCompatImageViewLinkmicPortrait = findView(R.id.iv_handsup_linkmic_portrait);
        appCompatImageViewMaterialPortrait = findView(R.id.iv_matetrial_portrait);
        linkMicViewPortrait = findView(R.id.linkmicViewPortrait);
        appCompatTextViewPreparePortrait = findView(R.id.tv_prepare_portrait);
        layoutTop = findView(R.id.layout_top);
        layoutBottom = findView(R.id.layout_bottom);
        editTextMessage = findView(R.id.et_message);
        buttonSend = findView(R.id.btn_send);
        appCompatImageViewMessage = findView(R.id.iv_message);
        appCompatImageViewHandsupAndLinkmic = findView(R.id.iv_handsup_linkmic);
        appCompatImageViewMaterial = findView(R.id.iv_matetrial);
        layoutMesage = findView(R.id.layout_message);
        recyclerViewMessage = findView(R.id.rv_message);
        appCompatImageViewBack = findView(R.id.iv_back);
        appCompatTextViewTitle = findView(R.id.tv_title);
        appCompatImageViewFullscreen = findView(R.id.iv_fullscreen);
        linkMicView = findView(R.id.linkmicView);
        appCompatTextViewPrepare = findView(R.id.tv_prepare);
        setListener();
    }

    private void setListener() {
        // This activity's onClick handles all of these buttons by view id.
        buttonSend.setOnClickListener(this);
        appCompatButtonSend.setOnClickListener(this);
        appCompatImageViewHandsupAndLinkmic.setOnClickListener(this);
        appCompatImageViewLinkmicPortrait.setOnClickListener(this);
        appCompatImageViewMessage.setOnClickListener(this);
        appCompatImageViewBack.setOnClickListener(this);
        appCompatImageViewBackPortrait.setOnClickListener(this);
        appCompatImageViewMaterialPortrait.setOnClickListener(this);
        appCompatImageViewMaterial.setOnClickListener(this);
        appCompatImageViewFullscreenPortrait.setOnClickListener(this);
        appCompatImageViewFullscreen.setOnClickListener(this);
    }

    public void delayHide() {
        // Any pending hide is removed before a new one is posted, so only one countdown is ever
        // queued.
        mHandlerHide.removeCallbacks(mRunnableHide);
        mHandlerHide.postDelayed(mRunnableHide, HIDE_DELAY_TIME);
    }

    public void showLoadingNotCancel(String msg) {
        // Any previous dialog is dismissed and dropped, so only one loading tip exists. The new
        // dialog cannot be cancelled and is not shown once the activity is finishing.
        if (tipDialog != null) {
            if (tipDialog.isShowing()) {
                tipDialog.dismiss();
            }
            tipDialog = null;
        }
        tipDialog = new TipDialog.Builder(this)
                .setType(TipDialog.TYPE_LOADING)
                .setMessage(msg)
                .build();
        tipDialog.setCancelable(false);
        if (tipDialog.isShowing()) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        tipDialog.show();
    }

    public void showLoadingDialog() {
        // Each call replaces the stored Loading; only the latest one is dismissed later.
        loading = Loading.show(null, this, "加载中");
    }

    public void dismissLoadingDialog() {
        // The reference is cleared after dismissing, and any exception from dismiss is printed
        // rather than passed on.
        if (loading != null) {
            try {
                loading.dismiss();
                loading = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 控制菜单显示与隐藏的逻辑
     */
    private void showOrHideControl() {
        // To show, each bar slides from off-screen (its height above or below) back to 0, and the
        // hide timer is restarted. To hide, each bar slides out and any pending auto-hide is
        // cancelled, since the bars are already gone.
        if (mIsHide) {
            float deltaY = -layoutTopPortrait.getHeight();
            AnimUtils.menuAnim(deltaY, 0.0f, 1.0f, 1.0f, layoutTopPortrait, this, ANIM_DURATION);
            layoutTopPortrait.setVisibility(View.VISIBLE);
            deltaY = layoutBottomPortrait.getHeight();
            AnimUtils.menuAnim(deltaY, 0.0f, 1.0f, 1.0f, layoutBottomPortrait, this, ANIM_DURATION);
            layoutBottomPortrait.setVisibility(View.VISIBLE);

            deltaY = -layoutTop.getHeight();
            AnimUtils.menuAnim(deltaY, 0.0f, 1.0f, 1.0f, layoutTop, this, ANIM_DURATION);
            layoutTop.setVisibility(View.VISIBLE);
            deltaY = layoutBottom.getHeight();
            AnimUtils.menuAnim(deltaY, 0.0f, 1.0f, 1.0f, layoutBottom, this, ANIM_DURATION);
            layoutBottom.setVisibility(View.VISIBLE);

            mIsHide = false;
            delayHide();
        } else {
            float deltaY = -layoutTopPortrait.getHeight();
            AnimUtils.menuAnim(0.0f, deltaY, 1.0f, 1.0f, layoutTopPortrait, this, ANIM_DURATION);
            layoutTopPortrait.setVisibility(View.GONE);
            deltaY = layoutBottomPortrait.getHeight();
            AnimUtils.menuAnim(0.0f, deltaY, 1.0f, 1.0f, layoutBottomPortrait, this, ANIM_DURATION);
            layoutBottomPortrait.setVisibility(View.GONE);

            deltaY = -layoutTop.getHeight();
            AnimUtils.menuAnim(0.0f, deltaY, 1.0f, 1.0f, layoutTop, this, ANIM_DURATION);
            layoutTop.setVisibility(View.GONE);
            deltaY = layoutBottom.getHeight();
            AnimUtils.menuAnim(0.0f, deltaY, 1.0f, 1.0f, layoutBottom, this, ANIM_DURATION);
            layoutBottom.setVisibility(View.GONE);
            mIsHide = true;

            mHandlerHide.removeCallbacks(mRunnableHide);
        }
    }


    /**
     * 退出播放，停止播放
     */
    private void exitPlay() {
        // mLivePlayer is created in init, so it already exists when lifecycle calls reach here.
        // Both the CDN player and any TRTC session are torn down.
        mLivePlayer.stopPlay();
        exitLivePlayer();
        exitTRTCLivePlayer();
    }

    /**
     * 主动清除
     */
    private void exitLivePlayer() {
        if (null != mLivePlayer) {
            // The player is destroyed but the field keeps the old object; initPlayView replaces it
            // before the next start.
            mLivePlayer.destroy();
        }
    }

    /**
     * 退出互动直播 TRTC
     */
    private void exitTRTCLivePlayer() {
        // The room is left and the listener detached before the field is cleared; the shared
        // instance is destroyed even when none was created.
        exitRoom();
        if (mTRTCCloud != null) {
            mTRTCCloud.setListener(null);
        }
        mTRTCCloud = null;
        TRTCCloud.destroySharedInstance();
    }

    private void showToast(String msg) {
        // Every toast uses LENGTH_LONG and the activity context.
        Toast.makeText(LivePlayActivity.this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 开始举手
     */
    private void startHandsup() {
        // 设置直播播放器为举手模式
        liveState = LiveState.START_HANDSUP;
        // The hint dialog is closed 3000 ms later by a new main-thread Handler; tapping outside
        // can close it sooner.
        LiveInteractionDialog liveInteractionDialog = new LiveInteractionDialog(LivePlayActivity.this);
        liveInteractionDialog.setCancelable(true);
        liveInteractionDialog.show();
        liveInteractionDialog.setIcon(R.mipmap.icon_handsup);
        liveInteractionDialog.setTips("老师已经开启了举手模式\n请点击右下方的举手按钮发言");
        // 延迟三秒后自动关闭
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                liveInteractionDialog.dismiss();
            }
        }, 3000);
    }

    /**
     * 关闭举手
     */
    private void closeHandsup() {
        // 退出举手模式
        liveState = LiveState.UN_HANDSUP;
        // The hand icons go back to the raise icon in both layouts, since any earlier raise is
        // void.
        appCompatImageViewHandsupAndLinkmic.setImageResource(R.mipmap.play_hands_up);
        appCompatImageViewLinkmicPortrait.setImageResource(R.mipmap.play_hands_up);
        LiveInteractionDialog liveInteractionDialog = new LiveInteractionDialog(LivePlayActivity.this);
        liveInteractionDialog.setCancelable(true);
        liveInteractionDialog.show();
        liveInteractionDialog.setIcon(R.mipmap.icon_cancel);
        liveInteractionDialog.setTips("老师已经取消了举手模式");
        // 延迟三秒后自动关闭
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                liveInteractionDialog.dismiss();
            }
        }, 3000);
    }

    /**
     * 关闭直播
     */
    private void closeLiveTeacher() {
        // PLAY_END afterwards makes onDisconnected show only a toast, and makes
        // reConnectLiveServer hide the status bar.
        exitPlay();
        showToast("老师退出直播间");
        appCompatTextViewPrepare.setVisibility(View.VISIBLE);
        appCompatTextViewPreparePortrait.setVisibility(View.VISIBLE);
        appCompatTextViewPrepare.setText("老师已下课");
        appCompatTextViewPreparePortrait.setText("老师已下课");
        linkMicViewPortrait.setVisibility(View.GONE);
        linkMicView.setVisibility(View.GONE);
        playStartedState = PlayState.PLAY_END;
    }

    /**
     * 单人禁言
     */
    private void singleMute() {
        // An individual mute and a mute-all both end in muteChat; only the toast text differs.
        showToast("您已被老师禁言，暂不能发送消息！");
        muteChat();
    }

    /**
     * 单人禁言解除
     */
    private void singleMuteTerminate() {
        // Unmuting re-enables both inputs even if a mute-all is still in force, because the two
        // kinds of mute are not tracked separately.
        showToast("禁言解除！");
        muteChatTerminate();
    }

    /**
     * 全员禁言
     */
    private void allMute() {
        showToast("全体禁言了！");
        muteChat();
    }

    /**
     * 全员禁言解除
     */
    private void allMuteTerminate() {
        showToast("全体禁言解除！");
        muteChatTerminate();
    }

    /**
     * 禁言发送消息
     */
    private void muteChat() {
        // Disabling the fields is the whole mute state; sendClick reads it back from
        // editTextMessage.
        editTextMessage.setEnabled(false);
        appCompatEditTextPortrait.setEnabled(false);
    }

    /**
     * 解除禁言发送消息
     */
    private void muteChatTerminate() {
        editTextMessage.setEnabled(true);
        appCompatEditTextPortrait.setEnabled(true);
    }

    /**
     * 创建答题卡
     *
     * @param text
     */
    private void sendAnswerSheet(String text) {
        // The command text is parsed into an AnswerInfo and a new dialog is shown with it.
        AnswerInfo answerInfo = JSON.parseObject(text, AnswerInfo.class);
        showAnswerSheetDialog(answerInfo);
    }

    /**
     * 显示答题卡
     *
     * @param answerInfo
     */
    private void showAnswerSheetDialog(AnswerInfo answerInfo) {
        // The dialog cannot be cancelled; it closes on a successful submit, on the end of its
        // countdown, or on COMMAND_CLOSE_ANSWER_SHEET. A failed submit leaves it open, so the user
        // can try again.
        answerSheetDialog = new AnswerSheetDialog(this);
        answerSheetDialog.setCancelable(false);
        answerSheetDialog.setSubmitListener(new AnswerSheetDialog.SubmitListener() {
            @Override
            public void onSubmit(ArrayList<String> listSelectedOption) {
                AnswerDetail answerDetail = new AnswerDetail();
                // The selected options become an array in an AnswerDetail, which is sent as JSON
                // text inside a COMMAND_SUBMIT_ANSWER_SHEET message carrying this user's id.
                answerDetail.setSelectedAnswers(listSelectedOption.toArray(new String[listSelectedOption.size()]));
                answerDetail.setUserId(issueKeyBean.getUserId());
                answerDetail.setUserName("");
                final MessageBean answerSheetMessage = new MessageBean();
                answerSheetMessage.setType(MessageType.TYPE_COMMAND);
                answerSheetMessage.setCode(MessageCommand.COMMAND_SUBMIT_ANSWER_SHEET);
                answerSheetMessage.setUserId(issueKeyBean.getUserId());
                answerSheetMessage.setText(JSON.toJSONString(answerDetail));
                V2TIMManager.getInstance().sendGroupTextMessage(JSON.toJSONString(answerSheetMessage), roomId + "",
                        V2TIMMessage.V2TIM_PRIORITY_NORMAL, new V2TIMValueCallback<V2TIMMessage>() {
                            @Override
                            public void onError(int code, String desc) {
                                showToast("答题发送失败！");
                            }

                            @Override
                            public void onSuccess(V2TIMMessage v2TIMMessage) {
                                showToast("答题发送成功！");
                                answerSheetDialog.dismiss();
                            }
                        });
            }
        });
        answerSheetDialog.setFinishListener(new SigninDialog.CountDownFinishListener() {
            @Override
            public void onFinish() {
                answerSheetDialog.dismiss();
            }
        });
        answerSheetDialog.show();
        answerSheetDialog.setSettings(answerInfo);
    }

    /**
     * 关闭答题卡
     */
    private void closeAnswerSheet() {
        if (answerSheetDialog != null && answerSheetDialog.isShowing()) {
            answerSheetDialog.dismiss();
        }
    }

    /**
     * 开始签到
     *
     * @param text
     */
    private void startSignin(String text) {
        // A sign-in that is still open is replaced. The text is the countdown value for setTime; a
        // non-numeric text throws NumberFormatException, which processMessage catches.
        if (signinDialog != null && signinDialog.isShowing()) {
            signinDialog.dismiss();
        }
        signinDialog = new SigninDialog(this);
        signinDialog.setCancelable(false);
        signinDialog.show();

        signinDialog.setTime(Long.parseLong(text));
        signinDialog.setFinishListener(new SigninDialog.CountDownFinishListener() {
            @Override
            public void onFinish() {
                signinDialog.dismiss();
            }
        });
        signinDialog.setSigninClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Signing in first sends COMMAND_SIGNIN to the group; the server signIn call and
                // closing the dialog follow only after that send succeeds.
                MessageBean signinMessage = new MessageBean();
                signinMessage.setType(MessageType.TYPE_COMMAND);
                signinMessage.setCode(MessageCommand.COMMAND_SIGNIN);
                signinMessage.setUserId("");
                signinMessage.setText("");
                V2TIMManager.getInstance().sendGroupTextMessage(JSON.toJSONString(signinMessage), roomId + "",
                        V2TIMMessage.V2TIM_PRIORITY_NORMAL, new V2TIMValueCallback<V2TIMMessage>() {
                            @Override
                            public void onError(int code, String desc) {
                                showToast("签到失败！");
                            }

                            @Override
                            public void onSuccess(V2TIMMessage v2TIMMessage) {
                                showToast("签到成功！");
                                liveRequest.signIn(roomId, new BaseBallBack<String>() {
                                    @Override
                                    public void otherCode(String total, int code, boolean isSuccess) {
                                        showSignInFail(total);
                                    }

                                    @Override
                                    public void onSuccess2000(String s) {
                                        showSignInSuccess();
                                    }
                                });
                                signinDialog.dismiss();
                            }
                        });
            }
        });
    }

    /**
     * 取消签到
     */
    private void cancelSignin() {
        // The toast appears only if a sign-in dialog was actually open.
        if (signinDialog != null && signinDialog.isShowing()) {
            signinDialog.dismiss();
            showToast("老师取消签到");
        }
    }

    /**
     * 被老师移除出直播间并加入黑名单
     *
     * @param messageBean
     */
    private void addToBlacklist(MessageBean messageBean) {
        // The blacklist command reaches the whole group; only the user it names is removed.
        if (messageBean.getUserId().equals(issueKeyBean.getUserId())) { // 踢当前用户
            exitPlay();
            DialogUtil.show("提示", "您已被老师移出直播间！", "确定", LivePlayActivity.this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The flag is set when the user confirms, before finish, so onDestroy skips
                    // the server exit call.
                    isAddToBlacklist = true;
                    finish();
                }
            });
        }
    }

    /**
     * 老师结束连麦
     */
    private void teacherHangupMic() {
        // The teacher ended the link, so the hang-up is silent: no message goes back to the
        // teacher.
        hangup(true);
    }

    /**
     * 挂断连麦
     *
     * @param isSilent
     */
    private void hangup(boolean isSilent) {
        // The page returns to CDN playback. liveState becomes HANDSUP, not UN_HANDSUP, so the hand
        // button reports that the user has already raised a hand.
        liveMode = LiveMode.MODE_CDN;
        switchChannel();
        liveState = LiveState.HANDSUP;
        linkMicViewPortrait.setVisibility(View.GONE);
        linkMicView.setVisibility(View.GONE);
        // A hang-up started by the student sends COMMAND_HANGUP_MIC so the teacher's side ends its
        // link; a silent one only shows a local notice.
        if (!isSilent) {
            // 向老师端推送挂断消息，结束老师端连麦
            MessageBean messageBean = new MessageBean();
            messageBean.setType(MessageType.TYPE_COMMAND);
            messageBean.setCode(MessageCommand.COMMAND_HANGUP_MIC);
            messageBean.setUserId("");
            messageBean.setText("");
            V2TIMManager.getInstance().sendGroupTextMessage(JSON.toJSONString(messageBean), roomId + "",
                    V2TIMMessage.V2TIM_PRIORITY_NORMAL, new V2TIMValueCallback<V2TIMMessage>() {
                        @Override
                        public void onError(int code, String desc) {
                            showToast("结束连麦失败！");
                        }

                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                            // 如果不是退出则弹出提示
                            if (!isExiting) {
                                LiveInteractionDialog liveInteractionDialog = new LiveInteractionDialog(LivePlayActivity.this);
                                liveInteractionDialog.setCancelable(true);
                                liveInteractionDialog.show();
                                liveInteractionDialog.setIcon(R.mipmap.icon_cancel);
                                liveInteractionDialog.setTips("连麦挂断！");
                                // 延迟三秒后自动关闭
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // This dialog can be closed sooner by tapping outside, so
                                        // the timer checks isShowing before dismissing.
                                        if (liveInteractionDialog.isShowing()) {
                                            liveInteractionDialog.dismiss();
                                        }
                                    }
                                }, 3000);
                            }
                        }
                    });
        } else {
            LiveInteractionDialog liveInteractionDialog = new LiveInteractionDialog(LivePlayActivity.this);
            liveInteractionDialog.setCancelable(true);
            liveInteractionDialog.show();
            liveInteractionDialog.setIcon(R.mipmap.icon_cancel);
            liveInteractionDialog.setTips("已经挂断");
            // 延迟三秒后自动关闭
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    liveInteractionDialog.dismiss();
                }
            }, 3000);
        }
    }

    /**
     * 退出之前询问是否与老师连麦中
     */
    private void hangupBeforeExit() {
        // A confirmation is asked for only during an active link. Confirming sets isExiting first,
        // so hangup's success dialog is skipped, then notifies the teacher and closes the page.
        if (liveState == LiveState.LINKING_MIC) {
            DialogUtil.show("提示", "正与老师连麦中，确定退出直播间吗？", "确定", "取消",
                    LivePlayActivity.this, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            isExiting = true;
                            hangup(false);
                            finish();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        } else {
            finish();
        }
    }

    //--------- start show function -------

    /**
     * 显示签到成功
     */
    public void showSignInSuccess() {

    }

    /**
     * 显示签到失败
     *
     * @param total
     */
    public void showSignInFail(String total) {

    }

    /**
     * 显示退出直播成功
     */
    public void showExitRoomSuccess() {

    }

    /**
     * 显示退出直播失败
     *
     * @param total
     */
    public void showExitRoomFail(String total) {

    }

    /**
     * 显示向服务器发送举手消息成功
     */
    public void showHandsupSuccess() {
        // 向老师发送举手消息
        MessageBean messageBean = new MessageBean();
        // The IM message tells the teacher about the raised hand. liveState becomes HANDSUP only
        // after it is sent, so a failed send leaves START_HANDSUP and the user can tap again.
        messageBean.setType(MessageType.TYPE_COMMAND);
        messageBean.setCode(MessageCommand.COMMAND_STU_HANDSUP);
        messageBean.setUserId("");
        messageBean.setText("");
        V2TIMManager.getInstance().sendGroupTextMessage(JSON.toJSONString(messageBean), roomId + "",
                V2TIMMessage.V2TIM_PRIORITY_NORMAL, new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        showToast("举手消息发送失败！");
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        showToast("举手消息发送成功！");
                        // 切换为已举手图标
                        appCompatImageViewHandsupAndLinkmic.setImageResource(R.mipmap.already_handsup);
                        appCompatImageViewLinkmicPortrait.setImageResource(R.mipmap.already_handsup);
                        liveState = LiveState.HANDSUP;
                    }
                });
    }

    /**
     * 显示向服务器发送举手消息失败
     */
    public void showHandsupFail(String total) {
        showToast("向服务器发送举手消息失败！");
    }

    //--------- end show function -------

    /**
     * 屏幕显示为全屏。隐藏顶部状态栏
     *
     * @param activity 当前Activity
     */
    public static void setFullScreen(Activity activity) {
        // 请求Full Window特征
        activity.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 取消全屏显示
     *
     * @param activity 当前Activity
     */
    public static void cancelFullScreen(Activity activity) {
        // Undoes setFullScreen when the device returns to portrait.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 隐藏标题栏
     *
     * @param activity 当前Activity
     */
    public static void setNoTitleBar(Activity activity) {
        // Must be called before the content view is set, as requestWindowFeature requires.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static void startLivePlay(Activity activity, String
            url, String roomId, String name, String token, String url_prefix) {
        // The entry point sets up the shared utilities and the network monitor before the activity
        // starts, then stores the token and, if one is given, the URL prefix in LiveRequest's
        // static fields. TYPE is always 1, so pages opened here never use the accelerated play
        // type.
        Utils.init(activity.getApplicationContext());
        NetWorkMonitorManager.getInstance().init(activity.getApplication());
        LiveRequest.TOKEN = token;
        if (!TextUtils.isEmpty(url_prefix)) {
            LiveRequest.HTTP_URL_PREFIX = url_prefix;
        }
        Intent intent = new Intent(activity, LivePlayActivity.class);
        intent.putExtra("TYPE", 1);
        intent.putExtra("intent_url", url);
        intent.putExtra("roomId", roomId);
        intent.putExtra("name", name);
        activity.startActivity(intent);
    }

    public void onNetWorkStateChange(NetWorkState netWorkState) {
        // Only logs the new network state.
        Log.i("TAG", "onNetWorkStateChange >>> :" + netWorkState.name());
    }

    @Override
    public void onPlayEvent(int event, Bundle bundle) {
        Log.d(TAG, "receive event: " + event + ", " + bundle.getString(TXLiveConstants.EVT_MSG));
        switch (event) {
            // The first I-frame or play begin counts as started: the loading dialog and status
            // text go away, and the state becomes PLAY_STARTED.
            case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME:
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                dismissLoadingDialog();
                appCompatTextViewPrepare.setVisibility(View.GONE);
                appCompatTextViewPreparePortrait.setVisibility(View.GONE);
                playStartedState = PlayState.PLAY_STARTED;
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_LOADING:
                showLoadingDialog();
                break;
            case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
                // Only the flag is recorded here; the WiFi branch of the network listener acts on
                // it later.
                isPlayNetDisconnect = true;

                break;
            case TXLiveConstants.PLAY_EVT_GET_MESSAGE:
                String msg = "";
                // The message payload is decoded as UTF-8. With no data, or when decoding fails,
                // an empty toast is shown.
                byte[] data = bundle.getByteArray(TXLiveConstants.EVT_GET_MSG);
                if (null != data && data.length > 0) {
                    try {
                        msg = new String(data, "UTF-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                break;
            case TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION:
                // EVT_PARAM1 and EVT_PARAM2 are logged as width x height.
                Log.d(TAG, "size " + bundle.getInt(TXLiveConstants.EVT_PARAM1) + "x" + bundle.getInt(TXLiveConstants.EVT_PARAM2));
                break;
            default:

                break;
        }
    }

    @Override
    public void onPlayStart(int code) {
        // Start result codes: 0 only logs, -1, -2 and -4 show toasts, and -5 opens a dialog whose
        // two buttons both just close it.
        switch (code) {
            case 0:
                LogUtil.e("播放成功！");
                break;
            case -1:
                Toast.makeText(this, "播放地址为空!", Toast.LENGTH_SHORT).show();
                break;
            case -2:
                Toast.makeText(this, "播放地址不合法，直播目前仅支持rtmp，flv播放方式!", Toast.LENGTH_SHORT).show();
                break;
            case -4:
                Toast.makeText(this, "低延时拉流仅支持rtmp播放方式", Toast.LENGTH_SHORT).show();
                break;
            case -5:
                new AlertDialog.Builder(this).setTitle("播放错误")
                        .setMessage("低延时拉流地址需要防盗链签名")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayStop() {
        // Stopping the player only logs; no state changes here.
        LogUtil.e("停止播放！");
    }

    @Override
    public void onNetStatus(Bundle bundle) {

    }

    @Override
    public void onFetchURLStart() {

    }

    @Override
    public void onFetchURLSuccess(String url) {

    }

    @Override
    public void onFetchURLFailure() {

    }

    /**
     * TRTC：启动直播
     */
    public void startTRTCLive() {
        // Below Android M, permissions are granted at install time, so the room is entered at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED  // 相机权限
                    && ContextCompat.checkSelfPermission(this, permissions[1]) == PackageManager.PERMISSION_GRANTED   // 录音权限
            ) {
                enterRoom();
            } else {
                // The result comes back in onRequestPermissionsResult, which enters the room only
                // if both were granted.
                ActivityCompat.requestPermissions(this, permissions, GET_PERMISSION_REQUEST);
            }
        } else {
            enterRoom();
        }
    }

    /**
     * TRTC：监听回调事件
     */
    public class TRTCCloudImplListener extends TRTCCloudListener {

        /**
         * The weak reference keeps the shared TRTC instance from holding the activity after it is
         * destroyed.
         */
        private WeakReference<LivePlayActivity> mContext;

        public TRTCCloudImplListener(LivePlayActivity activity) {
            super();
            mContext = new WeakReference<>(activity);
        }


        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            Log.d(TAG, "sdk callback onError");
            LivePlayActivity activity = mContext.get();
            if (activity != null) {
                Toast.makeText(activity, "onError: " + errMsg + "[" + errCode + "]", Toast.LENGTH_SHORT).show();
                // A room-enter failure shows the error code and also leaves the room, stopping
                // local audio; other errors only show a toast.
                if (errCode == TXLiteAVCode.ERR_ROOM_ENTER_FAIL) {
                    exitRoom();
                }
            }
        }

        @Override
        public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
            super.onFirstVideoFrame(userId, streamType, width, height);
            // The first remote video frame closes any loading dialog left from the CDN player.
            dismissLoadingDialog();
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            super.onUserAudioAvailable(userId, available);
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            // When a remote user's video becomes available, it is drawn into the TRTC view and
            // linkMic runs; each such event runs linkMic again.
            if (available) {
                mTRTCCloud.startRemoteView(userId, txCloudVideoViewTRTC);
                linkMic();
            } else {
                // When the video goes away, only its rendering stops; the link state is left as it
                // is.
                mTRTCCloud.stopRemoteView(userId);
            }
        }

        @Override
        public void onConnectionLost() {
            super.onConnectionLost();
            // Only a toast is shown; reconnecting is left to the TRTC SDK.
            showToast("当前老师直播网络异常");
        }

        @Override
        public void onConnectionRecovery() {
            super.onConnectionRecovery();
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
        }
    }

    /**
     * 开始连麦：切换为主播并开启本地音频
     */
    private void linkMic() {
        // Switching to anchor and starting local audio is what publishes the student's voice;
        // until now the user was in the room as audience.
        mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);
        mTRTCCloud.startLocalAudio();
        // After a reconnect the link was already active, so the success dialog is skipped; the
        // flag is then cleared for the next link.
        if (!isFromReconnectLiveServer) {
            LiveInteractionDialog liveInteractionDialog = new LiveInteractionDialog(LivePlayActivity.this);
            liveInteractionDialog.setCancelable(true);
            liveInteractionDialog.show();
            liveInteractionDialog.setIcon(R.mipmap.icon_accept);
            liveInteractionDialog.setTips("连麦成功，正在和老师对话");
            // 延迟三秒后自动关闭
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    liveInteractionDialog.dismiss();
                }
            }, 3000);
        }
        isFromReconnectLiveServer = false;
        // LINKING_MIC makes back or the back button ask before leaving.
        liveState = LiveState.LINKING_MIC;
    }

    /**
     * 开启/关闭AEC（音频回声抑制）功能
     *
     * @param enable true：开启；false：关闭
     */
    public void enableAEC(boolean enable) {
        // Builds {"api":"enableAudioAEC","params":{"enable":1}} for true or 0 for false and passes
        // it to the experimental API; mTRTCCloud must already be assigned.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("api", "enableAudioAEC");
        JSONObject params = new JSONObject();
        params.put("enable", enable ? 1 : 0);
        jsonObject.put("params", params);
        mTRTCCloud.callExperimentalAPI(jsonObject.toString());
    }

    /**
     * 开启/关闭ANS（音频降噪）功能
     *
     * @param enable true：开启；false：关闭
     */
    public void enableANS(boolean enable) {
        // Same JSON shape as enableAEC, but naming enableAudioANS; it is also called from
        // initTRTCLivePlayer, after mTRTCCloud is set.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("api", "enableAudioANS");
        JSONObject params = new JSONObject();
        params.put("enable", enable ? 1 : 0);
        jsonObject.put("params", params);
        mTRTCCloud.callExperimentalAPI(jsonObject.toString());
    }
}
