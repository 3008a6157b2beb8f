/*
 * Shows one multiple-choice question and collects the student's selections. bindQuestion inflates
 * the layout, loads the question HTML into a WebView, adds attachment players and adds one
 * checkbox row per option. When the question has a parent material (getpBean non-null), that
 * material is shown in a second WebView above a drag bar that splits the height between the
 * material and the answer area. Selections are kept in the question's doing-answers object, which
 * setAnserEnable's row clicks rebuild. refreshScore, setCanCheckAnswer and the visibility setters
 * use views created in bindQuestion, so they must run after it.
 */
package com.almevel.question.view.exercise;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.almevel.base.bean.ChoiceListBean;
import com.almevel.base.bean.QustionsAnswers;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.util.StringUtils;
import com.almevel.mumuview.view.htmltextview.HtmlTextView;
import com.almevel.question.view.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import com.almevel.comm.util.CommonUtils;
import com.almevel.question.view.HelpDialog;
import com.almevel.comm.util.LogUtil;
import com.almevel.comm.util.ScreenUtil;
import com.almevel.comm.util.ToastUtil;

/**
 * The view fields below stay null until bindQuestion inflates contentView and initViews or
 * bindViewsAndListeners looks them up; the constructors only store the context.
 */
public class ExerciseMuchChooseView extends ExerciseBaseView {

    public TextView scoreText;
    public TextView scoreLeftText;
    public TextView myAnswerText;
    public TextView rightAnswerText;
    public ImageView yesNoImage;
    public WebView contentWebView;
    public LinearLayout answerLayout;
    public LinearLayout attachLayout;
    public LinearLayout pAttachLayout;
    public LinearLayout yesOrNoLayout;
    public RelativeLayout rightLayout;
    public RelativeLayout studentChooseLayout;
    public View contentView;
    private ResQuestionListBean question;
    public Button helpButton;//答题助手

    /**
     * Pixel sizes read from global-layout callbacks. The drag handler uses only rootLayoutHeight
     * and dragLayoutHeight; the widths, bottomLayoutHeight and contentHeight are only logged.
     */
    private int bottomLayoutWidth;
    private int bottomLayoutHeight;
    private int contentWidth;
    private int contentHeight;
    private int rootLayoutHeight;
    private int dragLayoutHeight;
    /**
     * Raw screen coordinates of the previous touch event. dx and dy hold the change between two
     * consecutive events, not the distance from where the drag began.
     */
    private float lastTouchX;
    private float lastTouchY;
    private float dx;
    private float dy;

    private ScrollView bottomScrollView;
    private LinearLayout rootLayout;
    private FrameLayout dragLayout;
    private WebView pContentWebView;
    /**
     * Kept as fields so each move event edits these same params objects and assigns them back.
     * They stay null when the question has no parent material.
     */
    private LinearLayout.LayoutParams contentLayoutParams;
    private LinearLayout.LayoutParams bottomLayoutParams;

    public ExerciseMuchChooseView(Context context) {
        this(context, null);
    }

    public ExerciseMuchChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    /**
     * One inflated row per option, in choice-list order. setAnserEnable pairs index i of this list
     * with index i of question.getChoiceList(). Nothing clears it, so binding again appends more
     * rows.
     */
    private List<View> itemViews = new ArrayList<>();
    public Context context;

