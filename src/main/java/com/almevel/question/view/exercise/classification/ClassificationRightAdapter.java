/*
 * Lists categories in the order of columnNames and fills each row with the choices that sortedMap
 * holds under that category's name. The map starts empty and setSortedMap replaces it whole, then
 * redraws the list. choiceView and flowParams are public static, so other answer-key lists can
 * draw their choices as the same chips.
 */
package com.almevel.question.view.exercise.classification;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.almevel.base.bean.ChoiceListBean;
import com.almevel.comm.util.ScreenUtil;
import com.almevel.comm.views.XCFlowLayout;
import com.almevel.mumuview.view.htmltextview.HtmlTextView;
import com.almevel.question.view.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The answer key of a classification question: one numbered row a category, with its name and
 * the choices that belong to it.
 */
public class ClassificationRightAdapter extends BaseAdapter {

    private final List<String> columnNames;
    private final Context context;
    /**
     * Keyed by category name. A name with no entry gives a row without choices, and two rows with
     * the same name show the same choices.
     */
    private Map<String, List<ChoiceListBean>> sortedMap = new LinkedHashMap<>();

    public ClassificationRightAdapter(List<String> columnNames, Context context) {
        this.columnNames = columnNames;
        this.context = context;
    }

    public void setSortedMap(Map<String, List<ChoiceListBean>> sortedMap) {
        this.sortedMap = sortedMap;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return columnNames.size();
    }

    @Override
    public Object getItem(int position) {
        return columnNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated each time, so chips go into an empty flow layout and never pile
        // onto a reused one.
        View view = View.inflate(context, R.layout.classification_right_item_view, null);
        String name = columnNames.get(position);
        ((TextView) view.findViewById(R.id.right_view_num_tv)).setText(String.format(Locale.getDefault(), "%d", position + 1));
        ((TextView) view.findViewById(R.id.right_view_name_tv)).setText(name);
        XCFlowLayout layout = view.findViewById(R.id.right_view_layout);
        List<ChoiceListBean> choices = sortedMap.get(name);
        if (choices != null) {
            for (ChoiceListBean choice : choices) {
                layout.addView(choiceView(context, choice), flowParams());
            }
        }
        return view;
    }

    public static HtmlTextView choiceView(Context context, ChoiceListBean choice) {
        // 30 × 20 dp is the smallest a chip gets, even for a one-character value.
        int width = ScreenUtil.dp2px(context, 30);
        int height = ScreenUtil.dp2px(context, 20);
        HtmlTextView item = new HtmlTextView(context, width, height);
        item.setMinWidth(width);
        item.setMinHeight(height);
        item.setImageClick();
        item.setHtmlFromString(choice.getValue(), false);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        item.setTextColor(context.getResources().getColor(R.color.maincolor));
        item.setBackgroundResource(R.drawable.classification_right_item_bg);
        // This padding and the margins in flowParams are raw pixels, not dp, so they look smaller
        // on denser screens.
        item.setPadding(2, 2, 2, 2);
        return item;
    }

    public static ViewGroup.MarginLayoutParams flowParams() {
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(2, 2, 2, 2);
        return params;
    }
}
