/*
 * Hosts a drawing screen inside a FrameLayout. It inflates a layout holding a MyDrawableView,
 * undo, redo, clear, erase, lengthen and background buttons, a colour group and a stroke-width
 * control, and routes their events to the drawing view and one shared DrawableViewConfig.
 * setupCanvas must run before the other methods, because it inflates the views, binds the
 * listeners and creates the config they use. Button enabled states come from the drawing view's
 * path and redo lists through updateButtonStates, which runs after clicks that change those lists
 * and whenever the drawing view reports a new stroke.
 */
package com.almevel.mumuview.view.canvasview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.almevel.base.util.PictureUtil;
import com.almevel.base.util.StringUtils;
import com.almevel.mumuview.R;

import java.io.File;

import com.almevel.mumuclass.lib_common.utils.ImageLoader;
import com.almevel.comm.util.ScreenUtil;

public class MyCanvasView extends FrameLayout implements View.OnClickListener, PaintWidthControlView.OnWidthSelectedListener, RadioGroup.OnCheckedChangeListener {


    private DrawableViewConfig config;
    public MyDrawableView drawView;

    public ImageButton clearButton;
    public ImageButton undoButton;
    public ImageButton redoButton;
    public ImageButton eraseButton;
    public RadioGroup colorGroup;
    public Button clearBgButton;
    public Button addButton;
    public RelativeLayout buttonFrame;
    public RelativeLayout canvasBackground;

    private PaintWidthControlView widthControl;
    /**
     * Size chosen in setupCanvas; showing the background again in onClick grows the canvas back to
     * canvasHeight.
     */
    private int canvasWidth = 0;
    private int canvasHeight = 0;
    public View contentView;

    /**
     * These values are copied into the drawing view and its background helper by setDrawableMode.
     */
    public static int MODE_DRAFT = 1;   //草稿
    public static int MODE_PLAIN = 2;
    public static int MODE_ANSWER = 3;

    public int drawableMode = MODE_DRAFT;

    public Context context;

    public MyCanvasView(Context context) {
        this(context, null);
    }

    public MyCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * With no strokes, clear, undo and erase are disabled, and erase is also deselected together
     * with the config's delete flag. Redo is enabled only while redoPaths holds entries.
     */
    private void updateButtonStates() {
        if (StringUtils.isEmpty(drawView.getPaths())) {
            clearButton.setEnabled(false);
            undoButton.setEnabled(false);
            eraseButton.setEnabled(false);
            eraseButton.setSelected(false);
            config.setDelte(false);
        } else {
            clearButton.setEnabled(true);
            undoButton.setEnabled(true);
            eraseButton.setEnabled(true);
        }

        if (StringUtils.isEmpty(drawView.redoPaths)) {
            redoButton.setEnabled(false);
        } else {
            redoButton.setEnabled(true);
        }
    }

