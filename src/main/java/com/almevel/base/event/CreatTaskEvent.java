/*
 * Empty message class: only its type carries meaning, and it is a different type from
 * CreateTaskEvent.
 */
package com.almevel.base.event;

public class CreatTaskEvent {
}
