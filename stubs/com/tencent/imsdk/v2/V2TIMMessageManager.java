// Stand-in for the Tencent IM SDK (com.tencent.imsdk, needs native libraries that cannot load on the JVM): creating, sending and reading messages through IMServer.
package com.tencent.imsdk.v2;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class V2TIMMessageManager {
    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) { IMServer.msgListeners.add(listener); }
    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) { IMServer.msgListeners.remove(listener); }

    public V2TIMMessage createTextMessage(String text) { return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, new V2TIMTextElem(text)); }
    public V2TIMMessage createCustomMessage(byte[] data) { return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, new V2TIMCustomElem(data)); }
    public V2TIMMessage createFaceMessage(int index, byte[] data) { return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_FACE, new V2TIMFaceElem(index, data)); }

    public V2TIMMessage createImageMessage(String imagePath) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, new V2TIMImageElem(imagePath, UUID.randomUUID().toString()));
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND, new V2TIMSoundElem(soundPath, UUID.randomUUID().toString(), duration));
    }

    /**
     * The priority argument is ignored here.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        return IMServer.send(IMServer.loginUser(), message, receiver, groupID, onlineUserOnly, offlinePushInfo, callback);
    }

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        IMServer.history("c2c_" + userID, count, lastMsg, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        IMServer.history("group_" + groupID, count, lastMsg, callback);
    }

    public void revokeMessage(V2TIMMessage msg, V2TIMCallback callback) { IMServer.revoke(msg, callback); }
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) { IMServer.markRead("c2c_" + userID, callback); }
    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) { IMServer.markRead("group_" + groupID, callback); }
    /**
     * This is handled the same way as deleteMessages, whereas the SDK removes only the local copy
     * with this call.
     */
    public void deleteMessageFromLocalStorage(V2TIMMessage msg, V2TIMCallback callback) { IMServer.delete(Collections.singletonList(msg), callback); }
    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) { IMServer.delete(messages, callback); }

    public String insertGroupMessageToLocalStorage(V2TIMMessage msg, String groupID, String sender, V2TIMValueCallback<V2TIMMessage> callback) {
        return IMServer.insertGroup(msg, groupID, sender, callback);
    }
}
