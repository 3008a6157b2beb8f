/*
 * Renders a fill-in-the-blank question and keeps the student's typed answers in the bound question
 * bean. bindQuestion must run first: it inflates the layout, looks up the views, loads the
 * question HTML and, when a parent passage exists, a second WebView with a draggable divider.
 * setStudentAnserEnable stores the flag that setAnserEnable reads, so it should be called before
 * setAnserEnable builds one input per blank. Each input writes into the question's doing-answers
 * array and posts a ClassDoneQuetionEvent on the EventBus. refreshScore and setCanCheckAnswer then
 * fill in the student's graded answers and the published answers.
 */
package com.almevel.question.view.exercise;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.almevel.base.bean.ImageData;
import com.almevel.base.bean.QustionsAnswers;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.event.ClassDoneQuetionEvent;
import com.almevel.base.util.StringUtils;
import com.almevel.mumuview.view.htmltextview.HtmlTextView;
import com.almevel.question.view.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import com.almevel.base.util.AnswerStateHolder;
import com.almevel.comm.util.CommonUtils;
import com.almevel.question.view.HelpDialog;
import com.almevel.utils.HtmlImageGetter;
import com.almevel.utils.HtmlTagHandler;
import com.almevel.mumuclass.lib_common.utils.ImageLoader;
import com.almevel.comm.dialog.ImagePreviewDialog;
import com.almevel.comm.util.LogUtil;
import com.almevel.comm.util.ScreenUtil;
import com.almevel.comm.util.ToastUtil;

/**
 * 填空题作答视图
 */
public class ExerciseBlanksView extends ExerciseBaseView {

    public TextView scoreLeftText;

    public LinearLayout
            rightLayout,
            yesOrNoLayout,
            answerLayout,
            studentChooseLayout,
            myAnswerLayout,
            rightAnswerLayout,
            pAttachLayout,
            attachLayout;
    public ResQuestionListBean question;
    public WebView contentWebView;
    /**
     * Number of input boxes, taken from the size of the question's answer list in setAnserEnable;
     * the text watchers compare the stored answer array against it.
     */
    public int blankCount = 0;
    public TextView scoreText;
    public Button helpButton;
    public View contentView;
    public Context context;
    /**
     * Created on the thread that builds the view; focusEmptyBlank uses it to delay the soft
     * keyboard.
     */
    public Handler handler = new Handler();

    private WebView pContentWebView;
    private FrameLayout dragLayout;
    private ScrollView bottomLayout;
    private LinearLayout rootLayout;

    /**
     * Sizes captured once by the global layout listeners in initLayouts; the drag handler splits
     * rootHeight between the two panes and the divider using these values.
     */
    private int bottomWidth;
    private int bottomHeight;
    private int webHeight;
    private int webWidth;
    private int rootHeight;
    private int dragHeight;

    /**
     * Raw screen coordinates of the last touch event on the divider, and the movement since that
     * event.
     */
    private float touchX, touchY, deltaX, deltaY;

    /**
     * Live layout params of the lower pane and of the passage WebView; the drag handler edits them
     * in place and reapplies them. They stay null when the question has no parent bean.
     */
    private LinearLayout.LayoutParams bottomParams, webParams;

    public ExerciseBlanksView(Context context) {
        this(context, null);
    }

