/*
 * Shows a school-year selector, a term selector and a hint line with the current year and term
 * that SaveDate stores. The two terms are built in locally when the view is created. The years
 * come from one of four server queries, started by loadByType for teacher types or by
 * refreshStudentYears for students. Each successful non-empty load replaces allYears, picks the
 * current year with selectCurrentYear and calls onChangeListener.onSuccess. Tapping either label
 * opens a popup; a new choice updates yearIndex or periodIndex, which the getters read, and is
 * reported through onSelected.
 */
package com.almevel.mumuview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.bean.SchoolYearBean;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.base.util.SaveDate;
import com.almevel.base.view.Loading;
import com.almevel.mumuview.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.almevel.base.http.HttpClient;
import com.almevel.comm.util.ToastUtil;

public class SemesterTypeView extends FrameLayout implements View.OnClickListener {
    public static int TYPE_TEACHER_YEAR = 1;  //老师等所有    查询 学年和学期
    /**
     * loadByType loads data only for TYPE_TEACHER_YEAR, TYPE_TEACHER_CLASS and the two subject
     * types; any other value, TYPE_2, TYPE_3 and TYPE_7 to TYPE_9 included, hides the whole view.
     */
    public static int TYPE_2 = 2;
    public static int TYPE_3 = 3;
    public static int TYPE_TEACHER_CLASS = 4;      //老师有班级的    查询 学年和学期
    public static int TYPE_TEACHER_SUBJECT = 5;    //老师有学科的    查询 学年和学期
    public static int TYPE_TEACHER_SUBJECT_2 = 6;  //老师的学科 查询  学年和学期
    public static int TYPE_7 = 7;
    public static int TYPE_8 = 8;
    public static int TYPE_9 = 9;

    private List<SchoolYearBean> allYears = new ArrayList<SchoolYearBean>();         //所有的 学年
    private List<SchoolYearBean> studyPeriods = new ArrayList<SchoolYearBean>();     //所有的 学期
    private Context context;
    /**
     * yearIndex points into allYears, and periodIndex points into studyPeriods, where 0 is the
     * first term and 1 the second.
     */
    private int yearIndex = 0, periodIndex = 0;
    /**
     * Passed to both popups when they open; setMagin sets it.
     */
    private int margin = 0;
    private TextView semesterTv, xueqiTv, nowSchoolYearTv;
    private OnChangeListener onChangeListener;


    public SemesterTypeView(@NonNull Context context) {
        this(context, null);
    }


