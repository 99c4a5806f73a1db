/*
 * Concrete ResponseParser typed to a GiftInfo list, adding no behaviour of its own.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.gift.GiftInfo
import com.fenlavia.moyan.net.ResponseParser

class GiftViewModelLoadBackPackListParser : ResponseParser<List<GiftInfo>>()
