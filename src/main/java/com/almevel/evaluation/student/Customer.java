package com.almevel.evaluation.student;

import android.content.Context;
import android.widget.TextView;

import com.almevel.mumuview.view.OptionListPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * The period picker under the title's right button. TYPE_5 offers the five periods the
 * evaluation server counts over: 今天 (0), 本周 (1), 上周 (2), 本月 (3) and 本学期 (4).
 */
public class Customer {

    public static final int TYPE_5 = 5;

    /** A period: its label and the value sent to the server. */
    public static class TabItem {
        private final String name;
        private final String value;
        private boolean selected;

        public TabItem(String name, String value, boolean selected) {
            this.name = name;
            this.value = value;
            this.selected = selected;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    public interface OnTabSelectedListener {
        void onSelected(TabItem item);
    }

    private final TextView anchor;
    private final Context context;
    private final OnTabSelectedListener listener;
    private final List<TabItem> items = new ArrayList<>();

    public Customer(TextView anchor, Context context, OnTabSelectedListener listener, int type) {
        this.anchor = anchor;
        this.context = context;
        this.listener = listener;
        if (type == TYPE_5) {
            String[] names = {"今天", "本周", "上周", "本月", "本学期"};
            for (int i = 0; i < names.length; i++) {
                items.add(new TabItem(names[i], String.valueOf(i), false));
            }
        }
    }

    /** Marks the item of the same value as the current one. */
    public void setSelectedItem(TabItem selected) {
        for (TabItem item : items) {
            item.selected = selected != null && item.value.equals(selected.value);
        }
    }

    /** Opens the list yOffset pixels below the anchor. */
    public void show(int xOffset, int yOffset) {
        List<String> labels = new ArrayList<>();
        int selected = -1;
        for (int i = 0; i < items.size(); i++) {
            labels.add(items.get(i).name);
            if (items.get(i).selected) {
                selected = i;
            }
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        new OptionListPopup(context, labels, selected, location[1] + anchor.getHeight() + yOffset) {
            @Override
            protected void onPicked(int index) {
                listener.onSelected(items.get(index));
            }
        }.show(anchor);
    }
}
