/*
 * Subclasses ResponseParser with CreateVoiceChatRoomInfo as its type argument and adds no members.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.voiceroom.CreateVoiceChatRoomInfo
import com.fenlavia.moyan.net.ResponseParser

class CreateVoiceRoomResponse : ResponseParser<CreateVoiceChatRoomInfo>()
