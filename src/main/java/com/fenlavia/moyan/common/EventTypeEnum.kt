/*
 * Keeps the app's event codes as plain Int compile-time constants in one singleton object, so the
 * code that raises an event and the code that reacts to it can agree on the same number. Because
 * each entry is a const val, its value is copied into every call site at compile time, so changing
 * a number means rebuilding every module that uses it. The codes form loose numeric bands rather
 * than one running sequence: voice room events use 400–420, general chat, group,
 * family-application and page events use 1001–1052, party-room and gift events use the 600000s and
 * 6000000s, family events use 700001–700007, and live-room events use 70000100–71000009. Live
 * connect, PK and call hang-up codes run from 710000010 to 710000023, and the largest of these
 * still fits well inside Int's maximum of 2147483647. Every value in the object is distinct, so a
 * receiver matching on the code, for example in a when branch, never confuses two events, and any
 * new code has to keep that property.
 */
package com.fenlavia.moyan.common

/**
 * 全局事件定义管理
 */
object EventTypeEnum {

    //刷新c2c会话
    const val EVENT_TYPE_REFRESH_C2C = 1002

    //刷新group会话
    const val EVENT_TYPE_REFRESH_GROUP = 1001

    //刷新会员信息
    const val EVENT_TYPE_REFRESH_VIP_USER_INFO = 1003

    //其他中心页面 刷新钱包金豆 礼物数量 等
    const val EVENT_TYPE_REFRESH_OTHER_CENTER = 1004

    //匹配成功
    const val EVENT_TYPE_MATCH_SUCCESS = 1005

    //刷新会话列表
    const val EVENT_TYPE_REFRESH_CONVERSATION = 1008

    //绑定支付宝 刷新个人中心
    const val EVENT_TYPE_BIND_ALIPAY = 1011

    //亲密值改变
    const val EVENT_TYPE_INTIMACY_CHANGE = 1013

    //速配完成
    const val EVENT_TYPE_SPEED_COMPLETE = 1014

    //举手发言
    const val EVENT_TYPE_HAND_UP_TALK = 1015

    //确定 媒人 与 被匹配者 的聊天邀请
    const val EVENT_TYPE_CONFIRM_MATCH = 1016

    //关闭速配弹窗
    const val EVENT_TYPE_CLOSE_SPEED_FLOAT = 1042

    //礼物背包数量更新
    const val EVENT_TYPE_UPDATE_PACKET_STATE = 1043

    //退出群 删除群
    const val EVENT_TYPE_EXIT_GROUP_DELETE = 1044

    /**红娘匹配回馈成功*/
    const val EVENT_TYPE_BACK_GIFT = 1045

    //取消速配
    const val EVENT_TYPE_CANCEL_SPEED_MATCH = 1046

    /**关注动态数 +1*/
    const val EVENT_TYPE_REFRESH_FOLLOW_DYNAMIC = 1047

    //动态评论/点赞
    const val EVENT_TYPE_DYNAMIC_REPLAY = 900001

    //删除动态
    const val EVENT_TYPE_DYNAMIC_DELETE = 900002

    //红包账单接收者接收账单
    const val EVENT_TYPE_RED_ENVELOPE_RECEIVER = 1048

    //收藏刷新列表
    const val EVENT_TYPE_REFRESH_COLLECT_FACE = 1051

    //首冲
    const val EVENT_TYPE_FIRST_CHARGE = 1040

    //充值成功
    const val EVENT_TYPE_RECHARGE_SUCCESS = 800001

    //刷新招聘
    const val EVENT_TYPE_REFRESH_RECRUIT = 1050

    //收到招聘
    const val EVENT_TYPE_RECEIVED_RECRUIT = 1052

    //申请加入家族
    const val EVENT_APPLY_FAMILY = 1034
    /**
     * Approval of a family join request takes 1035, the code right after EVENT_APPLY_FAMILY's
     * 1034. This name and the two around it drop the TYPE_ part that almost every other constant
     * carries, so a search for the EVENT_TYPE_ prefix will not find these three.
     */
    const val EVENT_PASS_APPLY = 1035
    /**
     * Refusal takes 1036, the last of the three consecutive family-application codes 1034, 1035
     * and 1036. The next number, 1037, already belongs to the group barrage event below, so a
     * fourth code for this flow cannot simply continue the run and needs a free value such as
     * 1053, checked against the rest of the object first.
     */
    const val EVENT_REFUSE_APPLY = 1036

