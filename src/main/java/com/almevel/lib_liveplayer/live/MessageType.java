/*
 * Codes telling chat messages (1) apart from command messages (2).
 */
package com.almevel.lib_liveplayer.live;

public class MessageType {
    public static final int TYPE_CHAT = 1;
    public static final int TYPE_COMMAND = 2;
}
