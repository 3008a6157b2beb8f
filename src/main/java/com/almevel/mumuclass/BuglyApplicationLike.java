package com.almevel.mumuclass;

import android.app.Application;
import android.content.Intent;

import com.tencent.tinker.entry.DefaultApplicationLike;

/**
 * The delegate that AppApplication names to Tinker. Tinker creates it by reflection through the
 * public six-argument constructor, so that constructor must stay as it is.
 */
public class BuglyApplicationLike extends DefaultApplicationLike {

    public BuglyApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                long applicationStartElapsedTime, long applicationStartMillisTime,
                                Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
                applicationStartMillisTime, tinkerResultIntent);
    }
}
