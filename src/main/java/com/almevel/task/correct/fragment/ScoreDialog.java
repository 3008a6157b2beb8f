package com.almevel.task.correct.fragment;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Picks a part score for an answer: 0 up to max (the question's full score less one); the current
 * score (-1: none yet) is preselected. The choice goes to onScoreSelected.
 */
public class ScoreDialog {

    private final String[] scores;
    private final int current;

    public ScoreDialog(Context context, int max, int current) {
        scores = new String[Math.max(0, max) + 1];
        for (int i = 0; i < scores.length; i++) {
            scores[i] = i + "分";
        }
        this.current = current;
    }

    public void onScoreSelected(int score) {
    }

    public void show(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("选择分数")
                .setSingleChoiceItems(scores, current < scores.length ? current : -1, (d, which) -> {
                    d.dismiss();
                    onScoreSelected(which);
                })
                .show();
    }
}