    /**
     * Looks up each child in the freshly inflated contentView and registers this view as the
     * listener for the buttons, the colour group and the width control, so it must run after every
     * inflation.
     */
    private void bindViews() {
        drawView = (MyDrawableView) contentView.findViewById(R.id.paintView);
        clearButton = (ImageButton) contentView.findViewById(R.id.btn_clear);
        undoButton = (ImageButton) contentView.findViewById(R.id.btn_undo);
        redoButton = (ImageButton) contentView.findViewById(R.id.btn_redo);
        eraseButton = (ImageButton) contentView.findViewById(R.id.btn_cachu);
        colorGroup = (RadioGroup) contentView.findViewById(R.id.canvas_paint_color_group);
        clearBgButton = (Button) contentView.findViewById(R.id.btn_clearbg);
        addButton = (Button) contentView.findViewById(R.id.btn_add);
        buttonFrame = (RelativeLayout) contentView.findViewById(R.id.frame_btn);
        canvasBackground = (RelativeLayout) contentView.findViewById(R.id.canvas_background);

        widthControl = (PaintWidthControlView) contentView.findViewById(R.id.paintWidthControlView);
        widthControl.setListener(this);
        clearButton.setOnClickListener(this);
        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        eraseButton.setOnClickListener(this);
        clearBgButton.setOnClickListener(this);
        buttonFrame.setOnClickListener(this);
        addButton.setOnClickListener(this);
        colorGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onWidthSelected(int width) {
        config.setStrokeWidth(width);
    }

    /**
     * Same steps as the clear button in onClick: drop all strokes and redo history, leave erase
     * mode, refresh the buttons.
     */
    public void clearCanvas(){
        drawView.clearPaths();
        if(eraseButton.isSelected()){
            eraseButton.setSelected(false);
            config.setDelte(false);
        }
        updateButtonStates();
    }

    /**
     * Rebuilds the whole layout with no background, so strokes and history are discarded and the
     * canvas is sized to the screen.
     */
    public void resetCanvas() {
        setupCanvas(null);

    }

    /**
     * Reads the mode from the drawing view rather than from drawableMode.
     */
    public int getDrawbleMode(){
        return drawView.mode;
    }

    public void setupCanvas(Bitmap bm) {
        // Replacing the inflated layout discards the previous drawing view together with its
        // strokes and undo history.
        removeView(contentView);
        contentView = View.inflate(context, R.layout.layout_modul_class_task_canvas, null);
        bindViews();

        if (null != bm) {

            // A bitmap taller than ImageLoader's limit is scaled by the same factor on both axes.
            // For a 1000x8000 image and a limit of 4000 the factor is 0.5, which gives 500x4000.
            if (bm.getHeight() > ImageLoader.getMaxBitmapHeight()) {
                Matrix matrix = new Matrix();
                float scw = (float) ImageLoader.getMaxBitmapHeight() / (float) bm.getHeight();
                float sch = (float) ImageLoader.getMaxBitmapHeight() / (float) bm.getHeight();
                matrix.postScale(scw, sch);
                Bitmap bitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
                bm = bitmap;
            }

            setImgBitmap(bm);

            canvasWidth = ScreenUtil.getScreenWidth(context);
            // The height keeps the bitmap's aspect ratio at screen width, using integer
            // arithmetic: a screen width of 1080 and a 500x4000 bitmap give 1080*4000/500 = 8640.
            canvasHeight = canvasWidth * bm.getHeight() / bm.getWidth();

            // The canvas is never shorter than the screen height minus 46dp.
            if (canvasHeight < ScreenUtil.getScreenHeight(context) - ScreenUtil.dp2px(context, 46F)) {
                canvasHeight = ScreenUtil.getScreenHeight(context) - ScreenUtil.dp2px(context, 46F);
            }

        } else {
            canvasWidth = ScreenUtil.getScreenWidth(context);
            canvasHeight = ScreenUtil.getScreenHeight(context);
            setImgBitmap(null);
        }

        addView(contentView);
        config = new DrawableViewConfig();
        config.setStrokeColor(getResources().getColor(android.R.color.black));
        config.setShowCanvasBounds(false);
        config.setMinZoom(1F);
        config.setMaxZoom(3F);
        config.setStrokeWidth(2F);
        config.setCanvasHeight(canvasHeight);
        config.setCanvasWidth(canvasWidth);
        drawView.setConfig(config);

        drawView.setChangeListener(new MyDrawableView.ChangeListener() {
            @Override
            public void onChanged() {
                updateButtonStates();
            }
        });

        updateButtonStates();

        // Must come after the config is created. When checking this button changes the group's
        // selection, onCheckedChanged writes its colour into config, replacing the black set
        // above.
        RadioButton radioButton = (RadioButton) contentView.findViewById(R.id.canvas_paint_color_4);
        radioButton.setChecked(true);

    }

    /**
     * Renders the white base, the visible background and the strokes into a bitmap, then stores it
     * under a name built from the current time in milliseconds.
     */
    public String exportImagePath(){
        File file = PictureUtil.getFile(drawView.captureBitmap(), System.currentTimeMillis() + ".png");
        return file.getAbsolutePath();
    }

    public void clearEraseSelection(){
        // The guard lets this run before setupCanvas has bound the views and created the config.
        if(eraseButton != null && config != null){
            eraseButton.setSelected(false);
            config.setDelte(false);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each branch passes a parsed ARGB colour to setPaintColor, which also leaves erase mode.
        if (checkedId == R.id.canvas_paint_color_1) {
            //蓝色
            setPaintColor(Color.parseColor("#0061cf"));
        } else
        if (checkedId == R.id.canvas_paint_color_2) {
            //绿色
            setPaintColor(Color.parseColor("#339900"));
        }
        if (checkedId == R.id.canvas_paint_color_3) {
            //红色
            setPaintColor(Color.parseColor("#e42d00"));
        }
        if (checkedId == R.id.canvas_paint_color_4) {
            //黑色
            setPaintColor(Color.parseColor("#1c1e23"));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.btn_clear){
            drawView.clearPaths();
            if(eraseButton.isSelected()){
                eraseButton.setSelected(false);
                config.setDelte(false);
            }
            updateButtonStates();
        } else if(id == R.id.btn_undo){
            drawView.undo();
            updateButtonStates();
        } else if (id == R.id.btn_redo) {
            drawView.redo();
            updateButtonStates();
        } else if (id == R.id.btn_cachu) {
            // Toggles the button's selection and the config's delete flag together so they stay in
            // step.
            if(eraseButton.isSelected()){
                eraseButton.setSelected(false);
                config.setDelte(false);
            }else {
                eraseButton.setSelected(true);
                config.setDelte(true);
            }
        } else if (id == R.id.btn_Lengthen || id == R.id.btn_add) {
            // The cap is checked before adding, so one step can pass it. A height of 4300 grows to
            // 4500, and the next click is refused because 4500 exceeds 4400.
            if (config.getCanvasHeight() > 4400) {
                Toast.makeText(context, "已经达到最大长度啦", Toast.LENGTH_SHORT).show();
                return;
            }
            // The larger height is pushed to the drawing view before extendCanvas is asked to
            // enlarge it.
            config.setCanvasHeight(config.getCanvasHeight() + 200);
            drawView.setConfig(config);
            drawView.extendCanvas();
            drawView.invalidate();
        } else if (id == R.id.btn_clearbg) {
            if (drawView.isShowBitmap()) {
                drawView.setShowBitmap(false);
                clearBgButton.setText("显示背景");
                // Only a canvas with no strokes is shrunk back to screen height. The cast requires
                // context to be an Activity.
                if (StringUtils.isEmpty(drawView.getPaths())) {
                    config.setCanvasHeight(ScreenUtil.getScreenHeight((Activity) context));
                    drawView.setConfig(config);
                    drawView.restoreCanvas();
                    drawView.invalidate();
                }
            } else {
                drawView.setShowBitmap(true);
                clearBgButton.setText("清除背景");
                int canvasHeightNow = config.getCanvasHeight();
                // Showing the background only grows the canvas back to the setup height; a canvas
                // lengthened past it keeps its size.
                if (canvasHeightNow < canvasHeight){
                    config.setCanvasHeight(canvasHeight);
                    drawView.setConfig(config);
                    drawView.invalidate();
                }
            }
            drawView.invalidate();
        } else if (id == R.id.btn_pen) {
            drawView.setMoving(!drawView.isMoving());
        }
    }

    public void setDrawableMode(int mode) {
        drawableMode = mode;

        drawView.mode = mode;
        drawView.backgroundHelper.setMode(mode);
        // The button frame is visible only in MODE_ANSWER, and draft mode also shows a toast.
        // Every mode sets a white background.
        if (mode == MODE_DRAFT) {
            Toast.makeText(context, "草稿内容不用于答案提交", Toast.LENGTH_LONG).show();
            buttonFrame.setVisibility(GONE);
            canvasBackground.setBackgroundColor(getResources().getColor(R.color.white));
        } else if(mode == MODE_ANSWER){
            buttonFrame.setVisibility(VISIBLE);
            canvasBackground.setBackgroundColor(getResources().getColor(R.color.white));
        }
        else {
            buttonFrame.setVisibility(GONE);
            canvasBackground.setBackgroundColor(getResources().getColor(R.color.white));
        }

        drawView.invalidate();
    }

    public void setSaveVisible(int visible) {
        int mode = drawView.mode;
    }

    /**
     * Null removes the background image, as resetCanvas does through setupCanvas.
     */
    public void setImgBitmap(Bitmap bitmap) {
        drawView.backgroundHelper.setBitmap(bitmap);
        drawView.invalidate();
    }

    /**
     * Picking a colour always leaves erase mode, both on the button and in the config.
     */
    public void setPaintColor(int colorRes) {
        config.setStrokeColor(colorRes);
        eraseButton.setSelected(false);
        config.setDelte(false);
    }

    public void doNothing() {
    }

    public void noOp() {
    }

}
