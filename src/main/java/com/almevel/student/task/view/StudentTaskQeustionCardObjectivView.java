/*
 * A question-card row that shows one question's number, type and total score, then shows either
 * the graded result or answer controls. setBean must be called first, since it stores the task
 * detail and question that every other method reads. For a finished task it lists the correct and
 * student answers and colours the score. Otherwise it builds choice, judge or blank inputs; each
 * click or edit rewrites the question's in-progress answers, then calls updateDoneList. That
 * method keeps AnswerStateHolder.doneQuestions in step and posts a QuetionCardDoneEvent with the
 * whole list.
 */
package com.almevel.student.task.view;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevel.base.bean.QustionsAnswers;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.StudentTaskDetailBean;
import com.almevel.base.event.QuetionCardDoneEvent;
import com.almevel.base.util.StringUtils;
import com.almevel.base.util.Utils;
import com.almevel.mumuview.view.htmltextview.HtmlTextView;
import com.almevel.student.task.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import com.almevel.base.util.AnswerStateHolder;
import org.greenrobot.eventbus.EventBus;
import com.almevel.utils.HtmlImageGetter;
import com.almevel.utils.HtmlTagHandler;
import com.almevel.question.view.exercise.OptionLabels;
import com.almevel.comm.util.ScreenUtil;
import com.almevel.comm.util.ToastUtil;

public class StudentTaskQeustionCardObjectivView extends LinearLayout {


    /**
     * Inflating with this view as the parent returns this view itself, so lookups through rootView
     * search this card's own children.
     */
    private View rootView;
    private Context context;
    private StudentTaskDetailBean taskDetail;
    private TextView numView, typeView, scoreView,
            studentRightScoreView, studentLeftScoreView;

    private LinearLayout optionLayout, rightAnswerLayout, mineAnswerLayout;
    private RelativeLayout answerLayout;

    /**
     * Set by setBean; every option builder and click listener reads and writes it.
     */
    private ResQuestionListBean question;
    /**
     * Starts at 0 and changes only in setBlankLayout when the question has a non-empty answer, so
     * it can keep a value from an earlier blank.
     */
    private int blankCount = 0;

    public StudentTaskQeustionCardObjectivView(Context context) {
        this(context, null);
    }

    public StudentTaskQeustionCardObjectivView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each constructor ends here, so every instance inflates its layout and looks up its child
     * views exactly once.
     */
    public StudentTaskQeustionCardObjectivView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {

        rootView = inflate(context, R.layout.task_layout_student_task_qustion_answer_card_objective, this);

        numView = findView(R.id.card_objective_choice_item_num_tv);
        typeView = findView(R.id.card_objective_choice_item_type_tv);
        scoreView = findView(R.id.card_objective_choice_item_score_tv);
        studentRightScoreView = findView(R.id.card_objective_choice_item_student_score_right_tv);
        studentLeftScoreView = findView(R.id.card_objective_choice_item_student_score_left_tv);
        optionLayout = findView(R.id.card_objective_item_option_layout);
        answerLayout = findView(R.id.card_objective_item_answer_layout);
        rightAnswerLayout = findView(R.id.card_objective_item_answer_right_layout);
        mineAnswerLayout = findView(R.id.card_objective_item_answer_mine_layout);
    }

    /**
     * Input is accepted only when the student status is "003". All click and text listeners return
     * with a toast in every other status, and the highlight logic switches source on this same
     * check.
     */
    private boolean isSubmitted() {
        return "003".equals(taskDetail.getStudentStatus());
    }


    /**
     * The cast is unchecked; assigning the result to a type that doesn't match the view raises
     * ClassCastException at the call site.
     */
    public <T extends View> T findView(@IdRes int id) {
        return (T) rootView.findViewById(id);
    }


