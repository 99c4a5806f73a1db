/*
 * Subclasses ResponseParser with TalkUserInfo as its result type, adding nothing of its own.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.chat.TalkUserInfo
import com.fenlavia.moyan.net.ResponseParser

private class TalkUserInfoResponseParser : ResponseParser<TalkUserInfo>()
