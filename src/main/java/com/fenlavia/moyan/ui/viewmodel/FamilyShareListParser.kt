/*
 * Specializes ResponseParser to a list of ShareCommonInfo, as used by requestFamilyShare.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.share.ShareCommonInfo
import com.fenlavia.moyan.net.ResponseParser

internal class FamilyShareListParser :
    ResponseParser<List<ShareCommonInfo>>()
