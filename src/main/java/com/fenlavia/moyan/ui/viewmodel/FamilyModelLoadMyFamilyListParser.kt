/*
 * Private parser subclass that reads a plain, unpaged list of FamilyInfo items.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.family.FamilyInfo
import com.fenlavia.moyan.net.ResponseParser

private class FamilyModelLoadMyFamilyListParser: ResponseParser<List<FamilyInfo>>()
