/*
 * Shows a true/false question in a custom view. bindQuestion inflates the layout, finds the
 * widgets and writes the question's HTML into a WebView. When the question has a parent material
 * bean, that material goes into a second WebView above a drag handle, and dragging the handle
 * splits the measured container height between the material pane and the scrollable bottom pane.
 * setAnserEnable shows any stored choice, records taps as "1" (true) or "0" (false) on the
 * question's doingAnswers object and posts a ClassDoneQuetionEvent. refreshScore and
 * setCanCheckAnswer fill in the student's answer, the score and the correct answer. bindQuestion
 * must run before the other public methods, since they read rootView, question and the widgets it
 * finds.
 */
package com.almevel.question.view.exercise;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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

import com.almevel.base.bean.QustionsAnswers;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.event.ClassDoneQuetionEvent;
import com.almevel.base.util.StringUtils;
import com.almevel.question.view.R;

import java.util.Locale;

import com.almevel.comm.util.CommonUtils;
import org.greenrobot.eventbus.EventBus;
import com.almevel.question.view.HelpDialog;
import com.almevel.comm.util.LogUtil;
import com.almevel.comm.util.ScreenUtil;
import com.almevel.comm.util.ToastUtil;

/**
 * Shows a true/false question. Flags such as showAnswer, showTitle, canCheckAnswer, enableAnswer
 * and analysisOnly are inherited from ExerciseBaseView, not declared here.
 */
public class ExercisesJudgeView extends ExerciseBaseView {
    public LinearLayout answerLayout;
    public TextView answerRight;
    public TextView answerMy;
    public ImageView answerYesOrNo;
    public LinearLayout yesOrNoLayout;
    public RelativeLayout rightLayout;
    public RelativeLayout studentChooseLayout;
    public TextView exercisesScore;
    public TextView exercisesScoreLeft;
    public Button helpButton;
    public LinearLayout attachLayout;
    public WebView contentWebView;
    public LinearLayout pAttachLayout;

    /**
     * These are the live layout params of the bottom pane and the material WebView. onDragTouch
     * changes their heights on every move and then reapplies them. They stay null when the
     * question has no material.
     */
    private LinearLayout.LayoutParams bottomParams, webParams;
    /**
     * These sizes are captured by layout listeners. Only dragHeight, containerHeight and the two
     * heights feed the drag math; the widths are only logged.
     */
    private int webWidth, webHeight, dragHeight, scrollHeight, scrollWidth, containerHeight;
    private WebView pContentWebView;
    private FrameLayout dragLayout;
    private ScrollView bottomLayout;
    private LinearLayout rootLayout;

    /**
     * lastRawX and lastRawY hold the screen position of the previous touch event. Each move
     * measures its delta from that point, not from where the gesture started.
     */
    private float lastRawX, lastRawY, deltaY, deltaX;
    private View rootView;
    private ResQuestionListBean question;
    private Context context;

    public ExercisesJudgeView(Context context) {
        this(context, null);
    }

    public ExercisesJudgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initViews() {
        answerLayout = rootView.findViewById(R.id.answer_layout);
        answerRight = rootView.findViewById(R.id.answer_right);
        answerMy = rootView.findViewById(R.id.answer_my);
        answerYesOrNo = rootView.findViewById(R.id.answer_YesOrNo);
        yesOrNoLayout = rootView.findViewById(R.id.yesOrNo_Layout);
        rightLayout = rootView.findViewById(R.id.right_layout);
        studentChooseLayout = rootView.findViewById(R.id.studentChoose_layout);
        exercisesScore = rootView.findViewById(R.id.exercises_score);

        contentWebView = rootView.findViewById(R.id.content_webview);
        CommonUtils.initWebView(contentWebView);
        contentWebView.getSettings().setJavaScriptEnabled(true);

        float scale = ScreenUtil.getScale(context);
        // On non-pad devices the value (int)(100 / scale) is passed to setPadWebViewSize. For
        // example, a scale of 2.0 gives 50 and a scale of 3.0 gives 33.
        if (!StringUtils.isPad(context)) {//如果不是pad就要压缩
            StringUtils.setPadWebViewSize(contentWebView.getSettings(), (int) (100 / scale));
        }

        attachLayout = rootView.findViewById(R.id.attach_layout);
        pAttachLayout = rootView.findViewById(R.id.p_attach_layout);
        exercisesScoreLeft = rootView.findViewById(R.id.exercises_score_left);
        helpButton = rootView.findViewById(R.id.help_b_s_btn);
        // The help button opens a HelpDialog for the bound question. It passes the inherited
        // analysisOnly flag along.
        helpButton.setOnClickListener(v -> showHelpDialog(v));
    }

