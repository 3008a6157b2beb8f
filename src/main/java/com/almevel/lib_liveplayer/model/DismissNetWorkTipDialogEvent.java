package com.almevel.lib_liveplayer.model;

/**
 * Posted on EventBus when the device is on Wi-Fi again: a showing NetworkTipDialog closes.
 */
public class DismissNetWorkTipDialogEvent {
}
