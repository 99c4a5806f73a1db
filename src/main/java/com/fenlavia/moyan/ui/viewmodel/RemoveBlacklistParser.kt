/*
 * Declares no members; inherits all parsing from ResponseParser with result type Any.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

class RemoveBlacklistParser : ResponseParser<Any>()
