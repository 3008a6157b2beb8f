/*
 * Wraps a ListView of the given texts in a dialog with the given theme. The click listener's
 * position is an index into the items array, and the dialog does not close itself on a pick.
 */
package com.almevel.question.group.group.filter.book;

import android.app.Dialog;
import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.almevel.question.R;

/** A dialog listing texts to pick one of; the listener gets the position picked. */
public class PickerDialog extends Dialog {

    private final ListView listView;

    public PickerDialog(Context context, int themeResId, String[] items) {
        super(context, themeResId);
        listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, R.layout.question_item_tv_layout, R.id.item_tv, items));
        setContentView(listView);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }
}
