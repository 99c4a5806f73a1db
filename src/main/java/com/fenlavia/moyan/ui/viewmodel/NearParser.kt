/*
 * Fixes ResponseParser's result type to a list of IndexRecommendInfo entries.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.index.IndexRecommendInfo
import com.fenlavia.moyan.net.ResponseParser

class NearParser : ResponseParser<List<IndexRecommendInfo>>()
