/*
 * List callback that ignores the SquareMenu list it is given, doing nothing.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.chat.group.SquareMenu

object SquarePermissionListIgnore :
    (List<SquareMenu>) -> Unit by {}
