// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a modified source module that is not in the project): IM events for the screens.
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.v2.V2TIMMessage;

public abstract class IMEventListener {
    public void onNewMessage(V2TIMMessage msg) {
    }
}
