/*
 * A ResponseParser subclass typed to List<Dynamic> that adds no members of its own.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.dynamic.Dynamic
import com.fenlavia.moyan.net.ResponseParser

class DynamicDetailViewModelLoadCommentsParser : ResponseParser<List<Dynamic>>()
