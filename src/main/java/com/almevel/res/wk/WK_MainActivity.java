/*
 * Runs the micro-lesson editor screen: a pager shows one page per entry of the static mlist, each
 * page with an image, text boxes and an optional voice clip. Page views are built on demand from
 * mlist, and edits (new text boxes, voice paths, deletions) are written back into the same list,
 * which other screens receive through intents. Selecting a text box slides up a control panel by
 * shrinking the pager, while text positions are rescaled on every animation frame. Preview renders
 * every page image through Glide and opens the preview screen only after all of them have loaded.
 */
package com.almevel.res.wk;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.almevel.base.base.view.BaseActivity;
import com.almevel.base.bean.TextModel;
import com.almevel.base.bean.WK_MainModel;
import com.almevel.base.bean.WK_RequestModel;
import com.almevel.base.util.AudioRecorder2Mp3Util;
import com.almevel.base.util.DialogUtil;
import com.almevel.base.util.FileUtil;
import com.almevel.base.util.NoFastClickUtils;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.base.view.RecordControlView;
import com.almevel.mumuview.view.TagViewPagerPhotos1;
import com.almevel.mumuview.view.zoomtextview.ZoomTextView;
import com.almevel.mumuview.view.zoomtextview.ZoomTextViewControl;
import com.almevel.res.R;
import com.almevel.res.wk.imagesort.WK_ImgSortActivity;
import com.almevel.res.wk.musiclist.WK_MusicListActivity;
import com.almevel.res.wk.preview.WK_PreviewActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.almevel.comm.util.DensityUtil;
import com.almevel.mumuclass.lib_common.utils.ImageLoader;

