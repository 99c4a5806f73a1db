/*
 * Holds the relative request paths and the two host addresses that the app's HTTP layer joins into
 * full URLs. The RxHttp annotation processor picks up the two annotated host fields. A request
 * built from one of these paths goes to BASE_URL unless it opts into the BaseUrlRoom domain. No
 * path here starts with a slash, so each one appends directly to a host that ends with one. The
 * paths are grouped by prefix: api/app/, party/ and several wangsheng- trees. Apart from the two
 * mutable host fields the object holds no state, and nothing here formats, checks or sends a
 * request.
 */
package com.fenlavia.moyan.net

import rxhttp.wrapper.annotation.DefaultDomain
import rxhttp.wrapper.annotation.Domain

/**
 * Being a Kotlin object, every const val is a compile-time constant inlined at each use site, so
 * editing a value takes effect only in recompiled callers. The two var host fields are the only
 * values here that can change while the app runs.
 */
object NetUrl {

    @DefaultDomain        //设置为默认域名
    @JvmField
    var BASE_URL: String = "https://api-v2.example/"

    /**
     * RxHttp generates a separate domain hook named BaseUrlRoom for this field. A request goes to
     * this host only when it opts in by that name; without it, the same relative path goes to
     * BASE_URL. This host uses an explicit port, unlike the default domain.
     */
    @Domain(name = "BaseUrlRoom")  //设置 BaseUrlRoom 的域名
    @JvmField
    var BASE_URL_ROOM: String = "https://room.example:10299/"

    // 各服务的路径前缀
    private const val API_APP = "api/app/"
    private const val API_CALL = "wangsheng-communicate/"
    private const val API_CALL_AUTH = "wangsheng-callauth/"
    private const val API_LIVE = "wangsheng-live/"
    private const val API_VOICE_CHAT = "wangsheng-voicechat/"


    /**
     * The three launch paths share the api/app/launch/ stem but are each written out in full.
     * LAUNCH_DEVICE_TOKEN equals LAUNCH_URL plus "/device", so renaming the launch segment means
     * editing every one of them.
     */
    const val LAUNCH_URL = "api/app/launch/v1"
    const val LAUNCH_DEVICE_TOKEN = "api/app/launch/v1/device"
    const val URL_LAUNCH_CONFIG = "api/app/launch/config"

    //    IP 定位
    const val URL_LOCATION = "v3/ip?key=YOUR_AMAP_KEY"

    //    上传凭证
    const val UPLOAD_TOKEN = "api/app/upload/token"


    /**
     * 登录相关
     *
     */

    const val URL_POST_LOGIN = "api/app/login/%s/callback"

    //    发送短信验证码
    const val URL_POST_SMS_CODE = "api/app/sms/send"

    /**
     * Two asset paths coexist: this one and the v2 form below, which differ only in the v2 segment
     * after self/. Each caller picks one, so changing either constant redirects only its own
     * callers.
     */
    const val URL_GET_USER_INFO = "api/app/personal/self/assets"

    const val URL_GET_USER_INFO_V2 = "api/app/personal/self/v2/assets"


    /**
     * Sits under personal/self like the asset paths, but it is a separate endpoint, not a version
     * of them.
     */
    const val URL_USER_BASIC = "api/app/personal/self/myBasic"


    /**
     * The recharge-status query exists on two trees. This one lives under personal/generic, while
     * the V2 partner moves to api/app/v2/payment, the same tree as URL_POST_PAY_V2 and
     * URL_CANCEL_PAY.
     */
    const val URL_GET_PAY_RESULT = "api/app/personal/generic/queryRechargeStatus"
    const val URL_GET_PAY_RESULT_V2 = "api/app/v2/payment/queryRechargeStatus"


    /**
     * Searches the index tree; it is unrelated to the live and voice-room recommend paths further
     * down, which sit on other prefixes.
     */
    const val INDEX_RECOMMEND = "api/app/index/searchIndex"

    /**
     * The login tree here carries a v2 segment, unlike the callback path above it, which keeps a
     * %s slot for the caller to fill.
     */
    const val LOGIN_INFO_INIT = "api/app/login/v2/info/init"


    /**
     * 通用接口
     */
    const val URL_MY_VIP_PRIVILEGE = "api/app/personal/generic/getMyVipInfo"
    /**
     * Each V2 constant in this block moves its endpoint from personal/generic into a v2 tree split
     * by domain (user, goods, order). The pair names are not linked in code, so a caller must
     * choose one explicitly.
     */
    const val URL_MY_VIP_PRIVILEGE_V2 = "api/app/v2/user/vip/getMyVipInfo"


    const val URL_VIP_PRIVILEGE = "api/app/personal/generic/getVipPrivilege"
    /**
     * Here the V2 path changes more than its prefix: getVipPrivilege becomes
     * goods/vip/getVipDetailInfo. Matching the two by their last segment would therefore fail.
     */
    const val URL_VIP_PRIVILEGE_V2 = "api/app/v2/goods/vip/getVipDetailInfo"


    const val URL_GET_CURRENCY_TYPE = "api/app/personal/generic/getCurrencyType"
    /**
     * Same pattern, with the V2 endpoint under goods/exchange; it shares that stem with
     * URL_CURRENCY_EXCHANGE_V2.
     */
    const val URL_GET_CURRENCY_TYPE_V2 = "api/app/v2/goods/exchange/getExchangeData"


    const val URL_GET_DIAMONDS_DETAILED = "api/app/personal/generic/getDiamondsDetailed"
    /**
     * The V2 record queries for diamonds, exchange money and gold coins all share
     * api/app/v2/order/trade/detailed/, followed by get<Kind>Records.
     */
    const val URL_GET_DIAMONDS_DETAILED_V2 = "api/app/v2/order/trade/detailed/getDiamondsRecords"


    const val URL_GET_EXCHANGE_DETAILED = "api/app/personal/generic/getExchangeDetailed"
    /**
     * The V2 exchange record path differs from the one above only in its final segment, so editing
     * the shared stem touches several constants.
     */
    const val URL_GET_EXCHANGE_DETAILED_V2 = "api/app/v2/order/trade/detailed/getExchangeMoneyRecords"

    /**
     * Two withdrawal paths on the same tree; the second adds a 1_5 segment before withdrawal.
     * Whichever the caller uses decides which server endpoint is hit.
     */
    const val URL_POST_WITHDRAW_CASH = "api/app/personal/generic/withdrawal"
    const val URL_NEW_WITH_DRAW = "api/app/personal/generic/1_5/withdrawal"


    /**
     * Gold coin history, paired with a V2 records path under the same order/trade/detailed stem as
     * the diamond and exchange records.
     */
    const val URL_GET_COIN_DETAILED = "api/app/personal/generic/getGoldCoinDetailed"
    const val URL_GET_COIN_DETAILED_V2 = "api/app/v2/order/trade/detailed/getGoldCoinRecords"


