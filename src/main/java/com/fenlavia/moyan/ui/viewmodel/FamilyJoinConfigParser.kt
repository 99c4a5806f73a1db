/*
 * Declares a ResponseParser subclass fixed to the FamilyJoinConfigInfo response type.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.family.FamilyJoinConfigInfo
import com.fenlavia.moyan.net.ResponseParser

private class FamilyJoinConfigParser : ResponseParser<FamilyJoinConfigInfo>()
