/*
 * Reports user-interface actions as analytics events by passing a fixed event id to
 * UMAnalyticsUtil.onEvent, along with either a readable label or a small key–value map. Most
 * methods are one-line wrappers that pair a private id constant with a label naming the screen and
 * button, so a caller only invokes the method that matches the tap. Two methods build their
 * payload at runtime. eventShare turns a share platform into a label stored under one map key, and
 * serviceError chooses between two event ids based on an app resource string. The object keeps no
 * mutable state between calls, and no method depends on another having run first.
 */
package com.fenlavia.moyan.jpush

import androidx.collection.ArrayMap
import com.umeng.socialize.bean.SHARE_MEDIA
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.utils.umeng.UMAnalyticsUtil

/**
 * As a Kotlin object there is one instance, and callers reach each method as
 * AnalyticsHelper.method() without constructing anything.
 */
object AnalyticsHelper {


    /**
     * The string value, not the constant name, is the id passed to onEvent, and several values
     * differ from their names; for example, event_id_click_mine_income passes
     * "event_id_click_mine_my_income". Renaming a constant changes nothing that is reported, but
     * editing a value reports the action under a different id.
     */
    private const val event_id_click_mine_vip_center = "event_id_click_mine_vip_center"
    private const val event_id_click_mine_task_center = "event_id_click_mine_task_center"
    private const val event_id_click_mine_income = "event_id_click_mine_my_income"
    private const val event_id_click_mine_recharge_coin = "event_id_click_mine_recharge_coin"
    private const val event_id_click_mine_level = "event_id_click_mine_my_level"
    private const val event_id_click_mine_guard = "event_id_click_mine_my_guard"
    private const val event_id_click_mine_family = "event_id_click_mine_my_family"
    private const val event_id_click_mine_dynamic = "event_id_click_mine_my_dynamic"
    private const val event_id_click_mine_authentication = "event_id_click_mine_my_auth"
    private const val event_id_click_mine_seat_driver = "event_id_click_mine_my_car"
    private const val event_id_click_mine_gifts = "event_id_click_mine_my_gifts"
    private const val event_id_click_mine_earn_money = "event_id_click_mine_earn_money"
    private const val event_id_click_mine_feedback = "event_id_click_mine_feedback"
    private const val event_id_click_mine_service = "event_id_click_mine_service"
    private const val event_id_click_mine_setting = "event_id_click_mine_setting"
    private const val event_id_click_mine_edit_profile = "event_id_click_mine_edit_profile"

    /**
     * Home screen entry points. The first-charge click here has its own id, separate from
     * event_id_click_recharge_coin_first_charge, so the same offer is counted apart depending on
     * which screen it was tapped from.
     */
    private const val event_id_click_home_first_charge = "event_id_click_home_first_charge"
    private const val event_id_click_home_voice_matching = "event_id_click_home_voice_matching"
    private const val event_id_click_home_video_matching = "event_id_click_home_video_matching"
    private const val event_id_click_home_square = "event_id_click_home_square"
    private const val event_id_click_home_search = "event_id_click_home_search"

    /**
     * Search ids. event_id_click_search_filter_buy_vip is reported by clickSearchFilterBuyVip with
     * a label that starts with the filter panel, not the search screen.
     */
    private const val event_id_click_search_filter = "event_id_click_search_filter"
    private const val event_id_click_search_confirm = "event_id_click_search_confirm"
    private const val event_id_click_search_filter_buy_vip = "event_id_click_search_filter_buy_vip"

    /**
     * Voice and video matching keep parallel pairs of ids for filter, start, continuous and
     * confirm, so the two modes are counted apart. A step added to one mode needs its own constant
     * and method rather than reusing the other mode's id.
     */
    private const val event_id_click_voice_matching_filter =
        "event_id_click_voice_matching_filter"
    private const val event_id_click_video_matching_filter =
        "event_id_click_video_matching_filter"


    /**
     * Start and continuous matching are separate ids, so a first match and a repeated match from
     * the same screen are reported as different events.
     */
    private const val event_id_click_voice_matching_start_matching =
        "event_id_click_voice_matching_start_matching"
    private const val event_id_click_video_matching_start_matching =
        "event_id_click_video_matching_start_matching"

    private const val event_id_click_voice_matching_continuous_matching =
        "event_id_click_voice_matching_continuous_matching"
    private const val event_id_click_video_matching_continuous_matching =
        "event_id_click_video_matching_continuous_matching"

