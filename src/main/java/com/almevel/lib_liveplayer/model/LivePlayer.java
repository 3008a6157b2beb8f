package com.almevel.lib_liveplayer.model;

import android.os.Bundle;

/**
 * The lesson's live stream player (CDN pull). setPlayURL names the stream and how to pull it;
 * startPlay checks the address and starts, telling the callback the result (onPlayStart: 0 playing,
 * -1 no address, -2 neither rtmp nor flv, -4 low latency without rtmp, -5 low latency without the
 * anti-theft signature), then the player's events.
 */
public interface LivePlayer {

    /** Normal latency: an rtmp or http(s) flv address. */
    int PLAY_TYPE_LIVE = 1;
    /** Low latency: a signed (txSecret) rtmp address. */
    int PLAY_TYPE_LIVE_ACC = 2;

    void setPlayURL(int type, String url);

    int startPlay();

    void stopPlay();

    void destroy();

    void setOnLivePlayerCallback(OnLivePlayerCallback callback);

    interface OnLivePlayerCallback {
        void onPlayStart(int code);

        void onPlayStop();

        void onPlayEvent(int event, Bundle bundle);

        void onNetStatus(Bundle bundle);

        void onFetchURLStart();

        void onFetchURLSuccess(String url);

        void onFetchURLFailure();
    }
}
