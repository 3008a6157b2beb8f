/*
 * A fragment that, for the question chosen in the hosting TeacherCorrectActivity's spinner, shows
 * each student's answer as a page in a photo pager with a matching horizontal thumbnail list. It
 * lets the teacher score, annotate, rotate or open the question detail. The pager's selection
 * callback, thumbnail clicks and advanceToNext keep currentIndex and
 * studentAdapter.selectedPosition in step. A score button writes the score into the Student
 * object, and submitScore sends it as JSON through the view model. The LiveData result then moves
 * on to the next student. Annotations are drawn in a dialog, saved to a file and uploaded, and the
 * returned URL replaces the shown image. initView must run before observeViewModel or any click,
 * because it caches the activity and view references.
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
import androidx.lifecycle.Observer;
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
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.TeaCorrectingBean;
import com.almevel.base.util.BitmapUtils;
import com.almevel.base.util.DialogUtil;
import com.almevel.base.util.StringUtils;
import com.almevel.base.util.Utils;
import com.almevel.base.view.Loading;
import com.almevel.mumuview.view.TagViewPagerPhotos;
import com.almevel.mumuview.view.canvasview.MyCanvasView;
import com.almevel.task.R;
import com.almevel.task.adapter.HorizontalStringCorrectByQuestionAdapter;
import com.almevel.task.correct.TeacherCorrectActivity;
import com.almevel.task.databinding.TaskFragmentTeaCorrectingExerciseBinding;
import com.zhouyou.http.model.UploadFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.almevel.mumuclass.lib_common.utils.ImageLoader;
import com.almevel.comm.util.JsonUtil;
import com.alibaba.android.arouter.launcher.ARouter;
import com.almevel.comm.util.ScreenUtil;
import com.almevel.comm.util.ToastUtil;

/**
 * 批阅习题的详情
 */
