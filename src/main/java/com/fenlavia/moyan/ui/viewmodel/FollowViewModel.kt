package com.fenlavia.moyan.ui.viewmodel

/**
 * 关注、取消关注和搭讪私信(follow / unFollow / sendMsg，见 FriendViewModel)
 */
open class FollowViewModel : FriendViewModel()
