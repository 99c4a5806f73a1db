package com.fenlavia.moyan.ui.viewmodel

private object OpenLiveErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {

    }

}
