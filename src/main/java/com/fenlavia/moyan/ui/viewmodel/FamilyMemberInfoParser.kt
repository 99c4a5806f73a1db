/*
 * Declares an internal ResponseParser subclass for FamilyMemberInfo, which fetchFamilyMemberInfo
 * uses to parse its response.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.family.FamilyMemberInfo
import com.fenlavia.moyan.net.ResponseParser

internal class FamilyMemberInfoParser : ResponseParser<FamilyMemberInfo>()