    public SemesterTypeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The layout is built right away, but no years exist until a load method runs.
        initSemesterView();
    }


    /**
     * 选择学年
     */
    private void selectCurrentYear(List<SchoolYearBean> allYears) {
        // Picks the first year whose isCurrent is "1", otherwise the last one. For example, three
        // years with none current give yearIndex 2. The list must be non-empty, which every caller
        // checks first.
        boolean isFound = false;
        for (int i = 0; i < allYears.size(); i++) {
            SchoolYearBean bean = allYears.get(i);
            if ("1".equals(bean.getIsCurrent())) {
                isFound = true;
                semesterTv.setText(bean.getStudyYearDesc());
                yearIndex = i;
                break;
            }
        }
        if (!isFound) {
            semesterTv.setText(allYears.get(allYears.size() - 1).getStudyYearDesc());
            yearIndex = allYears.size() - 1;
        }

    }


    /**
     * 初始化 学期选择框
     */
    private void initSemesterView() {
        // The two terms are fixed, with codes "001" and "002", and getStudyPeriod returns those
        // codes.
        SchoolYearBean firstTerm = new SchoolYearBean();
        firstTerm.setStudyPeriod("上学期");
        firstTerm.setStudyPeriodCode("001");
        SchoolYearBean secondTerm = new SchoolYearBean();
        secondTerm.setStudyPeriod("下学期");
        secondTerm.setStudyPeriodCode("002");
        studyPeriods.add(firstTerm);
        studyPeriods.add(secondTerm);
        // A saved period of "001" selects the first term; any other stored value selects the
        // second.
        if ("001".equals(SaveDate.getInstance().getStudyPeriod())) {
            periodIndex = 0;
        } else {
            periodIndex = 1;
        }
        // Inflated without a parent and then added as this frame's only child.
        View content = View.inflate(context, R.layout.layout_semester_view, null);
        semesterTv = content.findViewById(R.id.semester_select_tv);          //学年
        xueqiTv = content.findViewById(R.id.xueqi_select_tv);   //学期
        xueqiTv.setText(SaveDate.getInstance().getStudyPeriod().equals("001") ? "上学期" : "下学期");
        nowSchoolYearTv = content.findViewById(R.id.now_school_year_tv);
        semesterTv.setOnClickListener(this);
        xueqiTv.setOnClickListener(this);
        //当前学年,学期
        nowSchoolYearTv.setText(String.format("提示:当前为%s学年%s",
                SaveDate.getInstance().getStudyYear()
                , SaveDate.getInstance().getStudyPeriod().equals("001") ? "上学期" : "下学期"));
        addView(content);
    }

    /**
     * 加载老师等所有的学年与学期信息
     */
    private void loadTeacherYears() {
        // The loading dialog is shown before the request and dismissed in onCompleted, which each
        // of the four loaders overrides.
        final Loading loading = Loading.show(getContext(), "正在加载中...");
        Map<String, String> teacherParams = new HashMap<String, String>();
        teacherParams.put("teacherId", GlobalVariable.getInstance().getUser().getUid());
        HttpClient.post("api/edu/getTeachStudyYear").baseUrl(PropertiesUtil.interfaces)
                .params(teacherParams)
                .execute(new BaseBallBack<ArrayList<SchoolYearBean>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        loading.dismiss();
                    }

                    @Override
                    public void onSuccess2000(ArrayList<SchoolYearBean> datas) {
                        // Clearing first stops years from an earlier load from mixing in. An empty
                        // reply hides the year label and skips onSuccess.
                        allYears.clear();
                        if (datas == null || datas.size() <= 0) {
                            semesterTv.setVisibility(View.GONE);
                        } else {
                            semesterTv.setVisibility(View.VISIBLE);
                            allYears.addAll(datas);
                            selectCurrentYear(allYears);
                            // onSuccess is called only after a non-empty load, so the listener has
                            // to be set before any load method runs.
                            onChangeListener.onSuccess();
                        }
                    }


                    @Override
                    public void otherCode(String msg, int code, boolean showMsg) {
                        super.otherCode(msg, code, showMsg);
                        // Any server reply that is not a success code is shown to the user as a
                        // toast with the server's message.
                        ToastUtil.show(msg);
                    }
                });

    }


    /**
     * 加载老师有学科的学年与学期信息
     */
    private void loadSubjectYears() {
        // Same flow as loadTeacherYears, but asks for only the years in which the teacher has a
        // subject.
        Map<String, String> params = new HashMap<String, String>();
        params.put("teacherId", GlobalVariable.getInstance().getUser().getUid());
        final Loading loading = Loading.show(getContext(), "正在加载中...");
        HttpClient.post("api/edu/getTeachStudyYearBySubject").baseUrl(PropertiesUtil.interfaces)
                .params(params)
                .execute(new BaseBallBack<ArrayList<SchoolYearBean>>() {
                    @Override
                    public void onSuccess2000(ArrayList<SchoolYearBean> datas) {
                        allYears.clear();
                        if (datas == null || datas.size() <= 0) {
                            semesterTv.setVisibility(View.GONE);
                        } else {
                            semesterTv.setVisibility(View.VISIBLE);
                            allYears.addAll(datas);
                            selectCurrentYear(allYears);
                            onChangeListener.onSuccess();
                        }
                    }


                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        loading.dismiss();
                    }

                    @Override
                    public void otherCode(String msg, int code, boolean showMsg) {
                        super.otherCode(msg, code, showMsg);
                        ToastUtil.show(msg);
                    }


                });
    }


    /**
     * 加载老师有班级的学年与学期信息
     */
    private void loadClassYears() {
        // Same flow as loadTeacherYears, but asks for only the years in which the teacher has a
        // class.
        final Loading loading = Loading.show(getContext(), "正在加载中...");
        Map<String, String> classParams = new HashMap<String, String>();
        classParams.put("teacherId", GlobalVariable.getInstance().getUser().getUid());
        HttpClient.post("api/edu/getTeachStudyYearByClass").baseUrl(PropertiesUtil.interfaces)
                .params(classParams)
                .execute(new BaseBallBack<ArrayList<SchoolYearBean>>() {
                    @Override
                    public void onSuccess2000(ArrayList<SchoolYearBean> datas) {
                        allYears.clear();
                        if (datas == null || datas.size() <= 0) {
                            semesterTv.setVisibility(View.GONE);
                        } else {
                            semesterTv.setVisibility(View.VISIBLE);
                            allYears.addAll(datas);
                            selectCurrentYear(allYears);
                            onChangeListener.onSuccess();
                        }
                    }


                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        loading.dismiss();
                    }

                    @Override
                    public void otherCode(String msg, int code, boolean showMsg) {
                        super.otherCode(msg, code, showMsg);
                        ToastUtil.show(msg);
                    }


                });
    }


    /**
     * 学生等所有的
     */
    private void loadStudentYears() {
        // Student variant: the same user id goes out as both uid and studentId, and identity is
        // sent as a fixed value.
        final Loading loading = Loading.show(getContext(), "正在加载中...");
        String uid = GlobalVariable.getInstance().getUser().getUid();
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("studentId", uid);
        params.put("identity", "102");
        HttpClient.post("api/edu/getStudentStudyYear").baseUrl(PropertiesUtil.interfaces)
                .params(params)
                .execute(new BaseBallBack<ArrayList<SchoolYearBean>>() {
                    @Override
                    public void onSuccess2000(ArrayList<SchoolYearBean> datas) {
                        allYears.clear();
                        if (datas != null && datas.size() > 0) {
                            semesterTv.setVisibility(View.VISIBLE);
                            allYears.addAll(datas);
                            selectCurrentYear(allYears);
                            onChangeListener.onSuccess();
                        } else {
                            semesterTv.setVisibility(View.GONE);
                        }
                    }


                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        loading.dismiss();
                    }

                    @Override
                    public void otherCode(String msg, int code, boolean showMsg) {
                        super.otherCode(msg, code, showMsg);
                        ToastUtil.show(msg);
                    }


                });
    }

    /**
     * Returns the studyYear field of the selected year, or an empty string before any year has
     * loaded; onSelected, by contrast, reports studyYearDesc.
     */
    public String getChooseType() {
        return allYears.size() <= 0 ? "" : allYears.get(yearIndex).getStudyYear();
    }

    public String getIsCurrent() {
        return allYears.size() <= 0 ? "" : allYears.get(yearIndex).getIsCurrent();
    }



    /**
     * Returns "001" or "002" for the selected term.
     */
    public String getStudyPeriod() {
        return studyPeriods.size() <= 0 ? "" : studyPeriods.get(periodIndex).getStudyPeriodCode();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.semester_select_tv) {
            // With one year or none there is nothing to switch to, so no popup opens.
            if (allYears == null || allYears.size() <= 1) return;
            new SchoolYearPopup(context, yearIndex, margin, allYears) {
                @Override
                public void onItemSelected(int pos) {
                    // Picking the item that is already selected does nothing and fires no
                    // callback.
                    if (yearIndex == pos) return;
                    yearIndex = pos;
                    semesterTv.setText(allYears.get(pos).getStudyYearDesc());
                    if (onChangeListener != null)
                        onChangeListener.onSelected(allYears.get(pos).getStudyYearDesc()
                                , studyPeriods.get(periodIndex).getStudyPeriodCode());
                }
            }.show(SemesterTypeView.this);
        } else if (v.getId() == R.id.xueqi_select_tv) {
            new StudyPeriodPopup(context, periodIndex, margin, studyPeriods) {
                @Override
                public void onItemSelected(int pos, SchoolYearBean year) {
                    if (periodIndex == pos) return;
                    periodIndex = pos;
                    xueqiTv.setText(year.getStudyPeriod());
                    if (onChangeListener != null)
                        onChangeListener.onSelected(allYears.size() <= 0 ? null : allYears.get(yearIndex).getStudyYearDesc()
                                , year.getStudyPeriodCode());
                }
            }.show(SemesterTypeView.this);
        }
    }


    /**
     * 刷新数据
     */
    public void loadByType(int type) {
        // Teacher types choose which endpoint is asked; students use refreshStudentYears instead,
        // since no type here loads student years.
        if (type == TYPE_TEACHER_YEAR) {
            loadTeacherYears();
        } else if (type == TYPE_TEACHER_CLASS) {
            loadClassYears();
        } else if (type == TYPE_TEACHER_SUBJECT || type == TYPE_TEACHER_SUBJECT_2) {
            loadSubjectYears();
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * 刷新数据
     */
    public void refreshStudentYears() {
        loadStudentYears();
    }

    public void setMagin(int margin) {
        this.margin = margin;
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public interface OnChangeListener {
        void onSelected(String year, String period);

        void onSuccess();
    }


}