    //群聊弹幕
    const val EVENT_TYPE_GROUP_BARRAGE = 1037


    //群排行刷新
    const val EVENT_TYPE_GROUP_RANK_UPDATE = 1049

    //最新一条消息置顶
    const val EVENT_TYPE_MSG_TOP = 1029

    //选中主页tab
    const val EVENT_TYPE_INDEX_SELECT = 1026

    //选中聊天成员
    const val EVENT_TYPE_MEMBER_SELECT = 1027

    //主页滚动到顶部
    const val EVENT_TYPE_SCROLL_TOP = 1025

    //刷新动态
    const val EVENT_TYPE_REFRESH_DYNAMIC = 1022

    //动态通知
    const val EVENT_TYPE_DYNAMIC_NOTICE = 1021

    //守护
    const val EVENT_TYPE_GUARD = 1032

    //禁言消息
    const val EVENT_TYPE_MUTE = 1030

    //点击@消息
    const val EVENT_TYPE_MSG_AT = 1031

    //修改头像
    const val EVENT_TYPE_AVATAR = 1018

    //房间属性变化
    const val EVENT_TYPE_ROOM_UPDATE_INFO = 600002

    //申请上麦
    const val EVENT_TYPE_APPLY_MIKE_NOTIFY = 417

    //申请上麦结果
    const val EVENT_TYPE_VOICE_ROOM_APPLY_MIKE_RESULT = 413

    //聊天室解散
    const val EVENT_TYPE_VOICE_CHAT_ROOM_DISBAND = 418

    //聊天室打赏变化
    const val EVENT_TYPE_VOICE_CHAT_ROOM_REWARD_CHANGE = 419

    //聊天室红包雨
    const val EVENT_TYPE_VOICE_CHAT_ROOM_RED_PACKET_RAIN = 420

    //派对房状态变更
    const val EVENT_TYPE_VOICE_ROOM_CHANGE = 400

    //上麦
    const val EVENT_TYPE_VOICE_ROOM_TAKE_MIKE = 401

    //下麦
    const val EVENT_TYPE_VOICE_ROOM_LEAVE_MIKE = 402

    //关麦
    const val EVENT_TYPE_VOICE_ROOM_CLOSE_MIKE = 403

    //开麦
    const val EVENT_TYPE_VOICE_ROOM_OPEN_MIKE = 404

    //邀请上麦
    const val EVENT_TYPE_VOICE_ROOM_INVITE_TAKE_MIKE = 405

    //上麦模式变更
    const val EVENT_TYPE_VOICE_ROOM_TAKE_MIKE_MODE = 406

    //麦位锁定
    const val EVENT_TYPE_VOICE_ROOM_LOCK_MIKE = 407

    //麦位解锁
    const val EVENT_TYPE_VOICE_ROOM_UNLOCK_MIKE = 408

    //全麦静音
    const val EVENT_TYPE_VOICE_ROOM_MUTE_ALL = 410

    //踢下麦
    const val EVENT_TYPE_VOICE_ROOM_KICK_MIKE = 411

    //设置管理员
    const val EVENT_TYPE_VOICE_ROOM_SET_ADMIN = 412


    //语聊房处理申请上麦结果
    const val EVENT_TYPE_VOICE_ROOM_HANDLE_APPLY_MIKE_RESULT = 414

    //语聊房在线观众
    const val EVENT_TYPE_VOICE_ROOM_ONLINE_AUDIENCE = 415

    //语聊房禁麦
    const val EVENT_TYPE_VOICE_ROOM_BAN = 416

    //真人认证
    const val EVENT_TYPE_REFRESH_REAL_PERSON_AUTH = 10000001

    //刷新视频相亲
    const val EVENT_TYPE_REFRESH_VIDEO_DATING = 71000003

    //刷新靓号
    const val EVENT_TYPE_REFRESH_BEAUTIFUL_NUMBER = 61000001

    //网络连接状态
    const val EVENT_TYPE_PARTY_NETWORK_CONNECTED_STATE = 61000000

