/*
 * Builds the read-only display of one exercise question: a WebView holding the stem, audio
 * attachments, the options or sub-question views, the reference answer, and optionally the
 * student's own answer, a wrong-student count and an analysis area. Flags such as showMyAnswer,
 * isFromWrong, showMark, showBottomButton and showWrongCountTv are read while bindData runs, so
 * they must be set before it. setShowAnaslysisDialog uses the inflated views, so it must be called
 * after bindData. bindData inflates the layout, and fillContent then uses the question's filter
 * type code to pick the helpers for options, reference answer and student answer. The
 * classification helpers share classificationMap, classificationNames and classificationAnswers,
 * and clear and refill them on each pass.
 */
package com.almevel.question.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.almevel.base.bean.ChoiceListBean;
import com.almevel.base.bean.ImageData;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.util.ExercisesGroupingUtils;
import com.almevel.base.util.StringUtils;
import com.almevel.base.util.Utils;
import com.almevel.comm.views.XCFlowLayout;
import com.almevel.mumuview.view.Mp3Player;
import com.almevel.mumuview.view.htmltextview.HtmlTextView;
import com.almevel.question.view.exercise.classification.ClassificationNormalView;
import com.almevel.question.view.exercise.complex.ComplexItemView;
import com.almevel.question.view.exercise.complex.ComplexRightView;
import com.almevel.question.view.exercise.matching.MatchingNormalView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.almevel.base.util.AnswerStateHolder;
import com.almevel.mumuclass.lib_common.utils.ImageLoader;
import com.almevel.comm.dialog.ImagePreviewDialog;
import com.almevel.question.view.HelpDialog;
import com.almevel.comm.util.ScreenUtil;

/**
 * A frame container holding the single inflated exercise layout. Its only click handling is for
 * the wrong-count button.
 */
public class ExserciseBodyView extends FrameLayout implements View.OnClickListener {

    /**
     * These public views are looked up in initViews, so they stay null until bindData has run.
     */
    public WebView webView;
    public LinearLayout attachLayout, selectLayout;
    public RelativeLayout answerLayout;
    public HtmlTextView answerText;
    public TextView typeTextView, errorCountButton;
    public ImageView answerImage;
    public LinearLayout rightAnswerLayout, analysisLayout;

    /**
     * Kept from the constructor and used for every inflation, resource lookup and dialog in this
     * class.
     */
    private final Context context;
    /**
     * The question being shown. bindData sets it, and the helpers dereference it without a null
     * check.
     */
    private ResQuestionListBean question;

    private TextView showAllTextView, analysisTextView;
    private View bottomView;
    private LinearLayout contentLayout;
    private LinearLayout.LayoutParams contentLayoutParams;
    private LinearLayout answerContentLayout, myAnswerLayout;
    /**
     * contentExpanded is the expanded state of the content area.
     */
    private boolean contentExpanded, showBottomButton, isComplex, isFromWrong, showMark, showMyAnswer;
    private RelativeLayout myAnswerRelativeLayout;
    private HtmlTextView myAnswerText;
    private ImageView myAnswerImage;
    private QuestionAnalysisLayout bottomLayout;
    /**
     * Pixel height the stem area collapses to. It is computed from 110dp at the end of bindData
     * and is 0 until then.
     */
    private int collapsedHeight;
    private View rootView;
    /**
     * When false, fillContent makes the wrong-count button INVISIBLE, so it still keeps its space
     * in the layout.
     */
    private boolean showWrongCountTv = true;

    public ExserciseBodyView(Context context) {
        // Programmatic constructor; nothing is drawn until bindData or setData is called.
        super(context);
        this.context = context;
    }

    /**
     * 大图预览图片查看
     */
    private void showImagePreview(String url, View v) {
        // Wraps the single URL in a one-item list and opens the dialog on item 0.
        ArrayList<ImageData> list = new ArrayList<>();
        ImageData imageData = new ImageData();
        imageData.setUrl(url);
        list.add(imageData);
        ImagePreviewDialog dialog = new ImagePreviewDialog(context, list, 1);
        dialog.show(0);
    }

    private void showImagePreviewFull(String url, View v) {
        // Builds the same one-image list as showImagePreview but uses the other ImagePreviewDialog
        // constructor; card subjective answer thumbnails open this one.
        ArrayList<ImageData> list = new ArrayList<>();
        ImageData imageData = new ImageData();
        imageData.setUrl(url);
        list.add(imageData);
        ImagePreviewDialog dialog = new ImagePreviewDialog(context, false, false, list);
        dialog.show(0);
    }

    private void showAnalysisDialog(View view) {
        // Opens HelpDialog for the current question; setShowAnaslysisDialog wires it to the
        // analysis text.
        HelpDialog helpDialog = new HelpDialog(context, question);
        helpDialog.show();
    }

    /**
     * contentExpanded holds the expanded state. Expanding swaps in new MATCH_PARENT params. Collapsing
     * reuses those params with the height set back to collapsedHeight; at density 3, 110dp is
     * 330px.
     */
    private void toggleAllContent(View view) {
        contentExpanded = !contentExpanded;
        if (contentExpanded) {
            contentLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            showAllTextView.setText("收起全部");
        } else {
            contentLayoutParams.height = collapsedHeight;
            showAllTextView.setText("查看全部");
        }
        // Applying the params requests a new layout. The global layout listener from
        // setShowAnaslysisDialog has already removed itself by then, because the toggle link only
        // appears after a non-zero height was measured, so the area is not collapsed again behind
        // the user's back.
        contentLayout.setLayoutParams(contentLayoutParams);
    }

    private void addClassificationView() {
        // Classification options are added to selectLayout with a clickable grid and a white
        // background.
        ClassificationNormalView normalView = new ClassificationNormalView(context);
        normalView.setGridViewClickable(true);
        normalView.setBackgroundResource(R.color.white);
        normalView.setDatas(question);
        selectLayout.addView(normalView);
    }

    private void addMatchingView() {
        // Matching options are added to selectLayout in the same way as the classification view,
        // but without a background.
        MatchingNormalView matchingNormalView = new MatchingNormalView(context);
        matchingNormalView.setGridViewClickable(true);
        matchingNormalView.setDatas(question);
        selectLayout.addView(matchingNormalView);
    }

