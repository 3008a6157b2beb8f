/*
 * Shows the correct answer of one sub-question next to its number. The constructor inflates the
 * layout and binds the number, text and row container. setDatas then uses the filter type to
 * choose between the single HTML text view and a list of numbered blank-answer rows built by
 * fillBlankAnswers.
 */
package com.almevel.question.view.exercise.complex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.util.StringUtils;
import com.almevel.mumuview.view.htmltextview.HtmlTextView;
import com.almevel.question.view.R;

import java.util.List;
import java.util.Locale;

public class ComplexRightView extends LinearLayout {

    private Context context;
    private TextView numberTv;
    private HtmlTextView answerTv;
    private LinearLayout answerLayout;

    private ResQuestionListBean question;

    public ComplexRightView(Context context) {
        this(context, null);
    }

    public ComplexRightView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComplexRightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * The index is shown with a trailing space, so 2 becomes "2 ". QT004 maps "0" to "错误" and
     * anything else to "正确", other codes leave both answer views as inflated, and a null filter
     * type throws from the String switch.
     */
    public void setDatas(ResQuestionListBean question, int index) {
        this.question = question;
        numberTv.setText(String.format(Locale.getDefault(), "%d ", index));
        String type = question.getFilterType();
        switch (type) {
            case "QT001":
            case "QT002":
            case "QT005":
                answerTv.setVisibility(VISIBLE);
                answerLayout.setVisibility(GONE);
                answerTv.setHtmlFromString(question.getAnswer(), false);
                break;
            case "QT003":
            case "QT007":
                fillBlankAnswers();
                break;
            case "QT004":
                answerTv.setVisibility(VISIBLE);
                answerLayout.setVisibility(GONE);
                answerTv.setText("0".equals(question.getAnswer()) ? "错误" : "正确");
                break;
        }
    }

    /**
     * Swaps the text view for the row container and adds one row per expected answer.
     */
    private void fillBlankAnswers() {
        answerTv.setVisibility(GONE);
        answerLayout.setVisibility(VISIBLE);
        List<String> answerList = question.getAnswerList();
        for (int i = 0; i < StringUtils.getListSize(answerList); i++) {
            View view = View.inflate(context, R.layout.layout_blank_answer, null);
            HtmlTextView answerMyTv = (HtmlTextView) view.findViewById(R.id.answer_my);
            ImageView answerYesOrNo = (ImageView) view.findViewById(R.id.answer_YesOrNo);
            TextView numberTv = (TextView) view.findViewById(R.id.number);
            // Rows are numbered in parentheses, such as "(2)" for the second blank, and the number
            // is hidden when there is at most one answer.
            numberTv.setText(String.format(Locale.getDefault(), "(%d)", i + 1));

            if (answerList.size() <= 1) {
                numberTv.setVisibility(GONE);
            }
            // INVISIBLE keeps the status icon's space in each row without showing a mark.
            answerYesOrNo.setVisibility(View.INVISIBLE);
            answerMyTv.setHtmlFromString(answerList.get(i), false);
            answerLayout.addView(view);
        }
    }

    /**
     * Inflates into this view and caches the three children that setDatas fills.
     */
    private void initViews() {
        View view = View.inflate(context, R.layout.layout_quesiton_complex_right, this);
        numberTv = (TextView) view.findViewById(R.id.complex_right_num_tv);
        answerTv = (HtmlTextView) view.findViewById(R.id.complex_right_answer_tv);
        answerLayout = (LinearLayout) view.findViewById(R.id.complex_right_Layout);

    }
}
