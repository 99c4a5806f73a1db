package com.fenlavia.moyan.common

/**
 * Values 8 and 9 are unused, so DIALOG_WIN_PRIZE is 10; keep each value distinct.
 */
object GuideConstant {
    //视频通话
    const val DIALOG_VIDEO = 1
    //语音通话
    const val DIALOG_VOICE = 2
    //组群家族
    const val DIALOG_FAMILY = 3
    //群广场上麦
    const val DIALOG_SQUARE = 4
    //首冲福利
    const val DIALOG_FIRST_RECHARGE = 5
    //通话中充值
    const val DIALOG_RECHARGE = 6
    //推荐加入家族
    const val DIALOG_RECOMMEND_FAMILY = 7
    //中奖奖品
    const val DIALOG_WIN_PRIZE = 10

}
