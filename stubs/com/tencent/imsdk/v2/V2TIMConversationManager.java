// Stand-in for the Tencent IM SDK (com.tencent.imsdk, needs native libraries that cannot load on the JVM): the logged-in user's conversations, built by IMServer from the stored messages.
package com.tencent.imsdk.v2;

public class V2TIMConversationManager {
    public void setConversationListener(V2TIMConversationListener listener) { IMServer.conversationListener = listener; }

    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        IMServer.conversationList(nextSeq, count, callback);
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) { IMServer.conversation(conversationID, callback); }
    public void deleteConversation(String conversationID, V2TIMCallback callback) { IMServer.deleteConversation(conversationID, callback); }
    public void setConversationDraft(String conversationID, String draftText, V2TIMCallback callback) { IMServer.draft(conversationID, draftText, callback); }
}
