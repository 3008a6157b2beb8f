/*
 * Renders one sub-question of a composite exercise as a vertical layout: a title with index and
 * optional score, the HTML stem in a WebView, audio attachments, choice, matching or
 * classification widgets, the correct answer, and optionally the student's own answer. The
 * constructor inflates the layout and binds every child view in initViews. A caller then sets the
 * picture-answer, mark and my-answer flags and calls setData, which reads those flags, so they
 * must be set first. Rendering branches on the question's type codes in fillChoices,
 * fillRightAnswer and fillMyAnswer. A mark button posts the sub-question to the wrong-question
 * service, and tapping the bottom bar toggles the analysis panel.
 */
package com.almevel.question.view.exercise.complex;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.bean.ChoiceListBean;
import com.almevel.base.bean.ImageData;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.WrongStudyDate;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.base.util.SaveDate;
import com.almevel.base.util.StringUtils;
import com.almevel.mumuview.view.Mp3Player;
import com.almevel.mumuview.view.htmltextview.HtmlTextView;
import com.almevel.question.view.QuestionAnalysisLayout;
import com.almevel.question.view.R;
import com.almevel.question.view.exercise.classification.ClassificationNormalView;
import com.almevel.question.view.exercise.matching.MatchingNormalView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.almevel.wrong.util.ChapterSelectionManager;
import com.almevel.comm.util.ToastUtil;
import com.almevel.comm.util.CommonUtils;
import com.almevel.base.http.HttpClient;
import com.almevel.comm.util.ScreenUtil;
import com.almevel.mumuclass.lib_common.utils.ImageLoader;
import com.almevel.comm.dialog.ImagePreviewDialog;

public class ComplexItemView extends LinearLayout {

    private Context context;
    private WebView contentWebView;
    /**
     * 选择题布局，包含选择题布局、连线题布局、归类题布局
     */
    private LinearLayout selectLayout;
    /**
     * 附件布局，主要是音频附件
     */
    private LinearLayout attachLayout;
    private RelativeLayout bottomLayout;
    /**
     * 题目信息 题型、题号、分值
     */
    private TextView titleTv;
    /**
     * 是否主观题标签
     */
    private TextView subjectiveTv;

    private LinearLayout analysisLayout;
    private LinearLayout subExerciseLayout;
    /**
     * 正确答案
     */
    private HtmlTextView exerciseAnswerTv;
    private HtmlTextView myAnswerTv;
    /**
     * 正确答案布局，主要是填空题答案
     */
    private LinearLayout rightAnswerLayout;
    /**
     * Holds per-blank rows or media files for the student's answer; fillMyAnswer toggles it
     * against myAnswerTv so that, in each type it handles, exactly one of the two is left visible.
     */
    private LinearLayout myAnswerLayout;

    /**
     * Wraps the whole student-answer area; setData reveals it only when showMyAnswer is true.
     */
    private RelativeLayout myAnswerContainer;
    private QuestionAnalysisLayout analysisView;
    /**
     * Tracks whether the analysis panel is shown; it starts false to match analysisLayout being
     * hidden in initViews, and each tap on the bottom bar flips it.
     */
    private boolean analysisExpanded;
    /**
     * Defaults to true, so the bottom bar stays visible unless setShowBottomButton hides it.
     */
    private boolean showBottomButton = true;

    private TextView markTextView;//标记按钮
    /**
     * Assigned in setData and read later by the mark click handler and the fill methods, so
     * setData must run before marking.
     */
    private ResQuestionListBean question;
    /**
     * Takes effect only when showMyAnswer is also true, because setData reveals the mark button
     * inside that branch.
     */
    private boolean showMark;//是否显示标记按钮
    /**
     * Gates both the student-answer container and fillMyAnswer in setData, so it must be set
     * before setData.
     */
    private boolean showMyAnswer;
    /**
     * Forwarded to the analysis view's setParagraph during setData, so it must be set before that
     * call.
     */
    private boolean pictureAnswer;

    public void setPictureAnswer(boolean pictureAnswer) {
        this.pictureAnswer = pictureAnswer;
    }

    public ComplexItemView(Context context) {
        this(context, null);
    }

