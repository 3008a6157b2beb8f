/*
 * Settings screen: shows the app version and cache size, and routes taps to version checks,
 * password verification before rebinding the phone, logout and cache clearing. The current user's
 * uid and token, loaded in onCreate, are what verifyPassword sends, so onCreate must run before
 * any click handler.
 */
package com.almevel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.almevel.mine.bindphone.BindPhoneActivity;
import com.almevel.mine.password.change.ChangePwdActivity;
import com.almevel.mine.setting.about.AboutActivity;
import com.almevel.mumuclass.lib_common.base.BaseViewActivity;
import com.almevel.base.bean.ResourceId;
import com.almevel.mumuclass.lib_common.entity.ResponseResult;
import com.almevel.mumuclass.lib_common.entity.StuErExData;
import com.almevel.mumuclass.lib_common.entity.TableExerciseChooseRecord;
import com.almevel.mumuclass.lib_common.entity.TeaCorrectedCache;
import com.almevel.mumuclass.lib_common.entity.User;
import com.almevel.mumuclass.lib_common.entity.VersionBean;
import com.almevel.mumuclass.lib_common.request.PostListenner;
import com.almevel.base.util.FileUtil;
import com.almevel.mumuclass.lib_common.utils.MD5Util;
import com.almevel.mumuclass.lib_common.utils.SaveDate;
import com.almevel.mumuclass.lib_common.utils.SortTreeMap;
import com.almevel.mumuclass.lib_common.utils.UpDataUtils;
import com.almevel.mumuclass.lib_common.utils.VersionUtil;
import com.almevel.mumuclass.lib_common.utils.http.HttpClient;
import com.almevel.mumuclass.lib_common.view.EditTextDialog;
import com.almevel.template.R;
import com.almevel.utils.ForceLogout;
import com.zhaojin.myviews.Loading;

import java.io.File;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class ConfigMainActivity extends BaseViewActivity {

    @BindView(R.id.changePhone)
    LinearLayout changePhone;
    @BindView(R.id.changePWD)
    LinearLayout changePWD;
    @BindView(R.id.msgNotify)
    LinearLayout msgNotify;
    @BindView(R.id.about)
    LinearLayout about;
    @BindView(R.id.loginout)
    Button loginout;
    @BindView(R.id.version)
    LinearLayout version;
    @BindView(R.id.clear)
    LinearLayout clear;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    /**
     * Set to this activity in onCreate and used as the Context for dialogs, requests and toasts.
     */
    private Context context;
    /**
     * Login user read once in onCreate; verifyPassword takes its uid and token from here.
     */
    private User user;

    /**
     * 检查更新
     */
    private void checkAppUpdate() {
        // Anonymous subclass: once the update check returns a version entity, it is handed to
        // promptUpdate to pick the branch.
        new UpDataUtils(this) {
            @Override
            public void onVersionBean(Context context, VersionBean entity, String msg) {
                promptUpdate(entity);
            }
        }.checkUpData(this,"");
    }

    private void promptUpdate(VersionBean entity) {
        int versionCode = VersionUtil.getVersionCode(this);
        // The minimum-version test comes first, so an install below both limits takes the forced
        // branch. For example, installed 5, minimum 6, latest 8 gives the first branch; installed
        // 7 gives the second; installed 8 or higher gives the toast.
        if(versionCode<entity.getVersionMixno()){
            //强制升级
            new UpDataUtils(this).isUpdata(17,entity);

        }else if(versionCode<entity.getVersionNo()){
            //提示升级
            new UpDataUtils(this).isUpdata(18, entity);
        }else{
            Toast.makeText(this, "您已经是最新版本啦!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 验证密码
     * @param pwd
     */
    private void verifyPassword(String pwd) {
        // uid, token and password go into one map, with the password sent as its MD5 hash rather
        // than plain text.
        Map<String, Object> params = new SortTreeMap<>();
        params.put("uid", user.getUid());
        params.put("token", user.getToken());
        params.put("password", MD5Util.getMD5(pwd));

        // A loading indicator titled "verifying" is shown for the request and passed to the
        // listener.
        PostListenner postListenner = new PostListenner(context, Loading.show(null,
                this, "正在验证")) {
            @Override
            protected void code2000(ResponseResult responseResult) {
                // The super call runs the base success handling before BindPhoneActivity opens.
                super.code2000(responseResult);
                Intent intent = new Intent(context, BindPhoneActivity.class);
                startActivity(intent);
            }

            @Override
            protected void codeOther(ResponseResult responseResult) {
                // On any other result code, the password dialog is shown again, and a new entry
                // calls verifyPassword again. This repeats until the request succeeds or the user
                // leaves the dialog.
                super.codeOther(responseResult);
                new EditTextDialog(context, "验证登录密码", "请输入密码",
                        2) {
                    @Override
                    public void result(String result) {
                        verifyPassword(result);
                    }
                }.show();
            }
        };
        HttpClient.verifyPWD(context, params, postListenner);
    }

    /**
     * One handler is bound to all seven views; the switch on view id picks the action.
     */
    @OnClick({R.id.changePhone, R.id.msgNotify, R.id.about, R.id.loginout,R.id.changePWD,R.id.version,R.id.clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.changePhone://修改绑定手机
                // Changing the phone is gated: the user must first pass verifyPassword, which
                // opens BindPhoneActivity only on success.
                new EditTextDialog(context, "验证登录密码", "请输入密码", 2) {
                    @Override
                    public void result(String result) {
                        verifyPassword(result);
                    }
                }.show();
                break;
            case R.id.changePWD://修改密码
                startActivity(new Intent(this, ChangePwdActivity.class));
                break;
            case R.id.msgNotify://消息通知
                startActivity(new Intent(this, ConfigNotifyActivity.class));
                break;
            case R.id.about://关于
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.version://版本检测
                checkAppUpdate();
                break;
            case R.id.loginout: //退出
                ForceLogout.forceLogout(this);
                break;
            case R.id.clear: //清除缓存
                // Clears the two LitePal exercise tables first, then empties the cache folder.
                TableExerciseChooseRecord.deleteAll(TableExerciseChooseRecord.class);
                StuErExData.deleteAll(StuErExData.class);
                FileUtil.deleteFolderFile(AccountManager.cachePath, false);
                // The size label is recomputed right after the folder is emptied, so it shows what
                // is left rather than a fixed zero.
                File file = new File(AccountManager.cachePath);
                tvClear.setText(FileUtil.FormetFileSize(FileUtil.getFolderSize(file) + ""));
                SaveDate.getInstence(context).setStuWriteToast(false);

                // Two more local tables are removed after the label update. The gallery is then
                // refreshed for the cache path before the success toast.
                DataSupport.deleteAll(ResourceId.class);
                DataSupport.deleteAll(TeaCorrectedCache.class);
                FileUtil.updateGallery(this, AccountManager.cachePath);
                Toast.makeText(context, "清除缓存成功", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_main);
        // Binding has to follow setContentView, because the @BindView fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        context = this;
        user = AccountManager.getLoginUser(context);
        setBack(true);
        setTitle("设置");
        // The version label is the version name from VersionUtil with a "V" prefix.
        tvVersion.setText("V"+VersionUtil.getVersion(this));
        File file = new File(AccountManager.cachePath);
        // Folder size is turned into a String before FileUtil.FormetFileSize, which takes it as
        // text.
        String folderSize = FileUtil.getFolderSize(file) + "";
        tvClear.setText(FileUtil.FormetFileSize(folderSize));
    }

}
