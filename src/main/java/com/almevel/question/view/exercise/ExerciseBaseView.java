/*
 * Abstract FrameLayout base for views that show and answer a single question; the static
 * createView factory picks the concrete subclass from the question's filter type code, and each
 * subclass implements binding, scoring and the visibility and enable switches. Callers configure
 * the shared public state (detail bean, compound parent, callback, flags) through the setters. The
 * detail bean's sort type, together with AnswerStateHolder.appliesNewOrder, decides whether
 * question numbers come from the new numbering and whether choice options are shuffled and
 * relabelled. Sub-questions of a compound question add their answers into the parent bean held in
 * complexBean.
 */
package com.almevel.question.view.exercise;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.almevel.base.bean.ChoiceListBean;
import com.almevel.base.bean.QustionsAnswers;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.StudentTaskDetailBean;
import com.almevel.base.util.StringUtils;
import com.almevel.mumuview.view.Mp3Player;
import com.almevel.question.view.StudentTaskPractice;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.almevel.base.util.AnswerStateHolder;

/**
 * 描述：题目填写
 */
public abstract class ExerciseBaseView extends FrameLayout {

    /**
     * Kept from the constructor and used by addAttachPlayers to build each Mp3Player.
     */
    public Context context;
    /**
     * findView returns null until this is assigned.
     */
    public View rootView;
    public boolean showAnswer;
    public boolean imageClick = false;
    public boolean analysisOnly;
    public boolean enableAnswer = true;
    public boolean showTitle = true;
    /**
     * Parent compound question; while it is null, addToComplexAnswers does nothing.
     */
    public ResQuestionListBean complexBean;
    public Callback callBack;
    /**
     * Drives numbering, option shuffling and the wrong-title-number rule; when it is null,
     * original numbers are used and options are never relabelled.
     */
    public StudentTaskDetailBean detailBean;
    public StudentTaskPractice.StudentTaskPracticeListener studentTaskPracticeListener;
    public boolean canCheckAnswer = false;
    public boolean showWrongTitleNum = false;

    public interface Callback {
        void onCheckChanged(boolean handled);
    }

    public ExerciseBaseView(Context context) {
        // Delegates with null attributes, so the context is still stored by the two-argument
        // constructor.
        this(context, null);
    }

    public ExerciseBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public static ExerciseBaseView createView(Context context, ResQuestionListBean question) {
        ExerciseBaseView view = null;
        // Codes QT006 and QT008 share the compound view, and any unknown code falls back to the
        // subjective view, so a view is returned for every non-null code; a null filter type
        // throws NullPointerException, because switching on a null String does.
        switch (question.getFilterType()) {
            case "QT001"://单选题
                view = new ExerciseChooseView(context);
                break;
            case "QT002"://多选题
                view = new ExerciseMuchChooseView(context);
                break;
            case "QT003"://填空题
                view = new ExerciseBlanksView(context);
                break;
            case "QT007"://盲填
                view = new ExerciseBlankSubjectiveView(context);
                break;
            case "QT004"://判断题
                view = new ExercisesJudgeView(context);
                break;
            case "QT009"://连线题
                view = new ExerciseMatchingView(context);
                break;
            case "QT010"://分类题
                view = new ExerciseClassificationView(context);
                break;
            case "QT006":
            case "QT008"://复合,综合
                view = new ExerciseComplexView(context);
                break;
            case "QT005"://主观
                view = new ExerciseSubjectiveView(context);
                break;
            default:
                view = new ExerciseSubjectiveView(context);
                break;
        }
        return view;
    }

    public abstract void bindQuestion(ResQuestionListBean questionListBean);


    /**
     * Sort type "003" or "004" with the new order applied reads getNewQuestionNum, otherwise
     * getQuestionNum; for example "12" yields 12, while an empty value or "0" is logged and
     * returns -1, and non-numeric text makes parseInt throw NumberFormatException.
     */
    public int getQuestionNumber(ResQuestionListBean bean) {
        String questionNum;
        if (detailBean != null &&
                ("003".equals(detailBean.getSortType()) ||
                        "004".equals(detailBean.getSortType()))
                && AnswerStateHolder.appliesNewOrder(detailBean)) {
            questionNum = bean.getNewQuestionNum();
        } else {
            questionNum = bean.getQuestionNum();
        }
        if (TextUtils.isEmpty(questionNum) || "0".equals(questionNum)) {
            Log.e("QuestionNum", "接口数据异常，获取题目编号为空");
            return -1;
        }
        return Integer.parseInt(questionNum);
    }


    public <T extends View> T findView(int resId) {
        // The cast is unchecked, so the caller's target type must match the found view or a
        // ClassCastException occurs at the assignment.
        return rootView == null ? null : (T) rootView.findViewById(resId);
    }

    public void notifyCallBack(boolean handled) {
        if (callBack != null) {
            callBack.onCheckChanged(handled);
        }
    }

    public abstract void refreshScore();

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onAudioFileAdded(String mp3Path) {
    }

