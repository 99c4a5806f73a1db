/*
 * Subclasses ResponseParser with FamilyInfo as its type argument and declares no members.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.family.FamilyInfo
import com.fenlavia.moyan.net.ResponseParser

class CreateFamilyResponse : ResponseParser<FamilyInfo>()
