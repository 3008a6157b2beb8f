/*
 * Question-source filter button: a TextView that opens a full-screen transparent dialog listing
 * five sources when tapped. The tapped option's position is stored in type, shown as the button
 * text, and passed to FromChangeListener as the string at that position in typeValues. Positions
 * come from the order of optionViews in FromDialog, which differs from the order the option views
 * are looked up and given listeners, so changing either list means checking the other. margin, set
 * by setMagin, becomes the dialog's top padding on the next tap.
 */
package com.almevel.question.view;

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

import com.almevel.question.R;

import java.util.ArrayList;

import com.almevel.comm.util.ScreenUtil;

public class ExerciseFromPop extends FrameLayout implements View.OnClickListener {

    public Context context;
    public FromChangeListener changeListener;
    public TextView typeText;
    /**
     * Position into typeValues and typeLabels; valid range is 0 to 4.
     */
    public int type = 0;
    public String[] typeValues = {"allPublic", "public","schoolShared","commonShared","textbook"};
    public String[] typeLabels = {"全部", "官网题库","校本题库","共享题库","教材题库"};
    public int margin;

    public ExerciseFromPop(Context context) {
        this(context, null);
    }

    public ExerciseFromPop(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();

    }

    public void initView() {
        View view = View.inflate(context, R.layout.layout_res_choosetype,null);
        typeText = (TextView) view;
        // This starting text differs from typeLabels[0]: setType(0) shows "全部", while choosing
        // position 0 in the dialog shows "题目范围".
        typeText.setText("题目范围");
        typeText.setOnClickListener(this);
        addView(view);
    }

    public String getChooseType(){
        return typeValues[type];
    }

    @Override
    public void onClick(View v) {
       // Needs an Activity context for the cast. Each tap builds a fresh dialog with the current
       // type preselected.
       new FromDialog((Activity) context,type,margin){
           @Override
           public void onSelect(int position, String title) {
               super.onSelect(position, title);
               type = position;
               if(position == 0){
                   typeText.setText("题目范围");
               }else{
                   typeText.setText(title);
               }
               if(changeListener != null){
                   changeListener.onChange(typeValues[position]);
               }
           }
       }.showAnchored(ExerciseFromPop.this);
    }

    public interface FromChangeListener {
        void onChange(String typeValue);
    }


    public static class FromDialog extends Dialog implements View.OnClickListener {
        public ArrayList<View> optionViews = new ArrayList<>();
        public int selectedIndex;
        private View contentView;

        public FromDialog(Activity activity, int selectedIndex,int topPadding) {
            super(activity, R.style.Transparent2);
            this.selectedIndex = selectedIndex;

            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(
                    R.layout.question_popup_exercise_from_layout, null);
            contentView.setPadding(0,topPadding,0,0);
            Animation anim = AnimationUtils.loadAnimation(activity,
                    R.anim.fade_scale_1);
            anim.setInterpolator(new DecelerateInterpolator());
            contentView.findViewById(R.id.lin_content).startAnimation(anim);

            // Taps on the root outside the options close the dialog without calling onSelect.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            setContentView(contentView);
            TextView pop_all = (TextView) contentView.findViewById(R.id.pop_all);
            TextView pop_public = (TextView) contentView.findViewById(R.id.pop_public);
            TextView pop_mumu_class_res = (TextView)contentView.findViewById(R.id.pop_mumu_class_res);
            TextView pop_school_share = (TextView)contentView.findViewById(R.id.pop_school_share);
            TextView pop_all_share = (TextView)contentView.findViewById(R.id.pop_all_share);


            pop_all.setOnClickListener(this);
            pop_public.setOnClickListener(this);
            pop_mumu_class_res.setOnClickListener(this);
            pop_school_share.setOnClickListener(this);
            pop_all_share.setOnClickListener(this);

            // This order sets positions: pop_all 0, pop_public 1, pop_school_share 2,
            // pop_all_share 3, pop_mumu_class_res 4. So tapping pop_mumu_class_res reports
            // "textbook" and pop_school_share reports "schoolShared".
            optionViews.add(pop_all);
            optionViews.add(pop_public);
            optionViews.add(pop_school_share);
            optionViews.add(pop_all_share);
            optionViews.add(pop_mumu_class_res);
            // A selectedIndex outside 0 to 4 throws IndexOutOfBoundsException.
            optionViews.get(selectedIndex).setSelected(true);
        }

        public void showAnchored(View anchor) {
            // A fresh dialog is built per tap, so the dismiss branch is reached only when
            // showAnchored is called again on an open instance.
            if (!isShowing()) {
                show();
                WindowManager.LayoutParams layoutParams = getWindow()
                        .getAttributes();
                // The anchor's context is cast to Activity here, so the anchor must live in an
                // Activity context.
                layoutParams.width = ScreenUtil.getScreenWidth((Activity) anchor.getContext());
                layoutParams.height = ScreenUtil.getScreenHeight((Activity) anchor.getContext());
                getWindow().setAttributes(layoutParams);
            } else {
                dismiss();
            }
        }

        @Override
        public void onClick(View v) {
            // onSelect fires first, while selectedIndex still holds the previous position; the
            // highlight moves afterwards.
            onSelect(optionViews.indexOf(v), ((TextView) v).getText().toString());
            optionViews.get(selectedIndex).setSelected(false);
            optionViews.get(selectedIndex=optionViews.indexOf(v)).setSelected(true);
            // Dismissal waits 100 ms so the new highlight is visible before the dialog closes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 100);

        }

        public void onSelect(int position, String title) {

        }

    }

    /**
     * Sets the position and label without notifying the listener; type must be 0 to 4 for the
     * label lookup.
     */
    public void setType(int type) {
        this.type = type;
        typeText.setText(typeLabels[type]);
    }

    public void setOnChangeListener(FromChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setMagin(int topMagin) {
        margin = topMagin;
    }

}
