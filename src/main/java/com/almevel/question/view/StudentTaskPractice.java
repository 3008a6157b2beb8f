/*
 * Shows a student's task one question at a time and lets the student attach audio, image or
 * handwriting answers to it. A caller passes in a task detail through loadTask, or through the
 * setters followed by setCurrentIndex. showCurrentQuestion then builds a fresh ExerciseBaseView
 * for the question at currentIndex and places it in the container, and the previous and next
 * buttons move the index and re-render. Whether answers can still change is read from the detail's
 * student status, and that gate decides which icons, buttons and results are visible. Answered
 * questions are tracked in the shared static AnswerStateHolder.doneList, and the changes made here
 * are reported through StudentTaskPracticeListener.
 */
package com.almevel.question.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.StudentTaskDetailBean;
import com.almevel.base.bean.TaskStudentModel;
import com.almevel.base.util.DialogUtil;
import com.almevel.base.util.ExercisesGroupingUtils;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.base.util.StringUtils;
import com.almevel.base.view.RecordControlView;
import com.almevel.mumuview.view.Mp3Player;
import com.almevel.question.view.exercise.ExerciseBaseView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.almevel.base.util.AnswerStateHolder;
import com.almevel.comm.dialog.ImageCropDialog;
import org.greenrobot.eventbus.EventBus;
import com.almevel.comm.util.PermissionCallback;
import com.almevel.comm.util.PermissionConfig;
import com.almevel.comm.util.PermissionRequester;
import com.almevel.comm.dialog.RecordDialog;
import com.almevel.comm.util.ToastUtil;

/**
 * 功能描述： 学生答题
 */

public class StudentTaskPractice extends RelativeLayout implements View.OnClickListener {
    /**
     * Host activity taken from the constructor's context; it is used to build dialogs, permission
     * requests, the settings intent and each exercise view.
     */
    private final Activity activity;
    private FrameLayout questionContainer;
    private LinearLayout middleLayout;
    /**
     * Replaced with a new view on every showCurrentQuestion call; the attachment, activity-result
     * and icon methods all act on whichever view is current, so they assume a question has been
     * shown first.
     */
    private ExerciseBaseView exerciseView;//对应题目显示控件
    /**
     * Index into questionList; the navigation buttons keep it between 0 and size minus one, but
     * loadTask and setCurrentIndex take it unchecked.
     */
    private int currentIndex;
    private List<ResQuestionListBean> questionList;//所有
    private TaskStudentModel taskModel;
    private StudentTaskDetailBean detailBean;
    private ResQuestionListBean currentQuestion;//当前预览题目
    private ImageView voiceImage;//音频加号
    private ImageView pictureImage;//图片加号
    private ImageView writeImage;//手写板加号
    private StudentTaskPracticeListener listener;
    /**
     * Kept after showPictureSelector creates it so handleActivityResult can forward results to it;
     * stays null until the picture icon is first used.
     */
    private ImageCropDialog pictureSelector;//选择图片
    private LinearLayout contentLayout;
    private TextView prevText;
    private TextView nextText;


    /**
     * Callbacks to the host: submit on the last question, the index just shown, the done list
     * after each change, a handwriting request carrying the current exercise bitmap, and the index
     * about to be left.
     */
    public interface StudentTaskPracticeListener {
        void onLastQuestionSubmit();

        void onQuestionShown(int index);

        void onDoneListChanged(List<ResQuestionListBean> doneList);

        void onHandwriteAnswer(Bitmap bitmap);

        void onQuestionLeaving(int currentIndex);
    }

    //是否还可以作答
    private boolean canStillAnswer() {
        // Answers stay editable only while the student status is "003" or "004"; any other status
        // is treated as submitted. Requires detailBean to be set, since the status is read from
        // it.
        return detailBean.getStudentStatus().equals("004") || detailBean.getStudentStatus().equals("003");
    }

