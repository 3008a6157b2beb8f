/*
 * Serves as the ViewModel for the personal-info screens; PersonalActivity and PersonalFragment get
 * the same instance because the fragment asks the activity's ViewModelProvider. Edit requests are
 * passed straight to PersonalModel, and their results reach the fragment through the LiveDatabus
 * keys declared here and through returnData. It also normalizes birthday strings for display and
 * persists an updated User.
 */
package com.almevel.mine.personal;

import android.text.TextUtils;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.User;
import com.almevel.base.bean.UserDetails;
import com.almevel.base.util.SaveDate;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.almevel.comm.util.DateFormats;
import com.almevel.comm.util.JsonUtil;
import com.almevel.base.util.KeyValueStore;
import com.almevel.comm.util.ToastUtil;

public class MinePersonalViewModel extends BaseViewModel<PersonalModel, UserDetails> {
    /**
     * The LiveDatabus keys PersonalFragment observes.
     */
    public static final String uploadHeadEvent = "uploadHead";
    public static final String modifyLoginNameEvent = "modifyLoginName";
    public static final String modifyUserNameEvent = "modifyUserName";
    public static final String modifyUserGenderEvent = "modifyUserGender";
    public static final String modifyUserBirthdayEvent = "modifyUserBirthday";
    public static final String verifyPwdEvent = "verifyPwd";
    public MinePersonalViewModel() {
        super(PersonalModel.class);
    }
    //获取生日
    public String formatBirthday(UserDetails userDetails){
        String birthday;
        if (TextUtils.isEmpty(userDetails.getBirthday())) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            birthday = sdf.format(new Date(System.currentTimeMillis()));
        }else{
            birthday=normalizeBirthday(userDetails.getBirthday());
        }
        return birthday;
    }

    /**
     * A string that already contains a dash is returned untouched; any other string is converted
     * by DateFormats.compactToDashed. An empty string would take the conversion path, which is why
     * callers check for emptiness first.
     */
    public String normalizeBirthday(String raw) {
        if (raw.contains("-")) {
            return raw;
        }
        return DateFormats.compactToDashed(raw);
    }
    //获取数据
    public void loadUserDetails() {
        model.loadUserDetails();
    }

    public void changeLoginName(String loginName) {
        model.changeLoginName(loginName);
    }

    public void changeBirthday(String date) {
        model.changeBirthday(date);
    }

    public void changeGender(boolean isMan) {
        model.changeGender(isMan);
    }

    public void changeUserName(String userName) {
        model.changeUserName(userName);
    }

    //保存信息
    public void saveUser(User user) {

        String userData = JsonUtil.toJson(user);

        //持久化
        SaveDate.getInstance().setUser(userData);

        //赋值
        KeyValueStore.getInstance().put("user", user);
        ToastUtil.show("修改成功");
    }
    //上传图像
    public void uploadHead(File headFile) {
        model.uploadHead(headFile);
    }

    //验证密码
    public void verifyPassword(String password) {
        model.verifyPassword(password);
    }
}
