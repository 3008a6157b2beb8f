/*
 * Shows one class's contacts in three swipeable tabs, with the middle tab chosen by the user's
 * identity. onCreate reads className and classId, then loadContacts fetches that class's students,
 * teachers and parents. applyContacts refills the three public lists and rebuilds the tabs after
 * each successful load. Switching tabs recolors the titles and calls refresh on the newly shown
 * fragment. Any TableUserInfo event posted on EventBus triggers a full reload.
 */
package com.almevel.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almevel.acfragment.BaseFragment;
import com.almevel.acfragment.ClassContactsFragment1;
import com.almevel.acfragment.ClassContactsFragment2_stu;
import com.almevel.acfragment.ClassContactsFragment2_tea;
import com.almevel.acfragment.ClassContactsFragment3;
import com.almevel.mumuclass.lib_common.base.BaseViewActivity;
import com.almevel.base.bean.ClassUserAndGroupBean;
import com.almevel.mumuclass.lib_common.entity.ResponseResult;
import com.almevel.base.bean.TableUserInfo;
import com.almevel.mumuclass.lib_common.entity.User;
import com.almevel.mumuclass.lib_common.request.PostListenner;
import com.almevel.mumuclass.lib_common.utils.JsonUtils;
import com.almevel.mumuclass.lib_common.utils.SortTreeMap;
import com.almevel.base.util.StringUtils;
import com.almevel.mumuclass.lib_common.utils.http.HttpClient;
import com.almevel.template.R;
import com.zhaojin.myviews.Loading;
import com.zhaojin.myviews.MyFragmentLayout_line;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassContactsActivity extends BaseViewActivity {
    //tab布局
    @BindView(R.id.myFragmentLayouts)
    MyFragmentLayout_line myFragmentLayouts;

    @BindView(R.id.include)
    TextView mTextbtn;

    /**
     * 所有Fragment集合
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Class id from the intent, sent with every contact request.
     */
    public String classId;

    /**
     * 学生
     */
    public List<TableUserInfo> students = new ArrayList<>();

    /**
     * 老师
     */
    public List<TableUserInfo> teachers = new ArrayList<>();

    /**
     * 家长
     */
    public List<TableUserInfo> parents = new ArrayList<>();

    public String className;

    /**
     * Rebuilt on every successful load, so fragments is cleared first to avoid duplicate pages.
     */
    private void setupTabs() {
        fragments.clear();
        //title 颜色
        int blackColor = getResources().getColor(R.color.black_87);
        int grayColor = getResources().getColor(R.color.black_26);
        fragments.add(new ClassContactsFragment1());
        User currUser = AccountManager.getUser(this);
        // Identity 1 gets the teacher variant of the middle tab; every other identity gets the
        // student variant.
        if (currUser.getIdentity().getIdentity() == 1) {
            fragments.add(new ClassContactsFragment2_tea());
        } else {
            fragments.add(new ClassContactsFragment2_stu());
        }

        fragments.add(new ClassContactsFragment3());

        //可以滑动
        myFragmentLayouts.setScorllToNext(true);
        //显示滑动效果
        myFragmentLayouts.setScorll(true);
        //放在哪一个位置
        myFragmentLayouts.setWhereTab(1);
        //tabLayout下横线
        myFragmentLayouts.setTabHeight(4, getResources().getColor(R.color.maincolor), false);
        //滑动监听
        myFragmentLayouts.setOnChangeFragmentListener(new MyFragmentLayout_line.ChangeFragmentListener() {
            // The old tab's text turns gray and the new one turns the main color. Each tab must be
            // a LinearLayout whose first child is its TextView, and each fragment must extend
            // BaseFragment, or the casts fail.
            @Override
            public void change(int oldIndext, int newIndext, View oldTab, View newTab) {
                //恢复上一个标题颜色
                ((TextView) ((LinearLayout) oldTab).getChildAt(0)).setTextColor(grayColor);
                //设置选中标题颜色
                ((TextView) ((LinearLayout) newTab).getChildAt(0)).setTextColor(getResources().getColor(R.color.maincolor));
                //刷新数据
                ((BaseFragment) fragments.get(newIndext)).refresh();
            }
        });

        //开始设置
        myFragmentLayouts.setAdapter(fragments, R.layout.tablayout_contacts, 372);

        //设置动态的名字标题
        ((TextView) myFragmentLayouts.findViewById(R.id.tab_text1)).setText(String.format("学生(%s人)", StringUtils
                .getListSize(students)));
        ((TextView) myFragmentLayouts.findViewById(R.id.tab_text1)).setTextColor(getResources().getColor(R.color
                .maincolor));
        ((TextView) myFragmentLayouts.findViewById(R.id.tab_text3)).setText(String.format("老师(%s人)", StringUtils
                .getListSize(teachers)));
        // With three pages, a limit of 2 keeps every page alive while swiping.
        myFragmentLayouts.viewPager.setOffscreenPageLimit(2);
    }

    /**
     * The lists are cleared and then refilled from the parsed result, so a reload replaces their
     * contents rather than appending.
     */
    private void applyContacts(ResponseResult rr) {
        ClassUserAndGroupBean classUserAndGroupBean = JsonUtils.objectFromJson(rr.getResult(),
                ClassUserAndGroupBean.class);
        students.clear();
        teachers.clear();
        parents.clear();
        students.addAll(classUserAndGroupBean.getStudents());
        teachers.addAll(classUserAndGroupBean.getTeachers());
        parents.addAll(classUserAndGroupBean.getParents());
        //开始设置
        setupTabs();
    }

    private void loadContacts() {
        User user = AccountManager.getUser(this);
        SortTreeMap treeParams = new SortTreeMap();
        treeParams.put("uid", user.getUid());
        treeParams.put("token", user.getToken());
        // Identity is sent as a string, so 1 becomes "1".
        treeParams.put("identity", user.getIdentity().getIdentity() + "");
        //班级id
        treeParams.put("classId", classId);
        HttpClient.getClassUserAndGroupList(this, treeParams, new PostListenner(this, Loading.show(null, this, "正在加载")) {
            @Override
            protected void code2000(ResponseResult rr) {
                super.code2000(rr);
                // An empty or null result returns early, leaving the previous lists and tabs as
                // they were.
                if (rr.getResult() == null || rr.getResult().length() == 0) return;
                applyContacts(rr);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_contacts);
        ButterKnife.bind(this);
        className = getIntent().getStringExtra("className");
        classId = getIntent().getStringExtra("classId");
        setTitle(className);
        setBack(true);
        loadContacts();
        // Registered here (BaseActivity may have already; a second register throws) and unregistered
        // in onDestroy, so events arrive only while this screen exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Any TableUserInfo posted on EventBus reloads this class's contacts on the main thread. The
     * event's own content is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TableUserInfo event) {
        loadContacts();
    }
}
