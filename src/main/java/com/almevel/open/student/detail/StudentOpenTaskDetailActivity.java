/*
 * Shows a student's open task: the question content and, depending on the returned status codes,
 * the student's answer, a write-answer button or a deadline notice, plus any teacher comment.
 * onCreate reads the task from the intent, asks the view model to load details, and observes the
 * results. Each details result flows through onDetailsLoaded into refreshStatus, which sets
 * visibilities and then fills the text, content layouts and comment area. A status-update request
 * goes out only when isStudentDo is not "001", and its result is rebroadcast as
 * "taskStatusChange". Clicks either open the answer screen or share a task link.
 */
package com.almevel.open.student.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import cn.jzvd.Jzvd;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.OpenTaskResUrlBean;
import com.almevel.base.bean.OpenTaskStudentDetailsBean;
import com.almevel.base.bean.TaskStudentModel;
import com.almevel.base.bean.TeacherCommentBean;
import com.almevel.base.bean.UploadResInfo;
import com.almevel.base.lenvomdm.LenovoMdm;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.base.util.StringUtils;
import com.almevel.comm.views.EbagGridView;
import com.almevel.mumuview.view.Mp3PlayerNoSeek;
import com.almevel.mumuview.view.NineGridMax3Layout;
import com.almevel.mumuview.view.RatingBar;
import com.almevel.open.R;
import com.almevel.open.databinding.OpenActivityStudentOpenTaskDetailBinding;
import com.almevel.open.student.answer.StudentOpenTaskAneserActivity;
import com.almevel.open.view.OpenTaskContentLayout;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.almevel.comm.dialog.ShareDialogHelper;
import com.almevel.open.adapter.VoiceListAdapter2;

@Route(path = "/open/student/open")
public class StudentOpenTaskDetailActivity extends BaseMvvmActivity<OpenActivityStudentOpenTaskDetailBinding, StudentOpenDetailViewModel> implements View.OnClickListener {

    /**
     * Task passed in by the caller through the "task" extra; it supplies the task ID for loading
     * and is updated with the publish time and isStudentDo from each details result.
     */
    private TaskStudentModel taskModel;
    private OpenTaskStudentDetailsBean detailsBean;
    public LinearLayout answerCommentLayout;
    public RatingBar commentStar;
    public TextView memoText;
    public NineGridMax3Layout imgLayout;
    public EbagGridView voiceList;
    private VoiceListAdapter2 voiceAdapter;
    public TextView titleTv, answerTypeTv, answerEmptyTv, toWorkBtn, overTimeTv;
    public ScrollView detailsLayout;
    public RelativeLayout toWorkLayout;
    public LinearLayout answerGroupContentLayout;
    public OpenTaskContentLayout answerContentLayout, questionContentLayout;
    public LinearLayout topLayout;
    /**
     * Switch read by the content getters: false makes them read the question fields of
     * detailsBean, true the student's answer fields, so it must be set before those getters are
     * called.
     */
    private boolean isAnswer;


    /**
     * Must run before loadDetails delivers data, since refreshStatus writes to all these views;
     * the teacher comment views are looked up here too.
     */
    private void initViews() {
        titleTv = findView(R.id.open_task_title_tv);
        overTimeTv = findView(R.id.open_task_over_time_tv);
        answerTypeTv = findView(R.id.open_task_answer_type_tv);
        answerEmptyTv = findView(R.id.open_task_answer_empty_tv);
        detailsLayout = findViewById(R.id.open_task_details_layout);
        toWorkLayout = findView(R.id.stu_open_task_to_work_layout);
        toWorkBtn = findViewById(R.id.stu_open_task_to_work_btn);
        answerGroupContentLayout = findView(R.id.open_task_answer_group_content_layout);
        topLayout = findView(R.id.open_task_top_layout);
        questionContentLayout = findView(R.id.open_task_question_content_layout);
        answerContentLayout = findView(R.id.open_task_answer_content_layout);

        toWorkLayout.setOnClickListener(this);
        toWorkBtn.setOnClickListener(this);
        findView(R.id.right_tv).setOnClickListener(this);
        initTeacherComment();
    }


    private void updateTaskStatus() {
        viewModel.updateTaskStatus(taskModel.getTaskId());
    }

    /**
     * Does nothing without a task from the intent, so no request is made and no details ever
     * arrive.
     */
    private void loadDetails(boolean showLoading){
        if(taskModel == null){
            return;
        }
        viewModel.loadDetails(taskModel.getTaskId(), showLoading);
    }