    /**
     * 设置已做题目视图
     */
    private void setDoneView(ResQuestionListBean item) {
        // QT001, QT002 and QT004 each have one answer string, shown as a single text view per
        // side. Every other type lists its blank answers one row per index.
        String type = item.getFilterType();
        // Created here and passed to both helpers, so the score colour set in updateScoreViews
        // overrides whatever fillAnswerViews left.
        TextView answerView = new TextView(context);

        if ("QT001".equals(type) || "QT002".equals(type) || "QT004".equals(type)) {
            //填充答案
            fillAnswerViews(item, answerView);
        } else {
            //正确答案以及学生答案不管有多少，全部展示
            List<ResQuestionListBean.BlankAnswer> answerList = item.getBlankAnswers();
            for (int i = 0; i < StringUtils.getListSize(answerList); i++) {
                String answerStr = answerList.get(i).getSingleAnswer();
                addBlankItem(i, answerStr, answerList, rightAnswerLayout);
            }

            List<ResQuestionListBean.BlankAnswer> mineAnswerList = item.getStudentBlankAnswers();
            for (int i = 0; i < StringUtils.getListSize(mineAnswerList); i++) {
                String mineAnswerStr = mineAnswerList.get(i).getSingleAnswer();
                addBlankItem(i, mineAnswerStr, mineAnswerList, mineAnswerLayout);
            }

        }
        updateScoreViews(item, answerView);
    }

    /**
     * 填题项
     *
     * @param pos      序号
     * @param contents answer
     * @param list     list
     * @param parent   parent
     */
    private void addBlankItem(int pos, String contents, List<ResQuestionListBean.BlankAnswer> list, LinearLayout parent) {
        // Inflated with no parent, so the XML root's layout params are lost; the next lines supply
        // wrap-content params with a 15 px left margin.
        RelativeLayout blankDoneItemLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.task_layout_student_task_qustion_answer_card_list_blank_done_item, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 15;
        blankDoneItemLayout.setLayoutParams(layoutParams);

        HtmlTextView blankContentTv = (HtmlTextView) blankDoneItemLayout.findViewById(R.id.card_objective_blanks_done_item_content_tv);
        TextView blankNumTv = (TextView) blankDoneItemLayout.findViewById(R.id.card_objective_blanks_done_item_num_tv);

        blankNumTv.setText(String.format(Locale.getDefault(), "%d", pos + 1));

        blankContentTv.setHtmlFromString(contents, false);

        // Colour rule: the unanswered placeholder is always marked wrong; otherwise the entry's
        // singleStatus must be "0" to get the main colour. Any other status is marked wrong. pos
        // must be a valid index into list.
        if ("未作答".equals(contents)) {
            blankContentTv.setTextColor(context.getResources().getColor(R.color.wrong_color));
        } else if ("0".equals(list.get(pos).getSingleStatus())) {
            blankContentTv.setTextColor(context.getResources().getColor(R.color.maincolor));
        } else {
            blankContentTv.setTextColor(context.getResources().getColor(R.color.wrong_color));
        }


        parent.addView(blankDoneItemLayout);
    }

    /**
     * 填充答案
     */
    private void fillAnswerViews(ResQuestionListBean item, @NonNull TextView answerView) {

        // The correct-answer side is always shown in the main colour; the student side is coloured
        // later by the score.
        TextView rAnswerView = new TextView(context);
        rAnswerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rAnswerView.setTextColor(context.getResources().getColor(R.color.maincolor));
        String type = item.getFilterType();
        // For QT004 the answers are stored as "0" and "1" and shown as their labels. A correct
        // answer holding any other value leaves rAnswerView blank. A student answer holding
        // another value is shown raw, or as the placeholder when empty.
        if ("QT004".equals(type)) {
            if ("0".equals(item.getAnswer())) {
                rAnswerView.setText("错误");
            } else if ("1".equals(item.getAnswer())) {
                rAnswerView.setText("正确");
            }

            if ("0".equals(item.getStudentAnswer())) {
                answerView.setText("错误");
            } else if ("1".equals(item.getStudentAnswer())) {
                answerView.setText("正确");
            } else {
                answerView.setText(TextUtils.isEmpty(item.getStudentAnswer()) ? "未作答" : item.getStudentAnswer());
            }
        } else {
            rAnswerView.setText(item.getAnswer());
            answerView.setText(TextUtils.isEmpty(item.getStudentAnswer()) ? "未作答" : item.getStudentAnswer());
        }
        answerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        rightAnswerLayout.addView(rAnswerView);
        mineAnswerLayout.addView(answerView);
    }

