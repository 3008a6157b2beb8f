package com.almevel.lib_liveplayer.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The soft keyboard of a screen.
 */
public class KeyBoardUtil {

    private KeyBoardUtil() {
    }

    /** Hides the keyboard of the screen's focused view, if it shows. */
    public static void closeKeyBoard(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && manager != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
