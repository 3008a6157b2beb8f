/*
 * Renders one exercise for review: a stem, audio attachments, an answer area that depends on the
 * question type, the correct answer, a wrong-student count and statistics. setQuestion (or
 * setQuestionWithEditMode) must be called first, because it inflates the layout, binds the child
 * views into fields and then renders everything in one pass. Rendering picks its path from the
 * question's filter type code: composite types (QT006/QT008) are delegated to ComplexQuestionView
 * rows, matching and classification to their own views, and choice types to inflated checkbox
 * rows. setShowWrongCountTv and isReadOnly are read during that pass, so they must be set before
 * it. setShowAnaslysisDialog is a later step that rearranges the answer row and collapses tall
 * content.
 */
package com.almevel.mumu_view.view;

import android.content.Context;
import androidx.appcompat.widget.AppCompatCheckBox;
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

import com.almevel.mumu_view.R;
import com.almevel.mumu_view.util.ChoiceGrouper;
import com.almevel.mumu_view.view.exercise.ExerciseAnalysisDialog;
import com.almevel.mumu_view.view.exercise.classification.ClassificationNormalView;
import com.almevel.mumu_view.view.exercise.complex.ComplexQuestionView;
import com.almevel.mumu_view.view.exercise.complex.ComplexSubQuestionView;
import com.almevel.mumu_view.view.exercise.matching.MatchingNormalView;
import com.almevel.mumuclass.lib_common.entity.ChoiceListBean;
import com.almevel.mumuclass.lib_common.entity.ResQuestionListBean;
import com.almevel.mumuclass.lib_common.utils.DisplayUtil;
import com.almevel.mumuclass.lib_common.utils.ExercisesGroupingUtils;
import com.almevel.mumuclass.lib_common.utils.ImageLoader;
import com.almevel.mumuclass.lib_common.utils.StringUtils;
import com.almevel.mumuclass.lib_common.view.HtmlTextView;
import com.almevel.mumuclass.lib_common.view.Mp3Player;
import com.almevel.mumuclass.lib_common.view.PhotosDialog;
import com.almevel.mumuclass.lib_common.view.PublicStudentDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 描述：单个习题的内容和选项
 */
public class ExserciseBodyView extends FrameLayout implements View.OnClickListener{
    /**
     * Kept separately from getContext() and used for every inflation, dp conversion and dialog
     * this view creates.
     */
    private Context context;
    /**
     * 题干类型  错误人数
     */
    public TextView exerciseTypeTv, errorCountBtn;
    /**
     * Shown in place of the answer text when a card-style answer is an image reference; tapping it
     * opens the image in PhotosDialog.
     */
    public ImageView answerImg;
    public WebView webView;
    /**
     * 正确答案
     */
    public HtmlTextView answerTv;
    /**
     * Hidden until setShowAnaslysisDialog(true) shows it and makes it open ExerciseAnalysisDialog.
     */
    private TextView analysisTv;
    /**
     * 是否详细模式
     */
    private boolean isDetailMode, isReadOnly;
    /**
     * 选项
     */
    public LinearLayout selectLayout, attachLayout, rightAnswerLayout, analysisLayout;
    /**
     * Holds the answer label and answerContentLayout, whose RelativeLayout rules initViews and
     * setShowAnaslysisDialog switch between "right of the label" and "below the label".
     */
    public RelativeLayout answerLayout;
    /**
     * The content block that setShowAnaslysisDialog collapses to limitHeight and expands again
     * through showAllTv.
     */
    private LinearLayout contentLayout;
    private TextView answerLeftTv, showAllTv;
    private QuestionAnalysisLayout bottomLayout;
    /**
     * The question being shown; it is set in setQuestion before any rendering, and every render
     * helper and click handler reads it.
     */
    private ResQuestionListBean question;
    private View rootView, bottomView;
    /**
     * Classification choices grouped by sort name, in order of first appearance;
     * getClassifitionColumnName fills it and showClassificationAnswer reads it.
     */
    private LinkedHashMap<String, List<ChoiceListBean>> sortGrops = new LinkedHashMap<>();
    /**
     * Layout params of contentLayout that the collapse listener and the show-all toggle both
     * change and reapply.
     */
    private LinearLayout.LayoutParams contentLayoutParams;
    private LinearLayout answerContentLayout;
    /**
     * Toggled by each tap on showAllTv; starts false, so the first tap expands.
     */
    private boolean isExpanded;
    /**
     * Collapsed height in pixels (110dp), assigned at the end of setQuestion; it stays 0 until
     * then.
     */
    private int limitHeight;
    /**
     * Read only inside renderQuestion, so changing it after setQuestion has no effect on the count
     * button.
     */
    private boolean showWrongCount = true;
    /**
     * Column names of a classification answer in display order, rebuilt on each
     * showClassificationAnswer call.
     */
    private List<String> lnames = new ArrayList<String>();

