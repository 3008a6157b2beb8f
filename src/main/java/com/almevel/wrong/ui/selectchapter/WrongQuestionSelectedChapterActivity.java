/*
 * Shows wrong-question chapters, grouped by book in an expandable list, for the user to tick.
 * onCreate reads the query parameters from the intent, binds ChapterExpandableAdapter over
 * bookList, observes the view model's chapter data and then asks for either class or student
 * chapters. Selection state lives in the ChapterSelectionManager singleton as a working list and a
 * confirmed list. Loaded chapters are ticked when they appear in the working list, and closing
 * without confirming copies the confirmed list back over the working one.
 */
package com.almevel.wrong.ui.selectchapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.WrongQuestionChapter;
import com.almevel.base.util.StringUtils;
import com.almevel.wrong.R;
import com.almevel.wrong.databinding.WrongActivityWrongQuestionSelectedChapterBinding;
import com.almevel.wrong.ui.wrongfilter.WrongFilterActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import com.almevel.wrong.view.ChapterSelectPopup;
import com.almevel.wrong.util.ChapterSelectedEvent;
import org.greenrobot.eventbus.Subscribe;
import com.almevel.wrong.ui.adapter.ChapterExpandableAdapter;
import com.almevel.wrong.util.ChapterSelectionManager;

/**
 * @className: WrongQuestionSelectedChapterActivity
 * @description: 错题章节选择
 */
public class WrongQuestionSelectedChapterActivity extends BaseMvvmActivity<WrongActivityWrongQuestionSelectedChapterBinding, SelectChapterViewModel> {
    /**
     * 当前请求类型
     */
    private int fromType;
    /**
     * 错题状态
     */
    private String status;
    /**
     * 科目id
     */
    private String subjectId;
    /**
     * 班级id
     */
    private String classId;
    /**
     * 学生年级
     */
    private String studentYear;
    /**
     * 学段
     */
    private String studyPeriod;

    /**
     * The extra keys written here must match the ones onCreate reads. The type goes under
     * "from_type", not "fromType".
     */
    public static void start(Activity activity, int type, String status, String subjectId, String classId, String studentYear, String studyPeriod) {
        Intent intent = new Intent(activity, WrongQuestionSelectedChapterActivity.class);
        intent.putExtra("from_type", type);
        intent.putExtra("status", status);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("classId", classId);
        intent.putExtra("studentYear", studentYear);
        intent.putExtra("studyPeriod", studyPeriod);
        activity.startActivity(intent);
    }
    /**
     * The student year is sent under the key "studyYear". Class mode adds classId, and student
     * mode adds the current user's uid and the wrong-question status. Any other fromType requests
     * nothing, so the empty view stays visible.
     */
    private void loadChapters(){
        Map<String,String> map = new HashMap<>();
        map.put("subjectId", subjectId);
        map.put("studyYear", studentYear);
        map.put("studyPeriod", studyPeriod);
        // 1298: 按班级查询, 1297: 按当前学生查询
        if (fromType == WrongFilterActivity.FROM_CLASS){
            map.put("classId", classId);
        }else if (fromType == WrongFilterActivity.FROM_STUDENT){
            map.put("studentId", GlobalVariable.getInstance().getUser().getUid());
            map.put("status", status);
        }
        if (fromType == WrongFilterActivity.FROM_STUDENT) {
            viewModel.loadStudentChapters(map);
        } else if (fromType == WrongFilterActivity.FROM_CLASS) {
            viewModel.loadClassChapters(map);
        }
    }
    /**
     * 章节需要展示勾选的列表
     */
    private final List<WrongQuestionChapter> chapterList = new ArrayList<>();
    /**
     * 目录列表
     */
    private final List<WrongQuestionChapter.Book> bookList = new ArrayList<>();
    /**
     * 列表适配器
     */
    private ChapterExpandableAdapter chapterAdapter;

    /**
     * Matches by chapterId against the working selection. It only ever sets checked to true, never
     * clears it, and it returns whether a match was found.
     */
    private boolean markSelectedChapter(WrongQuestionChapter.Book.Chapter subChapter) {
        if (StringUtils.isEmpty(ChapterSelectionManager.getInstance().getSelectedChapters())) {
            return false;
        }
        for (WrongQuestionChapter.Book.Chapter chapter : ChapterSelectionManager.getInstance().getSelectedChapters()) {
            if (chapter.getChapterId().equals(subChapter.getChapterId())) {
                subChapter.setChecked(true);
                return true;
            }
        }
        return false;
    }

