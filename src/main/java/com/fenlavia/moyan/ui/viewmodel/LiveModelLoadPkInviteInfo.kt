/*
 * Requests one PK invite's details by inviteId and passes the parsed PkInviteInfoData to onResult
 * once the suspending await returns.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.pk.PkInviteInfoData
import com.fenlavia.moyan.net.ResponseParser
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * PK邀请信息
 * @param inviteId pk邀请
 * @param onResult 返回回调
 */
suspend fun LiveModel.loadPkInviteInfo(inviteId: Int,
                                       onResult: (PkInviteInfoData) -> Unit) {
  RxHttp.get("wangsheng-live/pk/getInviteInfo")
          .add("inviteId",inviteId)
          .toParser(InviteInfoParser())
          .await()
          .let { onResult(it) }
}

/**
 * Named subclass fixing the parser's type to PkInviteInfoData, where the sibling loaders use
 * anonymous subclasses instead.
 */
class InviteInfoParser: ResponseParser<PkInviteInfoData>(){}
