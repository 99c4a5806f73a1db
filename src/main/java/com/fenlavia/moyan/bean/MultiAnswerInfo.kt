package com.fenlavia.moyan.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.fenlavia.moyan.bean.setting.ChargePrice

/**
 * Must differ from TYPE_ANSWER_CHECK so the two option kinds stay distinguishable.
 */
const val TYPE_ANSWER_NORMAL = 0x6413
/**多选题选项*/
const val TYPE_ANSWER_CHECK = 0x6412

/** A row of the answer price list: itemType 25618 selectable, 25619 locked by the glamour score. */
data class MultiAnswerInfo(override val itemType: Int, val data: ChargePrice) : MultiItemEntity
