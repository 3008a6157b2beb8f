/*
 * Backs an ExpandableListView with books as groups and their chapters as children, reading both
 * straight from the list it was given. The adapter keeps no check state itself. Each child view
 * asks isSelected, which compares chapter ids against the selected list held by
 * ChapterSelectionManager's instance. Each tick or untick goes through select, which edits that
 * same list and posts a ChapterSelectedEvent. Because the selection lives in that list rather than
 * in the views, a recycled row shows the right tick for whichever chapter it is bound to.
 */
package com.almevel.wrong.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.almevel.base.bean.WrongQuestionChapter;
import com.almevel.wrong.databinding.WrongItemWrongChapterCLayoutBinding;
import com.almevel.wrong.databinding.WrongItemWrongChapterPLayoutBinding;
import com.almevel.wrong.util.ChapterSelectedEvent;
import com.almevel.wrong.util.ChapterSelectionManager;

import org.greenrobot.eventbus.EventBus;

import java.util.Iterator;
import java.util.List;

/**
 * The books (groups) and their chapters (children, each with a check box) that wrong questions
 * come from, ticked as ChapterSelectionManager's selected chapters hold them. Ticking a chapter adds it to ChapterSelectionManager's selected chapters, unticking
 * takes it out; either is told with a ChapterSelectedEvent.
 */
public class ChapterExpandableAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<WrongQuestionChapter.Book> books;

    public ChapterExpandableAdapter(Context context, List<WrongQuestionChapter.Book> books) {
        this.context = context;
        this.books = books;
    }

    @Override
    public int getGroupCount() {
        return books.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A book whose chapter list is null counts as having no chapters and shows as an empty
        // group.
        List<WrongQuestionChapter.Book.Chapter> chapters = books.get(groupPosition).getChapters();
        return chapters == null ? 0 : chapters.size();
    }

    @Override
    public WrongQuestionChapter.Book getGroup(int groupPosition) {
        return books.get(groupPosition);
    }

    @Override
    public WrongQuestionChapter.Book.Chapter getChild(int groupPosition, int childPosition) {
        return books.get(groupPosition).getChapters().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are only their position within the book, so the same id appears in every book;
        // hasStableIds returns false to match.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        WrongItemWrongChapterPLayoutBinding binding = convertView == null
                ? WrongItemWrongChapterPLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
                : WrongItemWrongChapterPLayoutBinding.bind(convertView);
        binding.itemChapterPTv.setText(getGroup(groupPosition).getBookName());
        // The label is the number of chapters followed by "章节", so a book of 3 chapters shows
        // "3章节".
        binding.itemChapterPRTv.setText(getChildrenCount(groupPosition) + "章节");
        // The arrow image turns 90 degrees while the group is open and back to 0 when it is
        // closed.
        binding.itemChapterPRImg.setRotation(isExpanded ? 90 : 0);
        return binding.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        WrongItemWrongChapterCLayoutBinding binding = convertView == null
                ? WrongItemWrongChapterCLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
                : WrongItemWrongChapterCLayoutBinding.bind(convertView);
        WrongQuestionChapter.Book.Chapter chapter = getChild(groupPosition, childPosition);
        binding.chapterCTv.setText(chapter.getChapterName());
        // The listener is removed before setChecked so that setting the state of a reused row does
        // not fire the previous chapter's listener and change the selection.
        binding.chapterCCheckbox.setOnCheckedChangeListener(null);
        binding.chapterCCheckbox.setChecked(isSelected(chapter));
        binding.chapterCCheckbox.setOnCheckedChangeListener((button, checked) -> select(chapter, checked));
        // A tap anywhere on the row toggles the box, which runs the listener set just above.
        binding.getRoot().setOnClickListener(v -> binding.chapterCCheckbox.toggle());
        return binding.getRoot();
    }

    private static boolean isSelected(WrongQuestionChapter.Book.Chapter chapter) {
        for (WrongQuestionChapter.Book.Chapter selected : ChapterSelectionManager.getInstance().getSelectedChapters()) {
            // Chapters are matched by id, not by object, so a chapter object from a fresh load
            // still shows as selected.
            if (selected.getChapterId().equals(chapter.getChapterId())) {
                return true;
            }
        }
        return false;
    }

    private void select(WrongQuestionChapter.Book.Chapter chapter, boolean checked) {
        // The chapter's own checked flag is updated as well as the shared list.
        chapter.setChecked(checked);
        List<WrongQuestionChapter.Book.Chapter> selected = ChapterSelectionManager.getInstance().getSelectedChapters();
        // Every entry with this id is removed first. After a tick the chapter is therefore in the
        // list once, and an untick removes every copy of it.
        for (Iterator<WrongQuestionChapter.Book.Chapter> it = selected.iterator(); it.hasNext(); ) {
            if (it.next().getChapterId().equals(chapter.getChapterId())) {
                it.remove();
            }
        }
        if (checked) {
            selected.add(chapter);
        }
        // The event is posted on every change, tick or untick, and carries no data, so a receiver
        // must read the manager's list to learn the selection.
        EventBus.getDefault().post(new ChapterSelectedEvent());
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