    private void addBlankAnswers() {
        // Adds one row per student blank answer. Rows are numbered from 1, and the number is
        // hidden when there is only one blank: with size 1 no label shows, while size 3 shows 1,
        // 2, 3.
        int size = StringUtils.getListSize(question.getStudentBlankAnswerVOs());
        for (int i = 0; i < size; i++) {
            View blankLayout = View.inflate(context, R.layout.layout_modul_task_class_blank_answer, null);
            HtmlTextView answerTextView = (HtmlTextView) blankLayout.findViewById(R.id.answer_my);
            ImageView yesOrNo = (ImageView) blankLayout.findViewById(R.id.answer_YesOrNo);
            TextView numberTv = (TextView) blankLayout.findViewById(R.id.number);
            numberTv.setText(String.format(Locale.getDefault(), "%d", i + 1));
            yesOrNo.setVisibility(View.GONE);
            if (size == 1) {
                numberTv.setVisibility(View.GONE);
            } else {
                numberTv.setVisibility(View.VISIBLE);
            }
            yesOrNo.setVisibility(View.VISIBLE);

            if ("未作答".equals(question.getStudentBlankAnswerVOs().get(i).getSingleAnswer())) {
                answerTextView.setTextColor(getResources().getColor(R.color.wrong_color));
            }
            // The final text color comes from singleStatus alone: "0" gives maincolor, and any
            // other value, null included, gives wrong_color.
            if ("0".equals(question.getStudentBlankAnswerVOs().get(i).getSingleStatus())) {
                answerTextView.setTextColor(context.getResources().getColor(R.color.maincolor));
            } else {
                answerTextView.setTextColor(getResources().getColor(R.color.wrong_color));
            }
            // The answer is rendered as HTML, so markup inside a blank answer displays formatted.
            answerTextView.setHtmlFromString(question.getStudentBlankAnswerVOs().get(i).getSingleAnswer(), false);
            myAnswerLayout.addView(blankLayout);
        }
    }

