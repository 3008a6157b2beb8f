/*
 * Opens a full-height dialog over a student's answer picture so the teacher can draw on it: a bar
 * with "取消" and "保存" above a MyCanvasView that fills the rest. Save exports the drawing to a file,
 * closes the dialog and then calls onSave with that file's path; subclasses override onSave to use
 * it. The window width and background are applied in show.
 */
package com.almevel.task.correct.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almevel.mumuview.view.canvasview.MyCanvasView;

/**
 * Marks up a student's answer picture: the picture on a drawing canvas, "保存" hands the drawn
 * picture's file to onSave, "取消" closes without it.
 */
public class AnnotationDialog extends Dialog {

    /**
     * Public so callers can adjust the canvas beyond the colour setter below.
     */
    public final MyCanvasView canvasView;
    private final LinearLayout content;
    /**
     * Applied to the window only in show, so a value set after the dialog is shown waits for the
     * next show.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;

    public AnnotationDialog(Context context, Bitmap background, int mode) {
        super(context, android.R.style.Theme_Light_NoTitleBar);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(context, "取消");
        TextView save = button(context, "保存");
        // The cancel label takes weight 1 and width 0, so it fills the bar and pushes "保存" to the
        // right end.
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(save);
        content.addView(bar);
        canvasView = new MyCanvasView(context);
        canvasView.setupCanvas(background);
        canvasView.setDrawableMode(mode);
        // Height 0 with weight 1 gives the canvas all the height left under the bar.
        content.addView(canvasView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(content);
        cancel.setOnClickListener(v -> dismiss());
        save.setOnClickListener(v -> {
            // The path is taken before dismiss, and onSave runs only after the dialog has closed.
            String path = canvasView.exportImagePath();
            dismiss();
            onSave(path);
        });
    }

    /**
     * The padding values are raw pixels, not density-independent units.
     */
    private static TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setPadding(32, 24, 32, 24);
        return view;
    }

    /** The marked-up picture was saved to this file. */
    public void onSave(String localPath) {
    }

    /** The dialog window's width (a size, or MATCH_PARENT -1). */
    public void setWidth(int width) {
        this.width = width;
    }

    public void setColor(int color) {
        canvasView.setPaintColor(color);
    }

    public void setBackgroundColor(int color) {
        content.setBackgroundColor(color);
    }

    @Override
    public void show() {
        // The layout and background are set after super.show, so the chosen width and full height
        // apply on every showing.
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.WHITE));
        }
    }
}
