/*
 * Lets a teacher choose a grade, a subject, a textbook edition and a book in that order, then save
 * the choice through AddSubjectViewModel. onCreate asks the view model for grades and phases and
 * subscribes to LiveDatabus channels named by the view model's key constants. Each list that
 * arrives is stored in a field; subjects, editions and books are also shown in a ListPickerDialog.
 * Row clicks start the matching request, and the picker callback records the pick, clears the text
 * of later steps and re-evaluates the save button. A save result closes the screen and posts a
 * SubjectOrClassChangeMsg on EventBus.
 */
package com.almevel.mine.setting.teaching.addsubject;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.BradeBookEdition;
import com.almevel.base.bean.GradeBook;
import com.almevel.base.bean.GradeBySchool;
import com.almevel.base.bean.PhaseBean;
import com.almevel.base.bean.SubjectByGrade;
import com.almevel.base.event.SubjectOrClassChangeMsg;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.DialogUtil;
import com.almevel.base.util.SaveDate;
import com.almevel.mine.R;
import com.almevel.mine.databinding.MineActivityTeacherAddSubjectBinding;
import com.almevel.mine.setting.teaching.addclass.AddClassActivity;
import com.almevel.mine.setting.teaching.addsubject.model.AddSubjectBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.almevel.comm.util.ToastUtil;