    private const val event_id_click_video_matching_confirm =
        "event_id_click_video_matching_confirm"
    private const val event_id_click_voice_matching_confirm =
        "event_id_click_voice_matching_confirm"

    /**
     * Ids for the message tab. event_id_click_interested_in_me passes a value that contains
     * "message" although its constant name does not.
     */
    private const val event_id_click_message_video_matching =
        "event_id_click_message_video_matching"
    private const val event_id_click_message_voice_matching =
        "event_id_click_message_voice_matching"
    private const val event_id_click_message_square = "event_id_click_message_square"
    private const val event_id_click_message_family = "event_id_click_message_family"
    private const val event_id_click_interested_in_me =
        "event_id_click_message_interested_in_me"
    private const val event_id_click_interested_in_me_buy_vip =
        "event_id_click_interested_in_me_buy_vip"

    /**
     * The personal_ ids cover the user's own profile and are separate from the personal_others_
     * ids that follow, which cover another user's profile, so the same kind of button is counted
     * apart on each page.
     */
    private const val event_id_click_personal_edit_profile =
        "event_id_click_personal_edit_profile"
    private const val event_id_click_personal_buy_vip = "event_id_click_personal_buy_vip"

    private const val event_id_click_personal_others_message =
        "event_id_click_personal_others_message"
    private const val event_id_click_personal_others_call =
        "event_id_click_personal_others_call"
    private const val event_id_click_personal_others_conversation =
        "event_id_click_personal_others_conversation"
    private const val event_id_click_personal_others_gifts =
        "event_id_click_personal_others_gifts"
    private const val event_id_click_personal_others_guard =
        "event_id_click_personal_others_guard"
    private const val event_id_click_personal_others_replace =
        "event_id_click_personal_others_replace"
    private const val event_id_click_personal_others_share =
        "event_id_click_personal_others_share"
    private const val event_id_click_personal_others_send_vip =
        "event_id_click_personal_others_send_vip"


    /**
     * Private chat ids share the event_id_click_message_ prefix with the message tab ids above.
     * The labels passed with them begin with 私信 rather than 消息, which is what tells the two
     * screens apart in the label text.
     */
    private const val event_id_click_message_true_words =
        "event_id_click_message_true_words"
    private const val event_id_click_message_common_words =
        "event_id_click_message_common_words"
    private const val event_id_click_message_album =
        "event_id_click_message_album"
    private const val event_id_click_message_camera =
        "event_id_click_message_camera"
    private const val event_id_click_message_voice_call =
        "event_id_click_message_voice_call"
    private const val event_id_click_message_remark =
        "event_id_click_message_remark"
    private const val event_id_click_message_share =
        "event_id_click_message_share"
    private const val event_id_click_message_clear_message =
        "event_id_click_message_clear_message"

    /**
     * Voice message, call and video call are three ids distinct from
     * event_id_click_message_voice_call, so each chat button that starts audio or a call reports
     * on its own.
     */
    private const val event_id_click_message_voice =
        "event_id_click_message_voice"
    private const val event_id_click_message_call =
        "event_id_click_message_call"
    private const val event_id_click_message_video_call =
        "event_id_click_message_video_call"

    /**
     * Publishing is counted at three points: the button on the dynamic feed, the detail screen,
     * and the final publish button on the compose screen.
     */
    private const val event_id_click_dynamic_publish =
        "event_id_click_dynamic_publish"
    private const val event_id_click_dynamic_detail_publish =
        "event_id_click_dynamic_detail_publish"
    private const val event_id_click_publish_dynamic_publish =
        "event_id_click_publish_dynamic_publish"

    /**
     * A first-charge id for the recharge screen, kept apart from the home screen's first-charge id
     * above.
     */
    private const val event_id_click_recharge_coin_first_charge =
        "event_id_click_recharge_coin_first_charge"

    /**
     * Settings ids for the charge settings entry and logout.
     */
    private const val event_id_click_setting_charge = "event_id_click_setting_charge"
    private const val event_id_click_setting_logout = "event_id_click_setting_logout"

    private const val event_id_click_earn_money_share_now =
        "event_id_click_earn_money_share_now"

    /**
     * One id serves every share target; the platform travels in the map that eventShare builds,
     * not in the id itself.
     */
    private const val event_id_click_share_platform =
        "event_id_click_share_platform"


