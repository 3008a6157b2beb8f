/*
 * Runs the screen where a student composes and submits an answer to an open task, using text, up
 * to nine images, one video and up to six voice recordings. The task's answer-type string from the
 * "data1" extra decides which inputs are shown. The upload button calls startUpload, which sends
 * voice and video files through QiniuUploadTask first and stores the returned URLs with their
 * recorded dates. submitAnswer then sends the JSON from getResMapString, and when images exist it
 * sends them as files on a worker thread. The view model's submit result drives the success toast,
 * broadcast and hand-off to the detail screen.
 */
package com.almevel.open.student.answer;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.OpenTaskResMapBean;
import com.almevel.base.bean.OpenTaskStudentDetailsBean;
import com.almevel.base.bean.TaskStudentModel;
import com.almevel.base.bean.UploadResInfo;
import com.almevel.base.util.DialogUtil;
import com.almevel.base.util.PictureUtil;
import com.almevel.base.util.StringUtils;
import com.almevel.base.util.upload.QiniuUploadTask;
import com.almevel.base.view.RecordControlView;
import com.almevel.base.view.TabToast;
import com.cjt2325.cameralibrary.JCameraView;
import com.almevel.comm.views.EbagGridView;
import com.almevel.mumuview.view.CameraActivity;
import com.almevel.mumuview.view.Mp3PlayerNoSeek;
import com.almevel.mumuview.view.NineGridMax3Layout;
import com.almevel.mumuview.view.selectimg.SelectImgActivity;
import com.almevel.open.R;
import com.almevel.open.databinding.OpenActivityStudentOpenTaskAnswerBinding;
import com.almevel.open.student.detail.StudentOpenTaskDetailActivity;
import com.zhouyou.http.model.UploadFile;

import java.io.File;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.almevel.base.http.UploadDisposable;
import com.almevel.open.adapter.ImageResAdapter;
import com.almevel.open.adapter.VoiceListAdapter2;
import com.almevel.comm.util.ScreenUtil;
import com.almevel.mumuclass.lib_common.utils.ImageLoader;
import com.almevel.comm.util.JsonUtil2;
import com.almevel.comm.util.LogUtil;

public class StudentOpenTaskAneserActivity extends BaseMvvmActivity<OpenActivityStudentOpenTaskAnswerBinding, StudentOpenAnswerViewModel> implements View.OnClickListener {
    /**
     * Type codes serve two purposes: they are tested as substrings of the task's answer-type
     * string, and they are the keys of the JSON answer map built in getResMapString.
     */
    private static final String TYPE_TEXT = "A001";
    private static final String TYPE_IMAGE = "A002";
    private static final String TYPE_VIDEO = "A004";
    private static final String TYPE_VOICE = "A003";
    private static final String TYPE_OTHER = "A005";

    /**
     * SELECT_IMG_REQUEST_CODE and CAMERA_REQUEST_CODE are matched in onActivityResult.
     * PERMISSION_REQUEST_CODE is passed to requestPermissions.
     */
    private final int PERMISSION_REQUEST_CODE = 100;// 请求
    private final int SELECT_IMG_REQUEST_CODE = 1893; // 跳选择相册
    private final int CAMERA_REQUEST_CODE = 837; // 跳拍照页面
    /**
     * Holds the file paths of imgDatas in the same order for picLayout. updateImageUrls rebuilds
     * it after every image add.
     */
    private final ArrayList<String> imgUrls = new ArrayList<>();

    public ImageView cameraBtn;
    public ImageView resBtn;
    public ImageView picBtn;
    public ImageView videoPlayImg;
    public ImageView voiceBtn;
    public FrameLayout videoLayout;
    public EditText wordEdit;
    public ImageView videoImg;
    public NineGridMax3Layout picLayout;
    public ImageView videoDeleteImg;
    public EbagGridView voiceGrid;
    public Button uploadBtn;
    private OpenTaskStudentDetailsBean taskDetails;
    private TaskStudentModel studentModel;
    /**
     * Set on the upload callback thread and read by showToastMessage through runOnUiThread, so the
     * message survives the thread switch.
     */
    private String toastMessage;
    private Activity activity;
    /**
     * Tells openCamera whether to ask for photo capture (pic button) or video recording (camera
     * button).
     */
    private boolean isSelectingImage;
    /**
     * Tracks whether the record panel is open, so a second press of the voice button closes it.
     */
    private boolean isVoiceShown = false;
    /**
     * Kept so onDestroy and the loading dialog's back key can cancel an upload in progress.
     */
    private QiniuUploadTask uploadTask;
    /**
     * Handle of the last submit call, disposed when back is pressed while loading.
     */
    private UploadDisposable uploadDisposable;

