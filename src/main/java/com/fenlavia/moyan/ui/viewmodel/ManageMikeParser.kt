/*
 * A response parser whose result type is fixed to Any, with nothing added.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

class ManageMikeParser : ResponseParser<Any>()
