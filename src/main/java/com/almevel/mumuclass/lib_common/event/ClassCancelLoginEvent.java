package com.almevel.mumuclass.lib_common.event;

/**
 * Posted when no logged-in user can be restored; the older screens (BaseActivity) close on it.
 */
public class ClassCancelLoginEvent {
}
