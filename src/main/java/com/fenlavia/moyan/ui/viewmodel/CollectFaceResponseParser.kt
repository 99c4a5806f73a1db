/*
 * Reads save-picture responses as untyped Any values through inherited ResponseParser logic.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

internal class CollectFaceResponseParser : ResponseParser<Any>()