    /**
     * The V2 form keeps the getVipType segment name but moves it under goods/vip.
     */
    const val URL_VIP_TYPE = "api/app/personal/generic/getVipType"
    const val URL_VIP_TYPE_V2 = "api/app/v2/goods/vip/getVipType"

    //    实名认证
    const val URL_CREATE_CHECK = "api/app/personal/generic/authReal"

    //    签到
    const val URL_SIGN = "api/app/signed/log/add"
    //    签到数据
    const val URL_LOAD_SIGNED_DATA = "api/app/signed/log/getSignedData"




    /**
     * 账号设置与支付相关
     */
    const val URL_GET_BIND_ACCOUNTS = "api/app/setting/bindedAccounts"

    /**
     * Contains a %s slot, so the path is a format template, not a usable URL. A caller must
     * substitute a value first, for example formatting with "phone" gives
     * api/app/setting/phone/bind. Left unformatted, the literal %s would be sent as part of the
     * path.
     */
    const val URL_POST_BIND_ACCOUNT = "api/app/setting/%s/bind"

    /**
     * Logout and logoff are two separate setting endpoints whose names differ by one word;
     * swapping them sends the request to the other action.
     */
    const val URL_POST_LOGOUT = "api/app/setting/logout"

    /**
     * Sits beside logout under api/app/setting/ but ends in its own segment, logoff.
     */
    const val URL_LOGOFF = "api/app/setting/logoff"


    /**
     * A POST-named setting path; the constant's prefix naming is the only hint about HTTP method,
     * since nothing here fixes the method.
     */
    const val URL_POST_SET_PASSWORD = "api/app/setting/setUserPassword"

//    获取 支付渠道
    const val URL_CHARGE_V2_SETTING = "api/app/setting/charge/v2"
    /**
     * Payment creation and cancellation both sit under api/app/v2/payment, the same tree as the V2
     * recharge-status query.
     */
    const val URL_POST_PAY_V2 = "api/app/v2/payment/recharge"
    /**
     * Shares that tree, so a change of the payment prefix has to be made in all three constants.
     */
    const val URL_CANCEL_PAY = "api/app/v2/payment/cancelPayment"
//    获取 支付宝认证状态
    const val URL_GET_CERTIFY_V2 = "api/app/v2/user/payment/account/queryAliPayCertifyStatus"
//    绑定支付账号
    const val URL_POST_ADD_USER_PAYWAY_V2 = "api/app/v2/user/payment/account/bindPaymentAccount"
//    获取绑定账号信息
    const val URL_GET_BIND_USER_PAYWAY_INFO_V2 = "api/app/v2/user/payment/account/getBindPaymentAccountInfo"
//    查询账号余额
    const val URL_QUERY_BALANCE_V2 = "api/app/v2/user/account/getUserAccountAmount"
//    收益兑换
    const val URL_CURRENCY_EXCHANGE_V2 = "api/app/v2/goods/exchange/profitExchange"
//    用户首冲 查询接口
    const val URL_GET_FIRST_CHARGE_V2= "api/app/v2/goods/first/recharge/getFirstRechargeData"
//    获取 金币充值 数据
    const val URL_GET_RECHARGE_DATA_V2 = "api/app/v2/goods/goldCoin/getGoldCoinData"
//    获取 提现 详情
    const val URL_GET_RECHARGE_FAILED_V2 = "api/app/v2/order/trade/detailed/getExchangeMoneyDetailInfo"
//    查询 座驾类型 数据
    const val URL_GET_CAR_V2 = "api/app/v2/goods/car/getCarTypeData"


    /**
     * 排行与分享
     */
    const val URL_GROUP_RANK = "api/app/family/getFamilyAndGroupTopTen"

    /**
     * Three share endpoints sit under personal/generic: share, shareTtzq and addShareLog. Only the
     * last segment tells them apart.
     */
    const val URL_GET_SHARE_INFO = "api/app/personal/generic/share"

    /**
     * The segment name shareTtzq is used as it stands.
     */
    const val URL_GET_SHARE_LINK_AND_POSTER = "api/app/personal/generic/shareTtzq"

    /**
     * A separate log path, distinct from the two share-info paths above.
     */
    const val URL_ADD_SHARE_LOG = "api/app/personal/generic/addShareLog"

    //    分享语音房
    const val URL_SHARE_VOICE_CHAT_ROOM = "api/app/personal/generic/shareVoiceChat"

    /**
     * 语音房
     */
    //    创建条件
    const val URL_GET_CREATE_CONDITION = "wangsheng-voicechat/voiceChatRoom/condition"

    //    背景图
    const val URL_ROOM_BACKGROUND_LIST = "wangsheng-voicechat/voiceChatRoom/backgroundList"

    //    创建房间
    const val URL_CREATE_VOICE_ROOM = "wangsheng-voicechat/voiceChatRoom/create"

    //    修改房间
    const val URL_EDIT_VOICE_ROOM = "wangsheng-voicechat/voiceChatRoom/modify"

    //    聊天房列表
    const val URL_CHAT_ROOM_INDEX = "wangsheng-voicechat/voiceChatRoom/page"

    //    发送消息
    const val URL_CHAT_ROOM_SEND_MESSAGE = "wangsheng-voicechat/voiceChatRoom/sendMsg"

    //    赠送礼物
    const val URL_SEND_GIFT = "wangsheng-voicechat/voiceChatRoom/reward"

    //    赠送印章
    const val URL_SEND_GIFT_STAMP = "wangsheng-voicechat/voiceChatRoom/stamp"

    //    加入
    const val URL_JOIN_CHAT_ROOM = "wangsheng-voicechat/voiceChatRoom/join"

    //    离开
    const val URL_LEAVE_CHAT_ROOM = "wangsheng-voicechat/voiceChatRoom/leave"

    //    房间信息
    const val URL_GET_VOICE_CHAT_ROOM_INFO = "wangsheng-voicechat/voiceChatRoom/roomInfo"

    //    房间贡献榜
    const val URL_VOICE_ROOM_CONTRIBUTION_LIST =
        "wangsheng-voicechat/voiceChatAudience/contributionRank"

    //    房间管理员
    const val URL_ADMIN_LIST = "wangsheng-voicechat/voiceChatAudience/adminList"

    //    房间贵族列表
    const val URL_NOBLE_LIST = "wangsheng-voicechat/voiceChatAudience/vipList"

    //    房间权限
    const val URL_GET_VOICE_CHAT_ROOM_AUTHORITY =
        "wangsheng-voicechat/voiceChatAudience/functionList"

    //    设置管理员
    const val URL_SET_ADMIN = "wangsheng-voicechat/voiceChatAudience/setAdmin"

    //    上麦按钮设置
    const val URL_MIKE_SWITCH = "wangsheng-voicechat/voiceChatMike/mikeSwitch"

