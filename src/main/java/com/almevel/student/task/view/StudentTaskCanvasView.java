/*
 * A compound layout that inflates a drawing board (a StudentCanvasView) together with a title, a
 * description, and save, close and enlarge controls. Taps on those three controls are forwarded to
 * one ActionListener. Callers switch the board between draft mode and answer mode; each mode sets
 * the header texts, loads a bitmap into the canvas and shows or hides the save control. The three
 * constructors chain to the last one, which inflates the layout and looks up every child before
 * any public method can run. Every visibility change also reselects the canvas's default pen.
 */
package com.almevel.student.task.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.almevel.mumuview.view.canvasview.StudentCanvasView;
import com.almevel.student.task.R;

/**
 * @class StudentTaskCanvasView
 * @describe 做题板view
 */

public class StudentTaskCanvasView extends LinearLayout implements View.OnClickListener {

    /**
     * Holds this view itself, because View.inflate with this as the root attaches the layout and
     * returns the root.
     */
    private View rootView;
    /**
     * Public, so callers can reach the drawing surface directly.
     */
    public StudentCanvasView canvasView;
    private TextView saveView;
    private ImageView closeImage;
    private ImageView enlargeImage;
    private LinearLayout detailLayout;
    private TextView titleView;
    private TextView descriptionView;
    private Context context;

    /**
     * A single receiver for close, enlarge and save taps; it stays null until
     * setCloseClickListener runs, and each tap path skips the call while it is null.
     */
    private ActionListener listener;

    public StudentTaskCanvasView(Context context) {
        this(context, null);
    }

    public StudentTaskCanvasView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one-argument and two-argument constructors end here with defStyleAttr 0, so inflation
     * happens exactly once on every path.
     */
    public StudentTaskCanvasView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateView();
    }

    private void inflateView() {
        rootView = View.inflate(context, R.layout.task_layout_student_canvasview, this);
        initViews();
    }

    private void initViews() {
        saveView = (TextView) rootView.findViewById(R.id.student_task_detail_canvasview_save);
        titleView = (TextView) rootView.findViewById(R.id.student_task_detail_canvasview_tv);
        descriptionView = (TextView) rootView.findViewById(R.id.student_task_detail_canvasview_des_tv);
        closeImage = (ImageView) rootView.findViewById(R.id.student_task_detail_canvasview_close_img);
        enlargeImage = (ImageView) rootView.findViewById(R.id.student_task_detail_canvasview_enlarge_img);
        detailLayout = (LinearLayout) rootView.findViewById(R.id.student_task_detail_layout);
        canvasView = (StudentCanvasView) rootView.findViewById(R.id.student_task_detail_canvasview);
        // Starts the canvas with no bitmap; setBitmap later calls setupCanvas again with a real
        // one.
        canvasView.setupCanvas(null);

        // Enlarge and close go through this class's onClick, while save gets its own anonymous
        // listener below.
        enlargeImage.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        saveView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSave();
                }
            }
        });
    }

    /**
     * 清空画板
     */
    public void clearCanvas() {
        if (canvasView != null) {
            canvasView.clearAndReset();
        }
    }

    /**
     * 是否显示放大按钮
     */
    public void setEnlargeHidden(boolean isHidden) {
        // INVISIBLE rather than GONE keeps the button's space, so the header does not shift when
        // it is hidden.
        int visible = View.VISIBLE;
        if (isHidden) {
            visible = View.INVISIBLE;
        }
        enlargeImage.setVisibility(visible);
    }

    /**
     * The flag is only passed to setBgTextVisible; nothing in this method changes whether strokes
     * are accepted.
     */
    public void setDrawEnabled(boolean flag) {
        if (canvasView != null) {
            canvasView.setBgTextVisible(flag);
        }
    }

    /**
     * 获取到的画板数据
     */
    public String getCanvasData() {
        // Unlike clearCanvas and setDrawEnabled, this does not null-check canvasView.
        return canvasView.createSavePath();
    }

    public void showDraftMode(Bitmap bmp) {
        titleView.setText("草稿纸");
        descriptionView.setText("草稿纸答案不用于提交");
        canvasView.setImgBitmap(bmp);
        // GONE removes the save control, so onSave cannot be triggered while the draft sheet is
        // shown.
        saveView.setVisibility(View.GONE);
    }

    public void showAnswerMode(Bitmap bmp) {
        titleView.setText("答题纸");
        descriptionView.setText("手写内容作为答题图片提交");
        canvasView.setImgBitmap(bmp);
        // Runs after setImgBitmap, so the canvas already holds the answer bitmap when it is asked
        // to expand.
        canvasView.expandCanvasIfNeeded(bmp);
        saveView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Both icons share this handler, so the clicked view's id decides which callback fires.
        if (view.getId() == R.id.student_task_detail_canvasview_close_img) {
            if (listener != null) {
                listener.close();
            }
        } else if (view.getId() == R.id.student_task_detail_canvasview_enlarge_img) {
            if (listener != null) {
                listener.onEnlarge();
            }
        }
    }

    public void setBitmap(Bitmap bitmap) {
        canvasView.setupCanvas(bitmap);
    }

    /**
     * Despite its name, this sets the receiver for close, enlarge and save alike, and replaces any
     * earlier listener.
     */
    public void setCloseClickListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Runs for every value, hiding included, so the pen is reset whenever visibility is set.
        canvasView.selectDefaultPen();
    }

    public interface ActionListener {
        void close();
        void onEnlarge();
        void onSave();
    }

}
