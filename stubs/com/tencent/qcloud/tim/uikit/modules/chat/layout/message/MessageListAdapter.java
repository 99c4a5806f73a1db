// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a modified source module that is not in the project): the rows
// of the message list, built in code. Custom messages are drawn by the app's IOnCustomMessageDrawListener.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMGroupTipsElem;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.Holder> {
    private final MessageLayout layout;
    private final List<MessageInfo> dataSource = new ArrayList<>();

    MessageListAdapter(MessageLayout layout) { this.layout = layout; }

    public List<MessageInfo> getDataSource() { return dataSource; }

    @Override
    public int getItemCount() { return dataSource.size(); }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) { return new Holder(parent.getContext()); }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MessageInfo info = dataSource.get(position);
        V2TIMMessage m = info.getTimMessage();
        boolean showTime = position == 0 || m.getTimestamp() - dataSource.get(position - 1).getMsgTime() >= 300;
        holder.time.setVisibility(showTime ? View.VISIBLE : View.GONE);
        holder.time.setText(DateTimeUtil.getTimeFormatText(new Date(m.getTimestamp() * 1000)));
        holder.item.removeAllViews();
        holder.bubble.removeAllViews();
        holder.tips.removeAllViews();
        holder.item.setVisibility(View.GONE);
        holder.row.setVisibility(View.VISIBLE);
        holder.row.setGravity(info.isSelf() ? Gravity.END : Gravity.START);
        holder.leftAvatar.setVisibility(info.isSelf() ? View.GONE : View.VISIBLE);
        holder.rightAvatar.setVisibility(info.isSelf() ? View.VISIBLE : View.GONE);
        GlideEngine.loadCircleImage(info.isSelf() ? holder.rightAvatar : holder.leftAvatar, m.getFaceUrl());
        holder.status.setVisibility(info.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL ? View.VISIBLE : View.GONE);
        Context context = holder.itemView.getContext();
        if (info.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
            holder.addMessageItemView(center(context, info.isSelf() ? "您撤回了一条消息" : "对方撤回了一条消息"));
        } else if (m.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS) {
            holder.addMessageItemView(center(context, tips(m.getGroupTipsElem())));
        } else if (m.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            if (layout.drawListener != null) layout.drawListener.onDraw(holder, info);
        } else if (m.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            ImageView image = new ImageView(context);
            int size = (int) (120 * context.getResources().getDisplayMetrics().density);
            image.setLayoutParams(new FrameLayout.LayoutParams(size, size));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            V2TIMImageElem.V2TIMImage origin = m.getImageElem().getImageList().get(0);
            Glide.with(image).load(info.getDataPath() != null ? info.getDataPath() : origin.getUrl()).into(image);
            holder.addMessageContentView(image);
        } else {
            // Sound messages show only their duration here, so a duration of 5 gives 5''; TUIKit's
            // audio row also plays the recording when tapped. Video and file messages fall through
            // to an empty text here, where TUIKit has rows of their own for them.
            TextView text = new TextView(context);
            if (m.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) FaceManager.handlerEmojiText(text, m.getTextElem().getText(), false);
            else if (m.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) text.setText(m.getSoundElem().getDuration() + "''");
            else if (m.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_FACE) text.setText(new String(m.getFaceElem().getData(), StandardCharsets.UTF_8));
            holder.addMessageContentView(text);
        }
        MessageLayout.OnItemClickListener l = layout.onItemClickListener;
        if (l == null) return;
        holder.bubble.setOnClickListener(v -> l.onMessageItemClick(v, holder.getBindingAdapterPosition(), info));
        holder.bubble.setOnLongClickListener(v -> { l.onMessageLongClick(v, holder.getBindingAdapterPosition(), info); return true; });
        holder.status.setOnClickListener(v -> l.onMessageRetryClick(v, holder.getBindingAdapterPosition(), info));
        for (ImageView avatar : new ImageView[]{holder.leftAvatar, holder.rightAvatar}) {
            avatar.setOnClickListener(v -> l.onUserIconClick(v, holder.getBindingAdapterPosition(), info));
            avatar.setOnLongClickListener(v -> { l.onUserIconLongClick(v, holder.getBindingAdapterPosition(), info); return true; });
        }
    }

    private static String tips(V2TIMGroupTipsElem tips) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < tips.getMemberList().size(); i++) names.append(i > 0 ? "，" : "").append(tips.getMemberList().get(i).getNickName());
        int type = tips.getType();
        return names + (type == V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_JOIN ? "加入群组" : type == V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_QUIT ? "退出群组"
                : type == V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_KICKED ? "被踢出群组" : "群提示类消息");
    }

    private static TextView center(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.GRAY);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        view.setLayoutParams(lp);
        return view;
    }

    public static class Holder extends RecyclerView.ViewHolder implements ICustomMessageViewGroup {
        final TextView time, status;
        final LinearLayout row, tips;
        final RelativeLayout item;
        final FrameLayout bubble;
        final ImageView leftAvatar, rightAvatar;

        Holder(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density), avatar = pad * 5;
            root.setPadding(pad, pad, pad, pad);
            root.addView(time = new TextView(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            time.setGravity(Gravity.CENTER);
            root.addView(item = new RelativeLayout(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            root.addView(row = new LinearLayout(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.addView(leftAvatar = new ImageView(context), new LinearLayout.LayoutParams(avatar, avatar));
            row.addView(status = new TextView(context));
            status.setText("!");
            status.setTextColor(Color.RED);
            row.addView(bubble = new FrameLayout(context));
            bubble.setPadding(pad, 0, pad, 0);
            row.addView(rightAvatar = new ImageView(context), new LinearLayout.LayoutParams(avatar, avatar));
            root.addView(tips = new LinearLayout(context));
            tips.setOrientation(LinearLayout.VERTICAL);
        }

        @Override
        public void addMessageItemView(View view) {
            row.setVisibility(View.GONE);
            item.setVisibility(View.VISIBLE);
            item.addView(view);
        }

        @Override
        public void addMessageContentView(View view) { bubble.addView(view); }

        @Override
        public void addMessageTipView(View view) { tips.addView(view); }

        @Override
        public void addMessageListTipView(List<View> views) { for (View view : views) tips.addView(view); }
    }
}