    //    麦上成员
    const val URL_MIKE_LIST = "wangsheng-voicechat/voiceChatMike/mikeList"

    //    成员列表
    const val URL_AUDIENCE_LIST = "wangsheng-voicechat/voiceChatAudience/audienceList"

    /**
     * Uses the party/ prefix although it sits among the wangsheng-voicechat room constants. Moving
     * it by position, or assuming one prefix per block, would change which service it reaches.
     */
    const val URL_CANCEL_ROOM_ADMIN = "party/room/admin/cancel/settings"

    //    禁言某一个
    const val URL_VOICE_CHAT_ROOM_MUTE_USER = "wangsheng-voicechat/voiceChatAudience/mute"

    //    禁言列表
    const val URL_MUTE_LIST = "wangsheng-voicechat/voiceChatAudience/muteList"

    //    锁/解锁 麦位
    const val URL_MUTE_MIKE = "wangsheng-voicechat/voiceChatMike/mikeMute"

    /**
     * The mike paths in this block all live under voiceChatMike, while member operations use
     * voiceChatAudience. The second path segment is what separates them.
     */
    const val URL_CLEAR_MIKE = "wangsheng-voicechat/voiceChatMike/clearMike"

    //    上麦
    const val URL_TAKE_ON_MIKE = "wangsheng-voicechat/voiceChatMike/takeMike"

    //    踢出成员
    const val URL_KICK_OUT = "wangsheng-voicechat/voiceChatAudience/kick"

    //    申请列表
    const val URL_APPLY_MIKE_LIST = "wangsheng-voicechat/voiceChatAudience/applyList"

    //    同意邀请
    const val URL_AGREE_INVITE = "wangsheng-voicechat/voiceChatAudience/grantInvite"

    //    申请上麦
    const val URL_AUDIENCE_APPLY_MIKE = "wangsheng-voicechat/voiceChatAudience/applyForMike"

    //    处理上麦申请
    const val URL_HANDLE_APPLY = "wangsheng-voicechat/voiceChatAudience/handleMikeApplication"

    //    下麦
    const val URL_LEAVE_MIKE = "wangsheng-voicechat/voiceChatMike/leaveMike"

//    邀请上麦
    const val URL_INVITE_MIKE = "wangsheng-voicechat/voiceChatAudience/inviteForMike"

    //    真心话游戏
    const val URL_PM_GAME_TRUTH = "api/app/pm/gameTruth"

    /**
     * 我的聊天
     */
    //    聊天session
    const val URL_QUERY_SESSION_STATUS = "api/app/pm/getSession"

    //    隐身设置
    const val URL_SETTING_INVISIBLE = "api/app/setting/invisible"
    /**
     * The modify path extends the read path by one segment, /modify; both are spelled out in full.
     */
    const val URL_SETTING_INVISIBLE_MODIFY = "api/app/setting/invisible/modify"

    //    语音/视频接听开关
    const val URL_VOICE_ACCEPT_SWITCH = "api/app/setting/charge/voiceInvisible"
    /**
     * Voice and video accept switches share the setting/charge/ stem and differ only in the last
     * segment.
     */
    const val URL_VIDEO_ACCEPT_SWITCH = "api/app/setting/charge/videoInvisible"

    //    收费设置
    const val URL_VIDEO_CHARGE = "api/app/setting/charge/video"
    /**
     * The video charge path exists in a plain form and a /v2 form that only appends v2. Voice and
     * private-message charges below come only in the v2 form.
     */
    const val URL_VIDEO_V2_CHARGE = "api/app/setting/charge/video/v2"
    /**
     * Same charge/<kind>/v2 layout as the video v2 path.
     */
    const val URL_VOICE_V2_CHARGE = "api/app/setting/charge/voice/v2"
    /**
     * Same layout again, with pm as the kind.
     */
    const val URL_PM_V2_CHARGE = "api/app/setting/charge/pm/v2"
//    关闭直播间
    const val URL_POST_CLOSE_LIVE = "party/broadcast/record/lower"
//    下播记录
    const val URL_POST_CLOSE_LIVE_INFO = "party/broadcast/record/lower/record"


    /**
     * The following constants use lowerCamel names instead of the URL_ style, but they are
     * ordinary const vals like the rest. Callers reference them by these exact names.
     */
    const val operationVoiceLike = "api/app/personal/other/voice/like"
    const val getUserDynamic = "api/app/post/other"
    const val deleteDynamic = "api/app/post/del"
    const val OPERATION_DYNAMIC_COMMENT = "api/app/post/comment"
    const val follow = "api/app/personal/other/follow"
    const val unFollow = "api/app/personal/other/unFollow"
    const val getSignatureList = "api/app/personal/self/signatureConfig"
    const val getEditProfit = "api/app/personal/self/edit"
    const val savePersonalInfo = "api/app/personal/self/save"

    /*举报*/
    const val URL_REPORT = "api/app/personal/other/report"
    /**
     * Report goes to personal/other and feedback to personal/self, so the user scope segment is
     * the only structural difference between them.
     */
    const val URL_FEEDBACK = "api/app/personal/self/feedback"

    /**
     * The first of several paths on the wangsheng-communicate/call/ tree, which also carries the
     * voice, video and videoCall signalling paths.
     */
    const val URL_TALK_INFO = "wangsheng-communicate/call/remotePrice"
    //    速配
    const val URL_SPEED_MATCH = "wangsheng-communicate/call/match"
    /**
     * The cancel and confirm paths extend the match path by one segment each. Changing the match
     * segment means editing all four match paths, including enter.
     */
    const val URL_CANCEL_SPEED = "wangsheng-communicate/call/match/cancel"
    const val URL_CONFIRM_MATCH = "wangsheng-communicate/call/match/confirm"

    /**
     * Shares the call/match/ stem with cancel and confirm.
     */
    const val URL_GET_CAN_ENTER_CALL = "wangsheng-communicate/call/match/enter"


