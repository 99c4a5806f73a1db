// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a modified source module that is not in the project): emoji text; TUIKit's emoji images are not in the project, so the text is shown as it is.
package com.tencent.qcloud.tim.uikit.component.face;

import android.widget.TextView;

public class FaceManager {
    public static void handlerEmojiText(TextView textView, String content, boolean typing) { textView.setText(content); }
}