    @SuppressLint("SetJavaScriptEnabled")
    private void initViews() {

        answerLayout = (LinearLayout) contentView.findViewById(R.id.answer_layout);
        rightAnswerText = (TextView) contentView.findViewById(R.id.answer_right);
        myAnswerText = (TextView) contentView.findViewById(R.id.answer_my);
        yesNoImage = (ImageView) contentView.findViewById(R.id.answer_YesOrNo);
        yesOrNoLayout = (LinearLayout) contentView.findViewById(R.id.yesOrNo_Layout);
        rightLayout = (RelativeLayout) contentView.findViewById(R.id.right_layout);
        studentChooseLayout = (RelativeLayout) contentView.findViewById(R.id.studentChoose_layout);
        scoreText = (TextView) contentView.findViewById(R.id.choose_exercises_score);
        contentWebView = (WebView) contentView.findViewById(R.id.content_webview);

        CommonUtils.setupWebView(contentWebView);
        WebSettings settings = contentWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        float scale = ScreenUtil.getFontScale(context);
        if (!StringUtils.isPad(context)) {
            StringUtils.setPadWebViewSize(settings, (int) (100/scale));
        }
        attachLayout = (LinearLayout) contentView.findViewById(R.id.attach_layout);

        pAttachLayout = (LinearLayout) contentView.findViewById(R.id.p_attach_layout);
        scoreLeftText = (TextView) contentView.findViewById(R.id.choose_exercises_score_left);

        helpButton = (Button) contentView.findViewById(R.id.help_b_s_btn);

        // The help dialog receives the bound question and the base-class analysisOnly flag, so
        // question must be set before the button is tapped.
        helpButton.setOnClickListener((view) -> {
            showAnswerHelpDialog(view);
        });
    }

