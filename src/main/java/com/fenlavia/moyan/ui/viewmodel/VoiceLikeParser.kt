/*
 * ResponseParser specialised to Any; the body is empty, so all behaviour is inherited.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

class VoiceLikeParser : ResponseParser<Any>()
