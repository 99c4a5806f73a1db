/*
 * Uses Any as the result type, matching requestSealStamp's untyped callback.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

public class SealResponseParser : ResponseParser<Any>()
