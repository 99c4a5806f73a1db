// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a modified source module that is not in the project): a chat
// screen built in code: title bar, notice, the message list over an SVGA background with the banner and intimacy
// corner of the project's fork, and the input. It loads the chat's history from the IM stand-in (20 at a time, older
// ones when scrolled to the top), adds the chat's new messages as they arrive and sends through the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.NoticeLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsChatLayout extends LinearLayout {
    public interface onMessageSendStateListener {
        void sendSuccess();
        void sendFailed(int errorCode, String errorMsg);
        void onMessageLoadComplete();
        void onMessageCopy(MessageInfo messageInfo);
    }

    private final TitleBarLayout titleBar;
    private final NoticeLayout noticeLayout;
    private final SVGAImageView svgChatBg, intimacySvg;
    private final MessageLayout messageLayout;
    private final Banner banner;
    private final LinearLayout llIntimacyContainer;
    private final ProgressBar intimacyProgress;
    private final TextView intimacyText;
    private final InputLayout inputLayout;
    private final ChatManagerKit chatManager = new ChatManagerKit();
    private ChatInfo chatInfo;
    private onMessageSendStateListener onMessageListener;

    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (chatInfo == null) return;
            boolean group = chatInfo.getType() == V2TIMConversation.V2TIM_GROUP;
            if (chatInfo.getId().equals(group ? msg.getGroupID() : msg.getUserID()) && (group || msg.getGroupID() == null)) add(MessageInfoUtil.createMessageInfo(msg));
        }
    };

    public AbsChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        addView(titleBar = new TitleBarLayout(context));
        addView(noticeLayout = new NoticeLayout(context));
        FrameLayout body = new FrameLayout(context);
        body.addView(svgChatBg = new SVGAImageView(context, null));
        body.addView(messageLayout = new MessageLayout(context));
        LinearLayout corner = new LinearLayout(context);
        corner.setOrientation(VERTICAL);
        int size = (int) (90 * context.getResources().getDisplayMetrics().density);
        corner.addView(banner = new Banner(context), new LayoutParams(size, size));
        corner.addView(llIntimacyContainer = new LinearLayout(context));
        llIntimacyContainer.setOrientation(VERTICAL);
        llIntimacyContainer.setVisibility(GONE);
        llIntimacyContainer.addView(intimacySvg = new SVGAImageView(context, null), new LayoutParams(size / 2, size / 2));
        llIntimacyContainer.addView(intimacyProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal));
        llIntimacyContainer.addView(intimacyText = new TextView(context));
        body.addView(corner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END));
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(inputLayout = new InputLayout(context, this));
    }

    // Older history is loaded when the list is scrolled to the top.
    public void initDefault() {
        messageLayout.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int state) {
                List<MessageInfo> data = messageLayout.getCurrentAdapter().getDataSource();
                if (state == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(-1) && !data.isEmpty()) loadChatMessages(data.get(0));
            }
        });
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        titleBar.setTitle(chatInfo.getChatName(), ITitleBarLayout.POSITION.MIDDLE);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
        loadChatMessages(null);
    }

    public ChatInfo getChatInfo() { return chatInfo; }

    // The newest page when last is null, else the page before last.
    public void loadChatMessages(MessageInfo last) {
        if (chatInfo == null) return;
        V2TIMValueCallback<List<V2TIMMessage>> callback = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                List<MessageInfo> data = messageLayout.getCurrentAdapter().getDataSource(), page = new ArrayList<>();
                for (int i = list.size() - 1; i >= 0; i--) page.add(MessageInfoUtil.createMessageInfo(list.get(i)));
                if (last == null) data.clear();
                data.addAll(0, page);
                messageLayout.getCurrentAdapter().notifyDataSetChanged();
                if (last != null) return;
                messageLayout.scrollToEnd();
                if (onMessageListener != null) onMessageListener.onMessageLoadComplete();
            }

            @Override
            public void onError(int code, String desc) {
            }
        };
        V2TIMMessage lastMsg = last == null ? null : last.getTimMessage();
        if (chatInfo.getType() == V2TIMConversation.V2TIM_GROUP) V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatInfo.getId(), 20, lastMsg, callback);
        else V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), 20, lastMsg, callback);
    }

    private void add(MessageInfo info) {
        messageLayout.getCurrentAdapter().getDataSource().add(info);
        messageLayout.getCurrentAdapter().notifyDataSetChanged();
        messageLayout.scrollToEnd();
    }

    public void setDataProvider(List<MessageInfo> provider) {
        List<MessageInfo> data = messageLayout.getCurrentAdapter().getDataSource();
        data.clear();
        if (provider != null) data.addAll(provider);
        messageLayout.getCurrentAdapter().notifyDataSetChanged();
    }

    public void exitChat() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
    }

    public void setOnMessageListener(onMessageSendStateListener listener) { onMessageListener = listener; }
    public onMessageSendStateListener getOnMessageListener() { return onMessageListener; }

    public void sendMessage(MessageInfo info, boolean retry) {
        chatManager.sendMessage(info, retry, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) { if (onMessageListener != null) onMessageListener.sendSuccess(); }

            @Override
            public void onError(String module, int errCode, String errMsg) { if (onMessageListener != null) onMessageListener.sendFailed(errCode, errMsg); }
        });
    }

    public ChatManagerKit getChatManager() { return chatManager; }
    public TitleBarLayout getTitleBar() { return titleBar; }
    public NoticeLayout getNoticeLayout() { return noticeLayout; }
    public MessageLayout getMessageLayout() { return messageLayout; }
    public InputLayout getInputLayout() { return inputLayout; }
    public Banner getBanner() { return banner; }
    public SVGAImageView getSvgChatBg() { return svgChatBg; }
    public SVGAImageView getIntimacySvg() { return intimacySvg; }
    public LinearLayout getLlIntimacyContainer() { return llIntimacyContainer; }
    public void showIntimacy(boolean show) { llIntimacyContainer.setVisibility(show ? VISIBLE : GONE); }

    public void setProgressIntimacy(int progress, String intimacy) {
        intimacyProgress.setProgress(progress);
        intimacyText.setText(intimacy);
    }

    public class ChatManagerKit {
        // Adds the message to the list (unless it is a retry of a row already there) and sends it to this chat.
        public void sendMessage(MessageInfo info, boolean retry, IUIKitCallBack callBack) {
            if (info == null || chatInfo == null) return;
            if (!retry) add(info);
            boolean group = chatInfo.getType() == V2TIMConversation.V2TIM_GROUP;
            V2TIMManager.getMessageManager().sendMessage(info.getTimMessage(), group ? null : chatInfo.getId(), group ? chatInfo.getId() : null,
                    V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                        @Override
                        public void onProgress(int progress) {
                        }

                        @Override
                        public void onSuccess(V2TIMMessage message) {
                            messageLayout.getCurrentAdapter().notifyDataSetChanged();
                            if (callBack != null) callBack.onSuccess(message);
                        }

                        @Override
                        public void onError(int code, String desc) {
                            messageLayout.getCurrentAdapter().notifyDataSetChanged();
                            if (callBack != null) callBack.onError("ChatManagerKit", code, desc);
                        }
                    });
        }
    }
}
