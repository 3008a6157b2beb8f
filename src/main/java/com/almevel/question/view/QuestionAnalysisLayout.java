/*
 * Renders the analysis section under a question: analysis HTML, a grade label, tag rows for
 * chapter, knowledge and capacity names, a source line and, for big questions, an editable remark.
 * Callers set flags with setParagraph, setShowMyAnswer and setDisShowSoure, then call setData. The
 * paragraph and showMyAnswer flags are read only inside setData, so changing them afterwards has
 * no effect until the next setData call. For other questions, setData builds the source text from
 * the question's own fields or its parent's (getpBean). Tapping the remark row opens RemarkDialog;
 * the result updates the shown text at once and is then posted to the server, and the bean's
 * remark changes only in the success callback.
 */
package com.almevel.question.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.SharedInfo;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.base.util.SaveDate;
import com.almevel.base.util.StringUtils;
import com.almevel.comm.views.XCFlowLayout;
import com.almevel.mumuview.view.htmltextview.HtmlTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.almevel.base.http.HttpClient;
import com.almevel.wrong.util.ChapterSelectionManager;
import com.almevel.comm.util.ToastUtil;

/**
 * 试题解析
 */
public class QuestionAnalysisLayout extends LinearLayout {

    /**
     * Same object as this layout, because inflate with this as root attaches the children to it
     * and returns the root.
     */
    private View rootView;
    private LinearLayout paragraphLayout;
    private RelativeLayout analysisLayout;
    private HtmlTextView analysisHtml;
    private TextView gradeText;
    private XCFlowLayout chapterFlow;
    private XCFlowLayout pointFlow;
    private XCFlowLayout checkFlow;
    private TextView sourceText;
    private boolean disShowSource; //是否不显示来源
    /**
     * Set by setParagraph; when true, setData shows the big-question layout and returns early.
     */
    private boolean paragraph; //是否是大题
    /**
     * Set by setShowMyAnswer and read only in setData's big-question path, where it decides
     * whether the source and remark rows appear.
     */
    private boolean showMyAnswer;
    private RelativeLayout sourceLayout;
    private RelativeLayout remarkLayout; //备注

    private HtmlTextView remarkHtml;
    /**
     * Separator shown and hidden together with the remark row.
     */
    private View last1View;
    /**
     * Hidden along with the source row by setDisShowSoure.
     */
    private View lastView;

    public QuestionAnalysisLayout(Context context) {
        super(context);
        initView(context);
    }

    public QuestionAnalysisLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public QuestionAnalysisLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Called by every constructor, so all view fields are bound before any public setter can run.
     */
    private void initView(Context context) {
        rootView = inflate(context, R.layout.layout_quesiton_analysis, this);
        paragraphLayout = (LinearLayout) rootView.findViewById(R.id.question_analysis_p_layout);
        analysisLayout = (RelativeLayout) rootView.findViewById(R.id.exercise_analysis_layout);
        analysisHtml = (HtmlTextView) rootView.findViewById(R.id.exercise_analysis_cotent_html);

        chapterFlow = (XCFlowLayout) rootView.findViewById(R.id.exercise_chapter_cotent_html);
        pointFlow = (XCFlowLayout) rootView.findViewById(R.id.exercise_point_cotent_html);

        checkFlow = (XCFlowLayout) rootView.findViewById(R.id.exercise_check_cotent_html);
        gradeText = (TextView) rootView.findViewById(R.id.exercise_grade_cotent_html);
        sourceText = (TextView) rootView.findViewById(R.id.exercise_source_cotent_html);
        sourceLayout = (RelativeLayout) rootView.findViewById(R.id.exercise_source_layout);
        remarkLayout = (RelativeLayout) rootView.findViewById(R.id.exercise_remark_layout);
        remarkHtml = (HtmlTextView) rootView.findViewById(R.id.exercise_remark_cotent_html);
        last1View = rootView.findViewById(R.id.last1_view);
        lastView = rootView.findViewById(R.id.last_view);
    }


    //隐藏解析标题
    public void hideAnalysis(boolean isHide) {

        // Passing false does nothing, so a title hidden earlier stays hidden; the white background
        // is set on the outer container.
        if (isHide) {
            paragraphLayout.setBackgroundResource(R.color.white);
            analysisLayout.setVisibility(GONE);
        }

    }

