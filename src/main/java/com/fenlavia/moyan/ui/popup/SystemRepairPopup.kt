/*
 * Shows a centred notice whose body is the HTML-rendered text of `content`, plus a contact line
 * built from the stored contact config. It sets `App.instance.showPopup` to true in `onCreate` and
 * clears it in both `destroy` and `onDetachedFromWindow`, so the flag resets however the popup
 * goes away. The close button exits the app and then dismisses the popup.
 */
package com.fenlavia.moyan.ui.popup

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.lxj.xpopup.core.CenterPopupView
import com.umeng.socialize.UMShareAPI
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.databinding.LayoutSafeGuardBinding
import com.fenlavia.moyan.kt.exitApp
import com.fenlavia.moyan.kt.fromHtml
import com.fenlavia.moyan.kt.gotoService
import com.klinker.android.link_builder.applyLinks
import com.klinker.android.link_builder.Link

@SuppressLint("ViewConstructor")
class SystemRepairPopup(context: Context, private val content: Any?) : CenterPopupView(context) {

    /**
     * Assigned in `onCreate`; reading it before then throws.
     */
    private lateinit var binding: LayoutSafeGuardBinding

    override fun destroy() {
        super.destroy()
        App.instance.showPopup=false
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        App.instance.showPopup = true
        binding = LayoutSafeGuardBinding.bind(popupImplView)
        // A null `content` renders as the text "null", because Kotlin's `toString` on null returns
        // that string.
        binding.tvSafeGuardDes.text= fromHtml(content.toString())
        val contactConfig = LitePalUtils.getContactConfig()
        if (contactConfig != null) {
            // QQ is preferred; an empty or null QQ value falls back to the WeChat value.
            var contactStr=contactConfig.qq
            // Fall back to WeChat when no QQ contact is configured
            if (TextUtils.isEmpty(contactStr)){
                contactStr=contactConfig.weixin
            }
            binding.tvContractWay.text=resources.getString(R.string.txt_contract_way)+contactStr
            // The link matches the contact text inside the label. Tapping it casts `context` to
            // `Activity`, so a non-Activity context throws there.
            binding.tvContractWay.applyLinks(
                Link(contactStr).setUnderlined(true).setTextColor(
                    ContextCompat.getColor(context, R.color.colorAccent)
                ).setOnClickListener { (context as Activity).gotoService() }
            )
        } else {
            // Fixed fallback text, used when no contact config is stored.
            binding.tvContractWay.text="如您对陌颜App的网络服务有任何意见或建议，请升级后联系客服"
        }
        binding.actionClosePopup.setOnClickListener {
            (context as Activity).exitApp(false)
            dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the UMShareAPI instance tied to this context when the popup is destroyed.
        UMShareAPI.get(context).release()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        App.instance.showPopup=false
    }

    override fun getImplLayoutId(): Int = R.layout.layout_safe_guard

}
