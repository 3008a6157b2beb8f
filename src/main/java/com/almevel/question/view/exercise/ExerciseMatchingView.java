/*
 * Shows a matching question: its HTML stem in a WebView with attachments, an answering area, the
 * student's answer, the correct answer and a grade. bindQuestion must run first, since it inflates
 * the layout and finds every view the other methods touch. Answers are comma-separated groups,
 * each a run of two-character option codes. parseAnswers turns such a string into ordered groups
 * of choice beans, and renderAnswerGroups draws one numbered row per group. refreshScore draws the
 * student's groups with per-group correctness and sets the grade, while setCanCheckAnswer redraws
 * the correct answer or a "未公布" label.
 */
package com.almevel.question.view.exercise;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almevel.base.bean.ChoiceListBean;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.util.StringUtils;
import com.almevel.comm.views.XCFlowLayout;
import com.almevel.mumuview.view.htmltextview.HtmlTextView;
import com.almevel.question.view.R;
import com.almevel.question.view.exercise.matching.MatchingGroupView;
import com.almevel.question.view.exercise.matching.MatchingNormalView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.almevel.comm.util.CommonUtils;
import com.almevel.question.view.HelpDialog;
import com.almevel.comm.util.ScreenUtil;

/**
 * 连线题
 */

public class ExerciseMatchingView extends ExerciseBaseView {

    private ResQuestionListBean question;
    public LinearLayout rightLayout;//答案显示
    public LinearLayout attachLayout;
    public LinearLayout yesNoLayout;
    public LinearLayout myAnswerLayout;
    public LinearLayout studentChooseLayout;
    public LinearLayout answerMyLayout;
    public LinearLayout rightAnswerLayout;
    public ImageView answerYesNoImage;
    public Button helpButton;
    public TextView subjectiveScoreText;
    public TextView chooseScoreText;
    public MatchingNormalView normalView;
    public MatchingGroupView groupView;
    public WebView contentWebView;
    public Context context;

    public ExerciseMatchingView(Context context) {
        this(context, null);
    }

