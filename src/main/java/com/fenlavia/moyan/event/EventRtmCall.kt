/*
 * Event object carrying a call type, an optional reason and an untyped payload.
 */
package com.fenlavia.moyan.event

data class EventRtmCall(var type: Int, var reason: String? = null, val data: Any? = null)
