package com.almevel.android;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$app;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;
import com.almevel.android.router.RouteTable;
import com.almevel.base.base.GlobalVariable;
import com.almevel.tbs.WordReadHelper;
import com.liulishuo.filedownloader.FileDownloader;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The app's own start-up work, run once from the Application's onCreate.
 */
public class AppInitializer {

    private static final AppInitializer INSTANCE = new AppInitializer();

    private AppInitializer() {
    }

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        // Settings (server addresses) and the stored login are read through this context.
        GlobalVariable.getInstance().setContext(application);
        initRouter(application);
        // The screens' pull-up lists set no footer of their own; without one they cannot load more.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
        // The document engine (X5) for previews; without its core the receiver waits for a network to fetch it.
        WordReadHelper.init(application);
        // The version update, the classroom client and the screenshot task's picture download through it.
        FileDownloader.setup(application);
    }

    /**
     * The route tables must be known before ARouter.init: init looks up the interceptor service
     * once, and later navigation depends on it.
     */
    private void initRouter(Application application) {
        RouteTable.registerGroups(new ARouter$$Root$$app(), new ARouter$$Root$$arouterapi());
        RouteTable.registerProviders(application, ARouter$$Providers$$app.class, ARouter$$Providers$$arouterapi.class);
        ARouter.init(application);
    }
}
