/*
 * Fills the XCFlowLayout with one CircleImageView per student of a task, and each bind clears the
 * old heads first. Call setSpWidth before binding, because the spacing is copied into each head's
 * right margin when the heads are created.
 */
package com.almevel.mumuview.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.almevel.base.bean.StudentSelfTaskBeans;
import com.almevel.comm.views.CircleImageView;
import com.almevel.comm.views.XCFlowLayout;
import com.almevel.mumuclass.lib_common.utils.ImageLoader;

import java.util.List;

/**
 * 显示已通关同学头像的流式布局：每位同学一个圆形头像，间距由 setSpWidth 给出。
 * setFlag(true) 时只显示一行。
 */
public class FlowLayout extends XCFlowLayout {

    private static final int HEAD_SIZE_DP = 24;

    private int spacingPx;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** true：只显示一行，放不下的头像不显示。 */
    public void setFlag(boolean singleLine) {
        // 0 is passed for the multi-line case.
        setMaxLines(singleLine ? 1 : 0);
    }

    /** 头像之间的间距（dp）。 */
    public void setSpWidth(int spacingDp) {
        // Rounds dp to px, so 5 dp at density 2.75 gives 13.75 + 0.5 and truncates to 14 px.
        spacingPx = (int) (spacingDp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setStudentSelfTaskBean(StudentSelfTaskBeans.TaskBean taskBean) {
        removeAllViews();
        // A null task or a null student list leaves the layout empty.
        List<StudentSelfTaskBeans.TaskBean.StudentsBean> students = taskBean == null ? null : taskBean.getStudents();
        if (students == null) {
            return;
        }
        // Heads are 24 dp square, which is 72 px at density 3.
        int size = (int) (HEAD_SIZE_DP * getResources().getDisplayMetrics().density + 0.5f);
        for (StudentSelfTaskBeans.TaskBean.StudentsBean student : students) {
            CircleImageView head = new CircleImageView(getContext());
            MarginLayoutParams lp = new MarginLayoutParams(size, size);
            lp.rightMargin = spacingPx;
            addView(head, lp);
            String url = student.getStudentHead();
            // A head with no URL stays a blank circle.
            if (!TextUtils.isEmpty(url)) {
                ImageLoader.load(getContext(), head, url);
            }
        }
    }
}
