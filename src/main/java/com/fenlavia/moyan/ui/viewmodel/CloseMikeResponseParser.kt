/*
 * Declares a ResponseParser whose parsed result type is Unit.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

class CloseMikeResponseParser : ResponseParser<Unit>()