    /**
     * 老师评语区域控件
     */
    private void initTeacherComment() {
        answerCommentLayout = findView(R.id.open_task_answer_comment_layout);
        commentStar = findView(R.id.home_work_comment_star);
        memoText = findView(R.id.memo_text);
        // 作业图片
        imgLayout = findView(R.id.img_layout);
        voiceList = findView(R.id.open_task_voice_list);
    }


    /**
     * 状态变化广播
     *
     * @param status 未使用
     */
    private void sendStatusChangeBroadcast(String status) {
        sendBroadcast(new Intent("taskStatusChange"));
    }

    /**
     * Keeps the latest result for the getters and click handler; detailsBean stays null until the
     * first result, so the write-answer click relies on this having run.
     */
    private void onDetailsLoaded(OpenTaskStudentDetailsBean bean) {
        detailsBean = bean;
        taskModel.setPublishTime(bean.getPublishTime());
        refreshStatus();
    }


    private String getAnswerDesc() {
        return isAnswer ? detailsBean.getStudentOpenAnswer().getDesc() : detailsBean.getDesc();
    }

    /**
     * Wraps each picture URL in an UploadResInfo for the content layout; a list that
     * StringUtils.isEmpty treats as empty yields an empty list, never null. IDs come from the
     * current time, so pictures converted in the same millisecond share an ID.
     */
    private List<UploadResInfo> getPictureFiles() {
        List<UploadResInfo> filesList = new ArrayList<UploadResInfo>();
        List<OpenTaskStudentDetailsBean.PicturesBean> pictures = isAnswer ? detailsBean.getStudentOpenAnswer().getPictures() : detailsBean.getPictures();
        if (!StringUtils.isEmpty(pictures)) {
            filesList.clear();
            for(OpenTaskStudentDetailsBean.PicturesBean photo : pictures) {
                UploadResInfo info = new UploadResInfo();
                info.setFileId(System.currentTimeMillis() + "");
                info.setFilePath(photo.getUrl());
                filesList.add(info);
            }
        }
        return filesList;
    }

    /**
     * 获取教学资源数据
     */
    private List<DataBean> getResourceList() {
        // The answer side never has teaching resources, so answer mode returns a fresh empty list;
        // question mode returns the bean's own list unchanged.
        List<DataBean> folderBeanList = new ArrayList<>();
        if(!isAnswer){
            folderBeanList = detailsBean.getResources();
        }
        return folderBeanList;
    }

    /**
     * 获取视频列表
     */
    private List<OpenTaskResUrlBean> getVideoList() {
        return isAnswer ? detailsBean.getStudentOpenAnswer().getVideos() : detailsBean.getVideos();
    }

    /**
     * Same conversion as getPictureFiles, but also carries each clip's voice time into the date
     * field so the voice row can show its length.
     */
    private List<UploadResInfo> getVoiceFiles() {
        List<UploadResInfo> filesList = new ArrayList<>();
        List<OpenTaskResUrlBean> voices = isAnswer ? detailsBean.getStudentOpenAnswer().getVoices() : detailsBean.getVoices();
        if (!StringUtils.isEmpty(voices)) {
            filesList.clear();
            for(OpenTaskResUrlBean voice : voices) {
                UploadResInfo info = new UploadResInfo();
                info.setFileId(System.currentTimeMillis() + "");
                info.setFilePath(voice.getUrl());
                info.setDate(voice.getVoiceTime());
                filesList.add(info);
            }
        }
        return filesList;
    }


    /**
     * Fills or hides the teacher comment block; each part (stars, text, one image, one voice clip)
     * is hidden on its own when its field is empty.
     */
    private void showCommentOrNot() {
        if (detailsBean.getTeacherComment() == null) {
            answerCommentLayout.setVisibility(View.GONE);
        } else {
            answerCommentLayout.setVisibility(View.VISIBLE);
            TeacherCommentBean comment = detailsBean.getTeacherComment();
            if(TextUtils.isEmpty(comment.getScore())) {
                commentStar.setStar(0);
            } else {
                // The score string is parsed as an integer star count, so a non-numeric score
                // throws NumberFormatException here.
                commentStar.setStar(Integer.parseInt(comment.getScore()));
            }
            //评语
            if (TextUtils.isEmpty(comment.getDesc())) {
                memoText.setVisibility(View.GONE);
            } else {
                memoText.setVisibility(View.VISIBLE);
                memoText.setText(comment.getDesc());
            }
            //照片
            if (TextUtils.isEmpty(comment.getImageUrl())) {
                imgLayout.setVisibility(View.GONE);
            } else {
                imgLayout.setVisibility(View.VISIBLE);
                List<String> imgList = new ArrayList<>();
                imgList.add(comment.getImageUrl());
                imgLayout.setUrlList(imgList);
            }
            //录音
            if (TextUtils.isEmpty(comment.getVoice())) {
                voiceList.setVisibility(View.GONE);
            } else {
                // The comment has at most one voice clip, so a one-item list is built and shown in
                // a single-column grid.
                List<UploadResInfo> fileDatas = new ArrayList<>();
                UploadResInfo fileData = new UploadResInfo();
                fileData.setFilePath(comment.getVoice());
                fileData.setFileName(comment.getVoiceName());
                fileData.setDate(comment.getVoiceTime());
                fileDatas.add(fileData);
                voiceAdapter = new VoiceListAdapter2(fileDatas);
                voiceList.setAdapter(voiceAdapter);
                voiceList.setNumColumns(1);
            }
        }
    }

