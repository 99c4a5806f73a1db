/*
 * When a message resend comes back with a certification error, opens CertificateActivity from the
 * given top activity, just as the first-send handler does.
 */
package com.fenlavia.moyan.ui.activity.chat

import android.app.Activity

import com.fenlavia.moyan.ui.activity.certificate.CertificateActivity

/**
 * 消息重发返回认证错误处理
 */
class SendRetryCertificateAction(
    private val topActivity: Activity,
) : () -> Unit {
    override fun invoke() {
        CertificateActivity.actionStart(topActivity)
    }

}
