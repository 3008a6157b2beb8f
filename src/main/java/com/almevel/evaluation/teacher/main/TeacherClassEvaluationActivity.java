/*
 * Drives the class-evaluation screen through a chain of asynchronous loads. Subjects are requested
 * first and fill the subject spinner. The chosen subject requests classes, and the class spinner
 * is rebuilt 400 ms after they arrive. The chosen class, subject and time range then request the
 * comment summary, which updates the header views and the three tab fragments. The lists and the
 * three spinners' selected indices are the shared state: any getter that indexes a list by a
 * spinner index needs that list filled first, and changing a spinner selection re-runs the later
 * steps of the chain.
 */
package com.almevel.evaluation.teacher.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseFragment;
import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.ClassesBean;
import com.almevel.base.bean.TeaGiveLessons;
import com.almevel.base.bean.evaluate.TeacherClassCommentInfoModel;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.StringUtils;
import com.almevel.evaluation.R;
import com.almevel.evaluation.databinding.EvaluateActivityTeacherClassCommentBinding;
import com.almevel.evaluation.teacher.main.fragment.TeacherCommentGroupFragment;
import com.almevel.evaluation.teacher.main.fragment.TeacherCommentStudentFragment;
import com.almevel.evaluation.teacher.main.fragment.TeacherCommentTypeFragment;
import com.almevel.evaluation.teacher.managed.TeacherClassCommentManagerActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.almevel.comm.util.DateFormats;
import com.almevel.mumuclass.lib_common.utils.ImageLoader;

/**
 * 课堂评价主页面（按科目班级评价主页）
 */
