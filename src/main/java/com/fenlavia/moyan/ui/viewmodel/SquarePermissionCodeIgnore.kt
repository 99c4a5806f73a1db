/*
 * Int callback that discards whatever code it receives, for callers needing no handling.
 */
package com.fenlavia.moyan.ui.viewmodel

object SquarePermissionCodeIgnore : (Int) -> Unit by {}