    /**
     * The server-error ids are split by environment, and serviceError picks one at runtime. Their
     * values contain _msg_ even though the constant names do not.
     */
    private const val event_id_service_error_test = "event_id_service_error_msg_test"
    private const val event_id_service_error_release = "event_id_service_error_msg_release"


    /**
     * 【我的】-充值金币
     */
    fun clickMineRechargeCoin() {
        // Each wrapper from here on uses the two-argument onEvent form, passing the id and a fixed
        // label written as screen-action with a hyphen between the parts.
        UMAnalyticsUtil.onEvent(event_id_click_mine_recharge_coin, "我的-充值金币")
    }

    /**
     * 【我的】-收益
     */
    fun clickMineMyIncome() {
        UMAnalyticsUtil.onEvent(event_id_click_mine_income, "我的-我的收益")
    }

    /**
     * 【我的】-等级
     */
    fun clickMineMyLevel() {
        UMAnalyticsUtil.onEvent(event_id_click_mine_level, "我的-我的等级")
    }

    /**
     * 【我的】-守护
     */
    fun clickMineMyGuard() {
        UMAnalyticsUtil.onEvent(event_id_click_mine_guard, "我的-我的守护")
    }

    /**
     * 【我的】-家族
     */
    fun clickMineMyFamily() {
        UMAnalyticsUtil.onEvent(event_id_click_mine_family, "我的-我的家族")
    }

    /**
     * 【我的】-动态
     */
    fun clickMineMyDynamic() {
        UMAnalyticsUtil.onEvent(event_id_click_mine_dynamic, "我的-我的动态")
    }

    /**
     * 【我的】-我要认证
     */
    fun clickMineMyAuth() {
        UMAnalyticsUtil.onEvent(event_id_click_mine_authentication, "我的-我要认证")
    }

    /**
     * 【我的】-我的座驾
     */
    fun clickMineMyCar() {
        UMAnalyticsUtil.onEvent(event_id_click_mine_seat_driver, "我的-我的座驾")
    }

    /**
     * 【我的】-我的礼物
     */
    fun clickMineMyGifts() {
        UMAnalyticsUtil.onEvent(event_id_click_mine_gifts, "我的-我的礼物")
    }

    /**
     * 【我的】-天天赚钱
     */
    fun clickMineEarnMoney() {
        UMAnalyticsUtil.onEvent(event_id_click_mine_earn_money, "我的-天天赚钱")
    }

    /**
     * 【我的】-有奖反馈
     */
    fun clickMineFeedback() {
        UMAnalyticsUtil.onEvent(event_id_click_mine_feedback, "我的-有奖反馈")
    }

    /**
     * 【我的】-我的客服
     */
    fun clickMineService() {
        UMAnalyticsUtil.onEvent(event_id_click_mine_service, "我的-我的客服")
    }

    /**
     * 【我的】-设置
     */
    fun clickMineSetting() {
        UMAnalyticsUtil.onEvent(event_id_click_mine_setting, "我的-设置")
    }

    /**
     * 【我的】-编辑资料
     */
    fun clickMineEditProfile() {
        UMAnalyticsUtil.onEvent(event_id_click_mine_edit_profile, "我的-编辑资料")
    }


    /**
     * 【首页】-首充
     */
    fun clickHomeFirstCharge() {
        // Pairs with clickRechargeCoinFirstCharge; both track a first-charge tap, but from
        // different screens and under different ids.
        UMAnalyticsUtil.onEvent(event_id_click_home_first_charge, "首页-首充")
    }

    /**
     * 【首页】-语音速配
     */
    fun clickHomeVoiceMatching() {
        UMAnalyticsUtil.onEvent(event_id_click_home_voice_matching, "首页-语音速配")
    }

    /**
     * 【首页】-视频速配
     */
    fun clickHomeVideoMatching() {
        UMAnalyticsUtil.onEvent(event_id_click_home_video_matching, "首页-视频速配")
    }

    /**
     * 【首页】-脱单广场
     */
    fun clickHomeSquare() {
        UMAnalyticsUtil.onEvent(event_id_click_home_square, "首页-脱单广场")
    }

    /**
     * 【首页】-搜索
     */
    fun clickHomeSearch() {
        UMAnalyticsUtil.onEvent(event_id_click_home_search, "首页-搜索")
    }

