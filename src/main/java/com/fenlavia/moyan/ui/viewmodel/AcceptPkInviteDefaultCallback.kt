/*
 * Holds a no-op callback that takes any result and discards it.
 */
package com.fenlavia.moyan.ui.viewmodel

private val AcceptPkInviteDefaultCallback: (Any?) -> Unit = {}
