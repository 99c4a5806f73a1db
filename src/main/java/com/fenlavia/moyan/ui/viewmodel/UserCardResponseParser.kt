/*
 * Fixes ResponseParser to UserCardIndo; requestUserCard passes an instance of it to toParser.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.UserCardIndo
import com.fenlavia.moyan.net.ResponseParser

class UserCardResponseParser : ResponseParser<UserCardIndo>()
