// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a modified source module that is not in the project): passes the IM stand-in's new messages to the registered IMEventListeners.
package com.tencent.qcloud.tim.uikit;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIKit {
    private static final List<IMEventListener> listeners = new CopyOnWriteArrayList<>();

    static {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                for (IMEventListener l : listeners) l.onNewMessage(msg);
            }
        });
    }

    public static void addIMEventListener(IMEventListener listener) { if (!listeners.contains(listener)) listeners.add(listener); }
    public static void removeIMEventListener(IMEventListener listener) { listeners.remove(listener); }
}
