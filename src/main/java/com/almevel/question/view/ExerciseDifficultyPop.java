/*
 * Difficulty filter button: a single TextView that opens a full-screen transparent dialog of six
 * options when tapped. The tapped option's index is stored in type, the button text is updated,
 * and ChangeListener gets the matching string from typeValues. One index ties together the
 * dialog's optionViews order, typeValues and typeLabels, so all three must keep the same order and
 * length. margin becomes the dialog content's top padding on the next tap, so setMagin has to be
 * called before a tap for it to apply.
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

public class ExerciseDifficultyPop extends FrameLayout implements View.OnClickListener {

    public Context context;
    public ChangeListener changeListener;
    public TextView typeText;
    /**
     * Index into typeValues and typeLabels; valid range is 0 to 5.
     */
    public int type = 0;
    /**
     * Index 0 maps to an empty string and indices 1 to 5 map to "1" through "5"; getChooseType and
     * the listener both hand out these strings.
     */
    public String[] typeValues = {"", "1","2","3","4","5"};
    public String[] typeLabels = {"难度", "容易","较易","一般","较难","困难"};
    public int margin;

    public ExerciseDifficultyPop(Context context) {
        this(context, null);
    }

    public ExerciseDifficultyPop(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public void initView() {

        View view = View.inflate(context, R.layout.question_layout_res_difficulty_type,null);
        // The inflated layout's root view must be a TextView, or this cast throws
        // ClassCastException.
        typeText = (TextView) view;
        typeText.setText("难度");
        typeText.setOnClickListener(this);
        addView(view);
    }

    public String getChooseType(){
        return typeValues[type];
    }

    @Override
    public void onClick(View v) {
       // The context must be an Activity or this cast fails. A new dialog is built on every tap
       // and opens with the current type marked selected.
       new DifficultyDialog((Activity) context,type,margin){
           @Override
           public void onSelect(int position, String title) {
               super.onSelect(position, title);
               type = position;
               // Position 0 restores the placeholder label instead of its option text; other
               // positions show the tapped option's own text.
               if(position == 0){
                   typeText.setText("难度");
               }else{
                   typeText.setText(title);
               }
               if(changeListener != null){
                   changeListener.onChange(typeValues[position]);
               }
           }
       }.showAnchored(ExerciseDifficultyPop.this);
    }


    public interface ChangeListener {
        void onChange(String typeValue);
    }


    public static class DifficultyDialog extends Dialog implements View.OnClickListener {
        public ArrayList<View> optionViews = new ArrayList<>();
        public int selectedIndex;
        private View contentView;

        public DifficultyDialog(Activity activity, int selectedIndex,int topPadding) {
            super(activity, R.style.Transparent2);
            this.selectedIndex = selectedIndex;

            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(
                    R.layout.question_popup_exercise_difficulty_layout, null);
            // Top padding places the options below the offset given by setMagin; the rest of the
            // full-screen window is the transparent root.
            contentView.setPadding(0,topPadding,0,0);
            Animation anim = AnimationUtils.loadAnimation(activity,
                    R.anim.fade_scale_1);
            anim.setInterpolator(new DecelerateInterpolator());
            contentView.findViewById(R.id.lin_content).startAnimation(anim);

            // Taps on the root outside the option views dismiss the dialog without calling
            // onSelect.
            contentView.setOnClickListener(v -> dismiss());
            setContentView(contentView);
            TextView pop_all = (TextView) contentView.findViewById(R.id.pop_difficulty_all);
            TextView pop_one = (TextView) contentView.findViewById(R.id.pop_difficulty_one);
            TextView pop_two = (TextView) contentView.findViewById(R.id.pop_difficulty_two);
            TextView pop_three = (TextView)contentView.findViewById(R.id.pop_difficulty_three);
            TextView pop_four = (TextView)contentView.findViewById(R.id.pop_difficulty_four);
            TextView pop_five = (TextView)contentView.findViewById(R.id.pop_difficulty_five);


            pop_all.setOnClickListener(this);
            pop_one.setOnClickListener(this);
            pop_two.setOnClickListener(this);
            pop_three.setOnClickListener(this);
            pop_four.setOnClickListener(this);
            pop_five.setOnClickListener(this);

            // Add order defines each option's position: pop_all is 0 and pop_five is 5, matching
            // typeValues index for index.
            optionViews.add(pop_all);
            optionViews.add(pop_one);
            optionViews.add(pop_two);
            optionViews.add(pop_three);
            optionViews.add(pop_four);
            optionViews.add(pop_five);
            // A selectedIndex outside 0 to 5 throws IndexOutOfBoundsException here.
            optionViews.get(selectedIndex).setSelected(true);
        }

        public void showAnchored(View anchor) {
            // Since onClick builds a new dialog each time, the dismiss branch runs only if
            // showAnchored is called again on an instance that is already open.
            if (!isShowing()) {
                show();
                WindowManager.LayoutParams layoutParams = getWindow()
                        .getAttributes();
                // Width and height are set to the screen size once the dialog is showing, so the
                // window covers the whole screen.
                layoutParams.width = ScreenUtil.getScreenWidth(anchor.getContext());
                layoutParams.height = ScreenUtil.getScreenHeight(anchor.getContext());
                getWindow().setAttributes(layoutParams);
            } else {
                dismiss();
            }
        }

        @Override
        public void onClick(View v) {
            // onSelect runs before the highlight moves, so an override still sees the previous
            // selectedIndex.
            onSelect(optionViews.indexOf(v), ((TextView) v).getText().toString());
            optionViews.get(selectedIndex).setSelected(false);
            // Stores the tapped index and highlights it in one step, after the previous option was
            // cleared.
            optionViews.get(selectedIndex=optionViews.indexOf(v)).setSelected(true);
            // The 100 ms delay lets the new highlight show briefly before the dialog closes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 100);

        }

        /**
         * Empty hook; the enclosing view overrides it in an anonymous subclass to react to the
         * choice.
         */
        public void onSelect(int position, String title) {

        }

    }

    /**
     * Updates the index and label only; the listener is not called. For 0 the label is
     * typeLabels[0], the same text a dialog choice of 0 shows.
     */
    public void setType(int type) {
        this.type = type;
        typeText.setText(typeLabels[type]);
    }

    public void setOnChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setMagin(int topMagin) {
        margin = topMagin;
    }
}
