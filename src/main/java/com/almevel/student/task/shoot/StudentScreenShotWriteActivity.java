/*
 * Lets the student draw on a bitmap handed over through the static field mBitmap. The "canSave"
 * intent extra chooses answer-board mode, which has a submit action, or draft mode. Submitting
 * puts the canvas save path in the result intent under "savePath" and finishes. onDestroy recycles
 * and clears the static bitmap, so a caller must set mBitmap again before each launch.
 */
package com.almevel.student.task.shoot;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.almevel.base.base.view.BaseActivity;
import com.almevel.mumuview.view.canvasview.StudentCanvasView;
import com.almevel.student.task.R;

public class StudentScreenShotWriteActivity extends BaseActivity {

    public static final int RESULTCODE = 156;

    public static Bitmap mBitmap;
    public StudentCanvasView canvasView;
    private boolean canSave = false;

    private void submitResult(View v) {
        String path = canvasView.createSavePath();
        Intent intent = new Intent();
        intent.putExtra("savePath", path);
        // The result is sent with RESULT_CANCELED, so a caller must read "savePath" without
        // depending on RESULT_OK.
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    private void init() {
        if (canSave) {
            setTitle("答题板");
            // The submit action is wired only in answer-board mode. In draft mode the right view
            // gets no listener.
            findView(R.id.right).setOnClickListener(v -> submitResult(v));
        } else {
            setTitle("草稿本");
        }
        canvasView = (StudentCanvasView) findView(R.id.mCanvasView);
        // Uses whatever mBitmap holds at this moment, including null if the caller did not set it.
        canvasView.setupCanvas(mBitmap);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_activity_student_screen_shot_write);
        // A default title that init replaces in either branch.
        setTitle("草稿本");
        // Read before init, because init branches on it.
        canSave = getIntent().getBooleanExtra("canSave", false);
        showBack();
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bitmap is static and shared, so recycling it here also affects any other instance
        // still drawing on it.
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }
}
