package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.PromoteBannerInfo
import com.fenlavia.moyan.net.ResponseParser

/**
 * Pins a nullable list of nullable PromoteBannerInfo as the parsed type.
 */
class PromoteActiveListParser : ResponseParser<List<PromoteBannerInfo?>?>() {
}
