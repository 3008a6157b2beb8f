/*
 * Renders one single-choice exercise for a student inside a base exercise view. bindQuestion
 * inflates the layout and fills the question WebView, an optional shared-material WebView with a
 * drag handle, the attachments and one row per option, then attaches the result. Once
 * setAnserEnable has wired the rows, tapping an option checks that row only, writes the chosen
 * option into the question's in-progress answer and posts an event bus notice. refreshScore,
 * setCanCheckAnswer and the visibility setters later switch the same views into a graded result.
 * Every later call reads the views and question that bindQuestion sets, so bindQuestion must run
 * first.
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
import androidx.core.content.res.ResourcesCompat;

import com.almevel.base.bean.ChoiceListBean;
import com.almevel.base.bean.QustionsAnswers;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.event.ClassDoneQuetionEvent;
import com.almevel.base.util.StringUtils;
import com.almevel.mumuview.view.htmltextview.HtmlTextView;
import com.almevel.question.view.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import com.almevel.comm.util.CommonUtils;
import com.almevel.question.view.HelpDialog;
import com.almevel.comm.util.LogUtil;
import com.almevel.comm.util.ScreenUtil;
import com.almevel.comm.util.ToastUtil;

/**
 * Description ：学生选择题
 */
public class ExerciseChooseView extends ExerciseBaseView {

    /**
     * Inflated option rows in the same order as the choice list, so a row's index is also the
     * index into question.getChoiceList().
     */
    private final List<View> optionViews = new ArrayList<>();
    public LinearLayout answerLayout;
    public TextView rightAnswerText;
    public TextView myAnswerText;
    public ImageView yesOrNoImage;
    public LinearLayout yesOrNoLayout;
    /**
     * Kept from the constructor and used for inflating, resources and dialogs.
     */
    public Context context;
    /**
     * Root of the inflated layout; every findViewById in this class goes through it, so it is null
     * until bindQuestion runs.
     */
    public View contentView;
    public ResQuestionListBean question;
    public RelativeLayout rightLayout;
    public RelativeLayout studentChooseLayout;
    public TextView scoreText;
    public WebView contentWebView;
    public LinearLayout attachLayout;
    public LinearLayout pAttachLayout;
    public TextView scoreLeftText;
    public Button helpButton;
    /**
     * Drag state: the last raw pointer position and the movement since the previous move event.
     */
    private float lastRawX, lastRawY, deltaX, deltaY;
    private LinearLayout rootLayout;
    private FrameLayout dragLayout;
    private ScrollView bottomLayout;
    /**
     * Sizes read once from the first layout pass; rootHeight and minPanelHeight bound every resize
     * in onDragTouch.
     */
    private int bottomWidth, bottomHeight, webViewWidth, webViewHeight, rootHeight, minPanelHeight;
    /**
     * Layout params of the material WebView and of the bottom panel, changed in place while
     * dragging and then reapplied to their views.
     */
    private LinearLayout.LayoutParams webViewParams;
    private LinearLayout.LayoutParams bottomParams;
    private WebView pContentWebView;

    public ExerciseChooseView(Context context) {
        this(context, null);
    }

