/*
 * A panel showing a title, a content text and a close icon. setDes fills the content and picks the
 * title from the task type, "12" giving the task-sheet label. A tap on the close icon is forwarded
 * to a CloseListener if one is set.
 */
package com.almevel.student.task.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.almevel.base.bean.StudentTaskDetailBean;
import com.almevel.student.task.R;

public class StudentTaskDesView extends LinearLayout implements View.OnClickListener {

    private View rootView;
    private TextView titleText;
    private TextView contentText;
    private ImageView closeImage;

    private Context context;
    /**
     * Null until setCloseClickListener is called; a close tap is ignored while no listener is set.
     */
    private CloseListener closeListener;

    public StudentTaskDesView(Context context) {
        this(context, null);
    }

    public StudentTaskDesView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudentTaskDesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateView();
    }

    private void inflateView() {
        rootView = View.inflate(context, R.layout.task_layout_student_task_des, this);
        initViews();
    }

    private void initViews() {
        titleText = (TextView) rootView.findViewById(R.id.student_task_detail_des_tv);
        contentText = (TextView) rootView.findViewById(R.id.student_task_detail_des_content_tv);
        closeImage = (ImageView) rootView.findViewById(R.id.student_task_detail_des_close_img);
        // Only the close icon gets a click handler; the title and content texts are display-only.
        closeImage.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.student_task_detail_des_close_img) {
            if(closeListener != null){
                closeListener.close();
            }
        }
    }

    public void setCloseClickListener(CloseListener listener){
        this.closeListener = listener;
    }

    public interface CloseListener{
        void close();
    }

    /**
     * bean must be non-null because its task type is read; text may be null and goes straight to
     * the content view.
     */
    public void setDes(StudentTaskDetailBean bean, String text){
        contentText.setText(text);
        if ("12".equals(bean.getTaskType())) {
            titleText.setText("任务单");
        } else {
            titleText.setText("任务要求");
        }
    }
}