    public void onFilesSelected(List<File> selectedFiles) {
    }

    public void onVoiceRecorded(String mp3Path) {
    }

    public void addAttachPlayers(LinearLayout layoutPlayers, List<ResQuestionListBean.Attach> attachList) {
        // An empty list hides the container, but a non-empty list does not make it visible again,
        // and existing children are not removed, so repeated calls append more players.
        if (layoutPlayers == null) return;
        if (StringUtils.isEmpty(attachList)) {
            layoutPlayers.setVisibility(View.GONE);
        }
        for (int i = 0; i < StringUtils.getListSize(attachList); i++) {
            Mp3Player player = new Mp3Player(context, 1);
            player.setupAttach(attachList.get(i).getUrl(), false);
            layoutPlayers.addView(player);
        }
    }

    public Callback getCallBack() {
        return callBack;
    }

    public StudentTaskDetailBean getDetailBean() {
        return detailBean;
    }

    public boolean getShowWrongTitleNum() {
        // True when the flag was set explicitly or when the task type is "5" or "3".
        return showWrongTitleNum || (detailBean != null
                && ("5".equals(detailBean.getTaskType()) || "3".equals(detailBean.getTaskType())));
    }

    public boolean isCanCheckAnswer() {
        return canCheckAnswer;
    }

    public boolean isImageClick() {
        return imageClick;
    }

    public boolean isNewSortMode() {
        // It tests sort types "002" and "004", while getQuestionNumber tests "003" and "004"; only
        // "004" both shuffles options and switches to the new numbering.
        return detailBean != null
                && ("002".equals(detailBean.getSortType()) ||
                "004".equals(detailBean.getSortType()))
                && AnswerStateHolder.appliesNewOrder(detailBean);
    }

    public abstract void setStudentAnserEnable(boolean enable);

    public void setCallBack(Callback callBack) {
        this.callBack = callBack;
    }

    public void setCanCheckAnswer(boolean canCheckAnswer) {
        this.canCheckAnswer = canCheckAnswer;
    }

    public void setComplexBean(ResQuestionListBean complexBean) {
        this.complexBean = complexBean;
    }

    /** In a compound question, adds this sub-question's answer to the compound answer once. */
    protected void addToComplexAnswers(QustionsAnswers answers) {
        // List.contains compares with equals, so an answer already present is not added a second
        // time.
        if (complexBean != null && !complexBean.getDoingAnswers().getSubQuestionAnswers().contains(answers)) {
            complexBean.getDoingAnswers().getSubQuestionAnswers().add(answers);
        }
    }

    public void setDetailBean(StudentTaskDetailBean detailBean) {
        this.detailBean = detailBean;
    }

    public abstract void setAnserEnable(boolean enable);

    public abstract void setSubmitEnabled(boolean enable);

    public abstract void setYesOrNoVisibility(int visibility);

    public abstract void setStudentChooseVisibility(int visibility);

    public abstract void setRightLayoutVisibility(int visibility);

    /**
     * 功能描述：多选题，选择题等需要截屏的的题目 在这里面添加布局
     */
    public LinearLayout getAnswerLayout() {
        // Defaults to null; subclasses whose answers need a screenshot return their layout here.
        return null;
    }

    /**
     * 功能描述：获取题目的bitmap
     */
    public Bitmap getBitmap() {
        // Defaults to null when a subclass has no bitmap to provide.
        return null;
    }

    public void setImageClick(boolean imageClick) {
        this.imageClick = imageClick;
    }

    public void setShowWrongTitleNum(boolean showWrongTitleNum) {
        this.showWrongTitleNum = showWrongTitleNum;
    }

    public void setStudentTaskPracticeListener(StudentTaskPractice.StudentTaskPracticeListener listener) {
        studentTaskPracticeListener = listener;
    }

    /**
     * Returns null for an empty list. If the first option already carries a new label, or the
     * detail bean is not in new sort mode, the list is returned unchanged, so it is shuffled at
     * most once.
     */
    public List<ChoiceListBean> relabelOptions(List<ChoiceListBean> option) {
        if (StringUtils.isEmpty(option))
            return null;
        if (!TextUtils.isEmpty(option.get(0).getNewOption()) || !isNewSortMode())
            return option;
        int[] shuffledIndices = AnswerStateHolder.shuffledIndices(option.size());
        // The copy is required because the caller's list is cleared and refilled in place, so the
        // caller's list reference ends up holding the new order.
        List<ChoiceListBean> originalOrder = new ArrayList<>();
        originalOrder.addAll(option);
        option.clear();
        for (int i = 0; i < originalOrder.size(); i++) {
            // Position i takes the option at shuffledIndices[i] and labels it labelOf(i + 1); with
            // indices [2,0,1], the third original option comes first and is labelled labelOf(1).
            originalOrder.get(shuffledIndices[i]).setNewOption(OptionLabels.labelOf(i + 1));
            option.add(originalOrder.get(shuffledIndices[i]));
        }
        return option;
    }
}