@Route(path = "/mine/addSubject")
public class AddSubjectActivity extends BaseMvvmActivity<MineActivityTeacherAddSubjectBinding, AddSubjectViewModel>
        implements View.OnClickListener {

    /**
     * Bound to the layout in onCreate; its subjectId is filled from the first phase's name.
     */
    private final AddSubjectBean subjectBean = new AddSubjectBean();

    /**
     * Null until the grade channel delivers; onClick treats null or empty as "no class set up
     * yet".
     */
    private List<GradeBySchool> grades;

    private GradeBySchool selectedGrade;

    private List<SubjectByGrade> subjects;

    private SubjectByGrade selectedSubject;

    private List<BradeBookEdition> editions;

    private BradeBookEdition selectedEdition;

    private List<GradeBook> books;

    private GradeBook selectedBook;

    private List<PhaseBean> phases;

    /**
     * Type codes passed to showPickerDialog so one item listener knows which list the picked
     * position indexes and which text views to update.
     */
    private final int SUBJECT_PICKER = 1;
    private final int EDITION_PICKER = 2;
    private final int BOOK_PICKER = 3;
    private final int GRADE_PICKER = 4;


    /**
     * Starts empty and is replaced by the first phase's code when phases arrive; it is sent with
     * the save.
     */
    private String phaseCode = "";

    /**
     * Id of the current grade, used by the subject, edition, book and save requests; it changes
     * only when a grade with a different name is picked.
     */
    private String gradeId;


    @Override
    public AddSubjectViewModel getViewModel() {
        return new ViewModelProvider(this).get(AddSubjectViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_teacher_add_subject;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("添加授课教材");
        showBack();

        // The bean is bound before any request so the layout reads it from the start.
        dataBinding.setAddSubjectBean(subjectBean);
        viewModel.requestGrades();
        viewModel.requestPhases();

        // The term label depends on the stored study period: "001" gives the first label, any
        // other value gives the second.
        dataBinding.currentYearTv.setText(String.format("提示:当前为%s学年%s",
                SaveDate.getInstance().getStudyYear(),
                "001".equals(SaveDate.getInstance().getStudyPeriod()) ? "上学期" : "下学期"));


        // A non-empty grade list preselects its first grade and shows its name; a null or empty
        // list sends the user to set up a class first.
        LiveDatabus.getInstance().with(AddSubjectViewModel.ADD_GRADE_KEY).observe(this, o -> {
            grades = (List<GradeBySchool>) o;

            if (grades == null || grades.size() == 0) {  //没有班级时提示先设置班级
                showClassFirstDialog();
            } else {
                selectedGrade = grades.get(0);
                gradeId = selectedGrade.getGradeId();
                dataBinding.addPhaseTv.setText(selectedGrade.getGradeName());
            }
        });

        // Only the first phase in the list is used, for both the code and the name.
        LiveDatabus.getInstance().with(AddSubjectViewModel.GET_PHASE_KEY).observe(this, o -> {
            phases = (List<PhaseBean>) o;
            phaseCode = phases.get(0).getPhaseCode();
            subjectBean.setSubjectId(phases.get(0).getPhaseName());
        });


        // An empty or null book list returns without any message, unlike the edition and subject
        // channels, which show a toast.
        LiveDatabus.getInstance().with(AddSubjectViewModel.ADD_BOOK_KEY).observe(this, o -> {
            books = (List<GradeBook>) o;
            if (books == null || books.size() == 0) {
                return;
            }
            String[] bookNames = new String[books.size()];
            for (int i = 0; i < books.size(); i++) {
                bookNames[i] = books.get(i).getBookName();
            }
            showPickerDialog(bookNames, BOOK_PICKER);
        });

        LiveDatabus.getInstance().with(AddSubjectViewModel.ADD_BOOK_VERSION_KEY).observe(this, o -> {
                    editions = (List<BradeBookEdition>) o;
                    if (editions == null || editions.size() == 0) {
                        Toast.makeText(this, "该科目暂无教材版本", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    String[] editionNames = new String[editions.size()];
                    for (int i = 0; i < editions.size(); i++) {
                        editionNames[i] = editions.get(i).getEditionName();
                    }
                    showPickerDialog(editionNames, EDITION_PICKER);
                }
        );

        LiveDatabus.getInstance().with(AddSubjectViewModel.ADD_SUBJECT_KEY).observe(this, o -> {
            subjects = (List<SubjectByGrade>) o;
            if (subjects == null || subjects.size() == 0) {
                ToastUtil.show("暂时没有科目");
                return;
            }

            String[] subjectNames = new String[subjects.size()];

            for (int i = 0; i < subjects.size(); i++) {
                subjectNames[i] = (subjects.get(i).getSubjectName());
            }
            showPickerDialog(subjectNames, SUBJECT_PICKER);

        });

        // Any value on returnData counts as success; the result is set before finish so the caller
        // receives RESULT_OK.
        viewModel.returnData.observe(this, s -> {
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
            finish();
            EventBus.getDefault().post(new SubjectOrClassChangeMsg());
        });

        dataBinding.addYesBt.setOnClickListener(this);
        dataBinding.addPhaseLl.setOnClickListener(this);

        dataBinding.addSubjectLl.setOnClickListener(this);
        dataBinding.addBookVersionLl.setOnClickListener(this);
        dataBinding.addBookLl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // This check runs for every click, save included, so nothing proceeds until grades have
        // loaded and are non-empty.
        if (grades == null || grades.size() == 0) {
            showClassFirstDialog();
            return;
        }

        int id = v.getId();
        if (id == R.id.add_phase_ll) {
            showGradeDialog();
        } else if (id == R.id.add_subject_ll) {
            viewModel.requestSubjects(gradeId);

        } else if (id == R.id.add_book_version_ll) {//获取教材版本
            // The subject text is set together with selectedSubject, so a non-empty text means
            // selectedSubject is available here.
            if (validateNotEmpty(dataBinding.addSubjectTv.getText().toString(), "请先选择科目")) return;
            viewModel.requestEditions(selectedSubject.getSubjectId(), gradeId);


        } else if (id == R.id.add_book_ll) {
            if (validateNotEmpty(dataBinding.addSubjectTv.getText().toString(), "请先选择科目")) return;
            // Books need both a subject and an edition; the checks run in that order, so a missing
            // subject is reported first.
            if (validateNotEmpty(dataBinding.addBookVersionTv.getText().toString(), "请先选择教材版本")) return;
            viewModel.requestBooks(selectedSubject.getSubjectId(), selectedEdition.getEditionId(), gradeId);
        } else if (id == R.id.add_yes_bt) {//保存
            saveData();
        }
    }

    /**
     * Reads the three selected objects and takes study year and period from SaveDate at the moment
     * of saving; it depends on refreshSubmitButton having enabled the button only when the
     * subject, edition and book texts are all non-empty.
     */
    private void saveData() {
        viewModel.saveSubject(
                selectedSubject.getSubjectId(),
                selectedSubject.getSubjectName(),
                gradeId,
                selectedEdition.getEditionName(),
                selectedEdition.getEditionId(),
                selectedBook.getBookId(),
                selectedBook.getBookName(),
                SaveDate.getInstance().getStudyYear(),
                SaveDate.getInstance().getStudyPeriod(),
                phaseCode);
    }

    /**
     * Returns true when the text is empty, meaning the caller should stop, after toasting the
     * hint; for example "" shows the hint and returns true, while "数学" returns false.
     */
    private boolean validateNotEmpty(String text, String hint) {
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, hint, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    private void showClassFirstDialog() {
        DialogUtil.show("提示", "请先设置授课班级后，再设置授课教材", "去设置", this, true,
                (dialog, which) -> gotoAddClass(dialog, which));
    }

    /**
     * Opens AddClassActivity with request code 1 and then closes this screen.
     */
    private void gotoAddClass(DialogInterface dialog, int which) {
        startActivityForResult(new Intent(this, AddClassActivity.class), 1);
        finish();
    }

    /**
     * The item array is built in the same order as its source list, so the clicked position
     * indexes that list directly; the listener is attached after the dialog is shown.
     */
    private void showPickerDialog(String[] strings, int type) {
        ListPickerDialog dialog = new ListPickerDialog(this, R.style.MyDialogStyleTop,
                strings);
        dialog.show();
        dialog.setOnItemClickListener(
                (parent, view, position, id) -> {
                    if (type == SUBJECT_PICKER) {

                        // Picking the subject already shown does nothing, so the edition and book
                        // choices are kept; a different subject clears both, because they depend
                        // on it.
                        if (!subjects.get(position).getSubjectName().equals(dataBinding.addSubjectTv.getText().toString())) {
                            //这里保存
                            selectedSubject = subjects.get(position);
                            dataBinding.addSubjectTv.setText(selectedSubject.getSubjectName());
                            dataBinding.addBookVersionTv.setText("");//清空教材版本
                            dataBinding.addBookTv.setText("");//清空书籍
                            refreshSubmitButton();
                        }
                    } else if (type == EDITION_PICKER) {
                        // A different edition clears only the book text; the subject is kept.
                        if (!editions.get(position).getEditionName().equals(dataBinding.addBookVersionTv.getText().toString())) {
                            selectedEdition = editions.get(position);
                            dataBinding.addBookVersionTv.setText(selectedEdition.getEditionName());
                            dataBinding.addBookTv.setText("");//清空书籍
                            refreshSubmitButton();
                        }

                    } else if (type == BOOK_PICKER) {
                        // A book pick always overwrites the previous one, with no comparison.
                        selectedBook = books.get(position);
                        dataBinding.addBookTv.setText(selectedBook.getBookName());
                        refreshSubmitButton();
                    } else if (type == GRADE_PICKER) {
                        // selectedGrade is replaced even when the name matches, but gradeId and
                        // the cleared fields change only when the name differs.
                        selectedGrade = grades.get(position);
                        if (!selectedGrade.getGradeName().equals(dataBinding.addPhaseTv.getText().toString())) {
                            gradeId = selectedGrade.getGradeId();
                            dataBinding.addPhaseTv.setText(selectedGrade.getGradeName());

                            //清空所有的选择记录
                            dataBinding.addSubjectTv.setText("");
                            dataBinding.addBookVersionTv.setText("");
                            dataBinding.addBookTv.setText("");
                            refreshSubmitButton();
                        }


                    }
                    // The dialog is dismissed after a pick of any type, whether or not anything
                    // changed.
                    dialog.dismiss();
                }
        );
    }

    /**
     * The button is enabled only when all three texts are non-empty; for example, after a grade
     * change all three are empty, so it turns disabled with the grey background.
     */
    private void refreshSubmitButton() {
        if (TextUtils.isEmpty(dataBinding.addSubjectTv.getText().toString())
                || TextUtils.isEmpty(dataBinding.addBookVersionTv.getText().toString())
                || TextUtils.isEmpty(dataBinding.addBookTv.getText().toString())
        ) {
            dataBinding.addYesBt.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.un_click_bt, null));
            dataBinding.addYesBt.setEnabled(false);
        } else {
            dataBinding.addYesBt.setEnabled(true);
            dataBinding.addYesBt.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.select_maincolor_r4_bg, null));
        }
    }

    /**
     * Names are copied in list order, so the picked position maps back into grades.
     */
    private void showGradeDialog() {
        String[] strings = new String[grades.size()];
        for (int i = 0; i < grades.size(); i++) {
            strings[i] = grades.get(i).getGradeName();
        }
        showPickerDialog(strings, GRADE_PICKER);
    }

}