//微课制作控制页面
public class WK_MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so its contents outlive this screen and are shared with other screens; initData
     * creates it only when null, and onDestroy clears and nulls it.
     */
    public static List<WK_MainModel> mlist;
    /**
     * Rebuilt with default values on each onCreate and nulled in onDestroy; the settings button
     * reads its background music URL.
     */
    public static WK_RequestModel requestModel;
    public TextView rightTextView; //右上角预览按钮
    public TagViewPagerPhotos1 viewPager; //动态图片
    public FrameLayout controlFrame;
    public TextView imageButton; // 添加图片
    public TextView textButton;  // 添加文字
    public TextView audioButton; // 添加音频
    public TextView settingButton; //微课设置
    public LinearLayout buttonLayout;
    public ZoomTextViewControl zoomControl; //文字容控制器
    public RelativeLayout wkLayout; //选择照片容器
    /**
     * Size of the reference child during the control animation; resizeChildren divides by these,
     * so they always hold the size from the previous frame.
     */
    public int layoutWidth;
    public int layoutHeight;
    public RecordControlView recordLayout; //录音容器
    public ImageView backButton; //返回
    public BroadcastReceiver finishReceiver = new FinishReceiver();
    /**
     * Counts Glide loads that finished during preview; preview starts when it equals mlist.size().
     */
    public int loadedCount;
    /**
     * The one text box in editing or selected state, or null when none is selected.
     */
    private ZoomTextView selectedText; //单个文字缩放控件
    private LayoutTransition layoutTransition;
    /**
     * Single player shared by all pages; null means nothing is playing.
     */
    private MediaPlayer mediaPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.res_activity_wk_main);
        // Views must be looked up before listeners are attached, and mlist must exist before the
        // pager reads its size.
        initWidget();
        initEvent();
        initData();
        initViewPager();
        initTransition();
        initRequestModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing before nulling also empties any other holder of the same list instance.
        mlist.clear();
        mlist = null;
        requestModel = null;
        unregisterReceiver(finishReceiver);
        // Stops the shared recorder only if it is still running, so leaving mid-recording does not
        // keep the microphone open.
        if (AudioRecorder2Mp3Util.mRecorder != null && AudioRecorder2Mp3Util.mRecorder.getRecordingState() != AudioRecord.RECORDSTATE_STOPPED) {
            try {
                AudioRecorder2Mp3Util.mRecorder.stop();
                AudioRecorder2Mp3Util.mRecorder.release();
                AudioRecorder2Mp3Util.isRecording = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared even when stop or release threw, so a later recording starts from a fresh
            // recorder.
            AudioRecorder2Mp3Util.mRecorder = null;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Rebuilds pages from the current contents of mlist while keeping the user on the same
        // position.
        int position = viewPager.getCurrentItem();
        viewPager.setAdapter(mlist.size(), position);
        // Keeps every page alive, so text views and record controls on other pages are not
        // recreated.
        viewPager.pager.setOffscreenPageLimit(mlist.size());
        setTitleValue();
    }

    //生命周期结束停止播放器播放
    @Override
    public void onStop() {
        super.onStop();
        try {
            if (mediaPlayer != null) {
                // Stopped and released here, so returning to the screen never finds a half-playing
                // player.
                if (mediaPlayer.isPlaying()) mediaPlayer.stop();
                mediaPlayer.release();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            // An IllegalStateException from isPlaying or stop still releases the native player.
            mediaPlayer.release();
        }
        mediaPlayer = null;
    }

    /**
     * 获取控件
     */
    private void initWidget() {
        rightTextView = findViewById(R.id.right_tv);
        viewPager = findViewById(R.id.tagViewPager);
        controlFrame = findViewById(R.id.frame_control);
        imageButton = findViewById(R.id.image);
        textButton = findViewById(R.id.text);
        audioButton = findViewById(R.id.audio);
        settingButton = findViewById(R.id.setting);
        buttonLayout = findViewById(R.id.lin_button);
        zoomControl = findViewById(R.id.control);
        wkLayout = findViewById(R.id.lin_wk);
        recordLayout = findViewById(R.id.record_layout);
        backButton = findViewById(R.id.menu_back);
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        rightTextView.setOnClickListener(this);
        imageButton.setOnClickListener(this);
        textButton.setOnClickListener(this);
        audioButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        IntentFilter filterFinish = new IntentFilter("wk_finish");
        // Any "wk_finish" broadcast closes this screen through FinishReceiver; onDestroy
        // unregisters it.
        registerReceiver(finishReceiver, filterFinish);
        showBack();
        backButton.setOnClickListener(this::onBackButtonClicked);
    }

    /**
     * 录音控制事件监听
     */
    private void initView() {
        // When a recording is accepted, its path is stored on the current page, the panel closes
        // and that page shows its playback controls.
        recordLayout.setOnUseListener(new RecordControlView.OnUseListener() {
            @Override
            public void onUse(String path, String time) {
                mlist.get(viewPager.getCurrentItem()).setVoicePath(path);
                setRecordContrlVisible(View.GONE);
                bindRecordControls(viewPager.getPrimaryItem(), viewPager.getCurrentItem());
            }

            @Override
            public void onCloseNoUse() {
            }
        });
    }

    //录音控件显示切换
    public void setRecordContrlVisible(int visible) {
        recordLayout.setVisibility(visible);
        if (visible == View.VISIBLE) {
            // The record panel and the bottom button bar replace each other, so only one is
            // visible at a time.
            buttonLayout.setVisibility(View.GONE);
        } else {
            buttonLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化动画Layout
     */
    public void initTransition() {
        //使用系统提供默认动画实现
        layoutTransition = new LayoutTransition();
        //设置布局容器使用
        wkLayout.setLayoutTransition(layoutTransition);
        //加入子元素动画
        ObjectAnimator animIn = ObjectAnimator.ofFloat(null, "translationY", 450, 0).setDuration(300);
        // New children of wkLayout slide up from 450 px below into place over 300 ms; removed ones
        // slide down by the same amount.
        layoutTransition.setAnimator(LayoutTransition.APPEARING, animIn);
        layoutTransition.setDuration(300);
        //删除子元素动画
        ObjectAnimator animOut = ObjectAnimator.ofFloat(null, "translationY", 0, 450).setDuration(300);
        layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, animOut);
    }

    /**
     * 设置标题信息
     */
    public void setTitleValue() {
        if (mlist.isEmpty()) {
            setTitle("微课(0/0)");
        } else {
            // Positions are shown 1-based: current item 0 of 3 pages gives "微课(1/3)".
            setTitle("微课(" + (viewPager.getCurrentItem() + 1) + "/" + mlist.size() + ")");
        }
    }

    private void initViewPager() {
        viewPager.initTags(R.drawable.shape_photo_tag_select,
                R.drawable.shape_photo_tag_nomal, 0, 8,
                2, 60);
        viewPager.setAutoNext(false, 0);
        viewPager.setId(-1);
        // Pages are built through createPage, and selection changes go to onPageSelected.
        viewPager.setOnGetView(this::createPage);
        viewPager.setOnSelectedListoner(this::onPageSelected);
        // Requires mlist to be non-null, which initData ensures.
        viewPager.setAdapter(mlist.size(), 0);
        setTitleValue();
    }

    private View createPage(ViewGroup container, int position) {
        View layout = createPageView(position);
        // The pager hands in its container, and the page must be added to it before being
        // returned.
        container.addView(layout);
        return layout;
    }

    private View createPageView(int position) {
        View pageView = View.inflate(this, R.layout.res_item_wk_viewpager, null);
        // 设置录音是否显示
        if (!TextUtils.isEmpty(mlist.get(position).getVoicePath())) {
            bindRecordControls(pageView, position);
        }
        pageView.setOnTouchListener(this::onPageTouch);
        ImageView imageView = pageView.findViewById(R.id.imageView);
        RelativeLayout viewpagerRel = pageView.findViewById(R.id.viewpager_rel);
        // 判断web还是文件
        if (!TextUtils.isEmpty(mlist.get(position).getHttpUrl())) {
            ImageLoader.loadUrl(this, imageView, mlist.get(position).getHttpUrl());
        } else {
            ImageLoader.loadFile(this, new File(mlist.get(position).getFilePath()), imageView);
        }
        // 添加文字
        for (TextModel model : mlist.get(position).getMlist()) {
            ZoomTextView text = new ZoomTextView(this);
            text.setOnStatuChangeListener(new TextStatusListener());
            text.bindModel(model);
            viewpagerRel.addView(text);
        }
        return pageView;
    }

    /**
     * 绑定录音控件
     *
     * @param pageView 父容器
     * @param position 当前位置
     */
    private void bindRecordControls(View pageView, int position) {
        View recordRel = pageView.findViewById(R.id.record_rel);
        recordRel.setVisibility(View.VISIBLE);
        ImageView recordDelete = pageView.findViewById(R.id.record_delete);
        // Both listeners capture the page position, so they act on that page's entry in mlist even
        // after the user swipes.
        recordRel.setOnClickListener(v -> toggleVoicePlayback(position, v));
        recordDelete.setOnClickListener(v -> deleteVoice(position, recordRel, v));
    }

    private void toggleVoicePlayback(int position, View view) {
        // Returns early whenever NoFastClickUtils.isAllowClick reports true.
        if (NoFastClickUtils.isAllowClick()) return;
        try {
            // Works as a toggle: with no player it starts this page's clip, otherwise it stops and
            // frees the current one.
            if (mediaPlayer == null) {
                File file = new File(mlist.get(position).getVoicePath());
                // A voice path whose file no longer exists is ignored silently.
                if (!file.exists()) return;
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(mlist.get(position).getVoicePath());
                // prepare() is synchronous, so playback starts on the calling thread once the file
                // is ready.
                mediaPlayer.prepare();
                mediaPlayer.start();
            } else {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Nulling the field lets the next tap build a new player after a failure.
            mediaPlayer = null;
        }
    }

    private void deleteVoice(int position, View recordView, View v) {
        if (NoFastClickUtils.isAllowClick()) return;
        try {
            // Releases any playing clip before the path is cleared, so audio does not continue
            // after its page loses the clip.
            if (mediaPlayer != null) mediaPlayer.release();
            // The empty string is what createPageView treats as "no voice", so the controls stay
            // hidden when the page is rebuilt.
            mlist.get(position).setVoicePath("");
            recordView.setVisibility(View.GONE);
            mediaPlayer = null;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            mediaPlayer = null;
        }
    }

    /**
     * 动画
     */

    private void resizeChildren(RelativeLayout layout, ViewGroup.LayoutParams layoutParams, ValueAnimator animator) {
        //给文字重新定位-画面放大，文字在原有位置基础上放大
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof ZoomTextView) {
                // Position scales by the frame's size ratio: if the reference width drops from
                // 1000 to 900 px, a box at x=200 moves to x=180.
                child.setX(child.getX() * ((float) layout.getChildAt(0).getWidth() / layoutWidth));
                child.setY(child.getY() * ((float) layout.getChildAt(0).getHeight() / layoutHeight));
                ZoomTextView textView = (ZoomTextView) child;
                // Size comes from the model's stored width times this frame's ratio, so the box
                // shrinks or grows along with the page.
                textView.setWidth(Math.round(textView.getModel().getWidth() * ((float) layout.getChildAt(0).getWidth() / layoutWidth)));
                textView.setHight(Math.round(textView.getModel().getHeight() * ((float) layout.getChildAt(0).getHeight() / layoutHeight)));
            }
        }
        // Stores this frame's reference size as the baseline for the next frame's ratio.
        layoutWidth = layout.getChildAt(0).getWidth();
        layoutHeight = layout.getChildAt(0).getHeight();
        // Applies the animated height to the pager, which changes the reference child's size on
        // the next layout pass.
        layoutParams.height = (int) animator.getAnimatedValue();
        viewPager.setLayoutParams(layoutParams);
    }

    /**
     * 控件动画切换
     *
     * @param visibility 控制栏可见性
     */
    public void controlVisible(int visibility) {
        // Repeated calls with the current visibility do nothing, so the pager is never resized
        // twice in a row.
        if (controlFrame.getVisibility() == visibility) return;
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        controlFrame.setVisibility(visibility);
        RelativeLayout pager_rel = viewPager.getPrimaryItem().findViewById(R.id.viewpager_rel);
        // Captures the starting size that resizeChildren uses for the first frame's ratio.
        layoutWidth = pager_rel.getChildAt(0).getWidth();
        layoutHeight = pager_rel.getChildAt(0).getHeight();
        ValueAnimator valueAnimator;
        if (visibility == View.VISIBLE) {
            // Shrinks the pager by 128 dp to make room for the panel; at density 3 that is 384 px,
            // so 1800 px becomes 1416 px.
            int height = viewPager.getHeight() - (int) (128 * DensityUtil.getDensity(this));
            valueAnimator = ValueAnimator.ofInt(viewPager.getHeight(), height);
            buttonLayout.setVisibility(View.GONE);
        } else {
            // Hiding grows the pager by the same 128 dp, restoring the height it had before.
            int height = viewPager.getHeight() + ((int) (128 * DensityUtil.getDensity(this)));
            valueAnimator = ValueAnimator.ofInt(viewPager.getHeight(), height);
            buttonLayout.setVisibility(View.VISIBLE);
        }
        valueAnimator.addUpdateListener((ValueAnimator updated) -> resizeChildren(pager_rel, layoutParams, updated));
        valueAnimator.setDuration(300);
        valueAnimator.start();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.right_tv) {
            // Reset before each preview so the count starts from zero every time.
            loadedCount = 0;
            // Leaves editing first, so no text box is drawn in its selected state when the pages
            // are rendered.
            if (selectedText != null) {
                selectedText.setStatus(ZoomTextView.STATUS_NORMAL);
                selectedText = null;
                controlVisible(View.GONE);
            }
            for (int i = 0; i < mlist.size(); i++) {
                final int position = i;
                Log.e("TAG", "for: -------" + position);
                if (!TextUtils.isEmpty(mlist.get(position).getHttpUrl())) {
                    // Remote images may be cached on disk; local files below skip the disk cache
                    // because the file is already local.
                    Glide.with(this)
                            .load(mlist.get(position).getHttpUrl())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // Callbacks can arrive in any order, so completion is detected
                                    // by count rather than by position.
                                    loadedCount++;
                                    // Renders the page with its text and stores the resulting file
                                    // path back on the entry for the preview screen.
                                    mlist.get(position).setSavaFilePath(FileUtil.viewToFileNotShow(WK_MainActivity.this, null, mlist.get(position).getSavaFilePath(), resource, mlist.get(position)));
                                    // Failed loads are not counted, so preview opens only if every
                                    // page loaded; with an empty list nothing starts.
                                    if (loadedCount == mlist.size()) {
                                        startActivity(new Intent(WK_MainActivity.this, WK_PreviewActivity.class));
                                    }
                                    return false;
                                }
                            }).submit();
                } else {
                    Log.e("TAG", "Glide.with: ------");
                    Glide.with(this)
                            .load(new File(mlist.get(position).getFilePath()))
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    Log.e("TAG", "onLoadFailed: ------");
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    loadedCount++;
                                    Log.e("TAG", "onResourceReady: ------" + loadedCount);
                                    mlist.get(position).setSavaFilePath(FileUtil.viewToFileNotShow(WK_MainActivity.this, null, mlist.get(position).getSavaFilePath(), resource, mlist.get(position)));
                                    if (loadedCount == mlist.size()) {
                                        Log.e("TAG", "onResourceReady: ------startActivity");
                                        startActivity(new Intent(WK_MainActivity.this, WK_PreviewActivity.class));
                                    }
                                    return false;
                                }
                            }).submit();
                }
            }
        } else if (view.getId() == R.id.image) {
            Intent theIntent = new Intent();
            // The cast requires mlist to be an ArrayList, as initData creates it.
            theIntent.putExtra("datas", (ArrayList<WK_MainModel>) mlist);
            WK_ImgSortActivity.start(this, theIntent);
        } else if (view.getId() == R.id.text) {
            addTextBox();
        } else if (view.getId() == R.id.audio) {
            setRecordContrlVisible(View.VISIBLE);
        } else if (view.getId() == R.id.setting) {
            // Passes the currently chosen background music URL so the list screen can show it.
            WK_MusicListActivity.start(this, requestModel.getBackMusicUrl());
        }
    }

    private boolean onPageTouch(View view, MotionEvent event) {
        // Any touch on a page hides the keyboard and drops the text selection.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        if (selectedText != null) {
            selectedText.setStatus(ZoomTextView.STATUS_NORMAL);
            selectedText = null;
        }
        // The record panel is closed here only when its status is STATUS_IDLE.
        if (recordLayout.status == RecordControlView.STATUS_IDLE) setRecordContrlVisible(View.GONE);
        controlVisible(View.GONE);
        // Returning false leaves the touch unconsumed for other handlers.
        return false;
    }

    private void onPageSelected(int item) {
        try {
            // Switching pages collapses the control panel and deselects text, because those belong
            // to the previous page.
            controlVisible(View.GONE);
            if (selectedText != null) {
                selectedText.setStatus(ZoomTextView.STATUS_NORMAL);
            }
            selectedText = null;
            setTitleValue();
            // Releases the player so the previous page's clip does not keep playing.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            mediaPlayer = null;
        }
    }


    //添加新Item，局部刷新
    private void addTextBox() {
        // A text box needs a page to live on, so with no images the user is told to add one first.
        if (mlist.isEmpty()) {
            Toast.makeText(this, "请先添加图片", Toast.LENGTH_SHORT).show();
            return;
        }
        TextModel textModel = new TextModel();
        // The model is added to the data first, so the box survives when the page is rebuilt.
        mlist.get(viewPager.getCurrentItem()).getMlist().add(textModel);
        viewPager.setPageCount(mlist.size());
        ZoomTextView zoomTextView = new ZoomTextView(this);
        zoomTextView.setOnStatuChangeListener(new TextStatusListener());
        zoomTextView.bindModel(textModel);
        // The new box starts in STATUS_EDITING. Any previously selected box is set back to
        // STATUS_NORMAL.
        zoomTextView.setStatus(ZoomTextView.STATUS_EDITING);
        if (selectedText != null) {
            selectedText.setStatus(ZoomTextView.STATUS_NORMAL);
        }
        selectedText = zoomTextView;
        // The view goes onto the page that is shown now, matching the entry that received the
        // model.
        RelativeLayout rl = viewPager.getPrimaryItem().findViewById(R.id.viewpager_rel);
        rl.addView(zoomTextView);
        // Binds the control panel to the new box before it is shown.
        zoomControl.setZoomTextView(selectedText);
        controlVisible(View.VISIBLE);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * 文字固定控件改变状态之后的监听
     */
    public class TextStatusListener implements ZoomTextView.OnStatuChangeListener {
        @Override
        public void onSelect(ZoomTextView textView) {
            // Reselecting the same box keeps its state; only a different previous box returns to
            // normal.
            if (selectedText != null) {
                if (selectedText != textView) selectedText.setStatus(ZoomTextView.STATUS_NORMAL);
            }
            selectedText = textView;
            zoomControl.setZoomTextView(textView);
            // Text editing and recording share the bottom area, so the record panel is closed
            // first.
            setRecordContrlVisible(View.GONE);
            controlVisible(View.VISIBLE);
        }

        @Override
        public void onDelete(TextModel model) {
            // Removes the model from the current page's data so the deleted box is not rebuilt or
            // rendered in preview.
            mlist.get(viewPager.getCurrentItem()).getMlist().remove(model);
            controlVisible(View.GONE);
        }
    }

    private void onExitConfirmed(DialogInterface dialog, int which) {
        // Calls the superclass directly, because the overridden onBackPressed would only show the
        // dialog again.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Every back press asks for confirmation; the cancel action does nothing and leaves the
        // editor open.
        DialogUtil.show("提示", "正在编辑的内容将不会保存,确定退出?", "确定", "取消", this, (dialog, which) ->
                        onExitConfirmed(dialog, which), (dialog, which) -> {
                }
        );
    }

    private void onBackButtonClicked(View view) {
        // Routes the toolbar back button through the same confirmation dialog.
        onBackPressed();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // An mlist that already exists is kept, so pages placed in it before launch are shown.
        if (mlist == null) {
            mlist = new ArrayList<>();
        }
        setTitle("微课制作");
        rightTextView.setText("预览");
        rightTextView.setVisibility(View.VISIBLE);
        // Registers the record panel listener, which needs recordLayout from initWidget.
        initView();
    }

    /**
     * 初始化Vo类
     */
    private void initRequestModel() {
        String appName = PropertiesUtil.appName;
        requestModel = new WK_RequestModel();
        requestModel.setBackMusicUrl("");
        requestModel.setBackMusicName("无音乐");
        requestModel.setDirId("");
        requestModel.setMemo("这是我在" + appName + "上制作的微课,大家快来学习吧!");
        // The default name ends in a ten-digit year-month-day-hour-minute stamp, so lessons
        // created in different minutes get different names.
        SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmm");
        String dateStr = format.format(new Date());
        requestModel.setName("微课件" + dateStr);
    }

    class FinishReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Closes the editor when another screen sends "wk_finish".
            finish();
        }
    }

}
