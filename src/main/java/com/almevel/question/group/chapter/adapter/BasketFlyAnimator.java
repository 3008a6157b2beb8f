/*
 * Provides two separate animations for the question basket. start adds a temporary image to the
 * window's decor view at the from view's position, slides it to the to view's position over
 * DURATION, and removes it when the slide ends. show is static and only scales a text view up and
 * back.
 */
package com.almevel.question.group.chapter.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The little picture that flies from a question's "选入" button to the basket when it joins; show
 * makes the basket's count text pop when a question leaves.
 */
public class BasketFlyAnimator {

    private static final long DURATION = 400;

    private final Activity activity;
    private final View from;
    private final View to;

    public BasketFlyAnimator(Activity activity, View from, View to) {
        this.activity = activity;
        this.from = from;
        this.to = to;
    }

    /** Pops the view (grows by percent and back). */
    public static void show(TextView view, int percent) {
        // A percent of 20 gives a scale of 1.2. The pop grows for half of DURATION (200 ms), and
        // the reversed repeat shrinks it back, 400 ms in all, around the view's centre.
        float scale = 1 + percent / 100f;
        ScaleAnimation pop = new ScaleAnimation(1, scale, 1, scale,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pop.setDuration(DURATION / 2);
        pop.setRepeatCount(1);
        pop.setRepeatMode(Animation.REVERSE);
        view.startAnimation(pop);
    }

    public void start(int drawableRes) {
        // The decor view is a FrameLayout, which is why FrameLayout params with margins can place
        // the image.
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        ImageView flyer = new ImageView(activity);
        flyer.setImageResource(drawableRes);
        int[] start = new int[2];
        int[] end = new int[2];
        // Both positions are in window coordinates, so their difference is the distance to travel.
        // For example, a start of (40, 900) and an end of (600, 1700) move the image by (560,
        // 800).
        from.getLocationInWindow(start);
        to.getLocationInWindow(end);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = start[0];
        params.topMargin = start[1];
        root.addView(flyer, params);
        TranslateAnimation fly = new TranslateAnimation(0, end[0] - start[0], 0, end[1] - start[1]);
        fly.setDuration(DURATION);
        fly.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Without fillAfter, the image would jump back to its start until removed, so it
                // is hidden first. Removal is posted so that it runs after this callback rather
                // than inside it.
                flyer.setVisibility(View.GONE);
                root.post(() -> root.removeView(flyer));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        flyer.startAnimation(fly);
    }
}
