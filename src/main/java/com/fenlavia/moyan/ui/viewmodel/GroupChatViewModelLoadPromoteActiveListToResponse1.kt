/*
 * Named ResponseParser subclass fixed to a list of PromoteBannerInfo items.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.PromoteBannerInfo
import com.fenlavia.moyan.net.ResponseParser

class GroupChatViewModelLoadPromoteActiveListToResponse1 :
    ResponseParser<List<PromoteBannerInfo>>()
