package com.almevel.main;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevel.base.base.GlobalVariable;
import com.almevel.base.bean.User;
import com.almevel.main.databinding.MainActivityMainBinding;
import com.almevel.main.homepage.student.StudentHomeFragment;
import com.almevel.main.homepage.teacher.TeacherHomeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: home, apps and mine tabs over a pager that only the bottom bar turns. The home
 * tab is the teacher's or the student's, after the logged-in user's identity (1 = teacher).
 */
public class MainActivity extends AppCompatActivity {

    private final List<Fragment> pages = new ArrayList<>();
    private MainActivityMainBinding dataBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.main_activity_main);
        User user = GlobalVariable.getInstance().getUser();
        pages.add(1 == user.getIdentity().getIdentity()
                ? TeacherHomeFragment.Companion.newInstance() : new StudentHomeFragment());
        pages.add((Fragment) ARouter.getInstance().build("/mine/app").navigation(this));
        pages.add((Fragment) ARouter.getInstance().build("/mine/home").navigation(this));

        dataBinding.oaLoginLayout.setVisibility(View.GONE);
        dataBinding.contentViewPager.setOffscreenPageLimit(pages.size());
        dataBinding.contentViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        dataBinding.bottomView.material()
                .addItem(R.drawable.main_icon_class_tab, "首页")
                .addItem(R.drawable.main_icon_class_tab, "应用")
                .addItem(R.drawable.main_icon_class_tab, "我的")
                .build()
                .setupWithViewPager(dataBinding.contentViewPager);
    }
}
