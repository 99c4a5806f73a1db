package com.fenlavia.moyan.ui.activity.voice_chat_room

/**
 * 普通用户
 */
const val ROLE_GENERAL_USER = 0

/**
 * 管理员
 */
const val ROLE_MANAGER = 1

/**
 * 房主
 */
const val ROLE_HOST = 2