    /**
     * 【搜索】-筛选
     */
    fun clickSearchFilter() {
        UMAnalyticsUtil.onEvent(event_id_click_search_filter, "搜索-筛选")
    }

    /**
     * 【搜索】-确定
     */
    fun clickSearchConfirm() {
        UMAnalyticsUtil.onEvent(event_id_click_search_confirm, "搜索-确定")
    }

    /**
     * 【筛选】-成为贵族
     */
    fun clickSearchFilterBuyVip() {
        UMAnalyticsUtil.onEvent(event_id_click_search_filter_buy_vip, "筛选-成为贵族")
    }


    /**
     * 【语音速配】-筛选
     */
    fun clickVoiceMatchingFilter() {
        UMAnalyticsUtil.onEvent(event_id_click_voice_matching_filter, "语音速配-筛选")
    }

    /**
     * 【视频速配】-筛选
     */
    fun clickVideoMatchingFilter() {
        UMAnalyticsUtil.onEvent(event_id_click_video_matching_filter, "视频速配-筛选")
    }


    /**
     * 【语音速配】-开始匹配
     */
    fun clickVoiceMatchingStartMatching() {
        // The call is wrapped over several lines only because of the long id name; the arguments
        // have the same id-then-label shape as the one-line wrappers.
        UMAnalyticsUtil.onEvent(
            event_id_click_voice_matching_start_matching,
            "语音速配-开始匹配"
        )
    }

    /**
     * 【视频速配】-开始匹配
     */
    fun clickVideoMatchingStartMatching() {
        UMAnalyticsUtil.onEvent(
            event_id_click_video_matching_start_matching,
            "视频速配-开始匹配"
        )
    }

    /**
     * 【语音速配】-连续匹配
     */
    fun clickVoiceMatchingContinuousMatching() {
        UMAnalyticsUtil.onEvent(
            event_id_click_voice_matching_continuous_matching,
            "语音速配-连续匹配"
        )
    }


    /**
     * 【视频速配】-连续匹配
     */
    fun clickVideoMatchingContinuousMatching() {
        UMAnalyticsUtil.onEvent(
            event_id_click_video_matching_continuous_matching,
            "视频速配-连续匹配"
        )
    }


    /**
     * 【语音速配】-确定
     */
    fun clickVoiceMatchingConfirm() {
        UMAnalyticsUtil.onEvent(
            event_id_click_voice_matching_confirm,
            "语音速配-确定"
        )
    }

    /**
     * 【视频速配】-确定
     */
    fun clickVideoMatchingConfirm() {
        UMAnalyticsUtil.onEvent(
            event_id_click_video_matching_confirm,
            "视频速配-确定"
        )
    }


    /**
     * 【消息】-视频速配
     */
    fun clickMessageVideoMatching() {
        UMAnalyticsUtil.onEvent(event_id_click_message_video_matching, "消息-视频速配")
    }

    /**
     * 【消息】-语音速配
     */
    fun clickMessageVoiceMatching() {
        UMAnalyticsUtil.onEvent(event_id_click_message_voice_matching, "消息-语音速配")
    }

    /**
     * 【消息】-脱单广场
     */
    fun clickMessageSquare() {
        UMAnalyticsUtil.onEvent(event_id_click_message_square, "消息-脱单广场")
    }

    /**
     * 【消息】-家族大厅
     */
    fun clickMessageFamily() {
        UMAnalyticsUtil.onEvent(event_id_click_message_family, "消息-家族大厅")
    }

    /**
     * 【消息】-对我感兴趣
     */
    fun clickMessageInterestedInMe() {
        UMAnalyticsUtil.onEvent(event_id_click_interested_in_me, "对我感兴趣")
    }

    /**
     * 【对我感兴趣】-升级贵族
     */
    fun clickInterestedInMeBuyVip() {
        UMAnalyticsUtil.onEvent(event_id_click_interested_in_me_buy_vip, "对我感兴趣-升级贵族")
    }

    /**
     * 【个人主页-维度】-编辑资料
     */
    fun clickPersonalEditProfile() {
        UMAnalyticsUtil.onEvent(event_id_click_personal_edit_profile, "我的主页-编辑资料")
    }

    /**
     *【个人主页-维度】-成为贵族
     */
    fun clickPersonalBuyVip() {
        UMAnalyticsUtil.onEvent(event_id_click_personal_buy_vip, "我的主页-成为贵族")
    }


