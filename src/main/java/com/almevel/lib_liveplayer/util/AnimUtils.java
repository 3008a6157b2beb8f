package com.almevel.lib_liveplayer.util;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

/**
 * Animations of the live screen's menus.
 */
public class AnimUtils {

    private AnimUtils() {
    }

    /**
     * Slides the view vertically from fromY to toY (pixels from its place) while its alpha goes
     * from fromAlpha to toAlpha, in duration milliseconds.
     */
    public static void menuAnim(float fromY, float toY, float fromAlpha, float toAlpha, View view, Context context, int duration) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(0, 0, fromY, toY));
        set.addAnimation(new AlphaAnimation(fromAlpha, toAlpha));
        set.setDuration(duration);
        view.startAnimation(set);
    }
}
