/*
 * Fixes ResponseParser's type argument to LiveCondition, giving a concrete parser class.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.LiveCondition
import com.fenlavia.moyan.net.ResponseParser

class LiveConditionParser : ResponseParser<LiveCondition>()
