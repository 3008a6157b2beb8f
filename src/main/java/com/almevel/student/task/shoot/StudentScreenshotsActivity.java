/*
 * Shows one student's screenshot-style open task and lets the student answer it with a voice
 * recording or up to three images. onCreate asks the view model for the task details, and
 * onDetailsLoaded then fills the screen and downloads the task picture. Images can be picked from
 * storage or drawn over the downloaded picture in StudentScreenShotWriteActivity. Submitting first
 * uploads recordings through QiniuUploadTask, then sends the image files and a JSON result map
 * through the view model. A "uploadAnswer" LiveDatabus event reports completion, and the lists
 * voiceInfos, imageInfos and imagePaths hold the pending answer throughout.
 */
package com.almevel.student.task.shoot;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.ImageData;
import com.almevel.base.bean.OpenTaskResMapBean;
import com.almevel.base.bean.OpenTaskResUrlBean;
import com.almevel.base.bean.OpenTaskStudentDetailsBean;
import com.almevel.base.bean.TaskStudentModel;
import com.almevel.base.bean.TeacherCommentBean;
import com.almevel.base.bean.UploadResInfo;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.livedatabus.SuccessStateEvent;
import com.almevel.base.util.DialogUtil;
import com.almevel.base.util.PictureUtil;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.base.util.StringUtils;
import com.almevel.base.util.upload.QiniuUploadTask;
import com.almevel.base.view.RecordControlView;
import com.almevel.mumuview.view.Mp3Player;
import com.almevel.mumuview.view.NineGridLayout;
import com.almevel.mumuview.view.NineGridMax3Layout;
import com.almevel.student.task.R;
import com.almevel.student.task.databinding.TaskActivityStudentScreenshotsBinding;
import com.zhouyou.http.model.UploadFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.almevel.comm.dialog.ImageCropDialog;
import com.almevel.mumuclass.lib_common.utils.ImageLoader;
import com.almevel.comm.dialog.ImagePreviewDialog;
import com.almevel.comm.util.JsonUtil2;
import com.almevel.comm.util.PermissionCallback;
import com.almevel.comm.util.PermissionConfig;
import com.almevel.comm.util.PermissionRequester;
import com.almevel.comm.dialog.RecordDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.almevel.comm.util.ScreenUtil;
import com.almevel.comm.util.ToastUtil;
import com.almevel.open.adapter.VoiceListAdapter2;

/**
 * Registered under this ARouter path, so a router call can open it, but it then needs the same
 * "studentModel" and optional "fromRecord" extras that the start methods put.
 */
@Route(path = "/studentTask/screen")
public class StudentScreenshotsActivity extends BaseMvvmActivity<TaskActivityStudentScreenshotsBinding, ScreenShotViewModel> implements View.OnClickListener {
    private OpenTaskStudentDetailsBean details;                         //   开放任务详情bean
    /**
     * Set in onDetailsLoaded and never cleared; setViewData builds the answer area and the teacher
     * comment only while it is false.
     */
    private boolean graded;                                             //   学生状态为"003"
    /**
     * Becomes true on a non-empty success event; after that, addImage shows new images without
     * adding them to the pending lists and no longer applies the three-image limit.
     */
    private boolean uploaded;                                             //   是否已提交
    /**
     * Filled in onVoiceUploaded, pairing each key returned by the upload with the date of the
     * matching recording; sent under the A003 key.
     */
    private final List<OpenTaskResMapBean> voiceResults = new ArrayList<>();                //   语音结果集合
    /**
     * Goes into the result map under A004 only when it is non-empty.
     */
    private final List<OpenTaskResMapBean> videoResults = new ArrayList<>();                //   视频结果集合
    /**
     * Recordings made on this screen; when it is non-empty, submitAnswer uploads them before
     * anything else, and deleting the player clears the whole list.
     */
    private final List<UploadResInfo> voiceInfos = new ArrayList<>();                       //   语音上传信息
    /**
     * Parallel to imagePaths: each pending image's path and file name, used both for the upload
     * parts and for the A002 entries.
     */
    private final List<UploadResInfo> imageInfos = new ArrayList<>();                       //   图片上传信息
    /**
     * Absolute paths of pending images; its size drives the three-image limit and whether the
     * voice button and bottom bar show.
     */
    private final List<String> imagePaths = new ArrayList<>();                     //   图片路径
    /**
     * Filled by buildUploadFiles just before each call to viewModel.uploadFiles.
     */
    private final List<UploadFile> uploadFiles = new ArrayList<>();     //   上传文件集合
    /**
     * Read from the intent (default false), passed to the details request, and deciding whether a
     * load error shows a dialog.
     */
    private boolean fromRecord;
    /**
     * These codes are matched as substrings of the task's answerType and serve as keys of the
     * submitted result map.
     */
    private final static String TYPE_TEXT = "A001";             //   文字
    private final static String TYPE_IMAGE = "A002";             //   图片
    private final static String TYPE_VOICE = "A003";             //   语音
    private final static String TYPE_VIDEO = "A004";             //   视频
    private TaskStudentModel studentModel;                   //   开放任务实体
    /**
     * Kept so that onActivityResult can forward any result other than request code 156 to the
     * picker.
     */
    private ImageCropDialog imagePicker;
    /**
     * Local file of the downloaded task picture, set by the download listener and decoded by
     * loadPictureBitmap.
     */
    private String downloadedPath;
    /**
     * Decoded task picture, handed to the drawing screen through a static field rather than an
     * Intent extra.
     */
    private Bitmap bitmap;

