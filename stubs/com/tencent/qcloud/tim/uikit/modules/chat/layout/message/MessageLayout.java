// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a modified source module that is not in the project): the
// message list of a chat; the long-press menu copies, deletes or revokes through the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.Collections;

public class MessageLayout extends RecyclerView {
    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);
        void onUserIconClick(View view, int position, MessageInfo messageInfo);
        default void onUserIconLongClick(View view, int position, MessageInfo messageInfo) {
        }
        void onMessageItemClick(View view, int position, MessageInfo messageInfo);
        void onMessageRetryClick(View view, int position, MessageInfo messageInfo);
    }

    public interface OnScrollToEndListener {
        void onScrollToEnd();
    }

    private final MessageListAdapter adapter = new MessageListAdapter(this);
    OnItemClickListener onItemClickListener;
    IOnCustomMessageDrawListener drawListener;
    private OnScrollToEndListener onScrollToEndListener;

    public MessageLayout(Context context) { this(context, null); }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }

    public void setOnItemClickListener(OnItemClickListener listener) { onItemClickListener = listener; }
    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) { drawListener = listener; }
    public void setOnScrollToEndListener(OnScrollToEndListener listener) { onScrollToEndListener = listener; }
    public MessageListAdapter getCurrentAdapter() { return adapter; }

    public void scrollToEnd() { if (adapter.getItemCount() > 0) scrollToPosition(adapter.getItemCount() - 1); }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && !canScrollVertically(1) && onScrollToEndListener != null) onScrollToEndListener.onScrollToEnd();
    }

    public void showItemPopMenu(int position, MessageInfo info, View view) {
        V2TIMMessage m = info.getTimMessage();
        PopupMenu menu = new PopupMenu(getContext(), view);
        if (m.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) menu.getMenu().add(0, 0, 0, "复制");
        menu.getMenu().add(0, 1, 1, "删除");
        if (info.isSelf() && info.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) menu.getMenu().add(0, 2, 2, "撤回");
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 0) {
                for (ViewParent p = getParent(); p != null; p = p.getParent()) {
                    if (p instanceof AbsChatLayout && ((AbsChatLayout) p).getOnMessageListener() != null) ((AbsChatLayout) p).getOnMessageListener().onMessageCopy(info);
                }
            } else if (item.getItemId() == 1) {
                V2TIMManager.getMessageManager().deleteMessages(Collections.singletonList(m), null);
                adapter.getDataSource().remove(info);
                adapter.notifyDataSetChanged();
            } else {
                V2TIMManager.getMessageManager().revokeMessage(m, new V2TIMCallback() {
                    @Override
                    public void onSuccess() { adapter.notifyItemChanged(position); }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
            }
            return true;
        });
        menu.show();
    }
}
