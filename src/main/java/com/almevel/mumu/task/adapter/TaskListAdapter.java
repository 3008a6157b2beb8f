/*
 * Binds the teacher's task list. SuperBaseAdapter asks getSpecialViewHolder for a TaskViewHolder
 * per row; its initHolderView inflates and caches the views, and refreshHolderView casts the item
 * to TaskTeacherModel and calls bind. Binding reformats the publish time, shows or hides the
 * resource, description and correction views, sets the status text and selected state from the
 * status and finish-status codes, and picks a subject icon by resource name. It also shows
 * submitted against total counts.
 */
package com.almevel.mumu.task.adapter;

import android.content.Context;
import androidx.annotation.DrawableRes;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.almevel.mumu.task.R;
import com.almevel.mumuclass.lib_common.base.BaseHolder;
import com.almevel.mumuclass.lib_common.base.SuperBaseAdapter;
import com.almevel.mumuclass.lib_common.entity.TaskTeacherModel;
import com.almevel.mumuclass.lib_common.utils.DateUtils;

import java.text.ParseException;
import java.util.List;

/**
 * Items are cast to TaskTeacherModel in refreshHolderView, so the list passed to the constructor
 * must hold those.
 */
public class TaskListAdapter extends SuperBaseAdapter<String> {
    private Context context;
    private List<TaskTeacherModel> models;

    public TaskListAdapter(Context context, List models) {
        super(models);
        this.context = context;
        this.models = models;
    }

    @Override
    public BaseHolder getSpecialViewHolder() {
        return new TaskViewHolder(context);
    }

    class TaskViewHolder extends BaseHolder {

        TextView timeTv;
        TextView titleTv;
        TextView classesTv;
        TextView finishCountTv;
        TextView resTv;
        TextView memoTv;
        TextView statusTv;
        TextView chapterNameTv;
        TextView typeTv;
        TextView correctStatusTv;
        ImageView subjectImg;

        protected TaskViewHolder(Context context) {
            super(context);
        }

        @Override
        public View initHolderView() {
            View view = View.inflate(context, R.layout.item_task_list_teache, null);
            timeTv = (TextView) view.findViewById(R.id.time);
            titleTv = (TextView) view.findViewById(R.id.title_tv);
            classesTv = (TextView) view.findViewById(R.id.classes);
            finishCountTv = (TextView) view.findViewById(R.id.finish_count_tv);
            resTv = (TextView) view.findViewById(R.id.res_tv);
            memoTv = (TextView) view.findViewById(R.id.memo_tv);
            statusTv = (TextView) view.findViewById(R.id.status_tv);
            chapterNameTv = (TextView) view.findViewById(R.id.chapterNameTv);
            subjectImg = (ImageView) view.findViewById(R.id.subjectImg);
            typeTv = (TextView) view.findViewById(R.id.type_tv);
            correctStatusTv = (TextView) view.findViewById(R.id.correct_status_tv);
            return view;
        }

        @Override
        public void refreshHolderView(Object o, int position) {
            bind((TaskTeacherModel) o, position);
        }

        public void bind(TaskTeacherModel data, int position) {
            titleTv.setText(data.getTitle());
            classesTv.setText(data.getClassInfo());
            typeTv.setText(data.getTaskTypeName());

            try {
                // Parses publishTime with DateUtils.sdf5 and reformats it with DateUtils.format;
                // on ParseException the raw string is shown instead.
                timeTv.setText(DateUtils.format(DateUtils.sdf5.parse(data.getPublishTime()).getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
                timeTv.setText(data.getPublishTime());
            }

            //9阅卷任务没资源
            if ("9".equals(data.getTaskType())) {
                // Only visibility depends on the type; the text below is still set for every row.
                resTv.setVisibility(View.GONE);
            } else {
                resTv.setVisibility(View.VISIBLE);
            }
            // Shows the resource and question counts separated by two tabs, e.g. 3 resources and
            // 10 questions.
            resTv.setText("资源(" + data.getResourceSize() + ")个\t\t习题(" + data.getQuestionSize() + ")道");
            if (!TextUtils.isEmpty(data.getDescribe())) {
                memoTv.setText(data.getDescribe());
                memoTv.setVisibility(View.VISIBLE);
            } else {
                memoTv.setVisibility(View.GONE);
            }
            statusTv.setText(data.getStatusName());
            // "005" clears the selected state and hides the correction label. "009" selects the
            // status and shows the label.
            if ("005".equals(data.getStatus())) {
                statusTv.setSelected(false);
                statusTv.setBackgroundResource(R.drawable.select_task_status_bg);
                correctStatusTv.setVisibility(View.GONE);
            } else if ("009".equals(data.getStatus())) {
                statusTv.setBackgroundResource(R.drawable.select_task_status_bg);
                correctStatusTv.setVisibility(View.VISIBLE);
                statusTv.setSelected(true);
            } else {
                // Any other status is shown selected with the correction label hidden, as "009" is
                // but without the label.
                statusTv.setBackgroundResource(R.drawable.select_task_status_bg);
                correctStatusTv.setVisibility(View.GONE);
                statusTv.setSelected(true);
            }
            // Runs after the status block, so finish status "002" forces selected and "001" forces
            // unselected whatever the status; for example, status "005" with finish status "002"
            // ends selected. Other finish values keep the state chosen above.
            if ("002".equals(data.getFinishStatus())) {
                statusTv.setSelected(true);
            } else if ("001".equals(data.getFinishStatus())) {
                statusTv.setSelected(false);
            }

            chapterNameTv.setText(data.getChapterName());
            subjectImg.setImageResource(getSubjectDrawableRes(context, data.getSubjectId()));
            // Shows the submitted count in colour, then a slash, then getNoSubmit() plus
            // getSubmit().
            finishCountTv.setText(Html.fromHtml("<font color='#5bc9c1'>" + data.getSubmit() + "</font>/" + (data.getNoSubmit() + data.getSubmit())));
        }
    }

    @DrawableRes
    public static int getSubjectDrawableRes(Context context, String subjectId) {
        int imgId = context.getResources().getIdentifier("modul_mumu_task_subject_" + subjectId, "drawable", context.getPackageName());
        if (imgId == 0) {
            imgId = R.drawable.modul_mumu_task_subject_deafult;
        }
        return imgId;
    }
}
