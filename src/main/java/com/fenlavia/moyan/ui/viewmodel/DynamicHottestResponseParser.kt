/*
 * Fixes ResponseParser's type parameter to a nullable list of Dynamic and adds no members of its
 * own.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.dynamic.Dynamic
import com.fenlavia.moyan.net.ResponseParser

class DynamicHottestResponseParser : ResponseParser<List<Dynamic>?>() {}
