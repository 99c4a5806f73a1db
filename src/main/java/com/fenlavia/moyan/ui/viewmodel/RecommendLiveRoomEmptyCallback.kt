/*
 * A callback that takes any value, including null, and does nothing.
 */
package com.fenlavia.moyan.ui.viewmodel

object RecommendLiveRoomEmptyCallback : (Any?) -> Unit by {}
