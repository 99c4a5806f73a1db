/*
 * Declares a ResponseParser for Any results; all parsing comes from the base class.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

class ApproveRoomSeatMikeParser : ResponseParser<Any>()
