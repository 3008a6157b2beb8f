/*
 * A one-to-one chat screen. It reads the peer's id and display name from the intent that start
 * builds. It checks the IM login state once, when the screen is created, and shows a notice if the
 * service is not logged in. send passes the trimmed text to the SDK as a one-to-one text message.
 * The text is added to the list only after the SDK confirms it was sent.
 */
package com.almevel.im.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.almevel.mumuclass.lib_common.base.BaseViewActivity;
import com.almevel.template.R;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-to-one IM chat with another user (Tencent IM): the messages sent in this screen and a
 * box to send more. While the IM service is not logged in the screen says so, and a message that
 * cannot be sent shows the service's error.
 */
public class ChatActivity extends BaseViewActivity {

    /**
     * The peer's user id, used as the receiver of each message.
     */
    private String identify;
    /**
     * Holds only texts sent from this screen. Nothing received is added, and the list starts empty
     * each time the activity is created.
     */
    private final List<String> messages = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private EditText input;

    /**
     * The conversation type is stored in the intent but onCreate never reads it.
     */
    public static void start(Context context, String identify, String name, TIMConversationType type) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("identify", identify);
        intent.putExtra("name", name);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        identify = getIntent().getStringExtra("identify");
        String name = getIntent().getStringExtra("name");
        // Without a name, the title falls back to the peer's id.
        setTitle(TextUtils.isEmpty(name) ? identify : name);
        setBack(true);
        TextView status = findViewById(R.id.chat_status_tv);
        // Checked only here, so the notice does not change if login finishes while the screen is
        // open.
        if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
            status.setText("聊天服务未连接");
            status.setVisibility(View.VISIBLE);
        }
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, messages);
        ((ListView) findViewById(R.id.chat_listview)).setAdapter(adapter);
        input = findViewById(R.id.chat_input_et);
        findViewById(R.id.chat_send_btn).setOnClickListener(v -> send());
    }

    private void send() {
        // Trimmed, so input made only of spaces sends nothing.
        final String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        V2TIMManager.getInstance().sendC2CTextMessage(text, identify, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                // Added only after the send succeeds. On failure, the text stays in the box and
                // can be sent again.
                messages.add(text);
                adapter.notifyDataSetChanged();
                input.setText("");
            }

            @Override
            public void onError(int code, String desc) {
                // Shows the SDK's error description after the prefix.
                Toast.makeText(ChatActivity.this, "发送失败：" + desc, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