    /**
     * 填充选向分数
     *
     * @param item       item
     * @param answerView answerView
     */
    private void updateScoreViews(ResQuestionListBean item, TextView answerView) {
        // Exact double comparisons decide the verdict. For example, a total of 5 gives "错误" at 0,
        // "正确" at 5 and "半对" at 3, and each verdict recolours both the label and answerView.
        double studentScore = item.getStudentScore();
        double totalScore = item.getScoreTotal();
        if (studentScore == 0) {
            studentRightScoreView.setText(String.format("得分%s", Utils.getScoreString((float) studentScore)));
            studentLeftScoreView.setText("错误");
            studentLeftScoreView.setTextColor(context.getResources().getColor(R.color.wrong_color));
            answerView.setTextColor(context.getResources().getColor(R.color.wrong_color));
        } else //得分等于总分则为正确
            if (studentScore == totalScore) {
                studentLeftScoreView.setText("正确");
                studentLeftScoreView.setTextColor(context.getResources().getColor(R.color.maincolor));
                studentRightScoreView.setText(String.format("得分%s", Utils.getScoreString((float) totalScore)));
                answerView.setTextColor(context.getResources().getColor(R.color.maincolor));
            } else {
                studentLeftScoreView.setText("半对");
                studentLeftScoreView.setTextColor(context.getResources().getColor(R.color.modul_main_yellow));
                studentRightScoreView.setText(String.format(Locale.getDefault(), "得分%s", Utils.getScoreString((float) studentScore)));
                answerView.setTextColor(context.getResources().getColor(R.color.modul_main_yellow));
            }
    }

    /**
     * @param bean           单组问题
     * @param taskDetailBean 任务详情
     */
    public void setBean(ResQuestionListBean bean, StudentTaskDetailBean taskDetailBean) {
        this.taskDetail = taskDetailBean;
        question = bean;
        numView.setText(String.format("%s、", bean.getQuestionNum()));
        typeView.setText(bean.getQuestionFilterTypeName());
        scoreView.setText(String.format("（本题%s分）", bean.getScoreTotal()));

        // Finished tasks hide the option row and show the graded answers. Unfinished ones rebuild
        // the inputs and hide both score labels.
        if (AnswerStateHolder.isTaskFinished(taskDetailBean)) {
            optionLayout.setVisibility(GONE);

            studentRightScoreView.setVisibility(VISIBLE);
            studentLeftScoreView.setVisibility(VISIBLE);
            rightAnswerLayout.setVisibility(VISIBLE);
            mineAnswerLayout.setVisibility(VISIBLE);
            answerLayout.setVisibility(VISIBLE);
            setDoneView(bean);
        } else {
            createOptionViews();

            studentRightScoreView.setVisibility(GONE);
            studentLeftScoreView.setVisibility(GONE);
        }

    }

