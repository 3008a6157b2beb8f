/*
 * Renders one classification question: the stem in a WebView, either a drag-to-classify answer
 * view or a read-only grid, the student's grouping per category, the correct grouping and a score
 * verdict. bindQuestion must run first, because it inflates the layout and binds every view field
 * the other methods touch. setStudentAnserEnable only stores enableAnswer, which setAnserEnable
 * and getBitmap read later. setCanCheckAnswer rebuilds choiceGroups through
 * getClassifitionColumnName and fills the correct-answer rows. refreshScore parses the answer
 * strings into selectedChoiceLists and fills the student rows, and both paths overwrite
 * columnNames.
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
import com.almevel.mumuview.view.MyScrollView;
import com.almevel.mumuview.view.htmltextview.HtmlTextView;
import com.almevel.question.view.R;
import com.almevel.question.view.exercise.classification.ClassificationNormalView;
import com.almevel.question.view.exercise.classification.ClassificationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.almevel.comm.util.CommonUtils;
import com.almevel.comm.util.ScreenUtil;
import com.almevel.question.view.HelpDialog;

public class ExerciseClassificationView extends ExerciseBaseView {

    public MyScrollView scrollView;
    public WebView contentWebView; //题干

    public ClassificationNormalView normalClassificationView;
    public ClassificationView writeClassificationView;  //学生填写的答案

    public LinearLayout attachLayout, yesOrNoLayout, rightLayout;
    public Button helpButton;

    public LinearLayout rightAnswerLayout; //正确答案

    // 学生选择答案的布局
    public LinearLayout studentChooseLayout;

    public LinearLayout myAnswerLayout; //学生选择的答案布局

    public ImageView answerYesNoIcon;

    public TextView chooseScoreText, subjectiveScoreText;

    public Context context;

    /**
     * Set only by bindQuestion; of the methods that read it, only refreshScore returns early when
     * it is still null.
     */
    private ResQuestionListBean question;

    // 分组信息 : String(groupName) -- List(ChoiceBean)由group中的所有的选项组成
    private LinkedHashMap<String, List<ChoiceListBean>> choiceGroups = new LinkedHashMap<>();

    // 学生每个组学生选择答案。给item出赋值，给showstudentAnswer使用
    private List<List<ChoiceListBean>> selectedChoiceLists = new ArrayList<>();

    // 分类名称  将一个分组的选项放入item中，然后设定分组名。  给showStudentAnswer使用
    private List<String> columnNames = new ArrayList<>();

    public ExerciseClassificationView(Context context) {
        this(context, null);
    }

    public ExerciseClassificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * 显示学生的答案
     */
    private void showStudentAnswer() {
        // Falls back to select_answer when getStudentAnswer is empty; if both are empty, a single
        // 未作答 label replaces the category rows.
        String studentAnswer;
        if (TextUtils.isEmpty(question.getStudentAnswer())) {
            studentAnswer = question.getSelect_answer();
        } else {
            studentAnswer = question.getStudentAnswer();
        }
        // Cleared first so that repeated refreshScore calls replace the rows instead of stacking
        // them.
        myAnswerLayout.removeAllViews();
        if (TextUtils.isEmpty(studentAnswer)) {
            TextView tv = new TextView(context);
            tv.setText("未作答");
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setTextColor(context.getResources().getColor(R.color.wrong_color));
            myAnswerLayout.addView(tv);
        } else {
            List<String> columNames = question.getClassifitionColumnName();
            // Reset so that index i of selectedChoiceLists always matches answer group i of this
            // call.
            selectedChoiceLists.clear();
            // 学生答案。  分组之间使用"," 分割  同一分组中的选项直接相连。
            String[] answerGroups = studentAnswer.split(",");
            // 正确答案。分组之间使用"," 分割  同一分组中的选项直接相连。
            String answer = question.getAnswer();
            // Both answers are split on commas into group strings; Java's split drops trailing
            // empty entries, so an answer ending in a comma yields one group fewer.
            List<String> rightGroups = Arrays.asList(answer.split(","));
            Map<Integer, Boolean> groupAnswerResultMap = new LinkedHashMap<>();
            for (int i = 0; i < answerGroups.length; i++) {
                String answerGroup = answerGroups[i];
                // 当前分组的选择
                boolean groupCorrect = StringUtils.getListSize(rightGroups) == answerGroups.length && rightGroups.contains(answerGroup);
                // A group counts as correct only when both answers have the same number of groups
                // and this exact string appears anywhere in the right answer, so the order of
                // codes inside a group matters and the group's position does not. Example: right
                // p,q and student q,p marks both groups correct; student p,q,r marks all three
                // wrong because the counts differ.
                groupAnswerResultMap.put(i, groupCorrect);
                // 学生的答案
                List<ChoiceListBean> selectListBeans = new ArrayList<>();
                if (!TextUtils.isEmpty(answerGroup) && !"未作答".equals(answerGroup)) {
                    // Each option code is two characters: a group string of length 6 gives codes
                    // at offsets 0, 2 and 4, and an odd trailing character is dropped by the
                    // integer division.
                    int countA = answerGroup.length() / 2;
                    for (int n = 0; n < countA; n++) {
                        String option = answerGroup.substring(2 * n, 2 * (n + 1));
                        // Linear search for the first choice whose option equals the code; a code
                        // with no match is skipped, so the group can end up shorter than the
                        // string suggests, or empty.
                        for (int j = 0; j < question.getChoiceList().size(); j++) {
                            ChoiceListBean bean = question.getChoiceList().get(j);
                            if (bean.getOption().equals(option)) {
                                selectListBeans.add(question.getChoiceList().get(j));
                                break;
                            }
                        }
                    }
                } else {
                    // A list holding one null marks a blank or unanswered group;
                    // fillStudentColumns checks for exactly this shape to show its no-answer text.
                    selectListBeans.add(null);
                }
                selectedChoiceLists.add(selectListBeans);
            }
            // Column names come from the question bean, not from getClassifitionColumnName, and
            // column i is paired with answer group i purely by position.
            fillStudentColumns(myAnswerLayout, columNames, groupAnswerResultMap);
        }
    }

    /**
     * 显示题干
     */
    private void renderQuestionContent() {
        String num;
        String content = question.getContent();

        // The header prefix shows the question number and type name, plus the total score only
        // when showAnswer is on and the total is non-zero; a number of -1 drops the number prefix,
        // and with showTitle off and no score the prefix is empty.
        if (question.getScoreTotal() == 0 || !showAnswer) {
            //不显示分数，或分数为0
            if (showTitle) {
                if (getQuestionNumber(question) == -1) {
                    num = String.format("<font color='#02C7AF'>(%s) </font><br/>", question.getQuestionTypeName());
                } else {
                    num = String.format("%s、<font color='#02C7AF'>(%s) </font><br/>", getQuestionNumber(question), question.getQuestionTypeName());
                }
            } else {
                num = "";
            }
        } else {
            //显示分数，分数不为0
            if (getQuestionNumber(question) == -1) {
                num = String.format("<font color='#02C7AF'>(%s,本题%s分) </font><br/>", question.getQuestionTypeName(), question.getScoreTotalStr());
            } else {
                num = String.format("%s、<font color='#02C7AF'>(%s,本题%s分) </font><br/>",
                        getQuestionNumber(question), question.getQuestionTypeName(), question.getScoreTotalStr());
            }
        }
        // word-break:break-all lets long unbroken strings wrap inside the WebView width; the
        // replace that follows only matches that exact single-quoted style string and adds
        // height:auto so that images scaled by max-width keep their aspect ratio.
        content = String.format("<p style=\"word-break:break-all\">%s%s</p>", num, content);
        // 关键代码，用来控制webview中的图片大小
        content = content.replaceAll("style='max-width:100%'", "style='max-width:100%;height:auto;'");

        contentWebView.setVisibility(WebView.VISIBLE);
        // A null base URL loads the page as about:blank, so relative resource paths in the stem
        // have nothing to resolve against.
        contentWebView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        WebSettings settings = contentWebView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Consuming every long click suppresses the WebView's default long-press handling, such as
        // text selection.
        contentWebView.setOnLongClickListener(v -> true);
    }

    //设置分类题作答形式
    private void setClassificationView(boolean canModify) {
        // The branch is chosen by enableAnswer, so setStudentAnserEnable must be called before
        // setAnserEnable to pick the right mode.
        if (enableAnswer) {
            scrollView.setVisibility(View.GONE);
            writeClassificationView.setVisibility(View.VISIBLE); // 拖动填写答案
            writeClassificationView.setDatas(question, this.detailBean);
            // Outer scrolling is turned off while the drag view is shown and turned back on in the
            // read-only branch.
            scrollView.setEnable(false);
        } else {
            scrollView.setVisibility(View.VISIBLE);
            // The stem WebView is only filled in the read-only branch.
            renderQuestionContent();
            writeClassificationView.setVisibility(View.GONE); // 拖动填写答案
            normalClassificationView.setGridViewClickable(true);
            normalClassificationView.setDatas(question);
            normalClassificationView.setFromTask(true);
            scrollView.setEnable(true);
        }
    }

    /**
     * 给layout填充分类名称及学生所选选项，标出错误答案
     *
     * @param layout              预填充的layout
     * @param columName           所有的分类名称
     * @param groupAnswerResultMap 学生填写的答案，根据该map判断填入的答案正确与否
     */
    private void fillStudentColumns(LinearLayout layout, List<String> columName, Map<Integer, Boolean> groupAnswerResultMap) {

        // columnNames is shared with fillRightColumns, so it holds the names from whichever of the
        // two ran last.
        columnNames.clear();
        columnNames.addAll(columName);

        for (int i = 0; i < columnNames.size(); i++) {
            // 每一个item下都是一个分组
            View item = View.inflate(this.context, R.layout.classification_right_item_view, null);
            TextView numText = (TextView) item.findViewById(R.id.right_view_num_tv);
            TextView none = (TextView) item.findViewById(R.id.no_answer_tv);
            TextView nameText = (TextView) item.findViewById(R.id.right_view_name_tv);
            XCFlowLayout clickLayout = (XCFlowLayout) item.findViewById(R.id.right_view_layout);
            numText.setText(String.format(Locale.getDefault(), "%d", i + 1));
            nameText.setText(columnNames.get(i));

            // 当前分组答案是否正确
            boolean groupAnswerResult = groupAnswerResultMap != null && i < groupAnswerResultMap.size() && groupAnswerResultMap.get(i);
            // When the student gave fewer groups than there are columns, the remaining columns
            // fall through to the else branch below.
            if (!StringUtils.isEmpty(selectedChoiceLists) && i < selectedChoiceLists.size()) {
                List<ChoiceListBean> listBeen = selectedChoiceLists.get(i);
                // The single-null list built in showStudentAnswer shows the no-answer text and
                // hides the flow layout for this row.
                if (listBeen.size() == 1 && listBeen.get(0) == null) {
                    none.setVisibility(View.VISIBLE);
                    clickLayout.setVisibility(View.GONE);
                } else {
                    clickLayout.removeAllViews();
                    // 设置每个选项
                    ViewGroup.MarginLayoutParams params =
                            new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);

                    params.leftMargin = 2;
                    params.rightMargin = 2;
                    params.topMargin = 2;
                    params.bottomMargin = 2;
                    // Each chip is at least 30 by 20 dp, converted to pixels for the current
                    // screen density.
                    int minWidth = ScreenUtil.dp2px(context, 30);
                    int minHeight = ScreenUtil.dp2px(context, 20);
                    for (int k = 0; k < StringUtils.getListSize(listBeen); k++) {
                        final HtmlTextView choiceItemTextView = new HtmlTextView(context, minWidth, minHeight);
                        choiceItemTextView.setMinHeight(minHeight);
                        choiceItemTextView.setMinWidth(minWidth);
                        choiceItemTextView.setImageClick();
                        choiceItemTextView.setHtmlFromString(listBeen.get(k).getValue(), false);
                        choiceItemTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        choiceItemTextView.setTextColor(this.context.getResources().getColor(R.color.maincolor));
                        choiceItemTextView.setBackgroundResource(R.drawable.classification_right_item_bg);
                        //标出错误答案
                        if (groupAnswerResultMap != null) {
                            // Wrong styling needs a result map, a group not marked correct and
                            // canCheckAnswer; otherwise chips keep the main colour, so nothing is
                            // judged while checking is off.
                            if (!groupAnswerResult && canCheckAnswer) {
                                choiceItemTextView.setTextColor(this.context.getResources().getColor(R.color.wrong_color));
                                choiceItemTextView.setBackgroundResource(R.drawable.classification_wrong_item_bg);
                            }
                        }
                        choiceItemTextView.setGravity(Gravity.CENTER);
                        choiceItemTextView.setPadding(2, 2, 2, 2);
                        clickLayout.addView(choiceItemTextView, params);
                    }
                }
            } else {
                // This label goes into the outer layout itself, just before the row it belongs to,
                // not inside the row.
                TextView tv = new TextView(context);
                tv.setText("未作答");
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tv.setTextColor(context.getResources().getColor(R.color.wrong_color));
                layout.addView(tv);
            }
            layout.addView(item);
        }

    }

    /**
     * 给layout填充分类名称及各组的正确选项
     *
     * @param layout              预填充的layout
     * @param columName           所有的分类名称
     * @param groupAnswerResultMap 学生填写的答案，根据该map判断填入的答案正确与否
     */
    private void fillRightColumns(LinearLayout layout, List<String> columName, Map<Integer, Boolean> groupAnswerResultMap) {

        // Overwrites the same shared columnNames list that fillStudentColumns fills.
        columnNames.clear();
        columnNames.addAll(columName);

        for (int i = 0; i < columnNames.size(); i++) {
            // 每一个item下都是一个分组
            View item = View.inflate(this.context, R.layout.classification_right_item_view, null);
            TextView numText = (TextView) item.findViewById(R.id.right_view_num_tv);
            TextView none = (TextView) item.findViewById(R.id.no_answer_tv);
            TextView nameText = (TextView) item.findViewById(R.id.right_view_name_tv);
            XCFlowLayout clickLayout = (XCFlowLayout) item.findViewById(R.id.right_view_layout);
            numText.setText(String.format(Locale.getDefault(), "%d", i + 1));
            nameText.setText(columnNames.get(i));

            // 当前分组答案是否正确
            boolean groupAnswerResult = groupAnswerResultMap != null && i < groupAnswerResultMap.size() && groupAnswerResultMap.get(i);
            // 当前位置的分组
            if (choiceGroups.size() > 0 && i < choiceGroups.size()) {
                // Looks the group up by column name, so the names must come from
                // getClassifitionColumnName in the same pass, which rebuilt choiceGroups under
                // those keys.
                List<ChoiceListBean> listBeen = choiceGroups.get(columnNames.get(i));
                // 给当前分组进行排序，确保选项ABCDEF的顺序
                Collections.sort(listBeen, new Comparator<ChoiceListBean>() {
                    // Sorts the stored list in place, so choiceGroups stays ordered by option
                    // after this call; String.compareTo orders the codes character by character.
                    @Override
                    public int compare(ChoiceListBean o1, ChoiceListBean o2) {
                        //使用compareTo方法比较两个字符串大小
                        return o1.getOption().compareTo(o2.getOption());
                    }
                });
                if (listBeen.size() == 1 && listBeen.get(0) == null) {
                    none.setVisibility(View.VISIBLE);
                    clickLayout.setVisibility(View.GONE);
                } else {
                    clickLayout.removeAllViews();
                    // 设置每个选项
                    ViewGroup.MarginLayoutParams params =
                            new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);

                    params.leftMargin = 2;
                    params.rightMargin = 2;
                    params.topMargin = 2;
                    params.bottomMargin = 2;
                    int minWidth = ScreenUtil.dp2px(context, 30);
                    int minHeight = ScreenUtil.dp2px(context, 20);
                    // Each chip renders the choice value as HTML; showRightAnswer passes a null
                    // map, so no right-answer chip gets wrong styling.
                    for (int k = 0; k < StringUtils.getListSize(listBeen); k++) {
                        final HtmlTextView choiceItemTextView = new HtmlTextView(context, minWidth, minHeight);
                        choiceItemTextView.setMinHeight(minHeight);
                        choiceItemTextView.setMinWidth(minWidth);
                        choiceItemTextView.setImageClick();
                        choiceItemTextView.setHtmlFromString(listBeen.get(k).getValue(), false);
                        choiceItemTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        choiceItemTextView.setTextColor(this.context.getResources().getColor(R.color.maincolor));
                        choiceItemTextView.setBackgroundResource(R.drawable.classification_right_item_bg);
                        //标出错误答案
                        if (groupAnswerResultMap != null) {
                            if (!groupAnswerResult && canCheckAnswer) {
                                choiceItemTextView.setTextColor(this.context.getResources().getColor(R.color.wrong_color));
                                choiceItemTextView.setBackgroundResource(R.drawable.classification_wrong_item_bg);
                            }
                        }
                        choiceItemTextView.setGravity(Gravity.CENTER);
                        choiceItemTextView.setPadding(2, 2, 2, 2);
                        clickLayout.addView(choiceItemTextView, params);
                    }
                }
            } else {
                TextView tv = new TextView(context);
                tv.setText("未作答");
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tv.setTextColor(context.getResources().getColor(R.color.wrong_color));
                layout.addView(tv);
            }
            layout.addView(item);
        }
    }

    private void showRightAnswer() {
        rightAnswerLayout.removeAllViews();
        // While answers may not be checked, a single 未公布 label stands in for all the rows.
        if (!canCheckAnswer) {
            TextView tv = new TextView(context);
            tv.setTextColor(context.getResources().getColor(R.color.maincolor));
            tv.setText("未公布");
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            rightAnswerLayout.addView(tv);
            return;
        }
        // Rebuilds choiceGroups before fillRightColumns reads it, which is required because the
        // fill looks groups up by the returned names.
        List<String> classificationColumnNames = getClassifitionColumnName();
        fillRightColumns(rightAnswerLayout, classificationColumnNames, null);
    }

    private void bindViews() {
        scrollView = (MyScrollView) findView(R.id.classification_root_view);
        contentWebView = (WebView) findView(R.id.classification_content_webview);
        CommonUtils.setupWebView(contentWebView);
        float density = ScreenUtil.getDensity(context);// 屏幕密度
        if (!StringUtils.isPad(context)) {
            // On devices that are not pads the WebView setting receives 100 divided by density and
            // truncated: density 2 gives 50, density 3 gives 33.
            StringUtils.setPadWebViewSize(contentWebView.getSettings(), (int) (100 / density));// 这里是对pad和手机端的图片大小不同处理的代码
        }
        normalClassificationView = (ClassificationNormalView) findView(R.id.content_gv);
        writeClassificationView = (ClassificationView) findView(R.id.content_write_gv);
        attachLayout = (LinearLayout) findView(R.id.attach_layout);
        yesOrNoLayout = (LinearLayout) findView(R.id.yesOrNo_Layout);
        rightLayout = (LinearLayout) findView(R.id.right_layout);
        helpButton = (Button) findView(R.id.help_b_s_btn);
        rightAnswerLayout = (LinearLayout) findView(R.id.rightAnswerLayout);
        studentChooseLayout = (LinearLayout) findView(R.id.studentChoose_layout);
        myAnswerLayout = (LinearLayout) findView(R.id.myAnswerLayout);
        answerYesNoIcon = (ImageView) findView(R.id.answer_YesOrNo);
        chooseScoreText = (TextView) findView(R.id.choose_exercises_score_left);
        subjectiveScoreText = (TextView) findView(R.id.subjective_exercises_score);
        // The lambda defers to onHelpClick, so the question current at click time is used.
        helpButton.setOnClickListener(v -> onHelpClick(v));
    }

    private void onHelpClick(View v) {
        // Each click builds and shows a new dialog with the current question and the inherited
        // analysisOnly flag.
        HelpDialog helpD = new HelpDialog(context, question, analysisOnly);
        helpD.show();
    }

    @Override
    public Bitmap getBitmap() {
        // 如果学生填写了答案
        if (enableAnswer) {
            // Only the drag view in answer mode is captured. A view with zero width or height, for
            // example one not yet laid out, returns null, which also keeps createBitmap from
            // throwing on a zero size.
            View v = writeClassificationView;
            if (v.getWidth() != 0 && v.getHeight() != 0) {
                // RGB_565 uses 2 bytes per pixel and stores no alpha channel.
                Bitmap bitmap = Bitmap.createBitmap(v.getWidth(),
                        v.getHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                v.draw(canvas);
                return bitmap;
            }
        }
        return null;
    }

    /**
     * Groups choiceList by sortName into choiceGroups in first-seen order and returns one name per
     * group, ordered by the option of each group's first-seen choice. Example: options c3 in y, c1
     * in x, c2 in y give groups y:[c3,c2] and x:[c1]; the first choices [c3,c1] sort to [c1,c3],
     * so the names come back as x, y.
     */
    public List<String> getClassifitionColumnName() {
        // Cleared so that each call rebuilds the groups from the current question.
        choiceGroups.clear();
        int size = StringUtils.getListSize(question.getChoiceList());
        List<ChoiceListBean> beans = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ChoiceListBean item = question.getChoiceList().get(i);
            String name = item.getSortName();
            if (!choiceGroups.containsKey(name)) {
                List<ChoiceListBean> itemList = new ArrayList<>();
                itemList.add(item);
                // 为了使选项是按照ABCDEn的顺序排列，使用这里的代码设置新组的位置，而不是直接添加
                beans.add(item);
                choiceGroups.put(name, itemList);
            } else {
                choiceGroups.get(name).add(item);
            }
        }
        Collections.sort(beans, new Comparator<ChoiceListBean>() {
            // Sorting the first choices, not the map, sets the column order; the lists inside
            // choiceGroups keep choiceList order until fillRightColumns sorts them.
            @Override
            public int compare(ChoiceListBean o1, ChoiceListBean o2) {
                //使用compareTo方法比较两个字符串大小
                return o1.getOption().compareTo(o2.getOption());
            }
        });
        List<String> list = new ArrayList<>();
        for (ChoiceListBean bean : beans) {
            list.add(bean.getSortName());
        }
        return list;
    }

    @Override
    public void bindQuestion(ResQuestionListBean question) {
        this.question = question;
        // Every call inflates a fresh root and adds it as another child, rebinding all view fields
        // to the new root.
        rootView = View.inflate(this.context, R.layout.layout_modul_student_task_exercise_classificaiton_view, null);
        bindViews();
        //添加附件
        addAttachPlayers(attachLayout, this.question.getAttachments());
        addView(rootView);
    }

    @Override
    public void refreshScore() {
        // Returns early before bindQuestion has supplied a question.
        if (question == null) {
            return;
        }
        // 显示学生答案
        showStudentAnswer();
        subjectiveScoreText.setText(String.format("得分%s", StringUtils.formatFloat(question.getStudentScore())));
        // Full marks with a non-zero total is correct, a score strictly between 0 and the total is
        // partial, and everything else, including a zero total, is wrong. Example: with total 10,
        // a score of 10 gives 正确, 4 gives 半对 and 0 gives 错误. Exceptions are only logged.
        try {
            if (question.getScoreTotal() != 0 &&
                    question.getStudentScore() == question.getScoreTotal()) {
                //正确
                chooseScoreText.setText("正确");
                chooseScoreText.setTextColor(context.getResources().getColor(R.color.maincolor));
                answerYesNoIcon.setImageResource(R.drawable.modul_class_task_answer_rigth);
            } else if (question.getScoreTotal() > question.getStudentScore()
                    && question.getStudentScore() > 0) {
                //半对
                answerYesNoIcon.setImageResource(R.drawable.modul_class_task_answer_rigth_error);
                chooseScoreText.setText("半对");
                chooseScoreText.setTextColor(context.getResources().getColor(R.color.modul_main_yellow));
            } else {
                //错误
                answerYesNoIcon.setImageResource(R.drawable.modul_class_task_answer_error);
                chooseScoreText.setText("错误");
                chooseScoreText.setTextColor(context.getResources().getColor(R.color.wrong_color));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // With checking off, the verdict and both score texts are hidden; with it on, only the
        // icon is made visible, so the texts keep whatever visibility they already had.
        if (!canCheckAnswer) {
            chooseScoreText.setVisibility(View.GONE);
            subjectiveScoreText.setVisibility(View.GONE);
            answerYesNoIcon.setVisibility(View.GONE);
        } else {
            answerYesNoIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        // Only the help button is toggled by this flag.
        helpButton.setEnabled(enabled);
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
        yesOrNoLayout.setVisibility(visibility);
    }

    @Override
    public void setAnserEnable(boolean enabled) {
        // The mode itself comes from enableAnswer, as described in setClassificationView.
        setClassificationView(enabled);
    }

    @Override
    public void setCanCheckAnswer(boolean enabled) {
        // super runs first so that canCheckAnswer is already updated when showRightAnswer reads
        // it.
        super.setCanCheckAnswer(enabled);
        showRightAnswer();
    }

    @Override
    public void setStudentAnserEnable(boolean enabled) {
        // Only stores the flag; it takes effect on the next setAnserEnable and getBitmap calls.
        this.enableAnswer = enabled;
    }
}
