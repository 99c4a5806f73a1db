// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a modified source module that is not in the project): title bar.
package com.tencent.qcloud.tim.uikit.base;

public interface ITitleBarLayout {
    enum POSITION { LEFT, MIDDLE }

    void setTitle(String title, POSITION position);
}
