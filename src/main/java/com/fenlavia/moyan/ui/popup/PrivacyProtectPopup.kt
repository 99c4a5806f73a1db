/*
 * Shows a deprecated centred popup asking the user to accept the user agreement and the privacy
 * policy. onCreate binds both buttons and turns the two bracketed titles in the content text into
 * bold, accent-coloured, non-underlined links. Each link opens its matching URL in
 * WebViewActivity. Either button stores the choice in MMKVUtils.firstEnter, dismisses the popup
 * and reports acceptance to the optional callback.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import com.lxj.xpopup.core.CenterPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.common.Constants
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.LayoutPrivacyProtectPopupBinding
import com.fenlavia.moyan.ui.activity.WebViewActivity

import com.klinker.android.link_builder.applyLinks
import com.klinker.android.link_builder.Link

/**
 * @description 隐私协议弹出框
 */
@Deprecated("请使用PrivacyProtectDialog替代")
class PrivacyProtectPopup : CenterPopupView,View.OnClickListener{
    private lateinit var binding : LayoutPrivacyProtectPopupBinding
    /**
     * Stays null when the one-argument constructor is used, so the result is then not reported.
     */
    private var mCallBack : ((state : Boolean)-> Unit)? = null
    constructor(context: Context, callBack: (state : Boolean)-> Unit):this(context){
        this.mCallBack = callBack
    }
    constructor(context: Context):super(context)

    override fun getImplLayoutId(): Int  = R.layout.layout_privacy_protect_popup

    override fun onCreate() {
        super.onCreate()
        binding = LayoutPrivacyProtectPopupBinding.bind(popupImplView)
        binding.actionAgreePrivacy.setOnClickListener(this)
        binding.actionUnagreePrivacy.setOnClickListener(this)
        // The Link matches this exact bracketed text, so the content string must contain it
        // verbatim for the link to be applied.
        val userAgreementTouch = Link("《用户协议》")
            .setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            .setBold(true)
            .setUnderlined(false)
            .setOnClickListener {
                //打开用户协议链接
                WebViewActivity.actionStart(context,Constants.URL_USER_AGREEMENT)
            }
        val privacyPolicyTouch = Link("《隐私政策》")
            .setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            .setBold(true)
            .setUnderlined(false)
            .setOnClickListener {
                //打开隐私政策链接
                WebViewActivity.actionStart(context,Constants.URL_PRIVACY_POLICY)
            }
        binding.tvPrivacyPolicyContent.applyLinks(userAgreementTouch,privacyPolicyTouch)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.action_agree_privacy->{//同意
                MMKVUtils.firstEnter = false
            }
            R.id.action_unagree_privacy->{//不同意
                MMKVUtils.firstEnter = true
            }
        }
        // Both branches dismiss, so neither choice leaves the popup open.
        dismiss()
        // Reads back the stored flag, so agree reports true (firstEnter false) and disagree
        // reports false (firstEnter true).
        mCallBack?.invoke(!MMKVUtils.firstEnter)
    }
}