    public LinearLayout answerLayout;
    public RecordControlView recordView;
    /**
     * Uploaded voice and video URLs paired with each file's date. They are cleared at the start of
     * every startUpload, so a retry does not add duplicate entries.
     */
    private final List<OpenTaskResMapBean> voiceResMaps = new ArrayList<>();
    private final List<OpenTaskResMapBean> videoResMaps = new ArrayList<>();

    private List<UploadResInfo> videoDatas;
    private List<UploadResInfo> voiceDatas;
    /**
     * Static, so each new instance replaces it in initAdapters. The picLayout delete listener and
     * the picker intent read this same list.
     */
    public static List<UploadResInfo> imgDatas;
    private ImageResAdapter imgAdapter;
    private VoiceListAdapter2 voiceAdapter;


    /**
     * 初始化控件
     */
    private void initViews() {
        // onCreate calls this first, before anything else uses these view fields.
        answerLayout = findViewById(R.id.stu_open_task_anwser_layout);
        wordEdit = findViewById(R.id.stu_open_task_anwser_word_et);
        voiceGrid = findViewById(R.id.stu_open_task_anwser_voice_gridview);
        picLayout = (NineGridMax3Layout) findView(R.id.stu_open_task_anwser_pic_layout);
        videoLayout = findViewById(R.id.stu_open_task_anwser_video_layout);
        videoImg = findViewById(R.id.stu_open_task_anwser_video_img);
        videoPlayImg = findViewById(R.id.stu_open_task_anwser_video_play_img);
        videoDeleteImg = findViewById(R.id.video_delete_iv);
        recordView = findViewById(R.id.record_layout);
        voiceBtn = findViewById(R.id.stu_open_task_anwser_voice_btn);
        picBtn = findViewById(R.id.stu_open_task_anwser_pic_btn);
        cameraBtn = findViewById(R.id.stu_open_task_anwser_camera_btn);
        resBtn = findViewById(R.id.stu_open_task_anwser_res_btn);
        uploadBtn = (Button) findView(R.id.open_task_upload_btn);


        picLayout.setCandelete(true);
        picLayout.setShowDefualt(true);
        // Removes the entry at the grid position, which relies on picLayout's order matching
        // imgDatas; updateImageUrls keeps that order.
        picLayout.setDeleteImgListener(position -> imgDatas.remove(position));
        cameraBtn.setOnClickListener(this);
        picBtn.setOnClickListener(this);
        voiceBtn.setOnClickListener(this);
        videoPlayImg.setOnClickListener(this);
        uploadBtn.setOnClickListener(this);
        videoDeleteImg.setOnClickListener(this);
        findView(R.id.right_tv).setOnClickListener(this);

        // On tablets the video preview is sized from screen width: for example, a 1200 px screen
        // gives 720 px wide and 432 px high.
        if (StringUtils.isPad(this)) {
            int width = ScreenUtil.getScreenWidth(this) * 3 / 5;
            int height = width * 3 / 5;
            videoImg.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the keyboard opens, so the layout is not
        // squeezed.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initViews();
        activity = this;
        // Both extras must be present, as start() sets them. applyAnswerTypes reads taskDetails,
        // and the submit calls take the task id from studentModel.
        taskDetails = getIntent().getParcelableExtra("data1");
        studentModel = (TaskStudentModel) getIntent().getSerializableExtra("data2");
        showBack();
        setTitle("任务作答");

        recordView.setRecordBackgroundColor(getResources().getColor(R.color.white));
        recordView.closeBtn.setVisibility(View.VISIBLE);
        // initAdapters must run after the extras are read, because it ends with applyAnswerTypes,
        // which uses taskDetails.
        initObserver();
        initAdapters();
    }



    private void initAdapters() {
        // Fresh lists for every launch. The adapters and isAnswerEmpty all read these same
        // instances.
        imgDatas = new ArrayList<>();
        videoDatas = new ArrayList<>();
        voiceDatas = new ArrayList<>();
        imgAdapter = new ImageResAdapter(imgDatas);
        voiceAdapter = new VoiceListAdapter2(voiceDatas);
        voiceAdapter.setOnDeleteListener(this::removeVoice);
        imgAdapter.setOnDeleteListener(this::removeImage);
        voiceAdapter.setDeletable(true);
        imgAdapter.setDeletable(true);
        voiceGrid.setAdapter(voiceAdapter);

        // Tablets get 2 or 3 voice columns depending on orientation; phones always get one.
        if (StringUtils.isPad(this)) {
            updateGridColumns(getResources().getConfiguration(), voiceGrid, Boolean.FALSE);
        } else {
            voiceGrid.setNumColumns(1);
        }
        addWordWatcher();
        applyAnswerTypes();
    }

    /**
     * Column count table: portrait gives 2, or 4 when isMax is set; landscape gives 3, or 6 when
     * isMax is set. A null grid is ignored.
     */
    private void updateGridColumns(Configuration configuration, EbagGridView gridView, boolean isMax) {
        if (gridView != null) {
            if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (isMax) {
                    gridView.setNumColumns(4);
                } else {
                    gridView.setNumColumns(2);
                }
            } else {
                if (isMax) {
                    gridView.setNumColumns(6);
                } else {
                    gridView.setNumColumns(3);
                }
            }
        }
    }

