/*
 * A one-argument callback that takes any value, including null, and does nothing.
 */
package com.fenlavia.moyan.ui.viewmodel

object RefusePkInviteEmptyCallback : Function1<Any?, Unit> by {}
