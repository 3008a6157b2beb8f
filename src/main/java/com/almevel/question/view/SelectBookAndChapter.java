/*
 * Compound view with two tappable rows, one for a textbook and one for its chapter, both filled
 * from selections held in ActivityManager. Tapping a row starts the matching selection activity;
 * the chapter row opens only after setDatas has loaded a book. The host must call setDatas after
 * returning from those screens, because the cached book and both labels are refreshed only there.
 */
package com.almevel.question.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.almevel.base.bean.DirOrPointBean;
import com.almevel.base.bean.GiveLessonsSubjectBean;
import com.almevel.base.util.Utils;
import com.almevel.question.R;
import com.almevel.question.group.group.filter.book.QuestionSelectedBookActivity;
import com.almevel.question.group.group.filter.chapter.QuestionSelectedChapterActivity;

import com.almevel.question.util.ActivityManager;
import com.almevel.comm.util.ToastUtil;

/**
 * 选择教材章节
 */
public class SelectBookAndChapter extends LinearLayout {

    private LinearLayout periodLayout, pointLayout;
    private TextView periodText, pointText;
    /**
     * Cached by setDatas and null until then, which blocks opening the chapter screen.
     */
    private GiveLessonsSubjectBean selectedBook;


    public SelectBookAndChapter(Context context) {
        this(context, null);
    }

    public SelectBookAndChapter(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectBookAndChapter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Reuses the period and point picker's layout, so the left labels are overwritten below
        // with the words for textbook and chapter.
        View mainView = View.inflate(getContext(), R.layout.question_layout_select_point, this);
        periodLayout = (LinearLayout) mainView.findViewById(R.id.select_period_layout);
        pointLayout = (LinearLayout) mainView.findViewById(R.id.select_point_layout);
        periodText = (TextView) mainView.findViewById(R.id.select_period_tv);
        pointText = (TextView) mainView.findViewById(R.id.select_point_tv);

        TextView bookLabel = mainView.findViewById(R.id.select_period_left_tv);
        TextView chapterLabel = mainView.findViewById(R.id.select_point_left_tv);
        bookLabel.setText("教材");
        chapterLabel.setText("章节");

        periodLayout.setOnClickListener(view -> openBookSelect(view));
        pointLayout.setOnClickListener(view -> openChapterSelect(view));
    }


    private void openBookSelect(View view) {
        // Utils.getActivity finds the hosting activity from this view; no extras are passed.
        Activity activity = Utils.getActivity(this);
        Intent intent = new Intent(activity, QuestionSelectedBookActivity.class);
        activity.startActivity(intent);
    }

    private void openChapterSelect(View view) {
        // Checks the cached book rather than ActivityManager, so a book picked elsewhere counts
        // only after setDatas has run.
        if (selectedBook != null) {
            Activity activity = Utils.getActivity(this);
            Intent intent = new Intent(activity, QuestionSelectedChapterActivity.class);
            activity.startActivity(intent);
        } else {
            ToastUtil.show("请先选择教材");
        }
    }

    /**
     * Only locks; passing true neither re-enables the rows nor restores the drawables. Disabled
     * rows do not fire their click listeners, and the cleared compound drawables remove the row
     * indicators.
     */
    public void setCanChange(boolean isAllow){
        if (!isAllow){
            periodLayout.setEnabled(false);
            pointLayout.setEnabled(false);
            periodText.setCompoundDrawables(null,
                    null,
                    null,
                    null);
            pointText.setCompoundDrawables(null,
                    null,
                    null,
                    null);
        }
    }

    public void setDatas() {
        // Reads the current book and node from ActivityManager on every call; missing values show
        // as empty text.
        selectedBook = ActivityManager.getInstance().getSelectedBook();

        if (selectedBook == null) {
            periodText.setText("");
        } else {
            periodText.setText(selectedBook.getBookName());
        }

        DirOrPointBean selectedChapter = ActivityManager.getInstance().getSelectedNode();
        if (selectedChapter == null) {
            pointText.setText("");
        } else {
            pointText.setText(selectedChapter.getNodeName());
        }
    }
}
