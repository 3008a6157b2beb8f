package com.almevel.task.adapter;

import android.widget.BaseExpandableListAdapter;

/**
 * The answer card builder's list of big questions and their small questions. The builder
 * (TeacherExersiceCardActivity) only refreshes one when it has one; it never builds one, so no
 * rows are defined here.
 */
public abstract class ExerciseCardAdapter extends BaseExpandableListAdapter {
}
