/*
 * Gives each kind of notice or event a fixed integer code, grouped by feature area below. All
 * members are compile-time Int constants in one object. A type number can be matched against them
 * with == or used as branch conditions of a when. Every value here is distinct, so one code
 * identifies exactly one constant, and a new entry must not reuse any number already listed.
 */
package com.fenlavia.moyan.common

/**
 * Each member is a const val, so the compiler copies the number into every place that reads it. A
 * changed value takes effect only where that code is recompiled.
 */
object NoticeConstant {

    //IM首页消息
    const val NOTICE_ALL_GIFT = 1
    const val NOTICE_ALL_VIP = 2
    /**
     * The first group is not contiguous: 3 is skipped, and 4 sits beside 24 to 29, which are
     * themselves declared out of numeric order.
     */
    const val NOTICE_ALL_SYSTEM_REPAIR = 4
    const val NOTICE_CAR_BARN_USE_CHANGE = 27
    const val NOTICE_ENTER_ROOM = 29
    const val NOTICE_ACCOUNT_BANNED = 28      //被封
    const val NOTICE_SHUTDOWN_CALL = 24
    const val NOTICE_TEL_CHARGE_SUCCESS = 51
    const val NOTICE_UPDATE_APP = 52

    //聊天室
    const val NOTICE_INTIMACY_CHANGE = 26    //亲密度变化
    /**
     * 1890 lies far outside the two- and three-digit values around it, but it is still unique, so
     * a check for it cannot match any other constant here.
     */
    const val NOTICE_HUNG_UP_TALK = 1890     //公屏横幅消息

    //私聊
    const val NOTICE_MATCH = 20

    //交友
    const val NOTICE_MESSAGE_AT = 40         //@所有人
    const val NOTICE_INTEREST_ME = 34        //消息页 喜欢我的消息
    const val NOTICE_GROUP_SHOW = 35         //群公告
    /**
     * The group codes are declared in the order 10, 11, 14, 12, and 13 is not defined in this
     * object.
     */
    const val NOTICE_GROUP_WELCOME = 10      //入群欢迎
    const val NOTICE_GROUP_GIFT = 11         //群礼物
    const val NOTICE_GROUP_RED_PACKET = 14   //群红包
    const val NOTICE_GROUP_TOP = 12          //群置顶
    /**
     * 41 appears only here. The live blacklist constant is 41006, a different value, so the two
     * never match.
     */
    const val NOTICE_PROTECT = 41            //送小心心提升了自已的鲜花值，拥有了保护-1天属性,超过我的保护值保镖失效
    const val NOTICE_MSG_TOP = 36            //置顶信息
    const val NOTICE_MUTE = 38               //禁言提醒


    const val NOTICE_TASK_DONE = 21          //任务完成

    const val NOTICE_SAFE_GUARD = 33
    const val NOTICE_WELFARE_TASK = 32
    const val NOTICE_DYNAMIC_MESSAGE = 31

    //vip
    const val NOTICE_VIP_BUY_SUCCESS = 53

    //群聊
    const val NOTICE_RECEIVE_GROUP_GIFT = 39   //群
    const val NOTICE_KICK_GROUP = 48
    const val NOTICE_CHAT_PRESENT = 47
    const val NOTICE_GIFT_BARRAGE = 49

    //家族
    const val NOTICE_APPLY_FAMILY = 43         //收到申请入当前家族通知
    /**
     * Numeric neighbours need not share a feature: 43 to 46 belong to this family block, while 47
     * to 49 sit in the group chat block above.
     */
    const val NOTICE_FAMILY_BAN = 46           //禁言通知
    const val NOTICE_PASS_APPLY = 44
    const val NOTICE_REFUSE_APPLY = 45

    //实名认证 实名认证
    const val NOTICE_VERIFY_STATUS = 50

    //红点通知
    const val NOTICE_LEVEL_UP = 37       //等级提升
    const val NOTICE_BECOME_VIP = 95
    const val NOTICE_CUT_DOWN_VIDEO = 99
    const val NOTICE_RECEIVED_RECRUIT = 94


    //提现
    const val NOTICE_WIN_PRIZE = 96  //中奖

