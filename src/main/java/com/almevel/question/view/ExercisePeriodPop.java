/*
 * Lets the user pick a study phase and subject from a grid dialog, loading the choices from
 * QuestionDataManager on first use. lessons holds an "all" entry at index 0 followed by the
 * server's entries. phaseNames holds one display string per lesson in the same order, so a grid
 * position indexes both lists. selectedLesson and selectedIndex track the choice: setSelectedBean
 * or a dialog pick sets the lesson, getSelectedPosition derives the index from it, and each pick
 * is also stored in the ActivityManager singleton and sent to OnSelectListener. source and
 * packaged are read when the request is made.
 */
package com.almevel.question.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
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

import com.almevel.base.bean.TeaGiveLessons;
import com.almevel.base.util.StringUtils;
import com.almevel.question.R;

import java.util.ArrayList;
import java.util.List;

import com.almevel.question.util.ActivityManager;
import com.almevel.comm.util.ScreenUtil;

/**
 * 学段和科目选择
 */
public class ExercisePeriodPop extends FrameLayout implements View.OnClickListener {
    private TextView titleView;
    public Context context;
    /**
     * Once loaded, this begins with the synthetic "all" entry, so grid position 0 is that entry.
     */
    private List<TeaGiveLessons> lessons;
    /**
     * Entry i is the phase code name of lessons[i] followed by its subject name; for the first
     * entry, "" plus "全部" gives "全部".
     */
    private List<String> phaseNames;
    private TeaGiveLessons selectedLesson;
    public int selectedIndex = 0;
    public static final String ALL_LABEL = "全部学段和科目";
    private String source;
    private boolean packaged;

    public int margin;
    public OnSelectListener changeListener;
    /**
     * Becomes true only after a non-empty reply; until then every tap issues a new request.
     */
    private boolean loaded = false;

    /**
     * This constructor delegates to the two-argument constructor with no attributes.
     */
    public ExercisePeriodPop(Context context) {
        this(context, null);
    }

