/*
 * Shows the per-student tab of a teacher's task detail, reading everything from the static task
 * bean held by TeacherOpenTaskDetailActivity. It fills the title, a status badge, the answer type,
 * the formatted due time and a completion pie chart, then lists finished students followed by
 * unfinished ones. onCreateView inflates the layout and initView looks up the views before calling
 * bindTaskDetails, so the lookups must come first. bindTaskDetails is public and returns early
 * while the bean is null, so it can be called again once details exist. Tapping a row opens the
 * per-student detail screen, starting at that student's position in the finished list.
 */
package com.almevel.open.teacher.detail.fragment;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.PieChart;
import com.almevel.base.base.view.BaseFragment;
import com.almevel.base.bean.OpenTaskFinishedStudentBean;
import com.almevel.base.bean.OpenTaskTeacherDetailsBean;
import com.almevel.base.util.PieChartUtil;
import com.almevel.base.view.TabToast;
import com.almevel.comm.views.EbagListView;
import com.almevel.open.R;
import com.almevel.open.teacher.detail.TeacherOpenTaskDetailActivity;
import com.almevel.open.teacher.lookstudentdetail.OpenTaskTeacherLookStudentsDetailsActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.almevel.comm.util.DateFormats;
import com.almevel.open.adapter.StudentListAdapter;

public class TeacherOpenTaskDetailByStudentFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener {


    public EbagListView studentListView;
    private PieChart pieChart;
    private View view;
    private TextView completeCountTv;
    private TextView finishTimeTv;
    private TextView statusTv;
    /**
     * Backing list for the adapter: finished students first, then unfinished ones. bindTaskDetails
     * refills it in place, and onItemClick uses row positions as indexes into it.
     */
    private final List<OpenTaskFinishedStudentBean> items = new ArrayList<>();
    private TextView titleTv;

    /**
     * Builds a new adapter over items on each call. The task id comes from the static bean and the
     * class id from the host, so the host must be a TeacherOpenTaskDetailActivity and the bean
     * must be non-null when this runs.
     */
    private void loadAdapter() {
        StudentListAdapter adapter = new StudentListAdapter(getContext(), items, TeacherOpenTaskDetailActivity.taskDetailsBean.getTaskId(),
                ((TeacherOpenTaskDetailActivity) getActivity()).classId);
        studentListView.setAdapter(adapter);
    }

    /**
     * Runs right after inflation in onCreateView. It registers the row listener and then does a
     * first bind, which does nothing if the task details are not loaded yet.
     */
    private void initView() {
        studentListView = (EbagListView) view.findViewById(R.id.open_task_teacher_completed_lv);
        titleTv = (TextView) view.findViewById(R.id.title_tv);
        pieChart = (PieChart) view.findViewById(R.id.piechat);
        completeCountTv = (TextView) view.findViewById(R.id.complete_count_tv);
        finishTimeTv = (TextView) view.findViewById(R.id.finish_time_tv);
        statusTv = (TextView) view.findViewById(R.id.status_tv);
        studentListView.setOnItemClickListener(this);

        bindTaskDetails();
    }

