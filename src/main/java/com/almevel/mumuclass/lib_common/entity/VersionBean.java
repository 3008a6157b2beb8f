package com.almevel.mumuclass.lib_common.entity;

/**
 * A released version of the app: its name and code, the lowest code still allowed to run
 * (below it the update is forced) and where to download it.
 */
public class VersionBean {

    private String versionName;
    private int versionNo;
    private int versionMixno;
    private String downloadUrl;

    public String getVersionName() {
        return versionName;
    }

    public int getVersionNo() {
        return versionNo;
    }

    public int getVersionMixno() {
        return versionMixno;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
