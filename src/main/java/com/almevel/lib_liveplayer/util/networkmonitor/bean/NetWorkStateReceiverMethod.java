/*
 * Pairs a reflected Method with the object to invoke it on and the network states in which it
 * should be called. The fields are public and are also reachable through getters and setters.
 */
package com.almevel.lib_liveplayer.util.networkmonitor.bean;

import java.lang.reflect.Method;

/**
 * function:网络状态接受者实体类，用于存放调用的方法 和 对象
 */
public class NetWorkStateReceiverMethod {

	public Method method;// 方法
	/**
	 * Defaults to all three constants, so a receiver that never calls setNetWorkState matches
	 * every state.
	 */
	public NetWorkState[] netWorkState = { NetWorkState.GPRS,
			NetWorkState.WIFI, NetWorkState.NONE };// 本方法都在哪种网络状态下调用
	public Object object;// 方法所在类的对象

	public Method getMethod() {
		return method;
	}

	public NetWorkState[] getNetWorkState() {
		return netWorkState;
	}

	public Object getObject() {
		return object;
	}

	public void setMethod(Method method) {
		this.method = method;
	}

	public void setNetWorkState(NetWorkState[] netWorkState) {
		this.netWorkState = netWorkState;
	}

	public void setObject(Object object) {
		this.object = object;
	}

}