    /**
     * After the null guard, every later read goes straight to the same static field rather than to
     * taskBean. The guard therefore only holds while that field is not replaced during the call.
     */
    public void bindTaskDetails() {
        OpenTaskTeacherDetailsBean taskBean = TeacherOpenTaskDetailActivity.taskDetailsBean;
        if (taskBean == null) {
            return;
        }
        titleTv.setText(taskBean.getTitle());
        statusTv.setText(TeacherOpenTaskDetailActivity.taskDetailsBean.getStatusName());
        // The status string picks the badge. "005" gives an unselected badge with the default
        // background. "009" gives a selected badge with its own background, and its text is
        // overwritten by a fixed label. Any other value, including null, gives a selected badge
        // with the default background.
        if ("005".equals(TeacherOpenTaskDetailActivity.taskDetailsBean.getStatus())) {
            statusTv.setSelected(false);
            statusTv.setBackgroundResource(R.drawable.open_select_task_status_bg);
        } else if ("009".equals(TeacherOpenTaskDetailActivity.taskDetailsBean.getStatus())) {
            statusTv.setSelected(true);
            statusTv.setBackgroundResource(R.drawable.open_task_select_task_status_piyue);
            statusTv.setText("待批阅");

        } else {
            statusTv.setBackgroundResource(R.drawable.open_select_task_status_bg);
            statusTv.setSelected(true);
        }

        // An empty or null answer-type name is replaced by a fixed label.
        completeCountTv.setText(TextUtils.isEmpty(TeacherOpenTaskDetailActivity.taskDetailsBean.getAnswerTypeName()) ? "无需作答" : TeacherOpenTaskDetailActivity.taskDetailsBean.getAnswerTypeName());

        // Converts the end time from the server pattern to the display pattern. If parsing throws,
        // including on a null end time, the raw end-time string is shown instead.
        try {
            SimpleDateFormat inputFormat = DateFormats.serverFormat;
            SimpleDateFormat format = DateFormats.displayFormat;
            Date date = inputFormat.parse(TeacherOpenTaskDetailActivity.taskDetailsBean.getEndTime());
            long dateLong = date.getTime();
            finishTimeTv.setText(format.format(dateLong));

        } catch (Exception e) {
            e.printStackTrace();
            finishTimeTv.setText(TeacherOpenTaskDetailActivity.taskDetailsBean.getEndTime());
        }

        // An empty or null end time hides both the value and its caption view, even after the
        // catch branch above has set text.
        if (TextUtils.isEmpty(TeacherOpenTaskDetailActivity.taskDetailsBean.getEndTime())) {
            if (view != null) {
                view.findViewById(R.id.finish_time_mome_tv).setVisibility(View.GONE);
            }
            finishTimeTv.setVisibility(View.GONE);
        }
        // Finished plus unfinished gives the total. For example, 12 finished and 8 unfinished give
        // completeCount 12, allCount 20 and the centre label "12/20".
        int completeCount = TeacherOpenTaskDetailActivity.taskDetailsBean.getFinishedStudents().size();
        int allCount = TeacherOpenTaskDetailActivity.taskDetailsBean.getFinishedStudents().size()
                + TeacherOpenTaskDetailActivity.taskDetailsBean.getNoFinishedStudent().size();


        // The colours are resolved to ints here. getResources needs the fragment to be attached to
        // a context.
        PieChartUtil.setPieChart(pieChart, completeCount, allCount
                , Color.parseColor("#eeeeee"), getResources().getColor(R.color.statusBarColor), getResources().getColor(R.color.statusBarColor), completeCount + "/" + allCount);

        // Clearing first stops repeated binds from duplicating rows. Because finished students are
        // added first, a row below the finished count has the same index in both lists.
        items.clear();
        items.addAll(TeacherOpenTaskDetailActivity.taskDetailsBean.getFinishedStudents());
        items.addAll(TeacherOpenTaskDetailActivity.taskDetailsBean.getNoFinishedStudent());

        // The adapter is set on a later pass of the message loop instead of immediately. A
        // no-argument Handler uses the calling thread's looper, so this must be called from a
        // thread that has one, such as the main thread.
        new Handler().post(this::loadAdapter);

        studentListView.setOnItemClickListener(this);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.open_fragment_task_detial_task_open_student, container, false);
        initView();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    @Override
    public void onClick(View v) {

    }

    /**
     * The checks run in order, and the first one that matches shows a top toast and stops: task
     * status "001", then isStudentDo "002", then a tapped student whose own status is not "005".
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if ("001".equals(TeacherOpenTaskDetailActivity.taskDetailsBean.getStatus())) {
            TabToast.showTopMsg(getActivity(), "任务暂未发布");
            return;
        }
        if ("002".equals(TeacherOpenTaskDetailActivity.taskDetailsBean.getIsStudentDo())) {
            TabToast.showTopMsg(getActivity(), "该任务不需要提交");
            return;
        }

        if (!"005".equals(items.get(position).getStatus())) {
            TabToast.showTopMsg(getActivity(), "学生暂未提交任务");
            return;
        }
        // The last argument is the tapped student's position in the finished list, which the
        // detail screen uses as its start index. indexOf compares using the bean's equals, so it
        // matches only when items holds beans that equal those in that list.
        OpenTaskTeacherLookStudentsDetailsActivity.start(getActivity(),
                TeacherOpenTaskDetailActivity.taskDetailsBean.getTaskId(),
                TeacherOpenTaskDetailActivity.taskDetailsBean.getTaskType(),
                ((TeacherOpenTaskDetailActivity) getActivity()).classId,
                items.get(position).getStudentName(),
                TeacherOpenTaskDetailActivity.taskDetailsBean.getFinishedStudents().indexOf(items.get(position)))
                ;
    }
}
