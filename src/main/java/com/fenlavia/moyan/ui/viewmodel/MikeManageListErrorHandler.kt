package com.fenlavia.moyan.ui.viewmodel

/**
 * @FileName: com.fenlavia.moyan.ui.viewmodel.MikeManageListErrorHandler
 * @Description: 麦位管理列表请求错误时回调onError并回退页码
 * [onError] 错误回调 [model] viewModel 通过此参数可以修改 currentMikeManagePage的值
 */
class MikeManageListErrorHandler(
    private val  onError: (Throwable) -> Unit,
    private val model: VoiceChatRoomViewModel
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        onError(it)
        // Reverts the increment made in loadMikeManageList.
        model.currentMikeManagePage --
    }
}
