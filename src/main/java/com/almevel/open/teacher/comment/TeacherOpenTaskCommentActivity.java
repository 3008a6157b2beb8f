/*
 * Teacher screen for commenting on one student's open-task submission with a star score, text, at
 * most one voice clip and at most one image. onCreate reads the "bean" and "taskId" extras,
 * registers the view-model observer, binds views, then init pre-fills from any saved teacher
 * comment and refreshImageViews draws either the saved image or newly picked ones. On submit, the
 * comment is sent straight away when the saved voice is kept. Otherwise the voice list is first
 * uploaded with QiniuUploadTask and then sent. submitComment packs the fields as JSON under
 * "commentInfo" and passes new image files to the view model. When the view model publishes the
 * saved comment, it is stored on the bean, posted on EventBus and the screen closes. The
 * useNewVoice flag, shared across these steps, decides which voice is sent.
 */
package com.almevel.open.teacher.comment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.OpenTaskFinishedStudentBean;
import com.almevel.base.bean.TeacherCommentBean;
import com.almevel.base.bean.UploadResInfo;
import com.almevel.base.util.DialogUtil;
import com.almevel.base.util.PictureUtil;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.base.util.StringUtils;
import com.almevel.base.util.upload.QiniuUploadTask;
import com.almevel.base.view.Loading;
import com.almevel.base.view.RecordControlView;
import com.almevel.comm.views.EbagGridView;
import com.almevel.mumuview.view.Mp3PlayerNoSeek;
import com.almevel.mumuview.view.RatingBar;
import com.almevel.open.R;
import com.almevel.open.databinding.OpenActivityOpenTaskTeacherCommentBinding;
import com.zhouyou.http.model.UploadFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.almevel.comm.util.CameraPickHelper;
import org.greenrobot.eventbus.EventBus;
import com.almevel.mumuclass.lib_common.utils.ImageLoader;
import com.almevel.comm.dialog.ImagePreviewDialog;
import com.almevel.comm.util.JsonUtil2;
import com.almevel.comm.util.PermissionCallback;
import com.almevel.comm.util.PermissionConfig;
import com.almevel.comm.util.PermissionRequester;
import com.almevel.comm.dialog.RecordDialog;
import com.almevel.open.view.TemplateDialog;
import com.almevel.comm.util.ToastUtil;
import com.almevel.open.adapter.VoiceListAdapter;

/**
 * 教师-开放性任务-批阅（点评）
 */
public class TeacherOpenTaskCommentActivity extends BaseMvvmActivity<OpenActivityOpenTaskTeacherCommentBinding, TeacherOpenCommentViewModel> implements View.OnClickListener {
    public RatingBar starRatingBar;
    public EditText memoEditText;
    public EbagGridView voiceListView;

    public ImageButton speechButton;
    public Button submitButton;


    private LinearLayout imageLayout;
    private VoiceListAdapter voiceAdapter;
    /**
     * Backs voiceAdapter; init, showRecorder and deleteVoice change it, and checkVoiceLimit stops
     * recording while it is non-empty, so it holds at most one clip.
     */
    private List<UploadResInfo> voiceList;

    private OpenTaskFinishedStudentBean finishedStudentBean;
    private String taskId;
    private String classId;

    /**
     * True once the listed voice no longer matches the saved one (recorded, deleted, or none
     * saved); it selects the upload path in submitClick and the voice fields in submitComment.
     */
    private boolean useNewVoice;

    private CameraPickHelper imagePicker;
    /**
     * Remote paths returned by the voice upload; cleared at the start of each upload submit.
     */
    private final List<String> newVoicePaths = new ArrayList<>();
    /**
     * Local paths of images picked on this screen; the bt_img check keeps this to one image at
     * most.
     */
    private final List<String> newImagePaths = new ArrayList<>();
    private Loading loadingDialog;

    /**
     * Closes both the base class's loading indicator and the dialog opened by submitWithUpload,
     * which also covers a failed voice upload.
     */
    public void dismissLoading() {
        super.dismissLoading();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        Mp3PlayerNoSeek.announcePlay(this);
        int id = view.getId();
        if (id == R.id.bt_speech) {
            checkVoiceLimit();
        } else if (id == R.id.bt_img) {
            // The one-image limit counts both a newly picked file and an image already saved on
            // the teacher comment.
            if (newImagePaths.size() > 0 || hasTeacherImage()) {
                Toast.makeText(this, "最多1张图片", Toast.LENGTH_SHORT).show();
            } else {
                initImagePicker();
            }
        } else if (id == R.id.submit_bt) {
            submitClick();
        } else if (id == R.id.temlate_btn) {
            showTemplateDialog();
        }
    }

