/*
 * A centered tip shows the intimacy value between the current user and another user, with their
 * two avatars side by side. Values come through the constructor and are read in onCreate. The
 * close icon is the only control, and it dismisses the popup.
 */
package com.fenlavia.moyan.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.databinding.LayoutIntimacyTipBinding
import com.fenlavia.moyan.utils.ImageLoaderUtil

class IntimacyPopup : CenterPopupView {
    /**
     * Stays at 0.0 when only the context constructor is used.
     */
    private var mIntimacy: Double = 0.0

    //亲密度对方头像
    private var mIntimacyAvatar: String = ""

    private lateinit var binding: LayoutIntimacyTipBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, intimacy: Double, avatar: String) : this(context) {
        mIntimacy = intimacy
        mIntimacyAvatar = avatar
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = LayoutIntimacyTipBinding.bind(popupImplView)
        binding.apply {
            // The Double is printed with Kotlin's toString, so 3.0 shows as 3.0℃, not 3℃.
            tvIntimacyValue.text = "亲密度：${mIntimacy}℃"
            ivClosePopup.setOnClickListener {
                dismiss()
            }
            // The left avatar comes from the locally stored user record, and the right one from
            // the constructor.
            ImageLoaderUtil.loadAvatar(civLeftAvatar, LitePalUtils.getUserDao().avatar)
            ImageLoaderUtil.loadAvatar(civRightAvatar, mIntimacyAvatar)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_intimacy_tip
    }
}