    public ExerciseChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stored here because the inflate calls and resource lookups elsewhere use this field
        // rather than getContext().
        this.context = context;
    }

    /**
     * Looks up the answer, verdict and score views and sets up the question WebView, so it must
     * run after contentView is inflated and before any method that uses those fields. On devices
     * where StringUtils.isPad is false, the WebView settings get (int)(100 / scale): a scale of 2
     * passes 50 and a scale of 3 passes 33.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void bindAnswerViews() {
        answerLayout = contentView.findViewById(R.id.answer_layout);
        rightAnswerText = contentView.findViewById(R.id.answer_right);
        myAnswerText = contentView.findViewById(R.id.answer_my);
        yesOrNoImage = contentView.findViewById(R.id.answer_YesOrNo);
        yesOrNoLayout = contentView.findViewById(R.id.yesOrNo_Layout);
        rightLayout = contentView.findViewById(R.id.right_layout);
        studentChooseLayout = contentView.findViewById(R.id.studentChoose_layout);
        scoreText = contentView.findViewById(R.id.choose_exercises_score);
        contentWebView = contentView.findViewById(R.id.content_webview);
        CommonUtils.initWebView(contentWebView);
        contentWebView.getSettings().setJavaScriptEnabled(true);
        float scale = ScreenUtil.getScale(context);
        if (!StringUtils.isPad(context)) {
            WebSettings webSettings = contentWebView.getSettings();
            StringUtils.setPadWebViewSize(webSettings, (int) (100f / scale));
        }
        attachLayout = contentView.findViewById(R.id.attach_layout);
        pAttachLayout = contentView.findViewById(R.id.p_attach_layout);
        scoreLeftText = contentView.findViewById(R.id.choose_exercises_score_left);
        helpButton = contentView.findViewById(R.id.help_b_s_btn);
        helpButton.setOnClickListener(this::showHelpDialog);
    }

    /**
     * Sets up the shared-material WebView above a drag handle and a bottom scroll panel. With no
     * material bean, all three material views are hidden and nothing is measured or wired, so the
     * drag fields stay unset. It needs pAttachLayout from bindAnswerViews.
     */
    @SuppressLint({"ClickableViewAccessibility", "SetJavaScriptEnabled"})
    private void setupDragViews() {
        pContentWebView = contentView.findViewById(R.id.p_content_layout);
        pContentWebView.getSettings().setJavaScriptEnabled(true);
        pContentWebView.getSettings().setTextZoom(80);
        dragLayout = contentView.findViewById(R.id.drag_layout);
        bottomLayout = contentView.findViewById(R.id.bottom_layout);
        rootLayout = contentView.findViewById(R.id.root_view);

        if (question.getpBean() == null) {
            pContentWebView.setVisibility(GONE);
            dragLayout.setVisibility(GONE);
            pAttachLayout.setVisibility(GONE);
            return;
        }

        loadQuestionContent(question.getpBean(), pContentWebView, false);
        addAttachPlayers(pAttachLayout, question.getpBean().getAttachments());

        bottomParams = (LinearLayout.LayoutParams) bottomLayout.getLayoutParams();
        webViewParams = (LinearLayout.LayoutParams) pContentWebView.getLayoutParams();
        // Starts the material WebView at 200dp; the listener below then reads its real laid-out
        // height into webViewParams.
        webViewParams.height = ScreenUtil.dp2px(getContext(),200f);
        pContentWebView.setLayoutParams(webViewParams);

        // Each listener stores a measured size once and then unregisters itself, so later drags
        // start from these first values.
        bottomLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bottomWidth = bottomLayout.getWidth();
                bottomHeight = bottomLayout.getHeight();
                bottomParams.height = bottomHeight;
                LogUtil.d("size: ", "btlw " + bottomWidth + " btlh " + bottomHeight);
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rootHeight = rootLayout.getHeight();
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        dragLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                minPanelHeight = dragLayout.getHeight();
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        pContentWebView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                webViewWidth = pContentWebView.getWidth();
                webViewHeight = pContentWebView.getHeight();
                webViewParams.height = webViewHeight;
                LogUtil.d("size: ", "tlw " + webViewWidth + " tlh " + webViewHeight);
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Dragging the handle moves the split between the material WebView and the bottom panel.
        dragLayout.setOnTouchListener(this::onDragTouch);
    }

    /**
     * Opens the help dialog for this question; analysisOnly comes from the base class.
     */
    private void showHelpDialog(View view) {
        HelpDialog helpDialog = new HelpDialog(context, question, analysisOnly);
        helpDialog.show();
    }

    /**
     * Resizes the two panels so that webView + handle + bottom = rootHeight, with each panel kept
     * at least minPanelHeight tall. A downward move shrinks the bottom panel and the WebView gets
     * the rest. Example: root 1000, handle 40, bottom 500, dy 30 gives bottom 470 and WebView 1000
     * - 470 - 40 = 490. An upward move shrinks the WebView instead: 300 with dy -20 gives 280, so
     * bottom becomes 680. Returning true consumes DOWN so MOVE events keep arriving.
     */
    private boolean onDragTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 计算出手指移动的距离
                deltaY = event.getRawY() - lastRawY;
                deltaX = event.getRawX() - lastRawX;
                // 赋值结束坐标
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                Log.d("size: ", "dy " + deltaY + " dx " + deltaX);

                if (deltaY > 0) {
                    bottomParams.height = (int) (bottomParams.height - deltaY);
                    if (bottomParams.height < minPanelHeight) {
                        bottomParams.height = minPanelHeight;
                    } else if (bottomParams.height > rootHeight - minPanelHeight) {
                        bottomParams.height = rootHeight - minPanelHeight;
                    }
                    webViewParams.height = rootHeight - bottomParams.height - minPanelHeight;
                } else {
                    webViewParams.height = (int) (webViewParams.height + deltaY);
                    if (webViewParams.height < minPanelHeight) {
                        webViewParams.height = minPanelHeight;
                    } else if (webViewParams.height > rootHeight - minPanelHeight) {
                        webViewParams.height = rootHeight - minPanelHeight;
                    }
                    bottomParams.height = rootHeight - webViewParams.height - minPanelHeight;
                }

                bottomLayout.setLayoutParams(bottomParams);
                pContentWebView.setLayoutParams(webViewParams);
                break;
        }
        return true;
    }

    /**
     * Single-choice selection: every row is unchecked and only the tapped one is checked. The
     * in-progress answer object is reused if present, so fields set elsewhere survive. It stores
     * the original option letter, not the relabelled one. The event is posted only when an answer
     * object exists; if no earlier answer exists and no row matches position, nothing is posted.
     */
    private void onChoiceClicked(boolean canChoose, int position, View v) {
        if (!canChoose) {
            ToastUtil.show("已提交后，不可更改答案");
            return;
        }
        for (int i = 0; i < optionViews.size(); i++) {
            AppCompatCheckBox checkBox = optionViews.get(i).findViewById(R.id.select_checkbox);
            checkBox.setChecked(false);
            if (i == position) {
                checkBox.setChecked(true);
                question.setPosition(i);
                QustionsAnswers answers = question.getDoingAnswers() != null ? question.getDoingAnswers() : new QustionsAnswers();
                answers.setQuestionId(question.getQuestionId());
                answers.setFilterType(question.getFilterType());
                answers.setChooseAnswer(question.getChoiceList().get(i).getOption());
                question.setDoingAnswers(answers);
                addToComplexAnswers(answers);
            }
        }

        if (question.getDoingAnswers() != null) {
            EventBus.getDefault().post(new ClassDoneQuetionEvent(true, question));
        }
    }

    /**
     * Builds one row per option from the relabelled list. The label shows the new letter in
     * new-sort mode, while the checked state matches on the original letter. That match uses the
     * in-progress answer, or the stored student answer if none exists yet. A match can only add a
     * check on top of getIsChecked, never clear one.
     */
    private void fillOptions() {
        List<ChoiceListBean> choice = relabelOptions(question.getChoiceList());
        for (int i = 0; i < StringUtils.getListSize(choice); i++) {
            View view = View.inflate(context, R.layout.item_modul_student_task_exercises_choose_view, null);
            AppCompatCheckBox checkBox = view.findViewById(R.id.select_checkbox);
            HtmlTextView answerContent = view.findViewById(R.id.answer_content);
            ChoiceListBean choiceListBean = choice.get(i);
            answerContent.setHtmlFromString(choiceListBean.getValue(), false);
            if (imageClick) {
                answerContent.setImageClick();
            }
            checkBox.setText(String.format("%s:", isNewSortMode() ? choiceListBean.getNewOption() : choiceListBean.getOption()));
            checkBox.setChecked(choiceListBean.getIsChecked());
            QustionsAnswers answers = question.getDoingAnswers();
            if (answers == null) {
                answers = new QustionsAnswers();
                answers.setChooseAnswer(question.getStudentAnswer());
            }
            if (choice.get(i).getOption().equals(answers.getChooseAnswer())) {
                checkBox.setChecked(true);
            }
            optionViews.add(view);
            answerLayout.addView(view);
        }
    }

    /**
     * Prefixes the stem with a coloured header and loads it as HTML. With a non-zero score and
     * showAnswer set, the header holds the number (if needIndex and the number is not -1), the
     * type and the score. Example: number 3, type 单选题 and score 5 give 3、(单选题,本题5分). Material
     * questions with an old index above 0 also show 材料空 and that index when getShowWrongTitleNum
     * is true. Otherwise, if showTitle is set, only the number and type appear.
     */
    private void loadQuestionContent(ResQuestionListBean question, WebView contentWebView, boolean needIndex) {
        final StringBuilder before = new StringBuilder("<p style=\"word-break:break-all\">");
        if (question.getScoreTotal() != 0 && showAnswer) {
            if (getQuestionNumber(question) != -1 && needIndex) {
                if (question.getpBean() != null && question.getOldQuestionIndex() > 0 && getShowWrongTitleNum()) {
                    before.append(String.format(Locale.getDefault(), "%s、<font color='#02C7AF'>(%s,材料空%d,本题%s分) </font><br/>", getQuestionNumber(question), question.getQuestionTypeName(), question.getOldQuestionIndex(), question.getScoreTotalStr()));
                } else {
                    before.append(String.format("%s、<font color='#02C7AF'>(%s,本题%s分) </font><br/>", getQuestionNumber(question), question.getQuestionTypeName(), question.getScoreTotalStr()));
                }
            } else {
                before.append(String.format("<font color='#02C7AF'>(%s,本题%s分) </font><br/>", question.getQuestionTypeName(), question.getScoreTotalStr()));
            }
        } else if (showTitle) {
            if (getQuestionNumber(question) != -1 && needIndex) {
                before.append(String.format("%s、<font color='#02C7AF'>(%s) </font><br/>", getQuestionNumber(question), question.getQuestionTypeName()));
            } else {
                before.append(String.format("<font color='#02C7AF'>(%s) </font><br/>", question.getQuestionTypeName()));
            }
        }
        String content = before.toString() + question.getContent() + "</p>";
        // Adds height:auto to images limited to max-width:100% so they scale down in proportion
        // instead of being squashed.
        content = content.replaceAll("style='max-width:100%'", "style='max-width:100%;height:auto;'");
        contentWebView.setVisibility(View.VISIBLE);
        contentWebView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        // Consumes long presses so the WebView's default long-press handling does not start.
        contentWebView.setOnLongClickListener(v -> true);
    }

    /**
     * Draws the question WebView into an RGB_565 bitmap (no alpha) at its current size. It returns
     * null before layout, when the width or height is still 0.
     */
    @Override
    public Bitmap getBitmap() {
        View webView = contentView.findViewById(R.id.content_webview);
        int w = webView.getWidth();
        int h = webView.getHeight();
        if (w == 0 || h == 0) {
            return null;
        }
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bmp);
        webView.draw(c);
        return bmp;
    }

    /**
     * Order matters: the views must be bound before the content is loaded, the material setup
     * needs pAttachLayout, and the options need answerLayout. The inflated tree is added to this
     * view only at the end.
     */
    @Override
    public void bindQuestion(ResQuestionListBean question) {
        this.question = question;
        this.contentView = View.inflate(context, R.layout.layout_modul_student_task_exercise_choose_view, null);
        bindAnswerViews();
        loadQuestionContent(this.question, contentWebView, true);
        setupDragViews();
        addAttachPlayers(attachLayout, this.question.getAttachments());
        fillOptions();
        addView(contentView);
    }

    /**
     * Shows the student's answer, falling back to select_answer when getStudentAnswer is empty.
     * The verdict is full marks (non-zero total, score equal to total), half marks (0 < score <
     * total) or wrong otherwise; for example, 3 of 5 counts as half. If the answer is not yet
     * published, the verdict icon, verdict text and score are hidden and the answer is shown in
     * the main colour.
     */
    @Override
    public void refreshScore() {
        if (question == null) {
            return;
        }
        String myAnswer = TextUtils.isEmpty(question.getStudentAnswer()) ? question.getSelect_answer() : question.getStudentAnswer();
        if (TextUtils.isEmpty(myAnswer)) {
            myAnswerText.setText("未作答");
        } else {
            myAnswerText.setText(myAnswer);
        }
        scoreText.setText(String.format("得分%s", StringUtils.formatFloat(question.getStudentScore())));
        try {
            if (question.getScoreTotal() != 0 && question.getStudentScore() == question.getScoreTotal()) {
                yesOrNoImage.setImageResource(R.drawable.modul_class_task_answer_rigth);
                scoreLeftText.setText("正确");
                scoreLeftText.setTextColor(context.getResources().getColor(R.color.maincolor));
                myAnswerText.setTextColor(context.getResources().getColor(R.color.maincolor));
            } else if (question.getScoreTotal() > question.getStudentScore() && question.getStudentScore() > 0) {
                yesOrNoImage.setImageResource(R.drawable.modul_class_task_answer_rigth_error);
                scoreLeftText.setText("半对");
                scoreLeftText.setTextColor(context.getResources().getColor(R.color.modul_main_yellow));
                myAnswerText.setTextColor(context.getResources().getColor(R.color.modul_main_yellow));
            } else {
                yesOrNoImage.setImageResource(R.drawable.modul_class_task_answer_error);
                scoreLeftText.setText("错误");
                scoreLeftText.setTextColor(context.getResources().getColor(R.color.wrong_color));
                myAnswerText.setTextColor(context.getResources().getColor(R.color.wrong_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
            yesOrNoImage.setImageResource(R.drawable.modul_class_task_answer_rigth);
        }
        //答案是否公布
        if (!canCheckAnswer) {
            yesOrNoImage.setVisibility(GONE);
            scoreLeftText.setVisibility(GONE);
            scoreText.setVisibility(GONE);
            myAnswerText.setTextColor(getResources().getColor(R.color.maincolor));
        } else {
            yesOrNoImage.setVisibility(VISIBLE);
        }
    }

    /**
     * Only the help button follows this flag; the option rows are not affected.
     */
    @Override
    public void setSubmitEnabled(boolean enabled) {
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

    /**
     * Rows get the checkbox drawable and a click handler only when enableAnswer was set earlier
     * through setStudentAnserEnable. The enable argument then decides whether a tap selects the
     * option or only shows the already-submitted toast.
     */
    @Override
    public void setAnserEnable(boolean enable) {
        if (enableAnswer) {
            for (int i = 0; i < optionViews.size(); i++) {
                final int position = i;
                View view = optionViews.get(i);
                AppCompatCheckBox checkBox = view.findViewById(R.id.select_checkbox);
                Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.modul_class_task_select_chackbox_button, null);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                checkBox.setCompoundDrawables(drawable, null, null, null);
                view.setOnClickListener(v -> onChoiceClicked(enable, position, v));
            }
        }
        // This question's current answer is added to the parent's list once, when there is one.
        if (question.getDoingAnswers() != null) {
            addToComplexAnswers(question.getDoingAnswers());
        }
    }

    /**
     * The super call runs first, so setRightAnswer reads the updated canCheckAnswer. It needs
     * question, so it must follow bindQuestion.
     */
    @Override
    public void setCanCheckAnswer(boolean canCheckAnswer) {
        super.setCanCheckAnswer(canCheckAnswer);
        setRightAnswer(question.getAnswer());
    }

    /**
     * While the answer is unpublished, the placeholder 未公布 is shown in the main colour; once
     * published, the text colour is left as it is.
     */
    private void setRightAnswer(String answer) {
        if (!canCheckAnswer) {
            rightAnswerText.setTextColor(context.getResources().getColor(R.color.maincolor));
            rightAnswerText.setText("未公布");
        } else {
            rightAnswerText.setText(answer);
        }
    }

    /**
     * Only stores the flag; it affects the rows only if set before setAnserEnable runs.
     */
    @Override
    public void setStudentAnserEnable(boolean canChangeAnswer) {
        this.enableAnswer = canChangeAnswer;
    }
}
