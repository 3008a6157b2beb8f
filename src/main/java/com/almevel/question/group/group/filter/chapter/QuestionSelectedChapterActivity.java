/*
 * Lets the user pick a chapter of the book stored in the shared ActivityManager, shown as an
 * expandable tree. onCreate reads that book, initView derives bookId and builds the TreeAdapter,
 * and then the view model is asked for the book's chapters, whose returnData emissions feed
 * showChapters. Picking a leaf writes the chapter and the book back to ActivityManager, raises the
 * refresh flag and closes the page. Tapping the book row replaces this page with the book picker.
 */
package com.almevel.question.group.group.filter.chapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.DirOrPointBean;
import com.almevel.base.bean.GiveLessonsSubjectBean;
import com.almevel.base.util.StringUtils;
import com.almevel.question.R;
import com.almevel.question.databinding.QuestionActivitySelectedChapterBinding;
import com.almevel.question.group.group.filter.book.QuestionSelectedBookActivity;

import java.util.ArrayList;
import java.util.List;

import com.almevel.question.util.ActivityManager;
import com.almevel.question.adapter.TreeAdapter;

public class QuestionSelectedChapterActivity extends BaseMvvmActivity<QuestionActivitySelectedChapterBinding, ChapterViewModel> {
    /**
     * Backing list for the tree; it is cleared and refilled on each emission rather than replaced.
     */
    private final List<DirOrPointBean> chapters = new ArrayList<>();
    private TreeAdapter chapterAdapter;
    private GiveLessonsSubjectBean selectedBook;
    /**
     * Set from selectedBook in initView; it stays null when no book is stored, and is then passed
     * as is to loadChapters.
     */
    private String bookId;

    @Override
    public ChapterViewModel getViewModel() {
        return new ViewModelProvider(this).get(ChapterViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.question_activity_selected_chapter;
    }

    /**
     * position indexes the adapter's current node list, which follows expanded and collapsed
     * branches, not the flat chapters list.
     */
    private void onChapterClick(AdapterView<?> adapterView, View view, int position, long id) {
        DirOrPointBean chapter = chapterAdapter.getNodes().get(position);
        // A leaf chapter is selected and closes the page; otherwise its children are shown
        if (StringUtils.isEmpty(chapter.getSubTreeList()) && !chapter.isHideChild()) {
            ActivityManager.getInstance().setSelectedChapter(chapter);
            ActivityManager.getInstance().setSelectedBook(selectedBook);
            finish();
            ActivityManager.getInstance().setNeedRefresh(true);
            return;
        }
        // Nodes with children, or leaves marked hideChild, go to toggleNode with the adapter's
        // current node state instead of being selected.
        chapterAdapter.toggleNode(chapterAdapter.getNodeState(), chapter);
    }

    private void onChangeBookClick(View v) {
        // Replaces this page with the book picker rather than stacking the picker on top of it.
        startActivity(new Intent(this, QuestionSelectedBookActivity.class));
        finish();
    }

    /**
     * The unchecked cast relies on the view model's List<DirOrPointBean> type parameter. setNodes
     * is only called with a non-empty list, so null or empty data clears the local list but leaves
     * the adapter's nodes untouched.
     */
    private void showChapters(List<?> data) {
        chapters.clear();
        if (data != null && data.size() > 0) {
            chapters.addAll((List<DirOrPointBean>) data);
            chapterAdapter.setNodes(chapters);
        }
    }

    private void observeChapters() {
        viewModel.returnData.observe(this, this::showChapters);
    }

    private void initView() {
        TextView emptyTv = (TextView) findView(R.id.empty_tv);
        emptyTv.setText("暂无数据");
        // Without a stored book the label keeps its layout text and bookId stays null.
        if (selectedBook != null) {
            dataBinding.selectBookTv.setText(selectedBook.getBookName());
            bookId = selectedBook.getBookId();
        }
        dataBinding.chapterList.setEmptyView(dataBinding.empty);
        chapterAdapter = new TreeAdapter(this);
        dataBinding.chapterList.setAdapter(chapterAdapter);
        dataBinding.chapterList.setOnItemClickListener(this::onChapterClick);
        dataBinding.selectBookLayout.setOnClickListener(this::onChangeBookClick);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBack();
        setTitle("选择章节");

        // Must be read before initView, which derives bookId from it.
        selectedBook = ActivityManager.getInstance().getSelectedBook();

        initView();

        // Runs after initView so that bookId is set and chapterAdapter exists before any data
        // reaches showChapters.
        viewModel.loadChapters(bookId);

        observeChapters();
    }
}