    private void showAnswerHelpDialog(View view){
        HelpDialog dialog = new HelpDialog(context, question, analysisOnly);
        dialog.show();
    }
    @SuppressLint({"ClickableViewAccessibility", "SetJavaScriptEnabled"})
    private void bindViewsAndListeners() {
        pContentWebView = (WebView) contentView.findViewById(R.id.p_content_layout);
        pContentWebView.getSettings().setJavaScriptEnabled(true);
        pContentWebView.getSettings().setTextZoom(80);

        dragLayout = (FrameLayout) contentView.findViewById(R.id.drag_layout);
        bottomScrollView = (ScrollView) contentView.findViewById(R.id.bottom_layout);
        rootLayout = (LinearLayout) contentView.findViewById(R.id.root_view);
        // With no parent material, the material WebView, drag bar and material attachments are
        // hidden. The method returns before any listener is registered, so the layout-params
        // fields stay null and no drag handling exists.
        if (question.getpBean() == null) {
            pContentWebView.setVisibility(View.GONE);
            dragLayout.setVisibility(View.GONE);
            pAttachLayout.setVisibility(View.GONE);
            return;
        }


        loadQuestionHtml(question.getpBean(), pContentWebView, false);
        addAttachPlayers(pAttachLayout, question.getpBean().getAttachments());
        bottomLayoutParams = (LinearLayout.LayoutParams) bottomScrollView.getLayoutParams();
        contentLayoutParams = (LinearLayout.LayoutParams) pContentWebView.getLayoutParams();
        // The material pane starts at 200dp tall. Later drags replace this value with root height
        // minus bottom height minus drag-bar height.
        contentLayoutParams.height = ScreenUtil.dp2px(getContext(), 200);
        pContentWebView.setLayoutParams(contentLayoutParams);

        // Records the answer area's measured size after a layout pass. The values are only logged.
        bottomScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bottomLayoutWidth = bottomScrollView.getWidth();
                bottomLayoutHeight = bottomScrollView.getHeight();
                LogUtil.debug("size: ", "btlw " + bottomLayoutWidth + " btlh " + bottomLayoutHeight);
                ExerciseMuchChooseView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // rootLayoutHeight is the total that the material pane, the drag bar and the answer area
        // share. Until this fires it is 0, and the drag clamping below would then produce zero or
        // negative heights.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rootLayoutHeight = rootLayout.getHeight();
                ExerciseMuchChooseView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // dragLayoutHeight serves both as the minimum height of either pane and as the height
        // subtracted when the remaining space is shared out.
        dragLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                dragLayoutHeight = dragLayout.getHeight();
                ExerciseMuchChooseView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        pContentWebView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                contentWidth = pContentWebView.getWidth();
                contentHeight = pContentWebView.getHeight();
                LogUtil.debug("size: ", "tlw " + contentWidth + " tlh " + contentHeight);
                ExerciseMuchChooseView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // The drag bar handles its own touches: ACTION_DOWN stores the start point and each
        // ACTION_MOVE resizes both panes by the vertical movement.
        dragLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // 获取手指第一次接触屏幕
                    case MotionEvent.ACTION_DOWN:
                        lastTouchX = event.getRawX();
                        lastTouchY = event.getRawY();
                        break;
                    // 手指在屏幕上滑动
                    case MotionEvent.ACTION_MOVE:
                        // 获取手指移动的距离
                        dy = event.getRawY() - lastTouchY;
                        // dx is computed but only logged; only vertical movement resizes the
                        // panes.
                        dx = event.getRawX() - lastTouchX;
                        // 重置成当前坐标
                        lastTouchX = event.getRawX();
                        lastTouchY = event.getRawY();

                        Log.d("size: ", "dy " + dy + " dx " + dx);
                        // Dragging down shrinks the answer area by dy, clamps it to between
                        // dragLayoutHeight and rootLayoutHeight minus dragLayoutHeight, and gives
                        // the rest to the material. For example, with root 1000, drag bar 50 and
                        // bottom 600, a dy of 30 gives bottom 570 and content 1000-570-50 = 380.
                        // The compound -= truncates to int, so 600 minus 2.7 becomes 597.
                        if (dy > 0) {
                            bottomLayoutParams.height -= dy;
                            if (bottomLayoutParams.height < dragLayoutHeight) {
                                bottomLayoutParams.height = dragLayoutHeight;
                            } else if (bottomLayoutParams.height > (rootLayoutHeight - dragLayoutHeight)) {
                                bottomLayoutParams.height = rootLayoutHeight - dragLayoutHeight;
                            }
                            contentLayoutParams.height = rootLayoutHeight - bottomLayoutParams.height - dragLayoutHeight;
                        } else {
                            contentLayoutParams.height += dy;
                            if (contentLayoutParams.height < dragLayoutHeight) {
                                contentLayoutParams.height = dragLayoutHeight;
                            } else if (contentLayoutParams.height > (rootLayoutHeight - dragLayoutHeight)) {
                                contentLayoutParams.height = rootLayoutHeight - dragLayoutHeight;
                            }
                            bottomLayoutParams.height = rootLayoutHeight - contentLayoutParams.height - dragLayoutHeight;
                        }
                        // Both params must be assigned back for the new heights to trigger a
                        // relayout; changing the height fields alone does not remeasure the views.
                        bottomScrollView.setLayoutParams(bottomLayoutParams);
                        pContentWebView.setLayoutParams(contentLayoutParams);
                        break;
                }
                // 表示已经处理事件
                return true;
            }
        });
    }

    /**
     * 加载题目html
     *
     * @param showNum true显示题号
     */
    private void loadQuestionHtml(ResQuestionListBean questionBean, WebView contentWeb, boolean showNum) {
        // Builds the HTML as a word-breaking paragraph, an optional green header, then the
        // question content. A scored header is used when the total score is non-zero and the
        // base-class showAnswer flag is set; otherwise a type-only header is used if showTitle is
        // set, and no header otherwise. The number prefix appears only when showNum is true and
        // getQuestionNumber does not return -1. For example, question 3 of a given type worth "5"
        // renders as "3、(type,本题5分)".
        String contentHtml = "<p style=\"word-break:break-all\">";
        if (questionBean.getScoreTotal() != 0 && showAnswer) {
            if (getQuestionNumber(questionBean) != -1 && showNum) {
                // The material-blank variant also requires a parent material, a positive old
                // question index and getShowWrongTitleNum, and puts that index into the header.
                if (questionBean.getpBean() != null && questionBean.getOldQuestionIndex() > 0 && getShowWrongTitleNum()) {
                    String title = String.format(Locale.getDefault(), "%s、<font color='#02C7AF'>(%s,材料空%d,本题%s分) </font><br/>", getQuestionNumber(questionBean)
                            , questionBean.getQuestionTypeName()
                            , questionBean.getOldQuestionIndex()
                            , questionBean.getScoreTotalStr());
                    contentHtml += title;

                } else {
                    String title = String.format("%s、<font color='#02C7AF'>(%s,本题%s分) </font><br/>", getQuestionNumber(questionBean)
                            , questionBean.getQuestionTypeName()
                            , questionBean.getScoreTotalStr());
                    contentHtml += title;
                }
            } else {
                String title = String.format("<font color='#02C7AF'>(%s,本题%s分) </font><br/>", questionBean.getQuestionTypeName()
                        , questionBean.getScoreTotalStr());
                contentHtml += title;
            }
        } else if (showTitle) {
            if (getQuestionNumber(questionBean) != -1 && showNum) {
                String title = String.format("%s、<font color='#02C7AF'>(%s) </font><br/>", getQuestionNumber(questionBean)
                        , questionBean.getQuestionTypeName());
                contentHtml += title;


            } else {
                String title = String.format("<font color='#02C7AF'>(%s) </font><br/>", questionBean.getQuestionTypeName());
                contentHtml += title;
            }

        }

        contentHtml += questionBean.getContent();
        contentHtml += "</p>";
        // Adds height:auto to images that carry exactly this single-quoted max-width style, so
        // images scaled down to the screen width keep their aspect ratio. Other spellings of the
        // style are left unchanged.
        contentHtml = contentHtml.replaceAll("style='max-width:100%'", "style='max-width:100%;height:auto;'");
        contentWeb.setVisibility(View.VISIBLE);
        contentWeb.loadDataWithBaseURL(null, contentHtml, "text/html", "UTF-8", null);
        contentWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        float scale = ScreenUtil.getFontScale(context);
        if (!StringUtils.isPad(context)) {
            StringUtils.setPadWebViewSize(contentWeb.getSettings(), (int) (100/scale));
        }
        // Returning true consumes long presses, so the WebView's default long-press handling, such
        // as text selection, does not start.
        contentWeb.setOnLongClickListener(view -> true);
    }

    /**
     * Reads the choice list from the question field rather than the parameter; the parameter is
     * used only for its student answer.
     */
    private void setOptionsView(ResQuestionListBean questionBean) {


        // The options are passed through relabelOptions before display. The label shows the new
        // option name in new sort mode and the original option otherwise.
        List<ChoiceListBean> choiceList = relabelOptions(question.getChoiceList());

        for (int i = 0; i < StringUtils.getListSize(choiceList); i++) {
            View view = View.inflate(context, R.layout.item_modul_student_task_exercises_choose_view, null);
            AppCompatCheckBox checkBox = (AppCompatCheckBox) view.findViewById(R.id.select_checkbox);
            HtmlTextView textView = (HtmlTextView) view.findViewById(R.id.answer_content);
            ChoiceListBean item = choiceList.get(i);
            textView.setHtmlFromString(item.getValue(), false);
            if (imageClick) {
                textView.setImageClick();
            }
            checkBox.setText(String.format("%s:", isNewSortMode() ? item.getNewOption() : item.getOption()));
            checkBox.setChecked(item.getIsChecked());
            // A saved student answer forces the box on when it contains the original option letter
            // as a substring. For example, "AC" checks the A and C rows even if the item's own
            // checked flag is false.
            if (!TextUtils.isEmpty(questionBean.getStudentAnswer()) && questionBean.getStudentAnswer().contains(choiceList.get(i).getOption())) {
                checkBox.setChecked(true);
            }
            itemViews.add(view);
            answerLayout.addView(view);
        }
    }

    private void setRightAnswer(String answer) {

        // When answers may not yet be checked, a fixed placeholder text in the main color is shown
        // instead of the answer.
        if (!canCheckAnswer) {
            rightAnswerText.setTextColor(context.getResources().getColor(R.color.maincolor));
            rightAnswerText.setText("未公布");
        } else {

            rightAnswerText.setText(answer);
        }

    }

    /**
     * Captures only the question WebView, not the options or the material pane. It returns null
     * before that view has been laid out with a non-zero size. RGB_565 uses 2 bytes per pixel with
     * no alpha, so a 1080 by 2000 view needs about 4.3 MB.
     */
    @Override
    public Bitmap getBitmap() {
        View contentWebView = contentView.findViewById(R.id.content_webview);
        if (contentWebView.getWidth() == 0 || contentWebView.getHeight() == 0) {
            return null;
        }

        Bitmap bitmap = Bitmap.createBitmap(contentWebView.getWidth(), contentWebView.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        contentWebView.draw(canvas);
        return bitmap;
    }

    @Override
    public void bindQuestion(ResQuestionListBean questionBean) {
        // The order matters: question is read by the help dialog and by bindViewsAndListeners,
        // initViews must set contentWebView before loadQuestionHtml, and pAttachLayout must exist
        // before bindViewsAndListeners may hide it. addView comes last, once the content is built.
        this.question = questionBean;
        contentView = View.inflate(context, R.layout.layout_modul_student_task_exercise_choose_view, null);
        initViews();
        loadQuestionHtml(this.question, contentWebView, true);
        bindViewsAndListeners();
        addAttachPlayers(attachLayout, this.question.getAttachments());
        setOptionsView(questionBean);
        addView(contentView);
    }

    @Override
    public void refreshScore() {

        if (question == null)
            return;
        // The displayed answer is the student answer if it is non-empty, otherwise the selected
        // answer; if both are empty, a placeholder is shown.
        String answer = TextUtils.isEmpty(question.getStudentAnswer()) ? question.getSelect_answer() : question.getStudentAnswer();
        if (TextUtils.isEmpty(answer)) {
            myAnswerText.setText("未作答");
        } else {
            myAnswerText.setText(answer);
        }
        scoreText.setText(String.format("得分%s", StringUtils.formatFloat(question.getStudentScore())));
        try {
            // Full marks require a non-zero total equal to the student score. Partial marks need 0
            // < score < total, so a total of 4 with a score of 2 shows the half-right icon. All
            // other cases, including a total of 0, fall to the wrong branch.
            if (question.getScoreTotal() != 0 && question.getStudentScore() == question.getScoreTotal()) {
                yesNoImage.setImageResource(R.drawable.modul_class_task_answer_rigth);
                scoreLeftText.setText("正确");
                scoreLeftText.setTextColor(context.getResources().getColor(R.color.maincolor));
                myAnswerText.setTextColor(context.getResources().getColor(R.color.maincolor));
            } else if (question.getScoreTotal() > question.getStudentScore() && question.getStudentScore() > 0) {
                yesNoImage.setImageResource(R.drawable.modul_class_task_answer_rigth_error);
                scoreLeftText.setText("半对");
                scoreLeftText.setTextColor(context.getResources().getColor(R.color.modul_main_yellow));
                myAnswerText.setTextColor(context.getResources().getColor(R.color.modul_main_yellow));


            } else {
                yesNoImage.setImageResource(R.drawable.modul_class_task_answer_error);
                scoreLeftText.setText("错误");
                scoreLeftText.setTextColor(context.getResources().getColor(R.color.wrong_color));
                myAnswerText.setTextColor(context.getResources().getColor(R.color.wrong_color));
            }
        } catch (Exception e) {
            // If anything in the grading branch throws, the icon falls back to the right-answer
            // image and the label colors keep their previous values.
            e.printStackTrace();
            yesNoImage.setImageResource(R.drawable.modul_class_task_answer_rigth);
        }
        // When answers may not be checked, the icon, verdict and score are hidden, but the
        // student's own answer stays visible in the main color.
        if (!canCheckAnswer) {
            yesNoImage.setVisibility(View.GONE);
            scoreLeftText.setVisibility(View.GONE);
            scoreText.setVisibility(View.GONE);
            myAnswerText.setTextColor(getResources().getColor(R.color.maincolor));
        } else {
            yesNoImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setSubmitEnabled(boolean clickable) {
        // This only toggles the help button. Whether answer rows accept clicks depends on the
        // submitEnabled value captured when setAnserEnable was last called.
        helpButton.setEnabled(clickable);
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

    /**
     * 设置是否能够作答
     */
    @Override
    public void setAnserEnable(final boolean submitEnabled) {
        // Rows are wired only if setStudentAnserEnable(true) ran earlier. Otherwise this method
        // only re-registers any existing doing-answers below.
        if (enableAnswer) {
            for (int i = 0; i < itemViews.size(); i++) {
                View view = itemViews.get(i);
                final AppCompatCheckBox checkBox = (AppCompatCheckBox) view.findViewById(R.id.select_checkbox);
                Drawable drawable = context.getResources().getDrawable(R.drawable.modul_class_task_select_chackbox_button);
                // setCompoundDrawables draws with the drawable's current bounds; without setBounds
                // the box would have zero size and not show.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                checkBox.setCompoundDrawables(drawable, null, null, null);

                // 界面重新刷新之后要重新设置一次原来选过的答案
                if (question.getDoingAnswers() != null && !TextUtils.isEmpty(question.getDoingAnswers().getChooseAnswer())) {
                    // Restores checks by testing whether the saved answer string contains this
                    // row's option from question.getChoiceList(), matched by index with itemViews.
                    if (question.getDoingAnswers().getChooseAnswer().contains(question.getChoiceList().get(i).getOption())) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                }
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // submitEnabled is fixed when the listener is created, so a later change
                        // takes effect only after setAnserEnable is called again.
                        if (!submitEnabled) {
                            ToastUtil.show("已提交后，不可更改答案");
                            return;
                        }

                        if (checkBox.isChecked()) {
                            checkBox.setChecked(false);
                        } else {
                            checkBox.setChecked(true);
                        }


                        // Rebuilds the whole answer from every row's checkbox rather than just the
                        // tapped one, so the stored string always matches what is checked on
                        // screen.
                        StringBuilder buffer = new StringBuilder();
                        for (int i = 0; i < itemViews.size(); i++) {
                            View view = itemViews.get(i);
                            AppCompatCheckBox itemCheckBox = (AppCompatCheckBox) view.findViewById(R.id.select_checkbox);
                            if (itemCheckBox.isChecked()) {
                                buffer.append(question.getChoiceList().get(i).getOption());
                            }

                        }
                        char[] chars = buffer.toString().toCharArray();
                        // Sorting makes the result independent of row order. For example, if the
                        // rows are D then A and both are checked, "DA" becomes "AD". With nothing
                        // checked the answer is an empty string.
                        Arrays.sort(chars);
                        // The existing doing-answers object is reused if present, so other data
                        // already stored in it is kept while the ID, filter type and choice are
                        // overwritten.
                        QustionsAnswers qustionsAnswers = question.getDoingAnswers() != null ? question.getDoingAnswers() : new QustionsAnswers();
                        qustionsAnswers.setQuestionId(question.getQuestionId());
                        qustionsAnswers.setFilterType(question.getFilterType());
                        qustionsAnswers.setChooseAnswer(new String(chars));
                        question.setDoingAnswers(qustionsAnswers);
                        addToComplexAnswers(qustionsAnswers);

                        Callback callBack = getCallBack();
                        if (callBack != null) {
                            // The callback receives true when at least one option is chosen and
                            // false after the last box is cleared.
                            callBack.onCheckChanged(!TextUtils.isEmpty(question.getDoingAnswers().getChooseAnswer()));
                        }

                    }
                });
            }
        }

        // 如果是复合题，要返回给doingAnswer保存
        // This runs on every call, whether or not answering is enabled.
        if (question.getDoingAnswers() != null) {
            addToComplexAnswers(question.getDoingAnswers());
        }
    }

    @Override
    public void setCanCheckAnswer(boolean canCheckAnswer) {
        // The base class stores the flag first, because setRightAnswer reads canCheckAnswer.
        // question must already be bound, since its answer is read directly.
        super.setCanCheckAnswer(canCheckAnswer);
        setRightAnswer(question.getAnswer());
    }

    /**
     * 设置学生是否可以作答
     */
    @Override
    public void setStudentAnserEnable(final boolean anserEnable) {
        // Only stores the flag. The rows change only when setAnserEnable is next called.
        enableAnswer = anserEnable;
    }
}
