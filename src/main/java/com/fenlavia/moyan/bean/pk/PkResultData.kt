package com.fenlavia.moyan.bean.pk

/** The result of an ended PK. */
data class PkResultData(var inviter: InviterData? = null, var invitee: InviterData? = null)