    /**
     * Each code found anywhere in the string reveals its input. For example, "A001,A003" shows the
     * text box and the voice button, and the label becomes "文字、语音" once the trailing separator is
     * removed. A null type string leaves every input as the layout defines it.
     */
    private void applyAnswerTypes() {
        String answerType = taskDetails.getAnswerType();
        StringBuilder typeStr = new StringBuilder();
        if (answerType != null) {
            if (answerType.contains(TYPE_TEXT)) {
                wordEdit.setVisibility(View.VISIBLE);
                typeStr.append("文字、");
            }
            if (answerType.contains(TYPE_IMAGE)) {
                picBtn.setVisibility(View.VISIBLE);
                typeStr.append("图片、");
            }
            if (answerType.contains(TYPE_VIDEO)) {
                cameraBtn.setVisibility(View.VISIBLE);
                typeStr.append("视频、");
            }
            if (answerType.contains(TYPE_VOICE)) {
                voiceBtn.setVisibility(View.VISIBLE);
                typeStr.append("语音、");
            }


        }
        if (typeStr.length() > 0) {
            typeStr.delete(typeStr.length() - 1, typeStr.length());
        }
    }

    private void addWordWatcher() {
        wordEdit.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This only warns once the text reaches 300 characters; the watcher does not cut
                // the text.
                if (s.length() >= 300) {
                    TabToast.showTopMsg(StudentOpenTaskAneserActivity.this, "最多只能输入300个文字");
                }
                // Every edit recolours the upload button, so it turns green once the first
                // character is typed.
                updateUploadButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The colour is only a visual hint. tryUpload checks isAnswerEmpty again before anything is
     * sent.
     */
    private void updateUploadButton() {
        if (isAnswerEmpty()) {
            this.uploadBtn.setBackgroundResource(R.drawable.open_shape_open_task_upload_grey_bg);
        } else {
            this.uploadBtn.setBackgroundResource(R.drawable.open_shape_open_task_upload_green_bg);
        }
    }

    /**
     * The answer counts as empty only when the text box and all three media lists are empty.
     */
    private boolean isAnswerEmpty() {
        return wordEdit.getText().length() < 1 &&
                StringUtils.isEmpty(imgDatas) &&
                StringUtils.isEmpty(voiceDatas) &&
                StringUtils.isEmpty(videoDatas);
    }

    @Override
    public StudentOpenAnswerViewModel getViewModel() {
        return new ViewModelProvider(this).get(StudentOpenAnswerViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.open_activity_student_open_task_answer;
    }

    private void initObserver() {

        // On a successful submit this logs the reply, shows a toast, broadcasts the
        // "taskStatusChange" action, opens the detail screen for the same student model, then
        // closes this screen.
        viewModel.getSubmitResult().observe(this, s -> {
            LogUtil.debug("opentask", s);
            Toast.makeText(activity, "提交成功", Toast.LENGTH_LONG).show();
            sendBroadcast(new Intent("taskStatusChange"));
            StudentOpenTaskDetailActivity.start(this, studentModel);
            finish();
        });
    }

    /**
     * Builds a map from type code to a list of OpenTaskResMapBean and serialises it. Text is
     * trimmed. Images are referenced by file name, the same name buildUploadFiles gives each file
     * part. Voice and video use the URL lists that the upload callbacks filled. Empty categories
     * are left out: for example, text "hi" plus one image "a.jpg" gives only the keys A001 and
     * A002.
     */
    public String getResMapString() {
        Map<String, Object> answerMap = new HashMap<>();

        // Process text answer
        String text = wordEdit.getText().toString().trim();
        // Encodes with the platform default charset and decodes as UTF-8. On Android the default
        // charset is UTF-8, so the text comes back unchanged.
        String utf8Text = new String(text.getBytes(), StandardCharsets.UTF_8);
        if (!TextUtils.isEmpty(utf8Text)) {
            List<OpenTaskResMapBean> textList = new ArrayList<>();
            textList.add(new OpenTaskResMapBean(utf8Text, ""));
            answerMap.put(TYPE_TEXT, textList);
        }

        // Process image answers
        if (imgDatas != null && imgDatas.size() > 0) {
            List<OpenTaskResMapBean> imgList = new ArrayList<>();
            for (int i = 0; i < imgDatas.size(); i++) {
                imgList.add(new OpenTaskResMapBean(imgDatas.get(i).getFileName(), ""));
            }
            answerMap.put(TYPE_IMAGE, imgList);
        }

        // Process voice answers
        if (voiceResMaps != null && voiceResMaps.size() > 0) {
            answerMap.put(TYPE_VOICE, voiceResMaps);
        }

        // Process video answers
        if (videoResMaps != null && videoResMaps.size() > 0) {
            answerMap.put(TYPE_VIDEO, videoResMaps);
        }

        return JsonUtil2.toJson(answerMap);
    }

    @Override
    public void onPause() {
        super.onPause();
        Mp3PlayerNoSeek.announcePlay(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a file upload that is still running when the screen goes away.
        if (uploadTask != null) {
            uploadTask.cancel();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (StringUtils.isPad(this)) {
            // Recomputes the voice columns after rotation from the current resources
            // configuration.
            updateGridColumns(getResources().getConfiguration(), voiceGrid, Boolean.FALSE);
        } else {
            voiceGrid.setNumColumns(1);
        }
        picLayout.setCandelete(true);
    }


    @Override
    public void onBackPressed() {
        // A full-screen video takes the back press first. Only when isRecordingAndAsk returns
        // false does the exit check run.
        if (Jzvd.backPress()) {
            return;
        }
        if (!recordView.isRecordingAndAsk()) {
            confirmExit();
        }
    }


    @Override
    public void onClick(View view) {
        Mp3PlayerNoSeek.announcePlay(this);
        int id = view.getId();
        if (id == R.id.stu_open_task_anwser_camera_btn) {
            // 跳到相机录制视频
            isSelectingImage = false;
            // Only one video is allowed, so any existing video blocks a new recording.
            if (!StringUtils.isEmpty(videoDatas) && videoDatas.size() > 0) {
                TabToast.showTopMsg(this, "最多只能上传1个视频");
            } else {
                checkPermissionsAndCapture();
            }
        } else if (id == R.id.stu_open_task_anwser_pic_btn) {
            // 跳选择本地图片
            isSelectingImage = true;
            // A size above 8 means nine images already exist: with 9 images the toast shows, with
            // 8 the picker opens.
            if (!StringUtils.isEmpty(imgDatas) && imgDatas.size() > 8) {
                TabToast.showTopMsg(this, "最多只能选择9张图片");
            } else {
                showPhotoPicker();
            }
        } else if (id == R.id.stu_open_task_anwser_voice_btn) {
            // 显示录音布局
            if (!StringUtils.isEmpty(voiceDatas) && voiceDatas.size() > 5) {
                TabToast.showTopMsg(this, "最多只能上传6段语音");
            } else {
                // Toggling closes the keyboard and either opens the recorder or restores the
                // answer area and upload button.
                isVoiceShown = !isVoiceShown;
                hideSoftInput();
                if (isVoiceShown) {
                    showVoiceRecorder();
                } else {
                    recordView.setVisibility(View.GONE);
                    answerLayout.setVisibility(View.VISIBLE);
                    uploadBtn.setVisibility(View.VISIBLE);
                }
            }

        } else if (id == R.id.stu_open_task_anwser_video_play_img) {
            // 播放视频
            String videoPath = "";
            if (videoDatas != null && videoDatas.size() > 0) {
                videoPath = videoDatas.get(0).getFilePath();
            }
            Jzvd.startFullscreenDirectly(this, JzvdStd.class,
                    videoPath, "");
        } else if (id == R.id.video_delete_iv) {
            // Deleting hides the preview and clears the local video. Any URL from an earlier
            // upload is dropped at the next startUpload.
            videoLayout.setVisibility(View.GONE);
            if (videoDatas != null) {
                videoDatas.clear();
                updateUploadButton();
            }
        } else if (id == R.id.open_task_upload_btn) {
            // Uploading is blocked while isRecordingAndAsk returns true.
            if (!recordView.isRecordingAndAsk()) {
                tryUpload();
            }
        }
    }

    private void hideSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(wordEdit.getWindowToken(), 0);
        }
    }

    /**
     * On Android 6 and later, all three permissions must be granted. If any is missing, all three
     * are requested and openCamera is not called on that path.
     */
    private void checkPermissionsAndCapture() {
        // 检查权限并打开相机进行拍照或录制视频
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
            }
        } else {
            openCamera();
        }
    }

