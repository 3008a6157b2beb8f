/*
 * Shows a tappable label for choosing one of two wrong-answer states and reports the chosen code
 * to a listener. A click on the label opens a full-screen transparent dialog with two options. The
 * dialog's empty onItemSelected hook is overridden here to store the index, update the label and
 * pass the matching code from typeNmu. The arrays typeNmu and type are parallel, both indexed by
 * typeIndex. The Context must be an Activity, because onClick casts it to one.
 */
package com.almevel.wrong.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.almevel.wrong.R;

import java.util.ArrayList;

import com.almevel.comm.util.ScreenUtil;

public class StudentWrongTypePop extends FrameLayout implements View.OnClickListener{
    public Context context;
    public TextView typeText;
    /**
     * Defaults to 0, which matches the first label text set in initView.
     */
    public int typeIndex = 0;

    /**
     * 002:待消错；001：已消错
     */
    public String[] typeNmu = {"002","001"};
    public String[] type = {"待消错","已消错"};

    /**
     * Maps the current index to its code, so index 1 gives "001".
     */
    public String getChooseType() {

        return typeNmu[typeIndex];
    }

    public int margin;
    /**
     * Stored margin becomes the top padding of the dialog content, pushing the options down by
     * that many pixels.
     */
    public void setMagin(int margin){
        this.margin = margin;
    }

    public void initView(){
        View view = View.inflate(context, R.layout.layout_res_choosetype, null);
        // Cast requires the inflated layout's root to be a TextView itself.
        typeText = (TextView) view;
        typeText.setText("待消错");
        typeText.setOnClickListener(this);
        addView(view);
    }

    public void setOnChangeListener(final OnChangeListener changeListener) {
        this.changeListener = changeListener;
    }
    public OnChangeListener changeListener;
    @Override
    public void onClick(View v) {
        // A new dialog is built on each click, starting from the current typeIndex as its
        // highlighted row.
        new ChooseTypeDialog((Activity) context, typeIndex, margin) {
            @Override
            public void onItemSelected(int index, String text) {
                super.onItemSelected(index, text);
                typeIndex=index;
                typeText.setText(text);
                if (null != changeListener) changeListener.onChange(typeNmu[index]);
            }
        }.showAt(this);
    }

    /**
     * Accepts only 0 or 1, since larger values overrun the type array. Unlike a dialog choice, it
     * does not call the listener.
     */
    public void setType(int type){
        typeIndex=type;
        typeText.setText(this.type[type]);
    }


    public interface OnChangeListener{
         void onChange(String signalType);
    }

    public StudentWrongTypePop(Context context) {
        this(context,null);

    }



    public StudentWrongTypePop(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be assigned before initView, which inflates with it.
        this.context = context;
        initView();
    }

    public static class ChooseTypeDialog extends Dialog implements View.OnClickListener {

        /**
         * List order defines option indexes, so pop_dxc is 0 and pop_yxc is 1, matching typeNmu.
         */
        private final ArrayList<View> itemViews = new ArrayList<>();
        private int selectIndex;

        private ChooseTypeDialog(final Activity activity, final int selectIndex, int margin) {
            super(activity, R.style.Transparent2);
            this.selectIndex = selectIndex;
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.wrong_popup_student_wrong_type_layout, null);

            popupView.setPadding(0, margin, 0, 0);
            final Animation showAnim = AnimationUtils.loadAnimation(activity, R.anim.fade_scale_1);
            showAnim.setInterpolator(new DecelerateInterpolator());
            View parent = popupView.findViewById(R.id.lin_content);
            parent.startAnimation(showAnim);
            // A click on the padded root, rather than on an option, closes the dialog.
            popupView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOutsideClick(v);
                }
            });
            setContentView(popupView);
            TextView pop_dxc = (TextView) popupView.findViewById(R.id.pop_dxc);
            TextView pop_yxc  = (TextView) popupView.findViewById(R.id.pop_yxc);
            pop_dxc.setOnClickListener(this);
            pop_yxc.setOnClickListener(this);
            itemViews.add(pop_dxc);
            itemViews.add(pop_yxc);
            // selectIndex must be 0 or 1, or get throws.
            itemViews.get(selectIndex).setSelected(true);

        }

        /**
         * 点击空白处关闭弹窗
         */
        private void onOutsideClick(View v) {
            dismissDialog();
        }

        private void dismissDialog() {
            dismiss();
        }

        /**
         * Toggles the dialog: it opens if hidden and closes if already showing. Window size is set
         * after show so the window attributes apply to the displayed dialog, filling the screen.
         */
        public void showAt(View title) {
            if (!isShowing()) {
                show();
                WindowManager.LayoutParams p = getWindow().getAttributes();
                p.width = ScreenUtil.getScreenWidth(title.getContext());
                p.height = ScreenUtil.getScreenHeight(title.getContext());
                getWindow().setAttributes(p);
            } else {
                dismiss();
            }
        }

        @Override
        public void onClick(View v) {
            int index = itemViews.indexOf(v);
            // The hook runs first, then the highlight moves from the old row to the clicked one.
            onItemSelected(index, ((TextView) v).getText().toString());
            itemViews.get(selectIndex).setSelected(false);
            selectIndex = itemViews.indexOf(v);
            itemViews.get(selectIndex).setSelected(true);
            //延时关闭弹窗
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                }
            }, 100);
        }

        public void onItemSelected(final int index, final String text) {

        }
    }
}
