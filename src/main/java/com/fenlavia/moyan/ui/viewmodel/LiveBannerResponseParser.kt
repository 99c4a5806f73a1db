/*
 * A concrete ResponseParser subclass whose result type is a PromoteBannerInfo list.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.PromoteBannerInfo
import com.fenlavia.moyan.net.ResponseParser

class LiveBannerResponseParser : ResponseParser<List<PromoteBannerInfo>>()
