/*
 * Private predicate that is true only when the throwable is a ConnectException.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

private fun loadFamilyMemberListPredicate(it: Throwable) = it is ConnectException
