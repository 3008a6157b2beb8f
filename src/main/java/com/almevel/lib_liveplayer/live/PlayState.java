/*
 * Playback phase codes: 1 not started, 2 started, 3 ended.
 */
package com.almevel.lib_liveplayer.live;

public class PlayState {
    public static final int PLAY_UNSTARTED = 1;
    public static final int PLAY_STARTED = 2;
    public static final int PLAY_END = 3;
}
