package com.fenlavia.moyan.ui.viewmodel

/**
 * @FileName: com.fenlavia.moyan.ui.viewmodel.ManagerListErrorHandler
 * @Description: 管理员列表请求错误时回调onError并回退页码
 * [onError] 错误回调 [model] viewModel 通过此参数可以修改 currentPage的值
 */
class ManagerListErrorHandler(
    private val onError: (Throwable) -> Unit,
    private val model: VoiceChatRoomViewModel) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        // onError runs first and still sees the advanced page number.
        onError(it)
        // Undoes the increment made in loadManagerList so the next load-more asks for the same
        // page again.
        model.currentPage --
    }
}