    @Override
    public ScreenShotViewModel getViewModel() {
        // ViewModelProvider scoped to this activity returns the same instance after a
        // configuration change.
        return new ViewModelProvider(this).get(ScreenShotViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("任务详情");
        showBack();
        // The default passed here is the field's current value, which is false.
        fromRecord = getIntent().getBooleanExtra("fromRecord", fromRecord);
        // Both start methods put this extra; the next call uses getTaskId on it, so launching
        // without it fails here.
        studentModel = (TaskStudentModel) getIntent().getSerializableExtra("studentModel");
        initView();
        // The request can be made before the observers below are attached because LiveData hands
        // its latest value to an observer once it becomes active.
        viewModel.submitAnswer(true, fromRecord, studentModel.getTaskId());
        observeViewModel();
        observeUploadEvent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.task_activity_student_screenshots;
    }


    private void initView() {
        dataBinding.stuToWorkBtn.setOnClickListener(this);
        dataBinding.bottomVoiceImg.setOnClickListener(this);
        dataBinding.bottomPictureImg.setOnClickListener(this);
        dataBinding.bottomWrite.setOnClickListener(this);
    }

    private void observeViewModel() {
        viewModel.returnData.observe(this, d -> onDetailsLoaded(d));
        viewModel.errorMsg.observe(this, e -> showErrorDialog(e));
    }

    private void observeUploadEvent() {
        // Lifecycle-bound observer on the shared bus channel that the submit flow reports on.
        LiveDatabus.getInstance().with("uploadAnswer", SuccessStateEvent.class)
                .observe(this, successStateEvent -> onUploadSuccess(successStateEvent));
    }

    private void showErrorDialog(String errorMsg) {
        // On any error the content, bottom bar and submit button are hidden; the explanatory
        // dialog appears only when opened with fromRecord.
        dataBinding.bottomLayout.setVisibility(View.GONE);
        dataBinding.detailsScrollView.setVisibility(View.GONE);
        dataBinding.stuToWorkBtn.setVisibility(View.GONE);
        if (fromRecord) {
            DialogUtil.show("", "您不是该任务的接收对象，不可查看详情！", "知道了", this, (dialog, which) -> onErrorDialogConfirm(dialog, which));
        }
    }

    private void onDetailsLoaded(OpenTaskStudentDetailsBean bean) {
        details = bean;
        // Calling equals on the constant means a null status leaves graded false instead of
        // throwing.
        if ("003".equals(bean.getStudentStatus())) {
            graded = true;
        }
        setViewData();
    }

    private void onErrorDialogConfirm(DialogInterface dialog, int which) {
        finish();
    }

    private void onUploadSuccess(SuccessStateEvent event) {
        // An empty success string still triggers the redraw below, but it neither marks the answer
        // as uploaded nor shows the toast.
        if (!TextUtils.isEmpty(event.getSuccess())) {
            uploaded = true;
            Toast.makeText(StudentScreenshotsActivity.this, "提交成功", Toast.LENGTH_LONG).show();

        }
        // Redraws from the local pending lists, not from a fresh server response.
        refreshAnswerViews();
    }

    private void onPictureDownloaded(OpenTaskStudentDetailsBean.PicturesBean pic, File file) {
        downloadedPath = file.getAbsolutePath();
        loadPictureBitmap(pic);
    }

    /**
     * Rebuilds the answer area with the same priority as setViewData: the first recording, else
     * the image grid, else the empty message; the submit button is then hidden.
     */
    private void refreshAnswerViews() {
        dataBinding.answerContentLayout.removeAllViews();
        dataBinding.bottomLayout.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(voiceInfos)) {
            // Passing false means the player has no use button; addRecord also hides the bottom
            // bar through setAnswerVisibility.
            addRecord(voiceInfos.get(0).getFilePath(), false);
        } else if (!StringUtils.isEmpty(imagePaths)) {
            showImageGrid(imagePaths);
        } else {
            showEmptyState();
        }
        resetBottomLayout();
    }

