/*
 * Lets a teacher view one class's students, select some or all of them, and lock, unlock, reset
 * passwords for, or copy account details of that selection. The class id arrives as an intent
 * extra and drives the student load; results come back through the view model's returnData and
 * replace the students list that the adapter renders. Lock, unlock and reset send the selected
 * uids as one comma-joined string, and their outcomes arrive on LiveDatabus channels named by the
 * view model's action constants. Each success handler and the copy action clear the selection and
 * restore the select-all label; only reset reloads the list from the model.
 */
package com.almevel.main.myclass.manager;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.R;
import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.ClassUserAndGroupBean;
import com.almevel.base.bean.TableUserInfo;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.DialogUtil;
import com.almevel.main.databinding.MainActivityTeacherClassManageBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.almevel.main.myclass.adapter.StudentManageAdapter;
import com.almevel.comm.util.ToastUtil;

/**
 * Also acts as the click listener for the four action buttons wired in initView.
 */
public class TeacherClassManageActivity extends BaseMvvmActivity<MainActivityTeacherClassManageBinding, ClassManagerViewModel> implements View.OnClickListener {

    private String classId;
    /**
     * Shared with the adapter, so it is only cleared and refilled, never reassigned.
     */
    private final List<TableUserInfo> students = new ArrayList<>();
    private StudentManageAdapter studentAdapter;
    private TextView selectAllView;
    /**
     * Tracks which way the select-all toggle goes next and must stay in step with the right-hand
     * label text.
     */
    private boolean allSelected;

