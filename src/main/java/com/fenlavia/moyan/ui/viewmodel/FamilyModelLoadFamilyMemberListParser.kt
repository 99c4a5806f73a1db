/*
 * Private parser subclass for a paged FamilyMemberInfo response, visible only within this file.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.family.FamilyMemberInfo
import com.fenlavia.moyan.net.ResponseParser

private class FamilyModelLoadFamilyMemberListParser : ResponseParser<BasePageResponse<FamilyMemberInfo>>()