    public void setParagraph(boolean isParagraph) {
        paragraph = isParagraph;
    }


    public void setData(ResQuestionListBean questionBean) {

        // TextUtils.isEmpty treats null and "" alike, so both show the placeholder meaning no
        // analysis.
        analysisHtml.setHtmlFromString(TextUtils.isEmpty(questionBean.getAnalysis()) ? "无解析" : questionBean.getAnalysis(), false);
        analysisHtml.setImageClick();

        // Only the first rate name is shown; an empty list shows the placeholder meaning none.
        gradeText.setText(StringUtils.isEmpty(questionBean.getQuestionRateNames()) ? "无" : questionBean.getQuestionRateNames().get(0));
        //章节，知识点
        setTagData(questionBean.getChapterNames(), chapterFlow);
        setTagData(questionBean.getKnowledgeNames(), pointFlow);
        //能力要求
        setTagData(questionBean.getCapacityNames(), checkFlow);


        // A big question returns early, so the source fallback chain below never runs for it. When
        // showMyAnswer is set, the getSourceName() value is shown as the source and getRemakr()
        // must be non-null.
        if (paragraph) {

            if(showMyAnswer){
                sourceText.setText(questionBean.getSourceName());
                remarkLayout.setVisibility(VISIBLE);
                last1View.setVisibility(VISIBLE);
                remarkHtml.setText(questionBean.getRemakr().getRemark());
                // The lambda captures this bean, so edits made in the dialog are saved against it.
                remarkLayout.setOnClickListener((view -> showRemarkDialog(questionBean,view)));


            }else {
                // With showMyAnswer off, a big question shows neither the source nor the remark.
                sourceLayout.setVisibility(GONE);
                remarkLayout.setVisibility(GONE);
                last1View.setVisibility(GONE);

            }

            return;
        }

        // Remark editing is offered only on the big-question path; every other question hides it
        // here.
        remarkLayout.setVisibility(GONE);
        last1View.setVisibility(GONE);
        SharedInfo shareInfo = questionBean.getSharedInfo();
        String sourceName = questionBean.getSourceName();
        // For a small question inside a big one, the parent's source name always replaces the
        // child's, even when empty, while shared info falls back to the parent's only when the
        // child has none.
        if (questionBean.getpBean() != null) {
            sourceName = questionBean.getpBean().getSourceName();
            if (shareInfo == null) {
                shareInfo = questionBean.getpBean().getSharedInfo();
            }
        }

        // The source type is also taken from the parent when there is one.
        String questionType = (questionBean.getpBean() != null) ? questionBean.getpBean().getSource() : questionBean.getSource();
        // Default label; types "1" and "3" without shared info keep it, while any other type,
        // including null, gets a single space.
        String localSource = "个人创建";
        if (shareInfo != null) {
            // Shared info takes precedence over every type check; the six names are joined with no
            // separator, followed by the word meaning shared.
            localSource = shareInfo.getSchoolName() + shareInfo.getPhaseName() + shareInfo.getSubjectName()
                    + shareInfo.getAppliedGradeName() + shareInfo.getScopeName()
                    + shareInfo.getSharedName() + "分享";
        } else if ("1".equals(questionType)) {

        } else if ("2".equals(questionType)) {
            // Type "2" hides the whole source row when the global task type is "5" or "3", but its
            // label is still set and written below.
            if ("5".equals(GlobalVariable.getInstance().getTaskType())
                    || "3".equals(GlobalVariable.getInstance().getTaskType())) {//错题重做，来源不显示
                sourceLayout.setVisibility(GONE);
            }

            localSource = "木木网提供";
        } else if ("3".equals(questionType)) {

        } else {
            localSource = " ";
        }

        // A non-empty source name overrides every label chosen above; for example, a question with
        // shared info and source name "X" shows "X".
        localSource = TextUtils.isEmpty(sourceName) ? localSource : sourceName;

        sourceText.setText(localSource);
    }

