/*
 * Shows a white list popup of two ways to pick questions above an anchor view. Tapping one closes
 * the popup and opens the picking screen with the matching type and the stored from type.
 * setFromType must be called before a tap, or 0 is passed.
 */
package com.almevel.question.group.exercises.preview;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.almevel.question.R;
import com.almevel.question.group.chapter.TeaCreateExercisesActivity;

/**
 * "添加试题" while a pack is edited: pick more questions by chapter (259) or knowledge point
 * (258); the picking screen keeps the pack's basket (its from type).
 */
public class RemoveDialog extends PopupWindow {

    private static final String[] CHOICES = {"章节选题", "知识点选题"};
    /**
     * Indexed by the tapped row, so it must keep the same order and length as CHOICES.
     */
    private static final int[] TYPES = {TeaCreateExercisesActivity.TYPE_CHAPTER, TeaCreateExercisesActivity.TYPE_POINT};

    private final Activity activity;
    private int fromType;

    public RemoveDialog(Activity activity) {
        super(new ListView(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        setOutsideTouchable(true);
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void showAtView(View anchor) {
        ListView list = (ListView) getContentView();
        list.setBackgroundResource(R.color.white);
        list.setAdapter(new ArrayAdapter<>(activity, R.layout.question_item_tv_layout, R.id.item_tv, CHOICES));
        list.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            TeaCreateExercisesActivity.start(activity, TYPES[position], fromType);
        });
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        list.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Raises the popup above the anchor's top on screen by the list's unbounded measured
        // height times the number of choices, so it opens above the anchor.
        showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] - list.getMeasuredHeight() * CHOICES.length);
    }
}
