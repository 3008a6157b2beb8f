/*
 * Shows a composite question whose sub-questions are laid out by a ComplexView, and lets the
 * student answer the current sub-question by voice, picture or handwriting. bindQuestion inflates
 * the layout and wires ComplexView, which reports each selected sub-question and its view to
 * bindSubView. That view is kept in subView and receives every recorded audio path, picked file
 * list and handwriting bitmap request. Whenever a sub-answer changes, updateAnswerIcons recomputes
 * which of the three buttons in middleLayout stay visible. Recording must first pass a
 * record-audio plus storage permission check, and picture results come back through
 * onActivityResult to the last picker created.
 */
package com.almevel.question.view.exercise;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.util.DialogUtil;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.base.view.RecordControlView;
import com.almevel.mumuview.view.Mp3Player;
import com.almevel.question.view.R;
import com.almevel.question.view.exercise.complex.ComplexView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.almevel.base.util.AnswerStateHolder;
import com.almevel.comm.dialog.ImageCropDialog;
import com.almevel.comm.util.PermissionCallback;
import com.almevel.comm.util.PermissionConfig;
import com.almevel.comm.util.PermissionRequester;
import com.almevel.comm.dialog.RecordDialog;
import com.almevel.comm.util.ToastUtil;

/**
 * 学生端复合题
 */

public class ExerciseComplexView extends ExerciseBaseView implements View.OnClickListener {

    public LinearLayout middleLayout;
    public ImageView voiceImage; //语音
    public ImageView pictureImage; //照相
    public ImageView writeImage; //手写
    public ComplexView complexView;
    /**
     * Host Activity, obtained by casting the constructor's context, so constructing this view with
     * any other kind of Context throws ClassCastException. It is used for dialogs, permission
     * checks and starting the settings screen.
     */
    public Activity activity;

    /**
     * Last picker built by showFilePicker; onActivityResult forwards results to it and does
     * nothing while it is still null.
     */
    private ImageCropDialog filePicker;
    private ResQuestionListBean question;
    /**
     * View of the sub-question currently selected in ComplexView, set by bindSubView; the button
     * handlers, the record dialog and the file picker all write into it, so a sub-question must be
     * bound before any of them is used.
     */
    private ExerciseBaseView subView;

    public ExerciseComplexView(Context context) {
        this(context, null);
    }

