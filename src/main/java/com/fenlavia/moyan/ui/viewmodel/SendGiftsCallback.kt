/*
 * Empty callback that can be passed as sendGifts' callBack when nothing should follow.
 */
package com.fenlavia.moyan.ui.viewmodel

val sendGiftsCallback: () -> Unit = {}
