/*
 * Private predicate that is true only for a ConnectException or one of its subclasses.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

private fun quitFamilyPredicate(it: Throwable) = it is ConnectException
