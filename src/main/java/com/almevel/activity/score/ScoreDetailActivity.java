/*
 * Shows the points passed in the "score" extra as one centred line of text.
 */
package com.almevel.activity.score;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.almevel.mumuclass.lib_common.base.BaseActivity;

/**
 * 我的积分: the points the caller hands in ("score").
 */
public class ScoreDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String score = getIntent().getStringExtra("score");
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(20);
        // A missing or empty extra shows 0, giving "我的积分：0".
        text.setText("我的积分：" + (TextUtils.isEmpty(score) ? "0" : score));
        setContentView(text);
    }
}