    public ExerciseMatchingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * The mode is chosen by the enableAnswer field, not by the argument. When answering is
     * enabled, the editable group view is shown and the argument only decides whether matching is
     * allowed. Otherwise the read-only normal view is shown together with the right/wrong row.
     * setStudentAnserEnable therefore has to run before setAnserEnable for the intended mode to be
     * picked.
     */
    private void setMacthingView(boolean enable) {
        if (enableAnswer) {
            normalView.setVisibility(View.GONE);
            groupView.setVisibility(View.VISIBLE);
            groupView.setDatas(question);
            groupView.setCanMatch(enable);
            yesNoLayout.setVisibility(View.GONE);
        } else {
            normalView.setVisibility(View.VISIBLE);
            groupView.setVisibility(View.GONE);
            normalView.setGridViewClickable(true);
            normalView.setDatas(question);
            yesNoLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setStudentAnserEnable(boolean isEnabl) {
        enableAnswer = isEnabl;
    }

    @Override
    public Bitmap getBitmap() {
        // Captures the answering view, since content_write_gv is the id bound to groupView.
        // Returns null before that view has been laid out, because a bitmap of zero width or
        // height cannot be created; RGB_565 keeps no alpha channel.
        android.view.View view = rootView.findViewById(R.id.content_write_gv);
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }


    @Override
    public void setAnserEnable(boolean isEnable) {
        this.setMacthingView(isEnable);
    }

    @Override
    public void bindQuestion(ResQuestionListBean question) {
        this.question = question;
        rootView = View.inflate(context, R.layout.layout_modul_student_task_exercise_matching_view, null);

        initViews();
        // 题号、题型与分值
        String title = "";
        // With a non-zero total score and showAnswer, the number, type name and score are shown;
        // otherwise, with showTitle, only the number and type; otherwise no title. A question
        // number of -1 drops the "N、" prefix. For example, number 3, type 连线题 and score 5 give
        // "3、(连线题,本题5分)" in the accent colour, followed by a line break.
        if (question.getScoreTotal() != 0 && showAnswer) {
            if (getQuestionNumber(question) == -1) {
                title = String.format("<font color='#02C7AF'>(%s,本题%s分) </font><br/>",
                        question.getQuestionTypeName(), question.getScoreTotalStr());
            } else {
                title = String.format("%s、<font color='#02C7AF'>(%s,本题%s分) </font><br/>",
                        getQuestionNumber(question), question.getQuestionTypeName(), question.getScoreTotalStr());
            }
        } else if (showTitle) {
            if (getQuestionNumber(question) == -1) {
                title = String.format("<font color='#02C7AF'>(%s) </font><br/>", question.getQuestionTypeName());
            } else {
                title = String.format("%s、<font color='#02C7AF'>(%s) </font><br/>",
                        getQuestionNumber(question), question.getQuestionTypeName());
            }
        }
        String content = "<p style=\"word-break:break-all\">" + title + question.getContent() + "</p>";
        // Images styled exactly max-width:100% also get height:auto, so they shrink in proportion
        // rather than keep a fixed height.
        content = content.replaceAll("style='max-width:100%'", "style='max-width:100%;height:auto;'");
        contentWebView.setVisibility(VISIBLE);
        contentWebView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        WebSettings webSettings = contentWebView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Returning true consumes the long press, so the WebView's own long-press handling, such
        // as text selection, does not start.
        contentWebView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        addAttachPlayers(attachLayout, question.getAttachments());
        this.addView(rootView);
    }

    @Override
    public void refreshScore() {
        // Does nothing until bindQuestion has stored a question.
        if (question == null) return;
        showStudentAnswer();
        subjectiveScoreText.setText(String.format("得分%s", StringUtils.formatFloat(question.getStudentScore())));
        try {
            // A score equal to a non-zero total is correct; a score strictly between zero and the
            // total is half right, for example 6 of 10; everything else, including any score when
            // the total is zero, is wrong.
            if (question.getScoreTotal() != 0 && question.getStudentScore() == question.getScoreTotal()) {
                chooseScoreText.setText("正确");
                chooseScoreText.setTextColor(context.getResources().getColor(R.color.maincolor));
                answerYesNoImage.setImageResource(R.drawable.modul_class_task_answer_rigth);
            } else if (question.getScoreTotal() > question.getStudentScore() && question.getStudentScore() > 0) {
                answerYesNoImage.setImageResource(R.drawable.modul_class_task_answer_rigth_error);
                chooseScoreText.setText("半对");
                chooseScoreText.setTextColor(context.getResources().getColor(R.color.modul_main_yellow));
            } else {
                answerYesNoImage.setImageResource(R.drawable.modul_class_task_answer_error);
                chooseScoreText.setText("错误");
                chooseScoreText.setTextColor(context.getResources().getColor(R.color.wrong_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When answers may not be checked, all grade views are hidden; when they may, only the
        // mark image is forced visible and the two texts keep their current visibility.
        if (!canCheckAnswer) {
            chooseScoreText.setVisibility(View.GONE);
            subjectiveScoreText.setVisibility(View.GONE);
            answerYesNoImage.setVisibility(View.GONE);
        } else {
            answerYesNoImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setCanCheckAnswer(boolean canCheckAnswer) {
        // super runs first so that showRightAnswer reads the new canCheckAnswer value.
        super.setCanCheckAnswer(canCheckAnswer);
        showRightAnswer();
    }

    @Override
    public void setSubmitEnabled(boolean isEnable) {
        // The submit flag only enables or disables the help button.
        helpButton.setEnabled(isEnable);
    }

    @Override
    public void setRightLayoutVisibility(int visibility) {
        rightLayout.setVisibility(visibility);
    }

    @Override
    public void setStudentChooseVisibility(int visibility) {
        studentChooseLayout.setVisibility(visibility);
    }

    @Override
    public void setYesOrNoVisibility(int visibility) {
        answerYesNoImage.setVisibility(visibility);
    }

    /**
     * Splits answer on commas and adds one map entry per group index i: "未作答"+i with a null list
     * for an empty or "未作答" group, otherwise i_value with the choice beans for its two-character
     * codes. Codes are matched against the question's options, unmatched codes are dropped, and an
     * odd trailing character is not read. When sts is given, it also records whether group i is
     * correct.
     */
    private void parseAnswers(Map<String, List<ChoiceListBean>> answerMap, String answer, Map<Integer, Boolean> sts) {
        if (TextUtils.isEmpty(answer))
            return;
        String[] answers = answer.split(",");
        String[] rightAnsers = question.getAnswer().split(",");
        List<String> asList = Arrays.asList(rightAnsers);
        // 循环作答
        for (int i = 0; i < answers.length; i++) {
            String value = answers[i];
            if (sts != null) {
                // A group is correct only if the student gave as many groups as the correct
                // answer, the group is non-empty, and each of its codes appears in the correct
                // group at the same index; the count check also keeps rightAnsers[i] in range. For
                // example, "B2A1,C3" against "A1B2,C3" marks both groups true, because order
                // inside a group is not checked. A one-group answer against a two-group key marks
                // its group false.
                boolean status = StringUtils.getListSize(asList) == answers.length && !TextUtils.isEmpty(value);
                //每一个组作答选项右侧的答案
                if (status) {
                    int count = value.length() / 2;
                    // 循环右侧答案
                    for (int j = 0; j < count; j++) {
                        String key = value.substring(j * 2, j * 2 + 2);
                        if (!rightAnsers[i].contains(key)) {
                            status = false;
                        }
                    }
                }
                sts.put(i, status);
            }

            if (TextUtils.isEmpty(value) || "未作答".equals(value)) {
                answerMap.put("未作答" + i, null);
            } else {
                List<String> valueList = new ArrayList<>();
                int count = value.length() / 2;
                // 循环右侧答案
                for (int j = 0; j < count; j++) {
                    String key = value.substring(j * 2, j * 2 + 2);
                    valueList.add(key);
                }
                List<ChoiceListBean> ansers = new ArrayList<>();
                for (String key : valueList) {
                    // 遍历选项 获得 选项对象
                    for (ChoiceListBean choiceListBean : question.getChoiceList()) {
                        if (key.equals(choiceListBean.getOption())) {
                            ansers.add(choiceListBean);
                            break;
                        }
                    }
                }
                // Groups are keyed by index and raw text, so identical groups keep separate entries.
                answerMap.put(i + "_" + value, ansers);
            }
        }
    }

    /**
     * @param sts 不为null时，作答错误的组标为错误样式
     */
    private void renderAnswerGroups(LinearLayout parentLayout, Map<String, List<ChoiceListBean>> answerMap, Map<Integer, Boolean> sts) {
        // Entries are read in insertion order, which both callers keep by passing a LinkedHashMap,
        // so the counter i lines up with the group indexes used as keys in sts. The counter is
        // increased before the label is set, so rows are numbered from 1.
        int i = 0;
        Iterator<Map.Entry<String, List<ChoiceListBean>>> iterator = answerMap.entrySet().iterator();
        // 循环答案
        while (iterator.hasNext()) {
            Map.Entry<String, List<ChoiceListBean>> entry = iterator.next();
            boolean status = false;
            if (sts != null) {
                // When sts is given it needs an entry for every group, which parseAnswers supplies
                // by writing one per group index.
                status = sts.get(i);
            }
            i++;
            View rightAnswerView = View.inflate(context, R.layout.matching_right_view, null);
            TextView rightViewNumTV = (TextView) rightAnswerView.findViewById(R.id.right_view_num_tv);
            TextView rightNoAnswerTV = (TextView) rightAnswerView.findViewById(R.id.no_answer_tv);
            XCFlowLayout rightViewLayout = (XCFlowLayout) rightAnswerView.findViewById(R.id.right_view_layout);
            rightViewNumTV.setText(String.format(Locale.getDefault(), "%d", i));
            List<ChoiceListBean> asList = entry.getValue();
            // A group with no matched choices, such as an unanswered one, shows the no-answer
            // label instead of the flow layout.
            if (StringUtils.isEmpty(asList)) {
                rightNoAnswerTV.setVisibility(View.VISIBLE);
                rightViewLayout.setVisibility(View.GONE);
                parentLayout.addView(rightAnswerView);
                continue;
            }
            rightViewLayout.removeAllViews();
            ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            margin.leftMargin = 3;
            margin.rightMargin = 3;
            margin.topMargin = 3;
            margin.bottomMargin = 3;
            // Each chip is at least 30 x 20 dp, converted to pixels for the current screen.
            int minW = ScreenUtil.dp2px(context, 30);
            int minH = ScreenUtil.dp2px(context, 20);
            List<ChoiceListBean> list = asList;
            int count = StringUtils.getListSize(asList);
            for (int j = 0; j < count; j++) {
                HtmlTextView itemV = new HtmlTextView(context, minW, minH);
                itemV.setMinHeight(minH);
                itemV.setMinWidth(minW);
                itemV.setImageClick();
                itemV.setHtmlFromString(list.get(j).getValue(), false);
                itemV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                itemV.setTextColor(context.getResources().getColor(R.color.maincolor));
                itemV.setBackgroundResource(R.drawable.classification_right_item_bg);
                // The wrong style is used only for the student's answer (sts non-null), only for a
                // group that failed the check, and only when answers may be checked; the
                // correct-answer rows are always drawn in the normal style.
                if (sts != null && !status && canCheckAnswer) {
                    itemV.setTextColor(context.getResources().getColor(R.color.wrong_color));
                    itemV.setBackgroundResource(R.drawable.classification_wrong_item_bg);
                }
                itemV.setGravity(Gravity.CENTER);
                itemV.setPadding(2, 2, 2, 2);
                rightViewLayout.addView(itemV, margin);

            }

            parentLayout.addView(rightAnswerView);
        }
    }

    private void showRightAnswer() {
        // The layout is cleared first because this runs on every setCanCheckAnswer call and would
        // otherwise stack copies of the rows.
        rightAnswerLayout.removeAllViews();
        if (!canCheckAnswer) {
            TextView noAnswerTV = new TextView(context);
            noAnswerTV.setTextColor(context.getResources().getColor(R.color.maincolor));
            noAnswerTV.setText("未公布");
            noAnswerTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            rightAnswerLayout.addView(noAnswerTV);
            return;
        }
        Map<String, List<ChoiceListBean>> answerMap = new LinkedHashMap<>();
        // A null sts skips the correctness check, so every group of the key is drawn in the normal
        // style.
        parseAnswers(answerMap, question.getAnswer(), null);
        renderAnswerGroups(rightAnswerLayout, answerMap, null);
    }

    private void initViews() {
        contentWebView = (WebView) findView(R.id.content_webview);
        CommonUtils.initWebView(contentWebView);
        float density = ScreenUtil.getDensity(context);
        // When StringUtils.isPad returns false, the WebView size is set to 100 divided by the
        // screen density and truncated, for example 50 at density 2.0 or 33 at density 3.0.
        if (!StringUtils.isPad(context))
            StringUtils.setPadWebViewSize(contentWebView.getSettings(), (int) (100 / density));
        normalView = (MatchingNormalView) findView(R.id.content_gv);
        groupView = (MatchingGroupView) findView(R.id.content_write_gv);
        attachLayout = (LinearLayout) findView(R.id.attach_layout);
        yesNoLayout = (LinearLayout) findView(R.id.yesOrNo_Layout);
        rightLayout = (LinearLayout) findView(R.id.right_layout);
        helpButton = (Button) findView(R.id.help_b_s_btn);
        rightAnswerLayout = (LinearLayout) findView(R.id.rightAnswerLayout);
        studentChooseLayout = (LinearLayout) findView(R.id.studentChoose_layout);
        answerMyLayout = (LinearLayout) findView(R.id.answer_my);
        myAnswerLayout = (LinearLayout) findView(R.id.myAnswerLayout);
        answerYesNoImage = (ImageView) findView(R.id.answer_YesOrNo);
        chooseScoreText = (TextView) findView(R.id.choose_exercises_score_left);
        subjectiveScoreText = (TextView) findView(R.id.subjective_exercises_score);
        helpButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the help dialog for the current question, passing the inherited
                // analysisOnly flag.
                new HelpDialog(context, question, analysisOnly).show();
            }
        });
    }

    /**
     * 显示学生答案
     */
    private void showStudentAnswer() {
        // The student answer falls back to getSelect_answer when getStudentAnswer is empty; if
        // both are empty, a red "未作答" label replaces the answer rows.
        String anwser = TextUtils.isEmpty(question.getStudentAnswer()) ? question.getSelect_answer() : question.getStudentAnswer();
        myAnswerLayout.removeAllViews();
        if (TextUtils.isEmpty(anwser)) {
            TextView noAnswerTV = new TextView(context);
            noAnswerTV.setText("未作答");
            noAnswerTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            noAnswerTV.setTextColor(context.getResources().getColor(R.color.wrong_color));
            myAnswerLayout.addView(noAnswerTV);
        } else {
            Map<String, List<ChoiceListBean>> answerMap = new LinkedHashMap<>();
            // parseAnswers fills sts with one correctness flag per group, and renderAnswerGroups
            // reads it to mark wrong groups.
            Map<Integer, Boolean> sts = new LinkedHashMap<>();
            parseAnswers(answerMap, anwser, sts);
            renderAnswerGroups(myAnswerLayout, answerMap, sts);
        }
    }
}
