/*
 * Declares a concrete ResponseParser subclass that parses replies as untyped Any.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

class LeaveLiveResponseParser : ResponseParser<Any>()
