/*
 * Filter screen for wrong-question lists, launched with a from flag that picks the student or the
 * class variant. onCreate copies the committed chapters and points from ChapterSelectionManager
 * into its working lists and builds the fixed lost-rate options. It then wires four grids and
 * sends requests for question types and study dates, plus sources in the student case. Each reply
 * fills its list and re-selects the matching committed choice from the manager, or else a default.
 * The sure button writes the local choices back into the manager and flags the filter as changed;
 * reset restores the defaults.
 */
package com.almevel.wrong.ui.wrongfilter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.bean.WrongLostRate;
import com.almevel.base.bean.WrongQuestionType;
import com.almevel.base.bean.WrongSource;
import com.almevel.base.bean.WrongStudyDate;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.base.util.SaveDate;
import com.almevel.base.util.StringUtils;
import com.almevel.comm.views.EbagGridView;
import com.almevel.wrong.R;
import com.almevel.wrong.ui.selectchapter.WrongQuestionSelectedChapterActivity;
import com.almevel.wrong.ui.selectpoint.WrongQuestionSelectedPointActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.almevel.wrong.util.ChapterSelectionManager;
import com.almevel.base.http.HttpClient;
import com.almevel.wrong.ui.adapter.LostRateAdapter;
import com.almevel.wrong.ui.adapter.QuestionTypeAdapter;
import com.almevel.wrong.ui.adapter.SourceAdapter;
import com.almevel.wrong.ui.adapter.StudyDateAdapter;

public class WrongFilterActivity extends Activity implements View.OnClickListener {
    /**
     * Only these two values are compared against from. Any other value leaves both the lost-rate
     * and source sections at their layout visibility and makes loadQuestionTypes use the student
     * URL.
     */
    public static final int FROM_STUDENT = 1297;
    public static final int FROM_CLASS = 1298;

    /**
     * Packs the arguments into extras that onCreate reads back by the same keys. push_right_in is
     * passed as both the enter and the exit animation.
     */
    public static void start(Activity activity, int from, String subjectId, String classId, String status,
            String studyPhase) {
        Intent intent = new Intent(activity, WrongFilterActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("classId", classId);
        intent.putExtra("status", status);
        intent.putExtra("studyPhase", studyPhase);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_in);
    }

    private View leftView;

    private TextView pointSwitchView;

    private TextView chapterSwitchView;

    private TextView pointContentView;

    private TextView chapterContentView;
    // 学习日期
    private EbagGridView yearGridView;
    // 题目类型
    private EbagGridView typeGridView;

    private EbagGridView lostGridView;

    private EbagGridView sourceGridView;

    private TextView sourceTextView;

    private Button sureButton;

    private Button resetButton;


    /**
     * The four lists are final and are only changed in place, so the adapters built from them in
     * initViews keep pointing at the same objects.
     */
    private final List<WrongLostRate> lostRates = new ArrayList<>();

    private final List<WrongQuestionType> questionTypes = new ArrayList<>();

    private final List<WrongStudyDate> studyDates = new ArrayList<>();

    private final List<WrongSource> sources = new ArrayList<>();

    private StudyDateAdapter yearAdapter;

    private QuestionTypeAdapter typeAdapter;

    private LostRateAdapter lostAdapter;

    private SourceAdapter sourceAdapter;

    private String classId;

    private String subjectId;

    private String status;

    private String studyPhase;

    private TextView lostTextView;
    // 学习日期
    private WrongStudyDate studyDate;
    // 题目类型
    private WrongQuestionType questionType;
    // 错题最低掌握程度
    private WrongLostRate lostRate;

    private WrongSource source;

    /**
     * Index of the server's current term within the filtered studyDates list, not within the raw
     * response. It stays 0 when no entry is marked current, and reset returns to it.
     */
    private int yearIndex = 0;

    /**
     * Defaults to 0 when the extra is missing.
     */
    private int from;

