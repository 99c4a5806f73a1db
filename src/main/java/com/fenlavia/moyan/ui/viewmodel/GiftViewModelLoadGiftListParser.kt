/*
 * Concrete ResponseParser typed to PresentData, with no extra members or overrides.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.gift.PresentData
import com.fenlavia.moyan.net.ResponseParser

class GiftViewModelLoadGiftListParser : ResponseParser<PresentData>()