    private void setTextAnswer(HtmlTextView ansTextView, ResQuestionListBean bean) {
        // Only the single text view stays visible; the image and the multi-row container are
        // hidden for choice answers.
        ansTextView.setVisibility(View.VISIBLE);
        myAnswerImage.setVisibility(View.GONE);
        myAnswerLayout.setVisibility(View.GONE);
        String ans = "";
        // studentAnswer takes priority, and select_answer is the fallback when it is empty. When
        // both are empty, "未作答" is shown.
        if (TextUtils.isEmpty(bean.getStudentAnswer())) {
            ans = bean.getSelect_answer();
        } else {
            ans = bean.getStudentAnswer();
        }
        if (TextUtils.isEmpty(ans))
            ansTextView.setText("未作答");
        else
            ansTextView.setText(ans);
        try {
            // Color rule shared with setJudgeAnswer. Status "0" gives maincolor. Otherwise a
            // partial score strictly between 0 and scoreTotal gives yellow, e.g. 2 of 5. A score
            // of 0 of 5, or 5 of 5 with a non-"0" status, falls through to wrong_color.
            if ("0".equals(bean.getSingleStatus())) {
                ansTextView.setTextColor(context.getResources().getColor(R.color.maincolor));
            } else if (bean.getScoreTotal() > bean.getStudentScore() && bean.getStudentScore() > 0) {
                ansTextView.setTextColor(context.getResources().getColor(R.color.modul_main_yellow));
            } else {
                ansTextView.setTextColor(context.getResources().getColor(R.color.wrong_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Maps each classification column name (sortName) to its option beans.
     * getClassifitionColumnName fills it in choice-list order, and setClassificationRightAnswer
     * reads it.
     */
    private final LinkedHashMap<String, List<ChoiceListBean>> classificationMap = new LinkedHashMap<>();
    /**
     * Holds one list per comma-separated segment of the student's classification reply, in segment
     * order. An unanswered segment is a one-element list holding null, which addClassificationRows
     * shows as no answer.
     */
    private final List<List<ChoiceListBean>> classificationAnswers = new ArrayList<>();
    /**
     * Column names for the rows being built; both classification row builders clear and refill it.
     */
    private final List<String> classificationNames = new ArrayList<>();

    private void setClassificationAnswer() {
        // Picks the reply the same way as setTextAnswer. When both sources are empty, a single red
        // "未作答" line is added instead of any rows.
        String studAnswer;
        if (TextUtils.isEmpty(question.getStudentAnswer()))
            studAnswer = question.getSelect_answer();
        else
            studAnswer = question.getStudentAnswer();
        if (TextUtils.isEmpty(studAnswer)) {
            TextView contentTextView = new TextView(context);
            contentTextView.setText("未作答");
            contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            contentTextView.setTextColor(context.getResources().getColor(R.color.wrong_color));
            myAnswerLayout.addView(contentTextView);
        } else {
            // The column titles come from the bean's own getClassifitionColumnName, not from this
            // view's method of the same name, so classificationMap is left untouched here.
            List<String> listTitle = question.getClassifitionColumnName();
            classificationAnswers.clear();
            // Segments map to columns by position: segment j becomes row j in
            // addClassificationRows.
            String[] studentAnswers = studAnswer.split(",");
            String[] answers = question.getAnswer().split(",");
            List<String> ansList = Arrays.asList(answers);
            Map<Integer, Boolean> maps = new LinkedHashMap<>();
            int len = studentAnswers.length;
            for (int j = 0; j < len; j++) {
                String answer = studentAnswers[j];
                boolean correct = false;
                // A segment counts as correct only when the key answer has the same number of
                // segments and contains this exact segment somewhere, so the column order is not
                // checked. With key "X,Y", a reply "Y,X" marks both rows correct, while any reply
                // with three segments marks every row wrong.
                correct = (StringUtils.getListSize(ansList) == len && ansList.contains(answer));
                maps.put(j, correct);
                List<ChoiceListBean> list = new ArrayList<>();
                if (!TextUtils.isEmpty(answer) && !"未作答".equals(answer)) {
                    // Each segment is read as consecutive two-character option codes. Integer
                    // division drops an odd trailing character, so a 5-character segment yields 2
                    // codes, and codes with no matching choice are skipped.
                    int alen = answer.length() / 2;
                    for (int i = 0; i < alen; i++) {
                        String key = answer.substring(i * 2, (i + 1) * 2);
                        for (int k = 0; k < question.getChoiceList().size(); k++) {
                            if (question.getChoiceList().get(k).getOption().equals(key)) {
                                list.add(question.getChoiceList().get(k));
                                break;
                            }
                        }
                    }
                } else {
                    // This null entry is the unanswered marker that addClassificationRows checks
                    // for.
                    list.add(null);
                }
                classificationAnswers.add(list);
            }
            addClassificationRows(myAnswerLayout, listTitle, maps);
        }
    }

    /**
     * ansStr is the fallback text. "0" maps to 错误 and "1" to 正确; anything else keeps ansStr, which
     * setMyAnswer passes as empty, so the view shows 未作答.
     */
    private void setJudgeAnswer(HtmlTextView ansTextView, ResQuestionListBean bean, String ansStr) {
        ansTextView.setVisibility(View.VISIBLE);
        myAnswerImage.setVisibility(View.GONE);
        myAnswerLayout.setVisibility(View.GONE);
        if ("0".equals(bean.getStudentAnswer())) {
            ansStr = "错误";
        } else if ("1".equals(bean.getStudentAnswer())) {
            ansStr = "正确";
        }
        if (TextUtils.isEmpty(ansStr)) {
            ansTextView.setText("未作答");
            ansTextView.setTextColor(context.getResources().getColor(R.color.wrong_color));
        } else
            ansTextView.setText(ansStr);
        // Applies the same status and score color rule as setTextAnswer.
        try {
            if ("0".equals(bean.getSingleStatus())) {
                ansTextView.setTextColor(context.getResources().getColor(R.color.maincolor));
            } else if (bean.getScoreTotal() > bean.getStudentScore() && bean.getStudentScore() > 0) {
                ansTextView.setTextColor(context.getResources().getColor(R.color.modul_main_yellow));
            } else {
                ansTextView.setTextColor(context.getResources().getColor(R.color.wrong_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setMatchingAnswer() {
        // The reply source and the empty case follow setClassificationAnswer.
        String studAnswer;
        if (TextUtils.isEmpty(question.getStudentAnswer()))
            studAnswer = question.getSelect_answer();
        else
            studAnswer = question.getStudentAnswer();
        if (TextUtils.isEmpty(studAnswer)) {
            TextView contentTextView = new TextView(context);
            contentTextView.setText("未作答");
            contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            contentTextView.setTextColor(context.getResources().getColor(R.color.wrong_color));
            myAnswerLayout.addView(contentTextView);
        } else {
            // Both maps are LinkedHashMaps, so rows come out in segment order and each row index
            // lines up with the correctness flag of the same index in addMatchingRows.
            LinkedHashMap<String, List<ChoiceListBean>> map = new LinkedHashMap<>();
            LinkedHashMap<Integer, Boolean> mapChecks = new LinkedHashMap<>();
            parseMatchingAnswer(map, studAnswer, mapChecks);
            addMatchingRows(myAnswerLayout, map, mapChecks);
        }
    }

    private void setSubjectiveAnswer(HtmlTextView ansTextView, ResQuestionListBean bean) {
        // The multi-item container is shown instead of the text view and collects one view per
        // attachment.
        ansTextView.setVisibility(View.GONE);
        myAnswerImage.setVisibility(View.GONE);
        myAnswerLayout.setVisibility(View.VISIBLE);
        String urls = bean.getUrl();
        // Any occurrence of "未作答" in the URL string, not only an exact match, sends it to the
        // empty branch.
        if (!TextUtils.isEmpty(urls) && !urls.contains("未作答")) {
            // Entries are separated by ';' and routed by suffix, ignoring case. Names ending in
            // .jpg or .png become tappable thumbnails, .mp3 or .wav become players, and any other
            // suffix is skipped.
            String[] imgArr = urls.split(";");
            for (final String imgSrc : imgArr) {
                if (imgSrc.toLowerCase().endsWith(".jpg") || imgSrc.toLowerCase().endsWith(".png")) {
                    View thumbnailLayout = View.inflate(context, R.layout.item_modul_student_task_subjective_answer, null);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // A 10px right margin separates the thumbnails in the row.
                    lp.setMargins(0, 0, 10, 0);
                    thumbnailLayout.setLayoutParams(lp);
                    myAnswerLayout.addView(thumbnailLayout);
                    ImageView imageView_answer = (ImageView) thumbnailLayout.findViewById(R.id.imageView_answer);
                    ImageView delete_answer = (ImageView) thumbnailLayout.findViewById(R.id.delete_answer);
                    delete_answer.setVisibility(View.GONE);
                    ImageLoader.load(context, imageView_answer, imgSrc);
                    imageView_answer.setOnClickListener(v -> showImagePreview(imgSrc, v));
                } else if (imgSrc.toLowerCase().endsWith(".mp3") || imgSrc.toLowerCase().endsWith(".wav")) {
                    Mp3Player player = new Mp3Player(context) {
                        @Override
                        public void onDelete() {
                            super.onDelete();
                        }
                    };
                    player.setupAttach(imgSrc, false);
                    // With deleteView hidden, the player shows no delete control.
                    player.deleteView.setVisibility(View.GONE);
                    myAnswerLayout.addView(player);
                }
            }
        } else {
            ansTextView.setVisibility(View.VISIBLE);
            ansTextView.setText("未作答");
            ansTextView.setTextColor(context.getResources().getColor(R.color.wrong_color));
            myAnswerLayout.setVisibility(View.GONE);
        }
    }

    private void addBlankRow(List<String> ansList, int j) {
        // Adds reference answer j to rightAnswerLayout in maincolor. The mark image is INVISIBLE
        // rather than GONE, so it keeps its width and rows line up. The number label is hidden
        // when the list has at most one entry.
        View blankLayout = View.inflate(context, R.layout.layout_blank_answer, null);
        HtmlTextView answer_me = (HtmlTextView) blankLayout.findViewById(R.id.answer_my);
        ImageView yesOrNo = (ImageView) blankLayout.findViewById(R.id.answer_YesOrNo);
        TextView numberTv = (TextView) blankLayout.findViewById(R.id.number);
        numberTv.setText(String.format(Locale.getDefault(), "%d", j + 1));
        if (ansList.size() <= 1) {
            numberTv.setVisibility(View.GONE);
        }
        yesOrNo.setVisibility(View.INVISIBLE);

        String answer = ansList.get(j);
        answer_me.setTextColor(getResources().getColor(R.color.maincolor));
        answer_me.setHtmlFromString(answer, false);
        rightAnswerLayout.addView(blankLayout);
    }

    private void addAttachments(LinearLayout layout, List<ResQuestionListBean.Attach> attList) {
        // A null container is skipped entirely.
        if (layout == null) {
            return;
        }
        // When there are no attachments, the container is hidden.
        if (StringUtils.isEmpty(attList)) {
            layout.setVisibility(GONE);
        }
        for (int i = 0; i < StringUtils.getListSize(attList); i++) {
            // Creates one player per attachment, bound with setupAnswer and with its delete
            // control hidden.
            Mp3Player player = new Mp3Player(context, 1);
            player.setupAnswer(attList.get(i).getUrl());
            player.deleteView.setVisibility(View.GONE);
            layout.addView(player);
        }
    }

    private void showCardAnswer() {
        // Card questions of type QT007 take their answer from getAnswer and show images, text or
        // 暂无. Every other caller, meaning QT003 or a QT007 question that is not a card, walks
        // getAnswerList instead.
        if (question.isCard() && "QT007".equals(question.getFilterType())) {//卡片题的答案
            if (!TextUtils.isEmpty(question.getAnswer())) {
                // An answer counts as images when it contains "http:" plus "jpg" or "png"
                // anywhere. The thumbnails are then drawn from getAnswerList, not from the
                // getAnswer string itself.
                if (question.getAnswer().contains("http:")
                        && (question.getAnswer().contains("jpg") || question.getAnswer().contains("png"))) {
                    answerText.setVisibility(View.GONE);
                    answerImage.setVisibility(View.GONE);
                    rightAnswerLayout.setVisibility(View.VISIBLE);
                    rightAnswerLayout.setOrientation(LinearLayout.HORIZONTAL);
                    for (int k = 0; k < question.getAnswerList().size(); k++) {//显示答案
                        setImgView(k);
                    }
                } else {
                    answerText.setVisibility(View.VISIBLE);
                    answerImage.setVisibility(View.GONE);
                    answerText.setHtmlFromString(question.getAnswer(), false);
                }
            } else {
                answerText.setVisibility(View.VISIBLE);
                answerText.setText("暂无");
            }
        } else {
            answerText.setVisibility(View.GONE);//答案
            rightAnswerLayout.setVisibility(View.VISIBLE);
            rightAnswerLayout.setOrientation(LinearLayout.HORIZONTAL);
            List<String> ansList = question.getAnswerList();//显示答案
            // Each entry is routed on its own: Utils.isImgUrl picks a thumbnail, otherwise a
            // numbered text row, so one answer may mix both.
            for (int j = 0; j < StringUtils.getListSize(ansList); j++) {
                String answer = ansList.get(j);
                if (Utils.isImgUrl(answer)) {
                    setImgView(j);
                } else {
                    addBlankRow(ansList, j);
                }
            }
        }
    }

    private void setChoiceContent() {
        // Order matters here. A sub-question bound inside a complex parent (pBean set and
        // isComplex true) is drawn as a single ComplexItemView of itself, before any type check.
        if (question.getpBean() != null && isComplex) {
            selectLayout.setVisibility(VISIBLE);
            List<ResQuestionListBean> beans = new ArrayList<>();
            beans.add(question);
            setComlexView(beans);
            return;
        }
        String type = question.getFilterType();
        // QT006 and QT008 draw one ComplexItemView per sub-question instead of options.
        if ("QT006".equals(type) || "QT008".equals(type)) {
            selectLayout.setVisibility(VISIBLE);
            setComlexView(question.getSubQuestions());
            return;
        }
        List<ChoiceListBean> choiceList = question.getChoiceList();//选择题内容
        if (StringUtils.isEmpty(choiceList)) {
            selectLayout.setVisibility(GONE);
        } else {
            selectLayout.setVisibility(VISIBLE);
            // Adds 16dp of side padding, e.g. 48px at density 3.
            int padding = ScreenUtil.dp2px(context, 16);
            selectLayout.setPadding(padding, 0, padding, 0);
            // Only QT009, QT010, QT001 and QT002 add option views. Any other type with choices
            // just shows the empty padded container.
            if ("QT009".equals(type)) {
                addMatchingView();
            } else if ("QT010".equals(type)) {
                addClassificationView();
            } else if ("QT001".equals(type)
                    || "QT002".equals(type)) {
                addChoiceItems(choiceList);
            }
        }
    }

    private void addChoiceItems(List<ChoiceListBean> choiceList) {
        // Builds read-only option rows. Each checkbox is labelled with the option code and a
        // colon, and it is checked when the bean says so or when its index equals
        // question.getPosition(). A position of 1 ticks the second row even if no bean is checked.
        for (int i = 0; i < StringUtils.getListSize(choiceList); i++) {
            View answer_view = View.inflate(context, R.layout.item_exercises_choose_view, null);
            AppCompatCheckBox rbtn = (AppCompatCheckBox) answer_view.findViewById(R.id.select_checkbox);
            HtmlTextView answer_content = (HtmlTextView) answer_view.findViewById(R.id.answer_content);
            ChoiceListBean bean = choiceList.get(i);
            answer_content.setHtmlFromString(bean.getValue(), false);
            rbtn.setText(String.format("%s:", bean.getOption()));
            rbtn.setChecked(bean.getIsChecked());
            if (question.getPosition() == i) {
                rbtn.setChecked(true);
            }
            selectLayout.addView(answer_view);
        }
    }

    private void addClassificationRows(LinearLayout answerLayout, List<String> listTitle, Map<Integer, Boolean> maps) {
        // The titles are copied into classificationNames, so rows follow the column titles, and
        // segments beyond the last title are not drawn.
        classificationNames.clear();
        classificationNames.addAll(listTitle);
        for (int i = 0; i < classificationNames.size(); i++) {
            View view = View.inflate(context, R.layout.classification_right_item_view, null);
            TextView numTv = (TextView) view.findViewById(R.id.right_view_num_tv);
            TextView noAnswerTv = (TextView) view.findViewById(R.id.no_answer_tv);
            TextView nameTv = (TextView) view.findViewById(R.id.right_view_name_tv);
            ViewGroup layout = (XCFlowLayout) view.findViewById(R.id.right_view_layout);
            numTv.setText(String.format(Locale.getDefault(), "%d", i + 1));
            nameTv.setText(classificationNames.get(i));
            boolean correct = false;
            // A row without a flag stays false. Chips are only recoloured as wrong when maps is
            // non-null.
            if (maps != null && i < maps.size()) correct = maps.get(i);
            if (!StringUtils.isEmpty(classificationAnswers) && i < classificationAnswers.size()) {
                List<ChoiceListBean> singleAnsList = classificationAnswers.get(i);
                // A single null entry is the unanswered marker from setClassificationAnswer, so
                // the no-answer label replaces the chips.
                if (singleAnsList.size() == 1 && singleAnsList.get(0) == null) {
                    noAnswerTv.setVisibility(View.VISIBLE);
                    layout.setVisibility(View.GONE);
                } else {
                    layout.removeAllViews();
                    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.leftMargin = 2;
                    params.rightMargin = 2;
                    params.topMargin = 2;
                    params.bottomMargin = 2;
                    // Chips are at least 30dp by 20dp, e.g. 90 by 60px at density 3.
                    int exerciswidth = ScreenUtil.dp2px(context, 30);
                    int exerciseHeight = ScreenUtil.dp2px(context, 20);
                    for (int j = 0; j < StringUtils.getListSize(singleAnsList); j++) {
                        HtmlTextView answerItem = new HtmlTextView(context, exerciswidth, exerciseHeight);
                        answerItem.setMinHeight(exerciseHeight);
                        answerItem.setMinWidth(exerciswidth);
                        answerItem.setImageClick();
                        answerItem.setHtmlFromString(singleAnsList.get(j).getValue(), false);
                        answerItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        answerItem.setTextColor(context.getResources().getColor(R.color.maincolor));
                        answerItem.setBackgroundResource(R.drawable.classification_right_item_bg);
                        // Chips of a row flagged not correct switch to the wrong color and
                        // background.
                        if (maps != null && !correct) {
                            answerItem.setTextColor(context.getResources().getColor(R.color.wrong_color));
                            answerItem.setBackgroundResource(R.drawable.classification_wrong_item_bg);
                        }
                        answerItem.setGravity(Gravity.CENTER);
                        answerItem.setPadding(2, 2, 2, 2);
                        layout.addView(answerItem, params);
                    }
                }
            } else {
                // When a column has no answer list, a separate 未作答 line is added to answerLayout
                // before the row itself, so it appears above that row.
                TextView contentTextView = new TextView(context);
                contentTextView.setText("未作答");
                contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                contentTextView.setTextColor(context.getResources().getColor(R.color.wrong_color));
                answerLayout.addView(contentTextView);
            }
            answerLayout.addView(view);
        }
    }

    private void setClassificationRightAnswer(HtmlTextView ansTextView) {
        // classificationMap must be emptied before getClassifitionColumnName runs, because that
        // method only records a name for keys not already in the map. Without the clear, a second
        // pass would yield no rows and append the beans again.
        ansTextView.setVisibility(View.GONE);
        classificationMap.clear();
        classificationNames.clear();
        classificationNames.addAll(getClassifitionColumnName());
        for (int i = 0; i < classificationNames.size(); i++) {
            View view = View.inflate(context, R.layout.classification_right_item_view, null);
            TextView numTv = (TextView) view.findViewById(R.id.right_view_num_tv);
            TextView nameTv = (TextView) view.findViewById(R.id.right_view_name_tv);
            ViewGroup layout = (XCFlowLayout) view.findViewById(R.id.right_view_layout);
            numTv.setText(String.format(Locale.getDefault(), "%d", i + 1));
            nameTv.setText(classificationNames.get(i));
            if (classificationMap.size() > 0) {
                List<ChoiceListBean> singleAnsList = classificationMap.get(classificationNames.get(i));
                // Each column's options are sorted by option code so the chips appear in code
                // order. This sorts the lists held in classificationMap in place.
                Collections.sort(singleAnsList, (o1, o2) -> o1.getOption().compareTo(o2.getOption()));
                layout.removeAllViews();
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = 2;
                params.rightMargin = 2;
                params.topMargin = 2;
                params.bottomMargin = 2;
                int exerciswidth = ScreenUtil.dp2px(context, 30);
                int exerciseHeight = ScreenUtil.dp2px(context, 20);
                for (int j = 0; j < StringUtils.getListSize(singleAnsList); j++) {
                    HtmlTextView answerItem = new HtmlTextView(context, exerciswidth, exerciseHeight);
                    answerItem.setMinHeight(exerciseHeight);
                    answerItem.setMinWidth(exerciswidth);
                    answerItem.setImageClick();
                    answerItem.setHtmlFromString(singleAnsList.get(j).getValue(), false);
                    answerItem.setTextColor(context.getResources().getColor(R.color.maincolor));
                    answerItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    answerItem.setBackgroundResource(R.drawable.classification_right_item_bg);
                    answerItem.setGravity(Gravity.CENTER);
                    answerItem.setPadding(2, 2, 2, 2);
                    layout.addView(answerItem, params);
                }
            }
            rightAnswerLayout.addView(view);
        }
    }

    private void addComplexRightViews(ResQuestionListBean bean) {
        // Adds one ComplexRightView per sub-question, numbered from 1 in list order.
        for (int i = 0; i < StringUtils.getListSize(bean.getSubQuestions()); i++) {
            ComplexRightView complexRightView = new ComplexRightView(context);
            complexRightView.setDatas(bean.getSubQuestions().get(i), i + 1);
            rightAnswerLayout.addView(complexRightView);
        }
    }

    private void addMatchingRows(LinearLayout answerLayout, Map<String, List<ChoiceListBean>> map, Map<Integer, Boolean> maps) {
        // index follows the map's iteration order, which is segment order because
        // parseMatchingAnswer fills LinkedHashMaps. It is read before the increment for the flag
        // and after it for the label, so segment 0 shows as 1.
        int index = 0;
        for (List<ChoiceListBean> singleAnsList : map.values()) {
            boolean correct = false;
            // maps.get(index) is unboxed into a boolean, so maps must hold a flag for every row
            // index. parseMatchingAnswer stores one per segment.
            if (maps != null) correct = maps.get(index);
            index++;
            View view = View.inflate(context, R.layout.matching_right_view, null);
            TextView numTv = view.findViewById(R.id.right_view_num_tv);
            TextView noAnswerTv = view.findViewById(R.id.no_answer_tv);
            ViewGroup layout = (XCFlowLayout) view.findViewById(R.id.right_view_layout);
            numTv.setText(String.format(Locale.getDefault(), "%d", index));
            // An empty slot shows the no-answer label instead of chips, and its row is added
            // before the loop moves on.
            if (StringUtils.isEmpty(singleAnsList)) {
                noAnswerTv.setVisibility(View.VISIBLE);
                layout.setVisibility(View.GONE);
                answerLayout.addView(view);
                continue;
            }
            layout.removeAllViews();
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Matching chips use 3px margins and 14sp text, against 2px and 13sp in the
            // classification rows.
            params.leftMargin = 3;
            params.rightMargin = 3;
            params.topMargin = 3;
            params.bottomMargin = 3;
            int exerciswidth = ScreenUtil.dp2px(context, 30);
            int exerciseHeight = ScreenUtil.dp2px(context, 20);
            for (int j = 0; j < StringUtils.getListSize(singleAnsList); j++) {
                HtmlTextView answerItem = new HtmlTextView(context, exerciswidth, exerciseHeight);
                answerItem.setMinHeight(exerciseHeight);
                answerItem.setMinWidth(exerciswidth);
                answerItem.setImageClick();
                answerItem.setHtmlFromString(singleAnsList.get(j).getValue(), false);
                answerItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                answerItem.setTextColor(context.getResources().getColor(R.color.maincolor));
                answerItem.setBackgroundResource(R.drawable.classification_right_item_bg);
                if (maps != null && !correct) {
                    answerItem.setTextColor(context.getResources().getColor(R.color.wrong_color));
                    answerItem.setBackgroundResource(R.drawable.classification_wrong_item_bg);
                }
                answerItem.setGravity(Gravity.CENTER);
                answerItem.setPadding(2, 2, 2, 2);
                layout.addView(answerItem, params);
            }
            answerLayout.addView(view);
        }
    }

    private void setMatchingRightAnswer(HtmlTextView answerText) {
        // The groups come from AnswerStateHolder.groupByOption. Rows are numbered 1, 2 and so on
        // in that map's iteration order, and each group is sorted by option code in place before
        // its chips are drawn.
        answerText.setVisibility(View.GONE);
        Map<String, List<ChoiceListBean>> map = AnswerStateHolder.groupByOption(question);
        int num = 0;
        for (List<ChoiceListBean> singleAnsList : map.values()) {
            Collections.sort(singleAnsList, (o1, o2) -> o1.getOption().compareTo(o2.getOption()));
            View view = View.inflate(context, R.layout.matching_right_view, null);
            TextView numTv = view.findViewById(R.id.right_view_num_tv);
            ViewGroup layout = (XCFlowLayout) view.findViewById(R.id.right_view_layout);
            numTv.setText(String.format(Locale.getDefault(), "%d", ++num));
            layout.removeAllViews();
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 3;
            params.rightMargin = 3;
            params.topMargin = 3;
            params.bottomMargin = 3;
            int exerciswidth = ScreenUtil.dp2px(context, 30);
            int exerciseHeight = ScreenUtil.dp2px(context, 20);
            for (int j = 0; j < StringUtils.getListSize(singleAnsList); j++) {
                HtmlTextView answerItem = new HtmlTextView(context, exerciswidth, exerciseHeight);
                answerItem.setMinHeight(exerciseHeight);
                answerItem.setMinWidth(exerciswidth);
                answerItem.setImageClick();
                answerItem.setHtmlFromString(singleAnsList.get(j).getValue(), false);
                answerItem.setTextColor(context.getResources().getColor(R.color.maincolor));
                answerItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                answerItem.setBackgroundResource(R.drawable.classification_right_item_bg);
                answerItem.setGravity(Gravity.CENTER);
                answerItem.setPadding(2, 2, 2, 2);
                layout.addView(answerItem, params);
            }
            rightAnswerLayout.addView(view);
        }
    }

    private void fillContent() {
        String content;
        // A standalone question, or any question bound with isComplex false, shows its own number,
        // type name and score, e.g. number "3" with score "5" gives "3、<type name> （本题5分）". A
        // sub-question bound inside a complex parent shows the parent's type name and stem
        // instead.
        if (question.getpBean() == null || !isComplex) {
            typeTextView.setText(String.format("%s、%s （本题%s分）", question.getQuestionNum(), question.getFilterTypeName(), question.getScoreTotalStr()));
            content = "<p style=\"word-break:break-all;color:#333333\">" + question.getContent() + "</p>";
        } else {
            typeTextView.setText(String.format("  %s", question.getpBean().getFilterTypeName()));
            content = "<p style=\"word-break:break-all;color:#333333\">" + question.getpBean().getContent() + "</p>";
        }
        // replaceAll takes a regex, but this pattern has no special characters, so it matches the
        // literal attribute. It appends height:auto so an image keeps its aspect ratio when its
        // width is capped.
        content = content.replaceAll("style='max-width:100%'", "style='max-width:100%;height:auto;'");
        // The stem is loaded as UTF-8 HTML with no base URL, so only absolute URLs inside it
        // resolve.
        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Returning true consumes long presses, so the WebView's default long-press handling does
        // not run.
        webView.setOnLongClickListener(v -> true);
        addAttachments(attachLayout, question.getAttachments());
        setChoiceContent();
        // Questions the grouping utility treats as complex hide the whole analysis area. For them
        // no reference answer, student answer or wrong count is drawn here.
        if (ExercisesGroupingUtils.getInstence().isComplex(question)) {
            analysisLayout.setVisibility(GONE);
        } else {//非复合题
            analysisLayout.setVisibility(VISIBLE);
            setRightAnswer(answerText, answerImage, question);
            if (showMyAnswer) {
                myAnswerRelativeLayout.setVisibility(View.VISIBLE);
                setMyAnswer(myAnswerText, question);
            }
            setExerciseErrorCountBtn(question);//错误人数
            // The click listener set in initViews is kept only when there are wrong students; with
            // none, tapping the button does nothing.
            if (StringUtils.getListSize(question.getWrongStudents()) != 0) {
                errorCountButton.setOnClickListener(this);
            } else {
                errorCountButton.setOnClickListener(null);
            }
            if (!showWrongCountTv) {
                errorCountButton.setVisibility(View.INVISIBLE);
            }
            bottomLayout.setParagraph(isFromWrong);
            bottomLayout.setData(question);
        }
    }

    private void parseMatchingAnswer(Map<String, List<ChoiceListBean>> map, String studentAnswers, Map<Integer, Boolean> mapChecks) {
        // Splits the reply and the key on commas and fills both maps in segment order. map
        // receives the chosen option beans per segment, and mapChecks receives whether that
        // segment is correct.
        if (!TextUtils.isEmpty(studentAnswers)) {
            String[] studentAnswer = studentAnswers.split(",");
            String[] ans = question.getAnswer().split(",");
            List<String> ansList = Arrays.asList(ans);
            for (int i = 0; i < studentAnswer.length; i++) {
                String ansStudent = studentAnswer[i];
                if (mapChecks != null) {
                    boolean correct = false;
                    // A segment is correct only when both sides have the same segment count, the
                    // segment is non-empty, and every two-character code in it occurs in key
                    // segment i. The count check also keeps ans[i] in range. contains is a
                    // substring test, so with key segment "ABCD" a reply of "CDAB" passes.
                    if (StringUtils.getListSize(ansList) == studentAnswer.length && !TextUtils.isEmpty(ansStudent)) {
                        correct = true;
                        int len = ansStudent.length() / 2;
                        for (int j = 0; j < len; j++) {
                            String key = ansStudent.substring(j * 2, (j + 1) * 2);
                            if (!ans[i].contains(key)) {
                                correct = false;
                                break;
                            }
                        }
                    }
                    mapChecks.put(i, correct);
                }
                // Each answered, non-empty segment is turned into option beans by two-character
                // code, keeping the reply order. Codes with no matching choice are dropped.
                if (!TextUtils.isEmpty(ansStudent) && !"未作答".equals(ansStudent)) {
                    List<String> studAnswers = new ArrayList<>();
                    int len = ansStudent.length() / 2;
                    for (int j = 0; j < len; j++) {
                        String key = ansStudent.substring(j * 2, (j + 1) * 2);
                        studAnswers.add(key);
                    }
                    List<ChoiceListBean> choiceList = new ArrayList<>();
                    for (String s : studAnswers) {
                        for (ChoiceListBean bean : question.getChoiceList()) {
                            if (s.equals(bean.getOption())) {
                                choiceList.add(bean);
                                break;
                            }
                        }
                    }
                    // Slots are keyed by their index and segment text, so equal replies stay
                    // separate entries. Unanswered slots get "未作答" plus their index so that
                    // several of them stay separate entries. Their null value stands for no options.
                    map.put(i + "," + ansStudent, choiceList);
                } else {
                    map.put("未作答" + i, null);
                }
            }
        }
    }

    private void setComlexView(List<ResQuestionListBean> subQuestions) {
        // Each sub-question gets a ComplexItemView. Display flags are applied before setData, and
        // setShowBottomButton is applied after it with !isComplex as its first argument.
        for (int i = 0; i < StringUtils.getListSize(subQuestions); i++) {
            ResQuestionListBean bean = subQuestions.get(i);
            ComplexItemView complexItemView = new ComplexItemView(context);
            int questionNum;
            try {
                // The displayed number falls back to the 1-based list position when getQuestionNum
                // is null, not an integer, or 0. For example "4" stays 4, while "" or "4a" becomes
                // i + 1.
                questionNum = Integer.parseInt(bean.getQuestionNum());
            } catch (NumberFormatException e) {
                questionNum = i + 1;
            }
            if (questionNum == 0) questionNum = i + 1;
            complexItemView.setShowMyAnswer(showMyAnswer);
            complexItemView.setPictureAnswer(isFromWrong);
            complexItemView.setShowMark(showMark);
            complexItemView.setData(bean, questionNum, isComplex);
            complexItemView.setShowBottomButton(!isComplex, showBottomButton);
            selectLayout.addView(complexItemView);
        }
    }

    private void setImgView(int j) {
        // Adds a thumbnail for answerList entry j to rightAnswerLayout, and tapping it opens
        // showSingleImage with that URL. j must be a valid index into getAnswerList.
        View thumbnailLayout = View.inflate(context, R.layout.layout_card_subjective_answer_s, null);
        ImageView imageView_answer = (ImageView) thumbnailLayout.findViewById(R.id.imageView_answer);
        ImageView delete_answer = (ImageView) thumbnailLayout.findViewById(R.id.delete_answer);
        String url = question.getAnswerList().get(j);
        ImageLoader.load(context, imageView_answer, url);
        rightAnswerLayout.addView(thumbnailLayout);
        delete_answer.setVisibility(GONE);
        imageView_answer.setOnClickListener(v -> showSingleImage(url, v));
    }

    private void initViews() {
        // Each call inflates a fresh layout and rebinds every view field, so the fields point into
        // the latest rootView.
        rootView = View.inflate(context, R.layout.layout_exercise_body_layout, null);
        typeTextView = (TextView) rootView.findViewById(R.id.exercise_type_tv);
        webView = (WebView) rootView.findViewById(R.id.exercise_content_webview);
        Utils.webViewRemoveApi(webView);
        // Only non-pad devices get the size adjustment: 100 divided by the density, truncated,
        // e.g. 50 at density 2 and 33 at density 3.
        if (!StringUtils.isPad(context)) {
            StringUtils.setPadWebViewSize(webView.getSettings(), (int) (100.0F / ScreenUtil.getDensity(getContext())));// 用于设置webView中文字的大小
        }
        selectLayout = (LinearLayout) rootView.findViewById(R.id.select_layout);
        attachLayout = (LinearLayout) rootView.findViewById(R.id.attach_layout);
        answerLayout = (RelativeLayout) rootView.findViewById(R.id.exercise_answer_layout);
        answerText = (HtmlTextView) rootView.findViewById(R.id.exercise_answer_tv);
        errorCountButton = (TextView) rootView.findViewById(R.id.exercise_error_count_btn);
        rightAnswerLayout = (LinearLayout) rootView.findViewById(R.id.rightAnswerLayout);

        answerImage = (ImageView) rootView.findViewById(R.id.answer_img);
        analysisTextView = (TextView) rootView.findViewById(R.id.exercise_analysist_tv);
        showAllTextView = (TextView) rootView.findViewById(R.id.show_all_tv);
        bottomView = rootView.findViewById(R.id.bottom_view);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.content_layout);
        answerContentLayout = (LinearLayout) rootView.findViewById(R.id.exercise_answer_content_layout);
        analysisLayout = (LinearLayout) rootView.findViewById(R.id.exercise_anaslysis_layout);
        bottomLayout = (QuestionAnalysisLayout) rootView.findViewById(R.id.exercise_bottom_layout);
        myAnswerRelativeLayout = (RelativeLayout) rootView.findViewById(R.id.my_anwser_layout);
        myAnswerText = (HtmlTextView) rootView.findViewById(R.id.my_answer_tv);
        myAnswerImage = (ImageView) rootView.findViewById(R.id.my_answer_img);
        myAnswerLayout = (LinearLayout) rootView.findViewById(R.id.myAnswerLayout);

        // fillContent may clear this listener later when no student got the question wrong.
        errorCountButton.setOnClickListener(this);
        // showMyAnswer is read here, so setShowMyAnswer must be called before bindData to take
        // effect.
        if (showMyAnswer) {
            myAnswerRelativeLayout.setVisibility(View.VISIBLE);
            bottomLayout.setShowMyAnswer(true);
        }
    }

    /**
     * 大图预览图片查看
     */
    private void showSingleImage(String url, View v) {
        // Builds the same one-image list as showImagePreviewFull and uses the same dialog
        // constructor; reference answer thumbnails from setImgView open it.
        ArrayList<ImageData> list = new ArrayList<>();
        ImageData imageData = new ImageData();
        imageData.setUrl(url);
        list.add(imageData);
        ImagePreviewDialog dialog = new ImagePreviewDialog(context, false, false, list);
        dialog.show(0);
    }

    public List<String> getClassifitionColumnName() {
        // Groups the choices by sortName into classificationMap and returns one name per group,
        // ordered by the option code of the first choice seen in that group. For example, choices
        // A1 in X, B1 in Y and A2 in X give X to [A1, A2] and Y to [B1], so the result is [X, Y].
        // The map is not cleared here, and a key already present adds no name.
        int size = StringUtils.getListSize(question.getChoiceList());
        List<ChoiceListBean> choiceList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ChoiceListBean bean = question.getChoiceList().get(i);
            String key = bean.getSortName();
            if (!classificationMap.containsKey(key)) {
                List<ChoiceListBean> list = new ArrayList<>();
                list.add(bean);
                choiceList.add(bean);
                classificationMap.put(key, list);
            } else {
                classificationMap.get(key).add(bean);
            }
        }
        Collections.sort(choiceList, (o1, o2) -> o1.getOption().compareTo(o2.getOption()));
        List<String> listName = new ArrayList<>();
        for (ChoiceListBean bean : choiceList) {
            listName.add(bean.getSortName());
        }
        return listName;
    }

    @Override
    public void onClick(View v) {
        // Only the wrong-count button is handled. The dialog lists getWrongStudents with a title
        // carrying their count, e.g. "错误人数 3".
        if (v.getId() == R.id.exercise_error_count_btn) {
            WrongStudentsDialog dialog = new WrongStudentsDialog(context, question.getWrongStudents(), "错误人数 " + StringUtils.getListSize(question.getWrongStudents()));
            dialog.show();
        }
    }

    public void setData(ResQuestionListBean bean) {
        // Binds the question as a standalone one, the same as bindData with isComplix false.
        bindData(bean, false);
    }

    public void bindData(ResQuestionListBean bean, boolean isComplix) {
        // The question and isComplex must be set before initViews and fillContent read them. Each
        // call adds a newly inflated root as another child of this frame.
        this.question = bean;
        this.isComplex = isComplix;
        initViews();
        addView(rootView);
        fillContent();
        // collapsedHeight is only used by the collapse logic that setShowAnaslysisDialog installs
        // after binding.
        collapsedHeight = ScreenUtil.dp2px(context, 110);
    }

    public void bindDataWithOptions(ResQuestionListBean bean, boolean isComplix, boolean showBottomButton) {
        // showBottomButton is stored before binding because setComlexView passes it to each
        // sub-question view during fillContent.
        this.showBottomButton = showBottomButton;
        bindData(bean, isComplix);
    }

    public void setExerciseErrorCountBtn(ResQuestionListBean bean) {
        // The label is 错误人数 followed by the count, e.g. 错误人数0 when there are none.
        errorCountButton.setText(String.format(Locale.getDefault(), "错误人数%d", StringUtils.getListSize(bean.getWrongStudents())));
    }

    public void setIsfromWrong(boolean isfromWrong) {
        // It is read during bindData by setComlexView and the bottom layout, so it must be set
        // first.
        this.isFromWrong = isfromWrong;
    }

    public void setMyAnswer(HtmlTextView ansTv, ResQuestionListBean bean) {
        // Image clicks are enabled before rendering, and the switch then picks a renderer by
        // filter type. A null filter type makes the switch throw NullPointerException, and
        // unlisted types such as QT006 and QT008 draw nothing.
        ansTv.setImageClick();
        switch (bean.getFilterType()) {
            case "QT005"://主观题
            case "QT007":
                setSubjectiveAnswer(ansTv, bean);
                break;
            case "QT004": //判断题
                setJudgeAnswer(ansTv, bean, "");
                break;
            case "QT001":// 单选题
            case "QT002":// 多选题
                setTextAnswer(ansTv, bean);
                break;
            case "QT003"://填空题
                // Blank answers use the multi-row container instead of the single text view.
                ansTv.setVisibility(GONE);
                myAnswerImage.setVisibility(GONE);
                myAnswerLayout.setVisibility(View.VISIBLE);
                addBlankAnswers();
                break;
            case "QT010"://分类题
            case "QT009"://配对题
                ansTv.setVisibility(GONE);
                myAnswerImage.setVisibility(GONE);
                myAnswerLayout.setVisibility(View.VISIBLE);
                if ("QT009".equals(bean.getFilterType())) {//配对题
                    setMatchingAnswer();
                } else {//分类题
                    setClassificationAnswer();
                }
                break;
        }
    }

    public void setRightAnswer(HtmlTextView tx, ImageView img, ResQuestionListBean bean) {
        // Works like setMyAnswer but for the reference answer. tx and img are the caller's views,
        // while showCardAnswer writes to the answerText field, and several helpers add to
        // rightAnswerLayout.
        tx.setImageClick();
        switch (bean.getFilterType()) {
            case "QT005"://主观题
                if (bean.isCard()) {
                    if (!TextUtils.isEmpty(bean.getAnswer())) {
                        if (bean.getAnswer().contains("http:")
                                && (bean.getAnswer().contains("jpg") || bean.getAnswer().contains("png"))) {
                            tx.setVisibility(GONE);
                            img.setVisibility(GONE);
                            rightAnswerLayout.setVisibility(View.VISIBLE);
                            rightAnswerLayout.setOrientation(LinearLayout.HORIZONTAL);
                            for (int k = 0; k < bean.getAnswerList().size(); k++) {//显示答案
                                View thumbnailLayout = View.inflate(context, R.layout.layout_card_subjective_answer_s, null);
                                ImageView imageView_answer = (ImageView) thumbnailLayout.findViewById(R.id.imageView_answer);
                                ImageView delete_answer = (ImageView) thumbnailLayout.findViewById(R.id.delete_answer);
                                String url = bean.getAnswerList().get(k);
                                // An entry holding an <img tag is reduced to the first image URL
                                // that Utils.getImg extracts; if none is found, the raw entry is
                                // loaded.
                                if (!TextUtils.isEmpty(url) && url.contains("<img")) {
                                    List<String> imgs = Utils.getImg(url);
                                    if (StringUtils.getListSize(imgs) > 0) {
                                        url = imgs.get(0);
                                    }
                                }
                                ImageLoader.load(context, imageView_answer, url);
                                rightAnswerLayout.addView(thumbnailLayout);
                                delete_answer.setVisibility(GONE);
                                // The value is copied into an effectively final local because url
                                // is reassigned above and the lambda needs a fixed value.
                                String finalUrl = url;
                                imageView_answer.setOnClickListener(v -> showImagePreviewFull(finalUrl, v));
                            }
                        } else {
                            tx.setVisibility(View.VISIBLE);
                            img.setVisibility(GONE);
                            tx.setHtmlFromString(bean.getAnswer(), false);
                        }
                    } else {
                        tx.setVisibility(View.VISIBLE);
                        tx.setText("暂无");
                    }
                } else {
                    tx.setHtmlFromString(bean.getAnswer(), false);
                }
                break;
            case "QT004": //判断题
                // Only "0" shows 错误; any other value, null included, shows 正确.
                tx.setText("0".equals(bean.getAnswer()) ? "错误" : "正确");
                break;
            case "QT001":// 单选题
            case "QT002":// 多选题
                tx.setHtmlFromString(bean.getAnswer(), false);
                break;
            case "QT003":// 填空题
            case "QT007":
                showCardAnswer();
                break;
            case "QT006"://复合题
            case "QT008":
                // The single text view is hidden, and one ComplexRightView per sub-question is
                // added instead.
                tx.setVisibility(GONE);
                addComplexRightViews(bean);
                break;
            case "QT010"://分类题
            case "QT009"://配对题
                if ("QT009".equals(bean.getFilterType())) {//配对
                    setMatchingRightAnswer(tx);
                } else {//分类
                    setClassificationRightAnswer(tx);
                }
                break;
        }
    }

    public void setShowAnaslysisDialog(boolean showDialog) {
        // Passing true replaces the inline analysis with a tappable link that opens HelpDialog,
        // enables collapsing of the stem area, and moves the answer content below its label.
        // Passing false only places the answer content to the right of the label. Every view used
        // here comes from initViews, so call this after bindData.
        if (showDialog) {
            bottomView.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            analysisTextView.setVisibility(View.VISIBLE);
            analysisLayout.setBackgroundResource(R.color.white);
            analysisTextView.setOnClickListener((View v) -> showAnalysisDialog(v));
            showAllTextView.setOnClickListener(v -> toggleAllContent(v));
            // The params currently on contentLayout are kept so the listener and toggleAllContent
            // can change their height.
            contentLayoutParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
            contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Runs on each layout pass until a non-zero height is measured. Taller content
                    // is clipped to collapsedHeight and the 查看全部 link appears: at density 3, 500px
                    // of content is cut to 330px, while 200px is left alone and the link stays
                    // hidden.
                    int height = contentLayout.getHeight();
                    if (height > collapsedHeight) {
                        contentLayoutParams.height = collapsedHeight;
                        contentLayout.setLayoutParams(contentLayoutParams);
                        showAllTextView.setVisibility(View.VISIBLE);
                    }
                    // A zero height means the view has not been laid out yet, so the listener
                    // stays registered for the next pass.
                    if (height != 0)
                        contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
            RelativeLayout.LayoutParams answerContentParams = (RelativeLayout.LayoutParams) answerContentLayout.getLayoutParams();
            // The answer content is aligned with the left edge of its label and placed below it,
            // with a 5dp top margin.
            answerContentParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.exercise_answer_left_tv);
            answerContentParams.addRule(RelativeLayout.BELOW, R.id.exercise_answer_left_tv);
            answerContentParams.setMargins(0, ScreenUtil.dp2px(context, 5), 0, 0);
            answerContentLayout.setLayoutParams(answerContentParams);
        } else {
            RelativeLayout.LayoutParams answerContentParams = (RelativeLayout.LayoutParams) answerContentLayout.getLayoutParams();
            answerContentParams.addRule(RelativeLayout.RIGHT_OF, R.id.exercise_answer_left_tv);
            answerContentLayout.setLayoutParams(answerContentParams);
        }
    }

    public void setShowMark(boolean showMark) {
        // Forwarded to each ComplexItemView in setComlexView, so it must be set before bindData.
        this.showMark = showMark;
    }

    public void setShowMyAnswer(boolean showMyAnswer) {
        // Read in initViews and fillContent, so it must be set before bindData.
        this.showMyAnswer = showMyAnswer;
    }

    public void setShowWrongCountTv(boolean showWrongCountTv) {
        // Read in fillContent, so it must be set before bindData for the button to be hidden.
        this.showWrongCountTv = showWrongCountTv;
    }

    public ExserciseBodyView(Context context, AttributeSet attrs) {
        // Layout-inflation constructor; the view stays empty until bindData is called.
        super(context, attrs);
        this.context = context;
    }
}