    private void submitClick() {
        // Rejected only when voice, trimmed text and stars are all empty. Because bindViews
        // presets five stars, this check fires only if the star value is brought down to 0.
        if (voiceList.size() == 0
                && TextUtils.isEmpty(memoEditText.getText().toString().trim())
                && starRatingBar.getStar() == 0) {
            Toast.makeText(this, "点评内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // A new or deleted voice has to go through the upload path first. A kept saved voice is
        // resent by name without uploading.
        if (useNewVoice) {
            submitWithUpload();
        } else {
            submitComment(true);
        }
    }

    private List<UploadFile> buildUploadFiles() {
        List<UploadFile> uploadFiles = new ArrayList<>();
        for (int i = 0; i < newImagePaths.size(); i++) {
            File srcFile = new File(newImagePaths.get(i));
            // Missing files are skipped silently; each existing image is compressed by
            // PictureUtil.getSmallFile but keeps the source file's name.
            if (srcFile.exists()) {
                File compressed = PictureUtil.getSmallFile(srcFile);
                uploadFiles.add(new UploadFile(srcFile.getName(), compressed));
            }
        }
        return uploadFiles;
    }

    private boolean hasTeacherImage() {
        return finishedStudentBean != null
                && finishedStudentBean.getTeacherComment() != null
                && !TextUtils.isEmpty(finishedStudentBean.getTeacherComment().getImageUrl());
    }

    private void refreshImageViews() {
        imageLayout.removeAllViews();
        // A saved image takes precedence. The bt_img check stops picking while one exists, so at
        // most one branch has anything to draw.
        if (finishedStudentBean != null
                && finishedStudentBean.getTeacherComment() != null
                && !TextUtils.isEmpty(finishedStudentBean.getTeacherComment().getImageUrl())) {
            View imageView = View.inflate(this, R.layout.open_mumu_task_item_subjective_answer, null);
            imageLayout.addView(imageView);
            ImageView answerImage = imageView.findViewById(R.id.imageView_answer);
            ImageView deleteImage = imageView.findViewById(R.id.delete_answer);
            ImageLoader.loadUrl(this, answerImage, finishedStudentBean.getTeacherComment().getImageUrl());
            deleteImage.setOnClickListener(v -> removeTeacherImage(v));
            answerImage.setOnClickListener(v -> previewTeacherImage(v));
        } else {
            for (int i = 0; i < newImagePaths.size(); i++) {
                View imageView = View.inflate(this, R.layout.open_mumu_task_item_subjective_answer, null);
                imageLayout.addView(imageView);
                ImageView answerImage = imageView.findViewById(R.id.imageView_answer);
                ImageView deleteImage = imageView.findViewById(R.id.delete_answer);
                ImageLoader.loadFile(this, new File(newImagePaths.get(i)), answerImage);
                // Each index is captured when the row is drawn. Every delete removes the path and
                // redraws all rows, so the captured indices stay aligned with newImagePaths.
                final int index = i;
                deleteImage.setOnClickListener(v -> deleteNewImage(index, v));
                answerImage.setOnClickListener(v -> previewNewImage(index, v));
            }
        }
    }

    private void removeTeacherImage(View view) {
        // Clearing the URL makes hasTeacherImage false, so submitComment omits imagePath and the
        // image button allows picking again.
        finishedStudentBean.getTeacherComment().setImageUrl("");
        refreshImageViews();
    }

    private void previewTeacherImage(View view) {
        ArrayList<com.almevel.base.bean.ImageData> images = new ArrayList<>();
        com.almevel.base.bean.ImageData image = new com.almevel.base.bean.ImageData();
        image.setUrl(finishedStudentBean.getTeacherComment().getImageUrl());
        images.add(image);
        ImagePreviewDialog dialog = new ImagePreviewDialog(this, false, false, images);
        dialog.showAt(0);
    }

    private void deleteNewImage(int index, View view) {
        newImagePaths.remove(index);
        refreshImageViews();
    }

    private void previewNewImage(int index, View view) {
        ArrayList<com.almevel.base.bean.ImageData> images = new ArrayList<>();
        com.almevel.base.bean.ImageData image = new com.almevel.base.bean.ImageData();
        image.setBigUri(newImagePaths.get(index));
        images.add(image);
        ImagePreviewDialog dialog = new ImagePreviewDialog(this, false, false, images);
        dialog.showAt(0);
    }

    private void deleteVoice(int position) {
        useNewVoice = true;
        voiceList.remove(position);
        voiceAdapter.notifyDataSetChanged();
    }

    private void onCommentSaved(TeacherCommentBean data) {
        // The bean is updated with the server's comment before posting, so subscribers receive the
        // saved version.
        finishedStudentBean.setTeacherComment(data);
        EventBus.getDefault().post(finishedStudentBean);
        finish();
    }

    private void onVoiceUploaded(List voiceList, List voicePaths) {
        // The upload counts as successful only when a path comes back for every voice. Otherwise
        // loading is closed, a failure toast is shown and nothing is submitted.
        if (voicePaths != null && voicePaths.size() == voiceList.size()) {
            newVoicePaths.addAll(voicePaths);
            submitComment(false);
        } else {
            dismissLoading();
            Toast.makeText(this, "语音上传失败", Toast.LENGTH_LONG).show();
        }
    }

    private void onPermissionConfirm(View view) {
        requestRecordPermission();
    }

    private void submitComment(boolean isSubmit) {
        Map<String, Object> request = new HashMap<>();
        if (hasTeacherImage()) {
            // A saved image is resent by its stored path only while it has not been removed on
            // this screen.
            request.put("imagePath", finishedStudentBean.getTeacherComment().getImagePath());
        }
        request.put("taskId", taskId);
        request.put("classId", finishedStudentBean.getClassId());
        request.put("studentId", finishedStudentBean.getStudentId());
        request.put("desc", memoEditText.getText().toString().trim());
        // The star value is truncated to an int and sent as text, e.g. 4.0 becomes "4".
        request.put("score", "" + (int) starRatingBar.getStar());
        // There are three voice cases. A new upload sends the first uploaded path with the
        // duration of the first list entry. A kept saved voice resends its name and time. Anything
        // else sends empty strings.
        if (newVoicePaths != null && newVoicePaths.size() > 0 && useNewVoice) {
            request.put("voice", newVoicePaths.get(0));
            request.put("voiceTime", voiceList.get(0).getDate());
        } else if (finishedStudentBean.getTeacherComment() != null && !useNewVoice) {
            request.put("voice", finishedStudentBean.getTeacherComment().getVoiceName());
            request.put("voiceTime", finishedStudentBean.getTeacherComment().getVoiceTime());
        } else {
            request.put("voice", "");
            request.put("voiceTime", "");
        }
        Map<String, String> params = new HashMap<>();
        params.put("commentInfo", JsonUtil2.toJson(request));
        // Newly picked images travel as files next to the JSON parameters; the saved image goes
        // only as imagePath.
        viewModel.saveComment(params, buildUploadFiles(), isSubmit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // imagePicker exists only after the image button has been tapped once.
        if (imagePicker != null) {
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Mp3PlayerNoSeek.announcePlay(this);
    }

    private void uploadVoices(QiniuUploadTask uploadTask, List<UploadResInfo> voices) {
        // The original list is passed along with the returned paths so onVoiceUploaded can compare
        // their counts.
        uploadTask.uploadFiles(voices, voicePaths -> onVoiceUploaded(voices, voicePaths));
    }

    private void init() {
        if (finishedStudentBean == null) {
            return;
        }
        if (finishedStudentBean.getTeacherComment() != null) {
            // The saved score is parsed as an int; a non-numeric score throws
            // NumberFormatException here.
            if (!TextUtils.isEmpty(finishedStudentBean.getTeacherComment().getScore())) {
                starRatingBar.setStar(Integer.parseInt(finishedStudentBean.getTeacherComment().getScore()));
            }

            if (!TextUtils.isEmpty(finishedStudentBean.getTeacherComment().getDesc())) {
                memoEditText.setText(finishedStudentBean.getTeacherComment().getDesc());
            }

            // The list entry is built from getVoice, while an unchanged submit resends
            // getVoiceName and getVoiceTime.
            if (!TextUtils.isEmpty(finishedStudentBean.getTeacherComment().getVoice())) {
                UploadResInfo uploadResInfo = new UploadResInfo();
                uploadResInfo.setFilePath(finishedStudentBean.getTeacherComment().getVoice());
                uploadResInfo.setDate(finishedStudentBean.getTeacherComment().getVoiceTime());
                voiceList.add(uploadResInfo);
                useNewVoice = false;
            } else {
                useNewVoice = true;
            }
        }

        // The adapter is created after the prefill so the saved voice appears, with delete enabled
        // on each row.
        voiceAdapter = new VoiceListAdapter(this, voiceList);
        voiceAdapter.setShowDelete(true);
        voiceAdapter.setOnDeleteListener(position -> deleteVoice(position));
        voiceListView.setAdapter(voiceAdapter);
    }

    private void initObserver() {
        // Each value the view model emits for the comment is treated as a successful save and
        // closes the screen.
        viewModel.getCommentData().observe(this, data -> onCommentSaved(data));
    }

    private void checkVoiceLimit() {
        if (voiceList.size() > 0) {
            Toast.makeText(this, "最多1个语音", Toast.LENGTH_SHORT).show();
        } else {
            checkRecordPermission();
        }
    }

    private void initImagePicker() {

        // Each result adds one path and redraws; from a gallery selection only the first file is
        // kept.
        imagePicker = new CameraPickHelper(this, null, 1) {
            @Override
            public void onPhotoTaken(File file) {
                super.onPhotoTaken(file);
                newImagePaths.add(file.getAbsolutePath());
                refreshImageViews();
            }

            @Override
            public void onPhotosSelected(List<File> files) {
                super.onPhotosSelected(files);
                if (!StringUtils.isEmpty(files)) {
                    newImagePaths.add(files.get(0).getAbsolutePath());
                    refreshImageViews();
                }
            }
        };
    }

    private void showTemplateDialog() {

        List<DataBean> type1List = new ArrayList<>();

        DataBean dataBean = new DataBean();
        dataBean.setCategory("");
        dataBean.setCategoryName("非常不错，有些小失误，望以后改正！");
        type1List.add(dataBean);

        DataBean dataBean1 = new DataBean();
        dataBean1.setCategory("");
        dataBean1.setCategoryName("非常好，请继续保持！");
        type1List.add(dataBean1);

        DataBean dataBean2 = new DataBean();
        dataBean2.setCategory("");
        dataBean2.setCategoryName("你真棒，本次进步很大，请再接再厉！");
        type1List.add(dataBean2);

        DataBean dataBean3 = new DataBean();
        dataBean3.setCategory("");
        dataBean3.setCategoryName("请按时完成任务，你会得到进步！");
        type1List.add(dataBean3);

        DataBean dataBean4 = new DataBean();
        dataBean4.setCategory("");
        dataBean4.setCategoryName("请再细心和努力一点，相信你能取得进步！");
        type1List.add(dataBean4);

        // Choosing a template replaces the whole memo text rather than appending to it.
        TemplateDialog dialog = new TemplateDialog(this, type1List) {
            @Override
            public void onSelected(String content, String category) {
                super.onSelected(content, category);
                memoEditText.setText(content);
            }
        };
        dialog.show();
    }

    private void showRecorder() {
        final RecordDialog recordDialog = new RecordDialog(this);
        recordDialog.recordView.setMaxTime(300);

        recordDialog.setOnUseListener(new RecordControlView.OnUseListener() {

            @Override
            public void onUse(String filePath, String fileName) {
                // A fresh recording marks the voice as new so submit uploads it; its date from
                // StringUtils.getFileDate becomes voiceTime.
                useNewVoice = true;
                UploadResInfo resInfo = new UploadResInfo();
                resInfo.setFilePath(filePath);
                resInfo.setFileName(fileName);
                resInfo.setDate(StringUtils.getFileDate(filePath));
                voiceList.add(resInfo);
                voiceAdapter.notifyDataSetChanged();
                recordDialog.dismiss();
            }

            @Override
            public void onCloseNoUse() {
                // 无须处理
            }
        });

        recordDialog.show();
    }

    private void checkRecordPermission() {
        boolean hasMicPerm = PermissionRequester.isGranted(this,
                Manifest.permission.RECORD_AUDIO);
        boolean hasStorage = PermissionRequester.isGrantedAll(this, PermissionConfig.PermissionGroup.STORAGE);
        // Recording needs both microphone and storage permission; otherwise an explanation dialog
        // is shown, and its confirm button starts the request.
        if (hasMicPerm && hasStorage) {
            showRecorder();
        } else {
            DialogUtil.showCheckPermissionDialog(this, "权限申请", "为了能使用录音功能获取音频文件，请您允许\"" + PropertiesUtil.appName + "\"向您获取\"录音\"、\"存储\"权限！", "允许", "拒绝", view -> onPermissionConfirm(view));
        }
    }

    /*
     * 申请录音和存储权限，被永久拒绝时引导用户去设置界面手动打开
     * */
    private void requestRecordPermission() {
        PermissionRequester.with(this)
                .permission(Manifest.permission.RECORD_AUDIO)
                .permissions(PermissionConfig.PermissionGroup.STORAGE)
                .request(new PermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant leaves the recorder closed; it opens only when every
                        // requested permission is granted.
                        if (all) {
                            showRecorder();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean main) {
                        // When main is true the user is pointed to the app's settings page;
                        // otherwise they are only asked to try again.
                        if (main) {
                            String content = "为了能使用录音功能获取音频文件，请前往设置-应用-" + PropertiesUtil.appName + "-权限中打开\"录音\"、\"存储\"权限，否则功能无法正常运行！";
                            DialogUtil.showCheckPermissionDialog(TeacherOpenTaskCommentActivity.this, "权限提示", content, "去设置", view -> openAppSettings(view));
                        } else {
                            ToastUtil.show("请授权后再试！");
                        }
                    }
                });
    }

    /**
     * 启动应用的设置
     */
    private void openAppSettings(View view) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // Targets the app-details settings page for PropertiesUtil.PROCESS_NAME; any failure
            // to start it is printed and ignored.
            Uri uri = Uri.fromParts("package", PropertiesUtil.PROCESS_NAME, null);
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void submitWithUpload() {
        // The dialog stays up until the view model reports the save or onVoiceUploaded calls
        // dismissLoading after a failed upload.
        loadingDialog = Loading.show(null, TeacherOpenTaskCommentActivity.this, "正在提交");

        if (!StringUtils.isEmpty(newVoicePaths)) {
            // Clearing first stops a retry after a failed upload from sending paths left over from
            // the earlier attempt.
            newVoicePaths.clear();
        }

        QiniuUploadTask uploadTask = new QiniuUploadTask();
        // An empty list, e.g. after the saved voice was deleted, skips the upload and submits with
        // empty voice fields.
        if (!StringUtils.isEmpty(voiceList)) {
            uploadVoices(uploadTask, voiceList);
        } else {
            submitComment(false);
        }
    }

    public void bindViews() {
        imageLayout = findView(R.id.img_layout);
        starRatingBar = findView(R.id.home_work_comment_star);
        // Five stars is the default until init applies a saved score.
        starRatingBar.setStar(5.0F);
        memoEditText = findView(R.id.memo_text);
        voiceListView = findView(R.id.open_task_voice_list);


        speechButton = findView(R.id.bt_speech);
        submitButton = findView(R.id.submit_bt);

        speechButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        findView(R.id.temlate_btn).setOnClickListener(this);
        findView(R.id.bt_img).setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.open_activity_open_task_teacher_comment;
    }

    @Override
    public TeacherOpenCommentViewModel getViewModel() {
        return new ViewModelProvider(this).get(TeacherOpenCommentViewModel.class);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        TextView titleView = findViewById(R.id.title);
        titleView.setTextSize(20);

        setTitle("点评");
        showBack();
        finishedStudentBean = (OpenTaskFinishedStudentBean) getIntent().getSerializableExtra("bean");
        taskId = getIntent().getStringExtra("taskId");
        classId = getIntent().getStringExtra("classId");
        // voiceList must exist before init adds the saved voice and the adapter wraps it.
        voiceList = new ArrayList<>();
        initObserver();
        bindViews();
        // init runs after bindViews because it writes to the star bar, memo field and voice list
        // view.
        init();
        refreshImageViews();
    }
}
