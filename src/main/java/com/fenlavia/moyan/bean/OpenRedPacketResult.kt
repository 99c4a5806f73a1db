package com.fenlavia.moyan.bean

/**
 * 抢红包结果
 */
class OpenRedPacketResult