    /**
     * 处理章节数据
     *
     * @param data 章节数据
     */
    private void onChaptersLoaded(ArrayList<WrongQuestionChapter> data) {
        // New data is appended to chapterList, and only the books of its first entry are shown.
        chapterList.addAll(data);
        //只取chapterList.get(0)
        if (chapterList.size() > 0) {
            bookList.clear();
            bookList.addAll(chapterList.get(0).getBooks());
            for (WrongQuestionChapter.Book book : bookList) {
                for (WrongQuestionChapter.Book.Chapter chapter : book.getChapters()) {
                    markSelectedChapter(chapter);
                }
            }
            dataBinding.selectChapterLv.expandGroup(0);
        }
        // Called even when no data arrived, so the list can fall back to its empty view.
        chapterAdapter.notifyDataSetChanged();
    }

    private void showChapterPopup(View view) {
        ChapterSelectPopup popup = new ChapterSelectPopup(this);
        popup.setOnSelectListener(item -> {
        });
        popup.show(dataBinding.selectChapterNumTv);

    }

    @Override
    public int getLayoutId() {
        return R.layout.wrong_activity_wrong_question_selected_chapter;
    }

    private void initObserver() {
        // Each value emitted by getChapterData is passed to onChaptersLoaded.
        viewModel.getChapterData().observe(this, this::onChaptersLoaded);
    }

    /**
     * Set only by the confirm button. finish reads it to decide whether to keep the changes.
     */
    private boolean confirmed;

    /**
     * super.finish() runs first, then an unconfirmed exit replaces the working selection with the
     * confirmed list, discarding ticks made on this screen.
     */
    @Override
    public void finish() {
        super.finish();
        // 未确认时恢复原来的选择
        if (!confirmed) {
            ChapterSelectionManager.getInstance().getSelectedChapters().clear();
            ChapterSelectionManager.getInstance().getSelectedChapters().addAll(ChapterSelectionManager.getInstance().getConfirmedChapters());
        }
    }

    private void onConfirmClick(View view) {
        confirmed = true;
        finish();
    }


    private void updateSelectedCount() {
        int chapterCount = ChapterSelectionManager.getInstance().getSelectedChapters().size();
        // For example, three selected chapters render as "已选 3 章节" with the 3 in orange after
        // Html.fromHtml.
        String text = String.format(Locale.getDefault(), "已选 <font color=\"#FF6600\">%d</font> 章节", chapterCount);
        dataBinding.selectChapterNumTv.setText(Html.fromHtml(text));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBack();

        setTitle("章节选择");

        // Must use the same key that start writes.
        fromType = getIntent().getIntExtra("from_type", 0);
        status = getIntent().getStringExtra("status");
        subjectId = getIntent().getStringExtra("subjectId");
        classId = getIntent().getStringExtra("classId");
        studentYear = getIntent().getStringExtra("studentYear");
        studyPeriod = getIntent().getStringExtra("studyPeriod");

        View emptyView = dataBinding.emptyView;
        TextView emptyText = emptyView.findViewById(R.id.empty_tv);
        emptyText.setText("暂无错题章节");
        dataBinding.selectChapterLv.setEmptyView(emptyView);
        dataBinding.selectChapterNumTv.setOnClickListener(this::showChapterPopup);

        dataBinding.selectChapterSureTv.setOnClickListener(this::onConfirmClick);

        chapterAdapter = new ChapterExpandableAdapter(this, bookList);

        dataBinding.selectChapterLv.setAdapter(chapterAdapter);
        // Shows the count already held in ChapterSelectionManager before any chapters load.
        updateSelectedCount();
        initObserver();
        loadChapters();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so the label and the tick marks can be refreshed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeSelectedEvent(ChapterSelectedEvent event) {
        updateSelectedCount();
        chapterAdapter.notifyDataSetChanged();
    }

    @Override
    public SelectChapterViewModel getViewModel() {
        // Scoped to this activity, so repeated calls return the same view model instance while the
        // activity lives.
        return new ViewModelProvider(this).get(SelectChapterViewModel.class);
    }
}
