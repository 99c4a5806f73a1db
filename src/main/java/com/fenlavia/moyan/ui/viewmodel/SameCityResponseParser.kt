/*
 * Binds ResponseParser to a list of IndexRecommendInfo as a named parser class.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.index.IndexRecommendInfo
import com.fenlavia.moyan.net.ResponseParser

class SameCityResponseParser : ResponseParser<List<IndexRecommendInfo>>()
