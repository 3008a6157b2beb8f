/*
 * Adapts a list of taught subjects to rows of the set-subject screen, and leaves the two row
 * actions to a subclass through abstract callbacks. The list is held by reference, not copied, so
 * changes the caller makes appear after notifyDataSetChanged. Whether the action buttons appear
 * depends on currentSemester, which the caller sets before the rows are drawn.
 */
package com.almevel.mine.setting.teaching.setsubject;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.almevel.base.bean.GiveLessonsSubjectBean;
import com.almevel.mine.databinding.MineItemTeacherSetSubjectViewBinding;

import java.util.List;

/**
 * The taught subjects of a term, one row each: subject, textbook edition and book, the main
 * subject marked. Only in the current term can a subject be made the main one or removed.
 */
public abstract class SubjectAdapter extends BaseAdapter {

    private final Context context;
    private final List<GiveLessonsSubjectBean> subjects;
    /**
     * False by default, so rows show neither the set nor the delete button until
     * setCurrentSemester(true) is called.
     */
    private boolean currentSemester;

    public SubjectAdapter(Context context, List<GiveLessonsSubjectBean> subjects) {
        this.context = context;
        this.subjects = subjects;
    }

    /** Tapping "set as main subject" on a row. */
    public abstract void onSubjectViewClick(GiveLessonsSubjectBean subject, View v);

    /** Tapping delete on a row. */
    public abstract void onSubjectPositionClick(GiveLessonsSubjectBean subject, int position);

    public void setCurrentSemester(boolean currentSemester) {
        this.currentSemester = currentSemester;
    }

    @Override
    public int getCount() {
        return subjects.size();
    }

    @Override
    public GiveLessonsSubjectBean getItem(int position) {
        return subjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound with bind() instead of being inflated again, so its existing
        // views are reused.
        MineItemTeacherSetSubjectViewBinding row = convertView == null
                ? MineItemTeacherSetSubjectViewBinding.inflate(LayoutInflater.from(context), parent, false)
                : MineItemTeacherSetSubjectViewBinding.bind(convertView);
        GiveLessonsSubjectBean subject = subjects.get(position);
        row.subjectNameTv.setText(subject.getSubjectName());
        // With no edition name only the book name shows; an edition "X" with book "Y" shows as "X
        // Y".
        row.versionNameTv.setText(subject.getEditionName() == null ? subject.getBookName()
                : subject.getEditionName() + " " + subject.getBookName());
        // Only the exact string "1" counts as main; null or any other value does not.
        boolean major = "1".equals(subject.getIsMajor());
        row.mustTv.setVisibility(major ? View.VISIBLE : View.GONE);
        // The set-as-main button shows only in the current term and only on rows that are not main
        // already; delete shows on every row of the current term.
        row.setSubjectTv.setVisibility(currentSemester && !major ? View.VISIBLE : View.GONE);
        row.deleteTv.setVisibility(currentSemester ? View.VISIBLE : View.GONE);
        // Listeners are set again on each bind, so a recycled row never keeps the subject or
        // position of the item it showed before.
        row.setSubjectTv.setOnClickListener(v -> onSubjectViewClick(subject, row.getRoot()));
        row.deleteTv.setOnClickListener(v -> onSubjectPositionClick(subject, position));
        return row.getRoot();
    }
}
