/*
 * Shows an AlertDialog with one check box per DataBean, starting from each bean's checked flag.
 * Until the user confirms, it works on a copy of those flags. On "确定" it collects the ticked items
 * in list order and refuses an empty choice with a toast. Otherwise it writes the flags back into
 * the beans and then calls onConfirm, which callers override. "取消" changes none of the beans.
 */
package com.almevel.task.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import com.almevel.base.bean.DataBean;

import java.util.List;

/**
 * Several choices out of a list (categoryName shown, category the code, checked items
 * preselected); "确定" with at least one chosen hands onConfirm the names joined by "、" and the
 * codes joined by ",".
 */
public class MultiChoiceDialog {

    private final Context context;
    private final List<DataBean> items;

    public MultiChoiceDialog(Context context, List<DataBean> items) {
        this.context = context;
        this.items = items;
    }

    public void onConfirm(String name, String code) {
    }

    public void show() {
        String[] names = new String[items.size()];
        boolean[] checked = new boolean[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).getCategoryName();
            checked[i] = items.get(i).getChecked();
        }
        new AlertDialog.Builder(context)
                .setMultiChoiceItems(names, checked, (d, which, isChecked) -> checked[which] = isChecked)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> {
                    // A separator is added only when something is already there. One choice, named
                    // A with code 1, gives "A" and "1"; two choices give "A、B" and "1,2".
                    StringBuilder chosenNames = new StringBuilder();
                    StringBuilder codes = new StringBuilder();
                    for (int i = 0; i < names.length; i++) {
                        if (checked[i]) {
                            chosenNames.append(chosenNames.length() == 0 ? "" : "、").append(names[i]);
                            codes.append(codes.length() == 0 ? "" : ",").append(items.get(i).getCategory());
                        }
                    }
                    // AlertDialog's buttons close the dialog on their own, so a refused confirm
                    // also closes it; the user has to open it again.
                    if (codes.length() == 0) {
                        Toast.makeText(context, "请至少选择一项", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The flags are written back only after the empty check passes, so a refused
                    // confirm leaves the beans as they were, and the next show starts from those
                    // values.
                    for (int i = 0; i < names.length; i++) {
                        items.get(i).setChecked(checked[i]);
                    }
                    onConfirm(chosenNames.toString(), codes.toString());
                })
                .show();
    }
}
