/*
 * Defines VIP membership levels as integer constants, from 0 for non-members up to 7.
 */
package com.fenlavia.moyan.common

/**
 * 会员等级常量
 */
object VipConstant{
    const val VIP_LEVEL_ZERO = 0//非会员
    /**
     * Paid levels run consecutively, so each constant's value equals its level number.
     */
    const val VIP_LEVEL_ONE = 1
    const val VIP_LEVEL_TWO = 2
    const val VIP_LEVEL_THREE = 3
    const val VIP_LEVEL_FOUR = 4
    const val VIP_LEVEL_FIVE = 5
    const val VIP_LEVEL_SIX = 6
    const val VIP_LEVEL_SEVEN = 7
}
