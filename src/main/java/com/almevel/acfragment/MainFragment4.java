/*
 * Builds the personal page: reads the signed-in user from AccountManager, fills in name, school
 * and avatar, and shows or hides entries by the user's identity value. onCreateView binds views,
 * pads the top bar on newer Android versions, stores the activity as context and applies the
 * identity layout. onStart reloads the user and refills the text each time the fragment starts.
 * Clicks on the bound views are routed through one onClick switch to other screens. The user field
 * is refreshed in setUserVisibleHint and onStart and is read by the QR code click.
 */
package com.almevel.acfragment;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.almevel.activity.ConfigMainActivity;
import com.almevel.main.myclass.list.MyClassListActivity;
import com.almevel.mine.download.MyDownLoadingActivity;
import com.almevel.mine.personal.PersonalActivity;
import com.almevel.activity.TeacherSetSubjectActivity;
import com.almevel.activity.TwoCodeActivity;
import com.almevel.activity.AccountManager;
import com.almevel.activity.score.ScoreDetailActivity;
import com.almevel.mumuclass.lib_common.base.BaseViewActivity;
import com.almevel.mumuclass.lib_common.entity.User;
import com.almevel.template.R;
import com.almevel.views.HeadView;

/**
 * 我的
 */

public class MainFragment4 extends BaseFragment {

    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_location)
    TextView userLocation;
    @BindView(R.id.info_tv)
    TextView infoTv;
    @BindView(R.id.user_icon)
    HeadView userIcon;
    @BindView(R.id.setting)
    LinearLayout setting;
    @BindView(R.id.myClass)
    LinearLayout myClass;
    @BindView(R.id.teaching_setting)
    LinearLayout teachingSetting;
    @BindView(R.id.student_down_load)
    LinearLayout down_load_ll;
    @BindView(R.id.fragment_mine_integral_layout)
    LinearLayout integralLayout;
    @BindView(R.id.fragment_mine_integral_tv)
    TextView integralTv;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;

    /**
     * Last user read from AccountManager; null before loading or when nobody is signed in, which
     * the QR code click checks.
     */
    private User user;
    private String score;

    /**
     * Set in onCreateView and then used by loadUserInfo, setUserVisibleHint and the pre-Lollipop
     * branch of openPersonalDetails.
     */
    private Context context;


    @Override
    public void onBaseInit() {
        super.onBaseInit();
    }

    /**
     * One handler serves all six listed views; the binding class attaches it to each through a
     * debouncing listener.
     */
    @OnClick({R.id.setting, R.id.user_icon, R.id.myClass, R.id.teaching_setting, R.id.student_down_load, R.id.fragment_qr_code_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting:
                startActivity(new Intent(getActivity(), ConfigMainActivity.class));
                break;
            case R.id.user_icon:
                openPersonalDetails();
                break;
            case R.id.myClass:
                startActivity(new Intent(getActivity(), MyClassListActivity.class));
                break;
            case R.id.teaching_setting:
                TeacherSetSubjectActivity.start(getActivity(), null);
                break;
            case R.id.student_down_load:
                MyDownLoadingActivity.start(getActivity());
                break;
            case R.id.fragment_qr_code_iv:
                // With no loaded user there is nothing to show, so the click is ignored.
                if (user == null) {
                    break;
                }
                TwoCodeActivity.start2(getActivity(), user.getUserNo(), user.getHead(), user.getRealName(), 1);
                break;
            default:
                break;
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_main4, null);
        unbinder = ButterKnife.bind(this, view);
        // On API 19 and up the top bar is padded by 25 times the screen scale, e.g. 75 pixels at a
        // scale of 3.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            topLayout.setPadding(0, (int) (25 * BaseViewActivity.getScreenScale(getActivity())), 0, 0);
        }
        // Kept for later lookups in onStart and setUserVisibleHint, which run outside view
        // creation.
        context = getActivity();
        setIdentityViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

        //根据身份显示不同页面
    private void setIdentityViews() {
        // Identity 1 shows teaching settings and downloads and hides my class; 2 hides teaching
        // settings and shows downloads and my class; 3 or any other value leaves the layout's own
        // visibility.
        if (AccountManager.getUser(getActivity()) != null) {
            int identity = AccountManager.getUser(getActivity()).getIdentity().getIdentity();
            switch (identity) {
                case 1:
                    teachingSetting.setVisibility(View.VISIBLE);
                    down_load_ll.setVisibility(View.VISIBLE);
                    myClass.setVisibility(View.GONE);
                    break;
                case 2:
                    teachingSetting.setVisibility(View.GONE);
                    down_load_ll.setVisibility(View.VISIBLE);
                    myClass.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    break;
            }
            // Runs for every identity once a user exists, so the integral entry is always hidden
            // here.
            hideIntegralLayout(identity);
        }
    }

    //隐藏我的积分
    private void hideIntegralLayout(int identity) {
        // Hidden whatever identity is passed, yet the click listener below is still attached.
        integralLayout.setVisibility(View.GONE);
        setIntegralClickListener();
    }


    //跳到我的积分页面
    private void setIntegralClickListener() {
        integralLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ScoreDetailActivity.class);
                intent.putExtra("score", score);
                startActivity(intent);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the user field is refreshed when the page becomes visible; the views are left as
        // they are.
        if (isVisibleToUser) {
            user = AccountManager.getUser(context);
        }
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the name, school and avatar are read again from the stored user
        // whenever the fragment comes back.
        loadUserInfo();
    }

    //加载登录用户信息
    private void loadUserInfo() {
        user = AccountManager.getUser(context);
        if (user != null) {
            // An empty real name leaves the name view in whatever state the layout or an earlier
            // load gave it.
            if (!TextUtils.isEmpty(user.getRealName())) {
                userName.setText(user.getRealName());
                userName.setVisibility(View.VISIBLE);
            }
            // The school name comes from teacher or student info by identity; missing info or an
            // empty name keeps the previous text.
            switch (user.getIdentity().getIdentity()) {
                case 1: //老师
                    if (user.getTeacherInfo() != null && !TextUtils.isEmpty(user.getTeacherInfo().getSchoolName()))
                        userLocation.setText(user.getTeacherInfo().getSchoolName());
                    break;
                case 2: //学生
                    if (user.getStudentInfo() != null && !TextUtils.isEmpty(user.getStudentInfo().getSchoolName()))
                        userLocation.setText(user.getStudentInfo().getSchoolName());
                    break;
                default:
                    break;
            }

            // The avatar view is given the user number, real name and head on every load.
            userIcon.setUserInfo(user.getUserNo(), user.getRealName(), user.getHead());

        }
    }


    /**
     * 打开个人信息详情页
     */
    private void openPersonalDetails() {
        // On API 21 and up the avatar is shared with the opened screen under the transition name
        // "userIcon", which the target view must also use for the animation; older versions simply
        // start the activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This local Pair shadows the field, so this.userIcon is needed to reach the bound
            // view.
            Pair<View, String> userIcon = new Pair<>(this.userIcon, "userIcon");
            startActivity(new Intent(getActivity(), PersonalActivity.class),
                    ActivityOptions.makeSceneTransitionAnimation(getActivity(), userIcon).toBundle());
        } else {
            startActivity(new Intent(context, PersonalActivity.class));
        }
    }


}
