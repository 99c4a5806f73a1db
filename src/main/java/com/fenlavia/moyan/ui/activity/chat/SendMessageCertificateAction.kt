/*
 * When a send-message request comes back with a certification error, opens CertificateActivity
 * from the given top activity.
 */
package com.fenlavia.moyan.ui.activity.chat

import android.app.Activity

import com.fenlavia.moyan.ui.activity.certificate.CertificateActivity

/**
 * 发送消息接口请求返回认证错误处理
 */
class SendMessageCertificateAction(
    private val topActivity: Activity
) : () -> Unit {
    override fun invoke() {
        CertificateActivity.actionStart(topActivity)
    }

}