    /**
     * Builds five fixed options: "全部" with an empty value first, then the values 0.8, 0.7, 0.6 and
     * 0.5. The first option is also made the default lostRate. The list is not cleared first, so
     * this must run once, which onCreate does.
     */
    private void initLostRates() {
        WrongLostRate lostRate1 = new WrongLostRate("全部", "", true);

        lostRates.add(lostRate1);
        this.lostRate = lostRate1;
        WrongLostRate lostRate2 = new WrongLostRate("80%以上", "0.8", false);

        lostRates.add(lostRate2);

        WrongLostRate lostRate3 = new WrongLostRate("70%以上", "0.7", false);

        lostRates.add(lostRate3);

        WrongLostRate lostRate4 = new WrongLostRate("60%以上", "0.6", false);

        lostRates.add(lostRate4);

        WrongLostRate lostRate5 = new WrongLostRate("50%以上", "0.5", false);

        lostRates.add(lostRate5);

    }

    /**
     * Commits the screen: the saved chapter and point lists are cleared and refilled from the
     * working ones, so they match exactly, and the four single choices are stored. A choice whose
     * list never loaded (for example source in the class variant) is stored as null.
     */
    private void applyFilter() {
        ChapterSelectionManager.getInstance().setStudyDate(studyDate);
        ChapterSelectionManager.getInstance().getSavedPoints().clear();
        ChapterSelectionManager.getInstance().getSavedPoints().addAll(ChapterSelectionManager.getInstance().getSelectedPoints());

        ChapterSelectionManager.getInstance().getSavedChapters().clear();
        ChapterSelectionManager.getInstance().getSavedChapters().addAll(ChapterSelectionManager.getInstance().getSelectedChapters());

        ChapterSelectionManager.getInstance().setQuestionType(questionType);
        ChapterSelectionManager.getInstance().setLostRate(lostRate);
        ChapterSelectionManager.getInstance().setSource(source);
    }

    /**
     * Must run before the load requests start, because their callbacks call setSelectedPosition on
     * these adapters.
     */
    private void initViews() {
        leftView = findViewById(R.id.left_view);
        pointContentView = (TextView) findViewById(R.id.student_wrong_filter_point_content_tv);
        pointSwitchView = (TextView) findViewById(R.id.student_wrong_filter_point_switch_tv);
        chapterSwitchView = (TextView) findViewById(R.id.student_wrong_filter_chapter_switch_tv);
        chapterContentView = (TextView) findViewById(R.id.student_wrong_filter_chapter_content_tv);
        yearGridView = (EbagGridView) findViewById(R.id.student_wrong_filter_year_gv);
        typeGridView = (EbagGridView) findViewById(R.id.student_wrong_filter_type_gv);

        sourceGridView = (EbagGridView) findViewById(R.id.student_wrong_filter_source_gv);
        lostGridView = (EbagGridView) findViewById(R.id.student_wrong_filter_lost_gv);
        lostTextView = (TextView) findViewById(R.id.student_wrong_filter_lost_tv);
        sourceTextView = (TextView) findViewById(R.id.student_wrong_filter_source_tv);
        sureButton = (Button) findViewById(R.id.student_wrong_filter_sure_btn);
        resetButton = (Button) findViewById(R.id.student_wrong_filter_reset_btn);
        resetButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);

        typeAdapter = new QuestionTypeAdapter(this, questionTypes);
        typeGridView.setAdapter(typeAdapter);

        lostAdapter = new LostRateAdapter(this, lostRates);
        lostGridView.setAdapter(lostAdapter);

        yearAdapter = new StudyDateAdapter(this, studyDates);
        yearGridView.setAdapter(yearAdapter);

        sourceAdapter = new SourceAdapter(this, sources);
        sourceGridView.setAdapter(sourceAdapter);

