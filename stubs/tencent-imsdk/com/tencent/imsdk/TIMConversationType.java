// Stand-in for the Tencent IM SDK (com.tencent.imsdk), which needs native code and Tencent's IM service:
// nothing here can log in, so calls that need the service report an error through their callback.
package com.tencent.imsdk;

public enum TIMConversationType {
    Invalid, C2C, Group, System
}
