package com.fenlavia.moyan.bean.setting

/** A row of the account and security page. */
data class AccountSafety(var title: String = "", var des: String = "")