    public ExercisePeriodPop(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public void initView() {
        View rootView = View.inflate(context, R.layout.layout_res_choosetype, null);
        titleView = (TextView) rootView;
        titleView.setText(ALL_LABEL);
        titleView.setOnClickListener(this);
        lessons = new ArrayList<>();
        phaseNames = new ArrayList<>();
        addView(rootView);
    }

    @Override
    public void onClick(View v) {

        // The first tap loads the lists and then opens the dialog from the callback; later taps
        // open it directly from the cached lists.
        if (!loaded) {
            loadPeriods();

        } else {
            showPeriodDialog();
        }
    }

    private void loadPeriods() {

        // When lessons already holds entries, the dialog opens from them at once; the request
        // below is issued in either case.
        if (!StringUtils.isEmpty(lessons)) {
            buildPhaseNames();
            showPeriodDialog();
            loaded = true;
        }

        // A null or empty reply changes nothing, which leaves loaded false so the next tap
        // retries.
        requestLessons(new QuestionDataManager.ListCallback<TeaGiveLessons>() {

            @Override
            public void onResult(List<TeaGiveLessons> teaLessonsBeans) {
                if (teaLessonsBeans != null && teaLessonsBeans.size() > 0) {
                    lessons.clear();
                    phaseNames.clear();
                    // The prepended entry gets subject name and id "全部" with empty phase fields;
                    // its phase code is not set here.
                    TeaGiveLessons allEntry = new TeaGiveLessons();
                    allEntry.setSubjectName("全部");
                    allEntry.setSubjectId("全部");
                    allEntry.setStudyPhase("");
                    allEntry.setPhaseCodeName("");
                    lessons.add(allEntry);
                    lessons.addAll(teaLessonsBeans);
                    buildPhaseNames();
                    showPeriodDialog();
                    loaded = true;
                }
            }
        });
    }

    private void buildPhaseNames() {
        // Appends one entry per lesson to whatever phaseNames already holds.
        for (int i = 0; i < lessons.size(); i++) {
            phaseNames.add(lessons.get(i).getPhaseCodeName()
                    + lessons.get(i).getSubjectName());
        }
    }

    public List<TeaGiveLessons> getInfos() {
        return lessons;
    }

    public TeaGiveLessons getSelectedBean() {
        // Lazily builds an "all" placeholder like the list's first entry and registers it with
        // ActivityManager. Later calls return that same object until a pick or setSelectedBean
        // replaces it.
        if (selectedLesson == null) {
            selectedLesson = new TeaGiveLessons();
            selectedLesson.setSubjectName ("全部");
            selectedLesson.setSubjectId("全部");
            selectedLesson.setStudyPhase ("");
            selectedLesson.setPhaseCodeName ("");
            ActivityManager.getInstance().setSelectedLesson(selectedLesson);

        }
        return selectedLesson;
    }

    public void setSelectedBean(TeaGiveLessons selectedLesson) {
        this.selectedLesson = selectedLesson;
        // Resolves the index at once. If lessons is still empty, the index is left unchanged
        // unless the phase code is empty.
        getSelectedPosition();
    }

    private void getSelectedPosition() {
        // No lesson or an empty phase code resolves to index 0, the "all" entry.
        if (selectedLesson == null
                || TextUtils.isEmpty(selectedLesson.getPhaseCode())) {
            selectedIndex = 0;
            return;
        }
        // Picks the first lesson that matches on both phase code and subject id; with no match,
        // selectedIndex keeps its previous value.
        for (int i = 0; i < lessons.size(); i++) {
            if (selectedLesson.getPhaseCode().equals(
                    lessons.get(i).getPhaseCode())
                    && selectedLesson.getSubjectId().equals(
                    lessons.get(i).getSubjectId())) {
                selectedIndex = i;
                return;
            }
        }
    }

    // 加载学段和科目
    public void requestLessons(final QuestionDataManager.ListCallback callback) {

        // The request receives 1 when packaged is true and 2 otherwise; the reply is handed
        // straight to the caller's callback.
        QuestionDataManager.getInstance().requestTeaLessons(context, source, packaged ? 1 : 2, new QuestionDataManager.ListCallback<TeaGiveLessons>() {

            @Override
            public void onResult(List<TeaGiveLessons> teaLessonsBeen) {

                callback.onResult(teaLessonsBeen);
            }
        });
    }

    private void showPeriodDialog() {
        // Re-resolving first lets a lesson set through setSelectedBean before loading start
        // highlighted once lessons exist.
        getSelectedPosition();
        PeriodDialog periodDialog = new PeriodDialog((Activity) context, selectedIndex
                , margin, phaseNames) {
            @Override
            public void onPeriodSelect(int position) {
                selectedIndex = position;
                // position indexes lessons directly because phaseNames, the grid's data, was built
                // from lessons in the same order.
                selectedLesson = lessons.get(position);
                ActivityManager.getInstance().setSelectedLesson(ExercisePeriodPop.this.selectedLesson);
                // Position 0 shows ALL_LABEL; other positions show the phase code name plus the
                // subject name, matching the grid text.
                if (position == 0) {
                    titleView.setText(ALL_LABEL);
                } else {
                    titleView.setText(String.format("%s%s", selectedLesson.getPhaseCodeName(),
                            selectedLesson.getSubjectName()));
                }
                if (changeListener != null) {
                    // For the "all" entry, the subject id passed is "全部".
                    changeListener.onSelect(selectedLesson.getSubjectId(),selectedLesson.getPhaseCode());
                }
            }
        };
        periodDialog.toggle(ExercisePeriodPop.this);
    }

    /**
     * Needs phaseNames loaded, since get throws for an index past its end; sets the title without
     * notifying anyone.
     */
    public void setType(int type) {
        selectedIndex = type;
        titleView.setText(phaseNames.get(type));
    }

    public void setText(String text) {
        titleView.setText(text);
    }

    public void setOnChangeListener(OnSelectListener listener) {
        changeListener = listener;
    }

    public void setMagin(int magin) {
        this.margin = magin;
    }

    public void setPackage(boolean packaged) {
        this.packaged = packaged;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public static class PeriodDialog extends Dialog
            implements AdapterView.OnItemClickListener {
        private View contentView;
        public int selected;
        private GridView gridView;
        private TypeGridAdapter adapter;

        public PeriodDialog(Activity context, int checked, int margin,
                            List<String> strings) {
            super(context, R.style.Transparent2);
            selected = checked;
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.question_popup_exercise_type_layout, null);
            // The top padding from setMagin shifts the grid down by that many pixels.
            contentView.setPadding(0, margin, 0, 0);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_scale_1);
            animation.setInterpolator(new DecelerateInterpolator());
            contentView.findViewById(R.id.lin_content).startAnimation(animation);
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            gridView = (GridView) contentView.findViewById(R.id.exercise_type_gv);
            adapter = new TypeGridAdapter(context, strings);
            adapter.setSelectedPosition(checked);
            gridView.setAdapter(adapter);
            // The grid lays out the names in three columns, in lessons order.
            gridView.setNumColumns(3);
            gridView.setOnItemClickListener(this);
            setContentView(contentView);
        }

        public void toggle(View anchorView) {
            if (!isShowing()) {
                // Sizing after show() stretches the dialog window to ScreenUtil's screen
                // dimensions.
                show();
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
            // The hook runs at once with the grid position; closing follows 100 ms later on the
            // current thread's looper.
            onPeriodSelect(position);
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    dismiss();
                }
            }, 100);
        }

        /**
         * Empty hook; position is the tapped cell's index into the list given to the constructor.
         */
        public void onPeriodSelect(int position) {
        }
    }

    /**
     * subjectId and phaseCode come from the chosen lesson.
     */
    public interface OnSelectListener {
        void onSelect(String subjectId, String phaseCode);
    }
}