    /**
     * Rebuilds the whole option row from the current question state; every click handler calls it
     * again to redraw the highlights.
     */
    private void createOptionViews() {
        String answerType = question.getFilterType();
        int optionSize = 0;
        // A missing or non-numeric optionSize leaves 0. QT004 then falls back to 2 buttons, and
        // QT003 with objective "001" falls back to the number of answers. Any other type with 0
        // builds no rows.
        try {
            optionSize = Integer.parseInt(question.getOptionSize());
        } catch (NumberFormatException ignored) {
        }

        // Every click calls createOptionViews, which rebuilds the whole row. Clearing first keeps
        // the row from doubling.
        optionLayout.removeAllViews();

        if ("QT004".equals(answerType)) {
            if (optionSize == 0) {
                optionSize = 2;
            }
        } else if ("QT003".equals(answerType) && "001".equals(question.getObjective())) {
            if (optionSize == 0) {
                optionSize = StringUtils.getListSize(question.getAnswerList());
            }
        }
        // Declared outside the loop and only assigned for the handled types. QT003 with an
        // objective other than "001" leaves it null, and the null check below then adds nothing.
        View itemView = null;
        for (int i = 0; i < optionSize; i++) {
            if ("QT001".equals(answerType) || "QT002".equals(answerType) || "QT004".equals(answerType)) {
                itemView = LayoutInflater.from(context).inflate(R.layout.task_layout_student_task_qustion_answer_card_list_item, null);
                Button optionTv = (Button) itemView.findViewById(R.id.card_objective_item_option_tv);
                if ("QT004".equals(answerType)) {
                    setJudgeLayout(optionTv, i);
                } else {
                    setChoiceLayout(optionTv, i, optionSize);
                }
                // Choice and judge buttons sit side by side, while blank rows are stacked
                // vertically.
                optionLayout.setOrientation(HORIZONTAL);
            } else if ("QT003".equals(answerType)) {
                optionLayout.setOrientation(VERTICAL);
                if ("001".equals(question.getObjective())) {
                    itemView = LayoutInflater.from(context).inflate(R.layout.task_layout_student_task_qustion_answer_card_list_blanks_item, null);

                    TextView blankNumTv = (TextView) itemView.findViewById(R.id.card_objective_blanks_item_num_tv);
                    EditText blankContentEt = (EditText) itemView.findViewById(R.id.card_objective_blanks_item_et);

                    blankNumTv.setText(String.format(Locale.getDefault(), "%d、", i + 1));


                    // The editable path goes through setBlankLayout. The other path shows the
                    // saved student blank answers read-only, empty when there are none. Saved ones
                    // must hold at least optionSize entries.
                    if (isSubmitted()) {
                        setBlankLayout(blankContentEt, i);
                    } else {
                        blankContentEt.setText(StringUtils.isEmpty(question.getStudentBlankAnswers()) ? "" : question.getStudentBlankAnswers().get(i).getSingleAnswer());
                        blankContentEt.setEnabled(false);
                    }
                }
            }

            if (itemView != null) {
                optionLayout.addView(itemView);
            }
        }
    }

    /**
     * Keeps multi-choice answers in a canonical order, e.g. "CA" becomes "AC".
     */
    public String sortChars(String answer) {
        char[] chars = answer.toCharArray();
        Arrays.sort(chars);
        return new String(chars);
    }

