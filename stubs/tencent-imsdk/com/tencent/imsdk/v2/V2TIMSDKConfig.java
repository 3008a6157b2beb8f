// Stand-in for the Tencent IM SDK (com.tencent.imsdk), which needs native code and Tencent's IM service:
// nothing here can log in, so calls that need the service report an error through their callback.
package com.tencent.imsdk.v2;

/** Options of the SDK's start; none are used here. */
public class V2TIMSDKConfig {
}
