/*
 * Parses responses into a list of PromoteBannerInfo through inherited ResponseParser logic.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.PromoteBannerInfo
import com.fenlavia.moyan.net.ResponseParser

internal class LoadPromoteActiveResponseParser : ResponseParser<List<PromoteBannerInfo>>()
