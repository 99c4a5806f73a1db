/*
 * Fixes the generic ResponseParser's result type to SealInfo, giving a concrete parser.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.gift.SealInfo
import com.fenlavia.moyan.net.ResponseParser

public class SealDetailResponseParser : ResponseParser<SealInfo>()
