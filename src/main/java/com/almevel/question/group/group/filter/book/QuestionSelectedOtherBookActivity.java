/*
 * Lets the user choose a book outside the stored teaching list by walking a phase, subject and
 * edition chain, each level fetched through BookViewModel and delivered on a LiveDatabus event.
 * When a result arrives, each level takes its first entry and requests the next, so the phase
 * request in onCreate cascades down to the book list. A level requested with its dialog flag set
 * opens a picker instead. Pickers change one level and reset the labels and lists below it.
 * Tapping a book packs the current phase, subject and book into a GiveLessonsSubjectBean, stores
 * it in ActivityManager and opens the chapter screen.
 */
package com.almevel.question.group.group.filter.book;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.BradeBookEdition;
import com.almevel.base.bean.GiveLessonsSubjectBean;
import com.almevel.base.bean.GradeBook;
import com.almevel.base.bean.PhaseBean;
import com.almevel.base.bean.SubjectByGrade;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.StringUtils;
import com.almevel.question.R;
import com.almevel.question.databinding.QuestionActivitySelectedOtherBookBinding;
import com.almevel.question.group.group.filter.chapter.QuestionSelectedChapterActivity;

import java.util.ArrayList;
import java.util.List;

import com.almevel.question.util.ActivityManager;
import com.almevel.question.adapter.BookAdapter;

/**
 * 选择其他教材
 */
public class QuestionSelectedOtherBookActivity extends BaseMvvmActivity<QuestionActivitySelectedOtherBookBinding, BookViewModel> implements View.OnClickListener {
    /**
     * Null until the first phase result arrives; the period tap opens the phase picker only after
     * phaseCode has been set from a non-empty result.
     */
    private List<PhaseBean> phases;
    /**
     * Replaced by each editions result rather than merged; pickers clear it so that the next
     * edition tap requests a fresh list.
     */
    private List<BradeBookEdition> editions = new ArrayList<>();
    /**
     * Final because the adapter was built with this list; results are copied into it and the
     * adapter is notified.
     */
    private final List<GradeBook> books = new ArrayList<>();
    private List<SubjectByGrade> subjects = new ArrayList<>();

    /**
     * Current choices used to request the next level and to build the result bean; phaseCode is
     * the code sent with every request.
     */
    private SubjectByGrade selectedSubject;
    private BradeBookEdition selectedEdition;
    private PhaseBean selectedPhase;
    private String phaseCode;

    /**
     * Tell onPickerItemSelected which list the tapped position indexes.
     */
    private final int PICK_SUBJECT = 1;
    private final int PICK_EDITION = 2;
    private final int PICK_BOOK = 3;
    private final int PICK_PHASE = 4;

    private BookAdapter bookAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择其他教材");