    /**
     * 【个人主页-他人】-私信
     */
    fun clickPersonalOthersMessage() {
        // For another user's profile the labels begin with TA人主页, while the ids use the
        // personal_others_ prefix.
        UMAnalyticsUtil.onEvent(event_id_click_personal_others_message, "TA人主页-私信")
    }


    /***【个人主页-他人】-通话
     *
     */
    fun clickPersonalOthersCall() {
        UMAnalyticsUtil.onEvent(event_id_click_personal_others_call, "TA人主页-通话")
    }

    /**
     * 【个人主页-他人】-搭讪
     */
    fun clickPersonalOthersConversation() {
        UMAnalyticsUtil.onEvent(event_id_click_personal_others_conversation, "TA人主页-搭讪")
    }

    /**
     * 【个人主页-他人】- 送礼物
     */
    fun clickPersonalOthersGifts() {
        UMAnalyticsUtil.onEvent(event_id_click_personal_others_gifts, "TA人主页-礼物")
    }

    /**
     * 【个人主页-他人】-守护Ta
     */
    fun clickPersonalOthersGuard() {
        UMAnalyticsUtil.onEvent(event_id_click_personal_others_guard, "TA人主页-守护TA")
    }


    /**
     * 【个人主页-他人】-取代Ta
     */
    fun clickPersonalOthersReplace() {
        UMAnalyticsUtil.onEvent(event_id_click_personal_others_replace, "TA人主页-取代TA")
    }


    /**
     * 【个人主页-他人】-分享
     */
    fun clickPersonalOthersShare() {
        UMAnalyticsUtil.onEvent(event_id_click_personal_others_share, "TA人主页-分享")
    }

    /**
     * 【个人主页-他人】-送贵族
     */
    fun clickPersonalOthersSendVip() {
        UMAnalyticsUtil.onEvent(event_id_click_personal_others_send_vip, "TA人主页-赠送贵族")
    }


    /**
     * 【私信】-真心话
     */
    fun clickMessageTrueWords() {
        UMAnalyticsUtil.onEvent(event_id_click_message_true_words, "私信-真心话")
    }

    /**
     * 【私信】-常用语
     */
    fun clickMessageCommonWords() {
        UMAnalyticsUtil.onEvent(event_id_click_message_common_words, "私信-常用语")
    }

    /**
     * 【私信】-相册
     */
    fun clickMessageAlbum() {
        UMAnalyticsUtil.onEvent(event_id_click_message_album, "私信-相册")
    }

    /**
     * 【私信】-相机
     */
    fun clickMessageCamera() {
        UMAnalyticsUtil.onEvent(event_id_click_message_camera, "私信-相机")
    }

    /**
     * 【私信】-语音
     */
    fun clickMessageVoice() {
        UMAnalyticsUtil.onEvent(event_id_click_message_voice, "私信-语音")
    }


    /**
     * 【私信】-备注
     */
    fun clickMessageRemark() {
        UMAnalyticsUtil.onEvent(event_id_click_message_remark, "私信-备注")
    }

    /**
     * 【私信】-分享
     */
    fun clickMessageShare() {
        UMAnalyticsUtil.onEvent(event_id_click_message_share, "私信-分享")
    }

    /**
     * 【私信】-清空消息
     */
    fun clickMessageClearMessage() {
        UMAnalyticsUtil.onEvent(event_id_click_message_clear_message, "私信-清空消息")
    }

    /**
     * 【私信】-通话
     */
    fun clickMessageCall() {
        UMAnalyticsUtil.onEvent(event_id_click_message_call, "私信-通话")
    }

    /**
     * 【私信】-语音通话
     */
    fun clickMessageVoiceCall() {
        UMAnalyticsUtil.onEvent(event_id_click_message_voice_call, "私信-语音通话")
    }

    /**
     * 【私信】-视频通话
     */
    fun clickMessageVideoCall() {
        UMAnalyticsUtil.onEvent(event_id_click_message_video_call, "私信-视频通话")
    }


    /**
     * 【动态】-发布动态
     */
    fun clickDynamicPublish() {
        UMAnalyticsUtil.onEvent(event_id_click_dynamic_publish, "动态-发布动态")
    }

