/*
 * Lists three network states, WIFI, GPRS and NONE, as plain constants.
 */
package com.almevel.lib_liveplayer.util.networkmonitor.bean;

/**
 * function: 定义网络状态枚举
 */
public enum NetWorkState {
	WIFI,
	GPRS,
	NONE;
}
