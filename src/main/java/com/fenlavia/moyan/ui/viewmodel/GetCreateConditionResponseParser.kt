/*
 * Sets the generic type of ResponseParser to VoiceRoomCreateCondition, so responses are parsed
 * into that type.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.voiceroom.VoiceRoomCreateCondition
import com.fenlavia.moyan.net.ResponseParser

 class GetCreateConditionResponseParser : ResponseParser<VoiceRoomCreateCondition>()
