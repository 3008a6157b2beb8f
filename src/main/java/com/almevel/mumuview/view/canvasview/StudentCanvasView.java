/*
 * Hosts a drawing board with a toolbar for pen size, color, eraser, clear, undo and redo, canvas
 * growth and background visibility. setupCanvas inflates the layout and binds every tool view with
 * this class as click listener. It also sizes the canvas from the screen and an optional
 * background bitmap, and builds the DrawableViewConfig that MyDrawableView draws with. Tool taps
 * go through onClick, which dispatches by view id and writes each change into that shared config.
 * The constructors inflate nothing, so setupCanvas or resetCanvas must run before any other
 * method, and setShowCenter must be called before it to take effect.
 */
package com.almevel.mumuview.view.canvasview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.almevel.base.util.PictureUtil;
import com.almevel.base.util.StringUtils;
import com.almevel.mumuview.R;

import com.almevel.mumuclass.lib_common.utils.ImageLoader;
import com.almevel.comm.util.ScreenUtil;

public class StudentCanvasView extends FrameLayout implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Pen widths written to config; the small width is the starting width and the reset width.
     */
    public static int PEN_SMALL_WIDTH = 2;
    public static int PEN_MIDDLE_WIDTH = 4;
    public static int PEN_BIG_WIDTH = 6;

    public static int MODE_PEN =17;
    public static int MODE_ERASER=18;

    public static int MODE_TEXT=19;
    public static int MODE_SHAPE=20;
    public static int MODE_FILL=21;

    public static int ANIMATION_DURATION = 300;

    /**
     * Draw modes handed to drawableView and its background by setDrawableMode.
     */
    public static int MODE_DRAFT = 1;
    public static int MODE_EXAM = 2;
    public static int MODE_ANSWER = 3;

    public int drawableMode = MODE_DRAFT;


    public View rootView;
    /**
     * Canvas size computed by setupCanvas; clearAndReset and showing the background restore
     * heights from these fields.
     */
    private int canvasWidth;
    private int canvasHeight;

    public RelativeLayout canvasBackground;
    public MyDrawableView drawableView;
    public ImageButton undoButton;
    public ImageButton redoButton;
    private TextView penTv;
    private TextView colorTv;
    private TextView eraserTv;
    private TextView clearTv;
    private TextView moreTv;
    private TextView showBgText;//显示/清除背景
    private LinearLayout actionLayout;
    /**
     * Whether the eraser tool is on; updateButtons passes it to config.setDelte when no paths
     * remain.
     */
    private boolean erasing;//是否为橡皮擦
    private int strokeWidth = PEN_SMALL_WIDTH;//画笔宽度
    private int paintColor = Color.parseColor("#454F4F");//画笔颜色
    /**
     * Id of the chosen color radio button; setupCanvas reselects it, so the choice survives a
     * rebuild.
     */
    private int colorId = R.id.canvas_paint_color_normal; // 选中的画笔颜色的id

    /**
     * Read only in bindToolViews, so it must be set before setupCanvas.
     */
    private boolean showCenter;//工具栏居中显示

    private RelativeLayout penLayout;
    private ImageView penSmallView;
    private ImageView penMiddleView;
    private ImageView penBigView;
    private RelativeLayout colorLayout;
    private RadioButton colorNormalRadio;//默认颜色选中
    private RadioButton colorRedRadio;
    private RadioButton colorYellowRadio;
    private RadioButton colorBlueRadio;
    private RadioButton colorGreenRadio;
    private RadioGroup colorGroup;
    /**
     * Id of the chosen pen-size view; setupCanvas clicks it again to reapply that width.
     */
    private int penId = R.id.pen_small;

    /**
     * Created anew by each setupCanvas and shared with drawableView; tool handlers change it in
     * place and then reapply or redraw.
     */
    private DrawableViewConfig config;

    public Context context;

    public StudentCanvasView(Context context) {
        this(context, null);
    }

    /**
     * Inflates nothing here; every view field stays null until setupCanvas.
     */
    public StudentCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Runs after each drawing change through the change listener, and after clear, undo and redo.
     */
    private void updateButtons() {//有路径时启用撤销，有可重做路径时启用重做，否则禁用
        if (StringUtils.isEmpty(drawableView.getPaths())) {
            undoButton.setEnabled(false);
            // With no paths left, the delete flag is set back to match the eraser state.
            config.setDelte(erasing);
        } else {
            undoButton.setEnabled(true);
        }

        if (StringUtils.isEmpty(drawableView.redoPaths)) {
            redoButton.setEnabled(false);
        } else {
            redoButton.setEnabled(true);
        }
    }

    /**
     * Leaves the eraser off and passes false to setDelte; pen and color tools call this before
     * they take effect.
     */
    private void resetEraserState() {//取消橡皮擦状态
        erasing = false;
        eraserTv.setSelected(false);
        if (!erasing) {
            config.setDelte(false);
        } else {
            config.setDelte(true);
        }
    }


    private void bindCanvasViews() {

        drawableView = (MyDrawableView) rootView.findViewById(R.id.paintView);
        undoButton = (ImageButton) rootView.findViewById(R.id.btn_undo);
        redoButton = (ImageButton) rootView.findViewById(R.id.btn_redo);
        canvasBackground = (RelativeLayout) rootView.findViewById(R.id.canvas_background);

        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);

        bindToolViews();
    }

    private void hideColorPanel() {
        // isShown also checks ancestors, so a panel inside a hidden parent is not animated.
        if (!colorLayout.isShown()) {
            return;
        }
        // Slides the panel from its place to one own width to the left.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, -1.0f ,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(ANIMATION_DURATION);
        colorLayout.startAnimation(animation);
        colorLayout.setVisibility(GONE);

    }

    private void hidePenPanel() {
        if (!penLayout.isShown()) {
            return;
        }
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, -1.0f ,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(ANIMATION_DURATION);
        penLayout.startAnimation(animation);
        penLayout.setVisibility(GONE);
    }

    private void bindToolViews() {

        actionLayout = (LinearLayout) rootView.findViewById(R.id.action_layout);
        showBgText = (TextView) rootView.findViewById(R.id.show_bg_tv);
        colorLayout = (RelativeLayout) rootView.findViewById(R.id.select_color_layout);
        colorNormalRadio = (RadioButton) rootView.findViewById(R.id.canvas_paint_color_normal);
        colorRedRadio = (RadioButton) rootView.findViewById(R.id.canvas_paint_color_red);
        colorYellowRadio = (RadioButton) rootView.findViewById(R.id.canvas_paint_color_yellow);
        colorBlueRadio = (RadioButton) rootView.findViewById(R.id.canvas_paint_color_blue);
        colorGreenRadio = (RadioButton) rootView.findViewById(R.id.canvas_paint_color_green);
        colorGroup = (RadioGroup) rootView.findViewById(R.id.canvas_color_group);

        penLayout = (RelativeLayout) rootView.findViewById(R.id.select_pen_layout);
        penSmallView = (ImageView) rootView.findViewById(R.id.pen_small);
        penMiddleView = (ImageView) rootView.findViewById(R.id.pen_middle);
        penBigView = (ImageView) rootView.findViewById(R.id.pen_big);

        penTv = (TextView) rootView.findViewById(R.id.pen_tv);
        colorTv = (TextView) rootView.findViewById(R.id.color_tv);
        eraserTv = (TextView) rootView.findViewById(R.id.eraser_tv);
        clearTv = (TextView) rootView.findViewById(R.id.clear_tv);
        moreTv = (TextView) rootView.findViewById(R.id.more_tv);

        penSmallView.setSelected(true);

        penSmallView.setOnClickListener(this);
        penMiddleView.setOnClickListener(this);
        penBigView.setOnClickListener(this);
        penTv.setOnClickListener(this);
        colorTv.setOnClickListener(this);
        eraserTv.setOnClickListener(this);
        clearTv.setOnClickListener(this);
        moreTv.setOnClickListener(this);
        showBgText.setOnClickListener(this);

        rootView.findViewById(R.id.color_back_tv).setOnClickListener(this);
        rootView.findViewById(R.id.pen_back_tv).setOnClickListener(this);

        colorNormalRadio.setOnClickListener(this);
        colorRedRadio.setOnClickListener(this);
        colorYellowRadio.setOnClickListener(this);
        colorGreenRadio.setOnClickListener(this);
        colorBlueRadio.setOnClickListener(this);

        // Centered toolbar: clear stays, the background toggle and more are hidden, and the three
        // bars get 220 dp left and right and 5 dp top and bottom padding, which is 440 px and 10
        // px at density 2.
        if (showCenter) {
            clearTv.setVisibility(VISIBLE);//清屏
            showBgText.setVisibility(GONE);//显示背景
            moreTv.setVisibility(GONE);//更多
            int px = ScreenUtil.dp2px(getContext(), 220);
            int margin = ScreenUtil.dp2px(getContext(),5);
            actionLayout.setPadding(px, margin, px, margin);
            colorLayout.setPadding(px, margin, px, margin);
            penLayout.setPadding(px, margin, px, margin);
        }
    }

    private void showColorPanel() {
        // The reverse of hideColorPanel: starts one own width to the left and slides into place.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                -1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(ANIMATION_DURATION);
        colorLayout.startAnimation(animation);
        colorLayout.setVisibility(VISIBLE);

    }

    private void showPenPanel() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                -1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(ANIMATION_DURATION);
        penLayout.startAnimation(animation);

        penLayout.setVisibility(VISIBLE);

    }

    /**
     * setCompoundDrawables needs bounds, so they are set from the drawable's minimum size; the
     * width is stored and written to config.
     */
    public void applyPenWidth(int width, Drawable drawable){

        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        penTv.setCompoundDrawables(null, drawable, null, null);
        strokeWidth = width;

        config.setStrokeWidth(width);

    }

    /**
     * Turns delete mode off in config after clearing, then refreshes the undo and redo buttons.
     */
    public void clearDrawing(){
        drawableView.clear();

        config.setDelte(false);
        updateButtons();
    }

    public int getDrawbleMode(){
        return drawableView.drawMode;
    }

    public void setBgTextVisible(boolean visible){
        if(visible){
            showBgText.setVisibility(VISIBLE);
        }else{
            showBgText.setVisibility(GONE);
        }
    }

    public void resetCanvas(){
        setupCanvas(null);
    }

    /**
     * Can be called again to rebuild the board; the old drawing and background bitmap are dropped
     * and the old root view is replaced by a freshly inflated one.
     */
    public void setupCanvas(Bitmap bmpBackground) {
        if(drawableView != null) {
            drawableView.clear();
            CanvasBackground boardBackground = drawableView.canvasBackground;
            if(boardBackground != null) boardBackground.sourceBitmap = null;
        }
        removeView(rootView);

        rootView = View.inflate(context, R.layout.layout_modul_student_task_canvas, null);

        bindCanvasViews();

        if(bmpBackground != null){

            // Scales both axes by maxHeight/height, e.g. a 1000x5000 bitmap with a max height of
            // 4000 becomes 800x4000.
            if(bmpBackground.getHeight() > ImageLoader.getMaxHeight()){//原图过高时等比缩小
                Matrix matrix = new Matrix();
                matrix.postScale((float)ImageLoader.getMaxHeight() / bmpBackground.getHeight(),
                        (float)ImageLoader.getMaxHeight() / bmpBackground.getHeight());
                bmpBackground = Bitmap.createBitmap(bmpBackground, 0, 0, bmpBackground.getWidth(),
                        bmpBackground.getHeight(), matrix, true);//等比缩放
            }
            // Runs before config is rebuilt below; on the first call config is still null, so
            // setImgBitmap skips setConfig.
            setImgBitmap(bmpBackground);

            canvasWidth = ScreenUtil.getScreenWidth(context);
            // Keeps the bitmap's aspect at full screen width: 800x4000 on a 1080 px wide screen
            // gives 4000*1080/800 = 5400.
            canvasHeight = bmpBackground.getHeight() * canvasWidth / bmpBackground.getWidth();
            // Never less than the screen height minus 46 dp for the toolbar.
            if (canvasHeight < ScreenUtil.getScreenHeight(context) - ScreenUtil.dp2px(context, 46)) {//画板高度默认>=显示视图高度
                canvasHeight = ScreenUtil.getScreenHeight(context) - ScreenUtil.dp2px(context, 46);//去掉按钮高度
            }
        }else{
            canvasWidth = ScreenUtil.getScreenWidth(context);
            canvasHeight = ScreenUtil.getScreenHeight(context);
            setImgBitmap(null);
        }
        addView(rootView);
        // Zoom runs from 1 to 3 and canvas bounds are not drawn.
        config = new DrawableViewConfig();
        config.setShowCanvasBounds(false);
        config.setMinZoom(1);
        config.setMaxZoom(3);
        config.setStrokeWidth(strokeWidth);
        config.setCanvasHeight(canvasHeight);
        config.setCanvasWidth(canvasWidth);
        drawableView.setConfig(config);
        drawableView.setChangeListener(new MyDrawableView.ChangeListener() {
            @Override
            public void onChanged() {
                updateButtons();
            }
        });
        updateButtons();

        // Needs config, since selectPaintColor writes the color into it.
        colorNormalRadio.setChecked(true);
        selectDefaultPen();
        selectPaintColor(colorId);
        // Simulates a tap on the stored pen-size view to restore its width and icon.
        onClick(findViewById(penId));//选中默认画笔

    }

    /**
     * colorId must name a RadioButton in this view, because the lookup is cast and checked; an id
     * that matches no branch keeps the default icon and leaves the color unchanged.
     */
    public void selectPaintColor(int colorId) {//手动选中
        RadioButton selectedRadioButton = (RadioButton) StudentCanvasView.this.findViewById(colorId);
        selectedRadioButton.setChecked(true);
        this.colorId = colorId;

        // Default icon for the normal color, replaced by the matching branch below.
        Drawable drawable = context.getResources().getDrawable(R.drawable.canvas_new_normal);
        if (colorId == R.id.canvas_paint_color_normal) {
            paintColor = Color.parseColor("#454F4F");
            setPaintColor(paintColor);
            drawable = context.getResources().getDrawable(R.drawable.canvas_new_normal);
        } else if (colorId == R.id.canvas_paint_color_red) {
            paintColor = Color.parseColor("#E42D00");
            setPaintColor(paintColor);
            drawable = context.getResources().getDrawable(R.drawable.canvas_new_red_p);
        }
        if (colorId == R.id.canvas_paint_color_yellow) {
            paintColor = Color.parseColor("#E4B100");
            setPaintColor(paintColor);
            drawable = context.getResources().getDrawable(R.drawable.canvas_new_yellow_p);
        }
        if (colorId == R.id.canvas_paint_color_blue) {
            paintColor = Color.parseColor("#0061CF");
            setPaintColor(paintColor);
            drawable = context.getResources().getDrawable(R.drawable.canvas_new_blue_p);
        }

        if (colorId == R.id.canvas_paint_color_green) {
            paintColor = Color.parseColor("#339900");
            setPaintColor(paintColor);
            drawable = context.getResources().getDrawable(R.drawable.canvas_new_green_p);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        colorTv.setCompoundDrawables(null, drawable, null, null);
    }

    public String createSavePath(){
        // The file name is the current time in milliseconds plus .png; the saved file's absolute
        // path is returned.
        return PictureUtil.getFile(drawableView.getCanvasBitmap(), System.currentTimeMillis() + ".png").getAbsolutePath();
    }

    public void expandCanvasIfNeeded(Bitmap expandBitmap) {//加载扩容图片需要自适应canvas扩展高
        if(expandBitmap != null && config != null){
            // Only grows the canvas: a 5000 px bitmap on a 3000 px canvas gives 5200, leaving 200
            // px below the image.
            if (expandBitmap.getHeight() > config.getCanvasHeight()) {
                config.setCanvasHeight(expandBitmap.getHeight() + 200);
                drawableView.setConfig(config);
                drawableView.invalidate();
            }
        }
    }

    /**
     * Stores the mode, passes it to drawableView and its background, and redraws; only draft mode
     * shows a notice.
     */
    public void setDrawableMode(int mode) {
        this.drawableMode = mode;
        drawableView.drawMode = mode;
        drawableView.canvasBackground.setMode(mode);//通知画板显示

        if (mode == MODE_DRAFT) {
            Toast.makeText(context, "草稿内容不用于答案提交", Toast.LENGTH_LONG).show();
            canvasBackground.setBackgroundColor(getResources().getColor(R.color.white));
        } else if (mode == MODE_ANSWER) {
            canvasBackground.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            canvasBackground.setBackgroundColor(getResources().getColor(R.color.white));
        }
        drawableView.invalidate();
    }

    /**
     * Needs drawableView bound, so setupCanvas calls it after bindCanvasViews; config is reapplied
     * only when one exists.
     */
    public void setImgBitmap(Bitmap sourceBitmap) {
        drawableView.canvasBackground.setBitmap(sourceBitmap);


        if (config != null) {
            drawableView.setConfig(config);
        }
        drawableView.invalidate();

    }

    /**
     * Toolbar taps and color radio taps all arrive here; ids not matched earlier fall through to
     * selectPaintColor.
     */
    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.clear_tv) {
            drawableView.clear();
            config.setDelte(false);
            updateButtons();
        } else if (id == R.id.btn_undo) {//撤销
            drawableView.undo();
            updateButtons();
        } else if (id == R.id.btn_redo) {//重做
            drawableView.redo();
            updateButtons();
        } else if (id == R.id.eraser_tv) {
            // Choosing the eraser deselects the pen and turns delete mode on in config.
            erasing = true;
            penTv.setSelected(false);
            eraserTv.setSelected(erasing);
            if (!erasing) {
                config.setDelte(false);
            } else {
                config.setDelte(true);
            }
        } else if (id == R.id.more_tv) {//更多
            // Each tap adds 200 px; a canvas at 4400 can still grow to 4600, and after that taps
            // only show the limit notice.
            if (config.getCanvasHeight() > 4400) {
                Toast.makeText(context, "已经达到最大长度啦", Toast.LENGTH_SHORT).show();
                return;
            }
            config.setCanvasHeight(config.getCanvasHeight() + 200);
            drawableView.setConfig(config);
            drawableView.onCanvasExpanded();
            drawableView.invalidate();//扩充高度
        } else if (id == R.id.show_bg_tv) {//显示背景
            showBgText.setText("");
            // Toggles the background; the label shows the next action.
            if (drawableView.isShowBitmap()) {//隐藏背景
                drawableView.setShowBitmap(false);

                showBgText.setText("显示背景");

                // Hiding the background with nothing drawn shrinks the canvas to the display
                // height and resets its position.
                if (StringUtils.isEmpty(drawableView.getPaths())) {//无画笔路径
                    config.setCanvasHeight(ScreenUtil.getDisplayHeight((Activity) context));
                    drawableView.setConfig(config);
                    drawableView.resetCanvasPosition();
                    drawableView.invalidate();
                }
            } else {//显示背景
                drawableView.setShowBitmap(true);
                showBgText.setText("清除背景");
                // Showing the background again restores at least the height setupCanvas computed
                // for it.
                if (config.getCanvasHeight() < canvasHeight) {
                    config.setCanvasHeight(canvasHeight);
                    drawableView.setConfig(config);
                    drawableView.invalidate();
                }
            }
            drawableView.invalidate();
        } else if (id == R.id.pen_tv) {
            resetEraserState();
            // The first tap on pen selects the pen tool; a tap while it is already selected opens
            // the size panel.
            if (penTv.isSelected()) {
                hideColorPanel();
                showPenPanel();
            } else {
                penTv.setSelected(true);
            }
        } else if (id == R.id.color_tv) {// 笔颜色
            resetEraserState();
            hidePenPanel();
            showColorPanel();
        } else if (id == R.id.pen_small) {// 笔选择
            // Each size view selects itself, deselects the other two, and applies its width and
            // icon.
            penId = R.id.pen_small;
            penSmallView.setSelected(true);
            penMiddleView.setSelected(false);
            penBigView.setSelected(false);
            Drawable drawable = getResources().getDrawable(R.drawable.select_pen);
            applyPenWidth(PEN_SMALL_WIDTH, drawable);
        } else if (id == R.id.pen_middle) {
            penId = R.id.pen_middle;
            penSmallView.setSelected(false);
            penMiddleView.setSelected(true);
            penBigView.setSelected(false);
            Drawable drawable = getResources().getDrawable(R.drawable.select_pen1);
            applyPenWidth(PEN_MIDDLE_WIDTH, drawable);
        } else if (id == R.id.pen_big) {
            penId = R.id.pen_big;
            penSmallView.setSelected(false);
            penMiddleView.setSelected(false);
            penBigView.setSelected(true);
            Drawable drawable = getResources().getDrawable(R.drawable.select_pen2);
            applyPenWidth(PEN_BIG_WIDTH, drawable);
        } else if (id == R.id.pen_back_tv) {
            hidePenPanel();
        } else if (id == R.id.color_back_tv) {
            hideColorPanel();
        } else {
            // Reached by the color radio buttons; any other id that gets here must also name a
            // RadioButton.
            selectPaintColor(v.getId());
        }
    }

    public void clearAndReset(){
        // Does nothing to the board if setupCanvas never ran; otherwise it clears strokes and
        // background and restores the dimensions from setupCanvas.
        if(drawableView != null) {
            clearDrawing();
            config.setCanvasHeight(canvasHeight);
            config.setCanvasWidth(canvasWidth);
            drawableView.setConfig(config);
            drawableView.resetCanvasPosition();
            CanvasBackground background = drawableView.canvasBackground;
            if(background!= null){
                background.sourceBitmap = null;
                background.drawCache = null;
            }
        }
        hidePenPanel();
        // Only the field changes here; the next setupCanvas writes it into config.
        strokeWidth = PEN_SMALL_WIDTH;
    }

    /**
     * Selects the pen, turns the eraser off and hides both panels; setupCanvas uses it.
     */
    public void selectDefaultPen(){
        resetEraserState();
        penTv.setSelected(true);
        hideColorPanel();
        hidePenPanel();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Handled the same way as a tap on a color radio button.
        selectPaintColor(checkedId);
    }

    public void setPaintColor(int color) {
        // Choosing any color also turns delete mode off.
        config.setStrokeColor(color);
        config.setDelte(false);
    }

    public void setPenColorYellow(int color){
        // Applies the given color with the yellow icon; colorId is not changed, so setupCanvas
        // restores the earlier choice.
        setPaintColor(color);
        Drawable drawable = context.getResources().getDrawable(R.drawable.canvas_new_yellow_p);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        colorTv.setCompoundDrawables(null, drawable, null, null);
    }

    public void setSaveVisible(int visibility){
        int mode = drawableView.drawMode;
    }

    public void setShowCenter(boolean showCenter) {
        this.showCenter = showCenter;
    }
}