    public ExerciseBlanksView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Rebuilds the published-answer list from scratch. When answers may not be checked, it shows a
     * single "未公布" label instead. Otherwise it adds one row per entry of getAnswerList, with the
     * correct/wrong icon hidden but still taking up space.
     */
    private
    /**
     * 显示正确答案控件
     */
    void showRightAnswers() {
        rightAnswerLayout.removeAllViews();
        if (!canCheckAnswer) {
            TextView tv = new TextView(context);
            tv.setTextColor(context.getResources().getColor(R.color.maincolor));
            tv.setText("未公布");
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            rightAnswerLayout.addView(tv);
            return;
        }

        List<String> answerList = question.getAnswerList();
        for (int i = 0; i < StringUtils.getListSize(answerList); i++) {
            View view = View.inflate(context,
                    R.layout.layout_modul_task_class_blank_answer, null);
            HtmlTextView tv = (HtmlTextView) view
                    .findViewById(R.id.answer_my);
            ImageView iv = (ImageView) view.findViewById(R.id.answer_YesOrNo);
            TextView number = (TextView) view.findViewById(R.id.number);

            number.setText(String.format(Locale.getDefault(), "%d", i + 1));
            // A lone answer needs no index, so the number is hidden when the list has one entry or
            // none.
            if (answerList.size() <= 1) {
                number.setVisibility(View.GONE);
            }

            iv.setVisibility(View.INVISIBLE);
            tv.setHtmlFromString(answerList.get(i), false);
            tv.setTextColor(context.getResources().getColor(
                    R.color.maincolor));
            rightAnswerLayout.addView(view);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initViews() {
        answerLayout = contentView.findViewById(R.id.answer_layout);
        yesOrNoLayout = contentView.findViewById(R.id.yesOrNo_Layout);
        rightLayout = contentView.findViewById(R.id.right_layout);
        studentChooseLayout = contentView.findViewById(R.id.studentChoose_layout);
        myAnswerLayout = contentView.findViewById(R.id.myAnswerLayout);
        rightAnswerLayout = contentView.findViewById(R.id.rightAnswerLayout);
        scoreText = contentView.findViewById(R.id.blanks_exercises_score);
        contentWebView = contentView.findViewById(R.id.content_webview);
        CommonUtils.setupWebView(contentWebView);

        contentWebView.getSettings().setJavaScriptEnabled(true);
        float density = ScreenUtil.getDensity(context);
        // On devices that StringUtils.isPad reports as not a pad, the value passed is 100 divided
        // by the screen density; for example, density 2.0 gives 50.
        if (!StringUtils.isPad(context)) {
            StringUtils.setPadWebViewSize(contentWebView.getSettings(), (int) (100 / density));
        }

        attachLayout = contentView.findViewById(R.id.attach_layout);
        pAttachLayout = contentView.findViewById(R.id.p_attach_layout);

        scoreLeftText = contentView.findViewById(R.id.choose_exercises_score_left);
        helpButton = contentView.findViewById(R.id.help_b_s_btn);
        helpButton.setOnClickListener(v -> onHelpClicked(v));
    }

    @SuppressLint({"ClickableViewAccessibility", "SetJavaScriptEnabled"})
    private void initLayouts() {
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
        } else {
            loadQuestionHtml(question.getpBean(), pContentWebView, false);
            addAttachPlayers(pAttachLayout, question.getpBean().getAttachments());
        }

        bottomParams = (LinearLayout.LayoutParams) bottomLayout.getLayoutParams();
        webParams = (LinearLayout.LayoutParams) pContentWebView.getLayoutParams();
        // The passage pane starts at 200 dp. The layout listener below reads back its real height
        // after the first layout.
        webParams.height = ScreenUtil.dp2px(getContext(), 200);
        pContentWebView.setLayoutParams(webParams);
        // Each layout listener records one size after the first layout pass and then unregisters
        // through this view's observer, so later layouts do not overwrite values the drag handler
        // has changed.
        bottomLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bottomWidth = bottomLayout.getWidth();
                bottomHeight = bottomLayout.getHeight();
                bottomParams.height = bottomHeight;
                LogUtil.log("size: ", "btlw " + bottomWidth + " btlh " + bottomHeight);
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
                LogUtil.log("size: ", "tlw " + webWidth + " tlh " + webHeight);
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        dragLayout.setOnTouchListener((v, event) -> onDragTouch(v, event));
    }

    /**
     * Opens the help dialog for the bound question; analysisOnly comes from the base view and is
     * passed through unchanged.
     */
    private void onHelpClicked(View v) {
        HelpDialog dialog = new HelpDialog(context, question, analysisOnly);
        dialog.show();
    }

    /**
     * Resizes the two panes as the divider is dragged, so that web + bottom + dragHeight always
     * equals rootHeight. Returning true consumes every event, which keeps the MOVE events coming
     * after DOWN.
     */
    private boolean onDragTouch(View v, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getRawX();
                touchY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:

                // The delta is measured from the previous event, not from the first touch, so each
                // MOVE applies only the new movement.
                deltaY = event.getRawY() - touchY;
                deltaX = event.getRawX() - touchX;
                touchX = event.getRawX();
                touchY = event.getRawY();
                Log.d("size: ", "dy " + deltaY + " dx " + deltaX);

                // Dragging down shrinks the lower pane, clamped to [dragHeight, rootHeight -
                // dragHeight], and the passage gets the rest. For example, with root 1000, drag
                // 40, bottom 500 and deltaY 30: bottom becomes 470 and web becomes 1000 - 470 - 40
                // = 490.
                if (deltaY > 0) {
                    bottomParams.height = (int) (bottomParams.height - deltaY);
                    if (bottomParams.height < dragHeight) {
                        bottomParams.height = dragHeight;
                    } else if (bottomParams.height > rootHeight - dragHeight) {
                        bottomParams.height = rootHeight - dragHeight;
                    }
                    webParams.height = rootHeight - bottomParams.height - dragHeight;
                } else {
                    webParams.height = (int) (webParams.height + deltaY);
                    if (webParams.height < dragHeight) {
                        webParams.height = dragHeight;
                    } else if (webParams.height > rootHeight - dragHeight) {
                        webParams.height = rootHeight - dragHeight;
                    }
                    bottomParams.height = rootHeight - webParams.height - dragHeight;
                }
                bottomLayout.setLayoutParams(bottomParams);
                pContentWebView.setLayoutParams(webParams);
                break;
        }
        return true;
    }

