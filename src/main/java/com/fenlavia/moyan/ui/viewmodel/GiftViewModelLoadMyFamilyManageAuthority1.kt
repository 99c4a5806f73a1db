/*
 * Family authority success callback whose body ignores the list it receives.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.family.FamilyAuthorityInfo

inline val onFamilyAuthoritySuccess: (List<FamilyAuthorityInfo>) -> Unit
    get() = {

    }