    public ExerciseComplexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (Activity) context;
    }

    /**
     * 子试题作答变化回调
     */
    private void onSubAnswerCallback(ResQuestionListBean bean, boolean hasAnswer) {
        // Only the sub-question bean is used here; the hasAnswer flag is not read, and the icons
        // are recomputed from the sub-view's current answer layout.
        updateAnswerIcons(bean);
    }

    /**
     * 子试题视图绑定
     */
    private void bindSubView(ExerciseBaseView view, ResQuestionListBean sub) {
        // The callback set on the sub-view captures this sub bean, so later answer changes refresh
        // the icons for the sub-question they came from. Icons are refreshed here only when the
        // sub-view has an answer layout, because updateAnswerIcons reads its child count.
        subView = view;
        //更新作答方式
        updateAnswerTypeVisibility(sub);
        //刷新状态
        subView.setCallBack(hasAnswer -> onSubAnswerCallback(sub, hasAnswer));
        //刷新图标状态
        if(subView.getAnswerLayout() != null) {
            updateAnswerIcons(sub);
        }
    }

    /**
     * 允许申请权限
     */
    private void onSettingsClick(View view) {
        // Reached from the "允许" button of the explanation dialog in checkRecordPermission, so the
        // system permission request is made only after that dialog has been confirmed.
        requestRecordPermission();
    }

    /**
     * 打开录音界面
     */
    private void showRecordDialog() {
        // On "use" the dialog closes and only the file path is handed to the current sub-view; the
        // duration string is dropped, and closing without use changes nothing.
        RecordDialog recordDialog = new RecordDialog(activity);
        recordDialog.setOnUseListener(new RecordControlView.OnUseListener() {
            @Override
            public void onUse(String path, String time) {
                recordDialog.dismiss();
                subView.onVoiceRecorded(path);
            }

            @Override
            public void onCloseNoUse() {
            }
        });
        recordDialog.show();
    }

    /**
     * 检查录音权限
     */
    private void checkRecordPermission() {
        // Recording needs both the audio permission and every permission of the storage group; if
        // either is missing, an explanation dialog is shown instead of the recorder.
        boolean audioPermission = PermissionRequester.isGranted(activity, Manifest.permission.RECORD_AUDIO);
        boolean storagePermission = PermissionRequester.isAllGranted(activity, PermissionConfig.PermissionGroup.STORAGE);

        if (audioPermission && storagePermission) {
            showRecordDialog();
        } else {
            String permissionsText = "\"" + PropertiesUtil.appName + "\"向您获取\"录音\"、\"存储\"权限！";
            String title = "权限申请";
            String message = "为了能使用录音功能获取音频文件，请您允许" + permissionsText;
            DialogUtil.showCheckPermissionDialog(activity, title, message, "允许", "拒绝",
                    view -> onSettingsClick(view));
        }
    }

    /**
     * 选择图片
     */
    private void showFilePicker() {
        // A single picked file is wrapped in a one-element list so the sub-view always receives a
        // List<File>, whichever callback the picker uses. The dialog is stored in filePicker so
        // onActivityResult can route activity results back to it.
        filePicker = new ImageCropDialog(activity, null, true) {
            @Override
            public void onFileSelected(File file) {
                super.onFileSelected(file);
                List<File> files = new ArrayList<>();
                files.add(file);
                subView.onFilesSelected(files);
            }
            @Override
            public void onFilesSelected(List<File> files) {
                super.onFilesSelected(files);
                subView.onFilesSelected(files);
            }
        };
    }

    /**
     * 更新作答方式
     */
    private void updateAnswerTypeVisibility(ResQuestionListBean sub) {
        // middleLayout starts hidden and objective sub-questions ("001") keep it hidden. Otherwise
        // the row is shown and each code in the answer type reveals one icon: B001 voice, B002
        // picture, B003 handwriting. An empty answer type is replaced with "B001,B002,B003" but
        // reveals no icon in this call; updateAnswerIcons later reads that default. Icons are only
        // made visible here, never hidden.
        hideMiddleLayout();
        //客观题
        if ("001".equals(sub.getObjective())) {
            middleLayout.setVisibility(View.GONE);
        } else {
            middleLayout.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(detailBean.getAnswerType())){
                detailBean.setAnswerType("B001,B002,B003");
            }else{
                middleLayout.setVisibility(View.VISIBLE);
                if (detailBean.getAnswerType().contains("B001")) {
                    voiceImage.setVisibility(View.VISIBLE);
                }
                if (detailBean.getAnswerType().contains("B002")) {
                    pictureImage.setVisibility(View.VISIBLE);
                }
                if (detailBean.getAnswerType().contains("B003")) {
                    writeImage.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 请求录音权限
     */
    private void requestRecordPermission() {
        // Audio and the storage group are requested together; the recorder opens only when every
        // requested permission is granted, and a partial grant does nothing.
        PermissionRequester.with(activity)
                .permission(Manifest.permission.RECORD_AUDIO)
                .permissions(PermissionConfig.PermissionGroup.STORAGE)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean isAll) {
                        if (isAll) {
                            showRecordDialog();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never marks a permanent denial, so asking again cannot succeed and the
                        // student is pointed to the app's system settings page; any other denial
                        // only shows a toast asking to grant and retry.
                        if (never) {
                            String title = "权限提示";
                            String message = "为了能使用录音功能获取音频文件，请前往设置-应用-" + PropertiesUtil.appName + "-权限中打开\"录音\"、\"存储\"权限，否则功能无法正常运行！";
                            DialogUtil.showCheckPermissionDialog(activity, title, message, "去设置",
                                    view -> openAppSettings(view));
                        } else {
                            ToastUtil.showToast("请授权后再试！");
                        }
                    }

                    /**
                     * 打开系统权限页面
                     */
                    private void openAppSettings(View view) {
                        try {
                            // Opens this app's detail page in system settings, with the package
                            // name taken from PropertiesUtil.PROCESS_NAME; any failure to start it
                            // is printed and ignored.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", PropertiesUtil.PROCESS_NAME, null));
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 隐藏作答
     */
    private void hideMiddleLayout() {
        middleLayout.setVisibility(View.GONE);
    }

    /**
     * 更新作答图标状态
     */
    private void updateAnswerIcons(ResQuestionListBean sub) {
        // When answering is disabled for this sub-question, or it is objective, the whole button
        // row is hidden and the icons are left untouched.
        if (AnswerStateHolder.isAnswerDisabled(sub) || "001".equals(sub.getObjective())) {
            middleLayout.setVisibility(View.GONE);
            return;
        }

        middleLayout.setVisibility(View.VISIBLE);
        // Which icons stay depends on how many views the sub-view's answer layout holds. With
        // none, each icon listed in the answer type is shown. With three or more, all are hidden.
        // With one or two, a Mp3Player as first child hides all; otherwise voice is hidden while
        // picture and handwriting follow the answer type, so two image answers with type
        // "B001,B002" leave only the picture icon.
        if (subView.getAnswerLayout().getChildCount() == 0) {
            String answerType = detailBean.getAnswerType();
            if (!TextUtils.isEmpty(answerType) && answerType.contains("B001")) {
                voiceImage.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(answerType) && answerType.contains("B002")) {
                pictureImage.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(answerType) && answerType.contains("B003")) {
                writeImage.setVisibility(View.VISIBLE);
            }
        } else if (subView.getAnswerLayout().getChildCount() >= 3) {
            //隐藏所有作答按钮
            pictureImage.setVisibility(View.GONE);
            voiceImage.setVisibility(View.GONE);
            writeImage.setVisibility(View.GONE);
        } else {
            if (subView.getAnswerLayout().getChildAt(0) != null && subView.getAnswerLayout().getChildAt(0) instanceof Mp3Player) {
                pictureImage.setVisibility(View.GONE);
                voiceImage.setVisibility(View.GONE);
                writeImage.setVisibility(View.GONE);
            } else {
                voiceImage.setVisibility(View.GONE);
                String answerType = detailBean.getAnswerType();
                if (answerType.contains("B002")) {
                    pictureImage.setVisibility(View.VISIBLE);
                }
                if (answerType.contains("B003")) {
                    writeImage.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void refreshScore() {
    }

    @Override
    public void setYesOrNoVisibility(int visibility) {
    }

    @Override
    public void setStudentChooseVisibility(int visibility) {
    }

    @Override
    public void setRightLayoutVisibility(int visibility) {
    }

    @Override
    public void setSubmitEnabled(boolean isEnable) {
    }

    @Override
    public void setStudentAnserEnable(boolean isEnabl) {
        // Only records the flag in the inherited enableAnswer; nothing in this view is enabled or
        // disabled here.
        enableAnswer = isEnabl;
    }

    @Override
    public void setAnserEnable(boolean isEnable) {
    }

    @Override
    public void bindQuestion(ResQuestionListBean question) {
        this.question = question;
        // The layout is inflated without a parent and attached by addView only after initSubView
        // has wired ComplexView and the three buttons.
        rootView = View.inflate(activity, R.layout.layout_modul_student_task_exercise_complex_view, null);
        middleLayout = (LinearLayout) findView(R.id.middle_layout);
        voiceImage = (ImageView) findView(R.id.modul_class_task_exer_bottom_voice_img);
        pictureImage = (ImageView) findView(R.id.modul_class_task_exer_bottom_picture_img);
        writeImage = (ImageView) findView(R.id.modul_class_task_exer_bottom_write);
        initSubView();
        addView(rootView);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Clicks are told apart by view id: voice goes through the permission check, picture
        // builds the picker, and handwriting passes the current sub-view's bitmap to the practice
        // listener when one is set.
        if (id == R.id.modul_class_task_exer_bottom_voice_img) {
            checkRecordPermission();
        } else if (id == R.id.modul_class_task_exer_bottom_picture_img) {
            showFilePicker();
        } else if (id == R.id.modul_class_task_exer_bottom_write) {
            if (studentTaskPracticeListener != null) {
                studentTaskPracticeListener.onHandwriteAnswer(subView.getBitmap());
            }
        }
    }

    private void initSubView() {
        complexView = (ComplexView) findView(R.id.subexer_layout);
        // The sub-bean listener is attached before setData, so bindSubView is already in place for
        // the first sub-question ComplexView reports.
        complexView.setSubBeanChange((view, subvo) -> bindSubView(view, subvo));
        complexView.setData(question, detailBean);
        complexView.setBaseView(this);
        voiceImage.setOnClickListener(this);
        pictureImage.setOnClickListener(this);
        writeImage.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results arrive for the whole view, but only a picker created by showFilePicker can
        // consume them, so a result that comes before any picture click is ignored.
        if (filePicker != null) {
            filePicker.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAudioFileAdded(String path) {
        // Wraps the given audio path in a one-element file list and passes it to the current
        // sub-view in the same way as picked files.
        List<File> list = new ArrayList<>();
        list.add(new File(path));
        subView.onFilesSelected(list);
    }

    /**
     * Callback used to report a newly selected sub-question with its answer view and its bean, the
     * same shape as the lambda passed to setSubBeanChange in initSubView.
     */
    public interface SubBeanChangeListener {
        void onSubBeanChange(ExerciseBaseView subView, ResQuestionListBean subBean);
    }
}