    private void showVoiceRecorder() {
        // 显示录音界面
        if (voiceDatas.size() >= 6) {
            recordView.setVisibility(View.GONE);
            return;
        }
        uploadBtn.setVisibility(View.GONE);
        recordView.setVisibility(View.VISIBLE);

        // Caps a recording at 5 * 60, that is 300.
        recordView.setMaxTime(5 * 60);
        recordView.setOnUseListener(new RecordControlView.OnUseListener() {

            @Override
            public void onUse(String filePath, String fileName) {
                UploadResInfo info = new UploadResInfo();
                info.setFilePath(filePath);
                info.setFileName(fileName);
                info.setDate(StringUtils.getFileDate(filePath));
                info.setFileId(String.format(Locale.getDefault(), "%d", System.currentTimeMillis()));
                voiceDatas.add(info);
                voiceAdapter.notifyDataSetChanged();
                recordView.setVisibility(View.GONE);
                answerLayout.setVisibility(View.VISIBLE);
                isVoiceShown = Boolean.FALSE;
                updateUploadButton();
                uploadBtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCloseNoUse() {
                answerLayout.setVisibility(View.VISIBLE);
                uploadBtn.setVisibility(View.VISIBLE);
                isVoiceShown = Boolean.FALSE;
            }
        });
    }

    /**
     * Offers camera or gallery in a dialog. Tapping anywhere on the content view dismisses it.
     */
    private void showPhotoPicker() {
        // 显示选择图片的对话框
        Dialog dialog = new Dialog(context, R.style.Transparent2);
        dialog.setCanceledOnTouchOutside(true);
        View contentView = View.inflate(context, R.layout.layout_selectheader, null);
        contentView.setOnClickListener(v -> dialog.dismiss());
        View camera = contentView.findViewById(R.id.camare);
        camera.setOnClickListener(clicked -> onCameraOptionClick(dialog, clicked));

        TextView album = contentView.findViewById(R.id.select);
        album.setOnClickListener(clicked -> onGalleryOptionClick(dialog, clicked));

        dialog.setContentView(contentView);
        dialog.show();
    }


    /**
     * The first back press on the loading dialog (repeat count 0) cancels the file upload and
     * disposes the submit call. Returning false lets the dialog still handle the key itself.
     */
    private boolean onUploadKeyEvent(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (uploadTask != null) {
                uploadTask.cancel();
                if (uploadDisposable != null && !uploadDisposable.isDisposed()) {
                    uploadDisposable.dispose();
                }
            }
        }
        return false;
    }

