/*
 * Wraps a LiteAV live player that renders into the given view. setPlayURL only stores the
 * settings. startPlay checks the address through playType, starts playing when it passes, records
 * whether it is playing and reports the code. The player's events are passed to the callback while
 * one is set. destroy stops playback, detaches the listener and drops the callback.
 */
package com.almevel.lib_liveplayer.model;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.Locale;

/**
 * LivePlayer on the LiteAV live player, rendering into the given video view.
 */
public class LivePlayerImpl implements LivePlayer {

    private final TXLivePlayer player;
    private OnLivePlayerCallback callback;
    private int type = PLAY_TYPE_LIVE;
    private String url;
    /**
     * True only when the last startPlay got 0 from the player; stopPlay acts only while it is
     * true.
     */
    private boolean playing;

    public LivePlayerImpl(Context context, TXCloudVideoView videoView) {
        player = new TXLivePlayer(context);
        player.setPlayerView(videoView);
        player.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle param) {
                // The callback may never have been set, or destroy may have cleared it.
                if (callback != null) {
                    callback.onPlayEvent(event, param);
                }
            }

            @Override
            public void onNetStatus(Bundle status) {
                if (callback != null) {
                    callback.onNetStatus(status);
                }
            }
        });
    }

    @Override
    public void setPlayURL(int type, String url) {
        // Only stored; nothing happens until startPlay is called.
        this.type = type;
        this.url = url;
    }

    /** The LiteAV play type for the address, or the negative code of why it cannot be played. */
    private int playType() {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        String lower = url.toLowerCase(Locale.ROOT);
        boolean rtmp = lower.startsWith("rtmp://");
        boolean flv = (lower.startsWith("http://") || lower.startsWith("https://")) && lower.contains(".flv");
        if (type == PLAY_TYPE_LIVE_ACC) {
            if (!rtmp) {
                return -4;
            }
            // The txsecret check also ignores case, because it runs on the lower-cased address.
            return lower.contains("txsecret") ? TXLivePlayer.PLAY_TYPE_LIVE_RTMP_ACC : -5;
        }
        if (rtmp) {
            return TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
        }
        return flv ? TXLivePlayer.PLAY_TYPE_LIVE_FLV : -2;
    }

    @Override
    public int startPlay() {
        int code = playType();
        if (code >= 0) {
            // A non-zero result from the player becomes the reported code, and playing stays
            // false.
            code = player.startPlay(url, code);
            playing = code == 0;
        }
        // The callback also hears the negative codes when validation fails.
        if (callback != null) {
            callback.onPlayStart(code);
        }
        return code;
    }

    @Override
    public void stopPlay() {
        if (playing) {
            player.stopPlay(true);
            playing = false;
            if (callback != null) {
                callback.onPlayStop();
            }
        }
    }

    @Override
    public void destroy() {
        stopPlay();
        // With the listener detached, no player events reach this object after destroy.
        player.setPlayListener(null);
        callback = null;
    }

    @Override
    public void setOnLivePlayerCallback(OnLivePlayerCallback callback) {
        this.callback = callback;
    }
}
