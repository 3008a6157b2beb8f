/*
 * Renders one subjective question card in a student task and manages the student's voice and image
 * answers for it. setBean must be called first: it stores the question and task detail, which
 * almost every other method dereferences. It then either shows the scored result when
 * AnswerStateHolder.isFinished is true, or rebuilds the in-progress answers from the question's
 * doing-answers path list into optionLayout. Images arrive through the crop dialog,
 * onActivityResult or addImagePath and all pass through addImageFiles, while recordings come from
 * the record dialog into addVoiceAnswer. Adds and removes go through updateAnswerState, which
 * re-evaluates the bottom buttons, updates the shared AnswerStateHolder.doneList and posts a
 * QuetionCardDoneEvent, keeping the path list and optionLayout's children in step.
 */
package com.almevel.student.task.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.almevel.base.bean.ImageData;
import com.almevel.base.bean.QustionsAnswers;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.StudentTaskDetailBean;
import com.almevel.base.event.ClassDoneQuetionEvent;
import com.almevel.base.event.QuetionCardDoneEvent;
import com.almevel.base.event.SubjectiveExrClickEvent;
import com.almevel.base.util.DialogUtil;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.base.util.StringUtils;
import com.almevel.base.util.Utils;
import com.almevel.base.view.RecordControlView;
import com.almevel.mumuview.view.Mp3Player;
import com.almevel.student.task.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.almevel.base.util.AnswerStateHolder;
import org.greenrobot.eventbus.EventBus;
import com.almevel.comm.dialog.ImageCropDialog;
import com.almevel.mumuclass.lib_common.utils.ImageLoader;
import com.almevel.comm.dialog.ImagePreviewDialog;
import com.almevel.comm.util.PermissionCallback;
import com.almevel.comm.util.PermissionConfig;
import com.almevel.comm.util.PermissionRequester;
import com.almevel.comm.dialog.RecordDialog;
import com.almevel.comm.util.ToastUtil;

public class StudentTaskQeustionCardSubjectiveView extends LinearLayout {
    /**
     * The constructor casts the given Context to Activity, so this view must be created with an
     * Activity context or construction fails with a ClassCastException; it is used for inflating,
     * dialogs, image loading and permission requests.
     */
    private final Activity activity;

    private TextView numView;
    private TextView typeView;
    private TextView scoreView;
    private RelativeLayout answerLayout;
    private TextView studentScoreRightView;
    private TextView studentScoreLeftView;
    /**
     * Set only by setBean and null until then; click handlers and helpers dereference it and
     * assume setBean has already run.
     */
    private ResQuestionListBean question;
    /**
     * Holds the current answer children, either image items or an Mp3Player; its child count is
     * what decides which bottom buttons are offered.
     */
    private LinearLayout optionLayout;
    private View rootView;
    private StudentTaskDetailBean taskDetail;
    private LinearLayout bottomLayout;
    /**
     * Rebuilt on each picture click; onActivityResult forwards results only once this is non-null.
     */
    private ImageCropDialog imagePicker;
    private RecordDialog recordDialog;
    private ImagePreviewDialog imagePreview;
    private LinearLayout answerRightLayout;
    private LinearLayout answerMineLayout;
    private ImageView voiceImg;
    private ImageView pictureImg;
    private ImageView writeImg;
    /**
     * Receives write-button clicks; while it is null the write button does nothing at all.
     */
    private StudentTaskPracticeListener practiceListener;


    public void setStudentTaskPracticeListener(StudentTaskPracticeListener listener) {
        practiceListener = listener;
    }

    /**
     * Host callback for the write-answer button, fired only when the status gate in onWriteClick
     * passes.
     */
    public interface StudentTaskPracticeListener {
        void onWriteAnswer();
    }

    public StudentTaskQeustionCardSubjectiveView(Context context) {
        this(context, null);
    }

    public StudentTaskQeustionCardSubjectiveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation happens here, so all child views exist before setBean is called.
     */
    public StudentTaskQeustionCardSubjectiveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activity = (Activity) context;
        initViews();
    }


    /**
     * Proceeds only when isSubmitted() is true, i.e. student status "003"; otherwise it shows a
     * warning toast and returns. It builds a fresh crop dialog whose callbacks feed addImageFiles,
     * then posts a SubjectiveExrClickEvent carrying the question.
     */
    private void onPictureClick(View v) {
        if (!isSubmitted()) {
            ToastUtil.showWarning("任务已提交，不能再更改答案");
            return;
        }
        createImagePicker();
        EventBus.getDefault().post(new SubjectiveExrClickEvent(question));

    }

    /**
     * Same status gate as the picture button; the listener call and the event post both happen
     * only when a listener has been set.
     */
    private void onWriteClick(View v) {
        if (!isSubmitted()) {
            ToastUtil.showWarning("任务已提交，不能再更改答案");
            return;
        }
        if (practiceListener != null) {
            practiceListener.onWriteAnswer();
            EventBus.getDefault().post(new SubjectiveExrClickEvent(question));

        }
    }

    /**
     * Same status gate, then recording starts only after the microphone and storage permission
     * checks.
     */
    private void onVoiceClick(View v) {
        if (!isSubmitted()) {
            ToastUtil.showWarning("任务已提交，不能再更改答案");
            return;
        }
        checkRecordPermission();
    }

    /**
     * Inflating with this view as root attaches the layout to it, so findViewOf searches this
     * card's own subtree; the three bottom buttons are wired to their click handlers here.
     */
    private void initViews() {
        rootView = View.inflate(activity, R.layout.task_layout_student_task_qustion_answer_card_subjective, this);
        numView = findViewOf(R.id.card_objective_choice_item_num_tv);
        typeView = findViewOf(R.id.card_objective_choice_item_type_tv);
        scoreView = findViewOf(R.id.card_objective_choice_item_score_tv);
        studentScoreRightView = findViewOf(R.id.card_objective_choice_item_student_score_right_tv);
        studentScoreLeftView = findViewOf(R.id.card_objective_choice_item_student_score_left_tv);
        optionLayout = findViewOf(R.id.card_objective_item_option_layout);
        answerLayout = findViewOf(R.id.card_objective_item_answer_layout);
        answerRightLayout = findViewOf(R.id.card_objective_item_answer_right_layout);
        answerMineLayout = findViewOf(R.id.card_objective_item_answer_mine_layout);
        bottomLayout = findViewOf(R.id.card_subjective_item_bottom_layout);


        voiceImg = findViewOf(R.id.modul_class_task_exer_bottom_voice_img);
        pictureImg = findViewOf(R.id.modul_class_task_exer_bottom_picture_img);
        writeImg = findViewOf(R.id.modul_class_task_exer_bottom_write);

        voiceImg.setOnClickListener(v -> onVoiceClick(v));
        writeImg.setOnClickListener(v -> onWriteClick(v));
        pictureImg.setOnClickListener(v -> onPictureClick(v));


    }

    /**
     * Generic lookup, so callers get the declared field type without an explicit cast.
     */
    public <T extends View> T findViewOf(@IdRes int id) {
        return rootView.findViewById(id);
    }


    /**
     * When isSubmitted() is false the whole bar is hidden. With no answers it shows the bar and
     * each button whose code is in answerType ("B001" voice, "B002" picture, "B003" write). With
     * three or more children all buttons are hidden. With one or two children, a leading Mp3Player
     * hides all buttons; otherwise voice is hidden and picture and write follow answerType.
     * Buttons are only ever switched to VISIBLE on a match, so unmatched ones keep their current
     * state. Example: two images with "B002,B003" leave voice gone and picture and write visible.
     */
    private void updateBottomButtons() {
        if (!isSubmitted()) {
            bottomLayout.setVisibility(GONE);
            return;
        }
        if (optionLayout.getChildCount() == 0) {
            bottomLayout.setVisibility(VISIBLE);

            String answerType = taskDetail.getAnswerType();
            if (!TextUtils.isEmpty(answerType) && answerType.contains("B001")) {
                voiceImg.setVisibility(VISIBLE);
            }
            if (!TextUtils.isEmpty(answerType) && answerType.contains("B002")) {
                pictureImg.setVisibility(VISIBLE);
            }
            if (!TextUtils.isEmpty(answerType) && answerType.contains("B003")) {
                writeImg.setVisibility(VISIBLE);
            }
        } else if (optionLayout.getChildCount() >= 3) {
            pictureImg.setVisibility(GONE);
            voiceImg.setVisibility(GONE);
            writeImg.setVisibility(GONE);
        } else {
            // A recording is kept as the only answer, so its presence removes every input option.
            if (optionLayout.getChildAt(0) != null
                    && optionLayout.getChildAt(0) instanceof Mp3Player) {
                pictureImg.setVisibility(GONE);
                voiceImg.setVisibility(GONE);
                writeImg.setVisibility(GONE);
                return;
            }
            // Images are already present here, so voice stays hidden and only more images or
            // writing may be added.
            bottomLayout.setVisibility(VISIBLE);
            voiceImg.setVisibility(GONE);
            String answerType = taskDetail.getAnswerType();
            if (answerType.contains("B002")) {
                pictureImg.setVisibility(VISIBLE);
            }

            if (answerType.contains("B003")) {
                writeImg.setVisibility(VISIBLE);
            }
        }
    }
    /**
     * Removes the item and its stored path by the file's absolute path, then lets
     * updateAnswerState decide whether the card has become unanswered.
     */
    private void removeAnswerImage(View v, File file, View delete_answer) {
        optionLayout.removeView(v);
        question.getDoingAnswers().getSubjectiveAnswerPath().remove(file.getAbsolutePath());
        updateAnswerState(false);
    }

    /**
     * A path containing "http" is previewed by URL, anything else by the local file's absolute
     * path, in a one-item preview opened at index 0.
     */
    private void previewImage(String path, File file, View v) {
        ArrayList<ImageData> datas = new ArrayList<>();
        ImageData imageData = new ImageData();
        if (path.contains("http")) {
            imageData.setUrl(path);
        } else {
            imageData.setBigUri(file.getAbsolutePath());
        }
        datas.add(imageData);
        imagePreview = new ImagePreviewDialog(activity, datas, 1);
        imagePreview.showAt(0);
    }

    /**
     * Positive button of the permission explanation dialog; it hands off to the runtime permission
     * request.
     */
    private void onPermissionConfirm(View v) {
        requestRecordPermission();
    }

    /**
     * The URL is set only when the text contains "http"; otherwise the ImageData is added with
     * nothing set on it.
     */
    private void previewWebImage(StringBuilder answers, View v) {
        ArrayList<ImageData> datas = new ArrayList<>();
        ImageData imageData = new ImageData();
        if (answers.toString().contains("http")) {
            imageData.setUrl(answers.toString());
        }
        datas.add(imageData);
        imagePreview = new ImagePreviewDialog(activity, datas, 1);
        imagePreview.showAt(0);
    }

    /**
     * Chooses the result label by comparing studentScore with 0 and with totalScore using exact
     * double equality. A zero score shows "待批阅" with a blank score when student status is "009",
     * and "错误" with score 0 otherwise. A score equal to the total shows "正确", and any other value
     * shows "半对". Example: total 10 and score 6 gives "半对" with "得分" followed by
     * Utils.getScoreString(6f). Afterwards the student's answer and the reference answer are
     * filled into their own layouts.
     */
    private void showScoreResult() {
        //实际得分
        double studentScore = question.getStudentScore();
        // 总分
        double totalScore = question.getScoreTotal();
        // Zero is tested first, so a question whose total is also 0 gets a zero-score label and
        // never the full-score one.
        if (studentScore == 0) {
            if (!"009".equals(taskDetail.getStudentStatus())) {
                studentScoreRightView.setText(String.format("得分%s", Utils.getScoreString((float) studentScore)));
                studentScoreLeftView.setText("错误");
                studentScoreLeftView.setTextColor(activity.getResources().getColor(R.color.wrong_color));
            } else {
                studentScoreRightView.setText("");
                studentScoreLeftView.setText("待批阅");
                studentScoreLeftView.setTextColor(activity.getResources().getColor(R.color.modul_class_task_answer_card_no_correct_textcolor));
            }
        } else if (studentScore == totalScore) {
            studentScoreLeftView.setText("正确");
            studentScoreLeftView.setTextColor(activity.getResources().getColor(R.color.maincolor));
            // In this branch studentScore equals totalScore, so showing the total shows the
            // student's score.
            studentScoreRightView.setText(String.format(Locale.getDefault(),"得分%s",
                    Utils.getScoreString((float) totalScore)));
        } else {
            studentScoreLeftView.setText("半对");
            studentScoreLeftView.setTextColor(activity.getResources().getColor(R.color.modul_main_yellow));
            studentScoreRightView.setText(String.format("得分%s", Utils.getScoreString((float) studentScore)));
        }
        addAnswerContent(question.getStudentAnswer(), answerMineLayout, true);
        addAnswerContent(question.getAnswer(), answerRightLayout, false);

    }


    /**
     * A non-URL answer is treated as markup and reduced to its first image from Utils.getImg, or
     * to an empty string when it holds none. The item is read-only, so its delete icon is hidden.
     * The image is loaded only when the result contains "http", and a tap opens previewWebImage
     * with the same string.
     */
    private void addAnswerImageView(String answer, LinearLayout layout) {
        StringBuilder answers = new StringBuilder();
        if (!Utils.isWebUrl(answer)) {
            List<String> imgs = Utils.getImg(answer);
            if (StringUtils.getListSize(imgs) > 0) {
                answers.append(imgs.get(0));
            }
        } else {
            answers.append(answer);
        }
        View view = View.inflate(activity, R.layout.item_modul_student_task_subjective_answer, null);
        layout.addView(view);

        ImageView imageView = (ImageView) view.findViewById(R.id.imageView_answer);
        ImageView delete = (ImageView) view.findViewById(R.id.delete_answer);
        delete.setVisibility(GONE);

        if (answers.toString().contains("http")) {
            ImageLoader.loadUrl(activity, imageView, answers.toString());
        }
        // 显示网络图片
        imageView.setOnClickListener(v -> {
            previewWebImage(answers, v);
        });
    }


    /**
     * With isOneView true a single item is built from the given answer. With false the answer
     * argument is ignored, and one item is added for each entry of question.getAnswerList(), laid
     * out horizontally.
     */
    private void addAnswerViews(String answer, LinearLayout layoutpapercardmino, boolean isOneView) {
        if (isOneView) {
            addAnswerImageView(answer, layoutpapercardmino);
        } else {
            List<String> studentAnswers = question.getAnswerList();
            layoutpapercardmino.setOrientation(LinearLayout.HORIZONTAL);
            for (String studentAnswer : studentAnswers) {
                addAnswerImageView(studentAnswer, layoutpapercardmino);
            }
        }
    }

    /**
     * True only for student status "003"; the click handlers, updateBottomButtons,
     * updateAnswerTypeButtons and setBean all branch on it.
     */
    private boolean isSubmitted() {
        return "003".equals(taskDetail.getStudentStatus());
    }


    /**
     * Copies the student answer into url, then adds it to the doing-answer path list when it is
     * non-empty, creating the list if it is null. The contains check stops repeated setBean calls
     * from stacking the same entry: with ["a.jpg"] and answer "b.jpg" the list becomes
     * ["a.jpg","b.jpg"], and a second call leaves it unchanged.
     */
    private void saveStudentAnswerPath() {
        question.setUrl(question.getStudentAnswer());
        if (!TextUtils.isEmpty(question.getUrl())) {
            List<String> arrays = new ArrayList<>();
            arrays.add(question.getUrl());
            if (question.getDoingAnswers().getSubjectiveAnswerPath() == null) {
                question.getDoingAnswers().setSubjectiveAnswerPath(arrays);
            } else {
                List<String> paths = question.getDoingAnswers().getSubjectiveAnswerPath();
                if (!paths.contains(question.getUrl())) {
                    paths.add(question.getUrl());
                }
            }
        }
    }

    /**
     * Rebuilds optionLayout from the stored path list. Entries containing "http" are kept as they
     * are, while local files that are missing or empty are collected and removed after the loop,
     * because removing them during the for-each would throw ConcurrentModificationException. Paths
     * ending in .mp3 or .wav become a voice player and all others become image items. The delete
     * icon is hidden when isSubmitted is false.
     */
    private void showAnswerImages(boolean isSubmitted) {
        List<String> removeAnswer = new ArrayList<>();
        for (String answerPath : question.getDoingAnswers().getSubjectiveAnswerPath()) {
            File file = new File(answerPath);

            String path = "";
            if (answerPath.contains("http")) {
                path = answerPath;
            } else if (!file.exists() || file.length() == 0) {
                removeAnswer.add(answerPath);
                continue;
            } else {
                path = file.getAbsolutePath();
            }

            if (answerPath.endsWith(".mp3") || answerPath.endsWith(".wav")) {
                addVoiceAnswer(path,isSubmitted);
            } else {
                optionLayout.setVisibility(VISIBLE);
                View view = View.inflate(activity, R.layout.item_modul_student_task_subjective_answer, null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 10, 0);
                view.setLayoutParams(layoutParams);
                optionLayout.addView(view);

                ImageView imageView = (ImageView) view.findViewById(R.id.imageView_answer);
                ImageView delete = (ImageView) view.findViewById(R.id.delete_answer);
                if (!isSubmitted) {
                    delete.setVisibility(GONE);
                }
                if (answerPath.contains("http")) {
                    ImageLoader.loadUrl(activity, imageView, path);
                } else {
                    ImageLoader.loadFileWithPlaceholder(activity, file, imageView, R.drawable.default_img);
                }

                // A URL entry is removed here by its raw string, because removeAnswerImage removes
                // by File.getAbsolutePath, which for a URL does not give back the stored text.
                delete.setOnClickListener(v -> {
                    if (answerPath.contains("http")) {
                        question.getDoingAnswers().getSubjectiveAnswerPath().remove(answerPath);
                    }
                    removeAnswerImage(view, file, v);
                });
                imageView.setOnClickListener(v -> previewImage(answerPath, file, v));
                // Called once per image item, so the done list and the buttons are updated after
                // each one is added.
                updateAnswerState(true);
            }
        }
        question.getDoingAnswers().getSubjectiveAnswerPath().removeAll(removeAnswer);
    }

    /**
     * On use the dialog is dismissed, the recorded path is appended to the answer list and shown
     * through addVoiceAnswer; closing without use leaves all state untouched.
     */
    private void startRecording() {
        recordDialog = new RecordDialog(activity);
        recordDialog.setOnUseListener(new RecordControlView.OnUseListener() {
            @Override
            public void onUse(String path, String duration) {
                recordDialog.dismiss();
                question.getDoingAnswers().getSubjectiveAnswerPath().add(path);
                addVoiceAnswer(path, true);

            }

            @Override
            public void onCloseNoUse() {

            }
        });
        recordDialog.show();

    }

    /**
     * On removal, state changes only when optionLayout becomes empty: the bar reopens, the layout
     * hides and the question is unmarked as done, so removing one of two images keeps it done. On
     * add, the bar is hidden at three or more children or when the first child is an Mp3Player,
     * and the question is marked done. updateBottomButtons runs last and can override these
     * choices, for example hiding the bar again when isSubmitted() is false.
     */
    private void updateAnswerState(boolean isAdded) {
        if (!isAdded) {
            if (optionLayout.getChildCount() == 0) {
                bottomLayout.setVisibility(VISIBLE);
                optionLayout.setVisibility(GONE);
                updateDoneList(false, question);
            }
        } else {
            if (optionLayout.getChildCount() >= 3 || optionLayout.getChildAt(0) instanceof Mp3Player) {
                bottomLayout.setVisibility(GONE);
            }
            updateDoneList(true, question);
        }

        updateBottomButtons();
    }

    /**
     * Removal deletes the first doneList entry with the same question id and breaks at once, so
     * the for-each never continues after the list changes. An add is delegated to
     * AnswerStateHolder.addDone, and both paths post the whole doneList in a QuetionCardDoneEvent.
     */
    private void updateDoneList(boolean isAdded1, ResQuestionListBean question) {
        if (!isAdded1) {
            for (ResQuestionListBean q : AnswerStateHolder.doneList) {
                if (q.getQuestionId().equals(question.getQuestionId())) {
                    AnswerStateHolder.doneList.remove(q);
                    break;
                }
            }
        } else {
            AnswerStateHolder.addDone(question);
        }
        EventBus.getDefault().post(new QuetionCardDoneEvent(AnswerStateHolder.doneList));
    }

    /**
     * Makes the layout visible and appends content. An empty answer or the literal "未作答" gets
     * placeholder text: "未作答" in the wrong colour for the student, "无" in the main colour for the
     * reference. Paths ending in .mp3 or .wav become a player set up with false. Otherwise the
     * student's answer becomes one image item, and the reference answer becomes images when
     * question.getAnswer() is an image URL or starts with "<img", or plain 14sp text of
     * question.getAnswer() when it is neither.
     */
    private void addAnswerContent(String studentAnswer, LinearLayout layout, boolean isMine) {
        layout.setVisibility(VISIBLE);
        if (TextUtils.isEmpty(studentAnswer) || "未作答".equals(studentAnswer)) {
            TextView tv = new TextView(activity);
            if (isMine) {
                tv.setTextColor(getResources().getColor(R.color.wrong_color));
                tv.setText("未作答");
            } else {
                tv.setTextColor(getResources().getColor(R.color.maincolor));
                tv.setText("无");
            }
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            layout.addView(tv);
        } else {
            if (studentAnswer.endsWith(".mp3") || studentAnswer.endsWith(".wav")) {
                // This override only calls super, so deleting from this read-only player changes
                // no answer list, unlike the player built in addVoiceAnswer.
                Mp3Player player = new Mp3Player(activity) {
                    @Override
                    public void onDelete() {
                        super.onDelete();
                    }
                };
                player.setupAttach(studentAnswer, false);
                layout.addView(player);
            } else {
                if (isMine) {
                    addAnswerViews(studentAnswer, layout, isMine);
                } else {

                    if (Utils.isImgUrl(question.getAnswer()) || question.getAnswer().startsWith("<img")) {
                        addAnswerViews(studentAnswer, layout, isMine);
                    } else {
                        TextView tv = new TextView(activity);
                        tv.setText(question.getAnswer());
                        tv.setTextColor(activity.getResources().getColor(R.color.maincolor));
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        layout.addView(tv);
                    }
                }

            }
        }
    }

    /**
     * Requests RECORD_AUDIO together with the storage group, and recording starts only when the
     * callback reports that all of them were granted. On denial with showRationale true a dialog
     * offers to open app settings; otherwise a toast asks the user to grant access and try again.
     */
    private void requestRecordPermission() {
        PermissionRequester
                .with(activity)
                .permission(Manifest.permission.RECORD_AUDIO)
                .group(PermissionConfig.PermissionGroup.storage)
                .request(new PermissionCallback() {

                    @Override
                    public void onGranted(List<String> grantedPermissions, boolean all) {
                        if (all) {
                            startRecording();
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions, boolean showRationale) {
                        if (showRationale) {
                            String msg = "为了能使用录音功能获取音频文件，请前往设置-应用-" + PropertiesUtil.appName + "-权限中打开\"录音\"、\"存储\"权限，否则功能无法正常运行！";
                            DialogUtil.showCheckPermissionDialog(activity, "权限提示", msg, "去设置", v -> openAppSettings(v));
                        } else {
                            ToastUtil.showMessage("请授权后再试！");
                        }
                    }

                    // Opens the system app-details page for the package named by
                    // PropertiesUtil.PROCESS_NAME; any exception from building or starting the
                    // intent is caught and printed.
                    private void openAppSettings(View v) {
                        try {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", PropertiesUtil.PROCESS_NAME, null);
                            intent.setData(uri);
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Starts recording at once only when both the microphone permission and the storage group are
     * held; otherwise an explanation dialog is shown whose confirm button leads to
     * requestRecordPermission.
     */
    private void checkRecordPermission() {
        boolean hasRecordPermission = PermissionRequester.hasPermission(activity, Manifest.permission.RECORD_AUDIO);
        boolean hasStoragePermission = PermissionRequester.hasPermissionGroup(activity, PermissionConfig.PermissionGroup.storage);
        if (hasRecordPermission && hasStoragePermission) {
            startRecording();
        } else {
            String msg = "为了能使用录音功能获取音频文件，请您允许\"" + PropertiesUtil.appName + "\"向您获取\"录音\"、\"存储\"权限！";
            DialogUtil.showCheckPermissionDialog(activity, "权限申请", msg, "允许", "拒绝",
                    v -> onPermissionConfirm(v));
        }
    }

    /**
     * Replaces any earlier picker; both single and multiple crop results reach addImageFiles after
     * the superclass handling runs.
     */
    private void createImagePicker() {
        imagePicker = new ImageCropDialog(activity, null, true, StringUtils.isShiSanClass()) {
            @Override
            public void onImageCropped(File file) {
                super.onImageCropped(file);
                List<File> files = new ArrayList<File>();
                files.add(file);
                addImageFiles(files);
            }

            @Override
            public void onImagesCropped(List<File> files) {
                super.onImagesCropped(files);
                addImageFiles(files);
            }
        };
    }


    /**
     * The host activity must forward its results here so the picker can handle camera and gallery
     * returns; results arriving before the first picture click are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (imagePicker != null) {
            imagePicker.handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Wraps one externally supplied path so it goes through the same existence check and
     * three-item cap as picked images.
     */
    public void addImagePath(String imagePath) {
        List<File> files = new ArrayList<File>();
        files.add(new File(imagePath));
        addImageFiles(files);
    }

    /**
     * Hides the bar when isSubmitted() is false. An empty answerType defaults to "B001,B002,B003"
     * and is written back into the bean, so later updateBottomButtons calls see all three codes.
     * Matching buttons are only switched on, so unmatched ones keep their current visibility.
     */
    public void updateAnswerTypeButtons(StudentTaskDetailBean bean) {
        if (!isSubmitted()) {
            bottomLayout.setVisibility(GONE);
            return;
        }
        String answerType = bean.getAnswerType();
        if (TextUtils.isEmpty(answerType)) {
            bottomLayout.setVisibility(VISIBLE);
            voiceImg.setVisibility(VISIBLE);
            pictureImg.setVisibility(VISIBLE);
            writeImg.setVisibility(VISIBLE);
            answerType = "B001,B002,B003";
            bean.setAnswerType(answerType);
        }
        bottomLayout.setVisibility(VISIBLE);
        if (answerType.contains("B001")) {
            voiceImg.setVisibility(VISIBLE);
        }

        if (answerType.contains("B002")) {
            pictureImg.setVisibility(VISIBLE);
        }

        if (answerType.contains("B003")) {
            writeImg.setVisibility(VISIBLE);
        }
    }


    /**
     * Each file must exist and be non-empty, or a toast is shown and it is skipped. Once the path
     * list holds three or more entries a toast is shown and the loop stops, dropping the remaining
     * files: with two stored and three picked, only the first is added. Audio paths share this
     * list, so they count toward the cap.
     */
    public void addImageFiles(List<File> files) {
        optionLayout.setVisibility(VISIBLE);
        for (File file : files) {
            if (!file.exists() || file.length() == 0) {
                Toast.makeText(activity, "图片解析失败，请重新上传图片", Toast.LENGTH_SHORT).show();
                continue;
            }
            // The cap is checked before each add, which is why a batch can partly succeed.
            if (question.getDoingAnswers().getSubjectiveAnswerPath() != null && question.getDoingAnswers().getSubjectiveAnswerPath().size() >= 3) {
                Toast.makeText(activity, "最多选择3张照片", Toast.LENGTH_LONG).show();
                break;
            }
            question.getDoingAnswers().getSubjectiveAnswerPath().add(file.getAbsolutePath());

            View view = View.inflate(activity, R.layout.item_modul_student_task_subjective_answer, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 10, 0);
            view.setLayoutParams(layoutParams);
            optionLayout.setVisibility(VISIBLE);
            optionLayout.addView(view);

            ImageView imageView = (ImageView) view.findViewById(R.id.imageView_answer);
            ImageView delete = (ImageView) view.findViewById(R.id.delete_answer);

            ImageLoader.loadLocalFile(activity, file, imageView);

            delete.setOnClickListener(v -> removeUploadedImage(view, file, v));
            imageView.setOnClickListener(v -> previewLocalImage(file, v));
        }

        // Counts all children, including ones added earlier, so the done update also runs when
        // every file in this batch was rejected but older answers remain.
        if (optionLayout.getChildCount() > 0) {
            updateAnswerState(true);
        }

    }

    /**
     * Same as removeAnswerImage, but it also posts a ClassDoneQuetionEvent with false for this
     * question before updating the state.
     */
    private void removeUploadedImage(View v, File file, View delete_answer) {
        optionLayout.removeView(v);
        question.getDoingAnswers().getSubjectiveAnswerPath().remove(file.getAbsolutePath());
        EventBus.getDefault().post(new ClassDoneQuetionEvent(false, question));
        updateAnswerState(false);
    }

    /**
     * Local-only preview that always uses the file's absolute path in a one-item dialog opened at
     * index 0.
     */
    private void previewLocalImage(File file, View v) {
        ArrayList<ImageData> datas = new ArrayList<>();
        ImageData imageData = new ImageData();

        imageData.setBigUri(file.getAbsolutePath());
        datas.add(imageData);
        imagePreview = new ImagePreviewDialog(activity, datas, 1);
        imagePreview.showAt(0);

    }

    /**
     * The player's delete removes the player, clears the whole path list because a recording is
     * kept as the sole answer, and reports the removal. isAdded is passed to setupAttach: true for
     * a new recording, the isSubmitted flag when the answer is restored. Adding the player then
     * hides the bar, since it is the first child.
     */
    public void addVoiceAnswer(String path, boolean isAdded) {
        Mp3Player player = new Mp3Player(activity) {
            @Override
            public void onDelete() {
                super.onDelete();
                optionLayout.removeView(this);
                question.getDoingAnswers().getSubjectiveAnswerPath().clear();
                updateAnswerState(false);
            }
        };
        player.setupAttach(path, isAdded);
        optionLayout.setVisibility(VISIBLE);
        optionLayout.addView(player);
        updateAnswerState(true);
    }

    /**
     * Must run before any interaction. It fills the header, then clears all three containers so
     * that binding again does not duplicate children. A finished task switches to result mode.
     * Otherwise it ensures a doing-answers object exists, copies the student answer into the path
     * list when isSubmitted() is false, sets the answer-type buttons and rebuilds the answer items
     * from the stored paths.
     */
    public void setBean(ResQuestionListBean questionListBean, StudentTaskDetailBean detailBean) {
        this.question = questionListBean;
        this.taskDetail = detailBean;
        numView.setText(String.format("%s、", questionListBean.getQuestionNum()));
        typeView.setText(questionListBean.getQuestionFilterTypeName());
        scoreView.setText(String.format("（本题%s分）", questionListBean.getScoreTotal()));


        optionLayout.removeAllViews();

        answerRightLayout.removeAllViews();
        answerMineLayout.removeAllViews();
        if (AnswerStateHolder.isFinished(detailBean)) {
            optionLayout.setVisibility(GONE);
            studentScoreRightView.setVisibility(VISIBLE);
            studentScoreLeftView.setVisibility(VISIBLE);
            answerLayout.setVisibility(VISIBLE);
            bottomLayout.setVisibility(GONE);
            showScoreResult();
        } else {
            // Created on first bind so later code can dereference getDoingAnswers; its path list
            // is seeded only when the question already has a non-empty url.
            if (question.getDoingAnswers() == null) {
                QustionsAnswers qustionsAnswers = new QustionsAnswers();
                qustionsAnswers.setFilterType(question.getFilterType());
                qustionsAnswers.setQuestionId(question.getQuestionId());

                if (!TextUtils.isEmpty(question.getUrl())) {
                    List<String> arrays = new ArrayList<>();
                    arrays.add(question.getUrl());
                    qustionsAnswers.setSubjectiveAnswerPath(arrays);
                }
                question.setDoingAnswers(qustionsAnswers);
            }
            if (!isSubmitted()) {
                saveStudentAnswerPath();
            }
            updateAnswerTypeButtons(detailBean);
            showAnswerImages(isSubmitted());
        }
    }


}
