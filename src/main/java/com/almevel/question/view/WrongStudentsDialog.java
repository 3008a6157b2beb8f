package com.almevel.question.view;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.almevel.base.bean.ResQuestionListBean;

import java.util.List;

/**
 * The names of the students who got a question wrong, under a title such as "错误人数 3".
 */
public class WrongStudentsDialog {

    private final AlertDialog dialog;

    public WrongStudentsDialog(Context context, List<ResQuestionListBean.Student> students, String title) {
        int size = students == null ? 0 : students.size();
        String[] names = new String[size];
        for (int i = 0; i < size; i++) {
            names[i] = students.get(i).getStudentName();
        }
        dialog = new AlertDialog.Builder(context).setTitle(title).setItems(names, null)
                .setPositiveButton("知道了", null).create();
    }

    public void show() {
        dialog.show();
    }
}
