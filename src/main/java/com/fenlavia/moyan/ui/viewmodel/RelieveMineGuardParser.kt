/*
 * ResponseParser bound to Any, with no members of its own.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

class RelieveMineGuardParser : ResponseParser<Any>()
