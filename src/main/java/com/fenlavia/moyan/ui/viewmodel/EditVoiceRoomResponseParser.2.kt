package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

/**
 * Parses the body as Any; editVoiceRoom only needs the await to succeed.
 */
class EditVoiceRoomResponseParser : ResponseParser<Any>()
