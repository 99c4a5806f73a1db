/*
 * A ResponseParser with result type Unit, used by applyMikeRequest for the applyForMike reply.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

class ApplyMikeResponseParser : ResponseParser<Unit>()
