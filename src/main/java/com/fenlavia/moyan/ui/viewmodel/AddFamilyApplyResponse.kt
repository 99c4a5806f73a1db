/*
 * Subclasses ResponseParser with Any as its type argument and adds no members.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

class AddFamilyApplyResponse : ResponseParser<Any>()