    /***
     * 语音接口
     */
    //    语音邀请发送
    const val URL_VOICE_LOCAL_INVITATION_SEND = "wangsheng-communicate/call/voice/localInvitationSend"
    //    被邀请者收到邀请
    const val URL_VOICE_REMOTE_INVITATION_RECEIVE = "wangsheng-communicate/call/voice/remoteInvitationReceive"
//    主叫-邀请已取消
    const val URL_VOICE_LOCAL_INVITATION_CANCELED = "wangsheng-communicate/call/voice/localInvitationCanceled"
//    主叫-邀请被拒绝
    const val URL_VOICE_LOCAL_INVITATION_REFUSED = "wangsheng-communicate/call/voice/localInvitationRefused"
//    主叫-邀请失败
    const val URL_VOICE_LOCAL_INVITATION_FAILURE = "wangsheng-communicate/call/voice/localInvitationFailure"
//    主叫-邀请被接受
    const val URL_VOICE_LOCAL_INVITATION_ACCEPTED = "wangsheng-communicate/call/voice/localInvitationAccepted"
//    被叫-邀请已取消
    const val URL_VOICE_REMOTE_INVITATION_CANCELED = "wangsheng-communicate/call/voice/remoteInvitationCanceled"
//    被叫-已拒绝
    const val URL_VOICE_REMOTE_INVITATION_REFUSED = "wangsheng-communicate/call/voice/remoteInvitationRefused"
//    被叫-邀请失败
    const val URL_VOICE_REMOTE_INVITATION_FAILURE = "wangsheng-communicate/call/voice/remoteInvitationFailure"
//    被叫-已接受
    const val URL_VOICE_REMOTE_INVITATION_ACCEPTED = "wangsheng-communicate/call/voice/remoteInvitationAccepted"
//    本地-挂断
    const val URL_VOICE_LOCAL_HANGUP = "wangsheng-communicate/call/voice/localHangup"
//    对方挂断
    const val URL_VOICE_LOCAL_HANGUPED = "wangsheng-communicate/call/voice/remoteHangup"


    /***
     * 视频接口
     */
    //    视频邀请发送
    const val URL_VIDEO_LOCAL_INVITATION_SEND = "wangsheng-communicate/call/video/localInvitationSend"
    //    被邀请者收到邀请
    const val URL_VIDEO_REMOTE_INVITATION_RECEIVE = "wangsheng-communicate/call/video/remoteInvitationReceive"
    //    主叫-邀请已取消
    const val URL_VIDEO_LOCAL_INVITATION_CANCELED = "wangsheng-communicate/call/video/localInvitationCanceled"
    //    主叫-邀请被拒绝
    const val URL_VIDEO_LOCAL_INVITATION_REFUSED = "wangsheng-communicate/call/video/localInvitationRefused"
    //    主叫-邀请失败
    const val URL_VIDEO_LOCAL_INVITATION_FAILURE = "wangsheng-communicate/call/video/localInvitationFailure"
    //    主叫-邀请被接受
    const val URL_VIDEO_LOCAL_INVITATION_ACCEPTED = "wangsheng-communicate/call/video/localInvitationAccepted"
    //    被叫-邀请已取消
    const val URL_VIDEO_REMOTE_INVITATION_CANCELED = "wangsheng-communicate/call/video/remoteInvitationCanceled"
    //    被叫-已拒绝
    const val URL_VIDEO_REMOTE_INVITATION_REFUSED = "wangsheng-communicate/call/video/remoteInvitationRefused"
    //    被叫-邀请失败
    const val URL_VIDEO_REMOTE_INVITATION_FAILURE = "wangsheng-communicate/call/video/remoteInvitationFailure"
    //    被叫-已接受
    const val URL_VIDEO_REMOTE_INVITATION_ACCEPTED = "wangsheng-communicate/call/video/remoteInvitationAccepted"
    //    本地-挂断
    const val URL_VIDEO_LOCAL_HANGUP = "wangsheng-communicate/call/video/localHangup"
    //    对方挂断
    const val URL_VIDEO_LOCAL_HANGUPED = "wangsheng-communicate/call/video/remoteHangup"

    /***
     * 视频通话接口 (videoCall)
     */
    const val URL_VIDEO_CALL_LOCAL_INVITATION_SEND = "wangsheng-communicate/call/videoCall/localInvitationSend"
    /**
     * The videoCall set mirrors the voice and video sets one for one. Only the segment after call/
     * differs: voice, video or videoCall. For example, localInvitationSend becomes
     * call/videoCall/localInvitationSend here.
     */
    const val URL_VIDEO_CALL_REMOTE_INVITATION_RECEIVE = "wangsheng-communicate/call/videoCall/remoteInvitationReceive"
    const val URL_VIDEO_CALL_LOCAL_INVITATION_CANCELED = "wangsheng-communicate/call/videoCall/localInvitationCanceled"
    const val URL_VIDEO_CALL_LOCAL_INVITATION_REFUSED = "wangsheng-communicate/call/videoCall/localInvitationRefused"
    const val URL_VIDEO_CALL_LOCAL_INVITATION_FAILURE = "wangsheng-communicate/call/videoCall/localInvitationFailure"
    const val URL_VIDEO_CALL_LOCAL_INVITATION_ACCEPTED = "wangsheng-communicate/call/videoCall/localInvitationAccepted"
    const val URL_VIDEO_CALL_REMOTE_INVITATION_CANCELED = "wangsheng-communicate/call/videoCall/remoteInvitationCanceled"
    const val URL_VIDEO_CALL_REMOTE_INVITATION_REFUSED = "wangsheng-communicate/call/videoCall/remoteInvitationRefused"
    const val URL_VIDEO_CALL_REMOTE_INVITATION_FAILURE = "wangsheng-communicate/call/videoCall/remoteInvitationFailure"
    const val URL_VIDEO_CALL_REMOTE_INVITATION_ACCEPTED = "wangsheng-communicate/call/videoCall/remoteInvitationAccepted"
    const val URL_VIDEO_CALL_LOCAL_HANGUP = "wangsheng-communicate/call/videoCall/localHangup"
    /**
     * As in the voice and video sets, the constant named LOCAL_HANGUPED points at the remoteHangup
     * path. The value, not the name, decides which endpoint is called.
     */
    const val URL_VIDEO_CALL_LOCAL_HANGUPED = "wangsheng-communicate/call/videoCall/remoteHangup"

