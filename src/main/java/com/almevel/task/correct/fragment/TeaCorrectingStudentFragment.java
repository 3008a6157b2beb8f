/*
 * Shows one student's picture answers so a teacher can grade them question by question, mark up
 * answer images and submit each score. The questions come from the host activity's current
 * student, with complex questions flattened into their sub-questions that need a picture answer,
 * and they are held in questionList. The photo pager and the horizontal question strip both index
 * into that list, and currentIndex and the adapter's selectedPosition keep the two in step. Score
 * buttons write a score into the question and submit it through the view model, and a successful
 * result moves on to the next question or the next student. Annotations start from the shown or
 * reloaded image and go into a canvas dialog; the saved file is uploaded, and the returned URL
 * becomes the question's comment image.
 */
package com.almevel.task.correct.fragment;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import uk.co.senab.photoview.PhotoView;
import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseMvvmFragment;
import com.almevel.base.bean.CorrectByStudent;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.TeaCorrectingBean;
import com.almevel.base.bean.TeacherTaskDetailByStudent;
import com.almevel.base.util.BitmapUtils;
import com.almevel.base.util.DialogUtil;
import com.almevel.base.util.StringUtils;
import com.almevel.base.util.Utils;
import com.almevel.base.view.Loading;
import com.almevel.mumuview.view.TagViewPagerPhotos;
import com.almevel.mumuview.view.canvasview.MyCanvasView;
import com.almevel.task.R;
import com.almevel.task.adapter.HorizontalStringCorrectByStudentAdapter;
import com.almevel.task.correct.TeacherCorrectActivity;
import com.almevel.task.databinding.TaskFragmentTeaCorrectingStudentBinding;
import com.almevel.task.detail.fragment.TeacherTaskDetialByStudentFragment;
import com.zhouyou.http.model.UploadFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevel.mumuclass.lib_common.utils.ImageLoader;
import com.almevel.comm.util.JsonUtil2;
import com.almevel.comm.util.ScreenUtil;
import com.almevel.comm.util.ToastUtil;

/**
 * Pager page changes arrive in onSelected, and every button and text action bound in initView is
 * handled in onClick.
 */
public class TeaCorrectingStudentFragment extends BaseMvvmFragment<TaskFragmentTeaCorrectingStudentBinding, TeaCorrectStudentViewModel> implements TagViewPagerPhotos.OnSelectedListener, View.OnClickListener {


    /**
     * Set from getActivity() in initView and cleared in onDestroyView; it supplies taskId,
     * questionId and the student being graded.
     */
    private TeacherCorrectActivity activity;

    /**
     * Index into questionList of the question being graded; it is moved by pager selection, strip
     * clicks, advancing after a submit, and restoring the saved selection.
     */
    private int currentIndex = 0;

    /**
     * The same list instance is handed to the strip adapter; it is cleared and refilled in
     * refreshQuestions rather than replaced, so the field stays final.
     */
    private final List<ResQuestionListBean> questionList = new ArrayList<>();

    /**
     * Maps a pager position to the AnswerView built for it; entries are added when the pager
     * creates a page, removed when it destroys one, and all cleared on refresh.
     */
    private final Map<Integer, AnswerView> pageViewMap = new HashMap<>();

    private HorizontalStringCorrectByStudentAdapter adapter;

    public TextView commentsView, reloadView, pizhuView;
    public TagViewPagerPhotos pagerPhotos;
    public RecyclerView recyclerView;
    public Button correctButton, halfCorrectButton, errorButton;
    public TextView tvPhotoNumber;
    /**
     * Format strings read from resources in initView; updateScoreButtons fills them with the full
     * score or a score range.
     */
    private String otherScoreFormat, maxScoreFormat;

    /**
     * Created on the first annotation and then reused, with only its canvas background replaced on
     * later calls.
     */
    private AnnotationDialog annotationDialog;


