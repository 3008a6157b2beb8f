/*
 * Hand-raise and mic-link states as int codes 0 through 3.
 */
package com.almevel.lib_liveplayer.live;

public class LiveState {
    public static final int UN_HANDSUP = 0;
    public static final int START_HANDSUP = 1;
    public static final int HANDSUP = 2;
    public static final int LINKING_MIC = 3;
}