    /**
     * Audience connect paths share wangsheng-live/AudienceConnect/, with a capital A unlike the
     * other lower-camel segments. Keep that case when editing, because URL paths are
     * case-sensitive on many servers.
     */
    const val URL_POST_AUDIENCE_CONNECT_APPLY = "wangsheng-live/AudienceConnect/apply"
    const val URL_POST_AUDIENCE_CONNECT_PASS = "wangsheng-live/AudienceConnect/pass"
    const val URL_POST_AUDIENCE_CONNECT_REFUSE = "wangsheng-live/AudienceConnect/refuse"
    const val URL_POST_AUDIENCE_CONNECT_FINISH = "wangsheng-live/AudienceConnect/audienceFinish"
    const val URL_POST_AUDIENCE_CONNECT_CANCEL = "wangsheng-live/AudienceConnect/cancel"
    /**
     * The anchor-side finish differs from the audience-side finish above only in the last segment:
     * anchorFinish versus audienceFinish.
     */
    const val URL_POST_ANCHOR_CONNECT_FINISH = "wangsheng-live/AudienceConnect/anchorFinish"
    const val URL_GET_LIVE_CONNECT_APPLY_LIST = "wangsheng-live/AudienceConnect/getApplyList"
    const val URL_GET_LIVE_RECOMMEND_ROOM = "wangsheng-live/liveRoom/recommend"
    const val URL_GET_LIVE_RECOMMEND_LIST = "wangsheng-live/liveRoom/searchRecommend"
    const val URL_GET_LIVE_SHARE = "wangsheng-live/live/shareLive"
    const val URL_GET_SEND_LIVE_MSG = "wangsheng-live/live/sendMsg"
    const val URL_GET_LOAD_PK_RESULT = "wangsheng-live/pk/getPkResult"
    const val URL_GET_LIVE_LIST = "wangsheng-live/liveRoom/homeLives"
    const val URL_GET_LIVE_HOT_LIST = "wangsheng-live/liveRoom/hotLives"
    const val URL_GET_LIVE_FOLLOW_LIST = "wangsheng-live/liveRoom/searchFocusLives"
    const val URL_GET_LIVE_CONTRIBUTION_LIST = "wangsheng-live/liveAudience/contributionRank"
    /**
     * Uses the party/ prefix while the constants around it use wangsheng-live/, so it reaches
     * another service tree despite its position.
     */
    const val URL_GET_ROOM_SEAT_LIST = "party/room/live/monitor/list"
    const val URL_GET_LIVE_BLACKLIST = "wangsheng-live/liveAudience/blockList"
    const val URL_GET_LIVE_ADD_BLACKLIST = "wangsheng-live/liveAudience/block"
    const val URL_GET_LIVE_LEAVE = "wangsheng-live/live/leave"
    const val URL_GET_LIVE_JOIN = "wangsheng-live/live/join"
    const val URL_GET_LIVE_ROOM_INFO = "wangsheng-live/liveRoom/roomInfo"
    /**
     * The path segment is setLiveAnchor even though the constant name says leave status; callers
     * get whatever this path returns.
     */
    const val URL_GET_ANCHOR_LEAVE_STATUS = "wangsheng-live/live/setLiveAnchor"
    const val URL_GET_LIVE_ROOM_AUDIENCE_INFO = "wangsheng-live/liveAudience/liveRoomAudienceById"
    const val URL_GET_LIVE_ROOM_AUDIENCES = "wangsheng-live/liveAudience/liveRoomAudiences"
    const val URL_GET_LIVE_ROOM_VIP_LIST = "wangsheng-live/liveAudience/liveRoomAudienceVips"
    const val URL_GET_LIVE_ROOM_REWARD_RANK = "wangsheng-live/liveAudience/liveRoomRewardRank"
    const val URL_GET_LIVE_SET_ADMIN = "wangsheng-live/liveAudience/admin"
    const val URL_GET_LIVE_ROOM_AUTHORITY = "wangsheng-live/liveAudience/liveRoomAuthority"
    const val URL_GET_LIVE_ADMIN_LIST = "wangsheng-live/liveAudience/adminList"
    const val URL_POST_LIVE_KICK_OUT = "wangsheng-live/live/kickOutLive"
    const val URL_POST_LIVE_MUTE = "wangsheng-live/live/muteLive"
    const val URL_POST_LIVE_SEAL = "wangsheng-live/live/stamp"
    const val URL_GET_LIVE_REWARD = "wangsheng-live/live/reward"
    const val URL_GET_LIVE_CONDITION = "wangsheng-live/liveRoom/condition"
    const val URL_GET_LIVE_CONNECT = "wangsheng-live/liveRoom/liveStatus"
    /**
     * Appends to live/ like the other live actions, not to liveRoom/ like the room-level condition
     * path above it.
     */
    const val URL_GET_LIVE_RECOMMEND_CONDITION = "wangsheng-live/live/recommendCondition"////直播推荐
    const val URL_POST_LIVE_CLOSE = "wangsheng-live/live/lowerBroadcast"
    const val URL_POST_LIVE_INFO = "wangsheng-live/live/lowerBroadcastNear"
    /**
     * Two open-broadcast paths coexist on different trees: this one under party/broadcast/record
     * and the next under wangsheng-live/live. Which one a request uses depends only on the
     * constant chosen.
     */
    const val URL_POST_OPEN_LIVE = "party/broadcast/record/live"////开播
    const val URL_POST_LIVE_OPEN = "wangsheng-live/live/liveBroadcast"  ////直播开播
    /**
     * These paths form the wangsheng-callauth/callAuth/ group. The do-not-disturb paths below
     * read, edit and delete a config through three separate segments.
     */
    const val URL_GET_LOAD_VISUALIZE_VIDEO = "wangsheng-callauth/callAuth/getVisualizeVideo"  ////视频认证题目
    const val URL_GET_SYSTEM_RECOMMEND_DATING = "wangsheng-callauth/callAuth/systemRecommend"  ////系统随机视频推荐
    const val URL_VIDEO_DATING_CALL_AUTH_LIST = "wangsheng-callauth/callAuth/getCallAuthList"  ////视频认证列表
    const val URL_GET_HAVE_VIDEO_DATING_CARD = "wangsheng-callauth/callAuth/isCallAuthCard"  ////查询是否有视频卡
    const val URL_POST_LIVE_SUBMIT_AUDIT = "wangsheng-live/liveRoom/submitAudit"  ////提交直播审核
    const val URL_VIDEO_DATING_CONDITION = "wangsheng-callauth/callAuth/conditionAndInfo"  ////用户视频认证状态
    const val URL_VIDEO_DATING_CONDITION_SUBMIT = "wangsheng-callauth/callAuth/submitCallAuthAudit"  ////用户提交认证
    const val URL_VIDEO_DATING_TIME_CONFIG = "wangsheng-callauth/callAuth/getCallRejectConfig"  ////免打扰时间配置
    const val URL_VIDEO_DATING_EDIT_TIME_CONFIG = "wangsheng-callauth/callAuth/editRejectConfig"  ////编辑免打扰时间
    const val URL_VIDEO_DATING_DELETE_TIME_CONFIG = "wangsheng-callauth/callAuth/deleteRejectConfig"  ////删除免打扰时间
    const val URL_POST_OPEN_LIVE_RED_PACKET = "wangsheng-live/live/getTaskRedPacket"  ////直播领红包
    const val URL_POST_CREATE_LIVE_RED_PACKET = "wangsheng-live/live/addTaskRedPacketCount"  ////增加直播任务红包次数