    //跳转到系统设置页面
    private void openAppSettings(View v) {
        try {
            // Opens this app's details page in system settings so the user can grant permissions
            // that were denied forever; any failure to start it is only printed.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package",  PropertiesUtil.PROCESS_NAME, null);
            intent.setData(uri);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //录音权限申请
    private void requestRecordPermission() {
        // Asks for audio recording together with the storage group in one request; the record
        // dialog opens only when every requested permission was granted, so a partial grant does
        // nothing.
        PermissionRequester.with(activity)
                .permission(Manifest.permission.RECORD_AUDIO)
                .permissions(PermissionConfig.Group.STORAGE)
                .request(new PermissionCallback() {

                    @Override
                    public void onGranted(List<String> grantedPermissions, boolean isAll) {
                        if (isAll) {
                            showRecordDialog();
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions, boolean forever) {
                        if (forever) {//权限被永久拒绝，需要弹窗引导去设置打开
                            String msg = "为了能使用录音功能获取音频文件，请前往设置-应用-" + PropertiesUtil.appName + "-权限中打开\"录音\"、\"存储\"权限，否则功能无法正常运行！";
                            DialogUtil.showCheckPermissionDialog(activity, "权限提示", msg, "去设置", (v)->{
                                openAppSettings(v);
                            });
                        } else {
                            // When the denial is not permanent, a toast asks the user to grant and
                            // try again; nothing is retried automatically.
                            ToastUtil.show("请授权后再试！");
                        }
                    }
                });
    }

    //初始化
    private void initViews() {
        // Inflating with this as root attaches the layout's children directly to this view, so the
        // lookups below search the inflated tree.
        View view = View.inflate(activity, R.layout.layout_student_task_practice, this);
        contentLayout = view.findViewById(R.id.modul_student_task_pracitce_content_layout);
        questionContainer = view.findViewById(R.id.modul_student_task_pracitce_layout);
        middleLayout = view.findViewById(R.id.middle_layout);
        voiceImage = view.findViewById(R.id.modul_class_task_exer_bottom_voice_img);
        pictureImage = view.findViewById(R.id.modul_class_task_exer_bottom_picture_img);
        writeImage = view.findViewById(R.id.modul_class_task_exer_bottom_write);
        prevText = view.findViewById(R.id.student_task_practice_pre_tv);
        nextText = view.findViewById(R.id.student_task_practice_next_tv);
        voiceImage.setOnClickListener(this);
        pictureImage.setOnClickListener(this);
        writeImage.setOnClickListener(this);
        nextText.setOnClickListener(this);
        prevText.setOnClickListener(this);
    }


    /**
     * Hides the whole attachment row and each of its three add icons; updateAnswerTypeIcons starts
     * from this blank state before deciding what to show.
     */
    private void hideAnswerIcons() {
        middleLayout.setVisibility(GONE);
        voiceImage.setVisibility(GONE);
        pictureImage.setVisibility(GONE);
        writeImage.setVisibility(GONE);
    }

    //更新已答题列表
    public void updateDoneList(boolean isHandle) {
        // Works on the question at currentIndex, so the index must still point at the question
        // whose answer changed.
        ResQuestionListBean question = questionList.get(currentIndex);
        if (isHandle) {
            AnswerStateHolder.addDone(question);
        } else {
            // Removes only the first done entry whose questionId matches; the loop breaks right
            // after removing through the list, so the iterator is never advanced after the list
            // changed.
            Iterator<ResQuestionListBean> it = AnswerStateHolder.doneList.iterator();
            while (it.hasNext()) {
                ResQuestionListBean doneBean = it.next();
                if (doneBean.getQuestionId().equals(question.getQuestionId())) {
                    AnswerStateHolder.doneList.remove(doneBean);
                    break;
                }
            }
        }
        // Passes AnswerStateHolder.doneList itself rather than a copy, the same reference
        // getDoneBean returns.
        if (listener != null) {
            listener.onDoneListChanged(AnswerStateHolder.doneList);
        }
    }

    public List<ResQuestionListBean> getDoneBean(){
        return AnswerStateHolder.doneList;
    }

    /**
     * Returns null when no question has been shown yet.
     */
    public Bitmap getExrBitmap() {
        if (exerciseView != null) {
            return exerciseView.getBitmap();
        }
        return null;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Composite questions handle their own activity results inside the exercise view; for
        // other questions the result goes to the picture dialog, and it is dropped if that dialog
        // was never opened.
        if (ExercisesGroupingUtils.getInstence().isComplex(currentQuestion)) {
            exerciseView.onActivityResult(requestCode, resultCode, data);
        } else {
            if (pictureSelector != null) {
                pictureSelector.onActivityResult(requestCode, resultCode, data);
            }
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each of the three answer icons refuses to act once canStillAnswer is false and shows a
        // toast instead.
        if (id == R.id.modul_class_task_exer_bottom_voice_img) {
            if (!canStillAnswer()) {
                ToastUtil.showMessage("任务已提交，不能再更改答案");
                return;
            }
            checkRecordPermission();
        } else if (id == R.id.modul_class_task_exer_bottom_picture_img) {
            if (!canStillAnswer()) {
                ToastUtil.showMessage("任务已提交，不能再更改答案");
                return;
            }
            showPictureSelector();
        } else if (id == R.id.modul_class_task_exer_bottom_write) {
            if (!canStillAnswer()) {
                ToastUtil.showMessage("任务已提交，不能再更改答案");
                return;
            }
            if (listener != null) {
                // The handwriting icon passes the current exercise's bitmap to the listener rather
                // than opening an editor here.
                listener.onHandwriteAnswer(exerciseView.getBitmap());
            }
        } else if (id == R.id.student_task_practice_pre_tv) {
            // On the first question the index stays at 0 and no leaving callback fires, but the
            // question is still rebuilt.
            if (currentIndex > 0) {
                if (listener != null) {
                    listener.onQuestionLeaving(currentIndex);
                }
                currentIndex -= 1;
                // An Mp3Player event is posted on the default EventBus whenever the index moves
                // back or the next button is pressed.
                EventBus.getDefault().post(new Mp3Player(activity));
            }
            showCurrentQuestion();
        } else if (id == R.id.student_task_practice_next_tv) {
            EventBus.getDefault().post(new Mp3Player(activity));
            // On the last question the next button never advances: it calls onLastQuestionSubmit
            // only when AnswerStateHolder.canSubmit allows, then reports leaving the current index
            // either way. With no listener set, nothing happens beyond the posted event.
            if (currentIndex == questionList.size() - 1) {//最后一页直接提交
                if (listener != null) {
                    if (AnswerStateHolder.canSubmit(detailBean)) {
                        listener.onLastQuestionSubmit();
                    }
                    listener.onQuestionLeaving(currentIndex);
                }
            } else {
                if (currentIndex != questionList.size() - 1) {
                    if (listener != null) {
                        listener.onQuestionLeaving(currentIndex);
                    }
                    // The leaving callback fires before the increment, so the listener receives
                    // the old index.
                    currentIndex += 1;
                }
                showCurrentQuestion();
            }
        }
    }



    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    @Nullable
    @Override
    public Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }


    /**
     * Composite questions take the recorded path directly; other questions receive it as a
     * one-element file list, the same form the picture dialog uses.
     */
    public void addAudioFile(String path) {
        if (ExercisesGroupingUtils.getInstence().isComplex(currentQuestion)) {
            exerciseView.onAudioFileAdded(path);
        } else {
            List<File> audioList = new ArrayList<>();
            audioList.add(new File(path));
            exerciseView.onFilesSelected(audioList);
        }
    }

    public void setCurrentIndex(int currentIndex) {
        // Setting the same index does not rebuild the view; any other value re-renders, so
        // questionList must already hold an entry at that index.
        if (currentIndex == this.currentIndex) {
            return;
        }
        this.currentIndex = currentIndex;
        showCurrentQuestion();
    }

    /**
     * These setters only store state; nothing is re-rendered until the index changes or loadTask
     * runs.
     */
    public void setDetailBean(StudentTaskDetailBean detailBean) {
        this.detailBean = detailBean;
    }

    public void setModel(TaskStudentModel model) {
        this.taskModel = model;
    }

    public void setQuestionListBeanList(List<ResQuestionListBean> questionList) {
        this.questionList = questionList;
    }

    public void setStudentTaskPracticeListener(StudentTaskPracticeListener listener) {
        this.listener = listener;
    }

    public StudentTaskPractice(Context context) {
        this(context, null);
    }

    public StudentTaskPractice(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudentTaskPractice(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be an Activity; any other context makes this cast throw.
        activity = (Activity) context;
        initViews();
    }

    //加载当前预览题目，可以从指定的位置进入预览
    public void loadTask(StudentTaskDetailBean detailBean, int index) {
        // A null detail is ignored and leaves the current question on screen.
        if (detailBean == null) {
            return;
        }
        this.detailBean = detailBean;
        questionList = detailBean.getQuestions();
        questionContainer.removeAllViews();
        // The starting index is used as given and must be a valid position in the detail's
        // question list.
        currentIndex = index;
        showCurrentQuestion();
    }

    //显示当前预览题
    private void showCurrentQuestion() {
        if (StringUtils.isEmpty(questionList)) {
            return;
        }
        currentQuestion = questionList.get(currentIndex);
        if (currentQuestion == null) {
            return;
        }

        // A question without its own URL falls back to the student's stored answer, which is
        // written back into the question bean.
        if (TextUtils.isEmpty(currentQuestion.getUrl())) {
            currentQuestion.setUrl(currentQuestion.getStudentAnswer());
        }
        // Icons and navigation buttons are updated before the exercise view is built;
        // updateAnswerIcons refines the icons afterwards once the view's answer layout exists.
        updateAnswerTypeIcons();
        updateNavButtons();

        exerciseView = ExerciseBaseView.createView(activity,currentQuestion);
        exerciseView.setDetailBean(detailBean);
        exerciseView.bindQuestion(currentQuestion);
        boolean canCheck = AnswerStateHolder.canCheckAnswer(detailBean);
        // Result markers (right or wrong, the student's choice, the right-side layout) are shown
        // only once the task can no longer be answered, and editing is enabled only while it can.
        int resultVisibility = canStillAnswer() ? GONE : VISIBLE;
        exerciseView.setSubmitEnabled(canCheck);
        exerciseView.setYesOrNoVisibility(resultVisibility);
        exerciseView.setStudentChooseVisibility(resultVisibility);
        exerciseView.setRightLayoutVisibility(resultVisibility);
        exerciseView.setStudentAnserEnable(canStillAnswer());
        exerciseView.setAnserEnable(canStillAnswer());
        exerciseView.setCanCheckAnswer(canCheck);
        // For QT002 questions the callback's flag adds or removes the done entry directly; for all
        // others a true flag adds it, and updateAnswerIcons(false) then removes it again if the
        // answer area has no attachments left.
        exerciseView.setCallBack((isHandle) -> {
            if ("QT002".equals(currentQuestion.getFilterType())) {
                updateDoneList(isHandle);
            } else {
                if(isHandle){
                    updateDoneList(true);
                }
                updateAnswerIcons(false);
            }
        });
        // Scores are refreshed only when results are visible, that is, once the task can no longer
        // be answered.
        if (resultVisibility == VISIBLE) {
            exerciseView.refreshScore();
        }
        //重新加载时就更新一次
        if (exerciseView.getAnswerLayout() != null) {
            // Passing true keeps an empty answer area from removing the question from the done
            // list when it is merely redisplayed.
            updateAnswerIcons(true);
        }

        if (ExercisesGroupingUtils.getInstence().isComplex(currentQuestion)) {//复合题
            exerciseView.setStudentTaskPracticeListener(listener);
        }

        // The old exercise view is removed before the new one is added, so the container holds
        // exactly one.
        questionContainer.removeAllViews();
        questionContainer.addView(exerciseView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (listener != null) {
            // Fires last, after the new exercise view is attached.
            listener.onQuestionShown(currentIndex);
        }
    }

    private void showRecordDialog() {
        RecordDialog dialog = new RecordDialog(activity);
        // Using a recording closes the dialog and hands the file path to the current exercise;
        // closing without using it does nothing.
        dialog.setOnUseListener(new RecordControlView.OnUseListener() {
            @Override
            public void onUse(String path, String duration) {
                dialog.dismiss();
                exerciseView.onVoiceRecorded(path);
            }

            @Override
            public void onCloseNoUse() {

            }
        });
        dialog.show();
    }

    private void checkRecordPermission() {
        // Recording and storage must both already be granted to skip the explanation dialog;
        // otherwise the system request starts only after the user taps "允许".
        boolean checkRecord = PermissionRequester.isGranted(activity, Manifest.permission.RECORD_AUDIO);
        boolean checkStorage = PermissionRequester.areGranted(activity, PermissionConfig.Group.STORAGE);
        if (checkRecord && checkStorage) {
            showRecordDialog();
        } else {
            String msg = "为了能使用录音功能获取音频文件，请您允许\"" + PropertiesUtil.appName + "\"向您获取\"录音\"、\"存储\"权限！";
            DialogUtil.showCheckPermissionDialog(activity, "权限申请", msg, "允许", "拒绝", (v)->{
                requestRecordPermission();
            });
        }
    }

    //选题时需要更新图标状态
    private void updateAnswerIcons(boolean isFirst) {
        // Same gate as canStillAnswer: on false the whole attachment row is hidden and the done
        // list is left untouched.
        if (!canStillAnswer()) {
            middleLayout.setVisibility(GONE);
            return;
        }
        // Icon choice follows the answer layout's child count and first child. Example: answer
        // type "B001,B002" with one image attached lands in the last branch, so voice is hidden,
        // picture is shown and handwriting stays as it was.
        if (exerciseView.getAnswerLayout().getChildCount() == 0) {//还没有附件
            //根据题目类型更新显示在界面上的加号
            String type = detailBean.getAnswerType();
            if (!TextUtils.isEmpty(type) && type.contains("B001")) {
                voiceImage.setVisibility(VISIBLE);
            }
            if (!TextUtils.isEmpty(type) && type.contains("B002")) {
                pictureImage.setVisibility(VISIBLE);
            }
            if (!TextUtils.isEmpty(type) && type.contains("B003")) {
                writeImage.setVisibility(VISIBLE);
            }
            if (!isFirst) {
                // Removing the last attachment clears the done entry, except on first render.
                updateDoneList(false);
            }
        } else if (exerciseView.getAnswerLayout().getChildCount() >= 3) {//最多只能选择3个附件
            pictureImage.setVisibility(GONE);
            voiceImage.setVisibility(GONE);
            writeImage.setVisibility(GONE);
        } else if (exerciseView.getAnswerLayout().getChildAt(0) != null && exerciseView.getAnswerLayout().getChildAt(0) instanceof Mp3Player) {//有选择录音则不能有照片及手写
            pictureImage.setVisibility(GONE);
            voiceImage.setVisibility(GONE);
            writeImage.setVisibility(GONE);
        } else {//其他情况初始化加号
            voiceImage.setVisibility(GONE);
            String type = detailBean.getAnswerType();
            if (type.contains("B002")) {
                pictureImage.setVisibility(VISIBLE);
            }
            if (type.contains("B003")) {
                writeImage.setVisibility(VISIBLE);
            }
        }
    }


    /**
     * Resets icon state for a new question: all icons start hidden, the row is shown only while
     * answerable and when the question needs a picture answer, and each icon appears if its code
     * is in the detail's answer type.
     */
    private void updateAnswerTypeIcons() {
        hideAnswerIcons();
        if (!canStillAnswer()) {
            middleLayout.setVisibility(GONE);
            return;
        }
        //根据题目类型更新显示在界面上的加号
        if (!currentQuestion.isNeedPictureAnswer()) {
            middleLayout.setVisibility(GONE);
            return;
        } else {
            middleLayout.setVisibility(View.VISIBLE);
        }
        String type = detailBean.getAnswerType();
        if (TextUtils.isEmpty(type)) {//type为空时直接赋默认值
            // An empty answer type is replaced in the detail with all three codes, but no icon is
            // shown in this call; updateAnswerIcons, run later from showCurrentQuestion when the
            // answer layout exists, reads the new value.
            detailBean.setAnswerType("B001,B002,B003");
        } else {
            middleLayout.setVisibility(View.VISIBLE);
            if (type.contains("B001")) {
                voiceImage.setVisibility(VISIBLE);
            }
            if (type.contains("B002")) {
                pictureImage.setVisibility(VISIBLE);
            }
            if (type.contains("B003")) {
                writeImage.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Example: with 5 questions at index 4, previous reads "上一题" and next reads "完成", or next is
     * hidden once the task cannot be answered; at index 0 previous is hidden. A single question
     * hides previous and follows the same last-question rule for next.
     */
    private void updateNavButtons() {
        int qSize = questionList.size();
        if (qSize == 1) {
            prevText.setVisibility(View.GONE);
            if (!canStillAnswer()) {
                nextText.setVisibility(View.GONE);
            } else {
                nextText.setVisibility(View.VISIBLE);
                nextText.setText("完成");
            }
        } else {
            if (currentIndex == qSize - 1) {
                if (!canStillAnswer()) {
                    nextText.setVisibility(View.GONE);
                } else {
                    nextText.setVisibility(View.VISIBLE);
                    nextText.setText("完成");
                }
                prevText.setVisibility(View.VISIBLE);
                prevText.setText("上一题");
            } else if (currentIndex == 0) {
                prevText.setVisibility(View.GONE);
                nextText.setVisibility(View.VISIBLE);
                nextText.setText("下一题");
            } else {
                prevText.setVisibility(View.VISIBLE);
                prevText.setText("上一题");
                nextText.setVisibility(View.VISIBLE);
                nextText.setText("下一题");
            }
        }
    }

    private void showPictureSelector() {
        // The class flag from StringUtils.isShiSanClass is passed straight into the crop dialog.
        boolean isShiSan = StringUtils.isShiSanClass();
        // Each tap creates a new dialog that replaces any earlier one in the field that
        // handleActivityResult forwards to.
        pictureSelector = new ImageCropDialog(activity, null, true, isShiSan) {
            @Override
            public void onImageSelected(File file) {
                // A single picked image is wrapped in a list, so the exercise view receives one
                // file-list form from every picker.
                super.onImageSelected(file);
                List<File> imageList = new ArrayList<>();
                imageList.add(file);
                exerciseView.onFilesSelected(imageList);
            }

            @Override
            public void onImagesSelected(List<File> files) {
                super.onImagesSelected(files);
                exerciseView.onFilesSelected(files);
            }
        };
    }
}