    //语音房
    const val NOTICE_VOICE_ROOM_TAKE_MIKE = 401 //上麦
    const val NOTICE_VOICE_ROOM_LEAVE_MIKE = 402 //下麦
    const val NOTICE_VOICE_ROOM_CLOSE_MIKE = 403 //闭麦
    const val NOTICE_VOICE_ROOM_OPEN_MIKE = 404 //开麦
    const val NOTICE_VOICE_ROOM_INVITE_TAKE_MIKE = 405 //邀请上麦
    const val NOTICE_VOICE_ROOM_TAKE_MIKE_MODE = 406 //上麦方式
    const val NOTICE_VOICE_ROOM_LOCK_MIKE = 407//锁麦
    const val NOTICE_VOICE_ROOM_UNLOCK_MIKE = 408//解锁麦
    /**
     * From here the prefix changes to EVENT_TYPE, but the numbers continue the same 4xx run as the
     * NOTICE constants before them.
     */
    const val EVENT_TYPE_VOICE_ROOM_MUTE_ALL = 410//全麦
    const val EVENT_TYPE_VOICE_ROOM_KICK_MIKE = 411//踢下麦
    const val EVENT_TYPE_VOICE_ROOM_SET_ADMIN = 412//设置管理员

    //语音房 - 申请上麦
    const val EVENT_TYPE_APPLY_MIKE_NOTIFY = 417 //申请上麦
    /**
     * 417 is declared ahead of 413 and 414, so declaration order is not numeric order when looking
     * for the next free code.
     */
    const val EVENT_TYPE_VOICE_ROOM_APPLY_MIKE_RESULT = 413 //处理申请上麦结果（对申请者）
    const val EVENT_TYPE_VOICE_ROOM_HANDLE_APPLY_MIKE_RESULT = 414 //处理申请上麦结果（对其他管理）

    //语音房 - 在线观众
    const val EVENT_TYPE_VOICE_ROOM_ONLINE_AUDIENCE = 415//更新在线观众列表

    //语音房角色变化
    const val EVENT_TYPE_VOICE_ROOM_BAN = 416//加入/取消黑名单

    /**
     * 400 is the lowest 4xx code, yet it is declared after 413 to 417.
     */
    const val EVENT_TYPE_VOICE_ROOM_CHANGE = 400//语音房信息改变

    const val EVENT_TYPE_VOICE_CHAT_ROOM_DISBAND = 418
    const val EVENT_TYPE_VOICE_CHAT_ROOM_REWARD_CHANGE = 419
    /**
     * 420 is the highest voice room code. The block covers 400 to 420 with only 409 unused.
     */
    const val EVENT_TYPE_VOICE_CHAT_ROOM_RED_PACKET_RAIN = 420

    //轰趴馆
    const val NOTICE_PARTY_LIVE_BROADCAST = 60  //直播间开播
    const val NOTICE_PARTY_LIVE_DOWNCAST = 61  //直播间下播
    const val NOTICE_PARTY_MEMBER_JOIN = 62 //有成员加入了轰趴
    const val NOTICE_PARTY_PLAY_INVITED = 63 //你已被邀请加入轰趴
    const val NOTICE_PARTY_PLAY_INVITE_ACCEPT = 64 //你的邀请已被对方接受
    const val NOTICE_PARTY_PLAY_APPLY = 65 //房主，申请加入轰趴
    const val NOTICE_PARTY_PLAY_APPLY_PASS = 66 //管理员通过掉麦申请
    const val NOTICE_PARTY_ANCHOR_BROADCAST = 67  //主播开播
    const val NOTICE_PARTY_ANCHOR_DOWNCAST = 68  //主播下播
    const val NOTICE_PARTY_SEAT_MIKE_FORBID = 71  //禁麦
    const val NOTICE_PARTY_SEAT_MIKE_UNFORBID = 72 //解除禁麦
    const val NOTICE_PARTY_SEAT_BAN = 73  //麦位禁用
    const val NOTICE_PARTY_SEAT_UNBAN = 74  //麦位取消禁用
    const val NOTICE_PARTY_MIKE_HOMEOWNER_OPERATION_CLOSE = 75  //房主
    const val NOTICE_PARTY_ADMIN_SETTING = 80 //管理员设置
    const val NOTICE_PARTY_ADMIN_CANCEL_SETTING = 84 //取消管理员
    const val NOTICE_PARTY_GIFT_ADD_CHARM = 85 //麦上人员，轰趴收到礼物，会增加魅力值
    const val NOTICE_PARTY_GIFT_ADD_CONTRIBUTION = 86 //观看，轰趴收到礼物，会增加贡献值
    const val NOTICE_PARTY_ROOM_HOMEOWNER_OPERATION_KICK_OUT = 81 //轰趴房主，踢人
    /**
     * 79 is declared last though it is the smallest party code. The party block spans 60 to 86
     * with gaps at 69, 70, 76 to 78, 82 and 83.
     */
    const val NOTICE_PARTY_ROOM_LIVE_POPULARITY_FLUSH = 79 //轰趴直播人气值刷新