    /**
     * The PK paths all sit under wangsheng-live/pk/. Invite, accept, refuse and finish differ only
     * in the final segment.
     */
    const val URL_POST_PK_INVITE_ANCHOR = "wangsheng-live/pk/inviteAnchor"  ////发起pk
    const val URL_POST_PK_ACCEPT = "wangsheng-live/pk/accept"  ////接受pk
    const val URL_POST_PK_REFUSE = "wangsheng-live/pk/refuse"  ////拒绝pk
    const val URL_POST_PK_END = "wangsheng-live/pk/finish"  ////结束pk
    const val URL_GET_PK_LOAD_ANCHOR_LIVING_LIST = "wangsheng-live/pk/getAnchorLiving"  ////正在直播的主播列表
    /**
     * Another PK path sharing the wangsheng-live/pk/ stem.
     */
    const val URL_GET_PK_MIXTURE_LIVE = "wangsheng-live/pk/getMixtureLive"  ////pk混流直播信息
    const val URL_GET_PK_LOAD_INVITE_LIST = "wangsheng-live/pk/getInvites"  ////邀请列表
    const val URL_POST_PK_CONTRIBUTE_RANK_LIST = "wangsheng-live/pk/getContributeRank"  ////pk贡献榜
    const val URL_GET_PK_OPTIONS = "wangsheng-live/pk/getOptions"  ////pk选项
    const val URL_GET_PK_INVITE_INFO = "wangsheng-live/pk/getInviteInfo"  ////邀请的直播间信息


    /**
     * 动态相关
     */

    const val URL_GET_JOIN_DATE = "api/app/post/getJoinDate"
    /**
     * The post paths in this block all start with api/app/post/. The notice list sits under
     * api/app/userNotice instead, so a prefix-wide edit must skip it.
     */
    const val URL_GET_DYNAMIC_DETAIL = "api/app/post/info"
    const val URL_GET_DYNAMIC_NOTICE = "api/app/userNotice/list"
    const val COMMIT_DYNAMIC_INFO = "api/app/post/add"
    const val GET_DYNAMIC_FOLLOWING = "api/app/post/following"
    /**
     * Hottest and latest both carry a trailing /v2, unlike the following feed path.
     */
    const val GET_DYNAMIC_HOTTEST = "api/app/post/hottest/v2"
    const val GET_DYNAMIC_LATEST = "api/app/post/latest/v2"
    const val OPERATION_DYNAMIC_COMMENT_LIST = "api/app/post/comment/list"
    const val OPERATION_DYNAMIC_LIKE = "api/app/post/like"
    const val OPERATION_DYNAMIC_LIKE_LIST = "api/app/post/like/list"
    const val OPERATION_DYNAMIC_VIEW = "api/app/post/view"

    /**
     * 群成员与消息
     */
    //    搜索群成员
    const val URL_QUERY_GROUP_MEMBER = "api/app/group/groupMemberSearch"
    //    发送私信
    const val URL_SEND_MSG = "api/app/pm/sendMsg"

    /**
     * 广场相关
     */
    //    获取未读数量
    const val URL_AT_COUNT = "api/app/group/countUnread"

    /**
     * The group paths in this block share api/app/group/ and end in single action segments.
     */
    const val URL_AT_MEMBER = "api/app/group/atMember"

    //    加入广场
    const val URL_JOIN_TIM_GROUP = "api/app/group/joinGroup"

    /**
     * A group-level kick, distinct from the voice-room and live-room kick paths on other trees.
     */
    const val URL_KICK_OUT_GROUP = "api/app/group/kickOut"

    //    禁言 用户
    const val URL_MUTE_USER = "api/app/group/forbidSendMsg"

    //    置顶消息
    const val URL_LOAD_TOP_MSG = "api/app/group/getOnTop"
    //    群成员分页
    const val URL_LOAD_GROUP_MEMBER = "api/app/group/groupMemberPage"
    //    发送礼物
    const val URL_POST_SEND_GROUP_PRESENT = "api/app/group/giveGiftV2"
    //    连击礼物
    const val URL_COMBO_GIFT = "api/app/group/giftCombo"
    //    删除 照片
    const val URL_POST_DELETE_PHOTO = "api/app/personal/self/delPhoto"
    //    删除 评论
    const val URL_POST_DELETE_COMMENT = "api/app/post/delComment"
    //    广场 置顶
    const val URL_POST_GROUP_TOP = "api/app/group/topV2"
    //    离开 广场组
    const val URL_LEAVE_TIM_GROUP = "api/app/group/leaveGroup"
    //    广场列表
    const val URL_GROUP_LIST = "api/app/group/all"
    //    成员菜单
    const val URL_SQUARE_MENU = "api/app/group/memberMenu"
    //    查询广场
    const val URL_AT_GROUP_LIST = "api/app/group/groupPage"

    //    礼物列表
    const val URL_GIFT_LIST = "api/app/pm/giftList"
    //    随机推荐家族
    const val URL_RECOMMEND_FAMILY = "api/app/family/randomRecommendFamily"
    //    随机邀请人
    const val URL_RANDOM_USER_NAME = "api/app/personal/generic/getInviterByRandom"
    //    活动浮窗
    const val URL_PROMOTE_ACTIVE_LIST = "api/app/promote/obtainFloatBox"


    //    守护榜
    const val URL_USER_GUARD = "api/app/index/searchMinder"
    //    我守护
    const val URL_SELF_MINDING = "api/app/personal/self/minding"
    //    守护我的
    const val URL_SELF_BE_MINDED = "api/app/personal/self/beMinded"
    //    主动移除 守护
    const val URL_REMOVE_ME_GUARD = "api/app/personal/self/active/protector"

    /**
     * Active and passive protector removal share the personal/self/ stem and differ in the
     * active/passive segment.
     */
    const val URL_REMOVE_GUARD_ME = "api/app/personal/self/passive/protector"
    //    购买推荐位
    const val URL_BUY_RECOMMEND = "party/recommend/create"


    //    获取可以提现多少
    const val URL_GET_WITHDRAW_CONFIG = "api/app/personal/generic/getWithdrawalAmountConfig"
    //    更新派对房间
    const val URL_POST_UPDATE_ROOM = "party/room/update"
    //    发送红包消息
    const val URL_POST_SEND_RED_PACKET = "api/app/redPacket/pack"
    //    红包详情
    const val URL_RED_PACKET_DETAIL_INFO = "api/app/redPacket/redPacketInfo"
    //    可领取的招募红包数
    const val URL_UNPACK_RECRUIT_NUM = "api/app/redPacket/getPackbleRecruitNum"

    //    个人主页
    const val URL_V4_PERSONAL_INFO = "api/app/index/personal/profile/v5"

    //    他人主页
    const val URL_V4_PERSONAL_INFO_OTHER = "api/app/index/personal/profile/other/v5"

    //    用户资料卡
    const val URL_MINI_PERSONAL_INFO = "api/app/index/personal/miniInfo"

    //    查询 人脸 审核结果
    const val URL_PERSONAL_SELF_FACE_RESULT = "api/app/personal/self/face/result"
    //    人脸 认证
    const val URL_PERSONAL_SELF_FACE = "api/app/personal/self/face"


