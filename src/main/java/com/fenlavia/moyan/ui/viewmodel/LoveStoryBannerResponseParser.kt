/*
 * Fixes ResponseParser's type parameter to a nullable LoveStoryBannerData and adds no members of
 * its own.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.lovestory.LoveStoryBannerData
import com.fenlavia.moyan.net.ResponseParser

class LoveStoryBannerResponseParser : ResponseParser<LoveStoryBannerData?>() {}
