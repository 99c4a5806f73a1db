/*
 * Runs a group chat screen built in code: a vertical stack of a title bar, a message list that
 * takes the remaining height, and an input bar. setChatInfo stores the group, registers the IM
 * listener and loads the newest page. initDefault's scroll listener asks loadChatMessages for
 * older pages, the IM listener appends the group's incoming messages through add, and sendMessage
 * appends and sends outgoing ones. These paths write into the MessageLayout adapter's data source
 * and refresh the whole adapter. Send results, and a kick of the logged-in user, go to the
 * onMessageSendStateListener if one is set.
 */
package com.fenlavia.moyan.widget.chat;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlavia.moyan.listener.IMEventListener;
import com.fenlavia.moyan.tencent.TencentManager;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The group chat of the TUIKit screens, built in code: a title bar with the group's members, the
 * message list (the group's history, 20 at a time, older ones when scrolled to the top, and its new
 * messages as they arrive) and the group input. Shown once it is given its chat.
 */
public abstract class GroupAbsChatLayout extends LinearLayout {
    /**
     * Receives sendMessage's outcome, and onGroupForceExit when the logged-in user is among the
     * kicked members of this group; each call is skipped while no listener is set.
     */
    public interface onMessageSendStateListener {
        void sendSuccess();
        void sendFailed(int code, String msg);
        void onGroupForceExit();
    }

    /** The title bar with the member count (llMemberContainer) and the first members' avatars. */
    public static class GroupTitleBar extends TitleBarLayout {
        private final LinearLayout llMemberContainer;
        private final ImageView ivGroupIcon;
        private final TextView tvGroupMember;
        private final FrameLayout flGroupAvatarContainer;

        /**
         * The avatar frame is inserted at child index 2 of the bar and the member container is
         * appended last, with the icon placed before the count text.
         */
        GroupTitleBar(Context context) {
            super(context);
            addView(flGroupAvatarContainer = new FrameLayout(context), 2);
            addView(llMemberContainer = new LinearLayout(context));
            llMemberContainer.addView(ivGroupIcon = new ImageView(context));
            llMemberContainer.addView(tvGroupMember = new TextView(context));
        }

        @Override
        public void setOnRightClickListener(View.OnClickListener listener) {
            super.setOnRightClickListener(listener);
            llMemberContainer.setOnClickListener(listener);
        }

        public LinearLayout getLlMemberContainer() { return llMemberContainer; }
        public ImageView getIvGroupIcon() { return ivGroupIcon; }
        public TextView getTvGroupMember() { return tvGroupMember; }
        public FrameLayout getFlGroupAvatarContainer() { return flGroupAvatarContainer; }
    }

    private final GroupTitleBar titleBar;
    private final MessageLayout messageLayout;
    private final GroupInputLayout inputLayout;
    /**
     * Null until setChatInfo; loading and sending return early while it is null, and incoming
     * events are ignored.
     */
    private ChatInfo chatInfo;
    private onMessageSendStateListener onMessageListener;

    /**
     * Registered in setChatInfo and removed on detach, so after a detach new messages reach this
     * layout again only through another setChatInfo.
     */
    private final IMEventListener imEventListener = new IMEventListener() {
        @Override
        public void onNewMessage(@NonNull V2TIMMessage msg) {
            // Only messages whose group ID equals this chat's ID are appended; messages of other
            // groups fail the check and are dropped.
            if (chatInfo != null && chatInfo.getId().equals(msg.getGroupID())) add(MessageInfoUtil.createMessageInfo(msg));
        }

        @Override
        public void onMemberKicked(@NonNull String groupID, @NonNull V2TIMGroupMemberInfo opUser, @NonNull List<? extends V2TIMGroupMemberInfo> memberList) {
            if (chatInfo == null || !chatInfo.getId().equals(groupID) || onMessageListener == null) return;
            // Compares each kicked member with the logged-in user; a match tells the listener, and
            // kicks of other members are ignored.
            for (V2TIMGroupMemberInfo m : memberList) if (m.getUserID().equals(V2TIMManager.getInstance().getLoginUser())) onMessageListener.onGroupForceExit();
        }
    };

