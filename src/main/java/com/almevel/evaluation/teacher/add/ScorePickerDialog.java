package com.almevel.evaluation.teacher.add;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Picks an item's score: 1 to 5 for praise (001), -1 to -5 for an improvement item (any other
 * type). The choice goes to onScoreSelected.
 */
public class ScorePickerDialog {

    private final String[] scores = new String[5];
    private final AlertDialog dialog;

    public ScorePickerDialog(Context context, String commentType) {
        String sign = "001".equals(commentType) ? "" : "-";
        for (int i = 0; i < scores.length; i++) {
            scores[i] = sign + (i + 1);
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle("选择分值")
                .setItems(scores, (d, which) -> onScoreSelected(scores[which]))
                .create();
    }

    public void onScoreSelected(String score) {
    }

    public void show() {
        dialog.show();
    }
}