    /**
     * 印章 相关
     */
    const val URL_GET_SEAL = "api/app/sealconfig/stamp"
    /**
     * The seal stamp detail path extends the stamp path by /detail. The backpack path is a sibling
     * under sealconfig.
     */
    const val URL_GET_SEAL_BACKPACK = "api/app/sealconfig/backpack"
    const val URL_SEAL_DETAIL = "api/app/sealconfig/stamp/detail"
    /**
     * The privacy and VIP privilege settings use separate get and update segments under
     * api/app/setting/, so reading and writing go to different endpoints.
     */
    const val URL_GET_PRIVACY_SETTINGS = "api/app/setting/getPrivacySetting"
    const val URL_UPDATE_VIP_PRIVILEGE = "api/app/setting/updateVipPrivilege"
    const val URL_LOAD_VIP_PRIVILEGE = "api/app/setting/getMyVipPrivilege"
    const val URL_POST_UPDATE_PRIVACY_SETTINGS = "api/app/setting/updatePrivacySetting"

    /**
     * The blacklist paths add, del and exists extend the list path api/app/setting/blacklist by
     * one segment each.
     */
    const val URL_ADD_BLACK_LIST = "api/app/setting/blacklist/add"
    const val URL_REMOVE_BLACK_LIST = "api/app/setting/blacklist/del"
    const val URL_EXISTS_BLACK_LIST = "api/app/setting/blacklist/exists"
    const val URL_BLACK_LIST = "api/app/setting/blacklist"


    /**
     * The picture list, save and delete paths share api/app/user/image/. The gallery save path
     * after them uses personal/self instead.
     */
    const val URL_LOAD_LIST_FACE = "api/app/user/image/listPicture"
    const val URL_SAVE_FACE = "api/app/user/image/savePicture"
    const val URL_DELETE_FACE = "api/app/user/image/deletePicture"
    const val URL_SAVE_FILE = "api/app/personal/self/saveGallery"

    //    红包接口
    //    红包检查
    const val URL_GET_CHECK_RED_PACKET = "api/app/redPacket/checkRedpacket"
    //    红包领取接口
    const val URL_UNPACK_RED_PACKET = "api/app/redPacket/unpack"

    //    红包雨领取
    const val URL_OPEN_RED_PACKET = "api/app/redPacket/unpackRain"

    //   广场群红包检测
    const val URL_GROUP_RED_PACKET_STATUS = "api/app/redPacket/check"
    //   单聊红包检测
    const val URL_CHAT_RED_PACKET_STATUS = "api/app/pm/checkRedEnvelope"
    //   单聊红包发送
    const val URL_CREATE_RED_PACKET = "api/app/redPacket/pack"
    //   私信红包发送
    const val URL_PM_SEND_PACKET = "api/app/pm/redEnvelopeV2"
    //   私信红包拆包
    const val URL_PM_UNPACKET = "api/app/pm/unpacketRedEnvelope"
//    查询招募红包列表
    const val URL_POST_RECRUIT_RED_PACKET_LIST = "api/app/redPacket/recruitRedPacketList"


    //    家族 相关
    const val URL_GET_FAMILY_LIST = "api/app/family/hallOtherFamily"
    /**
     * The family paths all share api/app/family/. The hall path is split into hallFamily (mine)
     * and hallOtherFamily (others) by segment name alone.
     */
    const val URL_GET_MY_FAMILY_LIST = "api/app/family/hallFamily"
    const val URL_GET_FAMILY_DETAIL = "api/app/family/getFamilyDetailInfo"
    const val URL_GET_FAMILY_JOIN_CONFIG = "api/app/family/getFamilyJoinConfig"
    const val URL_GET_FAMILY_APPLY_CONFIG = "api/app/family/getFamilyApplyFreeJoin"
    const val URL_GET_FAMILY_APPLY_LIST = "api/app/family/getFamilyApplyInfo"
    const val URL_GET_FAMILY_EXIT_LIST = "api/app/family/getFamilyExitLog"
    const val URL_GET_FAMILY_MANAGE_AUTHORITY = "api/app/family/getAuthority"
    const val URL_GET_FAMILY_MEMBER_INFO = "api/app/family/getMyInfoByFamily"
    const val URL_GET_FAMILY_MEMBER_LIST = "api/app/family/getMoreFamilyMemberInfo"
    const val URL_GET_FAMILY_SHARE = "api/app/family/shareFamily"
    const val URL_GET_FAMILY_SIGN = "api/app/family/sign"
    const val URL_GET_GOOD_NUMBER = "api/app/family/getMyNumber"
    const val URL_BEAUTIFUL_HORN_LIST = "api/app/family/beautifulHornList"
    const val URL_FAMILY_APPLY_COUNT = "api/app/family/getFamilyNotice"
    /**
     * The only family path here carrying a v2 segment.
     */
    const val URL_FAMILY_CREATE_CHECK = "api/app/family/v2/preCheckCondition"
    const val URL_JOIN_FAMILY = "api/app/family/joinFamily"
    const val URL_POST_CREATE_FAMILY = "api/app/family/createFamily"
    const val URL_POST_FAMILY_ADD_APPLY = "api/app/family/addFamilyApply"
    const val URL_POST_FAMILY_BATCH_KICK_OUT = "api/app/family/batchKickOutFamily"
    const val URL_POST_FAMILY_DISMISS = "api/app/family/dissolutionFamily"
    const val URL_POST_FAMILY_KICK_OUT = "api/app/family/kickOutFamily"
    const val URL_POST_FAMILY_QUIT = "api/app/family/signOutFamily"
    const val URL_POST_FAMILY_SET_ROLE = "api/app/family/setPosition"
    const val URL_POST_FAMILY_UPDATE_ALL_MUTE = "api/app/family/updateAllMute"
    const val URL_POST_FAMILY_UPDATE_APPLY_CONFIG = "api/app/family/setFamilyApplyFreeJoin"
    const val URL_POST_FAMILY_UPDATE_APPLY_STATUS = "api/app/family/updateApplyStatus"
    const val URL_POST_FAMILY_UPDATE_APPLY_STATUS_BATCH = "api/app/family/updateApplyStatusByBatch"
    const val URL_POST_FAMILY_UPDATE_INFO = "api/app/family/updateFamilyInfo"
    const val URL_POST_FAMILY_UPDATE_JOIN_CONFIG = "api/app/family/updateFamilyJoinConfig"
    const val URL_POST_FAMILY_UPDATE_MUTE = "api/app/family/updateSingleMute"
    const val URL_POST_FAMILY_UPDATE_TOURIST_MODE = "api/app/family/updateTouristMode"

    /**
     * Sits on the party/ tree, away from the other party paths further down.
     */
    const val URL_POST_GET_ROOM_RECOMMEND_LIST = "party/recommend/list"
    /**
     * The backpack paths share api/app/backpack/, while the car-use path below goes to
     * personal/self.
     */
    const val URL_BACKPACK_GIFT = "api/app/backpack/backpackGift"

