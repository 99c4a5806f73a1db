/*
 * Codes that identify which camera, location or gift-selection request returned.
 */
package com.fenlavia.moyan.common

object IntentCode {
    //请求照相机返回码
    const val CODE_REQUEST_OPEN_CAMERA = 0x00018
    //请求获取位置返回码
    const val CODE_LOCATION_INFO = 9002
    //整蛊礼物选择页返回
    const val CODE_RESULT_PRANK_GIFT_SELECT = 10000
}
