/*
 * Holds app-wide constants in one Kotlin object: numeric and string codes for pages, display
 * modes, packet types and bubbles; SVGA animation file names; and lists of drawable and mipmap
 * resource IDs. Callers read the values directly. The object has no methods, and its only
 * changeable state is the lists, which are built with mutableListOf, so any caller that edits one
 * changes it for every other reader.
 */
package com.fenlavia.moyan.common

import com.fenlavia.moyan.R

/**
 * A Kotlin object is a single shared instance, created the first time any of its members is used.
 */
object Config {

    /**
     * Declared as a String, not a number, so callers that compare it must compare text.
     */
    const val ServiceId = "1000"

    //------------------------------------OSS-------------------------------------//
    //                                 欧普利斯配置                                 //
    const val endpoint = "http://oss-cn-hangzhou.aliyuncs.com"

    //---------------------------------默认频道----------------------------------//
    //                                    默认                                   //
    const val DEFAULT_CHANNEL = "3"


    //------------------------------------页面模块名称------------------------------------//
    //                                   首页模块名称                                      //
    const val PAGE_HOME = 1
    /**
     * The page codes run from 1 to 10 with no gaps or repeats, so a new page needs the next unused
     * number to stay unique.
     */
    const val PAGE_DYNAMIC = 2
    const val PAGE_MESSAGE = 3
    const val PAGE_CHAT = 4
    const val PAGE_PARTY = 5
    const val PAGE_ROOM = 6
    const val PAGE_FAMILY = 7
    const val PAGE_SQUARE = 8
    const val PAGE_LIVE = 9
    const val PAGE_VOICE_CHAT_ROOM = 10

    //------------------------------------漂浮模式------------------------------------//
    //                                  漂浮位置显示方式                                //
    const val FLOAT_BANNER = 1//横幅
    /**
     * These three display modes are told apart only by the values 1, 2 and 3.
     */
    const val FLOAT_FLOAT = 2//漂浮
    const val FLOAT_DIALOG = 3//对话框

    //------------------------------------VIP级别------------------------------------//
    //                                 vip 等级                                    //
    const val VipLevel = 2

    //------------------------------------SVG------------------------------------//
    val SVG_LIST_TAB_PARTY = mutableListOf(
        "svg_index_select.svga",
        "svg_dynamic_select.svga",
        "svg_party_select.svga",
        "svg_message_select.svga",
        "svg_mine_select.svga"
    )

    /**
     * Like the plain party list, this holds five names in the same order: index, dynamic, party,
     * message, mine. Index i therefore means the same tab in every themed list.
     */
    val SVG_LIST_TAB_CHRISTMAS_PARTY = mutableListOf(
        "svg_index_christmas_select.svga",
        "svg_dynamic_christmas_select.svga",
        "svg_party_christmas_select.svga",
        "svg_message_christmas_select.svga",
        "svg_mine_christmas_select.svga"
    )

    val SVG_LIST_TAB_SPRING_PARTY = mutableListOf(
        "svg_index_spring_select.svga",
        "svg_dynamic_spring_select.svga",
        "svg_party_spring_select.svga",
        "svg_message_spring_select.svga",
        "svg_mine_spring_select.svga"
    )

    /**
     * This list has four entries, not five, so it cannot be indexed in step with the tab lists.
     */
    val SVG_LIST_GUIDE = mutableListOf(
        "svg_same_city.svga",
        "svg_real_certificate.svga",
        "svg_more_play.svga",
        "svg_video_see.svga"
    )

    //首页--派对灯光
    const val SVG_PERSON_PARTYING = "svg_person_partying.svga"
    /**
     * These are asset file names ending in .svga, not resource IDs like those in colorBgList.
     */
    const val SVG_HOME_PARTYING = "svg_home_partying.svga"
    const val SVG_HOME_LIVING = "svg_home_living.svga"
    const val SVG_GUARD = "svg_guard.svga"
    const val SVG_RECHARGE_VIP_SUCCESS = "svg_recharge_vip_success.svga"
    const val SVG_RECHARGE = "svg_recharge_coin.svga"


