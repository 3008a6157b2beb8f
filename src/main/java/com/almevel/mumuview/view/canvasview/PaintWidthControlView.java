/*
 * Shows the current paint width as a label and a bar, and opens a popup with four width choices
 * when tapped. One onClick handles both the tap on the control and the taps on the popup options.
 * An option tap updates the label and the bar height, reports the width to the listener, then
 * dismisses the popup. The popup is built on the first tap and reused after that. The context must
 * be an Activity, because the popup offset casts it to read the screen density.
 */
package com.almevel.mumuview.view.canvasview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.almevel.mumuview.R;

import com.almevel.comm.util.ScreenUtil;

public class PaintWidthControlView extends FrameLayout implements View.OnClickListener {

    public Context context;
    private TextView widthText;
    private View styleView;
    private View contentView;
    /**
     * Receives the chosen width; while it is null, a choice only updates the label and bar.
     */
    private OnWidthSelectedListener listener;
    /**
     * Created lazily on the first tap on the control and kept for later taps.
     */
    public android.widget.PopupWindow popupWindow;
    public static final int DEFAULT_WIDTH = 2;

    public interface OnWidthSelectedListener{
        void onWidthSelected(int width);
    }

    public PaintWidthControlView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public PaintWidthControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();

    }

    private void initView() {
        // Inflates with this view as root, so contentView is this control and the children are
        // looked up inside it.
        contentView = inflate(context, R.layout.layout_modul_class_task_canvas_paintwidth, this);
        widthText = (TextView) findViewById(R.id.canvas_paintwidth_text);
        styleView = findViewById(R.id.canvas_paintwidth_style);
        // The whole control is clickable; onClick tells this tap apart from popup option taps by
        // comparing v with this.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v == this){
            if(popupWindow != null) {
                // The negative y offset moves the popup 205 dp up from the anchor's bottom edge;
                // at density 2.0 that is -410 px.
                popupWindow.showAsDropDown(this, 0, -(int) (ScreenUtil.getDensity((Activity) context) * 205));//与下面的等价
                return;
            }
            //显示弹窗
            popupWindow = new android.widget.PopupWindow(context);
            // Inflated without a parent, so the popup content gets its own view tree.
            View popView = inflate(context, R.layout.layout_modul_class_task_canvas_paint_pop, null);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setContentView(popView);
            // A background drawable together with outside-touchable lets a tap outside the popup
            // dismiss it.
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setFocusable(true);//设置焦点，控制返回键是否可以取消弹窗
            popupWindow.setOutsideTouchable(true);//控制除了弹窗其他区域点击效果
            popupWindow.showAsDropDown(this,0, -(int) (ScreenUtil.getDensity((Activity) context) * 205));//与上面的等价

            // Option listeners are attached once, at creation, and the reused popup keeps them.
            popView.findViewById(R.id.modul_class_task_canvas_width1).setOnClickListener(this);
            popView.findViewById(R.id.modul_class_task_canvas_width2).setOnClickListener(this);
            popView.findViewById(R.id.modul_class_task_canvas_width3).setOnClickListener(this);
            popView.findViewById(R.id.modul_class_task_canvas_width4).setOnClickListener(this);
            return;

        }else if(v.getId()  == R.id.modul_class_task_canvas_width1){
            widthText.setText("粗");
            // Each option sets the bar height in pixels to the same number it reports: option 1
            // gives 6, option 2 gives 4, option 3 gives 2 and option 4 gives 1.
            ViewGroup.LayoutParams params = styleView.getLayoutParams();
            params.height = 6;
            styleView.setLayoutParams(params);
            if(listener != null)
            listener.onWidthSelected(6);
        }
        else if(v.getId()  == R.id.modul_class_task_canvas_width2){
            widthText.setText("一般");
            ViewGroup.LayoutParams params = styleView.getLayoutParams();
            params.height = 4;
            styleView.setLayoutParams(params);
            if(listener != null)
            listener.onWidthSelected(4);
        }
        else if(v.getId()  == R.id.modul_class_task_canvas_width3){
            ViewGroup.LayoutParams params = styleView.getLayoutParams();
            params.height = 2;
            styleView.setLayoutParams(params);
            widthText.setText("细");
            if(listener != null)
                listener.onWidthSelected(2);
        }
        else if(v.getId()  == R.id.modul_class_task_canvas_width4){
            ViewGroup.LayoutParams params = styleView.getLayoutParams();
            params.height = 1;
            styleView.setLayoutParams(params);
            widthText.setText("极细");
            if(listener != null)
            listener.onWidthSelected(1);
        }
        // Only option taps reach this line, because the tap on the control returns earlier, and
        // options exist only once the popup has been created.
        popupWindow.dismiss();

    }

    public void setListener(OnWidthSelectedListener listener) {
        this.listener = listener;
    }
}
