/*
 * Subclasses ResponseParser with Boolean as its result type, adding nothing of its own.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

private class ChatRedPacketStatusResponseParser : ResponseParser<Boolean>()