    @SuppressLint({"ClickableViewAccessibility", "SetJavaScriptEnabled"})
    private void initPanels() {
        // The material WebView uses a fixed text zoom of 80. The main WebView uses CommonUtils
        // settings instead.
        pContentWebView = rootView.findViewById(R.id.p_content_layout);
        pContentWebView.getSettings().setJavaScriptEnabled(true);
        pContentWebView.getSettings().setTextZoom(80);
        dragLayout = rootView.findViewById(R.id.drag_layout);
        bottomLayout = rootView.findViewById(R.id.bottom_layout);
        rootLayout = rootView.findViewById(R.id.root_view);

        // With no material, the material pane, drag handle and material attachments are hidden. No
        // listeners or drag handler are installed, so the drag state is never used.
        if (question.getpBean() == null) {
            pContentWebView.setVisibility(GONE);
            dragLayout.setVisibility(GONE);
            pAttachLayout.setVisibility(GONE);
            return;
        }
        renderQuestion(question.getpBean(), pContentWebView, false);
        addAttachPlayers(pAttachLayout, question.getpBean().getAttachments());
        bottomParams = (LinearLayout.LayoutParams) bottomLayout.getLayoutParams();
        webParams = (LinearLayout.LayoutParams) pContentWebView.getLayoutParams();
        // The material pane starts at 200dp tall. The layout listener below then copies its real
        // measured height into webParams.
        webParams.height = ScreenUtil.dip2px(getContext(), 200.0F);
        pContentWebView.setLayoutParams(webParams);

        // On a layout pass this records the bottom pane's measured size. It copies the height into
        // bottomParams so the first drag starts from the real height instead of the XML value.
        bottomLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollWidth = bottomLayout.getWidth();
                scrollHeight = bottomLayout.getHeight();
                bottomParams.height = scrollHeight;

                LogUtil.debug("size: ", "btlw " + scrollWidth + " btlh " + scrollHeight);
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // containerHeight is the root height that the drag math shares between the material pane,
        // the handle and the bottom pane.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                containerHeight = rootLayout.getHeight();
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // dragHeight is the handle's height. It is both the smallest size either pane can shrink
        // to and the amount taken out when computing the other pane's height.
        dragLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                dragHeight = dragLayout.getHeight();
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        pContentWebView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                webWidth = pContentWebView.getWidth();
                webHeight = pContentWebView.getHeight();
                webParams.height = webHeight;

                LogUtil.debug("size: ", "tlw " + webWidth + " tlh " + webHeight);
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        setupDragListener();
    }

    private void showHelpDialog(View v) {
        HelpDialog dialog = new HelpDialog(context, question, analysisOnly);
        dialog.show();
    }

