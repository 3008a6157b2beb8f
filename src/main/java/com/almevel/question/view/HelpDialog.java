/*
 * Builds the whole layout in code inside the constructor. The layout is a padded vertical column
 * with an optional answer section, followed by the analysis rendered as HTML. A scroll view wraps
 * the column so a long analysis can be scrolled. The two-argument constructor shows both sections,
 * and answerText turns the answer list into the one line shown.
 */
package com.almevel.question.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.mumuview.view.htmltextview.HtmlTextView;

import java.util.List;

/**
 * 题目的“答案与解析”对话框。analysisOnly 时只显示解析（例如主观题没有标准答案）。
 */
public class HelpDialog extends Dialog {

    public HelpDialog(Context context, ResQuestionListBean question) {
        this(context, question, false);
    }

    public HelpDialog(Context context, ResQuestionListBean question, boolean analysisOnly) {
        super(context);
        // Android accepts a window feature only before content is set, so this must come before
        // setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16 dp in pixels: at a density of 3 this is 48 px, and half of it (24 px) separates each
        // title from its body.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);

        if (!analysisOnly) {
            content.addView(title(context, "答案"));
            TextView answer = new TextView(context);
            answer.setText(answerText(question));
            answer.setPadding(0, pad / 2, 0, pad);
            content.addView(answer);
        }
        content.addView(title(context, "解析"));
        HtmlTextView analysis = new HtmlTextView(context);
        analysis.setPadding(0, pad / 2, 0, 0);
        analysis.setImageClick();
        // A null or empty analysis shows the placeholder 无解析 instead of an empty HTML view.
        analysis.setHtmlFromString(TextUtils.isEmpty(question.getAnalysis()) ? "无解析" : question.getAnalysis(), false);
        content.addView(analysis);

        ScrollView scroll = new ScrollView(context);
        scroll.addView(content);
        setContentView(scroll);
        setCanceledOnTouchOutside(true);
        // The layout is set after setContentView so the dialog spans the screen width while its
        // height follows the content. getWindow can return null, hence the check.
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView title(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return tv;
    }

    /** 标准答案：多个答案用“、”连接；没有时为“略”。 */
    static String answerText(ResQuestionListBean question) {
        // For answers ["A", "C"] the result is A、C. A null or empty list gives 略.
        List<String> answers = question.getAnswerList();
        if (answers == null || answers.isEmpty()) {
            return "略";
        }
        return TextUtils.join("、", answers);
    }
}