    /**
     * 【动态详情】-发布
     */
    fun clickDynamicDetailPublish() {
        UMAnalyticsUtil.onEvent(event_id_click_dynamic_detail_publish, "动态详情-发布")
    }

    /**
     * 【发布动态】-发布
     */
    fun clickPublishDynamicPublish() {
        UMAnalyticsUtil.onEvent(event_id_click_publish_dynamic_publish, "发布动态-发布")
    }

    /**
     * 【充值】-首充
     */
    fun clickRechargeCoinFirstCharge() {
        // Called from the recharge screen, and counted separately from clickHomeFirstCharge.
        UMAnalyticsUtil.onEvent(event_id_click_recharge_coin_first_charge, "充值-首充")
    }

    /**
     * 【设置】-收费设置
     */
    fun clickSettingCharge() {
        UMAnalyticsUtil.onEvent(event_id_click_setting_charge, "设置-收费设置")
    }

    /**
     * 【设置】-退出登录
     */
    fun clickSettingLogout() {
        UMAnalyticsUtil.onEvent(event_id_click_setting_logout, "设置-退出登录")
    }

    /**
     * 【我的】-任务中心
     */
    fun clickMineTaskCenter() {
        // clickMineTaskCenter and clickMineVipCenter sit after the other 我的 methods, but their ids
        // are declared first. Declaration order in an object has no effect on what is reported.
        UMAnalyticsUtil.onEvent(event_id_click_mine_task_center, "我的-任务中心")
    }

    /**
     * 【我的】-贵族中心
     */
    fun clickMineVipCenter() {
        UMAnalyticsUtil.onEvent(event_id_click_mine_vip_center, "我的-贵族中心")
    }

    /**
     * 【天天赚钱】-立即分享
     */
    fun clickEarnMoneyShareNow() {
        UMAnalyticsUtil.onEvent(event_id_click_earn_money_share_now, "天天赚钱-立即分享")
    }

    /**
     * 分享到三方平台
     */
    fun eventShare(name: SHARE_MEDIA) {

        // The when maps the SHARE_MEDIA enum to a label. WEIXIN_CIRCLE, QQ and QZONE each have
        // their own label, and every other value, for example WEIXIN, falls to else and is
        // recorded as 微信. A new platform needs its own branch, or it is counted under that label.
        val eventName: String = when (name) {
            SHARE_MEDIA.WEIXIN_CIRCLE -> {
                "朋友圈"
            }
            SHARE_MEDIA.QQ -> {
                "QQ"
            }
            SHARE_MEDIA.QZONE -> {
                "QQ空间"
            }
            else -> {
                "微信"
            }
        }

        // The payload is a one-entry map under the key share_platform; for example,
        // eventShare(SHARE_MEDIA.QZONE) passes event_id_click_share_platform with
        // {"share_platform": "QQ空间"}. The androidx ArrayMap implements MutableMap, so it goes to
        // the map-taking onEvent overload just as the HashMap in serviceError does.
        val map: MutableMap<String, String> = ArrayMap()
        map["share_platform"] = eventName
        UMAnalyticsUtil.onEvent(event_id_click_share_platform, map)

    }


    /**
     * 事件：服务器异常次数统计
     * 正式服与测试服按 IM 应用 id 区分
     */
    fun serviceError(msg: String?) {

        // isRelease is true only when the tm_appid string resource contains the exact text
        // YOUR_TM_APP_ID anywhere within it; String.contains is case-sensitive. The resource is
        // read through App.instance on every call rather than cached.
        val isRelease = App.instance.getString(R.string.tm_appid).contains("YOUR_TM_APP_ID")

        // The same flag chooses both the map key here and the event id below, so the label and the
        // id always name the same environment.
        val eventName: String = if (isRelease) {
            "正式服务器异常次数统计"
        } else {
            "测试服务器异常次数统计"
        }

        val map = HashMap<String, String>()
        // The environment label is the map key and the error text is the value. A null msg becomes
        // 未知异常, while an empty string is passed as it is. For example, serviceError(null) with a
        // tm_appid lacking that text passes event_id_service_error_msg_test with {"测试服务器异常次数统计":
        // "未知异常"}.
        map[eventName] = msg ?: "未知异常"

        // Only this method and eventShare use the map-taking onEvent overload; every other method
        // passes a plain label string.
        UMAnalyticsUtil.onEvent(
            if (isRelease) event_id_service_error_release else event_id_service_error_test,
            map
        )

    }


}
