// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a modified source module that is not in the project): builds message rows with the IM stand-in's messages.
package com.tencent.qcloud.tim.uikit.modules.message;

import android.net.Uri;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;

public class MessageInfoUtil {
    public static MessageInfo createMessageInfo(V2TIMMessage msg) { return new MessageInfo(msg); }

    public static MessageInfo buildTextMessage(String text) { return new MessageInfo(V2TIMManager.getMessageManager().createTextMessage(text)); }

    public static MessageInfo buildCustomMessage(String data) {
        return new MessageInfo(V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(StandardCharsets.UTF_8)));
    }

    public static MessageInfo buildImageMessage(Uri uri) {
        MessageInfo info = new MessageInfo(V2TIMManager.getMessageManager().createImageMessage(uri.getPath()));
        info.setDataPath(uri.getPath());
        return info;
    }
}