    public ExserciseBodyView(Context context) {
        super(context);
        this.context = context;
    }

    public ExserciseBodyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * 设置习题内容
     */
    public void setQuestion(ResQuestionListBean questionBean, boolean isDetailMode) {
        this.question = questionBean;
        this.isDetailMode = isDetailMode;
        initViews();
        addView(rootView);
        renderQuestion();
        limitHeight = DisplayUtil.dip2px(context, 110);//收起情况下显示的高度
    }

    /**
     * isReadOnly is assigned before setQuestion because rendering reads it when setComlexView
     * configures each composite row.
     */
    public void setQuestionWithEditMode(ResQuestionListBean questionBean, boolean isDetailMode, boolean isReadOnly) {
        this.isReadOnly = isReadOnly;
        setQuestion(questionBean, isDetailMode);
    }

    /**
     * Inflates the layout without a parent and binds every child view into fields; every render
     * helper relies on these fields.
     */
    private void initViews() {
        rootView = View.inflate(context, R.layout.layout_exercise_body_layout, null);
        exerciseTypeTv = (TextView) rootView.findViewById(R.id.exercise_type_tv);
        webView = (WebView) rootView.findViewById(R.id.exercise_content_webview);
        selectLayout = (LinearLayout) rootView.findViewById(R.id.select_layout);
        attachLayout = (LinearLayout) rootView.findViewById(R.id.attach_layout);
        answerLayout = (RelativeLayout) rootView.findViewById(R.id.exercise_answer_layout);
        answerTv = (HtmlTextView) rootView.findViewById(R.id.exercise_answer_tv);
        //错误人数
        errorCountBtn = (TextView) rootView.findViewById(R.id.exercise_error_count_btn);

        rightAnswerLayout = (LinearLayout) rootView.findViewById(R.id.rightAnswerLayout);
        answerImg = (ImageView) rootView.findViewById(R.id.answer_img);
        analysisTv = (TextView) rootView.findViewById(R.id.exercise_analysist_tv);
        showAllTv = (TextView) rootView.findViewById(R.id.show_all_tv);
        bottomView = rootView.findViewById(R.id.bottom_view);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.content_layout);
        answerLeftTv = (TextView) rootView.findViewById(R.id.exercise_answer_left_tv);
        answerContentLayout = (LinearLayout) rootView.findViewById(R.id.exercise_answer_content_layout);
        analysisLayout = (LinearLayout)rootView.findViewById(R.id.exercise_anaslysis_layout);
        //统计分析区域
        bottomLayout = (QuestionAnalysisLayout) rootView.findViewById(R.id.exercise_bottom_layout);
        //错题人数统计
        errorCountBtn.setOnClickListener(this);

