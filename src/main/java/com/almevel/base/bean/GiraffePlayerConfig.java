package com.almevel.base.bean;

import com.almevel.base.signalr.bean.CachePlayerState;
import java.io.Serializable;

/**
 * Settings for showing a stream the classroom PC shares; each setter returns this so calls chain.
 */
public class GiraffePlayerConfig implements Serializable {
    private boolean live;
    private boolean fullScreenOnly;
    private String scaleType;
    private boolean showNavIcon;
    private String url;

    private boolean inClass;

    /**
     * Marks the stream as started by the classroom PC.
     */
    public GiraffePlayerConfig isClass(boolean inClass) {
        this.inClass = inClass;
        return this;
    }

    public GiraffePlayerConfig isLive(boolean live) {
        this.live = live;
        return this;
    }

    public GiraffePlayerConfig setFullScreenOnly(boolean fullScreenOnly) {
        this.fullScreenOnly = fullScreenOnly;
        return this;
    }

    public GiraffePlayerConfig setScaleType(String scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public GiraffePlayerConfig setShowNavIcon(boolean showNavIcon) {
        this.showNavIcon = showNavIcon;
        return this;
    }

    /**
     * Keeps the url with these settings and records it as the stream now shown, so a later close
     * command finds it.
     */
    public void play(String url) {
        this.url = url;
        CachePlayerState.getInstance().setPlayerUrl(url);
    }

    public boolean isInClass() {
        return inClass;
    }

    public boolean isLive() {
        return live;
    }

    public boolean isFullScreenOnly() {
        return fullScreenOnly;
    }

    public String getScaleType() {
        return scaleType;
    }

    public boolean isShowNavIcon() {
        return showNavIcon;
    }

    public String getUrl() {
        return url;
    }
}
