// Stand-in for the Umeng share SDK (com.umeng.socialize), which is not served here and needs Umeng's
// service: no share is ever started, so there is no share result to hand back.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Would finish a share started by this SDK; none is started here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
