/*
 * A ResponseParser with result type Unit, used by clearMikeRequest for the clearMike reply.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

class ClearMikeResponseParser : ResponseParser<Unit>()