    /**
     * The list parameter shadows the field and may hold voice files. isVoiceUpload tells
     * onUploadResult which result list to fill.
     */
    private void startFileUpload(QiniuUploadTask uploadTask, List<UploadResInfo> videoDatas, boolean isVoiceUpload) {
        uploadTask.uploadFiles(videoDatas, resUrl -> onUploadResult(videoDatas, isVoiceUpload, resUrl));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Merges the picker's result without duplicates: if it returns two earlier images plus one
        // new one, only the new one is appended, judged by UploadResInfo.equals.
        if (requestCode == SELECT_IMG_REQUEST_CODE && resultCode == RESULT_OK) {
            List<UploadResInfo> ls = (List<UploadResInfo>) data.getSerializableExtra("imgs");
            if (!StringUtils.isEmpty(ls)) {
                for (UploadResInfo info : ls) {
                    if (!imgDatas.contains(info)) {
                        imgDatas.add(info);
                    }
                }
                updateImageUrls(imgDatas);
            }
            LogUtil.info("数量:" + imgDatas.size());
            imgAdapter.notifyDataSetChanged();
        }
        // 如果从相机页面返回
        if (requestCode == CAMERA_REQUEST_CODE && resultCode == CameraActivity.IMG_CODE) {
            UploadResInfo info = (UploadResInfo) data.getSerializableExtra("UploadResInfo");
            if (imgDatas.size() < 9) {
                info.setSelected(true);
                if (TextUtils.isEmpty(info.getFileId())) {
                    info.setFileId("" + System.currentTimeMillis());
                }
                imgDatas.add(info);
                updateImageUrls(imgDatas);
                imgAdapter.notifyDataSetChanged();
            }
        }
        // 如果从录像页面返回
        if (requestCode == CAMERA_REQUEST_CODE && resultCode == CameraActivity.VID_CODE) {
            videoLayout.setVisibility(View.VISIBLE);
            if (videoDatas != null) {
                videoDatas.clear();
            }
            UploadResInfo info = (UploadResInfo) data.getSerializableExtra("UploadResInfo");

            videoDatas.add(info);
            ImageLoader.loadImage(context, new File(info.getFilePath()), videoImg);
        }
        // Runs for every result, including cancels, so the button colour always matches the lists.
        updateUploadButton();
    }

