package com.almevel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.almevel.android.router.JsonServiceImpl;
import com.almevel.base.base.GlobalVariable;
import com.almevel.mumuclass.AppApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

/** The Application as the manifest names it: Tinker's delegate, the app's settings and the router. */
@RunWith(RobolectricTestRunner.class)
public class AppStartupTest {

    @Test
    public void applicationStartsWithItsDelegateSettingsAndServices() {
        // Tinker creates the delegate BuglyApplicationLike by name; a missing one throws here.
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        assertEquals(RuntimeEnvironment.getApplication(), GlobalVariable.getInstance().getContext());

        // withObject needs the JSON service, which is found by its interface.
        SerializationService json = ARouter.getInstance().navigation(SerializationService.class);
        assertTrue(json instanceof JsonServiceImpl);
        Map<String, Integer> value = Collections.singletonMap("n", 7);
        assertEquals("{\"n\":7}", json.object2Json(value));
    }
}
