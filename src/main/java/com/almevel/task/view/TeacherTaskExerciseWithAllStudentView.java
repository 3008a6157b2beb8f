/*
 * Shows one question with the answers of every student listed below it, through AllStudentAdapter,
 * and shows an ErrorView reading 暂无学生作答 when the list is empty. The weight label is shown or
 * hidden by the question's filter type code and is always hidden while the static task model's
 * status is "005". updateQuestion swaps the question, refreshes the body's error-count button and
 * rebuilds the list adapter.
 */
package com.almevel.task.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.mumuview.view.ErrorView;
import com.almevel.question.view.ExserciseBodyView;
import com.almevel.task.R;
import com.almevel.task.detail.TeacherTaskDetailActivity;

import com.almevel.task.adapter.AllStudentAdapter;

/**
 * 老师端作业详情，对学生的bean
 * @see AllStudentAdapter
 */
public class TeacherTaskExerciseWithAllStudentView extends FrameLayout{
	public Context context;

	// 作答部分主view
	private ExserciseBodyView exerciseBody;

	private ListView listView;

	private ErrorView emptyView;

	private AllStudentAdapter adapter;
	// 占总分比例
	private TextView weightView;
	private ScrollView scrollView;
	private View rootView;

	public ResQuestionListBean question;

	public TeacherTaskExerciseWithAllStudentView(Context context, ResQuestionListBean question) {
		this(context, null, question);
	}

	public TeacherTaskExerciseWithAllStudentView(Context context, AttributeSet attrs, ResQuestionListBean question) {
		super(context, attrs);

		this.context = context;
		this.question = question;
		initView();
		if (!isInEditMode()) {
			initAdapter();
		}
		// This lookup runs after the edit-mode check, so it happens in the layout editor too.
		scrollView=(ScrollView)rootView.findViewById(R.id.scrollView);
	}

	private void initView() {
		rootView = View.inflate(context, R.layout.task_teacher_task_exerciseview_allstudent, this);
		if (!isInEditMode()) {
			weightView=(TextView)rootView.findViewById(R.id.weight_tv);
			exerciseBody = (ExserciseBodyView) rootView.findViewById(R.id.exserciseBodyView);
			listView = (ListView) rootView.findViewById(R.id.listview);
			emptyView = (ErrorView) rootView.findViewById(R.id.empty);
			emptyView.setErrorMsg("暂无学生作答");
			exerciseBody.bindDataWithOptions(question,true,true);
			exerciseBody.setShowAnaslysisDialog(true);

			// A switch on a String needs a non-null filter type. Codes not listed here leave the
			// weight label as the layout defines it.
			switch (question.getFilterType()){
			case "QT001":
			case "QT002":
			case "QT003":
			case "QT004":
			case "QT009":
			case "QT010":
				weightView.setVisibility(View.GONE);
				break;
			case "QT005":
			case "QT007":
				weightView.setVisibility(View.VISIBLE);
				break;
			}

            if ("005".equals(TeacherTaskDetailActivity.detialModel.getStatus())) {
            	weightView.setVisibility(View.GONE);
            }
		}
	}

	/**
	 * A new adapter is created each time and set with the empty view, so a question swap never
	 * reuses the previous adapter.
	 */
	private void initAdapter(){
		adapter = new AllStudentAdapter(context, question);
		listView.setAdapter(adapter);
		listView.setEmptyView(emptyView);
	}

	/**
	 * The body is not rebound here; only its error-count button is refreshed for the new question,
	 * and the weight label keeps the state set by initView.
	 */
	public void updateQuestion(ResQuestionListBean question){
		this.question = question;
		exerciseBody.setExerciseErrorCountBtn(question);
		initAdapter();
	}
}
