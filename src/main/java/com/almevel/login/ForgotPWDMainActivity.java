/*
 * First step of password recovery. The user enters an account, and the server is asked which
 * recovery options that account has bound. The parsed CheckBind is handed to
 * ForgotPWDModeChooseActivity under the "data" extra. The submit button stays disabled while the
 * field is empty.
 */
package com.almevel.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.almevel.mumuclass.lib_common.base.BaseViewActivity;
import com.almevel.base.bean.CheckBind;
import com.almevel.mumuclass.lib_common.entity.ResponseResult;
import com.almevel.mumuclass.lib_common.request.PostListenner;
import com.almevel.mumuclass.lib_common.utils.JsonUtils;
import com.almevel.mumuclass.lib_common.utils.SortTreeMap;
import com.almevel.mumuclass.lib_common.utils.http.HttpClient;
import com.almevel.template.R;
import com.zhaojin.myviews.Loading;

import java.util.Map;

public class ForgotPWDMainActivity extends BaseViewActivity {
    @BindView(R.id.name_edit)
    EditText nameEdit;
    @BindView(R.id.submit_btn)
    Button submitBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pwdmain);
        ButterKnife.bind(this);

        setTitle("找回密码");
        setBack(true);

        submitBtn.setEnabled(false);

        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Tests the untrimmed text, so the button enables as soon as any character is
                // typed.
                if (TextUtils.isEmpty(s)) {
                    submitBtn.setEnabled(false);
                } else {
                    submitBtn.setEnabled(true);
                }
            }
        });

    }

    @OnClick(R.id.submit_btn)
    public void onClick() {

        checkAccount();
    }

    private void checkAccount() {
        final Map<String, String> params = new SortTreeMap<>();
        // The account is trimmed before it is sent.
        params.put("account", nameEdit.getText().toString().trim());
        HttpClient.checkBind(this, params, new PostListenner(this, Loading.show(null, this, "正在加载...")) {

            @Override
            protected void code2000(ResponseResult result) {
                super.code2000(result);
                // Turns the result payload into a CheckBind. If parsing yields null, the callback
                // returns and the user stays on this screen.
                CheckBind checkBind = JsonUtils.objectFromJson(result.getResult(), CheckBind.class);
                if (checkBind == null) {
                    return;
                }
                Intent intent = new Intent(ForgotPWDMainActivity.this, ForgotPWDModeChooseActivity.class);
                intent.putExtra("data", checkBind);
                startActivity(intent);
                // Finishing drops this step, so pressing back on the next screen skips past it.
                finish();
            }
        });
    }
}
