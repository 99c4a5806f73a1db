/*
 * Named ResponseParser subclass that fixes the parsed type to a list of PkLivingAnchorData.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.pk.PkLivingAnchorData
import com.fenlavia.moyan.net.ResponseParser

private class LoadLivingAnchorParser : ResponseParser<List<PkLivingAnchorData>>()
