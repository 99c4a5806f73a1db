/*
 * Private check that is true for ConnectException and its subclasses, and false for any other
 * error.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

private fun loadMyFamilyListPredicate(it: Throwable) = it is ConnectException