    @Override
    public TeaCorrectStudentViewModel getViewModel() {
        // Scoped to this fragment through ViewModelProvider(this), so repeated calls return the
        // same instance while the fragment lives.
        return new ViewModelProvider(this).get(TeaCorrectStudentViewModel.class);
    }

    @Override
    public void showLoading(String title) {
        // Returns early while a loading dialog is already showing, so repeated calls do not stack
        // dialogs.
        if (this.loading != null && this.loading.isShowing()) {
            return;
        }
        this.loading = Loading.show(null, activity, title, false);
    }

    /**
     * Returns -1 when the question's status is "002"; otherwise it truncates the float score, so
     * 2.5 becomes 2. The value is the starting selection for the score dialog.
     */
    private int getCurrentStudentScore() {
        if (questionList.get(currentIndex).getStatus().equals("002")) {
            return -1;
        }
        return (int) questionList.get(currentIndex).getStudentScore();
    }

    private void observeViewModel() {
        // Bound to the view lifecycle owner, so the observers are removed with the view; it needs
        // viewModel and the views that initView has already set up.
        viewModel.getLiveDataMarkingByQuestion().observe(getViewLifecycleOwner(), this::onSubmitResult);
        viewModel.getLiveDataSaveCommentImg().observe(getViewLifecycleOwner(), this::onCommentResult);
    }

    private void initPager() {
        // Auto-advance is turned off; pages come from createPageView, the page count is
        // questionList.size() starting at page 0, and selections are reported to onSelected.
        pagerPhotos.setAutoNext(false, 0);
        pagerPhotos.setTagStyle(R.drawable.shape_photo_tag_select, R.drawable.shape_photo_tag_nomal, 0, 4, 2, 100);
        pagerPhotos.setOnGetView((parent, position) -> createPageView(parent, position));
        pagerPhotos.setOnDestroyItem((container, position) -> destroyPageView(container, position));
        pagerPhotos.setAdapter(questionList.size(), 0);
        pagerPhotos.setOnSelectedListoner(this);
    }

    /**
     * Observed with the view's lifecycle owner. The null check stops the handler from using the
     * activity field once onDestroyView has cleared it.
     */
    private void onSubmitResult(SubmitResult result) {
        if (activity == null) {
            return;
        }
        // On success the activity is flagged as changed before the fragment advances.
        if (result.isSuccess()) {
            activity.isChange = true;
            moveToNextQuestion();
        } else {
            if (result.getMessage() != null) {
                // A failure message containing this fixed fragment opens a confirm dialog whose
                // button refreshes the activity's list; other messages are shown as a toast, and a
                // null message shows nothing.
                if (result.getMessage().contains("未达到通关条件")) {
                    DialogUtil.show("提示", "该学生未达到通关条件，无需继续批阅。请点击“确定”按钮，刷新批阅列表。", "确定", activity, (dialog, which) -> onRefreshConfirmed(dialog, which));
                } else {
                    ToastUtil.show(result.getMessage());
                }
            }
        }
    }

    private void onRefreshConfirmed(DialogInterface dialog, int which) {
        // The dialog and button arguments are not used; confirming only reloads the activity's
        // data.
        activity.refreshData();
    }

    private void onCommentResult(CommentResult commentResult) {
        // The URL is stored on the question at the adapter's selected position, the same index
        // uploadAnnotation used to pick the question.
        if (!TextUtils.isEmpty(commentResult.getImageUrl())) {
            questionList.get(adapter.selectedPosition).setComments(commentResult.getImageUrl());
            if (pagerPhotos != null && pagerPhotos.getPrimaryItem() != null) {
                PhotoView photoView = pagerPhotos.getPrimaryItem().findViewById(AnswerView.PHOTO_ID);
                ImageLoader.load(commentResult.getImageUrl(), photoView, activity);
                // The local annotated file is deleted once the URL is handed to the image loader,
                // because the page now shows the uploaded image.
                commentResult.getFile().delete();
                // The view is reset to no rotation and its tag to 0, so the rotation tag read by
                // the rotate button and showAnnotationDialog matches the new upright image.
                photoView.setPivotX(photoView.getWidth() / 2);
                photoView.setPivotY(photoView.getHeight() / 2f);
                photoView.setRotationTo(0);
                pagerPhotos.getPrimaryItem().setTag(0);
                commentsView.setVisibility(View.VISIBLE);
            } else {
                // With no primary page the URL is still stored, but the comments link is hidden.
                commentsView.setVisibility(View.GONE);
            }

        }
    }