    public ComplexItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, and initViews runs before any setter, so the setters can touch
     * child views right away.
     */
    public ComplexItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * Fills every section from the question; index is the display number placed in the title, and
     * showScore appends the formatted total score.
     */
    public void setData(ResQuestionListBean question, int index, boolean showScore) {
        this.question = question;

        // The subjective tag is shown exactly when the question needs a picture answer.
        if (!question.isNeedPictureAnswer()) {
            subjectiveTv.setVisibility(GONE);
        } else {
            subjectiveTv.setVisibility(VISIBLE);
        }

        String formatStr = getResources().getString(R.string.exercises_score_text);
        String scoreTotal = CommonUtils.formatScore(question.getScoreTotal());
        // With index 3 and showScore, the title is "第3题 " followed by the type string and the
        // score formatted into the exercises_score_text resource; without showScore the score part
        // is dropped.
        String title = showScore ? ("第" + index + "题 ") + question.getTypeString() + String.format(formatStr, "" +
                scoreTotal) : (("第" + index + "题 ") + question.getTypeString());
        titleTv.setText(title);
        // Wraps the stem HTML in a paragraph that may break words anywhere and uses dark grey
        // text.
        String content = "<p style=\"word-break:break-all;color:#333333\">" + question.getContent() + "</p>";
        // replaceAll takes a regex, but this pattern has no metacharacters, so it matches
        // literally; adding height:auto lets width-capped images keep their aspect ratio.
        content = content.replaceAll("style='max-width:100%'", "style='max-width:100%;height:auto;'");

        // With a null base URL the page loads as about:blank, so only absolute resource URLs
        // inside the content can load.
        contentWebView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        contentWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //禁止复制
        contentWebView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        addAttachments(attachLayout, question.getAttachments());
        fillChoices();

        // Configures the analysis view from the flags before fillAnswerViews hands it the
        // question.
        analysisView.setParagraph(pictureAnswer);
        analysisView.setShowMyAnswer(showMyAnswer);
        fillAnswerViews();
        if (showMyAnswer) {
            myAnswerContainer.setVisibility(VISIBLE);
            if (showMark) {
                markTextView.setVisibility(VISIBLE);
            }
            fillMyAnswer();
        }
    }

    /**
     * 标记按钮点击
     */
    private void changeErrorStatus() {
        // Builds the form from the global user's id, the parent question's id as questionId and
        // this sub-question's id as smallQuestionId.
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("studentId", GlobalVariable.getInstance().getUser().getUid());
        mapParams.put("questionId", question.getpBean().getQuestionId());
        mapParams.put("smallQuestionId", question.getQuestionId());
        // Prefers the study year and period chosen in the chapter selection, and falls back to the
        // ones stored in SaveDate when none is chosen.
        WrongStudyDate studyDate = ChapterSelectionManager.getInstance().getStudyDate();
        if (studyDate != null) {
            mapParams.put("studyYear", studyDate.getStudyYear());
            mapParams.put("studyPeriod", studyDate.getStudyPeriod());
        } else {
            mapParams.put("studyYear", SaveDate.getInstance().getStudyYear());
            mapParams.put("studyPeriod", SaveDate.getInstance().getStudyPeriod());
        }
        // Posts to the wrong-question service's base URL; only onSuccess2000 is overridden here.
        HttpClient.post("api/wrongQuestion/student/changeQuestionErrorStatus")
                .baseUrl(PropertiesUtil.wrong).params(mapParams).execute(new BaseBallBack<String>() {
            @Override
            public void onSuccess2000(String response) {
                ToastUtil.showToast("标记成功", ComplexItemView.this.getContext());
                // Hides the button after a successful mark, so the sub-question cannot be marked
                // again from this view, and flags the chapter selection for a refresh.
                markTextView.setVisibility(GONE);
                ChapterSelectionManager.getInstance().setNeedRefresh(true);
            }
        });
    }

    /**
     * The classification and matching widgets take the whole question and draw themselves;
     * fillChoices reaches them only when the choice list is non-empty.
     */
    private void addClassificationView() {
        ClassificationNormalView classificationNormalView = new ClassificationNormalView(context);
        classificationNormalView.setBackgroundResource(R.color.white);
        classificationNormalView.setDatas(question);
        selectLayout.addView(classificationNormalView);
    }

