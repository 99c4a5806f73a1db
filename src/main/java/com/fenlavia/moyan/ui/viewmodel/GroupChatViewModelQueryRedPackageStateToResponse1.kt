/*
 * Named ResponseParser subclass fixed to the Boolean type argument.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

class GroupChatViewModelQueryRedPackageStateToResponse1 : ResponseParser<Boolean>()
