/*
 * Named, empty ResponseParser subclass that parses replies as Any and adds nothing of its own.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

class AudienceApplyConnectResponseParser : ResponseParser<Any>() {

}