    //    我的背包列表
    const val URL_MY_BACKPACK_LIST = "api/app/backpack/myBackpack"
//    使用背包物品
    const val URL_BACKPACK_USE = "api/app/backpack/use"
//    使用座驾
    const val URL_USE_CAR = "api/app/personal/self/useCar"
//    取消使用座驾
    const val URL_GET_BACKPACK_CANCEL_USE = "api/app/backpack/cancelMountUse"


    /**
     * The user card and my-car paths both read from personal/self.
     */
    const val URL_GET_USER_CARD = "api/app/personal/self/getUserCard"

    const val URL_GET_MY_CAR = "api/app/personal/self/myCar"

    /**
     * 家族送礼
     */
    const val URL_POST_SEND_FAMILY_PRESENT = "api/app/family/giveGift"

    /**
     * 派对房
     */
    const val URL_POST_CREATE_ROOM = "party/room/create"//创建派对房
    /**
     * The party room paths here split across room, function, pUser, black and mike second
     * segments. The second segment decides which server area handles the call.
     */
    const val URL_GET_ROOM_INFO = "party/room/find"//查单个房间信息
    const val URL_GET_ROOM_AUTHORITY_LIST = "party/function/getAuthority"//权限列表
    const val URL_POST_GET_ROOM_HOT_LIST = "party/room/list"//派对大厅房间列表
    /**
     * Enter and exit room both sit under party/pUser/, but their segment layouts differ:
     * get/into/room versus exit/room.
     */
    const val URL_POST_INTO_ROOM = "party/pUser/get/into/room"//进入房间
    const val URL_POST_QUIT_ROOM = "party/pUser/exit/room"//退出房间

    /**
     * A room-level mute under party/pUser, separate from the voice-chat mute path under
     * wangsheng-voicechat.
     */
    const val URL_POST_ROOM_MUTE = "party/pUser/mute"//禁言
    const val URL_POST_ROOM_VISITOR_LIST = "party/pUser/visitor/list"//访客列表

    const val URL_POST_ROOM_BLACKLIST = "party/black/list"//黑名单列表
    const val URL_POST_ROOM_ADD_BLACKLIST = "party/black/create"//加入黑名单
    const val URL_POST_ROOM_REMOVE_BLACKLIST = "party/black/delete"//移出黑名单

    /**
     * The mike list uses party/mike/, the same stem as the apply, cancel, open, manage, close, ban
     * and unban paths below.
     */
    const val URL_POST_ROOM_MIKE_LIST = "party/mike/list"//麦位列表
    //    房间内用户详情
    const val URL_GET_ROOM_PERSONAL_INFO = "party/pUser/person/detail"

    /**
     * Listing and setting admins both sit under party/room/admin/. The cancel path for this tree
     * appears earlier, among the voice-room constants.
     */
    const val URL_POST_ROOM_ADMIN_LIST = "party/room/admin/list"
    //    设置管理员
    const val URL_GET_ROOM_ADMIN_SET = "party/room/admin/settings"

    /**
     * Mike ban and unban for monitored seats sit under party/room/live/monitor. The separate
     * party/mike ban pair further down uses a different tree.
     */
    const val URL_POST_ROOM_SEAT_MIKE_FORBID = "party/room/live/monitor/ban/mike"
    const val URL_POST_ROOM_SEAT_MIKE_APPROVE = "party/room/live/monitor/lift/a/ban/mike"
    //    封禁座位
    const val URL_POST_ROOM_SEAT_FORBID = "party/room/live/monitor/ban/seat"
    //    解封座位
    const val URL_POST_ROOM_SEAT_APPROVE = "party/room/live/monitor/lift/a/ban/seat"
    //    房间贡献榜
    const val URL_POST_ROOM_CONTRIBUTION_LIST = "party/room/live/gift/records/contribution/list"
//    赠送礼物
    const val URL_POST_ROOM_SEND_GIFTS = "party/room/live/gift/records/send/gifts"

    /**
     * Apply and cancel share party/mike/, so editing that stem touches this whole group.
     */
    const val URL_POST_ROOM_MIKE_APPLY = "party/mike/apply"//申请上麦
    const val URL_POST_ROOM_MIKE_CANCEL = "party/mike/cancel"//取消申请上麦
    const val URL_POST_ROOM_MIKE_OPEN = "party/mike/success"//上麦直接打开
    const val URL_POST_ROOM_MIKE_MANAGE = "party/mike/operation"//上麦管理，同意拒绝
    const val URL_POST_ROOM_MIKE_CLOSE = "party/mike/close"//下麦
    const val URL_POST_ROOM_MIKE_APPROVE = "party/mike/lift/a/ban"//解除禁麦
    const val URL_POST_ROOM_MIKE_FORBID = "party/mike/ban"//禁麦

    /**
     * The operation log uses party/room/opera/log/, a deeper path than the other room actions.
     */
    const val URL_POST_ROOM_OPERATION = "party/room/opera/log/operation"//房间操作记录

    //同城与恋爱故事
    const val URL_DYNAMIC_SAME_CITY = "api/app/post/sameCity"
    /**
     * The love-rate and love-story paths share api/app/post/ with the dynamic post paths above.
     */
    const val URL_GET_LOVE_RATE = "api/app/post/getLoveRate"
    const val URL_GET_LOVE_STORY_LIST = "api/app/post/getLoveStories"
    const val URL_DISPLAY_LOVE_STORIES = "api/app/post/displayLoveStories"



//   活动点击记录
    const val URL_PROMOTE_ACTIVE_RECORD = "api/app/promote/userClickNotGoNum"
//  用户公告
    const val URL_GET_USER_NOTICE= "api/app/index/userNotice"


//    心跳
    const val URL_HEART_BEAT = "api/app/usertask/heartBeat"

//    首页最新动态
    const val URL_LATEST_POST = "api/app/post/getLatestPost"

    //    TV 墙
    const val URL_GET_TV_WALL = "api/app/wall/tv"
//    查询 动态 未读消息
    const val URL_DYNAMIC_COUNT_UNREAD = "api/app/personal/self/countUnreadPost"


    /**
     * 我的 用户 接口
     */
    //    我的 关注
    const val URL_MINE_FOLLOWING = "api/app/pm/following"
    //    我的 今日访客
    const val URL_MINE_VIEWERS = "api/app/pm/viewers"
    //    我的 粉丝
    const val URL_MINE_FANS= "api/app/pm/fans"
//    我的 密友
    const val URL_MINE_FRIENDS= "api/app/pm/friends"
//    常用语
    const val URL_PM_PHRASE= "api/app/pm/phrase"

//    搭讪
    const val URL_ACCOST= "api/app/pm/chatUp"
//    批量招呼
    const val URL_BATCH_CHAT_UP= "api/app/pm/batchChatUp"
//    获取我的礼物 接口
    const val URL_MY_GIFT= "api/app/personal/self/myGift"
//    离线推送礼物通知
    const val URL_OFFLINE_PUSH_PRESENT= "api/app/pm/offLinePushGiftsNotice"


}