    /**
     * Asks the input method to show the keyboard for the given field, with no flags.
     */
    private void showKeyboard(TextInputEditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * Previews a single answer image. If the question's comments field is not empty, that value is
     * used as the image URL instead of the tapped URL. The dialog opens at index 0.
     */
    private void openImage(String url, View view) {
        ArrayList<ImageData> images = new ArrayList<>();
        ImageData image = new ImageData();
        if (!TextUtils.isEmpty(question.getComments())) {
            image.setUrl(question.getComments());
        } else {
            image.setUrl(url);
        }
        images.add(image);
        ImagePreviewDialog dialog = new ImagePreviewDialog(context, images, 1);
        dialog.show(0);
    }

    /**
     * Focuses the first blank, in layout order, whose text is empty, and puts the cursor at its
     * end. The loop breaks after that blank, so only one field gets focus. The keyboard is
     * requested 100 ms later through the handler, not in the same call.
     */
    private void focusEmptyBlank() {
        for (int i = 0; i < answerLayout.getChildCount(); i++) {
            View blankView = answerLayout.getChildAt(i);
            TextInputEditText editText = blankView.findViewById(R.id.editText);
            if (TextUtils.isEmpty(editText.getText())) {
                editText.setFocusable(true);
                editText.setSelection(editText.getText().length());
                editText.requestFocus();
                handler.postDelayed(() -> showKeyboard(editText), 100);
                break;
            }
        }
    }

    /**
     * Appends one row per entry of getStudentBlankAnswerVOs to myAnswerLayout. Each row shows the
     * answer either as an image, when it is an image URL, or as HTML text. When answers can be
     * checked, the row also gets a right/wrong icon and a matching colour.
     */
    private
    /**
     * 显示填空作答内容
     */
    void showStudentAnswers() {
        int size = StringUtils.getListSize(question
                .getStudentBlankAnswerVOs());
        for (int j = 0; j < size; j++) {
            View view = View.inflate(context,
                    R.layout.layout_modul_task_class_blank_answer, null);
            HtmlTextView tv = (HtmlTextView) view
                    .findViewById(R.id.answer_my);
            ImageView iv = (ImageView) view.findViewById(R.id.answer_YesOrNo);
            ImageView imageView = (ImageView) view.findViewById(R.id.imageView_answer);
            TextView number = (TextView) view.findViewById(R.id.number);

            number.setText(String.format(Locale.getDefault(), "%d", j + 1));
            if (size == 1) {
                number.setVisibility(GONE);
            } else {
                number.setVisibility(VISIBLE);
            }

            if (canCheckAnswer) {
                iv.setVisibility(View.VISIBLE);
                if ("未作答".equals(question
                        .getStudentBlankAnswerVOs().get(j).getSingleAnswer())) {
                    tv.setTextColor(getResources().getColor(R.color.wrong_color));
                }
                // A single status of "0" marks the blank as correct. Any other value, including
                // null, gets the error icon and the wrong colour, and this overrides the colour
                // set for "未作答" just above.
                if ("0".equals(question
                        .getStudentBlankAnswerVOs().get(j).getSingleStatus())) {
                    iv.setImageResource(R.drawable.modul_class_task_answer_rigth);
                    tv.setTextColor(context.getResources().getColor(R.color.maincolor));
                } else {
                    iv.setImageResource(R.drawable.modul_class_task_answer_error);
                    tv.setTextColor(getResources().getColor(R.color.wrong_color));
                }
            } else {
                iv.setVisibility(View.GONE);
                tv.setTextColor(context.getResources().getColor(R.color.maincolor));
            }

            String answer = question.getStudentBlankAnswerVOs().get(j).getSingleAnswer();
            if (CommonUtils.isImageUrl(answer)) {
                tv.setVisibility(GONE);
                imageView.setVisibility(VISIBLE);
                ImageLoader.load(context, imageView, answer);
                // The lambda captures this row's answer, so each image opens its own URL, unless
                // the question's comments override it in openImage.
                imageView.setOnClickListener(v -> openImage(answer, v));
            } else {
                tv.setVisibility(VISIBLE);
                imageView.setVisibility(GONE);
                tv.setHtmlFromString(answer, false);
            }

            myAnswerLayout.addView(view);
        }
    }

    /**
     * Builds the HTML for a question body and loads it into the given WebView. isSub controls
     * whether the question number may prefix the header. The header carries the score when the
     * question has a non-zero total and showAnswer is set, and only the type name when showTitle
     * is set. With neither flag, the body is loaded with no header.
     */
    private
    /**
     * loadQuestionHtml:加载题文html
     */
    void loadQuestionHtml(ResQuestionListBean bean, WebView webView, boolean isSub) {
        String html = "";    //题型
        if (bean.getScoreTotal() != 0 && showAnswer) {
            if (getQuestionNumber(bean) != -1 && isSub) {
                // The wrong-question variant also prints the index within the parent material. It
                // applies only when the bean has a parent, a positive old index, and
                // getShowWrongTitleNum returns true.
                if (bean.getpBean() != null && bean.getOldQuestionIndex() > 0 && getShowWrongTitleNum()) {
                    //错题显示大题题号第几小题
                    html = String.format(Locale.getDefault(), "%s、<font color='#02C7AF'>(%s,材料空%d,本题%s分) </font><br/>", getQuestionNumber(bean), bean.getQuestionTypeName(), bean.getOldQuestionIndex(), bean.getScoreTotalStr());
                } else {
                    html = String.format("%s、<font color='#02C7AF'>(%s,本题%s分) </font><br/>", getQuestionNumber(bean), bean.getQuestionTypeName(), bean.getScoreTotalStr());
                }
            } else {
                html = String
                        .format(
                                "<font color='#02C7AF'>(%s,本题%s分) </font><br/>",
                                bean.getQuestionTypeName(), bean.getScoreTotalStr());
            }
        } else if (showTitle) {
            if (getQuestionNumber(bean) != -1 && isSub) {
                html = String.format("%s、<font color='#02C7AF'>(%s) </font><br/>", getQuestionNumber(bean), bean.getQuestionTypeName());
            } else {
                html = String.format("<font color='#02C7AF'>(%s) </font><br/>", bean.getQuestionTypeName());
            }
        }

        html = html + bean.getContent();
        // The wrapper paragraph breaks long unspaced text at any character, so it wraps inside the
        // WebView width.
        html = "<p style=\"word-break:break-all\">" + html + "</p>";
        // Adds height:auto to images that already carry the exact inline style max-width:100% in
        // single quotes, so they keep their aspect ratio when scaled down. Other spellings of that
        // style are left as they are.
        String data = html.replaceAll("style='max-width:100%'",
                "style='max-width:100%;height:auto;'");
        webView.setVisibility(VISIBLE);
        // With a null base URL, relative links in the content have no base to resolve against.
        // Only absolute URLs load.
        webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        // The listener consumes long clicks, so the WebView's default long-press handling does not
        // run.
        webView.setOnLongClickListener(v -> true); // 禁用长按
    }

    @Override
    public Bitmap getBitmap() {
        View v = contentView.findViewById(R.id.content_webview);

        if (v.getWidth() == 0 || v.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v
                .getHeight(), Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bitmap);
        v.draw(c);

        return bitmap;
    }

    @Override
    public void bindQuestion(ResQuestionListBean question) {
        this.question = question;

        contentView = View.inflate(context,
                R.layout.layout_module_student_task_exercise_blanks_view, null);
        initViews();
        initLayouts();
        loadQuestionHtml(this.question, contentWebView, true);
        addAttachPlayers(attachLayout, this.question.getAttachments());
        addView(contentView);
    }

    @Override
    public void refreshScore() {
        if (question == null) {
            return;
        }
        showStudentAnswers();
        scoreText.setText(String.format("得分%s",
                StringUtils.formatFloat(question.getStudentScore())));
        try {
            // Full marks on a non-zero total shows 正确, and a score strictly between 0 and the
            // total shows 半对. Anything else shows 错误, including a zero total or a zero score.
            if (question.getScoreTotal() != 0
                    && question.getStudentScore() == question
                    .getScoreTotal()) {
                scoreLeftText.setText("正确");
                scoreLeftText.setTextColor(context.getResources().getColor(
                        R.color.maincolor));
            } else if (question.getScoreTotal() > question
                    .getStudentScore()
                    && question.getStudentScore() > 0f) {
                scoreLeftText.setText("半对");
                scoreLeftText.setTextColor(context.getResources().getColor(
                        R.color.modul_main_yellow));
            } else {
                scoreLeftText.setText("错误");
                scoreLeftText.setTextColor(context.getResources().getColor(
                        R.color.wrong_color));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // When answers may not be checked, both score labels are hidden, whatever result was set
        // above.
        if (!canCheckAnswer) {
            scoreLeftText.setVisibility(GONE);
            scoreText.setVisibility(GONE);
        }
    }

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

    @Override
    public void setAnserEnable(boolean enabled) {
        blankCount = 0;
        if (!TextUtils.isEmpty(question.getAnswer())) {
            blankCount = question.getAnswerList().size();
        }
        // An existing working answer is kept only if its array length matches blankCount.
        // Otherwise it is replaced by a new one filled with empty strings, so that Html.fromHtml
        // below gets a string for each blank.
        if (question.getDoingAnswers() == null || question.getDoingAnswers().getBlankAnswers() == null || question.getDoingAnswers().getBlankAnswers().length != blankCount) {
            String[] blankAnswers = new String[blankCount];
            Arrays.fill(blankAnswers, "");
            QustionsAnswers doingAnswers = new QustionsAnswers();
            doingAnswers.setFilterType(question.getFilterType());
            doingAnswers.setQuestionId(question.getQuestionId());
            doingAnswers.setBlankAnswers(blankAnswers);
            question.setDoingAnswers(doingAnswers);
        }
        if (enableAnswer) {
            answerLayout.setVisibility(View.VISIBLE);
            for (int j = 0; j < question.getDoingAnswers().getBlankAnswers().length; j++) {
                View view = View.inflate(context, R.layout.item_modul_task_student_exercises_blanks_view, null);
                TextInputLayout textInputLayout = view.findViewById(R.id.editLayout);
                TextInputEditText editText = view.findViewById(R.id.editText);
                textInputLayout.setHint("第" + (j + 1) + "空");

                // For an answer state that is not editable, the input is disabled and shows the
                // submitted answer, read by the same index j from getStudentBlankAnswers.
                if (!AnswerStateHolder.isEditable(detailBean)) {
                    editText.setEnabled(false);
                    editText.setText(question.getStudentBlankAnswers().get(j).getSingleAnswer());
                } else {
                    editText.setText(
                            Html.fromHtml(
                                    question.getDoingAnswers().getBlankAnswers()[j],
                                    new HtmlImageGetter(editText, getContext()),
                                    new HtmlTagHandler(getContext()))
                    );
                }
                // A copy of j that the listener captures, so each watcher writes to its own slot
                // in the array.
                int finalJ = j;
                // The watcher is added after setText, so filling in the stored answer does not
                // write back or post an event.
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // When answers are locked, typing only shows a toast and returns, so the
                        // stored answer is not updated and no event is posted.
                        if (!enabled) {
                            ToastUtil.show("已提交后，不可更改答案");
                            return;
                        }

                        // Warns only when an empty, focused field gets a single uppercase
                        // character as its first input. Later edits and pasted text longer than
                        // one character do not trigger it.
                        if (before == 0 && editText.isFocused() && s.length() == 1 && Character.isUpperCase(s.charAt(0))) {
                            Toast.makeText(context, "答案区分大小写,您首字母选择了大写哦", Toast.LENGTH_LONG).show();
                        }

                        // Same length guard as above, in case the question's working answer was
                        // replaced after the inputs were built.
                        if (question.getDoingAnswers() == null || question.getDoingAnswers().getBlankAnswers() == null || question.getDoingAnswers().getBlankAnswers().length != blankCount) {
                            String[] blankAnswers = new String[blankCount];
                            QustionsAnswers doingAnswers = new QustionsAnswers();
                            doingAnswers.setFilterType(question.getFilterType());
                            doingAnswers.setQuestionId(question.getQuestionId());
                            doingAnswers.setBlankAnswers(blankAnswers);
                            question.setDoingAnswers(doingAnswers);
                        }
                        question.getDoingAnswers().getBlankAnswers()[finalJ] = s.toString();
                        // Reports to listeners whether any blank now has content: false when
                        // blanksIsEmpty says all are empty, and true otherwise.
                        if (question.getDoingAnswers().blanksIsEmpty()) {
                            EventBus.getDefault().post(new ClassDoneQuetionEvent(false, question));
                        } else {
                            EventBus.getDefault().post(new ClassDoneQuetionEvent(true, question));
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                answerLayout.addView(view);
            }
            // Only an enabled, editable set of blanks gets automatic focus and the keyboard.
            if (enabled) {
                focusEmptyBlank();
            }
        } else {
            answerLayout.setVisibility(View.GONE);
        }
        // Adds this question's working answers to the parent's list of sub-question answers once.
        addToComplexAnswers(question.getDoingAnswers());
    }

    @Override
    public void setCanCheckAnswer(boolean can) {
        super.setCanCheckAnswer(can);
        showRightAnswers();
    }

    @Override
    public void setStudentAnserEnable(boolean enabled) {
        this.enableAnswer = enabled;
    }
}
