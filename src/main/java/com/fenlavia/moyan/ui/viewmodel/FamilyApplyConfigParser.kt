/*
 * Declares a ResponseParser subclass fixed to the FamilyApplyConfigInfo response type.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.family.FamilyApplyConfigInfo
import com.fenlavia.moyan.net.ResponseParser

private class FamilyApplyConfigParser : ResponseParser<FamilyApplyConfigInfo>()
