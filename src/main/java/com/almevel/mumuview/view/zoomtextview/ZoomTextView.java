/*
 * A text label that can be moved and resized inside its parent layout, with every change written
 * back into the TextModel it is bound to. bindModel must run first, because it builds the inner
 * TextView and the control overlay, and the other methods dereference those views and the model.
 * In normal status the overlay holding the delete and zoom handles is hidden and touches get the
 * default handling. A click then selects the label, notifies the listener and shows the overlay.
 * In editing status, dragging the label moves it and dragging the zoom handle resizes it. The
 * delete handle removes the label from its parent and reports its model.
 */
package com.almevel.mumuview.view.zoomtextview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.almevel.base.bean.TextModel;
import com.almevel.mumuview.R;

import com.almevel.comm.util.DensityUtil;

public class ZoomTextView extends RelativeLayout  implements View.OnClickListener {
    public static final int STATUS_NORMAL = 0X180;//正常
    public static final int STATUS_EDITING = 0X184;//编辑
    public TextView textView;

    public ImageView zoomView;
    public ImageView deleteView;
    private View controlView;
    private OnStatuChangeListener listener;
    private int status = STATUS_NORMAL;
    private TextModel model;

    /**
     * Shared by the move and resize gestures, which never overlap: moving stores raw screen
     * coordinates and resizing stores coordinates local to the zoom handle.
     */
    public float lastX;
    public float lastY;
    /**
     * Set on each press in editing status and compared on release to tell a quick tap from a
     * longer drag.
     */
    public long touchDownTime = 0;

    public ZoomTextView(Context context) {
        this(context, null);
    }

    public ZoomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void bindModel(TextModel model) {
        this.model = model;
        textView = new TextView(getContext());
        textView.setHint("编辑文字");
        textView.setText(model.getText());
        textView.setTextSize(model.getTextSize());
        textView.setTextColor(model.getColor());
        textView.setBackground(new ColorDrawable());
        // Padding is 10 density-scaled units on every side, so density 2 gives 20 px; the context
        // must be an Activity or the cast throws.
        textView.setPadding((int) (DensityUtil.getDensity((Activity) getContext()) * 10), (int) (DensityUtil.getDensity((Activity) getContext()) * 10),
                (int) (DensityUtil.getDensity((Activity) getContext()) * 10), (int) (DensityUtil.getDensity((Activity) getContext()) * 10));
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        this.addView(textView);


        // The overlay is added after the text view so it draws on top of the text.
        controlView = View.inflate(getContext(), R.layout.layout_zoom_textview, null);
        deleteView = (ImageView) controlView.findViewById(R.id.delete);
        zoomView = (ImageView) controlView.findViewById(R.id.zoom_iv);
        addView(controlView);
        // This needs controlView to exist, so it must stay after the inflate; the label starts
        // with its overlay hidden.
        setStatus(STATUS_NORMAL);
        setOnClickListener(this);
        deleteView.setOnClickListener(this);

        initResizeHandle();
        setX(model.getX());
        setY(model.getY());
        // The model's width and height are pixel sizes and replace any layout params set earlier.
        setLayoutParams(new LayoutParams(model.getWidth(), model.getHeight()));
    }

