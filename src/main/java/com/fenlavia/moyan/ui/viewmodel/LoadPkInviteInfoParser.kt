/*
 * Named ResponseParser subclass that fixes the parsed type to one PkInviteInfoData object.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.pk.PkInviteInfoData
import com.fenlavia.moyan.net.ResponseParser

private class LoadPkInviteInfoParser : ResponseParser<PkInviteInfoData>()
