/*
 * Shows a plain list of strings in a dialog and passes item clicks on to a listener set by the
 * caller.
 */
package com.almevel.mine.setting.teaching.addsubject;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * A dialog listing names to pick one from; the listener gets the picked position.
 */
public class ListPickerDialog extends Dialog {

    private final ListView listView;

    public ListPickerDialog(Context context, int themeResId, String[] items) {
        super(context, themeResId);
        // The list view is built in the constructor rather than in onCreate, so
        // setOnItemClickListener and getListView work before show(); onCreate only installs it as
        // the content view.
        listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(listView);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public ListView getListView() {
        return listView;
    }
}
