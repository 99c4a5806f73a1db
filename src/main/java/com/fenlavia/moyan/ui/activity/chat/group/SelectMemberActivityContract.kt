package com.fenlavia.moyan.ui.activity.chat.group

/**
 * Intent extra keys: the screen's input argument and its returned selection.
 */
const val SELECT_MEMBER_ARG = "select_member_arg"//参数
const val SELECT_MEMBER_RESULT = "select_member_result"//返回
