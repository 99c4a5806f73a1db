/*
 * Fixes ResponseParser's result type to a list of PromoteBannerInfo entries.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.PromoteBannerInfo
import com.fenlavia.moyan.net.ResponseParser

class PromoteActiveListParser : ResponseParser<List<PromoteBannerInfo>>()
