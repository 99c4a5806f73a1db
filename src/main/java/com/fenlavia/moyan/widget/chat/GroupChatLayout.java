package com.fenlavia.moyan.widget.chat;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 群聊 layout of ChatGroupActivity (see GroupAbsChatLayout).
 */
public class GroupChatLayout extends GroupAbsChatLayout {
    public GroupChatLayout(Context context, AttributeSet attrs) { super(context, attrs); }
}
