/*
 * Sets the generic type of ResponseParser to Any for sign responses and adds nothing else.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

 class FamilySignResponseParser : ResponseParser<Any>()