@Route(path = "/evaluate/teacher/main")
public class TeacherClassEvaluationActivity extends BaseMvvmActivity<EvaluateActivityTeacherClassCommentBinding, EvaluateMainViewModel>
        implements View.OnClickListener {

    /**
     * Title-bar TextView; onClick tells it apart from other views by identity.
     */
    private TextView manageButton;

    /**
     * Replaced wholesale on each CLASS_KEY delivery and always indexed by spinner2's selected
     * index.
     */
    public List<ClassesBean> classes = new ArrayList<>();
    /**
     * Only appended to, via addAll, and indexed by spinner1's selected index.
     */
    public List<TeaGiveLessons> subjects = new ArrayList<>();
    /**
     * Order is fixed by initView: 0 student, 1 type, 2 group. refreshFragments casts by index, and
     * updateTabColors maps indices to tab text ids.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Parallel to timeTypeLabels: spinner3's index picks the value sent to the model. For example,
     * index 4 (本学期, this term) sends "4".
     */
    public String[] timeTypeValues = new String[]{"0", "1", "2", "3", "4"};
    public List<String> timeTypeLabels = new ArrayList<String>() {{
        add("今天");
        add("本周");
        add("上周");
        add("本月");
        add("本学期");
    }};

    /**
     * Null until the first returnData delivery; after onCommentInfoChanged it is never null.
     */
    private TeacherClassCommentInfoModel commentInfo;
    /**
     * Consumed once: setupClassSpinner clears it after its first match, so later refills start at
     * index 0.
     */
    private String classIdFilter;
    /**
     * Consumed once, in the same way, by setupSubjectSpinner.
     */
    private String subjectIdFilter;

    @Override
    public int getLayoutId() {
        return R.layout.evaluate_activity_teacher_class_comment;
    }

    @Override
    public EvaluateMainViewModel getViewModel() {
        return new ViewModelProvider(this).get(EvaluateMainViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBack();
        setTitle("课堂评价");

        classIdFilter = getIntent().getStringExtra("classId");
        subjectIdFilter = getIntent().getStringExtra("subjectId");

        initView();
        setupTimeSpinner();
        observeSubjects();
        observeViewModel();
    }

    private void initView() {
        manageButton = findViewById(R.id.right_tv);
        manageButton.setVisibility(View.VISIBLE);
        manageButton.setText("管理");
        manageButton.setTextSize(15);
        manageButton.setOnClickListener(this);

        // Both colours are captured by the tab-change lambda below.
        int selectedTabTextColor = ResourcesCompat.getColor(getResources(), R.color.statusBarColor, null);
        int normalTabTextColor = ResourcesCompat.getColor(getResources(), R.color.gray_33, null);

        dataBinding.rootLayout.setVisibility(View.VISIBLE);

        // The order of these adds defines the tab positions used everywhere else.
        fragments.add(TeacherCommentStudentFragment.newInstance());
        fragments.add(TeacherCommentTypeFragment.newInstance());
        fragments.add(TeacherCommentGroupFragment.newInstance());

        dataBinding.myFragmentLayout.setScorllToNext(false);
        dataBinding.myFragmentLayout.setScorll(false);
        dataBinding.myFragmentLayout.setWhereTab(1);
        dataBinding.myFragmentLayout.setTabHeight(6, ResourcesCompat.getColor(getResources(), R.color.statusBarColor, null), true);
        dataBinding.myFragmentLayout.setOnChangeFragmentListener((oldPosition, newPosition, oldView, newView) ->
                updateTabColors(normalTabTextColor, selectedTabTextColor, oldPosition, newPosition, oldView, newView));

        dataBinding.myFragmentLayout.setAdapter(fragments, R.layout.evaluate_tablayout_teacher_comment, 273);
        // With three pages, a limit of 3 keeps every fragment alive, so refreshFragments can call
        // all of them directly.
        dataBinding.myFragmentLayout.getViewPager().setOffscreenPageLimit(3);
    }

    /**
     * Each tab view holds its label under a position-specific id (c1, c2, c3 for positions 0, 1,
     * 2). The old label is chosen from oldPosition; when it is not the special-cased index, the
     * remaining index is assumed. For example, switching 2→0 greys tab_text_c3 in oldView and
     * colours tab_text_c1 in newView.
     */
    private void updateTabColors(int normalTabTextColor, int selectedTabTextColor, int oldPosition, int newPosition, View oldView, View newView) {
        if (newPosition == 0) {
            if (oldPosition == 2) {
                ((TextView) oldView.findViewById(R.id.tab_text_c3)).setTextColor(normalTabTextColor);
                ((TextView) newView.findViewById(R.id.tab_text_c1)).setTextColor(selectedTabTextColor);
            } else {
                ((TextView) oldView.findViewById(R.id.tab_text_c2)).setTextColor(normalTabTextColor);
                ((TextView) newView.findViewById(R.id.tab_text_c1)).setTextColor(selectedTabTextColor);
            }
        } else if (newPosition == 1) {
            if (oldPosition == 2) {
                ((TextView) oldView.findViewById(R.id.tab_text_c3)).setTextColor(normalTabTextColor);
                ((TextView) newView.findViewById(R.id.tab_text_c2)).setTextColor(selectedTabTextColor);
            } else {
                ((TextView) oldView.findViewById(R.id.tab_text_c1)).setTextColor(normalTabTextColor);
                ((TextView) newView.findViewById(R.id.tab_text_c2)).setTextColor(selectedTabTextColor);
            }
        } else {
            if (oldPosition == 0) {
                ((TextView) oldView.findViewById(R.id.tab_text_c1)).setTextColor(normalTabTextColor);
                ((TextView) newView.findViewById(R.id.tab_text_c3)).setTextColor(selectedTabTextColor);
            } else {
                ((TextView) oldView.findViewById(R.id.tab_text_c2)).setTextColor(normalTabTextColor);
                ((TextView) newView.findViewById(R.id.tab_text_c3)).setTextColor(selectedTabTextColor);
            }
        }
        // Resizes the pager to the newly shown fragment's reported height.
        setMaxViewPageHeight(((BaseFragment) fragments.get(newPosition)).getMaxHeight());
    }

    /**
     * Each selection rewrites the score caption and reloads the summary for the new time range.
     */
    private void setupTimeSpinner() {
        dataBinding.spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // For example, position 1 gives "本周得分" (this week's score).
                dataBinding.timeTv.setText(String.format("%s得分", timeTypeLabels.get(position)));
                refreshCommentData(TeacherClassEvaluationActivity.this);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        dataBinding.spinner3.attachDataSource(timeTypeLabels);
        // The default range is index 4, the whole term.
        dataBinding.spinner3.setSelectedIndex(4);
        dataBinding.spinner3.setGravity(Gravity.CENTER);
        dataBinding.spinner3.setBackgroundResource(R.drawable.shape_task_list_tab_bg);
        dataBinding.spinner3.setPadding(20, 0, 20, 0);
    }

    private void observeSubjects() {
        viewModel.loadSubjects();
        // Each delivery is handed to onSubjectsLoaded, which starts the class load.
        LiveDatabus.getInstance().with(EvaluateMainViewModel.SUBJECT_KEY).observe(this, lessons -> onSubjectsLoaded(lessons));
    }

    /**
     * Converts the raw list with getSubjectBeanByTeaGiveLessons. An empty result leaves the
     * subject spinner unfilled and requests no classes, so nothing further loads.
     */
    private void onSubjectsLoaded(Object lessons) {
        List<TeaGiveLessons> subjects = TeaGiveLessons.getSubjectBeanByTeaGiveLessons((List) lessons);
        if (subjects.size() > 0) {
            this.subjects.addAll(subjects);
            // With a single subject there is nothing to choose, so the arrow is hidden.
            if (this.subjects.size() == 1) {
                dataBinding.spinner1.hideArrow();
            }
            setupSubjectSpinner();
        }
    }

    private void observeViewModel() {
        viewModel.returnData.observe(this, commentInfo -> onCommentInfoChanged(commentInfo));
        LiveDatabus.getInstance().with(EvaluateMainViewModel.CLASS_KEY).observe(this, classList -> onClassesLoaded(classList));
    }

    /**
     * A null delivery is swapped for an empty model, so that refreshViews can call getters without
     * null checks. Fragments are refreshed with the current spinner selections before the header
     * views.
     */
    private void onCommentInfoChanged(TeacherClassCommentInfoModel commentInfo) {
        this.commentInfo = commentInfo;
        if (this.commentInfo == null) {
            this.commentInfo = new TeacherClassCommentInfoModel();
        }
        refreshFragments();
        refreshViews();
    }

    /**
     * Requires commentInfo to be set and spinner3 to hold a valid index.
     */
    private void refreshViews() {
        // For "0" (today) the label shows today's formatted date; every other range uses the
        // server's getStudyPeriodTime, for example "...(本周)".
        if ("0".equals(timeTypeValues[dataBinding.spinner3.getSelectedIndex()])) {
            dataBinding.commentinfoTimeTv.setText(String.format("%s(%s)", DateFormats.DATE_FORMAT.format(new Date()), timeTypeLabels.get(dataBinding.spinner3.getSelectedIndex())));
        } else {
            dataBinding.commentinfoTimeTv.setText(String.format("%s(%s)", commentInfo.getStudyPeriodTime(), timeTypeLabels.get(dataBinding.spinner3.getSelectedIndex())));
        }
        if (commentInfo != null && !TextUtils.isEmpty(commentInfo.getCommentScore())) {
            // The bar spans praise plus the magnitude of criticism, and progress is the praise
            // part. For example, best "12", need "-3" gives max 15 and progress 12. When
            // commentScore is non-empty, an empty bestScore or needScore counts as 0, and a
            // non-empty one must parse as a float. The (int) casts truncate, so "12.7"
            // becomes 12.
            int max = parseScore(commentInfo.getBestScore()) + Math.abs(parseScore(commentInfo.getNeedScore()));
            dataBinding.commentProgress.setMax(max);
            int progressNumber = parseScore(commentInfo.getBestScore());
            dataBinding.commentProgress.setProgress(progressNumber);
            // commentScore is checked non-empty above, but it must still parse as a float or this
            // throws.
            dataBinding.scoreTotalTv.setText(StringUtils.getIntegerString((int) Float.parseFloat(commentInfo.getCommentScore())));
            dataBinding.pipingTv.setText(StringUtils.getIntegerString(parseScore(commentInfo.getNeedScore())));
            dataBinding.biaoyangTv.setText(StringUtils.getIntegerString(parseScore(commentInfo.getBestScore())));
        } else {
            dataBinding.commentProgress.setMax(100);
            dataBinding.commentProgress.setProgress(0);
            dataBinding.scoreTotalTv.setText("0");
            dataBinding.pipingTv.setText("0");
            dataBinding.biaoyangTv.setText("0");
        }
        // An empty student id shows the placeholder head and "暂无数据" (no data).
        if (TextUtils.isEmpty(commentInfo.getStudentId())) {
            dataBinding.bestCommentStudentHeadNull.setVisibility(View.VISIBLE);
            dataBinding.bestCommentStudentHead.setVisibility(View.GONE);
            dataBinding.bestCommentStudentName.setText("暂无数据");
        } else {
            dataBinding.bestCommentStudentHeadNull.setVisibility(View.GONE);
            dataBinding.bestCommentStudentHead.setVisibility(View.VISIBLE);
            dataBinding.bestCommentStudentHead.setHead(commentInfo.getStudentId(), commentInfo.getStudentName(), commentInfo.getStudentImage());
            dataBinding.bestCommentStudentName.setText(commentInfo.getStudentName());
        }
        // Both branches set the placeholder first; in the second branch it stays visible until
        // ImageLoader replaces it with the remote image.
        if (TextUtils.isEmpty(commentInfo.getCommentId())) {
            dataBinding.bestCommentTypeHeadNull.setImageResource(R.drawable.icon_comment_best_null_head);
            dataBinding.bestCommentTypeName.setText("暂无数据");
        } else {
            dataBinding.bestCommentTypeHeadNull.setImageResource(R.drawable.icon_comment_best_null_head);
            ImageLoader.loadImage(TeacherClassEvaluationActivity.this, dataBinding.bestCommentTypeHeadNull, commentInfo.getCommentImage());
            dataBinding.bestCommentTypeName.setText(commentInfo.getCommentName());
        }
        // The group block uses only local drawables and loads no remote image.
        if (TextUtils.isEmpty(commentInfo.getGroupId())) {
            dataBinding.bestCommentGroupHead.setImageResource(R.drawable.icon_comment_best_null_head);
            dataBinding.bestCommentGroupName.setText("暂无数据");
        } else {
            dataBinding.bestCommentGroupHead.setImageResource(R.drawable.evaluate_icon_comment_best_group_head);
            dataBinding.bestCommentGroupName.setText(commentInfo.getGroupName());
        }
    }

    /**
     * Null or empty gives 0; any other non-numeric text throws NumberFormatException. The cast
     * truncates toward zero, so "2.9" gives 2 and "-3.5" gives -3.
     */
    private static int parseScore(String score) {
        return TextUtils.isEmpty(score) ? 0 : (int) Float.parseFloat(score);
    }

    /**
     * Static entry point used by the time and class spinner listeners.
     */
    public static void refreshCommentData(TeacherClassEvaluationActivity activity) {
        activity.loadCommentInfo();
    }

    /**
     * getSubjectId and getClassId return "" when their list is empty, so fragments can be asked to
     * load with empty ids. The casts depend on the order set in initView.
     */
    private void refreshFragments() {
        String subject = getSubjectId();
        String gradeId = getClassId();
        String type = getTimeType();
        ((TeacherCommentStudentFragment) fragments.get(0)).fetchStudentComments(subject, gradeId, type);
        ((TeacherCommentTypeFragment) fragments.get(1)).fetchTypeComments(subject, gradeId, type);
        ((TeacherCommentGroupFragment) fragments.get(2)).fetchGroupComments(subject, gradeId, type);
    }

    /**
     * Does nothing until both subjects and classes have loaded; the time-spinner callback relies
     * on this.
     */
    private void loadCommentInfo() {
        if (subjects.isEmpty() || classes.isEmpty()) return;
        // The spinner indices are assumed to be within their lists.
        String subject = subjects.get(dataBinding.spinner1.getSelectedIndex()).getSubjectId();
        String gradeId = classes.get(dataBinding.spinner2.getSelectedIndex()).getClassId();
        String type = timeTypeValues[dataBinding.spinner3.getSelectedIndex()];
        viewModel.loadCommentInfo(subject, gradeId, type);
    }

    private void onClassesLoaded(Object classList) {
        // Unchecked cast: the bus payload is trusted to be a List of ClassesBean.
        classes = (List<ClassesBean>) classList;
        if (classes.size() == 1) {
            dataBinding.spinner2.hideArrow();
        }
        // Until the spinner is refilled, its index must stay inside the new list.
        dataBinding.spinner2.setSelectedIndex(0);
        // Posted to the current thread's Looper after 400 ms; the spinner is rebuilt only then.
        new Handler().postDelayed(() -> setupClassSpinnerDelayed(), 400);
    }

    /**
     * Reads the field when it runs, so if several lists arrive within the delay, the latest one is
     * used.
     */
    private void setupClassSpinnerDelayed() {
        setupClassSpinner(classes);
    }

    /**
     * Selects the class matching classIdFilter, then clears the filter. For example, launched with
     * classId "c2" and classes [c1, c2], index 1 is selected; after a later subject change the
     * class spinner starts at 0.
     */
    private void setupClassSpinner(List<ClassesBean> classes) {
        int selectIndex = 0;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < StringUtils.getListSize(classes); i++) {
            ClassesBean info = classes.get(i);
            names.add(info.getGradeClassName());
            if (classIdFilter != null && classIdFilter.equals(info.getClassId())) {
                selectIndex = i;
                classIdFilter = null;
            }
        }
        dataBinding.spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                refreshCommentData(TeacherClassEvaluationActivity.this);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        dataBinding.spinner2.attachDataSource(names);
        dataBinding.spinner2.setSelectedIndex(selectIndex);
        dataBinding.spinner2.setGravity(Gravity.CENTER);
        dataBinding.spinner2.setBackgroundResource(R.drawable.shape_task_list_tab_bg);
        dataBinding.spinner2.setPadding(20, 0, 20, 0);
        // Called directly, so the summary loads even if setSelectedIndex does not fire the
        // listener.
        loadCommentInfo();
    }

    /**
     * Same pattern as setupClassSpinner, driven by subjectIdFilter. The caller guarantees subjects
     * is non-empty, so indexing selectIndex is in range.
     */
    private void setupSubjectSpinner() {
        int selectIndex = 0;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < StringUtils.getListSize(subjects); i++) {
            names.add(subjects.get(i).getSubjectName());
            if (subjectIdFilter != null && subjectIdFilter.equals(subjects.get(i).getSubjectId())) {
                selectIndex = i;
                subjectIdFilter = null;
            }
        }
        dataBinding.spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new subject reloads classes; that rebuilds the class spinner, which in turn
                // reloads the summary.
                loadClassesForSubject(TeacherClassEvaluationActivity.this, subjects.get(position).getSubjectId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        dataBinding.spinner1.attachDataSource(names);
        dataBinding.spinner1.setSelectedIndex(selectIndex);
        dataBinding.spinner1.setGravity(Gravity.CENTER);
        dataBinding.spinner1.setBackgroundResource(R.drawable.shape_task_list_tab_bg);
        dataBinding.spinner1.setPadding(20, 0, 20, 0);
        // Starts the class load for the initially selected subject.
        loadClasses(subjects.get(selectIndex).getSubjectId());
    }

    private void loadClasses(String subjectId) {
        viewModel.loadClasses(subjectId);
    }

    /**
     * Static entry point used by the subject spinner listener.
     */
    public static void loadClassesForSubject(TeacherClassEvaluationActivity activity, String subjectId) {
        activity.loadClasses(subjectId);
    }

    /**
     * Returns "" when no classes are loaded; used by refreshFragments and by the manage intent.
     */
    public String getClassId() {
        if (StringUtils.isEmpty(classes)) {
            return "";
        }
        return classes.get(dataBinding.spinner2.getSelectedIndex()).getClassId();
    }

    /**
     * Unlike getClassId it has no empty check, so it needs at least one class loaded.
     */
    public String getClassName() {
        return classes.get(dataBinding.spinner2.getSelectedIndex()).getClassName();
    }

    public String getSubjectId() {
        if (StringUtils.isEmpty(subjects)) {
            return "";
        }
        return subjects.get(dataBinding.spinner1.getSelectedIndex()).getSubjectId();
    }

    /**
     * Maps spinner3's index through timeTypeValues.
     */
    public String getTimeType() {
        return timeTypeValues[dataBinding.spinner3.getSelectedIndex()];
    }

    /**
     * The index of the tab currently shown.
     */
    public int getPosition() {
        return dataBinding.myFragmentLayout.getCurrentPosition();
    }

    @Override
    public void onClick(View view) {
        if (view == manageButton) {
            Intent intent = new Intent(this, TeacherClassCommentManagerActivity.class);
            intent.putExtra("classId", getClassId());
            intent.putExtra("subjectId", getSubjectId());
            startActivity(intent);
        }
    }

    /**
     * Saves the scroll offset, replaces the pager's layout params, then restores the offset so the
     * re-layout does not move the page. A positive height gets 30 px added (800 becomes 830); zero
     * or a negative height keeps MATCH_PARENT.
     */
    public void setMaxViewPageHeight(int height) {
        int y = dataBinding.rootLayout.getScrollY();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        if (height > 0) {
            params.height = height + 30;
        }
        dataBinding.myFragmentLayout.getViewPager().setLayoutParams(params);
        dataBinding.rootLayout.setScrollY(y);
    }

}
