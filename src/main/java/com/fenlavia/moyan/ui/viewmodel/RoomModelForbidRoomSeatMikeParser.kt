/*
 * A concrete ResponseParser whose result type is Any; it declares nothing beyond the base class.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

class RoomModelForbidRoomSeatMikeParser : ResponseParser<Any>()
