package com.fenlavia.moyan.base

/***
 *   如果当前页面不需要创建ViewModel，则直接使用该ViewModel.
 */
class NoViewModel : BaseViewModel()
