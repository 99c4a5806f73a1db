/*
 * Lets loadUserDynamic parse the response into ChatDynamic, adding nothing of its own.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.ChatDynamic
import com.fenlavia.moyan.net.ResponseParser

internal class UserDynamicResponseParser : ResponseParser<ChatDynamic>()
