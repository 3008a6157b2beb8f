// Stand-in for the Tencent IM SDK (com.tencent.imsdk), which needs native code and Tencent's IM service:
// nothing here can log in, so calls that need the service report an error through their callback.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMGroupManager {
    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        V2TIMManager.notLoggedIn(callback);
    }
}
