package com.almevel.tbs;

/**
 * Told when the X5 web core has been installed (WordReadHelper.setCallbackAndStartDownload).
 */
public interface TbsInstallCallback {
    void onInstallResult(boolean installed);
}