        // The class variant shows the lost-rate grid and hides sources; the student variant does
        // the opposite, matching onCreate, which only loads sources for FROM_STUDENT.
        if (from == FROM_CLASS) {
            lostGridView.setVisibility(View.VISIBLE);
            lostTextView.setVisibility(View.VISIBLE);
            sourceGridView.setVisibility(View.GONE);
            sourceTextView.setVisibility(View.GONE);
        } else if (from == FROM_STUDENT) {
            lostGridView.setVisibility(View.GONE);
            lostTextView.setVisibility(View.GONE);
            sourceGridView.setVisibility(View.VISIBLE);
            sourceTextView.setVisibility(View.VISIBLE);
        }
        leftView.setOnClickListener(this);
        pointSwitchView.setOnClickListener(this);
        chapterSwitchView.setOnClickListener(this);
        // Each grid forwards its item clicks to a handler that only records a local choice.
        yearGridView.setOnItemClickListener((parent, view, position, id) -> {
            onYearItemClick(parent, view, position, id);
        });
        lostGridView.setOnItemClickListener((parent, view, position, id) -> {
            onLostItemClick(parent, view, position, id);
        });
        typeGridView.setOnItemClickListener((parent, view, position, id) -> {
            onTypeItemClick(parent, view, position, id);
        });
        sourceGridView.setOnItemClickListener((parent, view, position, id) -> {
            onSourceItemClick(parent, view, position, id);
        });
    }

    /**
     * onCreate calls this before loadStudyDates, so on first open studyDate is still null and the
     * year and period come from SaveDate. The student variant adds status and the logged-in user's
     * id and uses the student endpoint; the class variant uses the teacher endpoint without them.
     */
    private void loadQuestionTypes() {
        Map<String, Object> params = new TreeMap();
        params.put("classId", classId);
        params.put("subjectId", subjectId);

        if (studyDate != null) {
            params.put("studyYear", studyDate.getStudyYear());
            params.put("studyPeriod", studyDate.getStudyPeriod());
        } else {
            params.put("studyYear", SaveDate.getInstance().getStudyYear());
            params.put("studyPeriod", SaveDate.getInstance().getStudyPeriod());
        }
        params.put("phaseCode", studyPhase);
        String url;
        if (from == FROM_STUDENT) {
            params.put("status", status);
            params.put("studentId", GlobalVariable.getInstance().getUser().getUid());
            url = "api/wrongQuestion/student/getQuestionTypeByClassAndSubjectId";
        } else if (from == FROM_CLASS) {
            url = "api/wrongQuestion/teacher/getQuestionTypeByClassAndSubjectId";
        } else {
            url = "api/wrongQuestion/student/getQuestionTypeByClassAndSubjectId";
        }
        HttpClient.request(url).baseUrl(PropertiesUtil.wrong)
                .params(params)
                .execute(new BaseBallBack<List<WrongQuestionType>>() {
                    @Override
                    public void onSuccess2000(List<WrongQuestionType> typeList) {
                        // A synthetic entry with an empty type code goes at index 0. Both reset
                        // and the no-committed-choice branch of selectQuestionType pick this
                        // index, and a committed "全部" matches it by its empty code.
                        WrongQuestionType allQuestion = new WrongQuestionType();
                        allQuestion.setQuestionType("");
                        allQuestion.setQuestionTypeName("全部");

                        questionTypes.add(allQuestion);
                        questionTypes.addAll(typeList);
                        // The previous choice can only be restored once the server list has
                        // arrived, so it is done here rather than in onCreate.
                        selectQuestionType();
                        yearAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Only started for FROM_STUDENT. Unlike question types, no "全部" entry is added, so the default
     * selection is whatever the server lists first.
     */
    private void loadSources() {

        Map<String, Object> params = new TreeMap();
        params.put("studentId", GlobalVariable.getInstance().getUser().getUid());
        params.put("subjectId", subjectId);

        if (studyDate != null) {
            params.put("studyYear", studyDate.getStudyYear());
            params.put("studyPeriod", studyDate.getStudyPeriod());
        } else {
            params.put("studyYear", SaveDate.getInstance().getStudyYear());
            params.put("studyPeriod", SaveDate.getInstance().getStudyPeriod());
        }
        params.put("status", status);

        String url = "api/wrongQuestion/student/getQuestionSourceByClassAndSubjectId";
        HttpClient.request(url).baseUrl(PropertiesUtil.wrong)
                .params(params)
                .execute(new BaseBallBack<List<WrongSource>>() {
                    @Override
                    public void onSuccess2000(List<WrongSource> sourceList) {

                        sources.addAll(sourceList);
                        selectSource();
                    }
                });

    }

    /**
     * The school id comes from the student info for FROM_STUDENT and from the teacher info for
     * every other value of from.
     */
    private void loadStudyDates() {

        Map<String, Object> params = new TreeMap();

        params.put("schoolId", from == FROM_STUDENT
                ? GlobalVariable.getInstance().getUser().getStudentInfo().getSchoolId()
                : GlobalVariable.getInstance().getUser().getTeacherInfo().getSchoolId());

        HttpClient.request("v1/school/studydate/list").baseUrl(PropertiesUtil.interfaces)
                .params(params)
                .execute(new BaseBallBack<List<WrongStudyDate>>() {
                    @Override
                    public void onSuccess2000(List<WrongStudyDate> studyDateList) {

                        studyDates.clear();

                        // k counts only the kept entries, so it is a valid index into studyDates.
                        // Example: a reply [A with "-", B, C current] gives studyDates [B, C] and
                        // yearIndex 1. If several entries are marked current, the last one wins.
                        int k = 0;

                        for (int i = 0; i < studyDateList.size(); i++) {

                            // Entries whose period description is "-" are left out of the grid.
                            if (!"-".equals(studyDateList.get(i).getStudyPeriodDesc())) {
                                studyDates.add(studyDateList.get(i));

                                if ("1".equals(studyDateList.get(i).getIsCurrent())) {
                                    yearAdapter.setSelectedPosition(k);
                                    WrongFilterActivity.this.yearIndex = k;
                                    studyDate = studyDateList.get(i);
                                }
                                k++;

                            }
                        }

                        // Runs after the current-term default is set, so a matching committed date
                        // replaces that default.
                        selectStudyDate();
                    }
                });
    }

    /**
     * The click handlers only update the local field and the highlight; nothing reaches
     * ChapterSelectionManager until the sure button is pressed.
     */
    private void onLostItemClick(AdapterView<?> parent, View view, int position, long id) {
        lostRate = lostRates.get(position);
        lostAdapter.setSelectedPosition(position);
    }

    private void onTypeItemClick(AdapterView<?> parent, View view, int position, long id) {
        questionType = typeAdapter.getItem(position);
        typeAdapter.setSelectedPosition(position);
    }

    private void onSourceItemClick(AdapterView<?> parent, View view, int position, long id) {
        source = sources.get(position);
        sourceAdapter.setSelectedPosition(position);
    }

    private void onYearItemClick(AdapterView<?> parent, View view, int position, long id) {

        studyDate = studyDates.get(position);
        yearAdapter.setSelectedPosition(position);
    }

    /**
     * Returns every filter to its default. Study date goes back to the server's current term and
     * the other grids go back to index 0. Chapters and points are cleared in both the working and
     * the saved lists, so that part of the reset is committed at once, even without pressing sure.
     * The size checks cover lists whose request has not returned yet.
     */
    private void resetSelection() {
        // 复位学习日期
        yearAdapter.setSelectedPosition(yearIndex);
        if (StringUtils.getListSize(studyDates) > 0) {
            studyDate = studyDates.get(yearIndex);
        }

        ChapterSelectionManager.getInstance().getSelectedPoints().clear();
        ChapterSelectionManager.getInstance().getSavedPoints().clear();
        pointContentView.setText("全部");
        ChapterSelectionManager.getInstance().getSelectedChapters().clear();
        ChapterSelectionManager.getInstance().getSavedChapters().clear();
        chapterContentView.setText("全部");
        // 复位题目类型
        if (StringUtils.getListSize(questionTypes) > 0) {
            typeAdapter.setSelectedPosition(0);
            questionType = questionTypes.get(0);
        }
        // 复位错题最低掌握程度
        if (StringUtils.getListSize(lostRates) > 0) {
            lostAdapter.setSelectedPosition(0);
            lostRate = lostRates.get(0);
        }

        if (StringUtils.getListSize(sources) > 0) {
            sourceAdapter.setSelectedPosition(0);
            source = sources.get(0);
        }
    }

    /**
     * Runs once the list loads. It matches the committed date by year and period descriptions.
     * With no match, studyDate and the adapter selection are left unchanged.
     */
    private void selectStudyDate() {

        if (ChapterSelectionManager.getInstance().getStudyDate() != null) {

            // The loop does not stop at the first hit, so if several entries share the same year
            // and period descriptions, the last one is selected.
            for (int i = 0; i < StringUtils.getListSize(studyDates); i++) {
                // 选中学习日期，从ChapterSelectionManager中取出
                if (ChapterSelectionManager.getInstance().getStudyDate().getStudyYearDesc().equals(studyDates.get(i).getStudyYearDesc()) &&
                        ChapterSelectionManager.getInstance().getStudyDate().getStudyPeriodDesc().equals(
                                studyDates.get(i).getStudyPeriodDesc())) {
                    yearAdapter.setSelectedPosition(i);
                    studyDate = studyDates.get(i);
                }

            }

        } else {

            // With no committed date, the server's current term (yearIndex) is chosen, or index 0
            // if none was marked current.
            if (StringUtils.getListSize(studyDates) > 0) {
                yearAdapter.setSelectedPosition(yearIndex);
                studyDate = studyDates.get(yearIndex);
            }
        }



    }

    /**
     * Restores the committed type by comparing type codes. If a committed type exists but none
     * matches, questionType keeps its earlier value, which is null on first load.
     */
    private void selectQuestionType() {
        if (ChapterSelectionManager.getInstance().getQuestionType() != null) {

            for (int i = 0; i < StringUtils.getListSize(questionTypes); i++) {
                if (ChapterSelectionManager.getInstance().getQuestionType().getQuestionType().equals(
                        questionTypes.get(i).getQuestionType())) {
                    typeAdapter.setSelectedPosition(i);
                    questionType = questionTypes.get(i);
                }
            }

        } else {

            if (StringUtils.getListSize(questionTypes) > 0) {
                typeAdapter.setSelectedPosition(0);
                questionType = questionTypes.get(0);
            }

        }
    }

    /**
     * Called straight from onCreate, because lostRates is built locally and is already filled by
     * then. It matches on the option value, so "全部" matches by its empty value.
     */
    private void selectLostRate() {

        if (ChapterSelectionManager.getInstance().getLostRate() != null) {
            for (int i = 0; i < StringUtils.getListSize(lostRates); i++) {

                if (ChapterSelectionManager.getInstance().getLostRate().getValue().equals(lostRates.get(i).getValue())) {
                    lostAdapter.setSelectedPosition(i);
                    lostRate = lostRates.get(i);
                }
            }
        } else {
            if (StringUtils.getListSize(lostRates) > 0) {
                lostAdapter.setSelectedPosition(0);
                lostRate = lostRates.get(0);
            }
        }

    }

    /**
     * Runs from the sources reply and matches the committed source by its source field.
     */
    private void selectSource() {
        if (ChapterSelectionManager.getInstance().getSource() != null) {
            for (int i = 0; i < StringUtils.getListSize(sources); i++) {

                if (ChapterSelectionManager.getInstance().getSource().getSource().equals(sources.get(i).getSource())) {
                    sourceAdapter.setSelectedPosition(i);
                    source = sources.get(i);
                }
            }
        } else {
            if (StringUtils.getListSize(sources) > 0) {
                sourceAdapter.setSelectedPosition(0);
                source = sources.get(0);
            }
        }
    }

    /**
     * Refills the working chapter and point lists from the saved ones. onDestroy empties the
     * working lists, so choices made in the pickers and then left without pressing sure are
     * dropped on the next open.
     */
    private void syncSessionSelection() {
        ChapterSelectionManager.getInstance().getSelectedChapters().clear();
        ChapterSelectionManager.getInstance().getSelectedChapters().addAll(ChapterSelectionManager.getInstance().getSavedChapters());

        ChapterSelectionManager.getInstance().getSelectedPoints().clear();
        ChapterSelectionManager.getInstance().getSelectedPoints().addAll(ChapterSelectionManager.getInstance().getSavedPoints());
    }

    /**
     * Joins the chapter names with commas and no trailing separator, for example [Ch1, Ch2] gives
     * "Ch1,Ch2"; an empty list shows "全部".
     */
    private void updateChapterText() {

        if (ChapterSelectionManager.getInstance().getSelectedChapters().size() > 0) {
            StringBuilder chapterNames = new StringBuilder();

            for (int i = 0; i < ChapterSelectionManager.getInstance().getSelectedChapters().size(); i++) {
                chapterNames.append(ChapterSelectionManager.getInstance().getSelectedChapters().get(i).getChapterName());
                if (i != ChapterSelectionManager.getInstance().getSelectedChapters().size() - 1) {
                    chapterNames.append(",");
                }
            }

            chapterContentView.setText(chapterNames.toString());
        } else {
            chapterContentView.setText("全部");
        }

    }

    /**
     * Same joining rule as updateChapterText, applied to point names.
     */
    private void updatePointText() {

        if (ChapterSelectionManager.getInstance().getSelectedPoints().size() > 0) {
            StringBuilder pointNames = new StringBuilder();

            for (int i = 0; i < ChapterSelectionManager.getInstance().getSelectedPoints().size(); i++) {
                pointNames.append(ChapterSelectionManager.getInstance().getSelectedPoints().get(i).getPointName());
                if (i != ChapterSelectionManager.getInstance().getSelectedPoints().size() - 1) {
                    pointNames.append(",");
                }
            }

            pointContentView.setText(pointNames.toString());
        } else {
            pointContentView.setText("全部");
        }

    }

    public void onClick(View v) {
        if (v.getId() == R.id.student_wrong_filter_point_switch_tv)// 选择知识点
        {
            // Passes empty strings for year and period while the study-date list has not loaded or
            // no date is chosen.
            WrongQuestionSelectedPointActivity.start(this, from, status, subjectId, classId, studyDate == null ? ""
                    : studyDate.getStudyYear(), studyDate == null ? "" : studyDate.getStudyPeriod());
        } else if (v.getId() == R.id.student_wrong_filter_chapter_switch_tv)// 选择章节
        {
            WrongQuestionSelectedChapterActivity.start(this, from, status, subjectId, classId, studyDate == null ? ""
                    : studyDate.getStudyYear(), studyDate == null ? "" : studyDate.getStudyPeriod());
        } else if (v.getId() == R.id.student_wrong_filter_sure_btn)// 提交选择
        {
            // applyFilter runs before finish, so the manager holds the new choices before this
            // screen closes.
            applyFilter();
            ChapterSelectionManager.getInstance().setFilterChanged(true);
            finish();
        } else if (v.getId() == R.id.student_wrong_filter_reset_btn)// 重置选择选处
        {
            resetSelection();
            // Reset marks the filter as changed but keeps the screen open.
            ChapterSelectionManager.getInstance().setFilterChanged(true);
        } else if (v.getId() == R.id.left_view) {
            // Leaves without committing; the single choices made here are not written to the
            // manager.
            finish();
        }
    }

    /**
     * The order matters. syncSessionSelection runs first so the working lists reflect the
     * committed state. initLostRates comes before selectLostRate, and initViews comes before the
     * requests whose callbacks use the adapters.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wrong_student_wrong_filter);
        classId = getIntent().getStringExtra("classId");
        subjectId = getIntent().getStringExtra("subjectId");
        status = getIntent().getStringExtra("status");
        from = getIntent().getIntExtra("from", 0);
        studyPhase = getIntent().getStringExtra("studyPhase");
        syncSessionSelection();
        initLostRates();
        initViews();
        selectLostRate();
        loadQuestionTypes();
        loadStudyDates();
        if (from == FROM_STUDENT) {
            loadSources();
        }
    }

    /**
     * Only the working lists are cleared; the saved lists stay in the manager for the next open.
     */
    public void onDestroy() {
        super.onDestroy();
        ChapterSelectionManager.getInstance().getSelectedChapters().clear();
        ChapterSelectionManager.getInstance().getSelectedPoints().clear();
    }

    /**
     * Shows the pickers' chapters and points each time the screen comes back to the foreground,
     * including after returning from the pickers; the other choices stay as picked here.
     */
    public void onResume() {
        super.onResume();
        // Reads the manager's working lists, which the picker screens opened from onClick are
        // given the same filter context for.
        updatePointText();
        updateChapterText();
    }
}
