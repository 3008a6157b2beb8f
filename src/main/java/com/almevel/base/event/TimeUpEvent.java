package com.almevel.base.event;

/**
 * Posted by the student task screens when the answering time of a timed task runs out, just
 * before they hand the task in.
 */
public class TimeUpEvent {
}