    /**
     * Uses the same emptiness test as isAnswerEmpty. An empty answer exits at once; otherwise the
     * user must confirm giving up.
     */
    private void confirmExit() {
        if (wordEdit.getText().length() <= 0
                && (StringUtils.isEmpty(imgDatas) || imgDatas.size() <= 0)
                && (StringUtils.isEmpty(voiceDatas) || voiceDatas.size() <= 0)
                && (StringUtils.isEmpty(videoDatas) || videoDatas.size() <= 0)
        ) {
            finish();
        } else {
            DialogUtil.show("提醒", "放弃提交任务?", "放弃", "取消", this,
                    (dialog, which) -> onExitConfirmed(dialog, which), null);
        }
    }

    /**
     * Removes the first image whose non-null file id equals the deleted one's. Items without an id
     * are never matched.
     */
    private void removeImage(UploadResInfo res) {
        if (!StringUtils.isEmpty(imgDatas)) {
            for (int i = 0; i < imgDatas.size(); i++) {
                UploadResInfo item = imgDatas.get(i);
                if (item.getFileId() != null && item.getFileId().equals(res.getFileId())) {
                    imgDatas.remove(i);
                    imgAdapter.notifyDataSetChanged();
                    updateUploadButton();
                    return;
                }
            }
        }

    }

