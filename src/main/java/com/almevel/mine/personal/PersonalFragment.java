/*
 * Shows and edits the signed-in user's profile: avatar, login name, real name, gender and
 * birthday, plus entry to phone binding. Tapping a row opens a dialog, and its callback sends a
 * request through the shared MinePersonalViewModel. The result returns on a LiveDatabus event
 * observed in observeData, whose handler updates the view and the shared User, then persists it
 * with saveUser. Details loaded from the server arrive through returnData and fill userDetails,
 * which the gender and birthday rows depend on.
 */
package com.almevel.mine.personal;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.transition.Slide;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseMvvmFragment;
import com.almevel.base.bean.EventBusMsg;
import com.almevel.base.bean.User;
import com.almevel.base.bean.UserDetails;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.StringUtils;
import com.almevel.mine.R;
import com.almevel.mine.bindphone.BindPhoneActivity;
import com.almevel.mine.databinding.MineFragmentPersonalDetailsBinding;

import java.io.File;

import org.json.JSONObject;

import com.almevel.comm.dialog.BirthdayPickerDialog;
import com.almevel.comm.util.DateFormats;
import com.almevel.comm.dialog.GenderDialog;
import com.almevel.comm.dialog.ImageCropDialog;
import com.almevel.comm.dialog.InputDialog;
import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 个人信息fragment
 */
@Route(path = "/mine/personal/info")
public class PersonalFragment extends BaseMvvmFragment<MineFragmentPersonalDetailsBinding, MinePersonalViewModel> implements View.OnClickListener {
    /**
     * Taken from GlobalVariable and changed in place by every handler before saveUser persists it.
     */
    private User user;
    /**
     * Null until returnData delivers; the gender and birthday rows check it before use.
     */
    private UserDetails userDetails;
    /**
     * The most recent avatar dialog; onActivityResult passes picker results only to this instance.
     */
    private ImageCropDialog avatarPicker;
    /**
     * The last values typed into the login-name and name dialogs. They are used as fallbacks when
     * the matching event returns an empty or "null" value.
     */
    private String loginName , realName ;

