/*
 * Fixes ResponseParser to Any; requestCreateCheck passes an instance of it to toParser.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

class CreateCheckResponseParser : ResponseParser<Any>()
