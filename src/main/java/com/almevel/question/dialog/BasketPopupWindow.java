/*
 * Shows an anchored popup listing question groups, one row for each group with its question count,
 * plus a summary line and an optional clear action. show() takes the groups from setData, or
 * otherwise from the basket singleton. The summary comes from setCountInfo, or otherwise from the
 * basket's count and score. The setters must run before show(), because show reads the stored
 * fields each time it is called.
 */
package com.almevel.question.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.ResQuestionListBeans;
import com.almevel.base.util.ExercisesGroupingUtils;
import com.almevel.question.R;

import java.util.List;
import java.util.Locale;

/**
 * Shows over the bottom bar what is in the basket, one line a question type with its count, the
 * total, and "清空" that calls the clear listener. setData shows a pack's sections instead (no
 * clearing then); setCountInfo sets the summary line.
 */
public class BasketPopupWindow extends PopupWindow {

    private final Activity activity;
    private final View.OnClickListener onClear;
    private List<ResQuestionListBeans> groups;
    private String summary;
    /**
     * 0 by default, which lets the clear action show for the basket.
     */
    private int fromType;

    public BasketPopupWindow(Activity activity, View.OnClickListener onClear) {
        super(LayoutInflater.from(activity).inflate(R.layout.question_popup_test_basket_layout, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        this.onClear = onClear;
        setOutsideTouchable(true);
    }

    /** 1: opened from a pack being edited, the basket cannot be cleared from here. */
    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setCountInfo(boolean grouping, int count, String totalScore) {
        // With grouping, count 12 and totalScore "60" this gives "共12题，60分"; without grouping it
        // gives "共12题" and the score is not used.
        summary = String.format(Locale.getDefault(), grouping ? "共%d题，%s分" : "共%d题", count, totalScore);
    }

    public void setData(List<ResQuestionListBeans> groups, boolean grouping) {
        // A non-null list takes precedence over the basket in show() and hides the clear action.
        this.groups = groups;
    }

    public void show(View anchor) {
        ExercisesGroupingUtils basket = ExercisesGroupingUtils.getInstence();
        List<ResQuestionListBeans> shown = groups != null ? groups : basket.getBasketList();
        View content = getContentView();
        TextView numText = content.findViewById(R.id.popup_test_basket_num_tv);
        numText.setText(summary != null ? summary : String.format(Locale.getDefault(), "共%d题，%s分",
                basket.getBasketCount(), basket.countScorce()));
        TextView clearText = content.findViewById(R.id.popup_test_basket_clear_tv);
        // Visible only for the basket itself (no groups set) and when fromType is not 1.
        clearText.setVisibility(groups == null && fromType != 1 ? View.VISIBLE : View.GONE);
        clearText.setOnClickListener(v -> {
            // Dismisses before calling onClear, so the listener runs with the popup already
            // closed.
            dismiss();
            if (onClear != null) {
                onClear.onClick(v);
            }
        });
        ListView listView = content.findViewById(R.id.popup_test_basket_list_view);
        listView.setAdapter(new GroupAdapter(shown));
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Measured unspecified so that its height is known before it is placed. The popup's top is
        // set at the anchor's screen top minus that height, so it sits just above the anchor: an
        // anchor at y 1700 with content 400 high shows at y 1300.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] - content.getMeasuredHeight());
    }

    private class GroupAdapter extends BaseAdapter {
        private final List<ResQuestionListBeans> list;

        GroupAdapter(List<ResQuestionListBeans> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null list gives an empty list view instead of failing.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates only when there is no row to recycle; the texts are set again below in both
            // cases.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.question_popup_test_basket_layout_item, parent, false);
            }
            ResQuestionListBeans group = list.get(position);
            int count = 0;
            if (group.getmDatas() != null) {
                for (ResQuestionListBean bean : group.getmDatas()) {
                    // A complex question counts as its number of sub-questions, any other as 1:
                    // one complex question with 3 sub-questions plus 2 plain ones shows "5题".
                    count += ExercisesGroupingUtils.getInstence().isComplex(bean) ? bean.getSubQuestions().size() : 1;
                }
            }
            ((TextView) convertView.findViewById(R.id.popup_test_basket_item_name_tv)).setText(group.getTitle());
            ((TextView) convertView.findViewById(R.id.popup_test_basket_item_num_tv)).setText(count + "题");
            return convertView;
        }
    }
}
