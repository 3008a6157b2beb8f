package com.almevel.mumuclass.lib_common.base;

import android.app.Activity;
import android.content.Context;

/**
 * Base of the older screens: a BaseActivity whose layout holds the title bar (R.id.title,
 * R.id.menu_back, R.id.right).
 */
public class BaseViewActivity extends BaseActivity {

    /** Shows or hides the back button of the title bar; a shown one finishes the screen. */
    public void setBack(boolean show) {
        showBack(show);
    }

    /** Pixels per dp of the screen, to size views given in dp in code. */
    public static float getScreenScale(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /** Width of the activity's screen in pixels. */
    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
