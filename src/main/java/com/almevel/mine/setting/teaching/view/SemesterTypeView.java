/*
 * Provides a school-year picker and a term picker inside one FrameLayout. The term list is built
 * locally with two entries whose codes are "001" and "002", and the starting term comes from
 * SaveDate. The year list is fetched from the server by the endpoint that loadYearsByType or
 * reloadStudentYears picks. Each successful fetch replaces the list, selects the current year and
 * calls onSuccess, so the listener must be set before a response arrives. Picker choices update
 * the indexes and report through onYearPeriodSelected, and the getters read the selected year code
 * and term code through the same indexes.
 */
package com.almevel.mine.setting.teaching.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.bean.SchoolYearBean;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.base.util.SaveDate;
import com.almevel.mine.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.almevel.base.http.HttpClient;
import unnamed.PeriodPickerDialog;
import unnamed.YearPickerDialog;

public class SemesterTypeView extends FrameLayout implements View.OnClickListener {

    /**
     * loadYearsByType gives these values meaning. Only types 1, 4, 5 and 6 have their own branch;
     * every other value hides the view.
     */
    public static int TYPE_TEACHER_YEAR = 1;
    public static int TYPE_2 = 2;
    public static int TYPE_3 = 3;
    public static int TYPE_EMPTY = 4;
    public static int TYPE_SUBJECT_YEAR = 5;
    public static int TYPE_6 = 6;
    public static int TYPE_7 = 7;
    public static int TYPE_8 = 8;
    public static int TYPE_9 = 9;

    /**
     * Replaced on each successful year fetch; empty until one arrives.
     */
    private List<SchoolYearBean> schoolYears = new ArrayList<>();//学年列表
    /**
     * Filled with the two fixed terms during construction and never changed afterwards.
     */
    private List<SchoolYearBean> studyPeriods = new ArrayList();//学期列表
    /**
     * Passed to both picker dialogs; set through setmAgain.
     */
    private int defaultIndex;
    private TextView semesterSelectTv;
    private TextView periodSelectTv;
    private TextView nowSchoolYearTv;
    /**
     * Indexes into schoolYears and studyPeriods that the getters and pickers read and update.
     */
    private int yearIndex = 0;
    private int periodIndex = 0;
    private OnChangeListener onChangeListener;
    private Context context;

    /**
     * 选中当前学年，没有当前学年时选中最后一个
     *
     * @param yearBeans
     */
    private void selectCurrentYear(List<SchoolYearBean> yearBeans) {
        // Called only with a non-empty list. The first entry whose isCurrent is "1" wins; if none
        // is current, the last entry is chosen, so three such years select index 2.
        boolean found = false;
        for (int i = 0; i < yearBeans.size(); i++) {
            SchoolYearBean yearBean = yearBeans.get(i);
            if ("1".equals(yearBean.getIsCurrent())) {
                found = true;
                semesterSelectTv.setText(yearBean.getStudyYearDesc());
                yearIndex = i;
                break;
            }
        }
        if (!found) {
            semesterSelectTv.setText(yearBeans.get(yearBeans.size() - 1).getStudyYearDesc());
            yearIndex = yearBeans.size() - 1;
        }
    }

