/*
 * Named ResponseParser subclass that fixes the parsed type to a list of PkContributeData.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.pk.PkContributeData
import com.fenlavia.moyan.net.ResponseParser

private class LoadPkContributeRankParser : ResponseParser<List<PkContributeData>>()