    @Override
    public ClassManagerViewModel getViewModel() {
        return new ViewModelProvider(this).get(ClassManagerViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return com.almevel.main.R.layout.main_activity_teacher_class_manage;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.almevel.main.R.id.lock_tv) {
            lockSelected();
        } else if (id == com.almevel.main.R.id.unlock_tv) {
            unlockSelected();
        } else if (id == com.almevel.main.R.id.reset_tv) {
            // Reset checks the selection here because resetSelected itself sends whatever is
            // selected without checking.
            if (studentAdapter.selected.isEmpty()) {
                ToastUtil.showToast(this, "请先选择学生");
                return;
            }
            // The prompt embeds the selection count, e.g. three selected students give
            // "是否重置这3名学生为随机密码？".
            DialogUtil.show("提示", "是否重置这" + studentAdapter.selected.size() + "名学生为随机密码？", "确认", "取消", this,
                    (d, i) -> onResetConfirmed(d, i), null);
        } else if (id == com.almevel.main.R.id.copy_tv) {
            copyAccountInfo();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBack();
        setTitle("班级管理");
        classId = getIntent().getStringExtra("classId");
        // The load is requested before the observers are registered; the result is handled by
        // onStudentsLoaded.
        viewModel.loadStudents(classId);
        initView();
        initAdapter();
        viewModel.returnData.observe(this, classUserAndGroupBean -> onStudentsLoaded(classUserAndGroupBean));
        // Each action's outcome is matched by channel key only; the payload object is ignored by
        // the handlers.
        LiveDatabus.getInstance().with(ClassManagerViewModel.UNLOCK_ACTION).observe(this, this::onUnlockSuccess);
        LiveDatabus.getInstance().with(ClassManagerViewModel.RESET_ACTION).observe(this, this::onResetSuccess);
        LiveDatabus.getInstance().with(ClassManagerViewModel.LOCK_ACTION).observe(this, this::onLockSuccess);
    }

    private void onResetConfirmed(android.content.DialogInterface d, int i) {
        resetSelected();
    }

    private void onStudentsLoaded(ClassUserAndGroupBean classUserAndGroupBean) {
        showStudents(classUserAndGroupBean);
    }

    private void onResetSuccess(Object o) {
        onResetSuccess();
    }

    private void onUnlockSuccess(Object o) {
        onUnlockSuccess();
    }

    private void onLockSuccess(Object o) {
        onLockSuccess();
    }

    /**
     * Reset reloads from the model because new passwords are not known locally, whereas lock and
     * unlock just update status in place.
     */
    private void onResetSuccess() {
        ToastUtil.toast("已重置为随机密码");
        studentAdapter.selected.clear();
        allSelected = false;
        selectAllView.setText("全选");
        studentAdapter.notifyDataSetChanged();
        viewModel.loadStudents(classId);
    }

    private void onUnlockSuccess() {
        ToastUtil.toast("解锁成功");
        // Uses the selection as it is when the response arrives, so it must be unchanged since the
        // request; with select-all the entries are the same objects as in students, so the rows
        // show the new status.
        for (int i = 0; i < studentAdapter.selected.size(); i++) {
            studentAdapter.selected.get(i).setStatu(1);
        }
        studentAdapter.selected.clear();
        allSelected = false;
        selectAllView.setText("全选");
        studentAdapter.notifyDataSetChanged();
    }

    private void onLockSuccess() {
        ToastUtil.toast("账号已锁定");
        for (int i = 0; i < studentAdapter.selected.size(); i++) {
            studentAdapter.selected.get(i).setStatu(0);
        }
        studentAdapter.selected.clear();
        allSelected = false;
        selectAllView.setText("全选");
        studentAdapter.notifyDataSetChanged();
    }

    private void unlockSelected() {
        String ids = getSelectedIds();
        if (ids.isEmpty()) {
            return;
        }
        viewModel.unlockStudents(ids);
    }

    private void resetSelected() {
        viewModel.resetPasswords(joinSelectedUids());
    }

    private void lockSelected() {
        String ids = getSelectedIds();
        if (ids.isEmpty()) {
            return;
        }
        viewModel.lockStudents(ids);
    }

    /**
     * Returns an empty string after toasting when nothing is selected; callers treat the empty
     * string as the signal to send nothing.
     */
    private String getSelectedIds() {
        if (studentAdapter.selected.isEmpty()) {
            ToastUtil.showToast(this, "请先选择学生");
            return "";
        }
        return joinSelectedUids();
    }

    private void initView() {
        selectAllView = findViewById(R.id.right_tv);
        // students is still empty here, so this first shows a count of 0 until showStudents
        // updates it.
        dataBinding.studentCountTv.setText(String.format(Locale.getDefault(), "共%d人", students.size()));
        showRightText("全选", view -> toggleSelectAll(view));
        dataBinding.lockTv.setOnClickListener(this);
        dataBinding.resetTv.setOnClickListener(this);
        dataBinding.unlockTv.setOnClickListener(this);
        dataBinding.copyTv.setOnClickListener(this);
    }

    /**
     * Selecting all copies every student reference into the adapter's selection; deselecting
     * empties it.
     */
    private void toggleSelectAll(View view) {
        if (!allSelected) {
            selectAllView.setText("全不选");
            allSelected = true;
            studentAdapter.selected.clear();
            studentAdapter.selected.addAll(students);
        } else {
            selectAllView.setText("全选");
            allSelected = false;
            studentAdapter.selected.clear();
        }
        studentAdapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        studentAdapter = new StudentManageAdapter(this, students);
        dataBinding.listView.setAdapter(studentAdapter);
    }

    private void showStudents(ClassUserAndGroupBean returnData) {
        students.clear();
        // The selection is not touched here, so any entries still selected keep referring to the
        // objects from the previous load.
        students.addAll(returnData.getStudents());
        studentAdapter.notifyDataSetChanged();
        dataBinding.studentCountTv.setText(String.format("共%d人", students.size()));
    }

    private void copyAccountInfo() {
        if (studentAdapter.selected.isEmpty()) {
            ToastUtil.showToast(this, "请先选择学生");
            return;
        }
        // Builds one line per selected student as name, user number and password joined by commas,
        // e.g. two selected students give two newline-terminated lines.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < studentAdapter.selected.size(); i++) {
            stringBuilder.append(studentAdapter.selected.get(i).getRealName());
            stringBuilder.append(",");
            stringBuilder.append(studentAdapter.selected.get(i).getUserNo());
            stringBuilder.append(",");
            stringBuilder.append(studentAdapter.selected.get(i).getPassword());
            stringBuilder.append("\n");
        }
        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("ids", stringBuilder.toString()));
        ToastUtil.showToast(this, "账号信息已复制");
        studentAdapter.selected.clear();
        allSelected = false;
        selectAllView.setText("全选");
        studentAdapter.notifyDataSetChanged();
    }

    /**
     * Joins selected uids with commas, e.g. uids 7 and 9 build "7,9," and the trailing comma is
     * then removed to give "7,9".
     */
    private String joinSelectedUids() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < studentAdapter.selected.size(); i++) {
            stringBuilder.append(studentAdapter.selected.get(i).getUid());
            stringBuilder.append(",");
        }
        // Skips trimming for an empty selection, which returns an empty string.
        if (stringBuilder.length() != 0) {
            stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
        }
        return stringBuilder.toString();
    }
}