    private void showImageGrid(List<String> paths) {
        // Read-only grid of remote or local image paths with 8 spacing.
        NineGridLayout nineGridView = new NineGridMax3Layout(this);
        nineGridView.setSpacing(8);
        nineGridView.setUrlList(paths);
        dataBinding.answerContentLayout.addView(nineGridView);
    }

    private void showEmptyState() {
        // Hides the container itself; addImage and addRecord make it visible again when content is
        // added.
        dataBinding.answerContentLayout.setVisibility(View.GONE);
        dataBinding.bottomLayout.setVisibility(View.GONE);
        dataBinding.answerEmptyTv.setVisibility(View.VISIBLE);
    }

    private void resetBottomLayout() {
        // The cast requires the scroll view's parent to be a RelativeLayout; otherwise it throws
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dataBinding.detailsScrollView.getLayoutParams();
        layoutParams.bottomMargin = 0;
        dataBinding.stuToWorkBtn.setVisibility(View.GONE);
    }

    // 教师评价
    private void showTeacherComment() {
        // With no comment at all, the whole comment block is hidden and none of the fields below
        // are read.
        if (details.getTeacherComment() == null) {
            dataBinding.openTaskAnswerCommentLayout.setVisibility(View.GONE);
        } else {
            dataBinding.openTaskAnswerCommentLayout.setVisibility(View.VISIBLE);
            TeacherCommentBean commentBean = details.getTeacherComment();

            String score = commentBean.getScore();
            // An empty score shows zero stars; a non-integer score such as "4.5" makes parseInt
            // throw NumberFormatException.
            if (TextUtils.isEmpty(score)) {
                dataBinding.homeWorkCommentStar.setStar(0);
            } else {
                dataBinding.homeWorkCommentStar.setStar(Integer.parseInt(score));
            }

            if (TextUtils.isEmpty(commentBean.getDesc())) {
                dataBinding.memoText.setVisibility(View.GONE);
            } else {
                dataBinding.memoText.setVisibility(View.VISIBLE);
                dataBinding.memoText.setText(commentBean.getDesc());
            }

            if (TextUtils.isEmpty(commentBean.getImageUrl())) {
                dataBinding.imgLayout.setVisibility(View.GONE);
            } else {
                dataBinding.imgLayout.setVisibility(View.VISIBLE);

                // The single comment image is wrapped in a one-element list because the grid takes
                // a list of URLs.
                List<String> paths = new ArrayList<>();
                paths.add(commentBean.getImageUrl());
                dataBinding.imgLayout.setUrlList(paths);
            }

            if (TextUtils.isEmpty(commentBean.getVoice())) {
                dataBinding.openTaskVoiceList.setVisibility(View.GONE);
            } else {
                // The voice comment is wrapped in an UploadResInfo so that VoiceListAdapter2 can
                // list it in a single column.
                List<UploadResInfo> ls = new ArrayList<>();
                UploadResInfo uploadResInfo = new UploadResInfo();
                uploadResInfo.setFilePath(commentBean.getVoice());
                uploadResInfo.setFileName(commentBean.getVoiceName());
                uploadResInfo.setDate(commentBean.getVoiceTime());
                ls.add(uploadResInfo);
                VoiceListAdapter2 adapter = new VoiceListAdapter2(ls);
                dataBinding.openTaskVoiceList.setAdapter(adapter);
                dataBinding.openTaskVoiceList.setNumColumns(1);
            }
        }
    }