    /**
     * Which parts get filled follows the visibility that refreshStatus has just set, so this must
     * run after it. The question is filled first, then isAnswer is set to true for the answer,
     * leaving the flag true afterwards.
     */
    private void fillContentLayouts() {
        // 题目
        if (questionContentLayout.getVisibility() == View.VISIBLE) {
            isAnswer = false;
            getAnswerDesc();
            getPictureFiles();
            getVoiceFiles();
            getResourceList();
            getVideoList();

            questionContentLayout.setContent(getAnswerDesc());
            questionContentLayout.setPic(getPictureFiles());
            questionContentLayout.setHasVideo(getVideoList());
            questionContentLayout.setVoice(getVoiceFiles());
            // Only the question side gets teaching resources; getResourceList would return an
            // empty list in answer mode anyway.
            questionContentLayout.setRes(getResourceList());
        }
        //回答
        if (answerContentLayout.getVisibility() == View.VISIBLE) {
            isAnswer = true;
            getAnswerDesc();
            getPictureFiles();
            getVoiceFiles();
            getResourceList();
            getVideoList();

            answerContentLayout.setContent(getAnswerDesc());
            answerContentLayout.setPic(getPictureFiles());
            answerContentLayout.setHasVideo(getVideoList());
            answerContentLayout.setVoice(getVoiceFiles());
        }
    }