        // Default placement puts the answer content to the right of the "answer" label;
        // setShowAnaslysisDialog(false) restores this rule after a change.
        RelativeLayout.LayoutParams rll = (RelativeLayout.LayoutParams) answerContentLayout.getLayoutParams();
        rll.addRule(RelativeLayout.RIGHT_OF, R.id.exercise_answer_left_tv);
        answerContentLayout.setLayoutParams(rll);

    }

    /**
     * A detail-mode question with a parent bean shows the parent's type name and content;
     * otherwise the header is built from number, type name and score, e.g. "3、单选题 （本题5分）".
     */
    private void renderQuestion() {
        String contentTemp;
        if (question.getpBean() != null && isDetailMode) {
            exerciseTypeTv.setText(String.format("  %s", question.getpBean().getFilterTypeName()));
            contentTemp = "<p style=\"word-break:break-all;color:#333333\">" + question.getpBean().getContent() + "</p>";
        } else {
            //题干
            exerciseTypeTv.setText(String.format("%s、%s （本题%s分）", question.getQuestionNum(), question.getFilterTypeName(), question.getScoreTotalStr()));
            contentTemp = "<p style=\"word-break:break-all;color:#333333\">" + question.getContent() + "</p>";
        }
        // Any inline style that is exactly max-width:100% also gets height:auto, so an element
        // scaled down in width keeps its proportions; other style forms are left as they are.
        String data = contentTemp.replaceAll("style='max-width:100%'", "style='max-width:100%;height:auto;'");

        webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Returning true consumes every long press on the stem, so the WebView's default
        // long-press handling never runs.
        webView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        //音频附件
        addAudioAttachments(attachLayout, question.getAttachments());
        //选择区域
        renderSelectArea();
        //复合题类型不需要显示正确答案
        if (ExercisesGroupingUtils.getInstence().isComplex(question)) {
            analysisLayout.setVisibility(GONE);
        } else {
            analysisLayout.setVisibility(VISIBLE);
            //答案
            showAnswer(answerTv, question);
            //错误人数
            setExerciseErrorCountBtn(question);

            // The listener set in initViews is reset here, so the count opens the student dialog
            // only when at least one wrong student exists.
            if (StringUtils.getListSize(question.getWrongStudents()) != 0) {
                errorCountBtn.setOnClickListener(this);
            } else {
                errorCountBtn.setOnClickListener(null);
            }

            // INVISIBLE rather than GONE keeps the button's space in the row.
            if (!showWrongCount){
                errorCountBtn.setVisibility(INVISIBLE);
            }
            //统计
            bottomLayout.setData(question);
        }

    }

    /**
     * Chooses the interactive area from the type code. With a parent bean in detail mode, the
     * question itself becomes a one-item composite list. Other types that have choices get the
     * padded area but no child views, and an empty or null choice list hides the area.
     */
    private void renderSelectArea() {
        if (question.getpBean() != null && isDetailMode) {
            selectLayout.setVisibility(VISIBLE);
            List<ResQuestionListBean> data = new ArrayList<>();
            data.add(question);
            setComlexView(data);
        } else {
            String filterType = question.getFilterType();
            if ("QT006".equals(filterType) || "QT008".equals(filterType)) {
                selectLayout.setVisibility(VISIBLE);
                setComlexView(question.getSubQuestions());
            } else {
                List<ChoiceListBean> options = question.getChoiceList();
                if (!StringUtils.isEmpty(options)) {
                    selectLayout.setVisibility(VISIBLE);
                    int padding = DisplayUtil.dip2px(context, 16);
                    selectLayout.setPadding(padding, 0, padding, 0);
                    if ("QT009".equals(filterType)) {
                        addMatchingView();
                    } else if ("QT010".equals(filterType)) {
                        addClassificationView();
                    } else if ("QT001".equals(filterType) || "QT002".equals(filterType)) {
                        addChoiceOptions(options);
                    }
                } else {
                    selectLayout.setVisibility(GONE);
                }
            }
        }

    }

    /**
     * 展示填空题显示区
     */
    private void showBlankAnswer(HtmlTextView yourAnswerTv) {
        // A card-style fill-in (QT007) answer is treated as an image reference; anything else is
        // shown as text.
        if (question.isCard() && "QT007".equals(question.getFilterType())) {
            if (!TextUtils.isEmpty(question.getAnswer())) {
                yourAnswerTv.setVisibility(GONE);
                answerImg.setVisibility(VISIBLE);
                ImageLoader.load(context, answerImg, question.getAnswer());
                //查看图片
                answerImg.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhotosDialog photosDialog = new PhotosDialog(context, question.getAnswer());
                        photosDialog.showPhotos(0);
                    }
                });
            } else {
                yourAnswerTv.setVisibility(VISIBLE);
                yourAnswerTv.setText("暂无");
            }


        } else {
            // This hides the answerTv field itself rather than the parameter, and adds one
            // numbered row per entry of the answer list. With a single answer the number is
            // hidden; with three, rows read 1, 2, 3.
            answerTv.setVisibility(GONE);
            List<String> answers = question.getAnswerList();
            for (int i = 0; i < StringUtils.getListSize(answers); i++) {
                View inflate = View.inflate(context, R.layout.layout_blank_answer, null);
                HtmlTextView answerM = (HtmlTextView) inflate.findViewById(R.id.answer_my);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.answer_YesOrNo);


                TextView number = (TextView) inflate.findViewById(R.id.number);
                number.setText(String.format(Locale.getDefault(), "%d", i + 1));
                if (answers.size() <= 1) {
                    number.setVisibility(GONE);
                }
                // The right/wrong icon is hidden because this lists the correct answers and does
                // not grade a response.
                imageView.setVisibility(View.INVISIBLE);
                answerM.setHtmlFromString(answers.get(i), false);
                rightAnswerLayout.addView(inflate);
            }
        }
    }


    /**
     * Switching on a String requires a non-null filter type. A type code missing from the cases
     * leaves the answer view untouched.
     */
    public void showAnswer(HtmlTextView yourAnswerTv, final ResQuestionListBean eBean) {
        yourAnswerTv.setImageClick();
        switch (eBean.getFilterType()) {
            case "QT001":
            case "QT002":
                yourAnswerTv.setHtmlFromString(eBean.getAnswer(), false);
                break;
            case "QT003":
            case "QT007":
                showBlankAnswer(yourAnswerTv);
                break;
            case "QT004":
                // Only "0" counts as false; any other value, null included, is shown as "正确".
                String answerTs = "0".equals(eBean.getAnswer()) ? "错误" : "正确";
                yourAnswerTv.setText(answerTs);
                break;
            case "QT005":
                // Card-style subjective answers are image references, loaded and viewable the same
                // way as in showBlankAnswer.
                if (eBean.isCard()) {
                    if (!TextUtils.isEmpty(eBean.getAnswer())) {
                        yourAnswerTv.setVisibility(GONE);
                        answerImg.setVisibility(VISIBLE);
                        //加载图片
                        ImageLoader.load(context, answerImg, eBean.getAnswer());
                        //查看图片
                        answerImg.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PhotosDialog photosDialog = new PhotosDialog(context, eBean.getAnswer());
                                photosDialog.showPhotos(0);
                            }
                        });
                    } else {
                        yourAnswerTv.setVisibility(VISIBLE);
                        yourAnswerTv.setText("暂无");
                    }
                } else {
                    yourAnswerTv.setHtmlFromString(eBean.getAnswer(), false);
                }
                break;
            case "QT009":
            case "QT010":
                // Both codes share this case, so the type is checked again to pick the matching or
                // the classification layout.
                if ("QT009".equals(eBean.getFilterType())) {
                    showMatchingAnswer(yourAnswerTv);
                } else {
                    showClassificationAnswer(yourAnswerTv);
                }
                break;
            case "QT006":
            case "QT008":
                yourAnswerTv.setVisibility(GONE);
                addSubQuestions(eBean);
                break;
        }
    }

    /**
     * 展示复合题子题区域
     */
    private void addSubQuestions(ResQuestionListBean eBean) {
        // Sub-questions are numbered from 1 in list order, and a null list adds nothing.
        int subQuestionSize = StringUtils.getListSize(eBean.getSubQuestions());
        for (int i = 0; i < subQuestionSize; i++) {
            ComplexSubQuestionView complexSubQuestionView = new ComplexSubQuestionView(context);
            complexSubQuestionView.setQuestion(eBean.getSubQuestions().get(i), i + 1);
            rightAnswerLayout.addView(complexSubQuestionView);
        }
    }

    /**
     * 展示连线题答案
     */
    private void showMatchingAnswer(HtmlTextView yourAnswerTv) {
        // Adds one numbered row per matching group, in the map's iteration order. Each group's
        // choices are sorted in place by option letter and shown as chips inside a flow layout.
        yourAnswerTv.setVisibility(GONE);
        Map<String, List<ChoiceListBean>> matchingGroup = ChoiceGrouper.groupMatchingChoices(question);
        Collection<List<ChoiceListBean>> values = matchingGroup.values();
        int index = 0;
        for (List<ChoiceListBean> temp : values) {
            Collections.sort(temp, new Comparator<ChoiceListBean>() {
                @Override
                public int compare(ChoiceListBean obj, ChoiceListBean otherObj) {
                    return obj.getOption().compareTo(otherObj.getOption());
                }
            });
            View inflate = View.inflate(context, R.layout.matching_right_view, null);
            TextView number = (TextView) inflate.findViewById(R.id.right_view_num_tv);
            XCFlowLayout rightContentTv = (XCFlowLayout) inflate.findViewById(R.id.right_view_layout);

            String str = String.format(Locale.getDefault(), "%d", index + 1);
            number.setText(str);

            rightContentTv.removeAllViews();
            ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // These margins are raw pixels, while the chip's minimum size of 30x20 is converted
            // from dp.
            mlp.leftMargin = 3;
            mlp.rightMargin = 3;
            mlp.topMargin = 3;
            mlp.bottomMargin = 3;

            int width = DisplayUtil.dip2px(context, 30);
            int height = DisplayUtil.dip2px(context, 20);
            for (int j = 0; j < StringUtils.getListSize(temp); j++) {
                HtmlTextView tv = new HtmlTextView(context, width, height);
                tv.setMinHeight(height);
                tv.setMinWidth(width);
                tv.setImageClick();
                tv.setHtmlFromString(temp.get(j).getValue(), false);
                tv.setTextColor(context.getResources().getColor(R.color.maincolor));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv.setBackgroundResource(R.drawable.classification_right_item_bg);
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(2, 2, 2, 2);
                rightContentTv.addView(tv, mlp);
            }
            rightAnswerLayout.addView(inflate);
            index++;
        }
    }

    /**
     * 展示分类题答案
     */
    private void showClassificationAnswer(HtmlTextView yourAnswerTv) {
        // sortGrops and lnames are cleared first because getClassifitionColumnName only appends to
        // sortGrops. A second render without clearing would list every choice twice.
        yourAnswerTv.setVisibility(GONE);
        sortGrops.clear();
        lnames.clear();
        lnames.addAll(getClassifitionColumnName());
        for (int i = 0; i < lnames.size(); i++) {
            View inflate = View.inflate(context, R.layout.classification_right_item_view, null);
            TextView number = (TextView) inflate.findViewById(R.id.right_view_num_tv);
            TextView name = (TextView) inflate.findViewById(R.id.right_view_name_tv);
            XCFlowLayout rightContentTv = (XCFlowLayout) inflate.findViewById(R.id.right_view_layout);
            String str = String.format(Locale.getDefault(), "%d", i + 1);
            number.setText(str);

            //第几列
            name.setText(lnames.get(i));
            // Every name in lnames came from sortGrops, so each lookup finds a list. Its choices
            // are sorted in place by option letter before they become chips.
            if (sortGrops.size() > 0) {
                List<ChoiceListBean> elements = sortGrops.get(lnames.get(i));//该分类下的所有选项
                Collections.sort(elements, new Comparator<ChoiceListBean>() {
                    @Override
                    public int compare(ChoiceListBean obj, ChoiceListBean otherObj) {
                        return obj.getOption().compareTo(otherObj.getOption());
                    }
                });
                rightContentTv.removeAllViews();
                ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mlp.leftMargin = 2;
                mlp.rightMargin = 2;
                mlp.topMargin = 2;
                mlp.bottomMargin = 2;
                int width = DisplayUtil.dip2px(context, 30);
                int height = DisplayUtil.dip2px(context, 20);
                for (int j = 0; j < StringUtils.getListSize(elements); j++) {
                    HtmlTextView tv = new HtmlTextView(context, width, height);
                    tv.setMinHeight(height);
                    tv.setMinWidth(width);
                    tv.setImageClick();
                    tv.setHtmlFromString(elements.get(j).getValue(), false);

                    tv.setTextColor(context.getResources().getColor(R.color.maincolor));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    tv.setBackgroundResource(R.drawable.classification_right_item_bg);
                    tv.setGravity(Gravity.CENTER);
                    tv.setPadding(2, 2, 2, 2);
                    rightContentTv.addView(tv, mlp);
                }
            }

            rightAnswerLayout.addView(inflate);
        }
    }

    /**
     * 统一排列分类选项
     */
    public List<String> getClassifitionColumnName() {
        // Groups the choices by sort name into sortGrops as a side effect and returns the names in
        // the order of each group's first choice, sorted by option. Example: A→"fruit",
        // B→"animal", C→"fruit" gives fruit=[A,C], animal=[B], and the result is
        // ["fruit","animal"]. sortGrops is not cleared here, so callers must clear it.
        int size = StringUtils.getListSize(question.getChoiceList());
        List<ChoiceListBean> sortLists = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ChoiceListBean choiceListBean = question.getChoiceList().get(i);
            //分类名称
            String sortName = choiceListBean.getSortName();
            // Only the first choice seen for a sort name is kept in sortLists, as the key that
            // decides that column's position.
            if (!sortGrops.containsKey(sortName)) {
                List<ChoiceListBean> listBeanList = new ArrayList<>();
                listBeanList.add(choiceListBean);
                sortLists.add(choiceListBean);
                sortGrops.put(sortName, listBeanList);
            } else {
                List<ChoiceListBean> list = sortGrops.get(sortName);
                list.add(choiceListBean);
            }
        }
        Collections.sort(sortLists, new Comparator<ChoiceListBean>() {
            @Override
            public int compare(ChoiceListBean obj, ChoiceListBean otherObj) {
                return obj.getOption().compareTo(otherObj.getOption());
            }
        });
        List<String> sortNames = new ArrayList<>();
        for (ChoiceListBean temp : sortLists) {
            sortNames.add(temp.getSortName());
        }
        return sortNames;
    }

    /**
     * 音频附件
     */
    private void addAudioAttachments(LinearLayout audioLayout, List<ResQuestionListBean.Attach> attachments) {
        // An empty or null list hides the layout; otherwise one player per attachment URL is
        // appended, with its delete control hidden because this view only plays audio.
        if (audioLayout == null) {
            return;
        }
        if (StringUtils.isEmpty(attachments)) {
            audioLayout.setVisibility(GONE);
        }
        for (int i = 0; i < StringUtils.getListSize(attachments); i++) {
            Mp3Player mp3Player = new Mp3Player(context, 1);
            mp3Player.init(attachments.get(i).getUrl());
            mp3Player.deleteAnswer.setVisibility(GONE);
            audioLayout.addView(mp3Player);
        }
    }

    /**
     * 选择题选项
     */
    private void addChoiceOptions(List<ChoiceListBean> options) {
        // Builds one checkbox row per choice, labelled like "A:", with the choice's HTML beside
        // it.
        for (int i = 0; i < StringUtils.getListSize(options); i++) {
            final View inflate = View.inflate(context, R.layout.item_exercises_choose_view, null);
            final AppCompatCheckBox select_checkbox = (AppCompatCheckBox) inflate.findViewById(R.id.select_checkbox);

            final HtmlTextView contentTv = (HtmlTextView) inflate.findViewById(R.id.answer_content);
            ChoiceListBean choiceListBean = options.get(i);
            contentTv.setHtmlFromString(choiceListBean.getValue(), false);
            select_checkbox.setText(String.format("%s:", choiceListBean.getOption()));

            //默认本地显示状态
            select_checkbox.setChecked(choiceListBean.getIsChecked());

            //如果原来选了则标记选中
            if (question.getPosition() == i) {
                select_checkbox.setChecked(true);
            }
            selectLayout.addView(inflate);
        }
    }

    private void addMatchingView() {
        MatchingNormalView matchingView = new MatchingNormalView(context);
        matchingView.setGridViewClickable(true);
        matchingView.setDatas(question);
        selectLayout.addView(matchingView);
    }

    private void addClassificationView() {
        ClassificationNormalView classificationNormalView = new ClassificationNormalView(context);
        classificationNormalView.setGridViewClickable(true);
        classificationNormalView.setBackgroundResource(R.color.white);
        classificationNormalView.setDatas(question);
        selectLayout.addView(classificationNormalView);
    }

    /**
     * Adds one ComplexQuestionView per question. A number that fails to parse (null included) or
     * parses to 0 falls back to list position plus one, e.g. "abc" at index 2 becomes 3.
     */
    private void setComlexView(List<ResQuestionListBean> list) {
        for (int i = 0; i < StringUtils.getListSize(list); i++) {
            ResQuestionListBean questions = list.get(i);
            ComplexQuestionView complexQuestionView = new ComplexQuestionView(context);
            int qnum;
            try {
                qnum = Integer.parseInt(questions.getQuestionNum());
            } catch (NumberFormatException e) {
                qnum = i + 1;
            }
            if (qnum == 0) {
                qnum = i + 1;
            }
            complexQuestionView.setQuestion(questions, qnum, isDetailMode);
            // Detail mode turns the editable show mode off, and isReadOnly is passed through as
            // set by setQuestionWithEditMode.
            complexQuestionView.setShowMode(!isDetailMode, isReadOnly);
            selectLayout.addView(complexQuestionView);
        }
    }

    public void setExerciseErrorCountBtn(ResQuestionListBean eBean) {
        //错误人数
        errorCountBtn.setText(String.format(Locale.getDefault(), "错误人数%d", StringUtils.getListSize(eBean.getWrongStudents())));
    }


    /**
     * Only the error-count button is registered with this listener; it opens a dialog listing the
     * wrong students, titled with their count.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.exercise_error_count_btn) {
            new PublicStudentDialog(context, question.getWrongStudents(), "错误人数 " + StringUtils.getListSize(question.getWrongStudents())).show();
        }
    }

    /**
     * 展示本题详细分析
     */
    public void setShowAnaslysisDialog(boolean showAnaslysis) {
        if (showAnaslysis) {
            bottomView.setVisibility(GONE);
            bottomLayout.setVisibility(GONE);
            analysisTv.setVisibility(VISIBLE);
            analysisLayout.setBackgroundResource(R.color.white);
            analysisTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ExerciseAnalysisDialog dialog = new ExerciseAnalysisDialog(context, question);
                    dialog.show();
                }
            });
            showAllTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Expanding replaces the shared params with MATCH_PARENT ones; collapsing sets
                    // limitHeight on whatever params are current.
                    isExpanded = !isExpanded;
                    if (isExpanded) {
                        contentLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        showAllTv.setText("收起全部");
                    } else {
                        contentLayoutParams.height = limitHeight;
                        showAllTv.setText("查看全部");
                    }
                    contentLayout.setLayoutParams(contentLayoutParams);

                }
            });

            contentLayoutParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();

            // The content's height is known only after layout. If it exceeds limitHeight (110dp,
            // e.g. 220px at density 2, against 500px of content), it is clamped and the show-all
            // toggle appears. The listener stays until a non-zero height is measured, so a pass
            // before layout does not remove it.
            contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int height = contentLayout.getHeight();
                    if (height > limitHeight) {
                        contentLayoutParams.height = limitHeight;
                        contentLayout.setLayoutParams(contentLayoutParams);
                        showAllTv.setVisibility(VISIBLE);
                    }
                    if (height != 0) {
                        contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });

            //修改控件的位置
            RelativeLayout.LayoutParams lpAnswerLayout = (RelativeLayout.LayoutParams) answerContentLayout.getLayoutParams();
            // Places the answer content under the label, left-aligned with it and offset by 20dp
            // and 5dp, in place of the right-of rule added in initViews.
            lpAnswerLayout.addRule(RelativeLayout.ALIGN_LEFT, R.id.exercise_answer_left_tv);
            lpAnswerLayout.addRule(RelativeLayout.BELOW, R.id.exercise_answer_left_tv);
            lpAnswerLayout.setMargins(DisplayUtil.dip2px(context, 20), DisplayUtil.dip2px(context, 5), 0, 0);
            answerContentLayout.setLayoutParams(lpAnswerLayout);

        } else {
            //修改控件的位置
            RelativeLayout.LayoutParams lpAnswerLayout = (RelativeLayout.LayoutParams) answerContentLayout.getLayoutParams();
            // Passing 0 as the anchor clears the BELOW and ALIGN_LEFT rules before right-of is
            // restored.
            lpAnswerLayout.addRule(RelativeLayout.BELOW, 0);
            lpAnswerLayout.addRule(RelativeLayout.ALIGN_LEFT, 0);
            lpAnswerLayout.addRule(RelativeLayout.RIGHT_OF, R.id.exercise_answer_left_tv);
            answerContentLayout.setLayoutParams(lpAnswerLayout);

        }
    }


    /**
     * Only takes effect when called before setQuestion, because renderQuestion is where the flag
     * hides the button.
     */
    public void setShowWrongCountTv(boolean showWrongCount) {
        this.showWrongCount = showWrongCount;
    }
}
