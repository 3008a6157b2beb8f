package com.almevel.mumuview.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.bean.TeaGiveLessons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 筛选下拉框：在 anchor 下方列出选项（科目、班级、时间段），当前项高亮，点选项时关闭并回调。
 */
public class SubjectPopupWindow extends PopupWindow {

    /**
     * The popup's own choices. Given no list, the popup offers the time spans of the records
     * (今天, 本周, 本月, 本学期); given a list, the list comes after a leading "全部" (id "").
     */
    public static final int DEFAULT_ITEMS = 0;
    /** Kinds other callers name: a list given with them is shown the same way, led by "全部". */
    public static final int TYPE_SUBJECT = 1;
    public static final int DEFAULT_MODE = 2;
    public static final int SINGLE_SELECT = 3;

    private static final List<SubjectItem> TERMS = Collections.unmodifiableList(Arrays.asList(
            new SubjectItem("今天", "1", false),
            new SubjectItem("本周", "2", false),
            new SubjectItem("本月", "3", false),
            new SubjectItem("本学期", "4", false)));

    private static final int COLOR_SELECTED = Color.parseColor("#2BA8F6");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    /** A choice: its label and the id the filter sends. */
    public static class SubjectItem {
        private final String name;
        private final String id;
        private boolean selected;

        public SubjectItem(String name, String id, boolean selected) {
            this.name = name;
            this.id = id;
            this.selected = selected;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public boolean isSelected() {
            return selected;
        }
    }

    public interface OnItemSelectedListener {
        void onSelected(SubjectItem item);
    }

    private final View anchor;
    private final Activity activity;
    private final OnItemSelectedListener listener;
    private final List<SubjectItem> items = new ArrayList<>();
    private final LinearLayout list;

    public SubjectPopupWindow(View anchor, Activity activity, OnItemSelectedListener listener, List<SubjectItem> items) {
        super(activity);
        this.anchor = anchor;
        this.activity = activity;
        this.listener = listener;
        this.items.addAll(items);
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        setContentView(scroll);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** The popup's own choices of the given kind (DEFAULT_ITEMS: the time spans). */
    public SubjectPopupWindow(View anchor, Activity activity, OnItemSelectedListener listener, int type) {
        this(anchor, activity, listener, copyOf(TERMS));
    }

    /** The list led by "全部". */
    public SubjectPopupWindow(View anchor, Activity activity, OnItemSelectedListener listener, List<SubjectItem> items, int type) {
        this(anchor, activity, listener, withAll(items));
    }

    /** The logged-in user's subjects (the lessons GlobalVariable holds), led by "全部" when withAll. */
    public SubjectPopupWindow(View anchor, Activity activity, OnItemSelectedListener listener, boolean withAll, int type) {
        this(anchor, activity, listener, withAll ? withAll(subjects()) : subjects());
    }

    private static List<SubjectItem> subjects() {
        List<SubjectItem> subjects = new ArrayList<>();
        for (TeaGiveLessons lesson : GlobalVariable.getInstance().getTeaGiveLessonsList()) {
            subjects.add(new SubjectItem(lesson.getSubjectName(), lesson.getSubjectId(), false));
        }
        return subjects;
    }

    public List<SubjectItem> getItems() {
        return items;
    }

    private static List<SubjectItem> withAll(List<SubjectItem> items) {
        List<SubjectItem> all = new ArrayList<>();
        all.add(new SubjectItem("全部", "", false));
        all.addAll(items);
        return all;
    }

    private static List<SubjectItem> copyOf(List<SubjectItem> items) {
        List<SubjectItem> copy = new ArrayList<>();
        for (SubjectItem item : items) {
            copy.add(new SubjectItem(item.name, item.id, item.selected));
        }
        return copy;
    }

    /** Marks the item with the same id as the current one. */
    public void setSelectedItem(SubjectItem selected) {
        for (SubjectItem item : items) {
            item.selected = selected != null && item.id != null && item.id.equals(selected.id);
        }
    }

    /** Shows the choices below the anchor, moved by the offsets (dp). */
    public void show(int xOffDp, int yOffDp) {
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        list.removeAllViews();
        for (SubjectItem item : items) {
            TextView text = new TextView(activity);
            text.setText(item.name);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setTextColor(item.selected ? COLOR_SELECTED : COLOR_NORMAL);
            text.setPadding(pad * 2, pad, pad * 2, pad);
            text.setOnClickListener(v -> {
                dismiss();
                listener.onSelected(item);
            });
            list.addView(text);
        }
        showAsDropDown(anchor, (int) (xOffDp * density), (int) (yOffDp * density));
    }
}
