/*
 * Parser accepting any body type for the red packet creation response.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

class CreateRedPacketRainResponseParser : ResponseParser<Any>()
