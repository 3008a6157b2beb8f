/*
 * Shows one user's head view, built in code as a centred square, from the extras that start puts
 * in. A tap on the background or on the head closes it with the return transition.
 */
package com.almevel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.almevel.mumuclass.lib_common.base.BaseActivity;
import com.almevel.views.HeadView;

/**
 * A user's head image shown large (the name when there is no image); a tap closes it. The view
 * is shared with the caller's header under the name "userIcon".
 */
public class BigHeadImgActivity extends BaseActivity {

    /**
     * This screen's head view is filled from the userNo, url and nickName extras.
     */
    public static void start(Context context, String userNo, String url, String nickName, int type) {
        Intent intent = new Intent(context, BigHeadImgActivity.class);
        intent.putExtra("userNo", userNo);
        intent.putExtra("url", url);
        intent.putExtra("nickName", nickName);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        // Four fifths of the screen width: a screen 1080 px wide gives an 864 px square.
        int size = getResources().getDisplayMetrics().widthPixels * 4 / 5;
        HeadView head = new HeadView(this);
        // Must match the name the caller gave its shared view, so the transition can pair the two
        // views.
        head.setTransitionName("userIcon");
        root.addView(head, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        setContentView(root);
        head.setUserInfo(getIntent().getStringExtra("userNo"), getIntent().getStringExtra("nickName"),
                getIntent().getStringExtra("url"));
        head.setTextSize(40);
        // finishAfterTransition plays the shared transition back before the screen closes.
        root.setOnClickListener(v -> finishAfterTransition());
        head.setOnClickListener(v -> finishAfterTransition());
    }
}
