/*
 * ResponseParser subclass with type argument Any and no members of its own.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

class LaunchDeviceResponseParser : ResponseParser<Any>()
