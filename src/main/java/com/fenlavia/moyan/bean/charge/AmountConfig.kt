package com.fenlavia.moyan.bean.charge

/** A fixed cash-out amount one may pick. */
data class AmountConfig(var id: Int = 0, var amount: String = "")
