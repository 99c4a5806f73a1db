// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a modified source module that is not in the project): where a custom message's views go: the whole row, the bubble, or tips under the row.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

import java.util.List;

public interface ICustomMessageViewGroup {
    void addMessageItemView(View view);
    void addMessageContentView(View view);
    void addMessageTipView(View view);
    void addMessageListTipView(List<View> views);
}
