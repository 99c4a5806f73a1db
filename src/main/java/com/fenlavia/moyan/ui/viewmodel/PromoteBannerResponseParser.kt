/*
 * Binds ResponseParser to a list of PromoteBannerInfo as a named subclass.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.PromoteBannerInfo
import com.fenlavia.moyan.net.ResponseParser

class PromoteBannerResponseParser : ResponseParser<List<PromoteBannerInfo>>()
