package com.almevel.base.signalr.event;

/**
 * Posted on EventBus when the teacher's PC ends the classroom 发表意见; the screen open for it
 * closes.
 */
public class CloseOpinionEvent {
}