    //清除私聊记录
    const val EVENT_TYPE_CLEAN_PRIVATE_CHAT_RECORD = 11000001

    /**刷新备注名*/
    const val EVENT_TYPE_REFRESH_REMARK_NAME = 11000003

    //添加黑名单
    const val EVENT_TYPE_REFRESH_LIVE_ADD_2BLACKLIST = 70041006

    //个人信息页
    const val EVENT_TYPE_UPDATE_PERSONAL_INFO = 11000004

    //刷新电视墙
    const val EVENT_TYPE_UPDATE_TV_WALL = 11000005

    //直播间审核通过
    const val EVENT_TYPE_REFRESH_LIVE_ROOM_PASS = 70000100

    //更新在线/贡献榜
    const val EVENT_TYPE_REFRESH_LIVE_ONLINE_COUNT = 70000101

    //直播间升级
    const val EVENT_TYPE_REFRESH_LIVE_LEVEL_UP = 70000102

    //刷新星光数
    const val EVENT_TYPE_REFRESH_LIVE_STARLIGHT_COUNT = 70000103

    //下麦刷新通知
    const val EVENT_TYPE_REFRESH_LIVE_LOWER_BROADCAST = 70000104

    //直播禁言刷新通知
    const val EVENT_TYPE_REFRESH_LIVE_MUTE_CHAT = 70000105

    //踢出刷新通知
    const val EVENT_TYPE_REFRESH_LIVE_KICK_OUT = 70000106

    //禁言
    const val EVENT_TYPE_REFRESH_LIVE_BAN = 70000107

    //VIP推荐
    const val EVENT_TYPE_REFRESH_LIVE_VIP_RECOMMEND = 70000108

    //直播审核不通过
    const val EVENT_TYPE_REFRESH_LIVE_NOT_PASS = 70000110

    //直播警告
    const val EVENT_TYPE_REFRESH_LIVE_WARNING = 70000109

    //刷新黑名单刷新通知
    const val EVENT_TYPE_REFRESH_LIVE_BLACKLIST = 71000001

    //打开管理员弹窗刷新
    const val EVENT_TYPE_REFRESH_LIVE_ADMIN = 71000000

    //刷新直播间列表
    const val EVENT_TYPE_REFRESH_LIVE_LIST = 71000002

    //用户进场提示
    const val EVENT_TYPE_USER_ENTER_TIP = 71000009

    //刷新背包座驾
    const val EVENT_TYPE_REFRESH_BACK_AGE_CAR = 71000005

    //进入直播间动画
    const val EVENT_TYPE_USER_ENTER_ANIM = 71000004

    //直播结束
    const val EVENT_TYPE_END_LIVE = 71000006

    //直播禁言弹窗
    const val EVENT_TYPE_REFRESH_LIVE_BAN_DIALOG = 71000007

    //移除直播遮罩
    const val EVENT_TYPE_REMOVE_LIVE_MASK = 71000008

    //刷新家族退出
    const val EVENT_TYPE_FAMILY_EXIT = 700001

    //家族更新信息
    const val EVENT_TYPE_FAMILY_UPDATE_INFO = 700002

    /**
     * A family role change uses 700004 inside the family block, whose codes here are 700001,
     * 700002, 700004, 700005 and 700007. These family codes have six digits, while several party
     * and gift codes such as 6000081 and 6000092 have seven, so 700004 and a seven-digit 7000004
     * would be two unrelated events. When a number is added to this block, comparing digit counts
     * as well as values keeps the codes distinct.
     */
    const val EVENT_TYPE_FAMILY_SET_ROLE = 700004

    //组员被踢
    const val EVENT_TYPE_FAMILY_KICK_OUT = 700005

    //禁言
    const val EVENT_TYPE_FAMILY_BAN = 700007

    /**余额不足取消连麦*/
    const val EVENT_TYPE_NO_MONEY_CANCEL = 710000010

    /**直播间 连麦申请通知*/
    const val EVENT_TYPE_LIVE_CONNECT_APPLY = 710000011

    /**连麦申请通过*/
    const val EVENT_TYPE_LIVE_CONNECT_PASS = 710000012

    /**连麦申请拒绝*/
    const val EVENT_TYPE_LIVE_CONNECT_REFUSE = 710000013