    public GroupAbsChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        addView(titleBar = new GroupTitleBar(context));
        // Height 0 with weight 1 lets the list take all the height left after the title bar and
        // the input bar are measured.
        addView(messageLayout = new MessageLayout(context), new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // The input keeps this layout so that its send button can call sendMessage here.
        addView(inputLayout = new GroupInputLayout(context, this));
    }

    // Older history is loaded when the list is scrolled to the top.
    public void initDefault() {
        // Without this call, scrolling to the top loads nothing.
        messageLayout.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int state) {
                List<MessageInfo> data = messageLayout.getCurrentAdapter().getDataSource();
                // Fires only when scrolling has stopped, the list cannot move further up
                // (direction -1) and it has rows; the oldest row, data.get(0), anchors the request
                // for the page before it.
                if (state == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(-1) && !data.isEmpty()) loadChatMessages(data.get(0));
            }
        });
    }

    /**
     * Makes the layout visible, starts listening for events and replaces the list with the newest
     * page.
     */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        setVisibility(VISIBLE);
        TencentManager.INSTANCE.addIMEventListener(imEventListener);
        loadChatMessages(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        TencentManager.INSTANCE.removeIMEventListener(imEventListener);
    }

    // The newest page when last is null, else the page before last.
    public void loadChatMessages(MessageInfo last) {
        if (chatInfo == null) return;
        // Asks for at most 20 messages: a null anchor gets the newest ones, otherwise those older
        // than the anchor's message.
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatInfo.getId(), 20, last == null ? null : last.getTimMessage(), new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                List<MessageInfo> data = messageLayout.getCurrentAdapter().getDataSource(), page = new ArrayList<>();
                // Walks the returned list from its end to its start, so the page is stored in the
                // reverse of the order the SDK returned.
                for (int i = list.size() - 1; i >= 0; i--) page.add(MessageInfoUtil.createMessageInfo(list.get(i)));
                // A first load replaces whatever the list held, while a later page keeps it. For
                // example, with 40 rows shown, a 20-message page goes in at index 0, giving 60
                // rows, and the old first row moves to index 20.
                if (last == null) data.clear();
                data.addAll(0, page);
                messageLayout.getCurrentAdapter().notifyDataSetChanged();
                // Within loading, only the first page jumps to the end; paging does not scroll.
                if (last == null) messageLayout.scrollToEnd();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /**
     * Appends at the end, refreshes the whole adapter and scrolls there; incoming messages and new
     * sends both use it.
     */
    private void add(MessageInfo info) {
        messageLayout.getCurrentAdapter().getDataSource().add(info);
        messageLayout.getCurrentAdapter().notifyDataSetChanged();
        messageLayout.scrollToEnd();
    }

    /** Adds the message to the list (unless it is a retry of a row already there) and sends it to the group. */
    public void sendMessage(MessageInfo info, boolean retry) {
        if (info == null || chatInfo == null) return;
        // A retry reuses the row already in the list, so adding it again would show it twice.
        if (!retry) add(info);
        // Sent to the group ID with no receiver, default priority, not online-only and no offline
        // push info.
        V2TIMManager.getMessageManager().sendMessage(info.getTimMessage(), null, chatInfo.getId(), V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        // Both outcomes refresh the whole list so the row is redrawn after the
                        // send, and then the listener hears the result.
                        messageLayout.getCurrentAdapter().notifyDataSetChanged();
                        if (onMessageListener != null) onMessageListener.sendSuccess();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        messageLayout.getCurrentAdapter().notifyDataSetChanged();
                        if (onMessageListener != null) onMessageListener.sendFailed(code, desc);
                    }
                });
    }

    public void setOnMessageListener(onMessageSendStateListener listener) { onMessageListener = listener; }
    public GroupTitleBar getTitleBar() { return titleBar; }
    public MessageLayout getMessageLayout() { return messageLayout; }
    public GroupInputLayout getInputLayout() { return inputLayout; }
}
