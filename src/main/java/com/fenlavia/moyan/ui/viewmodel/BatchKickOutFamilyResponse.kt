/*
 * Subclasses ResponseParser with Any as its type argument and declares nothing further.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

class BatchKickOutFamilyResponse : ResponseParser<Any>()
