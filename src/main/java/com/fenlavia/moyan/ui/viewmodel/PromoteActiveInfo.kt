package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.PromoteBannerInfo

/**
 * 活动浮窗/弹窗数据 (api/app/promote/obtainFloatBox)，与 banner 同结构
 */
typealias PromoteActiveInfo = PromoteBannerInfo
