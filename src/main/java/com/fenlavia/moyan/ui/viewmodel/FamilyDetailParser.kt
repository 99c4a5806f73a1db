/*
 * Declares a ResponseParser subclass fixed to the FamilyDetailInfo response type.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.family.FamilyDetailInfo
import com.fenlavia.moyan.net.ResponseParser

private class FamilyDetailParser : ResponseParser<FamilyDetailInfo>()
