/*
 * Named ResponseParser subclass fixed to the Int type argument.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

class GroupChatViewModelLoadAtMsgCountToResponse1 : ResponseParser<Int>()