    /**
     * 控制来源是否显示
     */
    public void setDisShowSoure(boolean disShowSource) {
        // Only true has an effect; false does not bring back rows hidden earlier.
        this.disShowSource = disShowSource;
        if (disShowSource) {
            lastView.setVisibility(GONE);
            sourceLayout.setVisibility(GONE);
        }
    }

    //是否显示答案
    public void setShowMyAnswer(boolean isShow) {
        this.showMyAnswer = isShow;
    }

    /**
     * 设置章节，知识点，考察点
     */
    public void setTagData(@NonNull List<String> dataList, XCFlowLayout flowLayout) {

        // An empty list hides the row and returns; a non-empty list does not set it visible again,
        // and new tags are appended to any children already present.
        if (StringUtils.isEmpty(dataList)) {
            flowLayout.setVisibility(GONE);
            return;
        }

        // One params object is passed to every tag; the margins are raw pixels, not dp: 10 on the
        // right, top and bottom, and none on the left.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);

        params.leftMargin = 0;
        params.rightMargin = 10;
        params.topMargin = 10;
        params.bottomMargin = 10;

        for (int i = 0; i < StringUtils.getListSize(dataList); i++) {
            TextView textView = new TextView(getContext());

            textView.setText(dataList.get(i));
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setBackgroundResource(R.drawable.shape_question_analysis_blue);
            flowLayout.addView(textView, params);
        }
    }

    //编辑备注
    private void showRemarkDialog(ResQuestionListBean questionBean,View view){
        // The dialog starts with the bean's current remark; confirming passes the edited content
        // to updateRemarkText.
        RemarkDialog remarkDialog=new RemarkDialog(getContext());
        remarkDialog.setRemark(questionBean.getRemakr().getRemark());
        remarkDialog.setOnRemarkListener(content -> {
            updateRemarkText(questionBean,content);

        });
        remarkDialog.show();
    }

    private void updateRemarkText(ResQuestionListBean questionBean,String content){
        // The view changes immediately, whatever the save result; the bean's remark changes only
        // in saveRemark's success callback.
        remarkHtml.setText(content);
        saveRemark(questionBean,content);
    }

    //网络请求保存备注
    private void saveRemark(ResQuestionListBean questionBean,String content){
        // Keyed by the remark id and the current user's uid.
        Map<String,String> params=new HashMap<>();
        params.put("remarkId",questionBean.getRemakr().getId());
        params.put("studentId", GlobalVariable.getInstance().getUser().getUid());
        //questionId为大题id，smallQuestionId为小题id
        if(questionBean.getpBean()!=null){
            params.put("questionId",questionBean.getpBean().getQuestionId());//备注所属试题id
            params.put("smallQuestionId",questionBean.getQuestionId());//所属到哪个小题id
        }else {
            params.put("questionId",questionBean.getQuestionId());
            // A question without a parent sends an empty smallQuestionId instead of leaving the
            // key out.
            params.put("smallQuestionId","");
        }
        params.put("remark",content);
        // Study year and period come from ChapterSelectionManager.getInstance().getStudyDate() when it is non-null, otherwise
        // from SaveDate.
        if(ChapterSelectionManager.getInstance().getStudyDate()==null){
            params.put("studyYear", SaveDate.getInstance().getStudyYear());
            params.put("studyPeriod", SaveDate.getInstance().getStudyPeriod());
        }else {
            params.put("studyYear", ChapterSelectionManager.getInstance().getStudyDate().getStudyYear());
            params.put("studyPeriod", ChapterSelectionManager.getInstance().getStudyDate().getStudyPeriod());
        }

        // Posted under the PropertiesUtil.wrong base URL; only onSuccess2000 is overridden, so
        // other outcomes are left to BaseBallBack.
        HttpClient.post("api/wrongQuestion/student/saveOrUpdateRemark").baseUrl(PropertiesUtil.wrong)
                .params(params).execute(new BaseBallBack<String>() {
            @Override
            public void onSuccess2000(String response) {
                // Keeps the bean in step, so reopening the dialog shows the saved text.
                questionBean.getRemakr().setRemark(content);
                ToastUtil.show("编辑备注成功",QuestionAnalysisLayout.this.getContext());
            }
        });
    }
}
