/*
 * Declares a concrete ResponseParser subclass for Any that adds no behaviour of its own.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

class DeletePhotoResponseParser : ResponseParser<Any>() {
}
