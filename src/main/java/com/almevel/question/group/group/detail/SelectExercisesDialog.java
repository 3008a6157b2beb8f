/*
 * Shows a white list popup of three task kinds. Tapping one closes it, stores the detail given by
 * setExercisesDetail in QuestionManager and routes with ARouter to that kind's task screen,
 * passing the pack type as an extra. The detail must be set before a tap, or null is stored.
 */
package com.almevel.question.group.group.detail;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevel.base.bean.ExercisesNewDetail;
import com.almevel.question.R;
import com.almevel.question.util.QuestionManager;

/**
 * "去发布" on a pack: which kind of task to publish it as. The pack's detail is handed to the task
 * screen through QuestionManager.
 */
public class SelectExercisesDialog extends PopupWindow {

    private static final String[] CHOICES = {"布置作业", "闯关练习", "趣味游戏"};
    /**
     * Paired by position with CHOICES, so both arrays must keep the same order and length.
     */
    private static final String[] ROUTES = {"/task/creatTask", "/task/creatTaskThrough", "/task/creatTaskGame"};

    private final Activity activity;
    private final String packType;
    private ExercisesNewDetail detail;

    public SelectExercisesDialog(Activity activity, String packType) {
        super(new ListView(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        this.packType = packType;
        setOutsideTouchable(true);
    }

    public void setExercisesDetail(ExercisesNewDetail detail) {
        this.detail = detail;
    }

    public void show(View anchor) {
        ListView list = (ListView) getContentView();
        list.setBackgroundResource(R.color.white);
        list.setAdapter(new ArrayAdapter<>(activity, R.layout.question_item_tv_layout, R.id.item_tv, CHOICES));
        list.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            // Stored before navigating, so the detail is already in QuestionManager when the task
            // screen starts.
            QuestionManager.getInstance().setDetail(detail);
            ARouter.getInstance().build(ROUTES[position]).withString("packType", packType).navigation(activity);
        });
        // With Gravity.BOTTOM the y offset counts up from the bottom, so the popup sits raised by
        // the anchor's height.
        showAtLocation(anchor, Gravity.BOTTOM, 0, anchor.getHeight());
    }
}
