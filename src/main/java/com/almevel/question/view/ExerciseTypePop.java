/*
 * Offers a question-type filter through a tappable title. On first use, it fetches exercise types
 * for the current section and source and then opens a grid dialog of their names. types holds a
 * prepended entry at index 0 followed by the fetched types, and typeNames mirrors it by position,
 * so the dialog's index selects from types directly. selectedIndex and loaded are shared among the
 * loader, the dialog callback and the reset methods. setSection clears both so the next tap
 * refetches for the new section.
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
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.almevel.base.bean.ExercisesTypeBean;
import com.almevel.question.R;

import java.util.ArrayList;
import java.util.List;

import com.almevel.comm.util.ScreenUtil;

/**
 * 题型
 */
public class ExerciseTypePop extends FrameLayout implements View.OnClickListener {
    public TextView titleView;
    public Context context;
    private List<ExercisesTypeBean> types;
    private List<String> typeNames;

    public int selectedIndex = 0;
    public int margin;
    public OnChangeListener changeListener;
    /**
     * Set only after a non-empty fetch; setSection and setInit clear it to force a refetch.
     */
    private boolean loaded = false;
    private final String typeLabel = "题型";
    private String section = "";
    private String source;

    /**
     * This constructor delegates to the two-argument one, which sets context and calls initView.
     */
    public ExerciseTypePop(Context context) {
        this(context, null);
    }

    public ExerciseTypePop(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public void initView() {
        View rootView = View.inflate(context, R.layout.layout_res_choosetype, null);
        titleView = (TextView) rootView;
        titleView.setText(typeLabel);
        titleView.setOnClickListener(this);
        types = new ArrayList<>();
        typeNames = new ArrayList<>();
        addView(rootView);
    }

    public String getChooseType() {
        // Returns an empty string when the title reads "全部" or nothing is loaded; otherwise
        // returns the id of types[selectedIndex].
        if ("全部".equals(titleView.getText().toString())) {
            return "";
        }
        return types.size() == 0 ? "" : types.get(selectedIndex).getTypeId();
    }

    @Override
    public void onClick(View v) {
        // The first tap fetches and opens the dialog from the callback; later taps reuse the
        // cached lists.
        if (!loaded) {
            loadTypes();

        } else {
            openTypeDialog();
        }
    }

    private void openTypeDialog() {
        TypeDialog typeDialog = new TypeDialog((Activity) context, selectedIndex
                , margin, typeNames) {
            @Override
            public void onSelect(int index) {
                selectedIndex = index;
                // Index 0 restores the "题型" placeholder title; other indices show that type's
                // name.
                if (index == 0) {
                    titleView.setText(typeLabel);
                } else {
                    titleView.setText(types.get(index).getTypeName());
                }
                if (changeListener != null) {
                    // The listener gets the type id even for index 0, where it is the id of the
                    // prepended entry.
                    changeListener.onChange(types.get(index).getTypeId());
                }
            }
        };
        typeDialog.toggle(this);
    }

    private void loadTypes() {
        QuestionDataManager.getInstance().requestExerciseTypes(new QuestionDataManager.ListCallback<ExercisesTypeBean>() {

            @Override
            public void onResult(List<ExercisesTypeBean> exercisesTypeBeen) {

                // Both lists are cleared before the reply is checked, so an empty or null reply
                // leaves them empty and loaded false.
                types.clear();
                typeNames.clear();
                if (exercisesTypeBeen != null && exercisesTypeBeen.size() > 0) {
                    // The synthetic first entry keeps dialog positions aligned with types once the
                    // fetched list is appended.
                    types.add(new ExercisesTypeBean("全部", "*"));
                    types.addAll(exercisesTypeBeen);
                    buildTypeNames();
                    openTypeDialog();
                    loaded = true;
                }
            }
        }, context, section, source);
    }

    private void buildTypeNames() {
        // typeNames[i] is the name of types[i], which gives the dialog its labels in matching
        // order.
        for (int i = 0; i < types.size(); i++) {
            typeNames.add(types.get(i).getTypeName());
        }
    }

    /**
     * Requires types to be loaded up to that index; the title becomes that type's name and no
     * listener fires.
     */
    public void setType(int type) {
        selectedIndex = type;
        titleView.setText(types.get(type).getTypeName());
    }

    public void setOnChangeListener(OnChangeListener listener) {
        changeListener = listener;
    }

    public void setMagin(int magin) {
        this.margin = magin;
    }

    /**
     * section and source are read by the next fetch.
     */
    public void setSection(String section, String source) {
        this.section = section;
        this.source = source;

        // 重置
        selectedIndex = 0;
        // Clearing loaded makes the next tap refetch instead of reusing types from the previous
        // section.
        loaded = false;
        titleView.setText(typeLabel);
    }

    /**
     * Forces a refetch on the next tap but keeps selectedIndex and the title.
     */
    public void setInit() {
        loaded = false;
    }

    public static class TypeDialog extends Dialog
            implements AdapterView.OnItemClickListener {
        private View contentView;
        public int selected;
        private GridView gridView;
        private TypeGridAdapter adapter;

        public TypeDialog(Activity context, int checked, int margin,
                          List<String> strings) {
            super(context, R.style.Transparent2);
            selected = checked;
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.question_popup_exercise_type_layout, null);
            contentView.setPadding(0, margin, 0, 0);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_scale_1);
            animation.setInterpolator(new DecelerateInterpolator());
            contentView.findViewById(R.id.lin_content).startAnimation(animation);
            // Taps on the backdrop close the dialog.
            contentView.setOnClickListener(v -> dismiss());
            gridView = (GridView) contentView.findViewById(R.id.exercise_type_gv);
            adapter = new TypeGridAdapter(context, strings);
            // The adapter receives the current index along with the names.
            adapter.setSelectedPosition(checked);
            gridView.setAdapter(adapter);
            // No column count is set here, unlike in the phase dialog.
            gridView.setOnItemClickListener(this);
            setContentView(contentView);
        }

        public void toggle(View anchorView) {
            if (!isShowing()) {
                show();
                // After show(), the window is stretched to ScreenUtil's screen width and height.
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.width = ScreenUtil.getScreenWidth(anchorView.getContext());
                params.height = ScreenUtil.getScreenHeight(anchorView.getContext());
                getWindow().setAttributes(params);
            } else {
                dismiss();
            }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position,
                                long id) {
            onSelect(position);
            // Closing waits 100 ms after the hook runs.
            new Handler().postDelayed(() -> dismiss(), 100);
        }

        /**
         * Empty hook overridden by the owning view; index is the grid position.
         */
        public void onSelect(int index) {
        }
    }

    public interface OnChangeListener {
        void onChange(String type);
    }
}