    //第一次充值
    const val SVG_FIRST_RECHARGE = "svg_first_recharge.svga"
    //------------------------------------------PK---------------------------
    const val SVG_START_PK = "svg_start_pk.svga"
    /**
     * Each of the three PK results has its own file, so a result maps to exactly one animation.
     */
    const val SVG_PK_WIN = "svg_pk_win.svga"
    const val SVG_PK_LOSE = "svg_pk_lose.svga"
    const val SVG_PK_DRAW = "svg_pk_draw.svga"

    //亲密度增量 和语音增量 增量
    const val VoiceVideoValue = 6.0
    /**
     * Both increments are Doubles, so arithmetic that uses them gives a Double. The intimacy step
     * is 20.0 and the voice or video step is 6.0.
     */
    const val IntimacyValue = 20.0

    //-----------------------更新
    const val SVG_UPDATE = "svg_update.svga"

    //-------------------动画
    const val SVG_TV_WALL_15S = "svg_tv_wall_15s.svga"

    /**
     * The TV wall has three file variants, for 15, 30 and 60 seconds.
     */
    const val SVG_TV_WALL_30S = "svg_tv_wall_30s.svga"

    const val SVG_TV_WALL_60S = "svg_tv_wall_60s.svga"

    //-------------------- 房间显示的svg list
    const val SVG_OPEN_PACKET = "svg_open_red_packet.svga"
    const val SVG_WIN_RATE = "svg_winning_rate.svga"
    const val SVG_VIP_EARL = "svg_vip_earl.svga"
    const val SVG_INCOME = "svg_mine_income.svga"
    const val SVG_VOICE = "svg_voice_load.svga"
    const val SVG_INTIMACY = "svg_intimacy.svga"
    const val SVG_RED_PACKET = "svg_red_packet_animation.svga"

    //-------------------------色彩Colors--标签页
    val colorBgList =
        mutableListOf(
            R.drawable.selector__hobbies_bg_1,
            R.drawable.selector__hobbies_bg_2,
            R.drawable.selector__hobbies_bg_3,
            R.drawable.selector__hobbies_bg_4,
            R.drawable.selector__hobbies_bg_5
        )

    /**
     * colorTxtList and colorBgList each hold five entries, so an index that is valid in one is
     * valid in the other. Entry i of the text list pairs with entry i of the background list.
     */
    val colorTxtList =
        mutableListOf(
            R.drawable.selector_label_hobbies_txt_1,
            R.drawable.selector_label_hobbies_txt_2,
            R.drawable.selector_label_hobbies_txt_3,
            R.drawable.selector_label_hobbies_txt_4,
            R.drawable.selector_label_hobbies_txt_5
        )


    //-----------------------------底部标签未选中图标
    val TAB_BOTTOM_UNRES_PARTY =
        mutableListOf(
            R.mipmap.img_index_unselect,
            R.mipmap.img_dynamic_unselect,
            R.mipmap.img_party_unselect,
            R.mipmap.img_message_unselect,
            R.mipmap.img_mine_unselect
        )

    //------------------------------红包类型 1：公屏红包 2：家族红包 3：专享红包 4：招募红包
    const val TYPE_SQUARE_RED_PACKET = 1
    /**
     * The red packet type codes 1 to 4 follow the order in the header comment: square, family,
     * special, recruit.
     */
    const val TYPE_FAMILY_RED_PACKET = 2
    const val TYPE_SPECIAL_RED_PACKET = 3
    const val TYPE_RECRUIT_RED_PACKET = 4

    //--------------------------------------聊天气泡标识
    //默认
    const val BUBBLE_DEFAULT = "1"
    //赠送
    const val  BUBBLE_PRESENTED = "2"
    //贵族
    const val  BUBBLE_DUKE = "3"
    //炫耀
    const val  BUBBLE_KING = "4"
    //帝豪
    const val  BUBBLE_EMPEROR = "5"



}