    private void addMatchingView() {
        MatchingNormalView matchingNormalView = new MatchingNormalView(context);
        matchingNormalView.setDatas(question);
        selectLayout.addView(matchingNormalView);
    }

    /**
     * An empty choice list, as StringUtils.isEmpty judges it, hides the section and returns before
     * any type check. Otherwise QT009 adds the matching widget, QT010 the classification widget,
     * and QT001 or QT002 one checkbox row per option; any other type leaves the section visible
     * but empty.
     */
    private void fillChoices() {
        List<ChoiceListBean> choices = question.getChoiceList();
        if (StringUtils.isEmpty(choices)) {
            selectLayout.setVisibility(GONE);
            return;
        }
        selectLayout.setVisibility(VISIBLE);

        String type = question.getQuestionType();
        if ("QT009".equals(type)) {
            addMatchingView();
        } else if ("QT010".equals(type)) {
            addClassificationView();
        } else if ("QT001".equals(type) || "QT002".equals(type)) {
            fillChoiceOptions(choices);
        }
    }

    /**
     * Each row shows the option text followed by a colon on the checkbox and the option's HTML
     * value beside it.
     */
    private void fillChoiceOptions(List<ChoiceListBean> choices) {
        for (int i = 0; i < StringUtils.getListSize(choices); i++) {
            View view = View.inflate(context, R.layout.item_exercises_choose_view, null);
            CheckBox checkBox = (AppCompatCheckBox) view.findViewById(R.id.select_checkbox);
            HtmlTextView htmlTextView = (HtmlTextView) view.findViewById(R.id.answer_content);
            ChoiceListBean choice = choices.get(i);
            htmlTextView.setHtmlFromString(choice.getValue(), false);
            checkBox.setText(String.format("%s:", choice.getOption()));
            checkBox.setChecked(choice.getIsChecked());
            // The position match can only add a check: with position 2, the third row is checked
            // even when its own flag is false, and no row is ever unchecked here.
            if (question.getPosition() == i) {
                checkBox.setChecked(true);
            }
            selectLayout.addView(view);
        }
    }

