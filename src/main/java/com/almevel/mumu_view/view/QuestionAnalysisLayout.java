/*
 * Shows a question's analysis, difficulty, source line and three groups of tag chips inside one
 * inflated layout. The constructors inflate the layout and cache its child views. setData then
 * fills all of them from a ResQuestionListBean and hands each tag list to fillFlowLayout.
 * hideAnalysis and setDisShowSoure can only hide sections, so calling either with false leaves
 * whatever was already shown.
 */
package com.almevel.mumu_view.view;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.almevel.mumu_view.R;
import com.almevel.mumuclass.lib_common.entity.ResQuestionListBean;
import com.almevel.mumuclass.lib_common.entity.SharedInfo;
import com.almevel.mumuclass.lib_common.utils.StringUtils;
import com.almevel.mumuclass.lib_common.view.HtmlTextView;

import java.util.List;

public class QuestionAnalysisLayout extends LinearLayout {
    private View rootView;
    private View lastView;
    private LinearLayout contentLayout;
    private RelativeLayout analysisLayout;
    private HtmlTextView analysisHtml;
    private XCFlowLayout chapterFlow;
    private XCFlowLayout pointFlow;
    private XCFlowLayout capacityFlow;
    private TextView gradeText;
    private TextView sourceText;
    private RelativeLayout sourceLayout;
    private boolean disShowSource;


    public QuestionAnalysisLayout(Context context) {
        super(context);
        initViews(context);
    }

    public QuestionAnalysisLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public QuestionAnalysisLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Passing this as the parent attaches the inflated children directly to this layout, so
        // the returned rootView is this view itself and every lookup below searches its children.
        rootView = View.inflate(context, R.layout.layout_quesiton_analysis, this);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.question_analysis_p_layout);
        analysisLayout = (RelativeLayout) rootView.findViewById(R.id.exercise_analysis_layout);
        analysisHtml = (HtmlTextView) rootView.findViewById(R.id.exercise_analysis_cotent_html);
        chapterFlow = (XCFlowLayout) rootView.findViewById(R.id.exercise_chapter_cotent_html);
        pointFlow = (XCFlowLayout) rootView.findViewById(R.id.exercise_point_cotent_html);
        capacityFlow = (XCFlowLayout) rootView.findViewById(R.id.exercise_check_cotent_html);
        gradeText = (TextView) rootView.findViewById(R.id.exercise_grade_cotent_html);
        sourceText = (TextView) rootView.findViewById(R.id.exercise_source_cotent_html);
        sourceLayout = (RelativeLayout) rootView.findViewById(R.id.exercise_source_layout);
        lastView = rootView.findViewById(R.id.last_view);
    }

    /**
     * 填充元素
     */
    public void fillFlowLayout(@NonNull List<String> list, XCFlowLayout flow) {
        // Existing chips are cleared first, so calling setData again on the same view replaces the
        // tags instead of appending to them.
        flow.removeAllViews();
        if (StringUtils.isEmpty(list)) {
            // An empty list hides the whole flow, so no blank row is left behind.
            flow.setVisibility(GONE);
        } else {
            flow.setVisibility(VISIBLE);
            // Margins are raw pixels, not dp. The same params object is passed to every chip,
            // giving each one 10px to the right, above and below, and none on the left.
            MarginLayoutParams params = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 0;
            params.rightMargin = 10;
            params.topMargin = 10;
            params.bottomMargin = 10;
            // One white 14sp chip is added per string, in list order; a list of three names
            // produces three chips.
            for (int i = 0; i < StringUtils.getListSize(list); i++) {
                TextView textView = new TextView(getContext());
                textView.setText(list.get(i));
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setBackgroundResource(R.drawable.shape_question_analysis_blue);
                flow.addView(textView, params);
            }
        }
    }

    /**
     * 隐藏 解析
     * @param isHide
     */
    public void hideAnalysis(boolean isHide) {
        // Only the true case acts: the analysis block is removed from layout and the container
        // gets a plain white background. Passing false does not bring back a block that was hidden
        // earlier.
        if (isHide) {
            contentLayout.setBackgroundResource(R.color.white);
            analysisLayout.setVisibility(View.GONE);
        }
    }


    public void setData(ResQuestionListBean data) {
        // A null or empty analysis falls back to a fixed placeholder text, so the HTML view always
        // has something to render.
        String html = TextUtils.isEmpty(data.getAnalysis())
                ? "无解析"
                : data.getAnalysis();

        analysisHtml.setHtmlFromString(html, false);
        analysisHtml.setImageClick();

        // 难度等级
        String rates;
        // Only the first difficulty name is shown; an empty list shows a fixed "none" label
        // instead.
        if (StringUtils.isEmpty(data.getQuestionRateNames())){
            rates="无";
        }else{
            rates= data.getQuestionRateNames().get(0);
        }
        gradeText.setText(rates);

        // 解析 来源
        SharedInfo sharedInfo = data.getSharedInfo();
        // Sharing info on the question itself takes priority; the parent bean's info is used only
        // when the question has none.
        if (data.getpBean() != null && sharedInfo == null) {
            sharedInfo = data.getpBean().getSharedInfo();
        }

        // Unlike the sharing info, the parent's source is used whenever a parent exists, even if
        // the question carries its own source.
        String source = data.getpBean() != null
                ? data.getpBean().getSource()
                : data.getSource();

        String text = " ";
        // Sharing info takes priority over any source code. Its six name parts are joined with no
        // separators and followed by a fixed suffix.
        if (sharedInfo != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(sharedInfo.getSchoolName());
            stringBuilder.append(sharedInfo.getPhaseName());
            stringBuilder.append(sharedInfo.getSubjectName());
            stringBuilder.append(sharedInfo.getAppliedGradeName());
            stringBuilder.append(sharedInfo.getScopeName());
            stringBuilder.append(sharedInfo.getSharedName());
            stringBuilder.append("分享");

            text = stringBuilder.toString();
        } else if ("1".equals(source)) {
            text = "个人创建";
        } else if ("2".equals(source)) {
            text = "星辰课堂提供";
        } else if ("3".equals(source)) {
            text = " ";
        }

        sourceText.setText(text);

        //适用章节
        fillFlowLayout(data.getChapterNames(),chapterFlow);
        //知识点
        fillFlowLayout(data.getKnowledgeNames(),pointFlow);
        //考察能力
        fillFlowLayout(data.getCapacityNames(),capacityFlow);

    }

    public void setDisShowSoure(boolean disShowSoure) {
        disShowSource = disShowSoure;
        // Only true hides the source row and the last_view view; false just records the flag and
        // leaves both views as they were.
        if (disShowSoure) {
            lastView.setVisibility(GONE);
            sourceLayout.setVisibility(GONE);
        }
    }


}
