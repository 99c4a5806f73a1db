/*
 * Binds ResponseParser to List<Dynamic> as a reusable named subclass.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.dynamic.Dynamic
import com.fenlavia.moyan.net.ResponseParser

class DynamicFollowingResponseParser : ResponseParser<List<Dynamic>>()
