package com.almevel.lib_liveplayer.live;

public enum  LiveMode {
    /**
     * CDN 拉流
     */
    MODE_CDN,
    /**
     * TRTC 拉流
     */
    MODE_TRTC

}
