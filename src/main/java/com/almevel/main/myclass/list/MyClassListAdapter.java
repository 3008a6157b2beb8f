package com.almevel.main.myclass.list;

import android.content.Context;

import com.almevel.base.bean.ClassesBean;
import com.almevel.main.homepage.teacher.adapter.ClassListAdapter;

import java.util.List;

/**
 * Every class of the user, in the home page's class rows.
 */
public class MyClassListAdapter extends ClassListAdapter {

    public MyClassListAdapter(Context context, List<ClassesBean> classes) {
        super(context, classes);
    }

    @Override
    public int getCount() {
        return classes.size();
    }
}