    @Override
    public MinePersonalViewModel getViewModel() {
        return new ViewModelProvider(activity).get(MinePersonalViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_fragment_personal_details;
    }

    @Override
    public void setView() {
        super.setView();
        // user must be set before observeData, which reads it right away to draw the avatar.
        user = GlobalVariable.getInstance().getUser();
        viewModel.loadUserDetails();
        dataBinding.setUser(user);
        observeData();
        setListener();
    }



    private void showDetails(UserDetails userDetails) {
        this.userDetails = userDetails;
        dataBinding.setUserDetails(userDetails);
        // The birthday text is only replaced when a value exists, so an empty birthday leaves the
        // binding's text in place.
        if (!TextUtils.isEmpty(userDetails.getBirthday())) {
            dataBinding.personBirthdayTv.setText(viewModel.normalizeBirthday(userDetails.getBirthday()));
        }
        // The avatar is redrawn from the details' head path, which replaces the one first drawn
        // from the cached User.
        dataBinding.mineIcon.setHead(user.getUserNo(), user.getRealName(), userDetails.getUserHead());

    }
    private void onHeadUploaded(String json) {
        try {
            // The upload event must carry JSON with a "newHeadPath" field; if parsing fails, the
            // trace is printed and neither the avatar nor the User changes.
            JSONObject jsonObject = new JSONObject(json);
            String newHeadPath = jsonObject.getString("newHeadPath");
            user.setHead(newHeadPath);
            dataBinding.mineIcon.setHead(user.getUserNo(), user.getRealName(), user.getHead());
            viewModel.saveUser(user);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onLoginNameChanged(String loginName) {
        // An empty or literal "null" payload falls back to the name the user submitted; for
        // example, submitting "alice" and getting back "null" still shows and saves "alice".
        if (TextUtils.isEmpty(loginName) || loginName.equals("null")) {
            loginName = this.loginName;
        }
        dataBinding.personLoginNameTv.setText(loginName);
        user.setUserName(loginName);
        viewModel.saveUser(user);
    }


    private void onUserNameChanged(String userName) {
        if (TextUtils.isEmpty(userName) || userName.equals("null")) {
            userName = realName;
        }

        dataBinding.personUserNameTv.setText(userName);
        user.setRealName(userName);
        viewModel.saveUser(user);

        // Other screens listening on EventBus refresh the displayed name from this event.
        EventBus.getDefault().post(new EventBusMsg.ChangeName());

    }

    private void onGenderChanged(Boolean isMan) {
        // Gender is coded "1" for male and "2" for female, the same coding the gender dialog uses
        // for its default and its no-change check.
        dataBinding.personSexTv.setText(isMan ? "男" : "女");
        if (userDetails != null) {
            userDetails.setGender(isMan ? "1" : "2");
            user.setUserDetails(userDetails);
        }
        viewModel.saveUser(user);
    }

    private void onBirthdayChanged(String date) {
        dataBinding.personBirthdayTv.setText(date);
        userDetails.setBirthday(date);
        user.setUserDetails(userDetails);
        viewModel.saveUser(user);
    }

    private void onVerifyResult(VerifyResult result) {
        int resultCode = result.getCode();
        // -2 opens phone binding and -1 reopens the password dialog; any other code is ignored
        // here.
        switch (resultCode) {
            case -2:
                goToBindPhone();
                break;
            case -1:
                showPasswordDialog();
                break;
        }
    }

    private void goToBindPhone() {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        startActivity(intent);
    }
    private void observeData() {

        // The transition name "userIcon" marks the avatar as the shared element. The postponed
        // enter transition is started again at once, so nothing waits on loading.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dataBinding.mineIcon.setTransitionName("userIcon");
            postponeEnterTransition();
            startPostponedEnterTransition();
            setEnterTransition(new Slide(Gravity.END));
        }
        dataBinding.mineIcon.setHead(user.getUserNo(), user.getRealName(), user.getHead());

        // Server details for the current user arrive here after loadUserDetails, bound to this
        // fragment's lifecycle.
        viewModel.returnData.observe(this, details->{
            showDetails(details);
        });

        LiveDatabus.getInstance().with(MinePersonalViewModel.uploadHeadEvent, String.class).observe(this,s->onHeadUploaded(s));

        LiveDatabus.getInstance().with(MinePersonalViewModel.modifyLoginNameEvent, String.class).observe(this,s->onLoginNameChanged(s));

        LiveDatabus.getInstance().with(MinePersonalViewModel.modifyUserNameEvent, String.class).observe(this,s->onUserNameChanged(s));

        LiveDatabus.getInstance().with(MinePersonalViewModel.modifyUserGenderEvent, Boolean.class).observe(this,isMan -> onGenderChanged(isMan));

        LiveDatabus.getInstance().with(MinePersonalViewModel.modifyUserBirthdayEvent, String.class).observe(this,s -> onBirthdayChanged(s));

        LiveDatabus.getInstance().with(MinePersonalViewModel.verifyPwdEvent, VerifyResult.class).observe(this,v -> onVerifyResult(v));

    }
    private void showPasswordDialog() {
        // The entered password goes to verifyPassword, and the answer returns as a VerifyResult
        // handled by onVerifyResult.
        new InputDialog(activity, "验证登录密码", "请输入密码", 2) {
            @Override
            public void onInput(String s) {
                viewModel.verifyPassword(s);
            }
        }.show();
    }

    private void setListener() {
        dataBinding.headLayout.setOnClickListener(this);
        dataBinding.personPhoneLl.setOnClickListener(this);
        dataBinding.personLoginNameLl.setOnClickListener(this);
        dataBinding.personUserNameLl.setOnClickListener(this);
        dataBinding.personSexLl.setOnClickListener(this);
        dataBinding.personBirthdayLl.setOnClickListener(this);
        dataBinding.rootLayout.setOnClickListener(this);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (avatarPicker != null) {
            avatarPicker.handleActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.head_layout) {
            // A new picker replaces any earlier one. The cropped file is uploaded after the base
            // handling runs, and the new head path comes back through uploadHeadEvent.
            avatarPicker = new ImageCropDialog(activity, dataBinding.mineIcon.head, true) {
                @Override
                public void onImageCropped(File croppedFile) {
                    super.onImageCropped(croppedFile);
                    viewModel.uploadHead(croppedFile);
                }
            };
        } else if (id == R.id.person_phone_ll) {

            // With no mobile on record, the user goes straight to binding. Otherwise the password
            // is verified first, and onVerifyResult decides what happens next.
            if (TextUtils.isEmpty(user.getMobile())) {
                //绑定手机
                goToBindPhone();
            } else {
                showPasswordDialog();
            }
        } else if (id == R.id.person_login_name_ll) {//登录名
            InputDialog inputDialog = new InputDialog(activity, "登录名", "可用来登录,请牢记哦", 1) {
                @Override
                public void onInput(String s) {
                    // All-digit names are rejected and the dialog is shown again so the user can
                    // retry; for example, "12345" is refused while "a123" is sent.
                    if (s.matches("[0-9]+")) {
                        Toast.makeText(PersonalFragment.this.activity, "登录名不能为纯数字", Toast.LENGTH_SHORT).show();
                        show();
                        return;
                    }
                    // Stored before the request so onLoginNameChanged has a fallback if the server
                    // echoes nothing usable.
                    loginName = s;
                    viewModel.changeLoginName(s);
                }
            };
            inputDialog.setMaxLength(20);
            inputDialog.show();

        } else if (id == R.id.person_user_name_ll) {//姓名，可以为空
            InputDialog userNameDialog = new InputDialog(activity, "姓名", "请输入姓名", 1) {
                @Override
                public void onInput(String s) {
                    realName = s;
                    viewModel.changeUserName(s);
                }
            };
            // Empty input is allowed so the name can be cleared.
            userNameDialog.setAllowEmpty(true);
            userNameDialog.show();
        } else if (id == R.id.person_sex_ll) {//性别
            // Defaults to "1" when details have not loaded or have no gender.
            String genderDefault = "1";
            if (userDetails != null && !TextUtils.isEmpty(userDetails.getGender())) {
                genderDefault = userDetails.getGender();
            }
            new GenderDialog(activity, genderDefault) {
                @Override
                public void onGenderSelected(boolean isMan) {
                    //如果跟之前的一样，没改变，不发请求
                    if (userDetails != null && userDetails.getGender() != null &&
                            userDetails.getGender().equals(isMan ? "1" : "2")) {
                        return;
                    }
                    viewModel.changeGender(isMan);
                }
            }.show();
        } else if (id == R.id.person_birthday_ll) {
            // Without details there is no birthday to seed the picker or to compare against, so
            // the tap does nothing.
            if (userDetails == null) {
                return;
            }

            String date = viewModel.formatBirthday(userDetails);

            new BirthdayPickerDialog(activity, date) {
                @Override
                public void onDateSelected(int year, int month, int day) {
                    // The month and day go through StringUtils.formatIntTime before the dashed
                    // date is built. The stored birthday is compared with
                    // DateFormats.formatDashedDate of this string, and a match sends no request.
                    String birthday = year + "-" + StringUtils.formatIntTime(month) + "-" + StringUtils.formatIntTime(day);

                    //如果跟之前的一样，没改变，不发请求
                    if (!TextUtils.isEmpty(userDetails.getBirthday()) &&
                            userDetails.getBirthday().equals(DateFormats.formatDashedDate(birthday))) {
                        return;
                    }
                    viewModel.changeBirthday(birthday);
                }
            }.show();
        }
    }
}
