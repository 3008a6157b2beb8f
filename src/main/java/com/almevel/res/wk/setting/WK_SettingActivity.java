/*
 * Lets the user name, describe, and give a cover and background music to a finished micro-lesson,
 * then upload it and optionally share it. Edits go to requestModel, a copy of
 * WK_MainActivity.requestModel made by a JSON round trip, so the shared model stays untouched
 * until a save puts the copy in its place. Saving sends every page's image and voice file, with
 * the model as JSON, to the view model. The saved path comes back through onSaveSuccess, which
 * opens the share dialog unless PropertiesUtil.gone is set. Music choice and cover image return
 * through onActivityResult.
 */
package com.almevel.res.wk.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.ResourceId;
import com.almevel.base.bean.WK_MainModel;
import com.almevel.base.bean.WK_RequestModel;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.res.R;
import com.almevel.res.databinding.ResActivityWkSettingBinding;
import com.almevel.res.wk.WK_MainActivity;
import com.almevel.res.wk.musiclist.WK_MusicListActivity;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.almevel.comm.util.ClickEvent;
import com.almevel.mumuclass.lib_common.utils.ImageLoader;
import com.almevel.res.wk.setting.ImagePicker;
import com.alibaba.android.arouter.launcher.ARouter;
import com.almevel.comm.util.JsonUtil2;
import com.almevel.comm.dialog.ShareDialogHelper;
import com.almevel.comm.util.ViewClickUtil;

/**
 * description：页面设置界面
 */
public class WK_SettingActivity extends BaseMvvmActivity<ResActivityWkSettingBinding,WKSettingViewModel> {
    /**
     * 微课首页传递过来的封面数据源
     */
    private WK_MainModel mainModel;
    private Context activityContext;
    /**
     * 保存后返回的地址
     */
    public String savedPath = "";
    public TextView saveButton;
    private WK_RequestModel requestModel;

    /**
     * 封面图片选择器
     */
    private ImagePicker imagePicker;

    /**
     * description：保存成功后的回调
     */
    private void onSaveSuccess(String result) {
        // Kept so that a later save click reshares this path instead of uploading again.
        savedPath = result;
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
        if (!PropertiesUtil.gone) {
            shareWork();
        }
    }

    /**
     * description：点击保存的监听
     */
    private void onSaveClick(ClickEvent event) throws Exception {
        // After a successful save with sharing enabled, the button only reshares. With
        // PropertiesUtil.gone set, every click validates and uploads again.
        if (!TextUtils.isEmpty(savedPath) && !PropertiesUtil.gone) {
            shareWork();
        } else {
            if (TextUtils.isEmpty(dataBinding.titleText.getText())) {
                dataBinding.titleText.requestFocus();
                Toast.makeText(activityContext, "请输入课件标题", Toast.LENGTH_SHORT).show();
            } else {
                requestModel.setName(dataBinding.titleText.getText().toString());
                requestModel.setMemo(dataBinding.memoText.getText().toString());
                // From here the shared field and this activity's copy are the same object, so
                // later cover or music edits also change WK_MainActivity.requestModel.
                WK_MainActivity.requestModel = requestModel;
                submitWork();
            }
        }
    }

    /**
     * description：点击封面设置图片
     */
    private void onCoverClick(ClickEvent event) throws Exception {
        // Each tap replaces the previous picker; onActivityResult forwards results to whichever
        // picker is current.
        imagePicker = new ImagePicker(this, null) {
            @Override
            public void onImageSelected(File file) {
                super.onImageSelected(file);
                ImageLoader.loadFile(activityContext, file, WK_SettingActivity.this.dataBinding.mainImageView);
                // Recorded on requestModel, which becomes the shared model at the next save.
                requestModel.setCoverName(file.getName());
                requestModel.setCoverPath(file.getAbsolutePath());
            }
        };
    }

    /**
     * description：音乐点击
     */
    private void onMusicClick(ClickEvent event) throws Exception {
        // Passes the current choice so the list can mark it; the answer returns in
        // onActivityResult under result code 368.
        WK_MusicListActivity.start(this, requestModel.getBackMusicUrl());
    }

    /**
     * description：用户选择了资源位置
     */
    private void onResourceSelected(ResourceId result) {
        requestModel.setDirId(result.getDirId());
    }

    /**
     * description：点击“保存”后的提交动作
     */
    private void submitWork() {
        // 设置上传参数
        List<File> files = new ArrayList<>();
        // 微课数据初始化
        WK_MainActivity.requestModel.dataList.clear();
        // 内容数据
        for (WK_MainModel page : WK_MainActivity.mlist) {
            // The data list is rebuilt with one entry per page, in mlist order. Each page adds its
            // image to files, then its voice file when present. Example: three pages, two of them
            // with voice, give three data entries and five files.
            WK_RequestModel.Data data = new WK_RequestModel.Data(page.getSavaFileName(), page.getVoiceName());
            WK_MainActivity.requestModel.dataList.add(data);
            files.add(new File(page.getSavaFilePath()));
            if (!TextUtils.isEmpty(page.getVoicePath())) {
                files.add(new File(page.getVoicePath()));
            }
        }
        // The whole shared model, including the rebuilt dataList, is serialized as the JSON sent
        // with the files.
        String jsonData = JsonUtil2.toJson(WK_MainActivity.requestModel);
        viewModel.save(jsonData, files);
    }

