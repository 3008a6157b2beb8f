/*
 * Shows a bottom popup with a grid that lets the user pick either a scope or a grade for the card.
 * show() fills in the title, wires the grid to the shared items list and asks FilterDataManager
 * for the matching list. The load callback replaces items in place and marks the entry whose code
 * equals current. A tap dismisses the popup, then hands the tapped bean to the listener.
 */
package com.almevel.question.card.save;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.almevel.base.bean.QuestionFilterBean;
import com.almevel.question.R;
import com.almevel.question.adapter.FilterGridAdapter;
import com.almevel.question.util.FilterDataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the card's scope (SCOPE) or grade (GRADE) from the server's lists, the current code
 * marked; the listener gets the choice.
 */
public class FilterPopup extends PopupWindow {

    /**
     * The two kind values only matter when compared with GRADE: any kind other than GRADE gets the
     * scope title and loads the scope list.
     */
    public static final int SCOPE = 42;
    public static final int GRADE = 43;

    public interface OnSelectListener {
        void onSelect(QuestionFilterBean bean);
    }

    private final Activity activity;
    private final int kind;
    private final String current;
    /**
     * Owned by this popup and handed to the adapter as the same list object, so the callback
     * refills it in place rather than replacing it.
     */
    private final List<QuestionFilterBean> items = new ArrayList<>();
    private OnSelectListener listener;

    public FilterPopup(Activity activity, int kind, String current) {
        super(View.inflate(activity, R.layout.question_popup_selected_scope_layout, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        this.kind = kind;
        this.current = current;
        setOutsideTouchable(true);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        View content = getContentView();
        content.setBackgroundResource(R.color.white);
        ((TextView) content.findViewById(R.id.selected_scope_title_tv)).setText(kind == GRADE ? "适用年级" : "适用范围");
        GridView grid = content.findViewById(R.id.selected_scope_gv);
        FilterGridAdapter adapter = new FilterGridAdapter(activity, items);
        grid.setAdapter(adapter);
        // The popup is dismissed before the listener runs, and a null listener just closes it.
        grid.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (listener != null) {
                listener.onSelect(items.get(position));
            }
        });
        FilterDataManager.Callback<QuestionFilterBean> loaded = list -> {
            items.clear();
            items.addAll(list);
            // -1 means nothing is marked, which is what happens when current is null or matches no
            // code. The loop does not stop at a match, so the last match wins: with matching codes
            // at indexes 1 and 3, selected ends as 3.
            int selected = -1;
            for (int i = 0; i < items.size(); i++) {
                if (TextUtils.equals(items.get(i).getCode(), current)) {
                    selected = i;
                }
            }
            adapter.setSelectedPosition(selected);
        };
        if (kind == GRADE) {
            FilterDataManager.getInstance().loadGradeList(loaded, activity);
        } else {
            FilterDataManager.getInstance().loadApplyList(loaded, activity);
        }
        // Shown right after the request is issued, so the grid fills whenever the callback runs.
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
