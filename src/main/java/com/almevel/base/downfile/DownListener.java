package com.almevel.base.downfile;

/**
 * Listeners of the file downloads.
 */
public class DownListener {

    private DownListener() {
    }

    /**
     * Told on the main thread how the current download ends.
     */
    public interface DownloadListener {
        void completed();

        void error();

        void paused();
    }
}
