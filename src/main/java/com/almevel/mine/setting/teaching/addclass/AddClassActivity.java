/*
 * Screen for adding a taught class in the current study year and term from SaveDate. Taps ask
 * AddClassViewModel for grades or subjects, and each answer arrives on a LiveDatabus key and opens
 * a ListPickerDialog of names. Picking a grade clears the chosen class and requests that grade's
 * classes, whose arrival opens the class picker. Picking a subject sets the subject and book
 * together. Save needs both a class and a subject; on success it sets RESULT_OK, closes the screen
 * and posts a SubjectOrClassChangeMsg on EventBus.
 */
package com.almevel.mine.setting.teaching.addclass;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.ClassesBean;
import com.almevel.base.bean.GiveLessonsSubjectBean;
import com.almevel.base.bean.GradeBySchool;
import com.almevel.base.event.SubjectOrClassChangeMsg;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.SaveDate;
import com.almevel.comm.util.ToastUtil;
import com.almevel.mine.R;
import com.almevel.mine.databinding.MineActivityTeacherAddClassBinding;
import com.almevel.mine.setting.teaching.addsubject.ListPickerDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加授课班级: grade, class, and which of the teacher's subjects and books of the current term is
 * taught there.
 */
public class AddClassActivity extends BaseMvvmActivity<MineActivityTeacherAddClassBinding, AddClassViewModel> {

    private List<GradeBySchool> grades = new ArrayList<>();
    /**
     * Holds the classes last received, so the class row can reopen the picker without a new
     * request.
     */
    private List<ClassesBean> classes = new ArrayList<>();
    private List<GiveLessonsSubjectBean> subjects = new ArrayList<>();
    /**
     * Null until a class is picked, and reset to null whenever the grade changes, so save never
     * uses a class from the previous grade.
     */
    private ClassesBean selectedClass;
    private GiveLessonsSubjectBean selectedSubject;

    @Override
    public AddClassViewModel getViewModel() {
        return new ViewModelProvider(this).get(AddClassViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_teacher_add_class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("添加授课班级");
        showBack();
        // Term code "001" reads as the first term; any other code, such as "002", reads as the
        // second.
        dataBinding.currentYearText.setText(String.format("提示:当前为%s学年%s", SaveDate.getInstance().getStudyYear(),
                "001".equals(SaveDate.getInstance().getStudyPeriod()) ? "上学期" : "下学期"));
        LiveDatabus.getInstance().with(AddClassViewModel.GRADES_KEY).observe(this, o -> {
            // Unchecked cast: in the code here, only requestGrades posts on this key, and it
            // always posts a List<GradeBySchool>.
            grades = (List<GradeBySchool>) o;
            pick(names(grades), position -> {
                dataBinding.addGradeText.setText(grades.get(position).getGradeName());
                selectedClass = null;
                dataBinding.addClassText.setText("");
                // The arrival of this grade's classes opens the class picker through the observer
                // below.
                viewModel.requestClasses(grades.get(position).getGradeId());
            });
        });
        LiveDatabus.getInstance().with(AddClassViewModel.CLASSES_KEY).observe(this, o -> {
            classes = (List<ClassesBean>) o;
            pick(names(classes), position -> {
                selectedClass = classes.get(position);
                dataBinding.addClassText.setText(selectedClass.getClassName());
            });
        });
        LiveDatabus.getInstance().with(AddClassViewModel.SUBJECTS_KEY).observe(this, o -> {
            subjects = (List<GiveLessonsSubjectBean>) o;
            // A missing or empty subject list stops here with a prompt instead of opening a
            // picker.
            if (subjects == null || subjects.isEmpty()) {
                ToastUtil.show("请先设置授课教材");
                return;
            }
            pick(names(subjects), position -> {
                selectedSubject = subjects.get(position);
                dataBinding.addSubjectText.setText(selectedSubject.getSubjectName());
                dataBinding.addBookText.setText(selectedSubject.getBookName());
            });
        });
        viewModel.returnData.observe(this, classId -> {
            ToastUtil.show("保存成功");
            setResult(RESULT_OK);
            finish();
            // finish only schedules the close, so this post still runs after it.
            EventBus.getDefault().post(new SubjectOrClassChangeMsg());
        });
        dataBinding.addGradeLayout.setOnClickListener(v -> viewModel.requestGrades());
        dataBinding.addClassLayout.setOnClickListener(v -> {
            // Until some grade's classes have arrived the list is empty, so the user is sent back
            // to pick a grade.
            if (classes.isEmpty()) {
                ToastUtil.show("请先选择年级");
            } else {
                // Reposting the held list on its own key reuses the observer above to reopen the
                // picker without another request.
                LiveDatabus.getInstance().with(AddClassViewModel.CLASSES_KEY).postValue(classes);
            }
        });
        // Subject and book are chosen as one pair, so both rows request the same list.
        dataBinding.addSubjectLayout.setOnClickListener(v -> viewModel.requestSubjects());
        dataBinding.addBookLayout.setOnClickListener(v -> viewModel.requestSubjects());
        dataBinding.addYesButton.setOnClickListener(this::save);
    }

    private void save(View view) {
        // Checked in order, class first and then subject; the save is sent only when both are set.
        if (selectedClass == null) {
            ToastUtil.show("请先选择班级");
        } else if (selectedSubject == null) {
            ToastUtil.show("请先选择科目");
        } else {
            viewModel.saveClass(selectedClass.getClassId(), selectedSubject);
        }
    }

    /**
     * Builds picker labels by element type. Anything that is neither a grade nor a class is
     * treated as a subject and labelled with its subject and book joined by a space, so subject
     * "Math" with book "Vol 1" gives "Math Vol 1". A null list gives an empty array, which pick
     * rejects.
     */
    private static String[] names(List<?> items) {
        String[] names = new String[items == null ? 0 : items.size()];
        for (int i = 0; i < names.length; i++) {
            Object item = items.get(i);
            if (item instanceof GradeBySchool) {
                names[i] = ((GradeBySchool) item).getGradeName();
            } else if (item instanceof ClassesBean) {
                names[i] = ((ClassesBean) item).getClassName();
            } else {
                // Any other element type would make this cast throw.
                GiveLessonsSubjectBean subject = (GiveLessonsSubjectBean) item;
                names[i] = subject.getSubjectName() + " " + subject.getBookName();
            }
        }
        return names;
    }

    private interface OnPick {
        void picked(int position);
    }

    private void pick(String[] names, OnPick onPick) {
        // Empty choices show a toast instead of an empty dialog.
        if (names.length == 0) {
            ToastUtil.show("暂无可选项");
            return;
        }
        ListPickerDialog dialog = new ListPickerDialog(this, R.style.MyDialogStyleTop, names);
        dialog.show();
        // names keeps list order, so the clicked position indexes the same list the labels came
        // from.
        dialog.setOnItemClickListener((parent, v, position, id) -> {
            onPick.picked(position);
            dialog.dismiss();
        });
    }
}
