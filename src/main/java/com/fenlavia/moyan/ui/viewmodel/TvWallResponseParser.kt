/*
 * Binds ResponseParser to TvWallInfo as a named, concrete parser class.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.TvWallInfo
import com.fenlavia.moyan.net.ResponseParser

class TvWallResponseParser : ResponseParser<TvWallInfo>()
