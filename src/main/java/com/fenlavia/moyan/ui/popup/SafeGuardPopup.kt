/*
 * Shows a centered notice whose body is HTML built from the given content. Below it is a contact
 * line built from the stored contact config, and a close button that exits the app. The contact
 * link and the close handler both cast the popup's context to Activity, so the popup must be
 * created with an Activity.
 */
package com.fenlavia.moyan.ui.popup

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.lxj.xpopup.core.CenterPopupView
import com.tendcloud.dot.DotOnclickListener
import com.fenlavia.moyan.R
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.kt.exitApp
import com.fenlavia.moyan.kt.gotoService

import com.textlinker.LinkSpan
import com.textlinker.TextLinker

@SuppressLint("ViewConstructor")
class SafeGuardPopup(context: Context, private val content: Any?) :
    CenterPopupView(context) {

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.tv_safe_guard_des).text =
            Html.fromHtml(content.toString())
        // QQ is preferred, and the WeChat value is used only when QQ is empty. With no config at
        // all, a fixed message replaces the contact line.
        LitePalUtils.getContactConfig()?.let {
            var contact_way = it.qq
            if (TextUtils.isEmpty(contact_way))
                contact_way = it.weixin
            findViewById<TextView>(R.id.tv_contract_way).apply {
                text = "${resources.getString(R.string.txt_contract_way)}$contact_way"
                // The span marks the contact value inside the assembled text, so tapping that
                // value calls gotoService on the hosting Activity.
                TextLinker.link(this, LinkSpan(contact_way).apply {
                    isUnderlined = true
                    color = ContextCompat.getColor(context, R.color.colorAccent)
                    onClick = {
                        (context as Activity).gotoService()
                    }
                })
            }
        } ?: let {
            findViewById<TextView>(R.id.tv_contract_way).text =
                "如您对陌颜App的网络服务有任何意见或建议，请升级后联系客服"
        }
        findViewById<ImageView>(R.id.action_close_popup).setOnClickListener(
            DotOnclickListener.getDotOnclickListener(
                View.OnClickListener {
                    (context as Activity).exitApp(false)
                    dismiss()
                })
        )
    }

    override fun getImplLayoutId(): Int = R.layout.layout_safe_guard
}
