/*
 * Builds the profile tab. It inflates the layout, wires the tiles to one click handler, and on
 * every resume reloads the current user from GlobalVariable to fill the name, school, avatar and
 * role-specific tiles. Settings, teaching settings and downloads each start their own screen. The
 * avatar opens the personal-info screen with a shared-element animation where the platform
 * supports it. The binding is created in onCreateView, so setListener and setView must only run
 * after it.
 */
package com.almevel.mine.fragment;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.bean.User;
import com.almevel.mine.R;
import com.almevel.mine.databinding.MineFragmentBlankBinding;
import com.almevel.mine.download.MyDownLoadingActivity;
import com.almevel.mine.personal.PersonalActivity;
import com.almevel.mine.setting.sys.SettingActivity;
import com.almevel.mine.setting.teaching.TeachingSettingActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.almevel.comm.util.ScreenUtil;

/**
 * 我的
 */
@Route(path = "/mine/home")
public class MineFragment extends Fragment implements View.OnClickListener {


    /**
     * Created in onCreateView; every other method reaches views through it, so none of them may
     * run before inflation.
     */
    private MineFragmentBlankBinding binding;

    /**
     * Snapshot of the logged-in user. It is replaced on each onResume so that changes made on
     * other screens show when the user returns.
     */
    private User user;

    @Override
    public void onClick(View view) {
        // Dispatches by view id; a click whose id matches no branch does nothing.
        int id = view.getId();
        if (id == R.id.setting) {
            //设置
            startActivity(new Intent(getActivity(), SettingActivity.class));
        } else if (id == R.id.user_icon) {
            //个人信息
            openPersonalInfo();
        } else if (id == R.id.teaching_setting) {
            // 教学设置、教学设置
            startActivity(new Intent(getActivity(), TeachingSettingActivity.class));
        } else if (id == R.id.student_down_load) {
            // 学生的  下载
            MyDownLoadingActivity.start(getActivity());


        }


    }

    //打开个人信息 启动动画
    private void openPersonalInfo() {
        // Scene transition animations exist from Lollipop on; older devices fall back to a plain
        // start without the animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Pairs the avatar with the transition name "userIcon". The personal-info screen needs
            // a view with the same transition name for the avatar to animate across.
            Pair pair = new Pair<View, String>(binding.userIcon, "userIcon");
            Intent intent = new Intent(getActivity(), PersonalActivity.class);
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(getActivity(), pair);
            startActivity(intent, options.toBundle());
        } else {
            startActivity(new Intent(getActivity(), PersonalActivity.class));
        }


    }

    private void setListener() {
        binding.setting.setOnClickListener(this);
        binding.userIcon.setOnClickListener(this);
        binding.teachingSetting.setOnClickListener(this);
        binding.studentDownLoad.setOnClickListener(this);

        binding.fragmentQrCodeIv.setOnClickListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.mine_fragment_blank, container, false);
        // Read here as well, although onResume reloads it before setView uses it.
        user = GlobalVariable.getInstance().getUser();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Pads the header down by 25 dp converted to pixels, so density 3 gives 75 px; applied
            // only from KitKat on.
            binding.topLayout.setPadding(0, (int) (ScreenUtil.getDensity(getActivity()) * 25), 0, 0);
        }
        setListener();
        return binding.getRoot();
    }

    private void setView() {
        // The name view is made visible only for a non-empty real name; otherwise it keeps
        // whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(user.getRealName())) {
            binding.userName.setText(user.getRealName());
            binding.userName.setVisibility(View.VISIBLE);
        }
            binding.fragmentMineIntegralLayout.setVisibility(View.GONE);
        // Identity 1 takes the teacher-info branch: teaching settings shown, the class entry
        // hidden and the school read from teacher info. Any other value reads student info and
        // shows the class entry, which routes to /main/myClass.
        if (1 == user.getIdentity().getIdentity()) {
            binding.teachingSetting.setVisibility(View.VISIBLE);
            binding.myClass.setVisibility(View.GONE);
            binding.userLocation.setText(user.getTeacherInfo().getSchoolName());
        } else {
            binding.teachingSetting.setVisibility(View.GONE);
            binding.myClass.setVisibility(View.VISIBLE);
            binding.userLocation.setText(user.getStudentInfo().getSchoolName());
            binding.myClass.setOnClickListener(view -> ARouter.getInstance().build("/main/myClass").navigation());
        }

        binding.studentDownLoad.setVisibility(View.VISIBLE);
        // 图像
        binding.userIcon.setHead(user.getUserNo(), user.getRealName(), user.getHead());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, before setView, so the page reflects the latest user.
        this.user = GlobalVariable.getInstance().getUser();
        setView();
    }
}
