/*
 * Shows a tappable title that opens a full-window dialog with three question-scope options and
 * reports the choice as one of scopeValues. selectedIndex is the shared state. The dialog is built
 * with it so the current option starts highlighted, its onSelect override writes the choice back
 * and retitles the view, and getChooseType reads it. Each tap builds a fresh ScopeDialog, and the
 * hosting context must be an Activity because onClick casts it.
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

/**
 * 题目范围选择：全部、校本题库、共享题库
 */
public class ExerciseGroupScopePop extends FrameLayout implements View.OnClickListener {
    public TextView titleView;
    public int margin;
    public OnChangeListener changeListener;
    /**
     * Index into scopeValues, scopeLabels and the dialog's option list; the valid range is 0 to 2,
     * since each holds three entries.
     */
    public int selectedIndex = 0;
    public String[] scopeValues = {"public", "school", "common"};
    public String[] scopeLabels = {"全部", "校本题库", "共享题库"};
    public Context context;

    /**
     * This constructor delegates to the two-argument one, which sets context and calls initView.
     */
    public ExerciseGroupScopePop(Context context) {
        this(context, null);
    }

    public void initView() {
        View rootView = View.inflate(context, R.layout.question_layout_res_difficulty_type, null);
        // The inflated layout's root must itself be a TextView, or this cast fails.
        titleView = (TextView) rootView;
        titleView.setText("题目范围");
        titleView.setOnClickListener(this);
        addView(rootView);
    }

    public String getChooseType() {
        // For example, after the third option is chosen, selectedIndex is 2 and this returns
        // "common".
        return scopeValues[selectedIndex];
    }

    @Override
    public void onClick(View v) {
        // A new dialog is created on every tap, so toggle below always takes its show branch. The
        // anonymous subclass hooks onSelect to copy the choice back into this view.
        ScopeDialog scopeDialog = new ScopeDialog((Activity) context, selectedIndex, margin) {
            @Override
            public void onSelect(int index, String text) {

                super.onSelect(index, text);
                selectedIndex = index;
                // Index 0 restores the placeholder title rather than showing the option's own
                // text.
                if (index == 0) {
                    titleView.setText("题目范围");

                } else {
                    titleView.setText(text);
                }
                if (changeListener != null) {
                    changeListener.onChange(scopeValues[index]);
                }
            }
        };
        scopeDialog.toggle(this);
    }

    public void setMagin(int magin) {
        this.margin = magin;
    }

    public void setOnChangeListener(OnChangeListener listener) {
        changeListener = listener;
    }

    /**
     * Sets the selection without notifying changeListener; type must be 0 to 2 or the array access
     * throws.
     */
    public void setType(int type) {
        selectedIndex = type;
        titleView.setText(scopeLabels[type]);
    }

    public ExerciseGroupScopePop(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public static class ScopeDialog extends Dialog implements View.OnClickListener {
        public ArrayList<View> options = new ArrayList<>();
        /**
         * Index of the highlighted option. It starts as the caller's selectedIndex and must be a
         * valid index into options.
         */
        public int selected;
        private View contentView;

        public ScopeDialog(Activity context, int selected, int margin) {
            super(context, R.style.Transparent2);
            this.selected = selected;
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.question_popup_exercise_group_type, null);
            // The top padding, supplied by the caller through setMagin, pushes the option list
            // down by that many pixels.
            contentView.setPadding(0, margin, 0, 0);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_scale_1);
            animation.setInterpolator(new DecelerateInterpolator());
            contentView.findViewById(R.id.lin_content).startAnimation(animation);
            // Taps on the backdrop close the dialog, while taps on the options are consumed by
            // their own listeners.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            setContentView(contentView);

            TextView difficultyAll = (TextView) contentView.findViewById(R.id.pop_difficulty_all);
            TextView difficultyOne = (TextView) contentView.findViewById(R.id.pop_difficulty_one);
            TextView difficultyTwo = (TextView) contentView.findViewById(R.id.pop_difficulty_two);

            // 改变名称
            difficultyOne.setText("校本题库");
            difficultyTwo.setText("共享题库");

            difficultyAll.setOnClickListener(this);
            difficultyOne.setOnClickListener(this);
            difficultyTwo.setOnClickListener(this);

            // Insertion order defines the index passed to onSelect, which must match the order of
            // scopeValues.
            options.add(difficultyAll);
            options.add(difficultyOne);
            options.add(difficultyTwo);

            options.get(selected).setSelected(true);
        }

        public void toggle(View anchorView) {
            if (!isShowing()) {
                show();

                // On the opening path only, the window is sized after show() to ScreenUtil's
                // screen width and height.
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.width = ScreenUtil.getScreenWidth(anchorView.getContext());
                params.height = ScreenUtil.getScreenHeight(anchorView.getContext());
                getWindow().setAttributes(params);
            } else {
                dismiss();
            }
        }

        @Override
        public void onClick(View v) {
            // onSelect runs before selected is updated, so during that call selected still holds
            // the previous highlight.
            onSelect(options.indexOf(v), ((TextView) v).getText().toString());
            options.get(selected).setSelected(false);
            selected = options.indexOf(v);
            options.get(selected).setSelected(true);
            // Closing is deferred by 100 ms on the calling thread's looper, which leaves the new
            // highlight visible briefly.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 100);
        }

        /**
         * Empty hook for subclasses; index is 0 to 2 and text is the tapped option's label.
         */
        public void onSelect(int index, String text) {

        }
    }

    /**
     * Receives the chosen scope value string, never the label.
     */
    public interface OnChangeListener {
        void onChange(String type);
    }
}