    private void initViews() {
        // Inflated without a parent, so the root's XML layout params are ignored and addView
        // applies FrameLayout's default match_parent params.
        View view = View.inflate(context, R.layout.mine_layout_semester_view,
                null);
        SchoolYearBean schoolYearBean = new SchoolYearBean();
        schoolYearBean.setStudyPeriod("上学期");
        schoolYearBean.setStudyPeriodCode("001");
        SchoolYearBean schoolYearBean2 = new SchoolYearBean();
        schoolYearBean2.setStudyPeriod("下学期");
        schoolYearBean2.setStudyPeriodCode("002");
        studyPeriods.add(schoolYearBean);
        studyPeriods.add(schoolYearBean2);
        // Any saved term other than "001", including null or empty, maps to index 1.
        String period = SaveDate.getInstance().getStudyPeriod();
        if ("001".equals(period)) {
            periodIndex = 0;
        } else {
            periodIndex = 1;
        }
        semesterSelectTv = (TextView) view.findViewById(R.id.semester_select_tv);
        periodSelectTv = (TextView) view.findViewById(R.id.xueqi_select_tv);
        // Uses the same rule as periodIndex, so the label and the index agree.
        periodSelectTv.setText("001".equals(SaveDate.getInstance().getStudyPeriod()) ? "上学期" : "下学期");
        nowSchoolYearTv = (TextView) view.findViewById(R.id.now_school_year_tv);
        semesterSelectTv.setOnClickListener(this);
        periodSelectTv.setOnClickListener(this);
        // The hint shows the saved current year and term rather than the selected ones.
        nowSchoolYearTv.setText(String.format("提示:当前为%s学年%s", SaveDate.getInstance().getStudyYear(), "001".equals(SaveDate.getInstance().getStudyPeriod()) ? "上学期" : "下学期"));
        addView(view);
    }

    //加载教师学年信息
    private void loadTeacherYears() {
        Map<String, String> params = new HashMap<>();
        params.put("teacherId", GlobalVariable.getInstance().getUser().getUid());
        HttpClient.post("api/edu/getTeachStudyYear")
                .baseUrl(PropertiesUtil.interfaces)
                .params(params)
                .execute(new BaseBallBack<List<SchoolYearBean>>() {
                    @Override
                    public void onSuccess2000(List<SchoolYearBean> yearBeans) {
                        // Cleared before the size check, so an empty or null response leaves no
                        // years and getChooseType then returns "".
                        schoolYears.clear();
                        if (yearBeans != null && yearBeans.size() > 0) {
                            semesterSelectTv.setVisibility(VISIBLE);
                            schoolYears.addAll(yearBeans);
                            selectCurrentYear(schoolYears);
                            // Called without a null check, unlike the picker callbacks.
                            onChangeListener.onSuccess();
                        } else {
                            // Without years, only the year picker is hidden; the term picker stays
                            // visible.
                            semesterSelectTv.setVisibility(GONE);
                        }
                    }
                });
    }

    /**
     * 教师学科学年
     */
    private void loadSubjectYears() {
        Map<String, String> params = new HashMap<>();
        params.put("teacherId", GlobalVariable.getInstance().getUser().getUid());
        // Same response handling as loadTeacherYears, but against the subject-based year endpoint.
        HttpClient.post("api/edu/getTeachStudyYearBySubject")
                .baseUrl(PropertiesUtil.interfaces)
                .params(params)
                .execute(new BaseBallBack<List<SchoolYearBean>>() {
                    @Override
                    public void onSuccess2000(List<SchoolYearBean> yearBeans) {
                        schoolYears.clear();
                        if (yearBeans != null && yearBeans.size() > 0) {
                            semesterSelectTv.setVisibility(VISIBLE);
                            schoolYears.addAll(yearBeans);
                            selectCurrentYear(schoolYears);
                            onChangeListener.onSuccess();
                        } else {
                            semesterSelectTv.setVisibility(GONE);
                        }
                    }
                });
    }