    /**
     * description：点击“分享”开始微课制作的分享步骤
     */
    private void shareWork() {
        String coverPath = WK_MainActivity.requestModel.getCoverPath();
        // Without a chosen cover, the first page's image is shared instead.
        if (TextUtils.isEmpty(coverPath)) {
            coverPath = WK_MainActivity.mlist.get(0).getSavaFilePath();
        }
        // The last path segment is passed as its own argument; for example, a/b/c.html gives
        // c.html, and a path without a slash is passed whole.
        String[] segments = savedPath.split("/");
        ShareDialogHelper.share(this, "微课件分享", WK_MainActivity.requestModel.getMemo(), coverPath, savedPath, 0, segments[segments.length - 1]);
    }

    /**
     * description：初始化监听者
     */
    private void initObserver() {
        // Each successful save delivers the returned path to onSaveSuccess.
        viewModel.getSaveResult().observe(this, result -> onSaveSuccess(result));
    }

    /**
     * description：使用数据初始化视图
     */
    private void initView() {
        // 名称
        dataBinding.titleText.setText(requestModel.getName());
        // 描述
        dataBinding.memoText.setText(requestModel.getMemo());
        // 背景音乐
        dataBinding.musicText.setText(requestModel.getBackMusicName());
        // 用户选择的封面图
        if (TextUtils.isEmpty(requestModel.getCoverPath())) {
            // Cover order: a picked cover first, then the page model's remote URL, then its local
            // file.
            if (!TextUtils.isEmpty(mainModel.getHttpUrl())) {
                ImageLoader.loadUrl(this, dataBinding.mainImageView, mainModel.getHttpUrl());
            } else {
                ImageLoader.loadFile(this, new File(mainModel.getFilePath()), dataBinding.mainImageView);
            }
        } else {
            ImageLoader.loadFile(this, new File(requestModel.getCoverPath()), dataBinding.mainImageView);
        }

        ViewClickUtil.setOnClick(saveButton, this::onSaveClick);
        ViewClickUtil.setOnClick(dataBinding.selectImageLayout, this::onCoverClick);
        ViewClickUtil.setOnClick(dataBinding.musicText, this::onMusicClick);
    }

    /**
     * description：启动微课设置界面
     */
    public static void start(Context context, Intent intent) {
        Intent starter = new Intent(context, WK_SettingActivity.class);
        // All extras of the given intent are copied; a null intent starts the screen with none.
        if (intent != null) {
            starter.putExtras(intent);
        }
        context.startActivity(starter);
    }

    @Override
    public WKSettingViewModel getViewModel() {
        return new ViewModelProvider(this).get(WKSettingViewModel.class);
    }

    @Override
    public void finish() {
        super.finish();
        // Hides the soft keyboard through the decor view's window token so it does not stay open
        // after the screen closes.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

    }

    @Override
    public int getLayoutId() {
        return R.layout.res_activity_wk_setting;
    }

    /**
     * description：activity返回时触发
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The picker sees every result first; it stays null until the cover area has been tapped.
        if (imagePicker != null) {
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }

        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // 选择背景音乐返回
        if (resultCode == WK_MusicListActivity.result) {
            // Matched on resultCode, since the music screen returns 368 and always attaches the
            // name and url extras with it.
            requestModel.setBackMusicName(data.getStringExtra("name"));
            requestModel.setBackMusicUrl(data.getStringExtra("url"));
            dataBinding.musicText.setText(requestModel.getBackMusicName());
        }

        // Every result is also forwarded to the directory view, along with its request code.
        dataBinding.newResDirView.onActivityResult(requestCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back opens the resource list route and broadcasts wk_finish so the preview screen closes
        // too.
        ARouter.getInstance().build("/res/reslist").navigation();
        activityContext.sendBroadcast(new Intent("wk_finish"));
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        showBack();
        setTitle("微课设置");


        // 保存按钮
        saveButton = dataBinding.titleBar.findViewById(R.id.right_tv);
        saveButton.setText("保存/分享");
        // With PropertiesUtil.gone set, the label drops sharing, matching onSaveSuccess and
        // onSaveClick, which both skip it in that case.
        if (PropertiesUtil.gone) {
            saveButton.setText("保存");
        }

        saveButton.setVisibility(View.VISIBLE);

        // 从微课制作界面带过来的特征数据（这里是封面图片）
        mainModel = (WK_MainModel) getIntent().getSerializableExtra("data");
        // The JSON round trip builds a separate object, so leaving without saving leaves the
        // shared model unchanged.
        requestModel = JsonUtil2.fromJson(JsonUtil2.toJson(WK_MainActivity.requestModel), WK_RequestModel.class);

        // 选择资源目录
        dataBinding.newResDirView.initView();
        dataBinding.newResDirView.setCanChange(false);
        dataBinding.newResDirView.setResourceId(GlobalVariable.resourceId);
        // Directory choices arrive in onResourceSelected and are stored on the working copy.
        dataBinding.newResDirView.setListener(this::onResourceSelected);

        // The save observer is attached before initView wires up the save button.
        initObserver();
        initView();
    }


}