    private void onItemClick(int position, View v) {
        // Updates the index, the pager page and the strip highlight together, so that all three
        // point at the tapped question.
        currentIndex = position;
        setPagerPosition(position);
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }

    private View createPageView(ViewGroup parent, int position) {
        // The page view is built from the student's answer string, added to the container here,
        // and recorded in pageViewMap under its position.
        AnswerView answerView = AnswerView.create(activity, questionList.get(position).getStudentAnswer());
        View pageView = answerView.getView();
        parent.addView(pageView);
        pageViewMap.put(position, answerView);
        return pageView;
    }

    private void destroyPageView(ViewGroup parent, int pos) {
        pageViewMap.remove(pos);
    }

    private void mergeQuestionDetails(CorrectByStudent correctStudent) {
        // Copies display data from the static students list into questionList by question id. It
        // finds the student with the same id, and for each of that student's questions it updates
        // only the first bean with a matching id. The outer break stops after that student.
        // Nothing changes when StringUtils.isEmpty reports the list as empty.
        if (!StringUtils.isEmpty(TeacherTaskDetialByStudentFragment.students)) {
            for (TeacherTaskDetailByStudent student : TeacherTaskDetialByStudentFragment.students) {
                if (student.getStudentId().equals(correctStudent.getStudentId())) {
                    for (ResQuestionListBean resQuestionInfo : student.getResQuestionListBeans()) {
                        for (ResQuestionListBean bean : questionList) {
                            if (resQuestionInfo.getQuestionId().equals(bean.getQuestionId())) {
                                bean.setChapterNames(resQuestionInfo.getChapterNames());
                                bean.setPointNames(resQuestionInfo.getPointNames());
                                bean.setCapacityNames(resQuestionInfo.getCapacityNames());
                                bean.setSharedInfo(resQuestionInfo.getSharedInfo());
                                bean.setSource(resQuestionInfo.getSource());
                                bean.setShareType(resQuestionInfo.getShareType());
                                bean.setDifficultyName(resQuestionInfo.getDifficultyName());
                                bean.setScoreTotal(resQuestionInfo.getScoreTotal());
                                bean.setQuestionRateNames(resQuestionInfo.getQuestionRateNames());
                                // The bean's parent is replaced with the source's parent, and its
                                // shared info, source and share type are then set from that same
                                // parent object.
                                if (resQuestionInfo.getpBean() != null) {
                                    bean.setpBean(resQuestionInfo.getpBean());
                                    bean.getpBean().setSharedInfo(resQuestionInfo.getpBean().getSharedInfo());
                                    bean.getpBean().setSource(resQuestionInfo.getpBean().getSource());
                                    bean.getpBean().setShareType(resQuestionInfo.getpBean().getShareType());
                                }
                                break;
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    private void moveToNextQuestion() {
        // The old status is read before the question is marked "001". Only a status change
        // refreshes the activity's spinner and checks the student's remaining count; a count of 0
        // moves to the next student and skips advancing.
        String oldStauts = questionList.get(currentIndex).getStatus();
        questionList.get(currentIndex).setStatus("001");
        if (!"001".equals(oldStauts)) {
            activity.updataSpinnerText();
            if (activity.getCurrentStudent().getDaipigaiCount() == 0) {
                activity.nextStudent();
                return;
            }
        }

        // On the last question the index stays put, so the teacher remains on it after the final
        // submit.
        if (currentIndex != questionList.size() - 1) {
            currentIndex++;
            setPagerPosition(currentIndex);
            adapter.selectedPosition = currentIndex;
            adapter.notifyDataSetChanged();
        }
    }

    private void loadPhoto(String photoPath) {
        // The loading dialog is shown before the request and dismissed in both callbacks. Disk and
        // memory caching are off, so a reload fetches the image again. submit() sizes the result
        // to the screen.
        Loading loadingDialog = Loading.show(null, activity, "");
        Glide.with(activity)
                .load(photoPath)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            loadingDialog.dismiss();
                            if (resource == null) {
                                return false;
                            }
                            Bitmap bitmap = BitmapUtils.drawableToBitmap(resource, activity);
                            // The bitmap is handed to the UI thread, where the annotation dialog
                            // is built and shown.
                            activity.runOnUiThread(() -> showBitmap(bitmap));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Returning false leaves Glide's normal handling in place for both success
                        // and failure.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        try {
                            loadingDialog.dismiss();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        return false;
                    }
                }).submit(ScreenUtil.getScreenWidth(activity), ScreenUtil.getScreenHeight(activity));
    }

    private void showBitmap(Bitmap bitmap) {
        showAnnotationDialog(bitmap);
    }

    /**
     * When enabled, the three buttons get their green, orange and red drawables back; when
     * disabled, they all get a flat grey background.
     */
    private void setButtonsEnabled(boolean enabled) {
        correctButton.setEnabled(enabled);
        halfCorrectButton.setEnabled(enabled);
        errorButton.setEnabled(enabled);
        if (enabled) {
            correctButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.task_select_button_green));
            halfCorrectButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.task_select_button_orenge));
            errorButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.task_select_button_red));
        } else {
            correctButton.setBackgroundColor(getResources().getColor(R.color.black_12));
            halfCorrectButton.setBackgroundColor(getResources().getColor(R.color.black_12));
            errorButton.setBackgroundColor(getResources().getColor(R.color.black_12));
        }
    }

    private void updateScoreButtons() {
        // Pulls currentIndex back to the last entry when it has run past the end of the list.
        int listSize = StringUtils.getListSize(questionList);
        if (currentIndex >= listSize) {
            currentIndex = listSize - 1;
        }
        // Example: a total of 5 enables all buttons, puts 5 on the full-score button and the range
        // "1-4" on the half button. A total of 1 disables only the half button, and a total of 0
        // disables all three.
        float score = questionList.get(currentIndex).getScoreTotal();

        String max = Utils.getFormatFloat(score);
        if (score <= 0) {
            setButtonsEnabled(false);
            correctButton.setText("满分");
            halfCorrectButton.setText("打分");
        } else {
            setButtonsEnabled(true);
            correctButton.setText(String.format(maxScoreFormat, max));
            if (score <= 1) {
                halfCorrectButton.setEnabled(false);
                halfCorrectButton.setText("打分");
            } else {
                halfCorrectButton.setEnabled(true);
                halfCorrectButton.setText(String.format(otherScoreFormat, "1-" + ((int) score - 1)));
            }
        }
    }

    private void showAnnotationDialog(Bitmap backgroundBitmap) {
        // With no bitmap given, the primary page's current drawable is used and turned by the
        // degrees held in the page tag, so the canvas matches what the teacher sees; with no
        // drawable nothing opens.
        if (backgroundBitmap == null) {
            ImageView imageView = pagerPhotos.getPrimaryItem().findViewById(AnswerView.PHOTO_ID);
            Drawable drawable = imageView.getDrawable();
            if (drawable == null) {
                return;
            }
            backgroundBitmap = BitmapUtils.drawable2Bitmap(imageView.getDrawable());
            int rotate = (int) pagerPhotos.getPrimaryItem().getTag();
            if (rotate != 0) {
                backgroundBitmap = BitmapUtils.rotation(backgroundBitmap, (Integer) pagerPhotos.getPrimaryItem().getTag());
            }
        }
        // Only the first dialog gets the onSave override that uploads the saved file; later calls
        // reuse it with a new background.
        if (annotationDialog == null) {
            annotationDialog = new AnnotationDialog(activity, backgroundBitmap, MyCanvasView.MODE_PLAIN) {
                @Override
                public void onSave(String localPath) {
                    super.onSave(localPath);
                    uploadAnnotation(localPath);
                }
            };
            annotationDialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            annotationDialog.setColor(Color.RED);
        } else {
            annotationDialog.canvasView.setupCanvas(backgroundBitmap);
        }
        annotationDialog.show();
    }

    private void showHalfScoreDialog() {
        // The dialog's upper bound is the total minus one, truncated, so 4.0 gives 3. The starting
        // value is the current score, or -1 for status "002".
        ScoreDialog dialog = new ScoreDialog(activity, (int) (questionList.get(currentIndex).getScoreTotal() - 1), getCurrentStudentScore()) {
            @Override
            public void onScoreSelected(int score) {
                questionList.get(currentIndex).setStudentScore(score);
                adapter.notifyItemChanged(currentIndex);
                submitScore(true, currentIndex);
            }
        };
        dialog.show(activity);
    }

    private void restoreSelectedPosition() {
        // When the activity carries a questionId, the matching question is selected and the id is
        // cleared so it applies only once. Otherwise the first question with status "002" is
        // chosen. With no match currentIndex is left unchanged.
        if (questionList.size() > 0) {
            for (int i = 0; i < questionList.size(); i++) {
                ResQuestionListBean question = questionList.get(i);
                if (!TextUtils.isEmpty(activity.questionId)) {
                    if (question.getQuestionId().equals(activity.questionId)) {
                        activity.questionId = "";
                        currentIndex = i;
                        break;
                    }
                } else {
                    if ("002".equals(question.getStatus())) {
                        currentIndex = i;
                        break;
                    }
                }
            }
        }
        // The pager and adapter are moved to the restored index, including index 0.
        if (!questionList.isEmpty()) {
            setPagerPosition(currentIndex);
            adapter.selectedPosition = currentIndex;
        }
    }

    public String buildScoreJson(int position) {
        // Builds the body for a single question: task, student and teacher ids plus a one-entry
        // scoreList.
        Map<String, Object> param = new HashMap<>();
        param.put("taskId", activity.taskId);
        param.put("studentId", activity.getCurrentStudent().getStudentId());
        param.put("teacherId", GlobalVariable.getInstance().getUser().getUid());
        List<TeaCorrectingBean> scoreList = new ArrayList<>();
        ResQuestionListBean question = questionList.get(position);
        TeaCorrectingBean scoreItem = new TeaCorrectingBean();
        // Sub-questions also carry their parent question's id.
        if (question.getpBean() != null) {
            scoreItem.setParentQuestionId(question.getpBean().getId());
        }
        scoreItem.setQuestionId(question.getQuestionId());
        // The float score is turned into text by concatenation, so 3.0f is sent as "3.0".
        scoreItem.setScore(question.getStudentScore() + "");
        scoreList.add(scoreItem);
        param.put("scoreList", scoreList);
        return JsonUtil2.toJson(param);
    }

    public void submitScore(boolean next, int position) {
        // The next flag is passed on to the view model, and the outcome comes back through
        // onSubmitResult.
        viewModel.markByQuestion(buildScoreJson(position), next);
    }

    public void refreshQuestions(int position) {
        // Rebuilds questionList from the current student with the same filter as initView, but
        // without mergeQuestionDetails.
        pageViewMap.clear();
        questionList.clear();
        for (ResQuestionListBean question : activity.getCurrentStudent().getCorrecteQuestions()) {
            if (question.isComlex()) {
                for (ResQuestionListBean subQuestion : question.getSubQuestions()) {
                    if (subQuestion.isNeedPictureAnswer()) {
                        questionList.add(subQuestion);
                    }
                }
            } else {
                if (question.isNeedPictureAnswer()) {
                    questionList.add(question);
                }
            }
        }
        // The pager is reset and the requested page selected before the adapter gets the new list;
        // restoreSelectedPosition at the end may still move to another question.
        pagerPhotos.setAdapter(questionList.size(), position);
        recyclerView.smoothScrollToPosition(position);
        if (!StringUtils.isEmpty(questionList)) {
            this.onSelected(position);
            updateScoreButtons();
        }
        adapter.setQuestions(questionList);
        adapter.notifyDataSetChanged();
        restoreSelectedPosition();
    }

    public void uploadAnnotation(String localPath) {
        // The question comes from the adapter's selected position. The File itself is also passed
        // to the view model, and onCommentResult deletes the file carried by its result.
        ResQuestionListBean question = questionList.get(adapter.selectedPosition);
        File file = new File(localPath);
        List<UploadFile> uploadFileList = new ArrayList<>();
        uploadFileList.add(new UploadFile(file.getName(), file));
        Map<String, String> params = new HashMap<>();
        params.put("studentId", activity.getCurrentStudent().getStudentId());
        params.put("taskId", activity.taskId);
        params.put("questionId", question.getQuestionId());
        if (question.getpBean() != null) {
            params.put("parentQuestionId", question.getpBean().getId());
        }
        viewModel.saveCommentImg(params, uploadFileList, file);
    }

    @Override
    public int getLayoutId() {
        return R.layout.task_fragment_tea_correcting_student;
    }

    public void setPagerPosition(int position) {
        // Positions past the end are ignored, so a stale index cannot push the pager beyond its
        // page count.
        if (position >= questionList.size()) {
            return;
        }
        pagerPhotos.setCurrentItem(position);
    }

    public void initView() {
        // activity must be set first, because the student, the view binding and the adapter all
        // read from it below.
        activity = (TeacherCorrectActivity) getActivity();
        commentsView = dataBinding.reTv;

        CorrectByStudent student = activity.getCurrentStudent();
        for (ResQuestionListBean question : student.getCorrecteQuestions()) {
            if (question.isComlex()) {//复合题
                for (ResQuestionListBean subQuestion : question.getSubQuestions()) {
                    if (subQuestion.isNeedPictureAnswer()) {
                        questionList.add(subQuestion);
                    }
                }
            } else {
                if (question.isNeedPictureAnswer()) {
                    questionList.add(question);
                }

            }
        }
        // Merge runs on the freshly built list, before refreshQuestions rebuilds it.
        mergeQuestionDetails(student);
        pizhuView = dataBinding.pizhuTv;
        reloadView = dataBinding.roteTv;
        tvPhotoNumber = dataBinding.lookTv;
        pagerPhotos = dataBinding.tagViewPager;
        recyclerView = dataBinding.listView;
        correctButton = dataBinding.correctButton;
        halfCorrectButton = dataBinding.halfCorrectButton;
        errorButton = dataBinding.errorButton;
        correctButton.setOnClickListener(this);
        halfCorrectButton.setOnClickListener(this);
        errorButton.setOnClickListener(this);
        pizhuView.setOnClickListener(this);
        reloadView.setOnClickListener(this);
        tvPhotoNumber.setOnClickListener(this);
        commentsView.setOnClickListener(this);
        maxScoreFormat = getResources().getString(R.string.task_tea_correcting_ex_max);
        otherScoreFormat = getResources().getString(R.string.task_tea_correcting_ex_other);
        initPager();

        // The adapter gets the same questionList instance that the pager's page count is based on.
        adapter = new HorizontalStringCorrectByStudentAdapter(activity, questionList);
        adapter.notifyDataSetChanged();
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener((position, v) -> onItemClick(position, v));
        // Rebuilds the list and selects the question at the current index, then restores the saved
        // or first status "002" position.
        refreshQuestions(currentIndex);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tea_correcting_pizhu) {        //批注
            showAnnotationDialog(null);

        } else if (id == R.id.tea_correcting_re) {        //重新载入
            loadPhoto(questionList.get(currentIndex).getOriginalStudentAnserImg());

        } else if (id == R.id.tea_correcting_correct_bt) {        //正确
            // The correct button sets the student's score to the question's total.
            questionList.get(currentIndex).setStudentScore(questionList.get(currentIndex).getScoreTotal());
            adapter.notifyItemChanged(currentIndex);
            submitScore(true, currentIndex);

        } else if (id == R.id.tea_correcting_half_correct_bt) {        //半对
            // A total above 2 opens the score picker. Otherwise 1 point is given directly, so a
            // total of 2 scores 1.
            if ((int) questionList.get(currentIndex).getScoreTotal() > 2) {
                showHalfScoreDialog();
            } else {
                questionList.get(currentIndex).setStudentScore(1);
                adapter.notifyItemChanged(currentIndex);
                submitScore(true, currentIndex);
            }

        } else if (id == R.id.tea_correcting_error_bt) {        //错误
            // The wrong button always gives 0; each score button submits and asks to move on.
            questionList.get(currentIndex).setStudentScore(0);
            adapter.notifyItemChanged(currentIndex);
            submitScore(true, currentIndex);

        } else if (id == R.id.tea_correcting_look_tv) {        //查看题目详情
            ResQuestionListBean question = questionList.get(currentIndex);
            String taskType = activity.getCurrentStudent().getTaskType();
            // The question is flagged as a card when the task type is "11" or "13", then opened in
            // the detail route with the bean serialized.
            question.setIsCard("11".equals(taskType) || "13".equals(taskType));
            ARouter.getInstance()
                    .build("/question/exerciseDetail")
                    .withSerializable("bean", question)
                    .withBoolean("fromCorrect", true)
                    .withBoolean("disShowUseTimes", true)
                    .navigation();


        } else if (id == R.id.tea_correcting_rote) {        //旋转
            // Each tap turns the image 90 degrees about its centre and adds 90 to the page tag.
            // The tag is not wrapped, so four taps leave it at 360.
            PhotoView photoView = pagerPhotos.getPrimaryItem().findViewById(AnswerView.PHOTO_ID);
            Drawable drawable = photoView.getDrawable();
            if (drawable == null) {
                return;
            }
            photoView.setPivotX(photoView.getWidth() / 2f);
            photoView.setPivotY(photoView.getHeight() / 2f);
            photoView.setRotationBy(90);
            pagerPhotos.getPrimaryItem().setTag((int) pagerPhotos.getPrimaryItem().getTag() + 90);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activity = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Only calls the base class; currentIndex and the loaded list are not saved.
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSelected(int position) {
        // Syncs the strip highlight, scroll position, index and score buttons to the page the
        // pager selected.
        adapter.selectedPosition = position;
        recyclerView.smoothScrollToPosition(position);
        currentIndex = position;
        updateScoreButtons();
        ResQuestionListBean question = questionList.get(position);
        String studentAnswer = question.getStudentAnswer();
        // Answers ending in .mp3 or .wav, in any letter case, hide the annotate, comments and
        // reload actions.
        if (studentAnswer.toLowerCase().endsWith(".mp3") || studentAnswer.toLowerCase().endsWith(".wav")) {
            pizhuView.setVisibility(View.GONE);
            commentsView.setVisibility(View.GONE);
            reloadView.setVisibility(View.GONE);
        } else {
            commentsView.setVisibility(TextUtils.isEmpty(questionList.get(position).getComments()) ? View.GONE : View.VISIBLE);
            // Reload and annotate are shown only for a non-empty answer that lacks this fixed
            // unanswered marker.
            if (!TextUtils.isEmpty(studentAnswer) && !studentAnswer.contains("未作答")) {
                reloadView.setVisibility(View.VISIBLE);
                pizhuView.setVisibility(View.VISIBLE);
            } else {
                reloadView.setVisibility(View.GONE);
                pizhuView.setVisibility(View.GONE);
            }

        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first, so the observers attach only after the views, the list and the
        // adapter exist.
        initView();
        observeViewModel();
    }

}