    /**
     * Sets visibilities from the two status fields, then fills views whose filling depends on
     * those visibilities.
     */
    private void refreshStatus() {
        detailsLayout.setVisibility(View.VISIBLE);
        taskModel.setIsStudentDo(detailsBean.getIsStudentDo());
        // Any value other than "001", including null, hides both the button and the answer area
        // and triggers the status update, whose result is broadcast by initObserver.
        if (!"001".equals(detailsBean.getIsStudentDo())) {
            toWorkLayout.setVisibility(View.GONE);
            answerGroupContentLayout.setVisibility(View.GONE);
            updateTaskStatus();
        } else {  //已作答
            // With studentStatus "005" the answer content is shown and the empty-answer text
            // hidden; any other status falls to the deadline check below.
            if ("005".equals(detailsBean.getStudentStatus())) {
                // 如果已做答
                if("001".equals(detailsBean.getIsStudentDo())){
                    toWorkLayout.setVisibility(View.GONE);
                    answerGroupContentLayout.setVisibility(View.VISIBLE);
                    answerContentLayout.setVisibility(View.VISIBLE);
                    answerEmptyTv.setVisibility(View.GONE);
                } else { // 未做答
                    toWorkLayout.setVisibility(View.GONE);
                    answerGroupContentLayout.setVisibility(View.GONE);
                }
            } else {
                detailsLayout.setVisibility(View.VISIBLE);
                // For "007" or "008" the button is greyed, relabelled and stripped of its
                // listeners, and the answer area shows only the empty-answer text.
                if ("007".equals(detailsBean.getStudentStatus()) || "008".equals(detailsBean.getStudentStatus())) {  //已截止
                    toWorkBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.can_not_click));
                    toWorkLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.can_not_click));
                    toWorkBtn.setText("任务提交时间已截止");
                    toWorkBtn.setClickable(false);
                    toWorkBtn.setOnClickListener(null);
                    toWorkLayout.setOnClickListener(null);
                    toWorkLayout.setVisibility(View.VISIBLE);
                    answerGroupContentLayout.setVisibility(View.VISIBLE);
                    answerEmptyTv.setVisibility(View.VISIBLE);
                    answerContentLayout.setVisibility(View.GONE);
                } else {
                    // Otherwise the button is coloured and labelled for writing an answer, using
                    // the listeners attached in initViews.
                    toWorkLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.maincolor));
                    toWorkBtn.setText("写答案");
                    toWorkBtn.setClickable(true);
                    toWorkLayout.setVisibility(View.VISIBLE);

                }
            }
        }

        // Must come after the visibility changes above, since fillContentLayouts only fills the
        // layouts left visible.
        regisitdata();
        fillContentLayouts();
        showCommentOrNot();
    }

    /**
     * Writes the title, the end time ("无" when empty) and a label list built from the answer-type
     * codes.
     */
    private void regisitdata() {

        titleTv.setText(detailsBean.getTitle());
        if (TextUtils.isEmpty(detailsBean.getEndTime())) {
            overTimeTv.setText("无");
        } else {
            overTimeTv.setText(detailsBean.getEndTime());
        }
        //答案类型
        StringBuilder builder = new StringBuilder();
        String answerType = "";
        // Each code found adds its label plus "、", in the order A001, A002, A004, A003. For
        // example, "A003,A001" builds "文字、语音、" (6 chars); dropping the last char gives "文字、语音".
        if (!TextUtils.isEmpty(detailsBean.getAnswerType())) {
            if (detailsBean.getAnswerType().contains("A001")) {
                builder.append("文字").append("、");
            }
            if (detailsBean.getAnswerType().contains("A002")) {
                builder.append("图片").append("、");
            }
            if (detailsBean.getAnswerType().contains("A004")) {
                builder.append("视频").append("、");
            }
            if (detailsBean.getAnswerType().contains("A003")) {
                builder.append("语音").append("、");
            }
            answerType = builder.length() > 0 ? builder.subSequence(0, builder.length() - 1).toString() : "";
        }
        answerTypeTv.setText(answerType);
        // An empty result, including a missing answer type, shows "无需作答" instead.
        answerTypeTv.setText(TextUtils.isEmpty(answerType) ? "无需作答" : answerType);
    }


    /**
     * Attached after loadDetails in onCreate; LiveData delivers the latest value to an observer
     * once it becomes active, so a result set before this point is still received.
     */
    private void initObserver() {

        viewModel.getTaskStatusLiveData().observe(this, status -> {
            sendStatusChangeBroadcast(status);
        });

        viewModel.getDetailsLiveData().observe(this, detailsBean -> onDetailsLoaded(detailsBean));
    }

    /**
     * Puts the task in the "task" extra, which onCreate reads back as a Serializable.
     */
    public static void start(Context context, TaskStudentModel taskModel) {
        Intent intent = new Intent(context, StudentOpenTaskDetailActivity.class);
        intent.putExtra("task", taskModel);
        context.startActivity(intent);
    }

    @Override
    public StudentOpenDetailViewModel getViewModel() {
        // ViewModelProvider keyed on this activity returns the same view model for repeated calls
        // within its scope.
        return new ViewModelProvider(this).get(StudentOpenDetailViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.open_activity_student_open_task_detail;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so the share SDK used by the share dialog gets the outcome of its
        // screens.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // When the video player handles the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.stu_open_task_to_work_layout || id == R.id.stu_open_task_to_work_btn) {  //写答案
            // The answer screen gets the loaded details and the task; this screen then closes.
            StudentOpenTaskAneserActivity.start(this,detailsBean,taskModel);
            finish();
        } else if (id == R.id.right_tv && taskModel != null) {
            // The URL is the configured base plus the task ID and the current user's UID; for
            // example, task "12" and uid "7" give base +
            // "api/task/teacher/open/shareStudentTask/12/7".
            String shareUrl = PropertiesUtil.task + "api/task/teacher/open/shareStudentTask/" + taskModel.getTaskId() + "/" + GlobalVariable.getInstance().getUser().getUid();
            ShareDialogHelper.share(StudentOpenTaskDetailActivity.this, String.format("%s任务", taskModel.getSubjectName()), "这是我的任务详情，大家来帮忙看看吧", shareUrl);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // Views are looked up before the task is read, and the load is requested only once both
        // are ready.
        taskModel = (TaskStudentModel) (getIntent().getSerializableExtra("task"));
        showBack();
        setTitle("任务详情");

        loadDetails(true);
        initObserver();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads with a loading indicator, but still for the task read in onCreate; the new
        // intent's extras are not read.
        loadDetails(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        Mp3PlayerNoSeek.announcePlay(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        LenovoMdm.getLenovoMdm().setCameraEnable(true, true);
    }
}
