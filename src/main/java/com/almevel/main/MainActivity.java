package com.almevel.main;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseActivity;
import com.almevel.base.bean.SchoolYearBean;
import com.almevel.base.bean.User;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.signalr.CommUDPClientManager;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.base.util.SaveDate;
import com.almevel.main.databinding.MainActivityMainBinding;
import com.almevel.main.homepage.teacher.TeacherHomeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/**
 * The main screen: home, apps and mine tabs over a pager that only the bottom bar turns. The home
 * tab is the teacher's or the student's, after the logged-in user's identity (1 = teacher).
 */
public class MainActivity extends BaseActivity {

    private final List<Fragment> pages = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private MainActivityMainBinding dataBinding;
    private final TeacherHomeModel noticeBoxes = new TeacherHomeModel();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.main_activity_main);
        User user = GlobalVariable.getInstance().getUser();
        addPage(1 == user.getIdentity().getIdentity() ? "/main/teacherHome" : "/main/studentHome", "首页");
        addPage("/mine/app", "应用");
        addPage("/mine/home", "我的");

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
        PageNavigationView.MaterialBuilder tabs = dataBinding.bottomView.material();
        for (String title : titles) {
            tabs.addItem(R.drawable.main_icon_class_tab, title, ContextCompat.getColor(this, R.color.maincolor));
        }
        tabs.build().setupWithViewPager(dataBinding.contentViewPager);
        loadStudyYear(user);
        checkInitialPassword(user);
        // A student's device looks for its class's PC in the classroom (discovery stops on its own
        // once linked); a logout stopped it for good, this login starts it again.
        if (2 == user.getIdentity().getIdentity()) {
            CommUDPClientManager.udp().setLastStop(false);
            CommUDPClientManager.udp().startUdp();
        }
        // The notice boxes go out on the sticky "msgList" that the home pages show the latest notice from.
        noticeBoxes.loadMessageBoxes();
    }

    /**
     * The current school year and term (the one marked isCurrent, else the last) are stored, then
     * announced on the sticky "getCurrentYearEvent": the home pages load their subjects for it.
     */
    private void loadStudyYear(User user) {
        boolean teacher = 1 == user.getIdentity().getIdentity();
        Map<String, String> params = new HashMap<>();
        params.put(teacher ? "teacherId" : "studentId", user.getUid());
        params.put("uid", user.getUid());
        HttpClient.post(teacher ? "api/edu/getTeachStudyYear" : "api/edu/getStudentStudyYear")
                .baseUrl(PropertiesUtil.interfaces)
                .params(params)
                .execute(new BaseBallBack<List<SchoolYearBean>>(false) {
                    @Override
                    public void onSuccess2000(List<SchoolYearBean> years) {
                        if (years == null || years.isEmpty()) {
                            return;
                        }
                        SchoolYearBean current = years.get(years.size() - 1);
                        for (SchoolYearBean year : years) {
                            if ("1".equals(year.getIsCurrent())) {
                                current = year;
                                break;
                            }
                        }
                        SaveDate.getInstance().setStudyYear(current.getStudyYear());
                        SaveDate.getInstance().setStudyPeriod(current.getStudyPeriodCode());
                        LiveDatabus.getInstance().withSticky("getCurrentYearEvent").postValue(current);
                    }
                });
    }

    /**
     * A user still on the initial password (given by the school or reset by a head teacher) is
     * led through the account upgrade: check the password, bind a phone, change the password.
     */
    private void checkInitialPassword(User user) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", user.getUid());
        HttpClient.post("v1/user/password/isModify")
                .baseUrl(PropertiesUtil.interfaces)
                .params(params)
                .execute(new BaseBallBack<Boolean>(false) {
                    @Override
                    public void onSuccess2000(Boolean modified) {
                        if (Boolean.FALSE.equals(modified)) {
                            ARouter.getInstance().build("/mine/pwdSage").withBoolean("isModify", false).navigation(MainActivity.this);
                        }
                    }
                });
    }

    /**
     * The tabs are found by route, so a tab whose screen is not in the app is left out.
     */
    private void addPage(String path, String title) {
        Object page = ARouter.getInstance().build(path).navigation(this);
        if (page instanceof Fragment) {
            pages.add((Fragment) page);
            titles.add(title);
        } else {
            Log.w("MainActivity", "no screen at " + path);
        }
    }

    @Override
    protected void onDestroy() {
        noticeBoxes.cancel();
        super.onDestroy();
    }
}
