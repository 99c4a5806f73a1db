/*
 * When invoked, opens the certificate screen from the activity given at construction.
 */
package com.fenlavia.moyan.ui.activity.chat

import android.app.Activity
import com.fenlavia.moyan.ui.activity.certificate.CertificateActivity

class OpenCertificateAction(
    private val topActivity: Activity
) : () -> Unit {
    override fun invoke() {
        CertificateActivity.actionStart(topActivity)
    }
}
