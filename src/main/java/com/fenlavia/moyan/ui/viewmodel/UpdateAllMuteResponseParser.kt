/*
 * Subclasses ResponseParser with type argument Any and adds no members of its own.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

class UpdateAllMuteResponseParser : ResponseParser<Any>()
