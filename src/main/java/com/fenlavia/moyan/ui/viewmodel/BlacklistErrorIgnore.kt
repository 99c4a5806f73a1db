/*
 * Holds an error handler that silently drops every throwable it gets.
 */
package com.fenlavia.moyan.ui.viewmodel

private val BlacklistErrorIgnore: (Throwable) -> Unit = {}