    /**
     * 加载学生的学年信息
     */
    private void loadStudentYears() {
        String id = GlobalVariable.getInstance().getUser().getUid();
        Map<String, Object> params = new HashMap<>();
        params.put("uid", id);
        params.put("studentId", id);
        // Sends the user id under both keys together with a fixed identity value.
        params.put("identity", "102");

        HttpClient.post("api/edu/getStudentStudyYear")
                .baseUrl(PropertiesUtil.interfaces)
                .params(params)
                .execute(new BaseBallBack<List<SchoolYearBean>>() {
                    @Override
                    public void onSuccess2000(List<SchoolYearBean> schoolYearBeans) {
                        schoolYears.clear();
                        if (schoolYearBeans != null && schoolYearBeans.size() > 0) {
                            semesterSelectTv.setVisibility(VISIBLE);
                            schoolYears.addAll(schoolYearBeans);
                            selectCurrentYear(schoolYears);
                            onChangeListener.onSuccess();
                        } else {
                            semesterSelectTv.setVisibility(GONE);
                        }
                    }
                });
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public SemesterTypeView(Context context) {
        this(context, null);
    }

    /**
     * xml中引用的构造函数，在inflate中使用
     *
     * @param context
     * @param attrs
     */
    public SemesterTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public String getChooseType() {
        // Returns "" until years have loaded.
        if (schoolYears.size() <= 0) return "";
        return schoolYears.get(yearIndex).getStudyYear();
    }

    public String getIsCurrent() {
        if (schoolYears.size() <= 0) return "";
        return schoolYears.get(yearIndex).getIsCurrent();
    }

    public String getStudyPeriod() {
        if (studyPeriods.size() <= 0) return "";
        // Returns the term code, "001" or "002", for the selected index.
        return studyPeriods.get(periodIndex).getStudyPeriodCode();
    }


    public interface OnChangeListener {
        void onYearPeriodSelected(String currentYearScene, String studyPeriodCode);

        void onSuccess();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.semester_select_tv) {
            // The year picker opens only when there are at least two years to choose between.
            if (schoolYears == null || schoolYears.size() <= 1) return;
            new YearPickerDialog(context, yearIndex, defaultIndex, schoolYears) {
                @Override
                public void onYearSelected(int index) {
                    // Choosing the already selected year does nothing and sends no callback.
                    if (yearIndex == index) return;
                    yearIndex = index;
                    semesterSelectTv.setText(schoolYears.get(index).getStudyYearDesc());
                    if (onChangeListener != null) {
                        // Reports the year description rather than the year code that
                        // getChooseType returns, together with the current term code.
                        onChangeListener.onYearPeriodSelected(schoolYears.get(index).getStudyYearDesc(), studyPeriods.get(periodIndex).getStudyPeriodCode());
                    }
                }
            }.show(this);
        } else if (v.getId() == R.id.xueqi_select_tv) {
            new PeriodPickerDialog(context, periodIndex, defaultIndex, studyPeriods) {

                @Override
                public void onPeriodSelected(int index, SchoolYearBean schoolYearBean) {
                    if (periodIndex == index) return;
                    // As with years, the index and label change only for a different term.
                    periodIndex = index;
                    periodSelectTv.setText(schoolYearBean.getStudyPeriod());
                    if (onChangeListener != null) {
                        // The first argument is the selected year's description, null before any years are loaded.
                        onChangeListener.onYearPeriodSelected(schoolYears.size() <= 0 ? null : schoolYears.get(yearIndex).getStudyYearDesc(), schoolYearBean.getStudyPeriodCode());
                    }
                }
            }.show(this);
        }
    }

    /**
     * 按类型加载需要显示的学年，其他类型隐藏此控件
     *
     * @param type
     */
    public void loadYearsByType(int type) {
        // Types 5 and 6 share the subject-year endpoint, while type 1 uses the teacher-year
        // endpoint.
        if (type == TYPE_TEACHER_YEAR) {
            loadTeacherYears();
        } else if (type == TYPE_EMPTY) {
            clearYears();
        } else if (type == TYPE_SUBJECT_YEAR || type == TYPE_6) {
            loadSubjectYears();
        } else {
            // Any type without a branch hides the whole view, not just the year picker.
            this.setVisibility(GONE);
        }
    }

    /**
     * Loads student years directly, bypassing the type dispatch in loadYearsByType.
     */
    public void reloadStudentYears(){
        loadStudentYears();
    }

    private void clearYears() {

    }

    public void setmAgain(int index) {
        // Stores the index that both pickers receive as their default.
        this.defaultIndex = index;
    }

}
