/*
 * Lets the user pick a textbook and then a chapter node, and returns them as a ResourceId in the
 * "data" extra with RESULT_OK. onCreate reads an optional starting "resourceId", registers
 * LiveData observers, and asks the ViewModel for a student's or teacher's books depending on the
 * user's identity. Book results fill subjectList, which backs the book list. Tapping a book loads
 * its directory into dirView, and choosing a leaf there ends the activity. bookListView and
 * dirView take turns being visible.
 */
package com.almevel.mumuview.selectunit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.DirOrPointBean;
import com.almevel.base.bean.GiveLessonsSubjectBean;
import com.almevel.base.bean.ResourceId;
import com.almevel.base.bean.TeaGiveLessons;
import com.almevel.base.util.StringUtils;
import com.almevel.mumuview.R;
import com.almevel.mumuview.databinding.ActivityChangeBookAndDirBinding;
import com.almevel.mumuview.view.dirandpointview.DirAndPointView;

import java.util.ArrayList;
import java.util.List;

import com.almevel.comm.util.ClickEvent;
import com.almevel.comm.util.ViewClickUtil;

public class ChangeBookAndDirActivity extends BaseMvvmActivity<ActivityChangeBookAndDirBinding, ChangeBookAndDirViewModel> implements AdapterView.OnItemClickListener {


    /**
     * When true, books from every lesson are listed, not just those of the current subject; read
     * from the "isShowAllSubjectAddChapter" extra.
     */
    private boolean showAllSubjects;

    private BookSelectAdapter adapter;
    private ResourceId resourceId;

    private ArrayList<DirOrPointBean> dirList = new ArrayList<>();
    private ArrayList<GiveLessonsSubjectBean> subjectList = new ArrayList<>();


    /**
     * Tapping the book name row brings the book list back in front of the directory view.
     */
    private void initClickListener() {
        ViewClickUtil.setOnClick(
                dataBinding.bookNameParent,
                (e) -> showBookList(e));
    }


    /**
     * Registered before setupContent starts the first load.
     */
    private void initObserver() {
        viewModel.getLessonsLiveData().observe(this, (lessons) -> onLessonsLoaded(lessons));
        viewModel.getSubjectsLiveData().observe(this, (subjects) -> onSubjectsLoaded(subjects));
        viewModel.getDirectoryLiveData().observe(this, (directoryResult) -> onDirectoryLoaded(directoryResult));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resourceId = (ResourceId) getIntent().getSerializableExtra("resourceId");
        // The field is still false here, so a missing extra means false.
        showAllSubjects = getIntent().getBooleanExtra("isShowAllSubjectAddChapter", showAllSubjects);
        initClickListener();
        initObserver();
        setTitle("切换教材章节");
        showBack();
        setupContent();
        // Must run after setupContent, because it writes adapter.selectedBook, which is created
        // there.
        applyInitialResource();
    }


    private void setupContent() {
        adapter = new BookSelectAdapter(this, subjectList);
        dataBinding.bookListView.setAdapter(adapter);
        dataBinding.bookListView.setOnItemClickListener(this);

        // Identity 2 loads student books and 1 loads teacher lessons; any other value loads no
        // books.
        int identity = GlobalVariable.getInstance().getUser().getIdentity().getIdentity();
        if (identity == 2) {
            loadStudentLessons();
        } else if (identity == 1) {
            loadTeacherLessons();
        }
    }

