/*
 * Shows a QR code card for either a user or a group chat, chosen by an integer type in the
 * starting intent. onCreate reads the extras and fills the avatar and name. It then builds the QR
 * image on a background thread and posts the bitmap back to the UI thread. Type 1 encodes a
 * personal-card URL and type 2 a group-join URL, and both use the same userNo extra.
 */
package com.almevel.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almevel.mumuclass.lib_common.base.BaseViewActivity;
import com.almevel.mumuclass.lib_common.utils.http.HttpClient;
import com.almevel.template.R;
import com.almevel.utils.QrCodeUtils;
import com.almevel.views.HeadView;

public class TwoCodeActivity extends BaseViewActivity {

    @BindView(R.id.user_icon)
    HeadView userIcon;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.code_pic)
    ImageView codePic;
    private Bitmap qrBitmap;
    private int cardType;
    private String userNo;
    private String headUrl;
    private String userName;

    /**
     * Type 1 means a personal card and type 2 a group chat; any other value leaves the avatar
     * unset and produces no QR URL.
     */
    public static void start2(Context context, String userNo, String head, String name, int type) {
        Intent intent = new Intent(context, TwoCodeActivity.class);
        intent.putExtra("userNo", userNo);
        intent.putExtra("head", head);
        intent.putExtra("name", name);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private void updateView() {
        if (cardType == 1)//个人名片
            userIcon.setUserInfo(userNo, userName, headUrl);
        else if (cardType == 2)//群聊
            userIcon.setAvatar(userNo, userName, headUrl);
        user_name.setText(userName);
    }

    public void loadQrCode() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays null for any type other than 1 or 2 and is passed on as it is.
                String qrUrl = null;
                switch (cardType) {
                    case 1://个人名片
                        qrUrl = HttpClient.interfase + "api/user/getPersonCard?userNo=" + userNo;
                        break;
                    case 2://群聊
                        qrUrl = HttpClient.interfase + "api/im/joinGroup?otherGroupId=" + userNo;
                        break;
                }
                // The 600x600 bitmap is built off the main thread; only the view update is posted
                // back with runOnUiThread, because views may be touched only on the UI thread.
                qrBitmap = QrCodeUtils.createQrCode(qrUrl, 600, 600, null);
                if (qrBitmap != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            codePic.setImageBitmap(qrBitmap);

                        }
                    });

                }

            }
        }).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_code);
        ButterKnife.bind(this);
        setTitle(getResources().getString(R.string.two_code_card));
        setBack(true);

        userNo = getIntent().getStringExtra("userNo");
        headUrl = getIntent().getStringExtra("head");
        userName = getIntent().getStringExtra("name");
        // Defaults to 0 when the extra is absent, which matches neither card type.
        cardType = getIntent().getIntExtra("type", 0);

        updateView();

        loadQrCode();
    }
}
