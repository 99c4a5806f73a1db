/*
 * Parser for the promote click reply, whose value recordPromote discards.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

class RecordPromoteResponseParser : ResponseParser<Any>()