    private void setViewData() {
        // Assumes the task has at least one picture; get(0) throws on an empty list.
        OpenTaskStudentDetailsBean.PicturesBean bean = details.getPictures().get(0);
        String imgUrl = details.getPictures().get(0).getUrl();
        dataBinding.questionContentView.startDownload(imgUrl, this);
        // When the download finishes, the file path is stored and the bitmap is decoded at the
        // size reported for this first picture.
        dataBinding.questionContentView.setDownloadSeccuessListener((file) -> onPictureDownloaded(bean, file));
        // Overwrites the task id in the details with the intent's, and uploadAnswer later reads it
        // back from details.
        details.setTaskId(studentModel.getTaskId());

        dataBinding.titleTv.setText(studentModel.getTitle());
        if (TextUtils.isEmpty(details.getEndTime())) {
            dataBinding.overTimeTv.setText("无");
        } else {
            dataBinding.overTimeTv.setText(details.getEndTime());
        }
        setAnswerTypeText();
        if (!graded) {
            // Shows the server-side answer: the first voice, else every answer picture in a grid,
            // else the empty message.
            List<OpenTaskResUrlBean> voices = details.getStudentOpenAnswer().getVoices();
            List<OpenTaskStudentDetailsBean.PicturesBean> picstures = details.getStudentOpenAnswer().getPictures();
            dataBinding.answerContentLayout.setVisibility(View.VISIBLE);
            dataBinding.bottomLayout.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(voices)) {
                addRecord(voices.get(0).getUrl(), false);
            } else if (!StringUtils.isEmpty(picstures)) {
                List<String> pics = new ArrayList<>();
                for (OpenTaskStudentDetailsBean.PicturesBean p : picstures) {
                    pics.add(p.getUrl());
                }
                showImageGrid(pics);
            } else {
                showEmptyState();
            }
            resetBottomLayout();

            // The teacher comment is drawn only in this branch.
            showTeacherComment();
        }
    }

    /**
     * Builds the readable list of allowed answer kinds in a fixed order (text, image, video,
     * voice), whatever order the codes arrive in.
     */
    private void setAnswerTypeText() {
        StringBuilder stringBuilder = new StringBuilder();
        String txt = "";
        if (!TextUtils.isEmpty(details.getAnswerType())) {
            if (details.getAnswerType().contains(TYPE_TEXT)) {
                stringBuilder.append("文字、");
            }
            if (details.getAnswerType().contains(TYPE_IMAGE)) {
                stringBuilder.append("图片、手写、");
            }
            if (details.getAnswerType().contains(TYPE_VIDEO)) {
                stringBuilder.append("视频、");
            }
            if (details.getAnswerType().contains(TYPE_VOICE)) {
                stringBuilder.append("语音、");
            }
            // Drops the trailing separator; for example "A003,A002" becomes "图片、手写、语音". An empty
            // answerType leaves the label blank.
            txt = stringBuilder.length() > 0 ? stringBuilder.subSequence(0, stringBuilder.length() - 1).toString() : "";
        }
        dataBinding.answerTypeTv.setText(txt);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.stu_to_work_btn) {
            // 提交数据
            checkAndSubmit();
        } else if (id == R.id.bottom_voice_img) {
            checkRecordPermission();
        } else if (id == R.id.bottom_picture_img) {
            openImagePicker();
        } else if (id == R.id.bottom_write) {
            // Opens the drawing screen on the task picture; its result comes back under request
            // code 156.
            Intent intent = new Intent(this, StudentScreenShotWriteActivity.class);
            intent.putExtra("canSave", true);
            // If the bitmap was never decoded or has been recycled, it is decoded again here from
            // downloadedPath.
            if (bitmap == null || bitmap.isRecycled()) {
                loadPictureBitmap(details.getPictures().get(0));
            }
            StudentScreenShotWriteActivity.mBitmap = bitmap;
            startActivityForResult(intent, 156);
        }
    }

    private void checkAndSubmit() {
        // With no voice and no image pending, a confirmation dialog appears; its left button does
        // nothing so the student keeps answering, and its right button submits anyway.
        if (StringUtils.isEmpty(voiceInfos) && StringUtils.isEmpty(imageInfos)) {
            String content = "作答未完成,点击提交后不可修改\n是否确认提交?";
            DialogUtil.showPublicDialog(this, R.drawable.icon_dialog_student_task_nofinish, "", content, "继续作答", "确认提交", v -> {

            }, v -> onSubmitConfirmed(v));

        } else {
            submitAnswer();
        }
    }

    private void onSubmitConfirmed(View v) {
        submitAnswer();
    }

    private void submitAnswer() {
        showLoading("正在提交");
        // Recordings go to Qiniu first because their returned keys must be in the result map;
        // images are posted as files in the same request as the map.
        if (StringUtils.isEmpty(voiceInfos)) {
            uploadAnswer();
        } else {
            uploadVoices(voiceInfos);
        }
    }

    private void uploadAnswer() {
        buildUploadFiles();
        viewModel.uploadFiles(false, details.getTaskId(), getResMapString(), uploadFiles);
    }

    /**
     * Files that no longer exist are skipped; each remaining file is shrunk by
     * PictureUtil.getSmallFile and sent under its stored name.
     */
    private void buildUploadFiles() {
        for (int i = 0; i < imageInfos.size(); i++) {
            File file = new File(imageInfos.get(i).getFilePath());
            if (file.exists()) {
                uploadFiles.add(new UploadFile(imageInfos.get(i).getFileName(), PictureUtil.getSmallFile(file)));
            }
        }
    }

    private void uploadVoices(List<UploadResInfo> data) {
        // The callback receives one key per uploaded recording, or null on failure.
        new QiniuUploadTask().uploadFiles(data, (s) -> onVoiceUploaded(data, s));
    }

    private void onVoiceUploaded(List<UploadResInfo> data, List<String> s) {
        // Success only when the key count matches the recordings; key i is paired with the date of
        // voiceInfos entry i. Otherwise it shows a toast and ends the loading state.
        if (s != null && s.size() == data.size()) {
            for (int i = 0; i < s.size(); i++) {
                voiceResults.add(new OpenTaskResMapBean(s.get(i), voiceInfos.get(i).getDate()));
            }
            uploadAnswer();
        } else {
            Toast.makeText(this, "语音上传失败", Toast.LENGTH_SHORT).show();
            dismissLoading();
        }
    }


    /**
     * Adds a player for a recording; deleting it removes the view, clears every pending recording
     * and shows the bottom bar again.
     */
    public void addRecord(String path, boolean useBtn) {
        Mp3Player player = new Mp3Player(this) {
            @Override
            public void onDelete() {
                super.onDelete();
                StudentScreenshotsActivity.this.dataBinding.answerContentLayout.removeView(this);
                StudentScreenshotsActivity.this.voiceInfos.clear();
                StudentScreenshotsActivity.this.setAnswerVisibility(false, false);
            }
        };
        player.setupAttach(path, useBtn);
        dataBinding.answerContentLayout.setVisibility(View.VISIBLE);
        dataBinding.answerContentLayout.addView(player);
        setAnswerVisibility(true, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result means the drawing screen returned no saved image; otherwise "savePath" is
        // expected, and new File throws if it is missing.
        if (requestCode == 156) {
            if (data == null) {
                return;
            } else {
                String filePath = data.getStringExtra("savePath");
                List<File> files = new ArrayList<>();
                files.add(new File(filePath));
                addImage(files, true);
            }
        } else if (imagePicker != null) {
            imagePicker.handleActivityResult(requestCode, resultCode, data);
        }
    }

    public void addImage(List<File> files, boolean useBtn) {
        for (File file : files) {
            // Missing or empty files show a toast and are skipped, while later files are still
            // processed.
            if (!file.exists() || file.length() == 0) {
                Toast.makeText(this, "图片解析失败，请重新上传图片", Toast.LENGTH_SHORT).show();
                continue;
            }
            // Before submission, at most three images: with two pending and three picked, the
            // first is added, the second triggers the toast and the loop stops.
            if (imagePaths.size() >= 3 && !uploaded) {
                Toast.makeText(this, "最多选择3张照片", Toast.LENGTH_LONG).show();
                break;
            }
            View layout = View.inflate(this, R.layout.task_item_modul_class_task_subjective_answer, null);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 10, 10, 10);
            layout.setLayoutParams(params);

            dataBinding.answerContentLayout.setVisibility(View.VISIBLE);
            dataBinding.answerContentLayout.addView(layout);
            final ImageView showImageViewNet = layout.findViewById(R.id.imageView_answer);
            showImageViewNet.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RelativeLayout.LayoutParams paramsImg = (RelativeLayout.LayoutParams) showImageViewNet.getLayoutParams();
            // Thumbnails are fixed at 80dp square and centre-cropped.
            paramsImg.width = ScreenUtil.dp2px(this, 80);
            paramsImg.height = ScreenUtil.dp2px(this, 80);
            showImageViewNet.setLayoutParams(paramsImg);

            final ImageView deleteAnswerImg = layout.findViewById(R.id.delete_answer);
            ImageLoader.loadImage(this, file, showImageViewNet);
            UploadResInfo resInfo = new UploadResInfo();
            // useBtn true records the file as pending unless already uploaded; false hides the
            // delete button, making the image display-only.
            if (useBtn) {
                if (!uploaded) {
                    resInfo.setFilePath(file.getAbsolutePath());
                    resInfo.setFileName(file.getName());
                    imagePaths.add(file.getAbsolutePath());
                    imageInfos.add(resInfo);
                }
            } else {
                deleteAnswerImg.setVisibility(View.GONE);
            }
            // The delete handler removes this exact resInfo by identity and the path by string
            // equality.
            deleteAnswerImg.setOnClickListener(v -> removeImage(layout, file, resInfo, v));
            showImageViewNet.setOnClickListener(v -> previewImage(file, v));
        }
        // Hides the voice button, and hides the whole bottom bar once three images are pending.
        setAnswerVisibility(true, true);
    }

    private void removeImage(View layout, File file, UploadResInfo resInfo, View v) {
        dataBinding.answerContentLayout.removeView(layout);
        imagePaths.remove(file.getAbsolutePath());
        imageInfos.remove(resInfo);
        setAnswerVisibility(false, true);
    }

    private void previewImage(File file, View v) {
        ArrayList<ImageData> imgList = new ArrayList<>();
        ImageData imageData = new ImageData();
        imageData.setBigUri(file.getAbsolutePath());
        imgList.add(imageData);
        // Previews just this one image, starting at index 0.
        new ImagePreviewDialog(this, imgList, 1).showAt(0);
    }

    /**
     * Runs the system request for microphone and storage; the recorder opens only when every
     * requested permission is granted.
     */
    private void requestRecordPermission() {
        PermissionRequester.with(context).permission(Manifest.permission.RECORD_AUDIO)
                .permissions(PermissionConfig.PermissionGroup.STORAGE)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            showRecordDialog();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // For a permanent denial it offers the app's settings page; otherwise it
                        // asks the student to try again.
                        if (never) {
                            String message = "为了能使用录音功能获取音频文件，请前往设置-应用-" + PropertiesUtil.appName + "-权限中打开\"录音\"、\"存储\"权限，否则功能无法正常运行！";
                            DialogUtil.showCheckPermissionDialog(StudentScreenshotsActivity.this, "权限提示", message, "去设置", v -> openAppSettings(v));
                        } else {
                            ToastUtil.showToast("请授权后再试！");
                        }
                    }

                    private void openAppSettings(View v) {
                        // startActivity can throw if no settings screen handles the intent; the
                        // exception is caught and printed.
                        try {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", PropertiesUtil.PROCESS_NAME, null);
                            intent.setData(uri);
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    private void showRecordDialog() {
        RecordDialog recordDialog = new RecordDialog(this);
        recordDialog.setOnUseListener(new RecordControlView.OnUseListener() {
            @Override
            public void onUse(String path, String fileName) {
                recordDialog.dismiss();
                addRecord(path, true);

                UploadResInfo info = new UploadResInfo();
                info.setFilePath(path);
                info.setFileName(fileName);
                info.setDate(StringUtils.getFileDate(path));
                info.setFileId(String.format(Locale.getDefault(), "%d", System.currentTimeMillis()));
                voiceInfos.add(info);

            }

            @Override
            public void onCloseNoUse() {
            }
        });
        recordDialog.show();

    }

    private void checkRecordPermission() {
        // Checks current grants first, and shows the rationale dialog only when something is
        // missing; accepting it leads to the system request.
        boolean canRecord = PermissionRequester.isGranted(this, Manifest.permission.RECORD_AUDIO);
        boolean canStorage = PermissionRequester.isGrantedAll(this, PermissionConfig.PermissionGroup.STORAGE);
        if (canRecord && canStorage) {
            showRecordDialog();
        } else {
            String message = "为了能使用录音功能获取音频文件，请您允许\"" + PropertiesUtil.appName + "\"向您获取\"录音\"、\"存储\"权限！";
            DialogUtil.showCheckPermissionDialog(StudentScreenshotsActivity.this, "权限申请", message, "允许", "拒绝", v -> requestRecordPermissionAgain(v));
        }
    }

    private void requestRecordPermissionAgain(View v) {
        requestRecordPermission();
    }

    private void openImagePicker() {
        // A new picker is made on each tap and kept in the field; both single and multiple
        // selections go to addImage as pending images.
        imagePicker = new ImageCropDialog(this, null, true) {
            @Override
            public void onImageSelected(File file) {
                super.onImageSelected(file);
                List<File> files = new ArrayList<>();
                files.add(file);
                StudentScreenshotsActivity.this.addImage(files, true);
            }

            @Override
            public void onImagesSelected(List<File> files) {
                super.onImagesSelected(files);
                StudentScreenshotsActivity.this.addImage(files, true);
            }


        };


    }

    /**
     * Serialises the answer as a map from type code to result entries; image entries carry the
     * same file names used for the uploaded file parts, and voice entries carry the Qiniu keys.
     */
    public String getResMapString() {
        Map<String, List<OpenTaskResMapBean>> resMap = new HashMap<>();
        if (!TextUtils.isEmpty("")) {
            List<OpenTaskResMapBean> results = new ArrayList<>();
            results.add(new OpenTaskResMapBean("", ""));
            resMap.put(TYPE_TEXT, results);
        }

        // One entry per pending image, with an empty second field.
        if (imageInfos != null && imageInfos.size() > 0) {
            List<OpenTaskResMapBean> results = new ArrayList<>();

            for (int i = 0; i < imageInfos.size(); i++) {
                results.add(new OpenTaskResMapBean(imageInfos.get(i).getFileName(), ""));
            }
            resMap.put(TYPE_IMAGE, results);
        }

        if (voiceResults != null && voiceResults.size() > 0) {
            resMap.put(TYPE_VOICE, voiceResults);
        }
        if (videoResults != null && videoResults.size() > 0) {
            resMap.put(TYPE_VIDEO, videoResults);
        }
        // HashMap, so the key order in the JSON is not fixed.
        return JsonUtil2.toJson(resMap);
    }

    /**
     * hasData means content was just added and hasPic means it is an image. Adding an image hides
     * the voice button, and the whole bar at three; adding a voice hides the bar. Removing
     * anything shows the bar, and after removing an image the voice button returns only when no
     * images remain.
     */
    private void setAnswerVisibility(boolean hasData, boolean hasPic) {
        if (hasData) {
            if (hasPic) {
                dataBinding.bottomVoiceImg.setVisibility(View.GONE);
                if (imagePaths.size() >= 3) {
                    dataBinding.bottomLayout.setVisibility(View.GONE);
                }
            } else {
                dataBinding.bottomLayout.setVisibility(View.GONE);
            }

        } else {
            dataBinding.bottomLayout.setVisibility(View.VISIBLE);
            if (hasPic) {
                if (imagePaths.size() > 0) {
                    dataBinding.bottomVoiceImg.setVisibility(View.GONE);
                } else {
                    dataBinding.bottomVoiceImg.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * A width or height that fails to parse stays 0 before being passed to PictureUtil.getBitmap
     * with the downloaded file.
     */
    private void loadPictureBitmap(OpenTaskStudentDetailsBean.PicturesBean pic) {
        int realWidth = 0;
        int realHeight = 0;
        try {
            realWidth = Integer.parseInt(pic.getWidth());
        } catch (NumberFormatException e) {
        }

        try {
            realHeight = Integer.parseInt(pic.getHeight());
        } catch (NumberFormatException e) {
        }
        bitmap = PictureUtil.getBitmap(downloadedPath, realWidth, realHeight);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any running picture download when the activity is destroyed.
        dataBinding.questionContentView.cancelDownload();
    }

    /**
     * Starts without the fromRecord extra, so it reads as false.
     */
    public static void start(Activity activity, TaskStudentModel taskStudentModel) {
        Intent intent = new Intent(activity, StudentScreenshotsActivity.class);
        intent.putExtra("studentModel", taskStudentModel);
        activity.startActivity(intent);
    }

    public static void start(Activity activity, TaskStudentModel taskStudentModel, boolean fromRecord) {
        Intent intent = new Intent(activity, StudentScreenshotsActivity.class);
        intent.putExtra("fromRecord", fromRecord);
        intent.putExtra("studentModel", taskStudentModel);
        activity.startActivity(intent);
    }


}
