// Stand-in for the Tencent IM SDK (com.tencent.imsdk), which needs native code and Tencent's IM service:
// nothing here can log in, so calls that need the service report an error through their callback.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_PRIORITY_HIGH = 1;
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    public static final int V2TIM_PRIORITY_LOW = 3;
}
