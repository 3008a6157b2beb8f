package com.almevel.task.correct;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.CorrectByStudent;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.TeacherTaskQuesqionInfo;
import com.almevel.base.event.TaskCorrectChangeParrentViewMsg;
import com.almevel.base.event.TaskListChangeMsg;
import com.almevel.base.util.DialogUtil;
import com.almevel.base.util.StringUtils;
import com.almevel.base.view.TabToast;
import com.almevel.task.R;
import com.almevel.task.correct.fragment.TeaCorrectingExercisesFragment;
import com.almevel.task.correct.fragment.TeaCorrectingStudentFragment;
import com.almevel.task.databinding.TaskActivityTeaCorrectBinding;
import com.almevel.task.detail.fragment.TeacherTaskDetialByTaskFragment;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

import org.greenrobot.eventbus.EventBus;
import com.almevel.comm.util.ToastUtil;

/**
 * Screen for grading one task's answers, either by student or by question; type picks which list
 * fills the spinner and which fragment is shown.
 */
public class TeacherCorrectActivity extends BaseMvvmActivity<TaskActivityTeaCorrectBinding, TaskCorrectViewModel> implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    public String taskId;
    public String questionId;
    private FragmentManager fragmentManager;
    public List<CorrectByStudent> byStudentList = new ArrayList<>();
    public List<ResQuestionListBean> byQuestionList = new ArrayList<>();
    public String studentId;
    public String packageId;
    public boolean isChange = false;
    private TextView changeButton;
    private NiceSpinner spinner;
    private Drawable spinnerArrow;
    /**
     * Order is fixed: index 0 is the by-question fragment, index 1 the by-student fragment;
     * showCurrentFragment and onItemSelected rely on it.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private int selectedPosition = 0;
    public int type;//批改方式   1：按人批改  2：按题批改
    private boolean canChange = true;//是否可以切换批改顺序

    public final static int CORRECT_STUDENT = 1;//按人批改
    public final static int CORRECT_QUESTION = 2;//按题批改

    /**
     * Passing canChange false hides the button that switches between the two grading modes.
     */
    public static void start(Context context, String taskId, String packageId, String studentId, String questionId, int type, boolean canChange) {
        Intent intent = new Intent(context, TeacherCorrectActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("studentId", studentId);
        intent.putExtra("packageId", packageId);
        intent.putExtra("questionId", questionId);
        intent.putExtra("type", type);
        intent.putExtra("canChange", canChange);

        context.startActivity(intent);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        taskId = getIntent().getStringExtra("taskId");
        questionId = getIntent().getStringExtra("questionId");
        studentId = getIntent().getStringExtra("studentId");
        packageId = getIntent().getStringExtra("packageId");
        // A missing type reads as 0, which initView turns into by-question grading.
        type = getIntent().getIntExtra("type",0);
        canChange = getIntent().getBooleanExtra("canChange",true);
        fragmentManager = getSupportFragmentManager();
        initView();
        initObserver();
    }

    private void showCurrentFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if(type==CORRECT_STUDENT){
            transaction.replace(R.id.tea_correcting_content,fragments.get(1));
        }else {
            transaction.replace(R.id.tea_correcting_content,fragments.get(0));
        }
        transaction.commit();
    }


    private void initView() {

        findView(R.id.correcting_menu_back).setOnClickListener(this::onBackClick);
        spinner = findViewById(R.id.spinner);
        spinnerArrow = spinner.getCompoundDrawables()[2];
        spinner.setBackgroundResource(R.color.transparent);
        changeButton = findViewById(R.id.change_btn);
        if(type==CORRECT_QUESTION){
            // The button always names the mode not currently shown, and onClick reads this text
            // back as the mode state.
            changeButton.setText("按人批阅");
        }else if(type==CORRECT_STUDENT){
            changeButton.setText("按题批阅");
        }else {
            // Any value other than 1 or 2 falls back to by-question grading.
            type = CORRECT_QUESTION;
            changeButton.setText("按人批阅");
        }
        changeButton.setVisibility(canChange?View.VISIBLE:View.GONE);
        // Both fragments are created once per initView and reused across mode switches and
        // reloads.
        fragments.clear();
        fragments.add(new TeaCorrectingExercisesFragment());
        fragments.add(new TeaCorrectingStudentFragment());
        changeButton.setOnClickListener(this);
        getData();
    }

    private void getData(){
        if(type==CORRECT_QUESTION){
            loadQuestions(false);
        }else {
            loadStudents(false);
        }
    }

    private void loadStudents(boolean isReload){
        viewModel.loadStudentList(taskId,packageId,isReload);
    }

    private void loadQuestions(boolean isReload){
        viewModel.loadQuestionList(taskId,packageId,isReload);
    }





    /**
     * selectedPosition indexes whichever list matches the current type, so call this only in
     * by-question mode with a loaded list.
     */
    public ResQuestionListBean getCurrentQuestion() {
        return byQuestionList.get(selectedPosition);
    }

    /**
     * Only valid in by-student mode with a loaded list, for the same reason as getCurrentQuestion.
     */
    public CorrectByStudent getCurrentStudent(){
        return byStudentList.get(selectedPosition);
    }


    /**
     * Reloads the list for the current mode with the reload flag set, unlike the first load in
     * getData.
     */
    public void refreshData() {
        if(type==CORRECT_QUESTION){
            loadQuestions(true);
        }else {
            loadStudents(true);
        }
    }

    private void initObserver(){
        viewModel.getStudentListResult().observe(this,this::handleStudentResult);
        viewModel.getQuestionListResult().observe(this,this::handleQuestionResult);
    }

    private void updateSpinner(List data){
        spinner.attachDataSource(data);
        spinner.setBackgroundResource(R.color.transparent);
        spinner.setTextColor(Color.WHITE);
        // With a single entry the arrow is replaced by an empty drawable, so nothing hints at a
        // dropdown.
        if(StringUtils.getListSize(data)==1){
            spinner.setArrowDrawable(new ColorDrawable());
        }else {
            spinner.setArrowDrawable(spinnerArrow);
        }
        spinner.setOnItemSelectedListener(this);


        // A launch id selects its entry only on the first matching load. Otherwise the first entry
        // with a nonzero getDaipigaiCount is chosen, or 0 if none.
        int selectIndex = 0;
        if (!TextUtils.isEmpty(studentId)&&type==CORRECT_STUDENT) {
            for (int i = 0; i < byStudentList.size(); i++) {
                if (byStudentList.get(i).getStudentId().equals(studentId)&&type==CORRECT_STUDENT) {
                    // Cleared after matching so later reloads pick the first pending entry instead
                    // of returning to the launch target.
                    studentId = "";
                    selectIndex = i;
                    break;
                }
            }
        } else if (!TextUtils.isEmpty(questionId) && type == CORRECT_QUESTION) {
            for (int i = 0; i < byQuestionList.size(); i++) {
                if (byQuestionList.get(i).getQuestionId().equals(questionId)&&type==CORRECT_QUESTION) {
                    questionId = "";
                    selectIndex = i;
                    break;
                }
            }
        } else if(TextUtils.isEmpty(questionId)&&TextUtils.isEmpty(studentId)) {
            if (type == CORRECT_STUDENT) {
                for (int i = 0; i < StringUtils.getListSize(byStudentList); i++) {
                    if (byStudentList.get(i).getDaipigaiCount() != 0) {
                        selectIndex = i;
                        break;
                    }
                }
            }else if (type==CORRECT_QUESTION){
                for (int i = 0; i < StringUtils.getListSize(byQuestionList); i++) {
                    if (byQuestionList.get(i).getDaipigaiCount() != 0) {
                        selectIndex = i;
                        break;
                    }
                }
            }
        }

        if(selectIndex>=data.size()){
            selectIndex = data.size()-1;
        }

        spinner.setSelectedIndex(selectIndex);
        selectedPosition = selectIndex;
    }

    private void handleStudentResult(StudentListResult result){
        if(result.isSuccess()){
            byStudentList.clear();
            byStudentList.addAll(result.getData());
            updateSpinner(byStudentList);
            showCurrentFragment();
            // After a reload that asks to advance, jump to the first entry still pending in the
            // current mode.
            if(result.shouldGoNext()){
                if(type==CORRECT_QUESTION){
                    nextQuestion();
                }else {
                    nextStudent();
                }
            }
        }else {
            if(result.getMessage()!=null){
                // An error message containing this text is treated as nothing left to grade, so
                // the screen closes instead of showing the error.
                if(result.getMessage().contains("未获取到")){
                    TabToast.showTopMsg(this,"全部批改完成");
                    // The parent screen is told to refresh only if grades changed here.
                    if(isChange){
                        EventBus.getDefault().post(new TaskCorrectChangeParrentViewMsg());
                    }
                    finish();
                }else {
                    ToastUtil.show(result.getMessage());
                }
            }
        }
    }

    private void handleQuestionResult(QuestionListResult result){
        if(result.isSuccess()){

            byQuestionList.clear();
            // Composite questions are flattened to their sub-questions, so spinner positions index
            // this flat list, not the server's top-level list.
            for (ResQuestionListBean questionListBean : result.getData()) {
                if (questionListBean.isComlex()) {//是复合题目
                    byQuestionList.addAll(questionListBean.getSubQuestions());
                } else {
                    byQuestionList.add(questionListBean);
                }

            }
            // Merged before the spinner and fragment are updated so the fragment sees the copied
            // fields. Without data in the static questionInfo nothing is merged.
            mergeQuestionDetails();
            updateSpinner(byQuestionList);
            showCurrentFragment();
            if(result.shouldGoNext()){
                if(type==CORRECT_QUESTION){
                    nextQuestion();
                }else {
                    nextStudent();
                }
            }
        }else {
            if(result.getMessage()!=null){
                if(result.getMessage().contains("未获取到")){
                    TabToast.showTopMsg(this,"全部批改完成");
                    if(isChange){
                        EventBus.getDefault().post(new TaskCorrectChangeParrentViewMsg());
                    }
                    finish();
                }else {
                    ToastUtil.show(result.getMessage());
                }
            }
        }
    }

    private void onBackClick(View v){
        onBackPressed();
    }

    /**
     * 下一题
     */
    public void nextQuestion() {
        if (StringUtils.isEmpty(byQuestionList)) {
            TabToast.showTopMsg(this,"全部批改完成");
            finish();
            return;
        }
        // Searches from index 0, so the first pending question is chosen, not the one after the
        // current selection.
        for (int i = 0; i < StringUtils.getListSize(byQuestionList); i++) {
            if (byQuestionList.get(i).getDaipigaiCount() != 0) {
                spinner.setSelectedIndex(i);
                // Called directly so the fragment reloads no matter whether setSelectedIndex
                // notifies the listener.
                onItemSelected(null, null, i, 0);
                ToastUtil.show("当前第" + byQuestionList.get(i).getQuestionNum() + "题");
                return;
            }
        }
        // Both events go out before the dialog, so the task list and parent view refresh whichever
        // button is chosen.
        if(isChange) {
            EventBus.getDefault().post(new TaskCorrectChangeParrentViewMsg());
            EventBus.getDefault().post(new TaskListChangeMsg());
        }
        // The first button closes the screen; the second has no listener and only dismisses the
        // dialog.
        DialogUtil.show("提示","当前任务已经全部批阅完成，点击返回任务详情或留在此页面","返回","留在此页面",this, (dialog, which) -> {
            onReturnClick(dialog,which);
        },null);

    }

    private void onReturnClick(DialogInterface dialog, int which) {
        finish();
    }

    /**
     * 下个学生
     */
    public void nextStudent(){
        if (StringUtils.isEmpty(byStudentList)) {
            TabToast.showTopMsg(this,"全部批改完成");
            finish();
            return;
        }
        for (int i = 0; i < StringUtils.getListSize(byStudentList); i++) {
            if (byStudentList.get(i).getDaipigaiCount() != 0) {
                spinner.setSelectedIndex(i);
                onItemSelected(null, null, i, 0);
                ToastUtil.show("当前学生：" + byStudentList.get(i).getStudentName());
                return;
            }
        }
        if(isChange) {
            EventBus.getDefault().post(new TaskCorrectChangeParrentViewMsg());
            EventBus.getDefault().post(new TaskListChangeMsg());
        }
        // As in nextQuestion, the first button closes the screen and the second only dismisses.
        DialogUtil.show("提示","当前任务已经全部批阅完成，点击返回任务详情或留在此页面","返回","留在此页面",this, (dialog, which) -> {
            onStayClick(dialog,which);
        },null);
    }

    private void onStayClick(DialogInterface dialog, int which) {
        finish();
    }




    /** The selected entry's text again, after a score changed how many of its answers wait. */
    public void updataSpinnerText() {
        spinner.setText(String.valueOf(type == CORRECT_QUESTION ? getCurrentQuestion() : getCurrentStudent()));
    }

    public int getSprinnerSelect() {
        return selectedPosition;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Only the fragment for the current type is told to reload; the other keeps its state.
        selectedPosition = position;

        if (type == CORRECT_QUESTION) {
            TeaCorrectingExercisesFragment fragment = (TeaCorrectingExercisesFragment) fragments.get(0);
            fragment.loadQuestion(0);

        } else {
            TeaCorrectingStudentFragment fragment = (TeaCorrectingStudentFragment) fragments.get(1);
            fragment.refreshQuestions(0);
        }
    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }



    /**
     * Copies detail fields from the task-detail screen's question list onto the matching entries
     * by questionId.
     */
    private void mergeQuestionDetails() {
        TeacherTaskQuesqionInfo questionInfo = TeacherTaskDetialByTaskFragment.questionInfo;
        if (questionInfo != null && !StringUtils.isEmpty(questionInfo.getResQuestionListBeans())) {
            for (ResQuestionListBean questionListBean : TeacherTaskDetialByTaskFragment.questionInfo.getResQuestionListBeans()) {
                for (ResQuestionListBean resQuestionListBean : byQuestionList) {
                    if(questionListBean.getQuestionId().equals(resQuestionListBean.getQuestionId())){
                        resQuestionListBean.setChapterNames(questionListBean.getChapterNames());
                        resQuestionListBean.setPointNames(questionListBean.getPointNames());
                        resQuestionListBean.setCapacityNames(questionListBean.getCapacityNames());
                        resQuestionListBean.setSharedInfo(questionListBean.getSharedInfo());
                        resQuestionListBean.setSource(questionListBean.getSource());
                        resQuestionListBean.setShareType(questionListBean.getShareType());
                        resQuestionListBean.setDifficultyName(questionListBean.getDifficultyName());
                        resQuestionListBean.setQuestionRateNames(questionListBean.getQuestionRateNames());
                        resQuestionListBean.setScoreTotal(questionListBean.getScoreTotal());
                        if (questionListBean.getpBean() != null) {
                            resQuestionListBean.setpBean(questionListBean.getpBean());
                            resQuestionListBean.getpBean().setSharedInfo(questionListBean.getpBean().getSharedInfo());
                            resQuestionListBean.getpBean().setSource(questionListBean.getpBean().getSource());
                            resQuestionListBean.getpBean().setShareType(questionListBean.getpBean().getShareType());
                        }
                       // Stops at the first match, so a questionId repeated in byQuestionList gets
                       // the details only on its first entry.
                       break;
                    }
                }
            }
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.task_activity_tea_correct;
    }

    @Override
    public TaskCorrectViewModel getViewModel() {
        return new ViewModelProvider(this).get(TaskCorrectViewModel.class);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.correcting_menu_back) {
            finish();
        }else if(v.getId()==R.id.change_btn){
            // The button text is the mode state: "按题批阅" switches to by-question, anything else
            // to by-student.
            if(changeButton.getText().toString().equals("按题批阅")){
                changeButton.setText("按人批阅");
                type = CORRECT_QUESTION;
            }else {
                changeButton.setText("按题批阅");
                type = CORRECT_STUDENT;
            }
            getData();
        }
    }


    @Override
    public void onBackPressed() {
        // Sent before super so the parent refreshes even when leaving by the back arrow, which
        // routes here through onBackClick.
        if (isChange) {//在批阅中发生过更改
            EventBus.getDefault().post(new TaskCorrectChangeParrentViewMsg());
        }
        super.onBackPressed();
    }


}
