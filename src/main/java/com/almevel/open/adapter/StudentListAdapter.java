/*
 * Lists the students of one task and class. Each row shows the submit time and a star rating when
 * the status is "005", or "未提交" with a remind action otherwise. A remind posts taskId, classId and
 * the student's id to the task service. On success it sets the bean's flag to "001" and redraws,
 * so the row turns to "已提醒" without reloading the list. The taskId and classId given to the
 * constructor go with every reminder sent from this adapter.
 */
package com.almevel.open.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.almevel.base.bean.OpenTaskFinishedStudentBean;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.base.view.TabToast;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.open.databinding.OpenItemOpenTaskTeacherDetailsAdapterLayoutBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 开放任务详情的学生列表：已提交的学生显示提交时间和点评星级（未点评为空星），未提交的学生
 * 可单独提醒（点“提醒”，提醒过的显示“已提醒”）。
 */
public class StudentListAdapter extends BaseAdapter {

    private final Context context;
    private final List<OpenTaskFinishedStudentBean> students;
    private final String taskId;
    private final String classId;

    public StudentListAdapter(Context context, List<OpenTaskFinishedStudentBean> students, String taskId, String classId) {
        this.context = context;
        this.students = students;
        this.taskId = taskId;
        this.classId = classId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return students == null ? 0 : students.size();
    }

    @Override
    public OpenTaskFinishedStudentBean getItem(int position) {
        return students.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OpenItemOpenTaskTeacherDetailsAdapterLayoutBinding item = convertView == null
                ? OpenItemOpenTaskTeacherDetailsAdapterLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
                : OpenItemOpenTaskTeacherDetailsAdapterLayoutBinding.bind(convertView);
        OpenTaskFinishedStudentBean student = getItem(position);
        item.itemOpenTaskTeacherLookStudentNameTv.setText(student.getStudentName());
        // Clears any listener left on a recycled row. Only rows still to be reminded set one again
        // below, so submitted and already reminded rows do nothing when clicked.
        item.itemOpenTaskTeacherLookStudentStateTv.setOnClickListener(null);
        // Only the exact status "005" counts as submitted; any other value, null included, takes
        // the not-submitted branch.
        if ("005".equals(student.getStatus())) {
            // A row counts as commented whenever a comment object is present, whatever its score.
            boolean commented = student.getTeacherComment() != null;
            item.itemOpenTaskTeacherLookStudentTimeTv.setText(student.getSubmitTime());
            item.itemOpenTaskTeacherLookStudentStateTv.setText(commented ? "已点评" : "待点评");
            // A submitted row shows exactly one of the two star bars; an unsubmitted row shows
            // neither.
            item.commentStar.setVisibility(commented ? View.VISIBLE : View.GONE);
            item.noCommentStar.setVisibility(commented ? View.GONE : View.VISIBLE);
            if (commented) {
                // For example, a score of "4.5" shows four and a half stars, and an unparsable or
                // null score shows zero stars instead of failing.
                item.commentStar.setRating(score(student.getTeacherComment().getScore()));
            }
        } else {
            item.itemOpenTaskTeacherLookStudentTimeTv.setText("未提交");
            item.commentStar.setVisibility(View.GONE);
            item.noCommentStar.setVisibility(View.GONE);
            // Only "001" counts as reminded, which is the value a successful remind writes into
            // the bean.
            if ("001".equals(student.getIsRemind())) {
                item.itemOpenTaskTeacherLookStudentStateTv.setText("已提醒");
            } else {
                item.itemOpenTaskTeacherLookStudentStateTv.setText("提醒");
                item.itemOpenTaskTeacherLookStudentStateTv.setOnClickListener(v -> remind(student));
            }
        }
        return item.getRoot();
    }

    /**
     * Parses the comment score and returns 0 for null or non-numeric text such as "".
     */
    private static float score(String score) {
        try {
            return Float.parseFloat(score);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /** Reminds this student alone. */
    private void remind(OpenTaskFinishedStudentBean student) {
        Map<String, String> params = new HashMap<>();
        params.put("taskId", taskId);
        params.put("classId", classId);
        params.put("studentId", student.getStudentId());
        // Only onSuccess2000 is overridden here, so the row stays as "提醒" and can be pressed again
        // unless that success callback runs.
        HttpClient.post(HttpApiConst.TASK_OPEN_REMIND_URL).baseUrl(PropertiesUtil.task).params(params)
                .execute(new BaseBallBack<String>() {
                    @Override
                    public void onSuccess2000(String data) {
                        // Changes the shared bean in place, so the flag lasts as long as the list
                        // does; the redraw then shows "已提醒" with no listener.
                        student.setIsRemind("001");
                        notifyDataSetChanged();
                        TabToast.showTopMsg(context, "提醒成功");
                    }
                });
    }
}
