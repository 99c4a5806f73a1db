/*
 * Shows a centered notice dialog with a title, an HTML body, an optional sub-section and a confirm
 * button that can run a callback. Callers choose one of two constructors: the first sets the body
 * alignment and leaves the sub-section empty, and the second fills the sub-section and keeps START
 * alignment. onCreate copies the stored fields into the bound views and registers the popup itself
 * as the click listener for both buttons. showPopup turns off outside-touch and back-press
 * dismissal, so only the close and confirm buttons end the dialog.
 */
package com.fenlavia.moyan.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.databinding.LayoutCenterAttentionBinding
import com.fenlavia.moyan.kt.fromHtml
import com.fenlavia.moyan.kt.setGone
import com.lxj.xpopup.XPopup

class CenterAttentionPopup : CenterPopupView, View.OnClickListener {
    private lateinit var binding: LayoutCenterAttentionBinding
    /**
     * These defaults apply to any field a constructor does not set, including everything when the
     * one-argument constructor is used.
     */
    private var mTitle: String = "温馨提示"
    private var mContent: String = ""
    private var mSubTitle: String = ""
    private var mSubContent: String = ""
    private var mConfirmContent: String = "确定"
    private var mGravity: Int = Gravity.START
    private var mCallBack: () -> Unit = {}

    constructor(context: Context) : super(context)

    /**
     * Here mSubTitle and mSubContent stay empty, so the sub-section is hidden; gravity affects
     * only the main body text.
     */
    constructor(
        context: Context,
        title: String = "温馨提示",
        content: String,
        confirmContent: String = "升级贵族",
        gravity: Int = Gravity.START,
        callBack: () -> Unit = {}
    ) : this(context) {
        mTitle = title
        mContent = content
        mConfirmContent = confirmContent
        mGravity = gravity
        mCallBack = callBack
    }

    /**
     * mGravity is not set here and stays START; passing an empty subContent still hides the
     * sub-section, even with a subTitle.
     */
    constructor(
        context: Context,
        title: String = "温馨提示",
        content: String,
        subTitle: String = "注意事项",
        subContent: String,
        confirmContent: String = "确认推荐",
        callBack: () -> Unit = {},
    ) : this(context) {
        mTitle = title
        mContent = content
        mSubTitle = subTitle
        mSubContent = subContent
        mConfirmContent = confirmContent
        mCallBack = callBack
    }

    // Any click dismisses the popup; only the confirm button runs the callback first.
    override fun onClick(v: View?) {
        when (v?.id) {
            // Close needs no extra action; like any other view, it falls through to dismiss.
            R.id.action_close -> Unit
            R.id.action_confirm -> mCallBack.invoke()
        }
        dismiss()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = LayoutCenterAttentionBinding.bind(popupImplView)

        binding.tvTitle.text = mTitle
        binding.tvContent.apply {
            gravity = mGravity
            // Content is converted with fromHtml, so the string can carry markup.
            text = mContent.fromHtml()
        }
        binding.tvSubTitle.text = mSubTitle
        binding.tvSubContent.text = mSubContent.fromHtml()
        binding.actionConfirm.text = mConfirmContent
        // Visibility of the sub-section follows whether mSubContent is empty, not mSubTitle.
        binding.rlSub.setGone(TextUtils.isEmpty(mSubContent))
        binding.actionClose.setOnClickListener(this)
        binding.actionConfirm.setOnClickListener(this)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_center_attention
    }
}

// Configures the popup builder and shows this popup.
fun CenterAttentionPopup.showPopup(context: Context) {
    XPopup.Builder(context)
        .autoOpenSoftInput(false)
        .dismissOnTouchOutside(false)
        .dismissOnBackPressed(false)
        .isDestroyOnDismiss(true)
        .asCustom(this)
        .show()
}
