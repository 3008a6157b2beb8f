package com.almevel.base.signalr.event;

/**
 * Posted on EventBus when the teacher's PC ends the classroom 录屏分享; the screen open for it
 * closes.
 */
public class CloseRecordEvent {
}