        viewModel.loadPhases();
        initView();
        observePhases();
        observeBooks();
        observeEditions();
        observeSubjects();
    }

    private void onPhasesLoaded(Object object) {
        phases = (List<PhaseBean>) object;

        // A null or empty result leaves the labels as they are and stops the chain; phaseCode
        // stays empty, so the next period tap requests phases again.
        if (phases != null && phases.size() > 0) {
            selectedPhase = phases.get(0);
            phaseCode = selectedPhase.getPhaseCode();
            dataBinding.periodText.setText(phases.get(0).getPhaseName());
            // Passing false keeps the chain automatic: the subjects result will load editions
            // instead of opening a picker.
            viewModel.loadSubjects(false, phaseCode);
        }
    }

    private void onSubjectsLoaded(Object object) {
        subjects = (List<SubjectByGrade>) object;

        if (subjects != null && subjects.size() != 0) {
            // The first subject is selected and shown even when a picker follows.
            selectedSubject = subjects.get(0);
            dataBinding.subjectText.setText(selectedSubject.getSubjectName());

            // The flag is true only after a subject tap found no subjects loaded, so the user
            // picks rather than taking the first.
            if (viewModel.showSubjectDialog) {
                showSubjectDialog();
            } else {
                viewModel.loadEditions(false, selectedSubject.getSubjectId(), phaseCode);
            }
        }
    }

    private void observeSubjects() {
        LiveDatabus.getInstance().with(BookViewModel.EVENT_GET_SUBJECT).observe(this, data -> onSubjectsLoaded(data));
    }

    private void onEditionsLoaded(Object object) {
        editions = (List<BradeBookEdition>) object;

        // An empty result shows a toast and leaves the book list as it was.
        if (editions != null && editions.size() != 0) {
            selectedEdition = editions.get(0);
            dataBinding.materialText.setText(selectedEdition.getEditionName());

            if (viewModel.showEditionDialog) {
                showEditionDialog();
            } else {
                viewModel.loadBooks(selectedSubject.getSubjectId(), selectedEdition.getEditionId(), phaseCode);
            }
        } else {
            Toast.makeText(context, "该科目暂无教材版本", Toast.LENGTH_SHORT).show();
        }
    }

    private void observeEditions() {
        LiveDatabus.getInstance().with(BookViewModel.EVENT_GET_BOOK_VERSION).observe(this, data -> onEditionsLoaded(data));
    }

    private void onBooksLoaded(Object object) {
        List<GradeBook> bookList = (List<GradeBook>) object;
        // A null or empty result returns early, so the books already shown stay.
        if (bookList == null || bookList.size() == 0)
            return;

        books.clear();
        books.addAll(bookList);
        bookAdapter.notifyDataSetChanged();
    }

    private void observeBooks() {
        LiveDatabus.getInstance().with(BookViewModel.EVENT_ADD_BOOK).observe(this, data -> onBooksLoaded(data));
    }

    private void observePhases() {
        LiveDatabus.getInstance().with(BookViewModel.EVENT_GET_PHASE).observe(this, data -> onPhasesLoaded(data));
    }

    private void backToBookSelection() {
        // A new book-selection screen is started because that screen finished itself when it
        // opened this one.
        startActivity(new Intent(this, QuestionSelectedBookActivity.class));
        finish();
    }

    private void showPicker(String[] items, int pickType) {
        // Positions match the item order, which the show*Dialog methods build in list order, so
        // the handler can index the lists directly.
        PickerDialog pickerDialog = new PickerDialog(this, R.style.MyDialogStyleTop, items);
        pickerDialog.show();
        pickerDialog.setOnItemClickListener((parent, view, position, id) -> onPickerItemSelected(pickType, pickerDialog, parent, view, position, id));
    }

    @Override
    public void onBackPressed() {
        backToBookSelection();
    }

    private void initView() {
        ((TextView) dataBinding.emptyView.findViewById(R.id.empty_tv)).setText("暂无数据");
        dataBinding.bookListView.setEmptyView(dataBinding.emptyView);
        bookAdapter = new BookAdapter(this, books);
        dataBinding.bookListView.setAdapter(bookAdapter);

        dataBinding.periodText.setOnClickListener(this);
        dataBinding.subjectText.setOnClickListener(this);
        dataBinding.materialText.setOnClickListener(this);
        dataBinding.bookListView.setOnItemClickListener((parent, view, position, id) -> onBookItemClicked(parent, view, position, id));
        dataBinding.menuBackButton.setOnClickListener(view -> onBackClicked(view));
    }

    private void onPickerItemSelected(int pickType, PickerDialog pickerDialog, AdapterView<?> parent, View view, int position, long id) {
        switch (pickType) {
            case PICK_SUBJECT:
                String newSubject = subjects.get(position).getSubjectName();

                // Picking the subject already shown only closes the dialog.
                if (newSubject.equals(dataBinding.subjectText.getText().toString())) {
                    break;
                }

                selectedSubject = subjects.get(position);
                dataBinding.subjectText.setText(selectedSubject.getSubjectName());
                // The edition label is reset and the editions are cleared without a new request;
                // the next edition tap requests a fresh list with its picker flag set.
                dataBinding.materialText.setText("版本");
                books.clear();
                if (editions != null) editions.clear();
                bookAdapter.notifyDataSetChanged();
                break;
            case PICK_EDITION:
                String newEdition = editions.get(position).getEditionName();
                if (!newEdition.equals(dataBinding.materialText.getText().toString())) {
                    selectedEdition = editions.get(position);
                    dataBinding.materialText.setText(selectedEdition.getEditionName());
                    books.clear();
                    bookAdapter.notifyDataSetChanged();
                }

                // Books are requested even when the same edition is picked again, so picking it
                // again reloads them.
                viewModel.loadBooks(selectedSubject.getSubjectId(), selectedEdition.getEditionId(), phaseCode);
                break;
            case PICK_PHASE:
                // selectedPhase is taken even if its name matches the label; the resets below run
                // only for a different name.
                selectedPhase = phases.get(position);
                String newPhase = selectedPhase.getPhaseName();
                if (!newPhase.equals(dataBinding.periodText.getText().toString())) {
                    // For example, with phases A and B and A showing, picking position 1 stores
                    // B's code, resets the labels to 科目 and 版本 and empties all three lists; an
                    // edition tap then shows 请先选择科目 until a subject is picked.
                    this.phaseCode = selectedPhase.getPhaseCode();
                    dataBinding.periodText.setText(selectedPhase.getPhaseName());
                    dataBinding.subjectText.setText("科目");
                    dataBinding.materialText.setText("版本");
                    books.clear();
                    if (subjects != null) subjects.clear();
                    if (editions != null) editions.clear();
                    bookAdapter.notifyDataSetChanged();

                }
                break;
        }

        // Reached for every pick type, including the unchanged-subject case that breaks early.
        pickerDialog.dismiss();
    }

    private void showSubjectDialog() {
        // Names are collected in list order, so the picker positions map back to subjects indexes.
        String[] subjectItems = new String[subjects.size()];

        for (int i = 0; i < subjects.size(); i++) {
            subjectItems[i] = subjects.get(i).getSubjectName();
        }

        showPicker(subjectItems, PICK_SUBJECT);
    }

    private void showEditionDialog() {
        String[] items = new String[editions.size()];

        for (int i = 0; i < editions.size(); i++) {
            items[i] = editions.get(i).getEditionName();
        }

        showPicker(items, PICK_EDITION);
    }

    private void showPhaseDialog() {
        String[] phaseItems = new String[phases.size()];

        for (int i = 0; i < phases.size(); i++) {
            phaseItems[i] = phases.get(i).getPhaseName();
        }

        showPicker(phaseItems, PICK_PHASE);
    }

    private void onBookItemClicked(AdapterView<?> parent, View view, int position, long id) {
        // Phase and subject come from the current selections, not from the book; the bean is
        // stored and sent as "lessons" before this screen finishes.
        GradeBook book = books.get(position);
        GiveLessonsSubjectBean bean = new GiveLessonsSubjectBean();
        bean.setBookId(book.getBookId());
        bean.setBookName(book.getBookName());
        bean.setStudyPhase(selectedPhase.getPhaseCode());
        bean.setStudyPhaseName(selectedPhase.getPhaseName());
        bean.setSubjectId(selectedSubject.getSubjectId());
        bean.setSubjectName(selectedSubject.getSubjectName());

        ActivityManager.getInstance().setLessonsBean(bean);

        Intent intent = new Intent(this, QuestionSelectedChapterActivity.class);
        intent.putExtra("lessons", bean);
        startActivity(intent);
        finish();
    }

    private void onBackClicked(View view) {
        backToBookSelection();
    }

    @Override
    public BookViewModel getViewModel() {
        // A ViewModelProvider scoped to this activity returns the same BookViewModel instance on
        // repeated calls and across configuration changes.
        return new ViewModelProvider(this).get(BookViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.question_activity_selected_other_book;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.select_other_book_period_tv) {
            // No phase code means no non-empty phase result has arrived, so phases are requested
            // again; that result auto-selects the first phase rather than opening a picker.
            if (TextUtils.isEmpty(phaseCode)) {
                viewModel.loadPhases();
            } else {
                showPhaseDialog();
            }
        } else if (id == R.id.select_other_book_subject_tv) {
            // While the period label still reads 学段, the subject picker is blocked with a toast.
            if ("学段".equals(dataBinding.periodText.getText().toString())) {
                Toast.makeText(this, "请先选择学段", Toast.LENGTH_SHORT).show();
                return;
            }

            if (StringUtils.isEmpty(subjects)) {
                // With no subjects loaded, the true flag makes the arriving result open the picker
                // instead of cascading.
                viewModel.loadSubjects(true, phaseCode);
            } else {
                showSubjectDialog();
            }
        } else if (id == R.id.select_other_book_material_tv) {
            // A subject label reset to 科目 by a phase pick blocks the edition picker until a
            // subject is chosen again.
            if ("科目".equals(dataBinding.subjectText.getText().toString())) {
                Toast.makeText(this, "请先选择科目", Toast.LENGTH_SHORT).show();
                return;
            }

            if (StringUtils.isEmpty(editions)) {
                // selectedSubject supplies the id; the true flag makes the arriving editions open
                // the picker.
                viewModel.loadEditions(true, selectedSubject.getSubjectId(), phaseCode);
            } else {
                showEditionDialog();
            }
        }
    }
}
