/*
 * Reads responses as untyped Any values; all parsing comes from ResponseParser.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

internal class AddFamilyApplyResponseParser : ResponseParser<Any>()
