/*
 * Subclasses ResponseParser with TrueWordData as its result type, adding nothing of its own.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.chat.TrueWordData
import com.fenlavia.moyan.net.ResponseParser

private class TruthResponseParser : ResponseParser<TrueWordData>()
