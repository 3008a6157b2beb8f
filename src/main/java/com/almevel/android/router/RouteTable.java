package com.almevel.android.router;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Hands the route tables that the annotation processor writes to ARouter. Without a build plugin
 * or dex files ARouter finds no table by itself, so this must run before ARouter.init.
 */
public final class RouteTable {

    private RouteTable() {
    }

    /**
     * Every group of the given roots goes straight into the router's path table.
     */
    public static void registerGroups(IRouteRoot... roots) {
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        for (IRouteRoot root : roots) {
            root.loadInto(groups);
        }
        try {
            for (Map.Entry<String, Class<? extends IRouteGroup>> entry : groups.entrySet()) {
                LogisticsCenter.addRouteGroupDynamic(entry.getKey(), entry.getValue().getConstructor().newInstance());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter route group", e);
        }
    }

    /**
     * Services are looked up by interface (SerializationService for withObject), which only the
     * provider index answers. ARouter fills that index at init from its route-map cache when the
     * cached version matches the installed one and debug mode is off, so the cache is written
     * here with the provider tables and the current version.
     */
    @SafeVarargs
    public static void registerProviders(Context context, Class<? extends IProviderGroup>... providers) {
        Set<String> names = new HashSet<>();
        for (Class<? extends IProviderGroup> provider : providers) {
            names.add(provider.getName());
        }
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("own package", e);
        }
        SharedPreferences.Editor cache = context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit();
        cache.putStringSet("ROUTER_MAP", names);
        cache.putString("LAST_VERSION_NAME", info.versionName);
        cache.putInt("LAST_VERSION_CODE", info.versionCode);
        cache.commit();
    }
}
