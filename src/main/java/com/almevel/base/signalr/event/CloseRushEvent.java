package com.almevel.base.signalr.event;

/**
 * Posted on EventBus when the teacher's PC ends the classroom 抢答; the screen open for it
 * closes.
 */
public class CloseRushEvent {
}
