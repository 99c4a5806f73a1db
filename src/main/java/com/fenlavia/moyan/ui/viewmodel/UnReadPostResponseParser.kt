/*
 * Fixes ResponseParser's type parameter to a nullable String; the class declares no body or
 * members.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

class UnReadPostResponseParser : ResponseParser<String?>()
