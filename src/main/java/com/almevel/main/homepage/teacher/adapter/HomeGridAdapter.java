/*
 * Builds grid cells from an array of tool names, one cell per name, with each name's position
 * equal to its index. Subclasses pass fixed arrays whose order the page's click handler reads.
 * Each cell is a TextView made in code, with the same icon drawn above its text.
 */
package com.almevel.main.homepage.teacher.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.almevel.main.R;

/**
 * A grid of named tools, each an icon over its name.
 */
public class HomeGridAdapter extends BaseAdapter {

    private final Context context;
    private final String[] names;

    public HomeGridAdapter(Context context, String[] names) {
        this.context = context;
        this.names = names;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public String getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every cell comes from the branch below, so a recycled view is always a TextView and can
        // be cast directly.
        TextView item = (TextView) convertView;
        if (item == null) {
            item = new TextView(context);
            // Eight density-independent pixels in pixels. At density 2.0 this gives 16 px above
            // and below the text and 8 px between the icon and the text.
            int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            item.setPadding(0, padding, 0, padding);
            item.setGravity(Gravity.CENTER);
            item.setCompoundDrawablePadding(padding / 2);
            item.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.main_icon_class_tab, 0, 0);
            // AbsListView.LayoutParams are used because the parent is an adapter view; each cell
            // takes the full column width and the height of its content.
            item.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        item.setText(names[position]);
        return item;
    }
}
