/*
 * Specializes the shared ResponseParser so responses parse as a list of FamilyAuthorityInfo.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.family.FamilyAuthorityInfo
import com.fenlavia.moyan.net.ResponseParser

internal class FamilyAuthorityListParser :
    ResponseParser<List<FamilyAuthorityInfo>>()