    private void removeVoice(UploadResInfo res) {
        if (!StringUtils.isEmpty(voiceDatas)) {
            for (int i = 0; i < voiceDatas.size(); i++) {
                UploadResInfo item = voiceDatas.get(i);
                if (item.getFileId() != null && item.getFileId().equals(res.getFileId())) {
                    voiceDatas.remove(i);
                    voiceAdapter.notifyDataSetChanged();
                    updateUploadButton();
                    return;
                }
            }
        }
    }


    /**
     * Rebuilds the path list from scratch each time, so removed or reordered images are reflected
     * in picLayout.
     */
    private void updateImageUrls(List<UploadResInfo> list) {
        imgUrls.clear();
        for (UploadResInfo info : list) {
            imgUrls.add(info.getFilePath());
        }
        picLayout.setUrlList(imgUrls);
    }

    private void onExitConfirmed(DialogInterface d, int which) {
        finish();
    }


    /**
     * Hands the current selection to the picker under "datas". The result comes back under "imgs"
     * to onActivityResult.
     */
    private void onGalleryOptionClick(Dialog dialog, View v) {
        Intent intent = new Intent(context, SelectImgActivity.class);
        intent.putExtra("datas", (Serializable) imgDatas);
        startActivityForResult(intent, SELECT_IMG_REQUEST_CODE);
        dialog.dismiss();
    }

    private void onCameraOptionClick(Dialog dialog, View v) {
        checkPermissionsAndCapture();
        dialog.dismiss();
    }

    private void showToastMessage() {
        Toast.makeText(activity, toastMessage, Toast.LENGTH_LONG).show();
    }

