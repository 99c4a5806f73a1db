package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.family.FamilyMemberInfo

// No-op success callback for getFamilyInfo.
private val EmptyFamilyMemberInfoCallback: (FamilyMemberInfo) -> Unit = {}