    public void setBlankLayout(EditText etBlank, int position) {

        // blankCount follows the answer list only when the answer text is non-empty. For example,
        // three answers give a 3-slot array of "" the first time, so Html.fromHtml gets a non-null
        // string.
        if (!TextUtils.isEmpty(question.getAnswer())) {
            blankCount = question.getAnswerList().size();
        }

        // 初始化答案输入框
        if (question.getDoingAnswers() == null || question.getDoingAnswers().getBlankAnswers() == null || question.getDoingAnswers().getBlankAnswers().length != blankCount) {
            String[] blankAnswers = new String[blankCount];
            Arrays.fill(blankAnswers, "");
            QustionsAnswers answerBean = new QustionsAnswers();
            answerBean.setFilterType(question.getFilterType());
            answerBean.setQuestionId(question.getQuestionId());
            answerBean.setBlankAnswers(blankAnswers);
            question.setDoingAnswers(answerBean);
        }
        // With blankCount 0 the array is empty, so this length check stops any read at position.
        if (question.getDoingAnswers().getBlankAnswers() != null && question.getDoingAnswers().getBlankAnswers().length > 0) {
            etBlank.setText(Html.fromHtml(question.getDoingAnswers().getBlankAnswers()[position], new HtmlImageGetter(etBlank, getContext()), new HtmlTagHandler(getContext())));
        }

        // Added after setText, so filling in the saved text doesn't fire the watcher.
        // createOptionViews inflates fresh rows each time, so each EditText gets a single watcher.
        etBlank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!isSubmitted()) {
                    ToastUtil.show("任务已提交，不能再更改答案");
                    return;
                } else {
                    // 答案区分大小写处理,选择了大写的话提示
                    if (before == 0 && etBlank.isFocused() && s.length() == 1) {
                        if (Character.isUpperCase(s.charAt(0))) {
                            Toast.makeText(context, "答案区分大小写,您首字母选择了大写哦", Toast.LENGTH_LONG).show();
                        }
                    }
                    if (question.getDoingAnswers() == null || question.getDoingAnswers().getBlankAnswers() == null || question.getDoingAnswers().getBlankAnswers().length != blankCount) {
                        String[] blankAnswers = new String[blankCount];
                        QustionsAnswers answerBean = new QustionsAnswers();
                        answerBean.setFilterType(question.getFilterType());
                        answerBean.setQuestionId(question.getQuestionId());
                        answerBean.setBlankAnswers(blankAnswers);
                        question.setDoingAnswers(answerBean);
                    }
                    // Stores the raw text per blank index. The array is rebuilt only when it is
                    // missing or its length differs from blankCount.
                    question.getDoingAnswers().getBlankAnswers()[position] = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, counting non-empty text as done and empty text as not
                // done.
                updateDoneList(!TextUtils.isEmpty(s.toString()), question);
            }
        });
    }

    public void setChoiceLayout(Button button, final int position, int optionSize) {
        // The screen width in pixels is split per option and then used as a dp size. For example,
        // 1080 px with 4 options gives 1080 / 4 - 20 = 250, which is capped to 36 x 36 dp. A 240
        // px screen with 6 options gives 20 x 20 dp.
        int widthSize = ScreenUtil.getScreenWidth(Utils.getActivity(button));
        int width = widthSize / optionSize - 20;

        int height = width;
        if (width > 36) {
            width = 36;
            height = 36;
        }

        // The cast assumes the button's parent in the item layout is a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) button.getLayoutParams();
        layoutParams.height = ScreenUtil.dpToPx(context, height);
        layoutParams.width = ScreenUtil.dpToPx(context, width);
        button.setLayoutParams(layoutParams);

        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isSubmitted()) {
                    ToastUtil.show("任务已提交，不能再更改答案");
                    return;
                }
                QustionsAnswers answerBean = new QustionsAnswers();
                answerBean.setFilterType(question.getFilterType());
                answerBean.setQuestionId(question.getQuestionId());
                question.setPosition(position);
                // Clicking toggles this button's label in the stored string. For QT002, with "AC"
                // stored, clicking B gives "BAC", sorted to "ABC", and clicking A again removes
                // it. Other types replace the whole answer with the single label.
                String choiceAnswer = question.getDoingAnswers() != null ? question.getDoingAnswers().getChooseAnswer() : "";

                if (!choiceAnswer.contains(button.getText().toString())) {
                    if (question.getFilterType().equals("QT002")) {
                        choiceAnswer = button.getText().toString() + choiceAnswer;
                    } else {
                        choiceAnswer = button.getText().toString();
                    }
                } else {
                    choiceAnswer = choiceAnswer.replace(button.getText().toString(), "");
                }

                // A fresh answer bean replaces the old one each click, so only filter type,
                // question id and the choose answer survive.
                question.setDoingAnswers(answerBean);
                question.getDoingAnswers().setChooseAnswer(sortChars(choiceAnswer));
                updateDoneList(!TextUtils.isEmpty(choiceAnswer), question);
                createOptionViews();
            }
        });

        String btnText = OptionLabels.labelOf(position + 1);
        button.setText(btnText);
        // In edit mode the highlight follows the in-progress choose answer, so a redraw after a
        // click shows the new selection.
        if (isSubmitted()) {
            if (question.getDoingAnswers() != null && !TextUtils.isEmpty(question.getDoingAnswers().getChooseAnswer()) && question.getDoingAnswers().getChooseAnswer().contains(btnText)) {
                button.setBackgroundResource(R.drawable.task_student_task_blue_shape);
            } else {
                button.setBackgroundResource(R.drawable.student_task_gray_shape);
            }
        } else {
            // Outside edit mode the highlight comes from the saved studentAnswer; none highlights
            // nothing.
            if (question.getStudentAnswer() != null && question.getStudentAnswer().contains(button.getText())) {
                button.setBackgroundResource(R.drawable.task_student_task_blue_shape);
            } else {
                button.setBackgroundResource(R.drawable.student_task_gray_shape);
            }
        }

    }

    public void setJudgeLayout(Button button, final int position) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) button.getLayoutParams();
        layoutParams.height = ScreenUtil.dpToPx(context, 36);
        layoutParams.width = ScreenUtil.dpToPx(context, 64);
        button.setLayoutParams(layoutParams);

        // Button 0 is always the "正确" option and maps to answer "1"; any other position is "错误"
        // and maps to "0".
        if (position == 0) {
            button.setText("正确");
        } else {
            button.setText("错误");
        }

        // In edit mode the highlight follows the stored position, which the click handler sets, or
        // resets to -1 when the same answer is clicked again. Outside edit mode, a student answer
        // containing "1" highlights "正确" and one containing "0" highlights "错误".
        if (isSubmitted()) {
            if (position == question.getPosition()) {
                button.setBackgroundResource(R.drawable.task_student_task_blue_shape);
            } else {
                button.setBackgroundResource(R.drawable.student_task_gray_shape);
            }
        } else {
            if (question.getStudentAnswer() != null && question.getStudentAnswer().contains("1") && button.getText().equals("正确")) {
                button.setBackgroundResource(R.drawable.task_student_task_blue_shape);
            } else if (question.getStudentAnswer() != null && question.getStudentAnswer().contains("0") && button.getText().equals("错误")) {
                button.setBackgroundResource(R.drawable.task_student_task_blue_shape);
            } else {
                button.setBackgroundResource(R.drawable.student_task_gray_shape);
            }
        }
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isSubmitted()) {
                    ToastUtil.show("任务已提交，不能再更改答案");
                    return;
                }
                QustionsAnswers answerBean = new QustionsAnswers();
                answerBean.setFilterType(question.getFilterType());
                answerBean.setQuestionId(question.getQuestionId());
                question.setPosition(position);
                String choiceAnswer = question.getDoingAnswers() != null ? question.getDoingAnswers().getChoiceAnswer() : "";
                question.setDoingAnswers(answerBean);
                String answer;
                if (button.getText().toString().equals("正确")) {
                    answer = "1";
                } else {
                    answer = "0";
                }
                // Clicking a different answer selects it, and clicking the current answer clears
                // it. For example, stored "1" plus a click on "正确" leaves "" and position -1.
                if (!answer.equals(choiceAnswer)) {
                    question.getDoingAnswers().setChoiceAnswer(answer);
                    question.setPosition(position);
                } else {
                    question.setPosition(-1);
                    if (question.getDoingAnswers() != null) {
                        question.getDoingAnswers().setChoiceAnswer("");
                    }
                }
                // Reports done only while a choice is kept.
                updateDoneList(!TextUtils.isEmpty(question.getDoingAnswers().getChoiceAnswer()), question);
                createOptionViews();
            }
        });
    }

    /* 同步显示已答的题目布局 */
    private void updateDoneList(boolean isDone, ResQuestionListBean question) {
        // Removes only the first entry with this question id, and the break ends the loop right
        // after removal, so iteration never continues over the changed list.
        if (!isDone) {
            for (ResQuestionListBean info : AnswerStateHolder.doneQuestions) {
                if (info.getQuestionId().equals(question.getQuestionId())) {
                    AnswerStateHolder.doneQuestions.remove(info);
                    break;
                }
            }
        } else {
            AnswerStateHolder.addDoneQuestion(question);
        }
        // Posts the whole done list, not just this question, after both adding and removing.
        EventBus.getDefault().post(new QuetionCardDoneEvent(AnswerStateHolder.doneQuestions));
    }
}
