package com.fenlavia.moyan.ui.viewmodel

/**
 * 我的家族，权限设置
 */
val loadMyFamilyManageAuthority1: (Int) -> Unit
    get() = {

    }