    private void applyInitialResource() {
        // The global book id is used only when the caller passed no resourceId.
        if (!TextUtils.isEmpty(GlobalVariable.bookId) && resourceId == null) {
            resourceId = ResourceId.findByBookId(GlobalVariable.bookId);
        }

        if (resourceId != null) {
            // Builds a book entry from the incoming resource and marks it selected, so a later tap
            // on the same book id takes the no-reload path in onItemClick.
            GiveLessonsSubjectBean giveLessonsSubjectBean = new GiveLessonsSubjectBean();
            giveLessonsSubjectBean.setBookId(resourceId.getBookId());
            giveLessonsSubjectBean.setBookName(resourceId.getBookName());
            giveLessonsSubjectBean.setSubjectId(resourceId.getSubjectId());
            giveLessonsSubjectBean.setSubjectName(resourceId.getSubjectName());
            giveLessonsSubjectBean.setStudyPhase(resourceId.getStudyPhase());
            adapter.selectedBook = giveLessonsSubjectBean;

            if (!TextUtils.isEmpty(resourceId.getDirId())) {
                // Hands the previously chosen dirId to dirView before its data arrives.
                dataBinding.dirView.setCache(resourceId.getDirId());
            }
            loadDirectories(resourceId.getBookId(), resourceId.getBookName());
        }
    }

    private void loadStudentLessons() {
        viewModel.loadStudentBooks();
    }

    private void loadTeacherLessons() {
        viewModel.loadTeacherLessons();
    }

    /**
     * An empty bookId loads nothing and leaves the listener unchanged. Otherwise the listener is
     * set again on each load, and reaching a leaf ends the activity with that node, while a reset
     * does nothing.
     */
    private void loadDirectories(String bookId, String bookName) {
        if (TextUtils.isEmpty(bookId)) return;

        viewModel.loadDirectories(bookId, bookName);
        dataBinding.dirView.setOnChangListener(new DirAndPointView.OnChangeListener() {
            @Override
            public void onLeafSelected(DirOrPointBean node) {
                returnResult(node);
            }

            @Override
            public void onSelectionReset() {
            }
        });
    }

    /**
     * INVISIBLE hides dirView but keeps its layout space.
     */
    private void showBookList(ClickEvent e) throws Exception {
        dataBinding.bookListView.setVisibility(View.VISIBLE);
        dataBinding.dirView.setVisibility(View.INVISIBLE);
    }

    /**
     * A null or empty result leaves subjectList as it was.
     */
    private void onLessonsLoaded(ArrayList<TeaGiveLessons> lessons) {
        if (lessons != null && lessons.size() > 0) {
            addMatchingLessons(lessons);
        }
    }

    private void onSubjectsLoaded(ArrayList<GiveLessonsSubjectBean> subjects) {
        subjectList.clear();
        // With no current subject every subject is kept; otherwise only entries whose subjectId
        // matches it are kept.
        if (TextUtils.isEmpty(GlobalVariable.subjectId)) {
            subjectList.addAll(subjects);
        } else {
            for (int i = 0; i < StringUtils.getListSize(subjects); i++) {
                if (GlobalVariable.subjectId.equals(subjects.get(i).getSubjectId())) {
                    subjectList.add((subjects.get(i)));
                }
            }
        }
        adapter.notifyDataSetChanged();

        // With exactly one book it is picked automatically through onItemClick(position 0), and
        // the row's click and arrow are disabled so it cannot be changed.
        if (StringUtils.getListSize(subjectList) == 1) { //只有一个教材时不显示教材选择了
            onItemClick(null, null, 0, 0);
            dataBinding.bookNameParent.setOnClickListener(null);
            dataBinding.imageNext.setVisibility(View.INVISIBLE);
        }
    }

    private void onDirectoryLoaded(DirectoryResult result) {
        // Switches to the directory view even when the result is empty; in that case dirView keeps
        // whatever data it had before.
        dataBinding.bookListView.setVisibility(View.GONE);
        dataBinding.dirView.setVisibility(View.VISIBLE);

        dirList.clear();
        ArrayList<DirOrPointBean> data = result.getDirList();
        if (data != null && data.size() > 0) {
            dirList.addAll(data);
            dataBinding.dirView.setData(dirList);
            dataBinding.dirView.setTitle(result.getTitle());
        }
    }


