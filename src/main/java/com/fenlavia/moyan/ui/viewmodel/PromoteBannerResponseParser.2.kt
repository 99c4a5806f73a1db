package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.PromoteBannerInfo
import com.fenlavia.moyan.net.ResponseParser

/**
 * A named subclass fixes the parsed type to a list of PromoteBannerInfo.
 */
class PromoteBannerResponseParser : ResponseParser<List<PromoteBannerInfo>>()