public class TeaCorrectingExercisesFragment extends BaseMvvmFragment<TaskFragmentTeaCorrectingExerciseBinding, TeaCorrectExerciseViewModel>
        implements TagViewPagerPhotos.OnSelectedListener, View.OnClickListener {
    /**
     * View references copied from the data binding in initView; they stay null until it has run
     * past its early return.
     */
    public Button fullScoreButton;
    public Button scoreButton;
    public Button errorButton;
    public TextView annotateButton;
    public TextView commentText;
    public TextView rotateText;
    public TextView lookDetailText;
    public RecyclerView thumbnailList;
    public TagViewPagerPhotos photoPager;
    /**
     * Index into students of the student being scored; every score handler and getCurrentScore
     * read and write at this index.
     */
    private int currentIndex = 0;
    /**
     * Reassigned from the activity's byQuestionList in initView and loadQuestion, so it always
     * reflects the spinner selection at the last load.
     */
    private List<ResQuestionListBean.Student> students = new ArrayList<>();
    /**
     * Read from string resources in initView and used as String.format patterns in
     * updateScoreButtons.
     */
    private String fullScoreFormat, otherScoreFormat;
    /**
     * Set in initView and cleared in onDestroyView; the LiveData handlers check it for null and do
     * nothing once the view is gone.
     */
    private TeacherCorrectActivity teacherActivity;
    private HorizontalStringCorrectByQuestionAdapter studentAdapter;
    private final boolean isReadOnly = false;

    @Override
    public int getLayoutId() {
        return R.layout.task_fragment_tea_correcting_exercise;
    }

    @Override
    public TeaCorrectExerciseViewModel getViewModel() {
        // ViewModelProvider(this) scopes the view model to this fragment, so every call returns
        // the same instance while the fragment's store lives.
        return new ViewModelProvider(this).get(TeaCorrectExerciseViewModel.class);
    }

    public List<ResQuestionListBean.Student> getStudents() {
        return students;
    }

    public void setStudents(List<ResQuestionListBean.Student> students) {
        this.students = students;
    }

    @Override
    public void showLoading(String msg) {
        // A dialog that is already showing is kept, so repeated calls do not stack loading
        // dialogs.
        if (loading != null && loading.isShowing())
            return;
        loading = Loading.show(null, teacherActivity, msg, false);
    }

    public void initView() {
        // teacherActivity is assigned as a side effect of this check. With an empty question list
        // the method returns before any view is bound, so the pager, buttons and listeners are not
        // set up.
        if (StringUtils.isEmpty((teacherActivity = (TeacherCorrectActivity) getActivity()).byQuestionList))
            return;
        students = teacherActivity.byQuestionList.get(teacherActivity.getSprinnerSelect()).getStudents();
        annotateButton = dataBinding.pizhuTv;
        commentText = dataBinding.reTv;
        rotateText = dataBinding.roteTv;
        lookDetailText = dataBinding.lookTv;
        photoPager = dataBinding.tagViewPager;
        thumbnailList = dataBinding.listView;
        fullScoreButton = dataBinding.correctButton;
        scoreButton = dataBinding.halfCorrectButton;
        errorButton = dataBinding.errorButton;
        fullScoreButton.setOnClickListener(this);
        scoreButton.setOnClickListener(this);
        errorButton.setOnClickListener(this);
        annotateButton.setOnClickListener(this);
        rotateText.setOnClickListener(this);
        commentText.setOnClickListener(this);
        lookDetailText.setOnClickListener(this);
        // The pager is set up only after students was filled above, because its page factory reads
        // students by position.
        setupPhotoPager();
        getResources().getString(R.string.task_tea_correcting_exercises_num);
        fullScoreFormat = getResources().getString(R.string.task_tea_correcting_ex_max);
        otherScoreFormat = getResources().getString(R.string.task_tea_correcting_ex_other);
        studentAdapter = new HorizontalStringCorrectByQuestionAdapter(teacherActivity, teacherActivity.byQuestionList.get(teacherActivity.getSprinnerSelect()).getStudents());
        studentAdapter.notifyDataSetChanged();
        thumbnailList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(teacherActivity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        thumbnailList.setLayoutManager(manager);
        thumbnailList.setAdapter(studentAdapter);
        // Thumbnail clicks take the same path as selection: selectStudent moves the pager and
        // highlights the item.
        studentAdapter.setItemClickListener((position, v) -> {
            selectStudent(position, v);
        });
        // loadQuestion re-reads the list, resets the pager and buttons, and then restoreSelection
        // may move currentIndex away from 0.
        loadQuestion(currentIndex);
    }

    /**
     * Returns -1 when the score is 0 and the status is "002", and otherwise returns the score cut
     * to an int (2.5 gives 2). ScoreDialog uses this value as its starting score.
     */
    private int getCurrentScore() {
        if (students.get(currentIndex).getStudentScore() == 0
                && "002".equals(students.get(currentIndex).getStatus())) {
            return -1;
        }
        return (int) students.get(currentIndex).getStudentScore();

    }

    private void observeViewModel() {
        // These observers use the view's lifecycle owner, so a recreated view adds no second
        // observer. The handlers still stop when onDestroyView has cleared teacherActivity.
        viewModel.getLiveDataMarkingByQuestion().observe(getViewLifecycleOwner(), new Observer<SubmitResult>() {
            @Override
            public void onChanged(SubmitResult result) {
                handleSubmitResult(result);
            }
        });
        viewModel.getLiveDataSaveCommentImg().observe(getViewLifecycleOwner(), commentResult -> {
            handleCommentResult(commentResult);
        });
    }

    /**
     * Turns off automatic paging and registers this fragment as the selection listener, so a swipe
     * reaches onSelected. The pager opens at page 0 with one page per student.
     */
    private void setupPhotoPager() {
        photoPager.setAutoNext(false, 0);
        photoPager.setTagStyle(R.drawable.shape_photo_tag_select, R.drawable.shape_photo_tag_nomal,
                0, 4, 2, 100);
        photoPager.setOnGetView((container, position) -> createPageView(container, position));
        photoPager.setAdapter(students.size(), 0);
        photoPager.setOnSelectedListoner(this);
    }


    /**
     * Called from the dialog in handleSubmitResult; it asks the activity to reload the grading
     * data.
     */
    private void onRefreshConfirm(DialogInterface dialog, int which) {
        teacherActivity.refreshData();
    }

    /**
     * On success the activity is flagged as changed and the next student is shown. On failure, a
     * message containing the phrase checked below opens a dialog whose button refreshes the list,
     * any other message is toasted, and a null message is ignored.
     */
    private void handleSubmitResult(SubmitResult result) {
        if (teacherActivity == null) {
            return;
        }
        if (result.isSuccess()) {
            teacherActivity.isChange = true;
            advanceToNext();
        } else if (result.getMessage() != null) {
            if (result.getMessage().contains("未达到通关条件")) {
                DialogUtil.show("提示", "该学生未达到通关条件，无需继续批阅。请点击“确定”按钮，刷新批阅列表。", "确定", teacherActivity, this::onRefreshConfirm);
            } else {
                ToastUtil.show(result.getMessage());
            }
        }
    }

    /**
     * An empty URL leaves everything unchanged. The URL is stored on the student at
     * selectedPosition, not at currentIndex.
     */
    private void handleCommentResult(CommentResult commentResult) {
        if (teacherActivity == null) {
            return;
        }
        if (!TextUtils.isEmpty(commentResult.getImageUrl())) {
            students.get(studentAdapter.selectedPosition).setComments(commentResult.getImageUrl());
            if (photoPager != null && photoPager.getPrimaryItem() != null) {
                PhotoView photoView = photoPager.getPrimaryItem().findViewById(AnswerView.PHOTO_ID);
                ImageLoader.loadImage(commentResult.getImageUrl(), photoView, teacherActivity);
                // The local annotation file is deleted only when a page is showing. The view
                // rotation and the page tag are reset to 0 because openAnnotationCanvas already
                // rotated the bitmap by the tag's angle before it was annotated.
                commentResult.getFile().delete();
                photoView.setPivotX(photoView.getWidth() / 2);
                photoView.setPivotY(photoView.getHeight() / 2);
                photoView.setRotationTo(0);
                photoPager.getPrimaryItem().setTag(0);
                commentText.setVisibility(View.VISIBLE);
            } else {
                commentText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Keeps currentIndex, the pager page and the highlighted thumbnail on the same student.
     */
    private void selectStudent(int position, View v) {
        currentIndex = position;
        scrollToPhoto(position);
        studentAdapter.selectedPosition = position;
        studentAdapter.notifyDataSetChanged();
    }

    /**
     * AnswerView builds the page for the student's answer string. The page must be added to the
     * container here, and later code casts the page's tag to int as its rotation in degrees.
     */
    private View createPageView(ViewGroup container, int position) {
        View pagerView = AnswerView.create(teacherActivity, students.get(position).getStudentAnswer()).getView();
        container.addView(pagerView);
        return pagerView;
    }

    /**
     * Builds the grading request as JSON: taskId, questionId, parentQuestionId (only when the
     * question has a parent bean), teacherId, and a one-entry scoreList for the student at
     * position.
     */
    public String buildCorrectParams(int position) {
        ResQuestionListBean normalQuestion = teacherActivity.byQuestionList.get(teacherActivity.getSprinnerSelect());
        Map<String, Object> params = new HashMap<>();
        params.put("taskId", teacherActivity.taskId);
        params.put("questionId", normalQuestion.getId());

        if (normalQuestion.getpBean() != null) {
            params.put("parentQuestionId", normalQuestion.getpBean().getId());
        }

        params.put("teacherId", GlobalVariable.getInstance().getUser().getUid());
        List<TeaCorrectingBean> scoreList = new ArrayList<>();
        ResQuestionListBean.Student studentItem = students.get(position);
        TeaCorrectingBean bean = new TeaCorrectingBean();
        bean.setStudentId(studentItem.getStudentId());
        // The score is sent as text made by string concatenation, in Java's default number form.
        bean.setScore(studentItem.getStudentScore() + "");
        scoreList.add(bean);
        params.put("scoreList", scoreList);
        return JsonUtil.toJson(params);
    }

    /**
     * Marks the student as "001". Only when the status really changed does the activity refresh
     * the spinner text, and if the question then has no daipigai count left the activity moves to
     * the next question and the pager stays put.
     */
    private void advanceToNext() {
        String previousStatus = students.get(currentIndex).getStatus();
        students.get(currentIndex).setStatus("001");
        if (!"001".equals(previousStatus)) {
            teacherActivity.updataSpinnerText();
            if (teacherActivity.getCurrentQuestion().getDaipigaiCount() == 0) {
                teacherActivity.nextQuestion();
                return;
            }
        }
        // Otherwise the pager steps one student forward unless it is on the last one; with 5
        // students and currentIndex 4 nothing moves.
        if (currentIndex != students.size() - 1) {
            scrollToPhoto(++currentIndex);
            studentAdapter.selectedPosition = currentIndex;
            studentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns to the first student and reloads the whole question, then moves the pager and the
     * highlight to index 0.
     */
    private void resetToFirst() {
        currentIndex = 0;
        loadQuestion(0);
        scrollToPhoto(currentIndex);
        studentAdapter.selectedPosition = currentIndex;
        studentAdapter.notifyDataSetChanged();
    }

    /**
     * The parameter currentIndex hides the field of the same name, and needReload is passed to the
     * view model unchanged.
     */
    public void submitScore(boolean needReload, int currentIndex) {
        viewModel.markByQuestion(buildCorrectParams(currentIndex), needReload);
    }

    /**
     * Rebuilds the screen for the spinner's question. It resets the pager to index, updates the
     * buttons for the question's total score and applies selection and visibility through
     * onSelected. It then gives the adapter the new list and total, and restoreSelection may pick
     * a different student.
     */
    public void loadQuestion(int index) {
        students = teacherActivity.byQuestionList.get(teacherActivity.getSprinnerSelect()).getStudents();
        photoPager.setAdapter(students.size(), index);
        thumbnailList.smoothScrollToPosition(index);
        updateScoreButtons();
        onSelected(index);
        studentAdapter.setStudents(students);
        studentAdapter.setTotalScore(teacherActivity.byQuestionList.get(teacherActivity.getSprinnerSelect()).getScoreTotal());
        studentAdapter.notifyDataSetChanged();
        restoreSelection();
    }

    /**
     * Loads the original answer image with the disk and memory caches bypassed, sized to the
     * screen. A loading dialog is shown and dismissed whether the load succeeds or fails.
     */
    private void loadAnswerImage(String imagePath) {
        final Loading loadingDialog = Loading.show(null, teacherActivity, "");
        Glide.with(teacherActivity)
                .load(imagePath)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .listener(new RequestListener<Drawable>() {
                    private void applyBitmap(Bitmap bitmap) {
                        openAnnotationCanvas(bitmap);
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            loadingDialog.dismiss();
                            if (resource == null) {
                                return false;
                            }
                            final Bitmap bitmap = BitmapUtils.drawableToBitmap(resource, teacherActivity);
                            teacherActivity.runOnUiThread(() -> {
                                applyBitmap(bitmap);
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        try {
                            loadingDialog.dismiss();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        return false;
                    }
                })
                .submit(ScreenUtil.getScreenWidth(teacherActivity), ScreenUtil.getScreenHeight(teacherActivity));
    }

    /**
     * Enabled buttons get their selector drawables back, and disabled ones get a flat colour
     * background.
     */
    private void setButtonsEnabled(boolean enabled) {
        fullScoreButton.setEnabled(enabled);
        scoreButton.setEnabled(enabled);
        errorButton.setEnabled(enabled);
        if (enabled) {
            fullScoreButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.task_select_button_green));
            scoreButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.task_select_button_orenge));
            errorButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.task_select_button_red));
        } else {
            fullScoreButton.setBackgroundColor(getResources().getColor(R.color.black_12));
            scoreButton.setBackgroundColor(getResources().getColor(R.color.black_12));
            errorButton.setBackgroundColor(getResources().getColor(R.color.black_12));
        }
    }

    /**
     * A total of 0 or less disables all three buttons and shows fixed labels. A total of 1 enables
     * full score but not the partial-score button. A total of 5 labels the partial button "1-4",
     * and 4.5 gives "1-3" because the total is cut to an int.
     */
    private void updateScoreButtons() {
        final float totalScore = teacherActivity.getCurrentQuestion().getScoreTotal();
        String scoreText = Utils.getFormatFloat(totalScore);
        if (totalScore <= 0) {
            setButtonsEnabled(false);
            fullScoreButton.setText("满分");
            scoreButton.setText("打分");
        } else {
            setButtonsEnabled(true);
            fullScoreButton.setText(String.format(fullScoreFormat, scoreText));
            if (totalScore <= 1) {
                // The partial button is disabled after setButtonsEnabled(true), so it keeps its
                // coloured background while not clickable.
                scoreButton.setEnabled(false);
                scoreButton.setText("打分");
            } else {
                scoreButton.setEnabled(true);
                scoreButton.setText(String.format(otherScoreFormat, "1-" + ((int) totalScore - 1)));
            }
        }
    }

    /**
     * A null bitmap means the annotate button was used. The image is then taken from the shown
     * page's PhotoView, and nothing happens if that view has no drawable yet.
     */
    private void openAnnotationCanvas(Bitmap bitmap) {
        if (bitmap == null) {
            ImageView imageView = photoPager.getPrimaryItem().findViewById(AnswerView.PHOTO_ID);
            if (imageView.getDrawable() == null) {
                return;
            }
            bitmap = BitmapUtils.drawable2Bitmap(imageView.getDrawable());
            // The page tag holds the degrees added by the rotate button, so the annotation canvas
            // shows the image in the same orientation as on screen.
            if ((int) photoPager.getPrimaryItem().getTag() != 0) {
                bitmap = BitmapUtils.rotation(bitmap, (int) photoPager.getPrimaryItem().getTag());
            }
        }
        AnnotationDialog dialog = new AnnotationDialog(teacherActivity, bitmap, MyCanvasView.MODE_PLAIN) {
            @Override
            public void onSave(String savedFilePath) {
                super.onSave(savedFilePath);
                uploadAnnotation(savedFilePath);
            }
        };
        dialog.setBackgroundColor(Color.WHITE);
        dialog.show();
        dialog.setColor(Color.RED);
    }

    /**
     * The highest selectable score is the total minus one, cut to an int (a total of 5 gives 4).
     * The score is written at currentIndex as it is when the user picks a value.
     */
    private void showHalfScoreDialog() {
        ScoreDialog dialog = new ScoreDialog(getContext(), (int) (teacherActivity.getCurrentQuestion().getScoreTotal() - 1), getCurrentScore()) {
            @Override
            public void onScoreSelected(int score) {
                students.get(currentIndex).setStudentScore(score);
                studentAdapter.notifyItemChanged(currentIndex);
                submitScore(true, currentIndex);
            }
        };
        dialog.show(getContext());
    }

    /**
     * When the activity carries a studentId, the first student with that id is selected and the id
     * is cleared so the jump happens only once. Otherwise the first student with status "002" is
     * chosen. If neither matches, currentIndex keeps its old value.
     */
    private void restoreSelection() {
        if (students != null && students.size() > 0) {
            for (int i = 0; i < students.size(); i++) {
                ResQuestionListBean.Student studentItem = students.get(i);
                if (!TextUtils.isEmpty(teacherActivity.studentId)) {
                    if (studentItem.getStudentId().equals(teacherActivity.studentId)) {
                        teacherActivity.studentId = "";
                        currentIndex = i;
                        break;
                    }
                } else if ("002".equals(studentItem.getStatus())) {
                    currentIndex = i;
                    break;
                }
            }
        }
        // The pager and adapter are moved to the restored index, including index 0.
        if (!students.isEmpty()) {
            scrollToPhoto(currentIndex);
            studentAdapter.selectedPosition = currentIndex;
        }
    }

    /**
     * Sends the annotation file with studentId, taskId, questionId and, when present,
     * parentQuestionId. The file is also handed to the view model so handleCommentResult can
     * delete it after upload.
     */
    public void uploadAnnotation(String filePath) {
        ResQuestionListBean question = teacherActivity.getCurrentQuestion();
        File file = new File(filePath);
        List<UploadFile> uploadFiles = new ArrayList<>();
        uploadFiles.add(new UploadFile(file.getName(), file));
        Map<String, String> params = new HashMap<>();
        params.put("studentId", students.get(studentAdapter.selectedPosition).getStudentId());
        params.put("taskId", teacherActivity.taskId);
        params.put("questionId", question.getId());
        if (question.getpBean() != null) {
            params.put("parentQuestionId", question.getpBean().getId());
        }
        viewModel.saveCommentImg(params, uploadFiles, file);
    }

    /**
     * Indexes past the end of students are ignored.
     */
    public void scrollToPhoto(int index) {
        if (index >= students.size()) {
            return;
        }
        photoPager.setCurrentItem(index);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the activity makes LiveData results that arrive after the view is destroyed
        // return early.
        teacherActivity = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Each score button first writes the score into the current Student and refreshes its
     * thumbnail, and then submits that score.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tea_correcting_pizhu) {
            openAnnotationCanvas(null);
        } else if (id == R.id.tea_correcting_re) {
            loadAnswerImage(students.get(currentIndex).getOriginalStudentAnserImg());
        } else if (id == R.id.tea_correcting_correct_bt) {
            students.get(currentIndex).setStudentScore(teacherActivity.getCurrentQuestion().getScoreTotal());
            studentAdapter.notifyItemChanged(currentIndex);
            submitScore(true, currentIndex);
        } else if (id == R.id.tea_correcting_half_correct_bt) {
            // A total above 2 opens the score picker. A total of exactly 2 goes straight to score
            // 1, and at a total of 1 or less updateScoreButtons has already disabled this button.
            if (teacherActivity.getCurrentQuestion().getScoreTotal() > 2) {
                showHalfScoreDialog();
            } else {
                students.get(currentIndex).setStudentScore(1);
                studentAdapter.notifyItemChanged(currentIndex);
                submitScore(true, currentIndex);
            }
        } else if (id == R.id.tea_correcting_error_bt) {
            students.get(currentIndex).setStudentScore(0);
            studentAdapter.notifyItemChanged(currentIndex);
            submitScore(true, currentIndex);
        } else if (id == R.id.tea_correcting_look_tv) {
            ResQuestionListBean question = teacherActivity.getCurrentQuestion();
            // Sets the card flag for task types "11" and "13" before the question is passed to the
            // detail screen through the router.
            question.setIsCard("11".equals(question.getTaskType()) || "13".equals(question.getTaskType()));
            ARouter.getInstance().build("/question/exerciseDetail").withSerializable("bean", teacherActivity.getCurrentQuestion()).withBoolean("fromCorrect", true).withBoolean("disShowUseTimes", true).navigation();
        } else if (id == R.id.tea_correcting_rote) {
            PhotoView photoView = photoPager.getPrimaryItem().findViewById(AnswerView.PHOTO_ID);
            if (photoView.getDrawable() == null) {
                return;
            }
            photoView.setPivotX(photoView.getWidth() / 2);
            photoView.setPivotY(photoView.getHeight() / 2);
            photoView.setRotationBy(90);
            // The page tag accumulates the rotation without wrapping: successive taps store 90,
            // 180, 270 and 360.
            photoPager.getPrimaryItem().setTag((int) photoPager.getPrimaryItem().getTag() + 90);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initView must come first because observeViewModel's handlers use the fields it sets.
        super.onViewCreated(view, savedInstanceState);
        initView();
        observeViewModel();
    }

    @Override
    public void onSelected(int position) {
        studentAdapter.selectedPosition = position;
        currentIndex = position;
        thumbnailList.smoothScrollToPosition(position);
        if (students.get(position).getStudentAnswer().toLowerCase().endsWith(".mp3")
                || students.get(position).getStudentAnswer().toLowerCase().endsWith(".wav")) {
            annotateButton.setVisibility(View.GONE);
            commentText.setVisibility(View.GONE);
            rotateText.setVisibility(View.GONE);
        } else {
            annotateButton.setVisibility(View.VISIBLE);
            commentText.setVisibility(!TextUtils.isEmpty(students.get(position).getComments()) ? View.VISIBLE : View.GONE);
            rotateText.setVisibility(View.VISIBLE);
        }
        studentAdapter.notifyDataSetChanged();
    }
}