    /**主播结束连麦*/
    const val EVENT_TYPE_LIVE_CONNECT_OVER_BY_ANCHOR = 710000014

    /**观众结束连麦*/
    const val EVENT_TYPE_LIVE_CONNECT_OVER_BY_AUDIENCE = 710000015

    /**取消连麦申请*/
    const val EVENT_TYPE_LIVE_DISMISS_CONNECT_APPLY_DIALOG = 710000016

    /**主播取消连麦*/
    const val EVENT_TYPE_LIVE_ANCHOR_UNTRUE = 710000017

    /**接受Pk申请*/
    const val EVENT_TYPE_LIVE_PK_ACCEPT = 710000018

    /**拒绝Pk申请*/
    const val EVENT_TYPE_LIVE_PK_REFUSE = 710000019

    /**PK结束*/
    const val EVENT_TYPE_LIVE_PK_FINISH = 710000020

    /**pk状态 点亮星光*/
    const val EVENT_TYPE_LIVE_PK_START_LIGHT = 710000021

    /**PK分数的榜单改变*/
    const val EVENT_TYPE_LIVE_PK_RANK_CHANGE = 710000023

    //连送礼物
    const val EVENT_TYPE_SEND_GIFT_COMBO = 6000092

    //盖章刷新章列表
    const val EVENT_TYPE_STAMP_REFRESH = 6000098

    //通话挂断
    const val EVENT_TYPE_TALK_HUNG_UP = 710000022

    //房主关闭麦克风
    const val EVENT_TYPE_PARTY_MIKE_HOMEOWNER_OPERATION_CLOSE = 600075

    //陪玩禁麦
    const val EVENT_TYPE_PARTY_SEAT_MIKE_FORBID = 600071

    //取消陪玩禁麦
    const val EVENT_TYPE_PARTY_SEAT_MIKE_UNFORBID = 600072

    //陪玩麦位封禁
    const val EVENT_TYPE_PARTY_SEAT_BAN = 600073

    //陪玩取消麦位封禁
    const val EVENT_TYPE_PARTY_SEAT_UNBAN = 600074

    //直播派对 下麦
    const val EVENT_TYPE_PARTY_LIVE_DOWNCAST = 600061

    //直播派对 上麦
    const val EVENT_TYPE_PARTY_LIVE_BROADCAST = 600060

    //主播进入语聊派对房间
    const val EVENT_TYPE_PARTY_MEMBER_JOIN = 600062

    //给当前观众发送陪玩邀请
    const val EVENT_TYPE_PARTY_PLAY_INVITED = 600063

    //接受陪玩邀请
    const val EVENT_TYPE_PARTY_PLAY_INVITE_ACCEPT = 600064

    //申请上麦
    const val EVENT_TYPE_PARTY_PLAY_APPLY = 600065

    //申请上麦通过
    const val EVENT_TYPE_PARTY_PLAY_APPLY_PASS = 600066

    //主播上麦
    const val EVENT_TYPE_PARTY_ANCHOR_BROADCAST = 600067

    //主播下麦
    const val EVENT_TYPE_PARTY_ANCHOR_DOWNCAST = 600068

    //设置房间管理员
    const val EVENT_TYPE_PARTY_ADMIN_SETTING = 600080

    //取消房间管理员
    const val EVENT_TYPE_PARTY_ADMIN_CANCEL = 600184

    //取消房间管理员
    const val EVENT_TYPE_PARTY_ADMIN_CANCEL_SETTING = 600084

    //语聊房踢人
    const val EVENT_TYPE_PARTY_KICK_OUT = 6000081

    //语聊房魅力值更新
    const val EVENT_TYPE_PARTY_GIFT_ADD_CHARM = 6000085

    //语聊房贡献排行榜更新
    const val EVENT_TYPE_PARTY_GIFT_ADD_CONTRIBUTION = 6000086

    //刷新恋爱故事
    const val EVENT_TYPE_REFRESH_LOVE_STORY = 600076

    //刷新派对房间
    const val EVENT_TYPE_PARTY_ROOM_REFRESH = 600078

    /**派对房间数量统计 不刷新列表*/
    const val EVENT_TYPE_PARTY_ROOM_NUM_REFRESH = 600079

    //视频鉴黄
    const val EVENT_TYPE_VIDEO_YELLOW = 6000099
}