    /**
     * The "features" extra is set only while under the limit for the chosen mode. Otherwise the
     * camera screen starts without it.
     */
    private void openCamera() {
        Intent intent = new Intent(activity, CameraActivity.class);
        if (isSelectingImage) {
            if (imgDatas.size() < 9) {
                // 拍照
                intent.putExtra("features", JCameraView.BUTTON_STATE_ONLY_CAPTURE);
            }
        } else {
            if (videoDatas.size() < 1) {
                // 录像
                intent.putExtra("features", JCameraView.BUTTON_STATE_ONLY_RECORDER);
            }
        }
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    /**
     * Skips images whose file no longer exists. Each part is named by the image's file name and
     * holds the file returned by PictureUtil.getSmallFile.
     */
    private List<UploadFile> buildUploadFiles() {
        List<UploadFile> uploadFiles = new ArrayList<>();
        for (int i = 0; i < imgDatas.size(); i++) {
            File reFile = new File(imgDatas.get(i).getFilePath());
            if (reFile.exists()) {
                uploadFiles.add(new UploadFile(imgDatas.get(i).getFileName(), PictureUtil.getSmallFile(reFile)));
            }
        }
        return uploadFiles;
    }

    /**
     * Routes the toolbar back icon through the same recording check and exit confirmation as the
     * system back key. A missing icon, or one that is not an ImageView, only logs the error.
     */
    @Override
    public void showBack() {
        super.showBack();
        try {
            ((ImageView) findViewById(R.id.menu_back)).setOnClickListener(view -> onMenuBackClick(view));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onMenuBackClick(View view) {
        if (!recordView.isRecordingAndAsk()) {
            confirmExit();
        }
    }


    /**
     * Without images the JSON answer is submitted directly. With images, building the files and
     * submitting run on a single-thread executor. shutdown lets that one task finish and then ends
     * the thread.
     */
    private void submitAnswer() {
        if (StringUtils.isEmpty(imgDatas)) {
            uploadDisposable = viewModel.submit(studentModel.getTaskId(), getResMapString(), false);
        } else {
            ExecutorService executor = Executors.newSingleThreadScheduledExecutor();
            executor.execute(this::uploadImagesAndSubmit);
            executor.shutdown();
        }
    }

    private void uploadImagesAndSubmit() {
        List<UploadFile> uploadFiles = buildUploadFiles();
        uploadDisposable = viewModel.submitWithFiles(studentModel.getTaskId(), getResMapString(), uploadFiles, false);
    }

    /**
     * Voice-phase result used when both voice and video exist. The URL count must equal the voice
     * count; each URL is paired by index with its recording's date before the video upload starts.
     * That video upload's result leads to submitAnswer.
     */
    private void onVoiceUploadResult(List resUrl) {
        if (resUrl == null || resUrl.size() != voiceDatas.size()) {
            dismissLoading();
            Toast.makeText(activity, "语音上传失败", Toast.LENGTH_LONG).show();
        } else {
            for (int j = 0; j < resUrl.size(); j++) {
                voiceResMaps.add(new OpenTaskResMapBean((String) resUrl.get(j), voiceDatas.get(j).getDate()));
            }
            startFileUpload(uploadTask, videoDatas, Boolean.FALSE);
        }
    }

    /**
     * A null result, or a count that differs from the files sent, aborts: for example, 2 voice
     * files and 1 URL back shows "语音上传失败" and nothing is submitted. On success the URLs are paired
     * with dates by index, then submitAnswer runs.
     */
    private void onUploadResult(List videoDatas, boolean isVoiceUpload, List resUrl) {
        if (resUrl == null || resUrl.size() != videoDatas.size()) {
            dismissLoading();
            if (isVoiceUpload) {
                toastMessage = "语音上传失败";
            } else {
                toastMessage = "视频上传失败";
            }
            runOnUiThread(this::showToastMessage);
        } else {
            if (isVoiceUpload) {
                for (int j = 0; j < resUrl.size(); j++) {
                    voiceResMaps.add(new OpenTaskResMapBean((String) resUrl.get(j), voiceDatas.get(j).getDate()));
                }
            } else {
                for (int j = 0; j < resUrl.size(); j++) {
                    videoResMaps.add(new OpenTaskResMapBean((String) resUrl.get(j), StudentOpenTaskAneserActivity.this.videoDatas.get(j).getDate()));
                }
            }
            submitAnswer();
        }
    }

    /**
     * Chooses the upload path: voice only, video only, voice then video chained through
     * onVoiceUploadResult, or neither, which submits at once. The back-key listener is attached to
     * the loading dialog after the path starts.
     */
    private void startUpload() {
        showLoading("正在提交");
        if (!StringUtils.isEmpty(voiceResMaps)) {
            voiceResMaps.clear();
        }
        if (!StringUtils.isEmpty(videoResMaps)) {
            videoResMaps.clear();
        }
        uploadTask = new QiniuUploadTask();

        if (!StringUtils.isEmpty(voiceDatas) && StringUtils.isEmpty(videoDatas)) {
            startFileUpload(uploadTask, voiceDatas, Boolean.TRUE);
        } else if (!StringUtils.isEmpty(videoDatas) && StringUtils.isEmpty(voiceDatas)) {
            startFileUpload(uploadTask, videoDatas, Boolean.FALSE);
        } else if (!StringUtils.isEmpty(videoDatas) && !StringUtils.isEmpty(voiceDatas)) {
            uploadTask.uploadFiles(voiceDatas, resUrl -> onVoiceUploadResult(resUrl));
        } else if (StringUtils.isEmpty(videoDatas) && StringUtils.isEmpty(voiceDatas)) {
            submitAnswer();
        }
        loading.setOnKeyListener((dialog, keyCode, event) -> onUploadKeyEvent(dialog, keyCode, event));
    }


    /**
     * An empty answer only resets the button to grey; nothing is sent.
     */
    private void tryUpload() {
        if (isAnswerEmpty()) {
            uploadBtn.setBackgroundResource(R.drawable.open_shape_open_task_upload_grey_bg);
        } else {
            startUpload();
        }
    }

    /**
     * Launches the screen with the task details under "data1" and the student model under "data2",
     * the keys onCreate reads.
     */
    public static void start(Context context, OpenTaskStudentDetailsBean bean, TaskStudentModel studentModel) {
        Intent intent = new Intent(context, StudentOpenTaskAneserActivity.class);
        intent.putExtra("data1", bean);
        intent.putExtra("data2", studentModel);
        context.startActivity(intent);
    }
}