    private void initResizeHandle() {
        zoomView.setOnClickListener(this);
        zoomView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    lastX = event.getX();
                    lastY = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // The new size is the current size plus the finger's movement since the last
                    // event, e.g. width 300, lastX 20, x 35 gives 315; each side is floored at 100
                    // px.
                    float temX = layoutParams.width + (event.getX() - lastX);
                    float temY = layoutParams.height + (event.getY() - lastY);
                    if (temY < 100) {
                        temY = 100;
                    }
                    if (temX < 100){
                        temX = 100;
                    }
                    layoutParams.width = (int) temX;
                    layoutParams.height = (int) temY;
                    lastX = event.getX();
                    lastY = event.getY();
                }
                // The clamp to the parent's size runs on every action, including the press, so the
                // label can never be larger than its parent.
                if (layoutParams.height > ((ViewGroup) ZoomTextView.this.getParent()).getHeight()) {
                    layoutParams.height = ((ViewGroup) ZoomTextView.this.getParent()).getHeight();
                }
                if (layoutParams.width > ((ViewGroup) ZoomTextView.this.getParent()).getWidth()) {
                    layoutParams.width = ((ViewGroup) ZoomTextView.this.getParent()).getWidth();
                }
                ZoomTextView.this.setLayoutParams(layoutParams);
                model.setHeight(layoutParams.height);
                model.setWidth(layoutParams.width);
                // Consuming every event keeps the touch stream going to this handle for the whole
                // gesture.
                return true;
            }
        });
    }

    public void refreshText() {
        textView.setText(model.getText());
        textView.setTextColor(model.getColor());
        textView.setHintTextColor(model.getColor());
        textView.setTextSize(model.getTextSize());
    }

    public TextModel getModel() {
        return model;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public void onClick(View v) {
        if (v == this) {
            if (status == STATUS_EDITING) {
                // A click on an already selected label only toggles the soft keyboard.
                InputMethodManager manager=(InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);

            } else {
                // The listener runs before the status changes, so onSelect still sees
                // STATUS_NORMAL.
                if (listener != null) {
                    listener.onSelect(this);
                }
                status = STATUS_EDITING;
                controlView.setVisibility(VISIBLE);

            }

        } else if (v.getId() == R.id.delete) {
            ((ViewGroup) this.getParent()).removeView(this);
            // The listener receives the model after the view has already left its parent.
            if (listener != null) {
                listener.onDelete(model);
            }
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In normal status the default handling lets a tap reach onClick, which selects the label.
        if (status == STATUS_NORMAL) {
            return super.onTouchEvent(event);
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownTime = System.currentTimeMillis();
            // Raw screen coordinates are used so that the deltas are not shifted by the view's own
            // movement.
            lastX = event.getRawX();
            lastY = event.getRawY();

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // The new position is the old position plus the raw movement, e.g. x 50, lastX 200,
            // rawX 230 gives 80.
            float tempX = this.getX() + (event.getRawX() - lastX);
            float tempY = this.getY() + (event.getRawY() - lastY);

            this.setX(tempX);
            this.setY(tempY);
            model.setX(tempX);
            model.setY(tempY);
            // Left and top are stored as the label's centre, as a fraction of the parent's size: x
            // 80, width 200, parent width 1080 gives 180/1080, about 0.17. The parent must be a
            // RelativeLayout.
            model.setLeft((tempX + model.getWidth() / 2) / ((RelativeLayout) ZoomTextView.this.getParent()).getWidth());
            model.setTop((tempY + model.getHeight() / 2) / ((RelativeLayout) ZoomTextView.this.getParent()).getHeight());
            lastX = event.getRawX();
            lastY = event.getRawY();

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            long currentTime = System.currentTimeMillis();
            // A release more than 200 ms after the press is consumed, so a drag is not taken as a
            // click; a quicker release falls through and may click.
            if (currentTime - touchDownTime > 200) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }





    /**
     * Keeps the model and the layout height in step; layout params must already exist, as they do
     * after bindModel.
     */
    public void setHight(int height) {
        model.setHeight(height);
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        layoutParams.height = height;
        setLayoutParams(layoutParams);

    }

    public void setModel(TextModel model) {
        this.model = model;
    }

    public void setOnStatuChangeListener(OnStatuChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Only STATUS_NORMAL hides the overlay; any other value shows it.
     */
    public void setStatus(int status) {
        this.status = status;
        if (status == STATUS_NORMAL) {
            controlView.setVisibility(GONE);
        } else {
            controlView.setVisibility(VISIBLE);
        }
    }

    public void setWidth(int width) {
        model.setWidth(width);
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        layoutParams.width = width;
        setLayoutParams(layoutParams);

    }

    /**
     * Each position change, including those from bindModel and from dragging, is copied into the
     * model, so the model must be set before any call.
     */
    @Override
    public void setX(float x) {
        super.setX(x);
        model.setX(x);
    }

    @Override
    public void setY(float y) {
        super.setY(y);
        model.setY(y);
    }

    /**
     * onSelect fires when an unselected label is clicked; onDelete fires after the label has
     * removed itself.
     */
    public static interface OnStatuChangeListener {
        public void onSelect(ZoomTextView zoomView);

        public void onDelete(TextModel model);
    }
}
