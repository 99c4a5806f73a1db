/*
 * Shows a centered XPopup dialog for editing a chat remark, prefilled from a RemarkInfo. onCreate
 * fills the field and wires close and save. Save trims the input and falls back to the original
 * name when empty. It blocks names that checkName flags; otherwise it hands the name to the
 * callback and dismisses. showPopup displays the dialog and hides the keyboard on dismiss.
 */
package com.fenlavia.moyan.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.chat.RemarkInfo
import com.fenlavia.moyan.databinding.LayoutEditRemarkBinding
import com.fenlavia.moyan.kt.checkName
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.listener.BaseXPopupCallback
import com.lxj.xpopup.XPopup

@SuppressLint("ViewConstructor")
class EditRemarkPopup : CenterPopupView {

    /**
     * Starts as a no-op so the one-argument constructor compiles; the three-argument constructor
     * replaces it.
     */
    private var mCallBack: Function1<String, Unit>
    private lateinit var mRemarkInfo: RemarkInfo

    constructor(context: Context) : super(context) {
        mCallBack = {}
    }

    /**
     * Use this constructor, because onCreate reads the lateinit mRemarkInfo that only this one
     * sets.
     */
    constructor(context: Context, remarkInfo: RemarkInfo, callBack: (String) -> Unit) : this(context) {
        mCallBack = callBack
        mRemarkInfo = remarkInfo
    }

    private lateinit var binding: LayoutEditRemarkBinding

    override fun onCreate() {
        super.onCreate()

        binding = LayoutEditRemarkBinding.bind(popupImplView)

        binding.edRemarkName.setText(mRemarkInfo.remark)
        // Cursor goes to the end of the remark, but no further than position 8
        binding.edRemarkName.setSelection(
            if (mRemarkInfo.remark.length > 8) 8 else mRemarkInfo.remark.length
        )

        binding.ivCloseDialog.setOnClickListener {
            dismiss()
        }

        binding.tvSaveUpdate.setOnClickListener {
            var updateName = binding.edRemarkName.text.trim().toString()

            // An empty input falls back to the original name
            if (TextUtils.isEmpty(updateName)) {
                updateName = mRemarkInfo.name
            }

            // A true result blocks saving and keeps the dialog open.
            if (updateName.checkName()) {
                showCenterToast("昵称不能包含特殊字符")
                return@setOnClickListener
            }
            // Runs before dismiss, even when the name is unchanged.
            mCallBack.invoke(updateName)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_edit_remark
    }
}

fun EditRemarkPopup.showPopup(context: Context) {
    XPopup.Builder(context)
        .autoOpenSoftInput(false)
        .setPopupCallback(object : BaseXPopupCallback() {
            override fun onDismiss(popupView: BasePopupView?) {
                popupView?.let {
                    KeyboardUtils.hideSoftInput(popupView)
                }
            }
        })
        .isDestroyOnDismiss(true)
        .asCustom(this)
        .show()
}
