package com.almevel.task.view;

import android.app.AlertDialog;
import android.content.Context;

import com.almevel.base.bean.DataBean;

import java.util.List;

/**
 * One choice out of a list (each item's categoryName shown, its category the code; the checked
 * item preselected): the choice goes to onSelected(name, code) and the dialog closes.
 */
public class SingleChoiceDialog {

    private final Context context;
    private final List<DataBean> items;

    public SingleChoiceDialog(Context context, List<DataBean> items) {
        this.context = context;
        this.items = items;
    }

    public void onSelected(String title, String category) {
    }

    public void show() {
        String[] names = new String[items.size()];
        int checked = -1;
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).getCategoryName();
            if (items.get(i).getChecked()) {
                checked = i;
            }
        }
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(names, checked, (d, which) -> {
                    d.dismiss();
                    onSelected(items.get(which).getCategoryName(), items.get(which).getCategory());
                })
                .show();
    }
}
