/*
 * Parses mini-profile responses into PersonalMiniInfo using only inherited ResponseParser
 * behaviour.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.person.PersonalMiniInfo
import com.fenlavia.moyan.net.ResponseParser

internal class LoadPersonResponseParser : ResponseParser<PersonalMiniInfo>()
