/*
 * Declares a file-private parser subtype that reads responses as nullable Unit.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

private class KickOutUserResponseParser : ResponseParser<Unit?>()