    private void initViews() {
        // Inflates with this view as the root and attaches the layout, so the lookups below search
        // this view's own children.
        View view = View.inflate(context, R.layout.layout_quesiton_complex_item, this);

        contentWebView = (WebView) view.findViewById(R.id.exercise_content_webview);
        // Applies the shared WebView settings before setData loads any content.
        CommonUtils.initWebView(contentWebView);
        selectLayout = (LinearLayout) view.findViewById(R.id.select_layout);
        attachLayout = (LinearLayout) view.findViewById(R.id.attach_layout);
        bottomLayout = (RelativeLayout) view.findViewById(R.id.bottom_layout);
        titleTv = (TextView) view.findViewById(R.id.complex_item_title_tv);
        subjectiveTv = (TextView) view.findViewById(R.id.tv_issubjective);
        subExerciseLayout = (LinearLayout) view.findViewById(R.id.sub_exercise_content_webview);//子题布局
        analysisLayout = (LinearLayout) view.findViewById(R.id.complex_item_analysis_layout);

        exerciseAnswerTv = (HtmlTextView) view.findViewById(R.id.exercise_answer_tv);
        rightAnswerLayout = (LinearLayout) view.findViewById(R.id.rightAnswerLayout);

        myAnswerTv = (HtmlTextView) view.findViewById(R.id.my_answer_tv);
        myAnswerLayout = (LinearLayout) view.findViewById(R.id.myAnswerLayout);
        myAnswerContainer = (RelativeLayout) view.findViewById(R.id.my_answer_layout);
        markTextView = (TextView) view.findViewById(R.id.xc_tv);
        markTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                changeErrorStatus();
            }
        });
        analysisView = (QuestionAnalysisLayout) view.findViewById(R.id.exercise_bottom_layout);
        analysisLayout.setVisibility(View.GONE);
        if (!showBottomButton) {
            bottomLayout.setVisibility(GONE);
        }
        bottomLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                analysisExpanded = !analysisExpanded;
                if (analysisExpanded) {
                    analysisLayout.setVisibility(View.VISIBLE);
                } else {
                    analysisLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 打开图片预览
     *
     * @param filePath
     * @param view
     */
    private void openImagePreview(final String filePath, final View view) {
        // Wraps the single URL in a one-item list, so the preview dialog opens at index 0.
        ArrayList<ImageData> imageUrls = new ArrayList();
        ImageData imageData = new ImageData();
        imageData.setUrl(filePath);
        imageUrls.add(imageData);
        ImagePreviewDialog imagePreviewDialog = new ImagePreviewDialog(getContext(), imageUrls, 1);
        imagePreviewDialog.showAt(0);
    }

    /**
     * Adds one audio player per attachment; a null layout returns at once, and an empty list hides
     * the layout.
     */
    private void addAttachments(LinearLayout layout, List<ResQuestionListBean.Attach> attachments) {
        if (layout == null) {
            return;
        }
        if (StringUtils.isEmpty(attachments)) {
            layout.setVisibility(GONE);
        }
        for (int i = 0; i < StringUtils.getListSize(attachments); i++) {
            // Built with mode 1 and setupAnswer, unlike the answer players in fillMyAnswer, which
            // use the one-argument constructor and setupAttach.
            Mp3Player player = new Mp3Player(context, 1);
            player.setupAnswer(attachments.get(i).getUrl());
            player.deleteView.setVisibility(View.GONE);
            layout.addView(player);
        }
    }

    private void fillAnswerViews() {
        fillRightAnswer();
        analysisView.setData(question);
    }

    /**
     * Switches on the filter type rather than the question type used by fillChoices; a null filter
     * type throws NullPointerException from the String switch, and codes not listed leave the
     * answer view untouched.
     */
    private void fillRightAnswer() {
        String type = question.getFilterType();
        switch (type) {
            case "QT001":
            case "QT002":
            case "QT005":
                exerciseAnswerTv.setHtmlFromString(question.getAnswer(), false);
                break;
            case "QT003":
            case "QT007":
                fillBlankAnswers();
                break;
            case "QT004":
                // An answer of "0" shows "错误"; any other value, null included, shows "正确".
                exerciseAnswerTv.setText("0".equals(question.getAnswer()) ? "错误" : "正确");
                break;
        }
    }

    /**
     * 填空题答案
     */
    private void fillBlankAnswers() {
        // Hides the single answer text and instead adds one row per expected blank answer to
        // rightAnswerLayout.
        exerciseAnswerTv.setVisibility(View.GONE);
        List<String> answerList = question.getAnswerList();
        for (int i = 0; i < StringUtils.getListSize(answerList); i++) {
            View view = View.inflate(context, R.layout.layout_blank_answer, null);
            HtmlTextView answerMyTv = (HtmlTextView) view.findViewById(R.id.answer_my);
            ImageView answerYesOrNo = (ImageView) view.findViewById(R.id.answer_YesOrNo);
            TextView numberTv = (TextView) view.findViewById(R.id.number);
            // Numbers are 1-based and plain, so the second blank shows 2.
            numberTv.setText(i + 1 + "");
            if (answerList.size() <= 1) {
                numberTv.setVisibility(View.GONE);
            }
            // INVISIBLE, unlike GONE, keeps the icon's space in the row while showing no right or
            // wrong mark for the model answer.
            answerYesOrNo.setVisibility(View.INVISIBLE);
            answerMyTv.setHtmlFromString(answerList.get(i), false);
            rightAnswerLayout.addView(view);
        }
    }

    /**
     * Shows the student's answer for the same filter types that fillRightAnswer handles, using
     * text color to show how it was scored.
     */
    private void fillMyAnswer() {
        String type = question.getFilterType();
        switch (type) {
            case "QT001":
            case "QT002":
                myAnswerLayout.setVisibility(GONE);
                myAnswerTv.setVisibility(View.VISIBLE);
                // Uses studentAnswer and falls back to select_answer when it is empty; when both
                // are empty, "未作答" is shown.
                String answer = TextUtils.isEmpty(question.getStudentAnswer()) ? question.getSelect_answer()
                        : question.getStudentAnswer();
                if (TextUtils.isEmpty(answer)) {
                    myAnswerTv.setText("未作答");
                } else {
                    myAnswerTv.setText(answer);
                }
                try {
                    // A singleStatus of "0" gives the main color; otherwise a partial score gives
                    // yellow and anything else the wrong color. With a total of 5, a score of 2 is
                    // yellow, while 0 or 5 with a nonzero status gets the wrong color.
                    if ("0".equals(question.getSingleStatus())) {
                        myAnswerTv.setTextColor(getResources().getColor(R.color.maincolor));
                    } else {
                        if (question.getScoreTotal() > question.getStudentScore()
                                && question.getStudentScore() > 0) {
                            myAnswerTv.setTextColor(getResources().getColor(R.color.modul_main_yellow));
                        } else {
                            myAnswerTv.setTextColor(getResources().getColor(R.color.wrong_color));
                        }

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case "QT003":
                myAnswerLayout.setVisibility(VISIBLE);
                myAnswerTv.setVisibility(GONE);
                // An empty blank-answer list falls back to the single text view showing "未作答" in
                // the wrong color, and the method ends.
                int size = StringUtils.getListSize(question.getStudentBlankAnswerVOs());
                if (size == 0) {
                    myAnswerLayout.setVisibility(GONE);
                    myAnswerTv.setVisibility(VISIBLE);
                    myAnswerTv.setText("未作答");
                    myAnswerTv.setTextColor(getResources().getColor(R.color.wrong_color));
                    return;
                }

                for (int i = 0; i < size; i++) {
                    View view = View.inflate(getContext(), R.layout.layout_modul_task_class_blank_answer, null);
                    HtmlTextView answerMyTv = (HtmlTextView) view.findViewById(R.id.answer_my);
                    ImageView answerYesOrNo = (ImageView) view.findViewById(R.id.answer_YesOrNo);
                    TextView numberTv = (TextView) view.findViewById(R.id.number);
                    // Numbers are 1-based, formatted in the default locale, and hidden when there
                    // is only one blank.
                    numberTv.setText(String.format(Locale.getDefault(), "%d", i + 1));
                    answerYesOrNo.setVisibility(View.GONE);

                    if (size == 1) {
                        numberTv.setVisibility(GONE);
                    } else {
                        numberTv.setVisibility(VISIBLE);
                    }

                    if ("未作答".equals(question.getStudentBlankAnswerVOs().get(i).getSingleAnswer())) {
                        answerMyTv.setTextColor(getResources().getColor(R.color.wrong_color));
                    }

                    // A per-blank status of "0" selects the right icon and the main color; any
                    // other status selects the error icon and the wrong color.
                    if ("0".equals(question.getStudentBlankAnswerVOs().get(i).getSingleStatus())) {
                        answerYesOrNo.setImageResource(R.drawable.modul_class_task_answer_rigth);
                        answerMyTv.setTextColor(getResources().getColor(R.color.maincolor));
                    } else {
                        answerYesOrNo.setImageResource(R.drawable.modul_class_task_answer_error);
                        answerMyTv.setTextColor(getResources().getColor(R.color.wrong_color));
                    }
                    answerMyTv.setHtmlFromString(question.getStudentBlankAnswerVOs().get(i).getSingleAnswer(), false);
                    myAnswerLayout.addView(view);
                }
                break;
            case "QT004":
                myAnswerLayout.setVisibility(GONE);
                myAnswerTv.setVisibility(View.VISIBLE);
                // Maps "0" to "错误" and "1" to "正确"; any other value, null included, is treated as
                // unanswered.
                String judgeAnswer = "";
                if ("0".equals(question.getStudentAnswer())) {
                    judgeAnswer = "错误";
                } else if ("1".equals(question.getStudentAnswer())) {
                    judgeAnswer = "正确";
                }
                if (TextUtils.isEmpty(judgeAnswer)) {
                    myAnswerTv.setText("未作答");
                    myAnswerTv.setTextColor(getResources().getColor(R.color.wrong_color));
                } else {
                    myAnswerTv.setText(judgeAnswer);
                }

                // Applies the same color rule as the choice branch, after the text has been set.
                try {
                    if ("0".equals(question.getSingleStatus())) {
                        myAnswerTv.setTextColor(getResources().getColor(R.color.maincolor));
                    } else {
                        if (question.getScoreTotal() > question.getStudentScore()
                                && question.getStudentScore() > 0) {
                            myAnswerTv.setTextColor(getResources().getColor(R.color.modul_main_yellow));
                        } else {
                            myAnswerTv.setTextColor(getResources().getColor(R.color.wrong_color));
                        }

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                break;
            case "QT005":
            case "QT007":
                myAnswerLayout.setVisibility(VISIBLE);
                myAnswerTv.setVisibility(GONE);
                // The url field holds several answer files separated by semicolons; an empty value
                // returns and leaves the container visible but empty.
                String url = question.getUrl();
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                String[] urls = url.split(";");
                for (String urlItem : urls) {
                    // Extension checks ignore case, so "a.JPG;b.mp3" yields one image thumbnail
                    // and one audio player; files with any other extension are skipped.
                    if (urlItem.toLowerCase().endsWith(".jpg") || urlItem.toLowerCase().endsWith
                            (".png")) {
                        View view = View.inflate(getContext(), R.layout
                                .item_modul_student_task_subjective_answer, null);
                        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        // The 10 right margin is in pixels, not dp, so the gap between thumbnails
                        // shrinks on denser screens.
                        layoutParams.setMargins(0, 0, 10, 0);
                        view.setLayoutParams(layoutParams);
                        myAnswerLayout.addView(view);
                        ImageView imageView = (ImageView) view.findViewById(R.id.imageView_answer);
                        ImageView deleteImage = (ImageView) view.findViewById(R.id.delete_answer);
                        deleteImage.setVisibility(View.GONE);
                        ImageLoader.loadImage(getContext(), imageView, urlItem);
                        // Tapping a thumbnail opens a one-image preview of that file's URL.
                        imageView.setOnClickListener(v -> openImagePreview(urlItem, v));
                    } else if (urlItem.toLowerCase().endsWith(".mp3") || urlItem.toLowerCase().endsWith
                            (".wav")) {
                        Mp3Player player = new Mp3Player(getContext()) {
                            @Override
                            public void onDelete() {
                                super.onDelete();
                            }
                        };
                        player.setupAttach(urlItem, false);
                        player.deleteView.setVisibility(View.GONE);
                        myAnswerLayout.addView(player);
                    }
                }
                break;
        }
    }

    /**
     * Hiding the bar fixes the sub-exercise area at 100 dp tall; showing it makes the area wrap
     * its content. In both cases the width matches the parent.
     */
    public void setShowBottomButton(boolean showBottomButton) {
        this.showBottomButton = showBottomButton;
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (!showBottomButton) { //不需要展示底部按钮
            bottomLayout.setVisibility(GONE);
            layoutParams.height = ScreenUtil.dp2px(getContext(), 100);
        } else {
            bottomLayout.setVisibility(VISIBLE);
        }
        subExerciseLayout.setLayoutParams(layoutParams);
    }

    /**
     * Works like the one-argument form, except that when isOriteantion is true a hidden bar leaves
     * the sub-exercise area wrapping its content instead of fixing it at 100 dp.
     */
    public void setShowBottomButton(boolean showBottomButton, boolean isOriteantion) {
        this.showBottomButton = showBottomButton;
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (!showBottomButton) { //不需要展示底部按钮
            bottomLayout.setVisibility(GONE);
            if (!isOriteantion) {
                layoutParams.height = ScreenUtil.dp2px(getContext(), 100);
            }
        } else {
            bottomLayout.setVisibility(VISIBLE);
        }
        subExerciseLayout.setLayoutParams(layoutParams);
    }

    /**
     * Read only inside setData, so it must be set before that call.
     */
    public void setShowMark(boolean showMark) {
        this.showMark = showMark;
    }

    public void setShowMyAnswer(boolean showMyAnswer) {
        this.showMyAnswer = showMyAnswer;
    }
}
