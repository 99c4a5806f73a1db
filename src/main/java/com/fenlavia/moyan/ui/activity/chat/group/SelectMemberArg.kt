package com.fenlavia.moyan.ui.activity.chat.group

import java.io.Serializable

/**
 * What SelectMemberActivity is opened with: the group, whether it is a square, and how many
 * members may be picked.
 */
data class SelectMemberArg(val groupId: String, val isSquare: Boolean, val maxSelect: Int) : Serializable