    //红米群
    const val NOTICE_GROUP_RICH_RANK_UPDATE = 91


    //电视墙更新
    const val NOTICE_TV_WALL_UPDATE = 90

    //礼物连击开始
    const val NOTICE_GIFT_COMBO = 92
    //礼物连击结束
    const val NOTICE_GIFT_COMBO_SETTLED = 93

    //直播
    const val NOTICE_LIVE_ROOM_PASS = 100  //直播间初审通过
    const val NOTICE_LIVE_ONLINE_COUNT = 101  //观看人数
    const val NOTICE_LIVE_LEVEL_UP = 102  //直播间升级
    const val NOTICE_LIVE_STARLIGHT_COUNT = 103  //直播间总星光数
    const val NOTICE_LIVE_LOWER_BROADCAST = 104  //直播间下播了
    const val NOTICE_LIVE_MUTE_CHAT = 105  //禁言
    const val NOTICE_LIVE_KICK_OUT= 106  //踢人
    const val NOTICE_LIVE_BAN = 107   //封禁
    const val NOTICE_LIVE_VIP_RECOMMEND = 108   //跳转VIP礼包
    const val NOTICE_LIVE_WARNING = 109   //警告
    const val NOTICE_LIVE_NOT_PASS = 110   //直播间被风控
    /**
     * 111 is not assigned: the live codes jump from 110 to 112.
     */
    const val NOTICE_LIVE_ROOM_CONNECT_COUNT = 112   //连麦中观看人数
    const val NOTICE_LIVE_ROOM_CONNECT_OVER_BY_ANCHOR = 113   //连麦中主播挂断, 谁挂断谁就收不到该事件
    const val NOTICE_LIVE_ROOM_CONNECT_PASS = 114   //主播同意连麦
    const val NOTICE_LIVE_ROOM_CONNECT_REFUSE = 115   //主播拒绝连麦
    const val NOTICE_LIVE_ROOM_CONNECT_OVER_BY_AUDIENCE = 116   //连麦中观众挂断
    const val NOTICE_LIVE_ROOM_CONNECT_ROOM_UNTRUE = 117   //非直播中主播准备连麦
    const val NOTICE_LIVE_ROOM_CONNECT_ROOM_ANCHOR_UNTRUE = 118   //不完美匹配
    /**
     * 119 is skipped between the connect codes and the PK codes.
     */
    const val NOTICE_LIVE_PK_ACCEPT= 120   //接受PK
    const val NOTICE_LIVE_PK_REFUSE= 121   //拒绝PK
    const val NOTICE_LIVE_PK_FINISH= 122   //结束PK
    /**
     * 41006 falls outside the 100 to 127 run of the live codes, so a range check over that run
     * would not include it.
     */
    const val NOTICE_LIVE_ADD_2BLACKLIST= 41006   //拉黑
    /**
     * After 122 the live codes resume at 126, leaving 123 to 125 undefined.
     */
    const val NOTICE_LIVE_PK_START_LIGHT_CHANGE= 126   //pk间总星光值变化
    const val NOTICE_LIVE_STARLIGHT_PK_RANK= 127   //直播间魅力排行变化


    //速配
    const val NOTICE_EMPEROR_ONLINE = 97  //级别18的喜好者登录
    const val NOTICE_STAMP_REFRESH= 98  //印章刷新

    /**
     * 206 and 207 are the only values here in the 200 to 299 range.
     */
    const val NOTICE_VIDEO_DATING_PASS_SUCCESS= 206  //头像审核通过
    const val NOTICE_VIDEO_DATING_PASS_FAIL= 207  //头像审核拒绝

    /**
     * 300 is the only 3xx value in this object, just below the 4xx voice room block.
     */
    const val NOTICE_VIDEO_NO_MONEY_CANCEL= 300  //账户余额不足，匹配取消
}
