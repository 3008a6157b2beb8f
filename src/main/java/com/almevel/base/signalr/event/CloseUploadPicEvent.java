package com.almevel.base.signalr.event;

/**
 * Posted on EventBus when the teacher's PC ends the classroom 拍照上传; the screen open for it
 * closes.
 */
public class CloseUploadPicEvent {
}
