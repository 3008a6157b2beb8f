/*
 * Shows a list of TeaGiveLessons as centred one-line text rows, each row showing the entry's
 * subject name. setData copies the entries into the adapter's own list and refreshes it, and
 * getView builds each row in code, with no layout file, then reuses it.
 */
package com.almevel.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.almevel.base.bean.TeaGiveLessons;

import java.util.ArrayList;
import java.util.List;

/**
 * The student's subjects on the older home screen, one cell a subject name.
 */
public class LessonAdapter extends BaseAdapter {

    private final Context context;
    private final List<TeaGiveLessons> lessons = new ArrayList<>();

    public LessonAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole contents rather than appending, and a null list leaves the adapter empty.
     * The entries are copied, so later changes to the caller's list reach the rows only through
     * another setData call.
     */
    public void setData(List<TeaGiveLessons> data) {
        lessons.clear();
        if (data != null) {
            lessons.addAll(data);
        }
        notifyDataSetChanged();
    }

    public TeaGiveLessons getLesson(int position) {
        return lessons.get(position);
    }

    @Override
    public int getCount() {
        return lessons.size();
    }

    @Override
    public Object getItem(int position) {
        return lessons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids change whenever setData changes the order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every row this adapter hands out is a TextView it built, so the cast holds on reuse.
        // Only a new view gets padding, gravity and layout params, and a reused one keeps them.
        TextView item = (TextView) convertView;
        if (item == null) {
            item = new TextView(context);
            // 8 dp turned into pixels: at density 2.0 this is 16 px, and at 1.5 it is 12 px,
            // because the cast drops any fraction.
            int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            item.setPadding(0, padding, 0, padding);
            item.setGravity(Gravity.CENTER);
            // These are the params type that a row of an AbsListView (a list or a grid) takes:
            // full width, as tall as its text.
            item.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        item.setText(lessons.get(position).getSubjectName());
        return item;
    }
}
