package com.fenlavia.moyan.bean

/** A recharge that also returns phone credit (elephoneCharge yuan). */
data class RechargePhoneBillInfo(var code: String = "", var money: String = "", var gold: Long = 0, var elephoneCharge: String = "")