    /**
     * ACTION_DOWN only records the start point. Each ACTION_MOVE resizes one pane by the vertical
     * delta, clamps it, and gives the other pane whatever remains. Returning true consumes the
     * whole gesture so move events keep arriving.
     */
    private boolean onDragTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE: {
                deltaY = event.getRawY() - lastRawY;
                deltaX = event.getRawX() - lastRawX;
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                Log.d("size: ", "dy " + deltaY + " dx " + deltaX);

                // Dragging down shrinks the bottom pane. For example, with container 1000, handle
                // 50 and bottom 600, a 30px move gives bottom 570 and material 1000-570-50=380.
                // The compound "-=" on an int truncates, so a move of 30.5 gives 569.
                if (deltaY > 0) {
                    bottomParams.height -= deltaY;
                    if (bottomParams.height < dragHeight)
                        bottomParams.height = (int) dragHeight;
                    else if (bottomParams.height > (containerHeight - dragHeight))
                        bottomParams.height = (int) (containerHeight - dragHeight);
                    webParams.height = (int) (containerHeight - bottomParams.height - dragHeight);
                } else {
                    webParams.height += deltaY;
                    if (webParams.height < dragHeight)
                        webParams.height = (int) dragHeight;
                    else if (webParams.height > (containerHeight - dragHeight))
                        webParams.height = (int) (containerHeight - dragHeight);
                    bottomParams.height = (int) (containerHeight - webParams.height - dragHeight);
                }

                // Both params objects were changed in place. Setting them again triggers the
                // relayout that makes the new heights visible.
                bottomLayout.setLayoutParams(bottomParams);
                pContentWebView.setLayoutParams(webParams);
                break;
            }
        }
        return true;
    }

    /**
     * The selected option is shown disabled and white, the other enabled and teal. "0" selects the
     * no view and "1" selects the yes view. Any other value, including null, leaves both views
     * unchanged.
     */
    private void highlightChoice(TextView yesView, TextView noView, String result) {
        if ("0".equals(result)) {
            yesView.setEnabled(true);
            noView.setEnabled(false);
            noView.setTextColor(Color.WHITE);
            yesView.setTextColor(Color.parseColor("#33cccc"));
        } else if ("1".equals(result)) {
            yesView.setEnabled(false);
            noView.setEnabled(true);
            noView.setTextColor(Color.parseColor("#33cccc"));
            yesView.setTextColor(Color.WHITE);
        }
    }

    private void setupDragListener() {
        dragLayout.setOnTouchListener((v, event) -> onDragTouch(v, event));
    }

    /**
     * Builds an HTML header in front of the question content and loads it into the given WebView.
     * The number flag is true for the main question and false for the material.
     */
    private void renderQuestion(ResQuestionListBean exercises, WebView contentView, boolean number) {
        String content = "";
        // The score text appears only when the total score is non-zero and showAnswer is set.
        // Otherwise the header falls back to the type name when showTitle is set, or is left
        // empty.
        if (exercises.getScoreTotal() != 0 && showAnswer) {
            // A numeric prefix is added only when the number flag is set and getQuestionNumber
            // does not return -1.
            if (getQuestionNumber(exercises) != -1 && number) {
                //是否显示材料和题号,如果有材料才显示材料
                if (exercises.getpBean() == null || exercises.getOldQuestionIndex() <= 0 || !getShowWrongTitleNum()) {
                    content = content + String.format("%s、<font color='#02C7AF'>(%s,本题%s分) </font><br/>",
                            getQuestionNumber(exercises), exercises.getQuestionTypeName(), exercises.getScoreTotalStr());
                } else {
                    content = content + String.format(Locale.getDefault(), "%s、<font color='#02C7AF'>(%s,材料空%d,本题%s分) </font><br/>",
                            getQuestionNumber(exercises), exercises.getQuestionTypeName(), exercises.getOldQuestionIndex(), exercises.getScoreTotalStr());
                }
            } else
                content = content + String.format("<font color='#02C7AF'>(%s,本题%s分) </font><br/>", exercises.getQuestionTypeName(), exercises.getScoreTotalStr());

        } else if (showTitle) {
            if (getQuestionNumber(exercises) != -1 && number)
                content = content + String.format("%s、<font color='#02C7AF'>(%s) </font><br/>", getQuestionNumber(exercises), exercises.getQuestionTypeName());
            else
                content = content + String.format("<font color='#02C7AF'>(%s) </font><br/>", exercises.getQuestionTypeName());
        }
        content += exercises.getContent();
        // Wrapping the content in a word-break paragraph keeps long unbroken text from widening
        // the page.
        content = "<p style=\"word-break:break-all\">" + content + "</p>";
        // Adds height:auto to images that already limit their width, so they keep their
        // proportions when scaled down.
        content = content.replaceAll("style='max-width:100%'", "style='max-width:100%;height:auto;'");

        contentView.setVisibility(VISIBLE);
        contentView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        contentView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The long click is consumed and does nothing, so the WebView's default long-press
        // handling does not run.
        contentView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // Attachments are added here only for the main WebView. initPanels adds the material's
        // attachments separately.
        if (contentView == contentWebView) {
            addAttachPlayers(attachLayout, exercises.getAttachments());
        }
    }

    /**
     * The answer can arrive as the code "0"/"1" or as the label itself, and both map to the same
     * label. Any other value sets empty text. If answers may not be checked, the text shows "未公布"
     * in the main colour instead.
     */
    private void setRightAnswer(String answer) {
        if (canCheckAnswer) {
            String text = "";
            if ("0".equals(answer) || "错误".equals(answer)) {
                text = "错误";
            } else if ("1".equals(answer) || "正确".equals(answer)) {
                text = "正确";
            }
            answerRight.setText(text);
        } else {
            answerRight.setTextColor(context.getResources().getColor(R.color.maincolor));
            answerRight.setText("未公布");
        }
    }

    /**
     * ---------------------------------------   暴露给外部的方法     -----------------------------------------
     */

    @Override
    public Bitmap getBitmap() {
        // Captures the main question WebView as an RGB_565 bitmap, which has no alpha channel. It
        // returns null until the view has been laid out with a non-zero size.
        View childAt = rootView.findViewById(R.id.content_webview);
        if (childAt.getWidth() == 0 || childAt.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(childAt.getWidth(), childAt.getHeight(), Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bitmap);
        childAt.draw(c);
        return bitmap;
    }


    @Override
    public void bindQuestion(ResQuestionListBean question) {
        // Order matters here. Inflating attaches the layout to this view, initViews must find
        // contentWebView before renderQuestion uses it, and initPanels needs the stored question
        // to decide whether material is shown.
        this.question = question;
        rootView = View.inflate(context, R.layout.layout_modul_student_task_exercise_judge_view, this);
        initViews();
        renderQuestion(this.question, contentWebView, true);
        initPanels();
    }

    /**
     * 展示学生作答解析
     */
    @Override
    public void refreshScore() {
        // This guard makes a call before bindQuestion do nothing.
        if (question == null) {
            return;
        }
        String answerMyStr = "";
        // The student's code is mapped to a label. An empty or unknown code is shown as "未作答",
        // coloured with the wrong colour.
        if ("0".equals(question.getStudentAnswer())) {
            answerMyStr = "错误";
        } else if ("1".equals(question.getStudentAnswer())) {
            answerMyStr = "正确";
        }
        if (TextUtils.isEmpty(answerMyStr)) {
            answerMy.setText(TextUtils.isEmpty(answerMyStr) ? "未作答" : answerMyStr);
            answerMy.setTextColor(context.getResources().getColor(R.color.wrong_color));
        } else {
            answerMy.setText(TextUtils.isEmpty(answerMyStr) ? "未作答" : answerMyStr);
        }
        answerMy.setText(TextUtils.isEmpty(answerMyStr) ? "未作答" : answerMyStr);
        exercisesScore.setText(String.format("得分%s", StringUtils.formatFloat(question.getStudentScore())));
        try {
            // Scores fall into three groups: full marks with a non-zero total are correct, a score
            // between 0 and the total is half right, and anything else is wrong. For example,
            // total 2 with score 1 gives 半对, and total 0 with score 0 falls through to 错误.
            if (question.getScoreTotal() != 0 && question.getStudentScore() == question.getScoreTotal()) {
                answerYesOrNo.setImageResource(R.drawable.modul_class_task_answer_rigth);
                exercisesScoreLeft.setText("正确");
                exercisesScoreLeft.setTextColor(context.getResources().getColor(R.color.maincolor));
                answerMy.setTextColor(context.getResources().getColor(R.color.maincolor));
            } else if (question.getScoreTotal() > question.getStudentScore() && question.getStudentScore() > 0) {
                answerYesOrNo.setImageResource(R.drawable.modul_class_task_answer_rigth_error);
                exercisesScoreLeft.setText("半对");
                exercisesScoreLeft.setTextColor(context.getResources().getColor(R.color.modul_main_yellow));
                answerMy.setTextColor(context.getResources().getColor(R.color.modul_main_yellow));
            } else {
                answerYesOrNo.setImageResource(R.drawable.modul_class_task_answer_error);
                exercisesScoreLeft.setText("错误");
                exercisesScoreLeft.setTextColor(context.getResources().getColor(R.color.wrong_color));
                if (canCheckAnswer) {
                    answerMy.setTextColor(context.getResources().getColor(R.color.wrong_color));
                } else {
                    answerMy.setTextColor(context.getResources().getColor(R.color.maincolor));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            answerYesOrNo.setImageResource(R.drawable.modul_class_task_answer_rigth);
        }

        // When answers cannot be checked, this hides the verdict icon and both score texts. It
        // also overrides every colour set above with the main colour.
        if (!canCheckAnswer) {//如果不可查看答案显示我的答案
            answerYesOrNo.setVisibility(GONE);
            exercisesScoreLeft.setVisibility(GONE);
            exercisesScore.setVisibility(GONE);
            answerMy.setTextColor(getResources().getColor(R.color.maincolor));
        } else {
            answerYesOrNo.setVisibility(VISIBLE);
        }

    }


    /**
     * 设置帮助按钮是否可用
     */
    @Override
    public void setSubmitEnabled(boolean isCanClick) {
        // Despite the method name, this only turns the help button on or off.
        helpButton.setEnabled(isCanClick);
    }

    /**
     * 正确答案
     */
    @Override
    public void setRightLayoutVisibility(int visibility) {
        rightLayout.setVisibility(visibility);
    }

    @Override
    public void setStudentChooseVisibility(int i) {
        studentChooseLayout.setVisibility(i);
    }

    /**
     * 正确错误
     */
    @Override
    public void setYesOrNoVisibility(int i) {
        yesOrNoLayout.setVisibility(i);
    }

    @Override
    public void setAnserEnable(boolean isCanAnswer) {
        // enableAnswer comes from setStudentAnserEnable, so that method must run before this one
        // for the buttons to be wired.
        if (enableAnswer) {
            TextView yesTextView = rootView.findViewById(R.id.exercises_judge_yes);
            TextView noTextView = rootView.findViewById(R.id.exercises_judge_no);

            // without doingAnswers
            QustionsAnswers doingAnswers = question.getDoingAnswers();
            // A missing doingAnswers is created and seeded with the student's earlier answer. That
            // lets the highlight below show the stored choice and gives the tap handlers an object
            // to write to.
            if (question.getDoingAnswers() == null) {
                doingAnswers = new QustionsAnswers();
                doingAnswers.setQuestionId(question.getQuestionId());
                doingAnswers.setFilterType(question.getFilterType());
                if (!TextUtils.isEmpty(question.getStudentAnswer())) {
                    doingAnswers.setChoiceAnswer(question.getStudentAnswer());
                }
                question.setDoingAnswers(doingAnswers);
            }
            // highlight student history answer
            highlightChoice(yesTextView, noTextView, doingAnswers.getChoiceAnswer());

            // isCanAnswer is the value captured when this method ran. Taps after that only show a
            // toast until the method is called again with true.
            yesTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //非编辑状态 禁止修改答案
                    if (!isCanAnswer) {
                        ToastUtil.show("已提交后，不可更改答案");
                    } else {
                        yesTextView.setEnabled(false);
                        noTextView.setEnabled(true);

                        yesTextView.setTextColor(Color.WHITE);
                        noTextView.setTextColor(Color.parseColor("#33cccc"));
                        // Tapping yes stores "1", the same code setRightAnswer and refreshScore
                        // read as 正确. The event carries the whole question to its subscribers.
                        question.getDoingAnswers().setChoiceAnswer("1");
                        EventBus.getDefault().post(new ClassDoneQuetionEvent(
                                true,
                                question
                        ));
                    }
                }
            });

            noTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //非编辑状态 禁止修改答案
                    if (!isCanAnswer) {
                        ToastUtil.show("已提交后，不可更改答案");
                    } else {
                        yesTextView.setEnabled(true);
                        noTextView.setEnabled(false);
                        yesTextView.setTextColor(Color.parseColor("#33cccc"));
                        noTextView.setTextColor(Color.WHITE);
                        // Tapping no stores "0", the code read as 错误.
                        question.getDoingAnswers().setChoiceAnswer("0");
                        EventBus.getDefault().post(new ClassDoneQuetionEvent(
                                true,
                                question
                        ));
                    }
                }
            });
        } else {
            // With answering disabled, the yes/no buttons are hidden and no listeners are set.
            answerLayout.setVisibility(GONE);
        }
        // Runs whether or not answering is enabled; the parent's doingAnswers must be non-null.
        addToComplexAnswers(question.getDoingAnswers());
    }


    @Override
    public void setCanCheckAnswer(boolean canCheck) {
        // The base method runs before setRightAnswer, which reads canCheckAnswer to choose between
        // the answer and "未公布". A question must already be bound.
        super.setCanCheckAnswer(canCheck);
        setRightAnswer(question.getAnswer());
    }

    @Override
    public void setStudentAnserEnable(boolean enable) {
        // This only stores the flag. It takes effect the next time setAnserEnable is called.
        enableAnswer = enable;
    }

}
