/*
 * Pages through the subjects given by the launching screen and builds each page on demand through
 * the tag view pager's page callback. subjects is replaced by the intent's list when there is one
 * and otherwise stays an empty list. createPage indexes into it by page position. Each page's four
 * menu views are wired in order to the four router paths in MENU_PATHS, and each navigation
 * carries that page's subject id as "subjectId".
 */
package com.almevel.main.mycourses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevel.base.base.view.BaseActivity;
import com.almevel.base.bean.GiveLessonsSubjectBean;
import com.almevel.main.R;
import com.almevel.main.databinding.MainActivityMySubjectHomeBinding;
import com.almevel.main.databinding.MainLayoutSubjectPageviewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程: one page per subject the teacher teaches (extra "list"), opened on the tapped one
 * (extra "position"). A page names the subject and its book and leads to the subject's tasks,
 * wrong questions, learning analysis and question records.
 */
public class MyCoursesActivity extends BaseActivity {

    /**
     * Order matches the menus array in createPage: entry i is opened by subjectPageMenu(i+1), so
     * both must keep the same length and order.
     */
    private static final String[] MENU_PATHS = {"/task/teacher/list", "/wrong/teacher/listError",
            "/task/teacher/analysis", "/question/record"};

    private List<GiveLessonsSubjectBean> subjects = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivityMySubjectHomeBinding binding = DataBindingUtil.setContentView(this, R.layout.main_activity_my_subject_home);
        // Unchecked cast: the extra must be a serialized List of GiveLessonsSubjectBean.
        List<GiveLessonsSubjectBean> list = (List<GiveLessonsSubjectBean>) getIntent().getSerializableExtra("list");
        if (list != null) {
            subjects = list;
        }
        setTitle("我的课程");
        showBack();
        // The page factory is registered before setAdapter supplies the page count and start page.
        binding.tagViewPager.setOnGetView(this::createPage);
        // With no list the count is 0. A missing "position" extra starts on page 0.
        binding.tagViewPager.setAdapter(subjects.size(), getIntent().getIntExtra("position", 0));
    }

    private View createPage(ViewGroup container, int position) {
        MainLayoutSubjectPageviewBinding page = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.main_layout_subject_pageview, container, false);
        GiveLessonsSubjectBean subject = subjects.get(position);
        page.subjectNameTv.setText(subject.getSubjectName());
        page.bookNameTv.setText(subject.getBookName());
        page.dirTv.setText(subject.getEditionName());
        View[] menus = {page.subjectPageMenu1, page.subjectPageMenu2, page.subjectPageMenu3, page.subjectPageMenu4};
        for (int i = 0; i < menus.length; i++) {
            // Copied into a local so each click lambda captures its own path, since the loop index
            // itself cannot be captured.
            String path = MENU_PATHS[i];
            menus[i].setOnClickListener(v -> ARouter.getInstance().build(path)
                    .withString("subjectId", subject.getSubjectId())
                    .navigation(this));
        }
        // The page attaches its own root to the container and also returns it, so the pager
        // receives a view that is already added.
        container.addView(page.getRoot());
        return page.getRoot();
    }
}