    /**
     * Combines the chosen book in adapter.selectedBook with the leaf node's name and id.
     */
    private void returnResult(DirOrPointBean node) {
        ResourceId resourceId = new ResourceId();
        resourceId.setSubjectName(adapter.selectedBook.getSubjectName());
        resourceId.setSubjectId(adapter.selectedBook.getSubjectId());
        resourceId.setBookId(adapter.selectedBook.getBookId());
        resourceId.setBookName(adapter.selectedBook.getBookName());
        resourceId.setContent(node.getNodeName());
        resourceId.setDirId(node.getNodeId());
        resourceId.setStudyPhase(adapter.selectedBook.getStudyPhase());
        resourceId.setStudyPhaseName("");

        Intent data = new Intent();
        data.putExtra("data", resourceId);
        setResult(RESULT_OK, data);
        finish();
    }


    /**
     * Also called with null parent and view when a single book is auto-picked. Example: the start
     * resource has already loaded book X and the list holds only X, so the auto-click matches X,
     * updates its study phase and shows the directory without loading it again.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        dataBinding.bookNameTv.setText(subjectList.get(position).getSubjectName() + " > " + subjectList.get(position)
                .getBookName());

        if (adapter.selectedBook != null && adapter.selectedBook.getBookId().equals(subjectList.get(position).getBookId())) { // 点击的是已经显示的值，退出
            adapter.selectedBook.setStudyPhase(subjectList.get(position).getStudyPhase());
            dataBinding.bookListView.setVisibility(View.GONE);
            dataBinding.dirView.setVisibility(View.VISIBLE);
        } else {
            // A different book becomes the selection, the list redraws its highlight, and that
            // book's directory is requested.
            adapter.selectedBook = subjectList.get(position);
            adapter.notifyDataSetChanged();
            loadDirectories(subjectList.get(position).getBookId(), subjectList.get(position).getBookName());
        }

    }

    /**
     * Expands one lesson into one entry per teaching material, each carrying the lesson's subject
     * and study phase; a lesson with 2 materials adds 2 rows.
     */
    private void addLessonBooks(TeaGiveLessons lessons) {
        List<TeaGiveLessons.TeachingMaterialBean> teachingMaterial = lessons.getTeachingMaterial();
        for (TeaGiveLessons.TeachingMaterialBean bean : teachingMaterial) {
            GiveLessonsSubjectBean giveLessonsSubjectBean = new GiveLessonsSubjectBean();
            giveLessonsSubjectBean.setBookId(bean.getBookId());
            giveLessonsSubjectBean.setBookName(bean.getBookName());
            giveLessonsSubjectBean.setSubjectId(lessons.getSubjectId());
            giveLessonsSubjectBean.setSubjectName(lessons.getSubjectName());
            giveLessonsSubjectBean.setStudyPhase(lessons.getStudyPhase());
            subjectList.add(giveLessonsSubjectBean);
        }
    }

    private void addMatchingLessons(List<TeaGiveLessons> lessons) {
        //默认是当前科目
        subjectList.clear();
        for (int i = 0; i < lessons.size(); i++) {
            TeaGiveLessons item = lessons.get(i);

            // With showAllSubjects or no current subject, books of every lesson are added.
            // Otherwise only the first lesson matching subjectId is added.
            if (showAllSubjects || TextUtils.isEmpty(GlobalVariable.subjectId)) {
                addLessonBooks(item);
                continue;
            }

            // Example: lessons A(s1), B(s2), C(s2) with subjectId s2 and showAllSubjects false
            // give only B's books, because the loop breaks after B.
            if (GlobalVariable.subjectId != null && GlobalVariable.subjectId.equals(item.getSubjectId())) {
                addLessonBooks(item);
                break;
            }
        }
        adapter.notifyDataSetChanged();

        if (StringUtils.getListSize(subjectList) == 1) { //只有一个教材时不显示教材选择了
            onItemClick(null, null, 0, 0);
            dataBinding.bookNameParent.setOnClickListener(null);
            dataBinding.imageNext.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public ChangeBookAndDirViewModel getViewModel() {
        // Scoped to this activity, so repeated calls return the same ViewModel instance.
        return new ViewModelProvider(this).get(ChangeBookAndDirViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_book_and_dir;
    }


}
