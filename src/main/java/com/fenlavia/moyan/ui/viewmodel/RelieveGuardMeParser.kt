/*
 * Parser subclass fixing ResponseParser's result type to Any, adding nothing else.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

class RelieveGuardMeParser : ResponseParser<Any>()
