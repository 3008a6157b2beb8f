package com.almevel.evaluation.teacher.add;

import android.app.AlertDialog;
import android.content.Context;

import java.util.List;

/**
 * Picks the key point (评价要点) an item is filed under; the choice goes to onHelpSelected with
 * its name and id.
 */
public class HelpPickerDialog {

    /** One key point. */
    public static class HelpItem {
        private final String id;
        private final String name;

        public HelpItem(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    private final AlertDialog dialog;

    public HelpPickerDialog(Context context, List<HelpItem> items) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).name;
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle("评价要点")
                .setItems(names, (d, which) -> onHelpSelected(items.get(which).name, items.get(which).id))
                .create();
    }

    public void onHelpSelected(String help, String helpId) {
    }

    public void show() {
        dialog.show();
    }
}
