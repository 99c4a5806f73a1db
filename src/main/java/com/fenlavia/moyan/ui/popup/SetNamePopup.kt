/*
 * Centered popup for editing a nickname: it opens prefilled with the given text and passes the
 * trimmed result to the callback on confirm. onCreate binds the layout, wires the close and
 * confirm buttons, limits input to maxCount characters and keeps a live count label updated
 * through a text watcher. Confirm rejects empty input with a toast. It returns quietly when
 * SensitiveWordUtil flags the text; otherwise it invokes the callback and then dismisses. The
 * nickname and callback are set only by the secondary constructor, and both onCreate and confirm
 * read them.
 */
package com.fenlavia.moyan.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.databinding.LayoutSetNamePopupBinding
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.listener.BaseTextWatcher
import com.fenlavia.moyan.listener.CustomInputFilter
import com.fenlavia.moyan.utils.SensitiveWordUtil

class SetNamePopup : CenterPopupView, View.OnClickListener {

    constructor(context: Context) : super(context)
    constructor(context: Context, nikeName: String, maxCount: Int = 8, callback: (String) -> Unit) : this(context) {
        mNickName = nikeName
        mCallBack = callback
        this.maxCount = maxCount
    }

    private var maxCount = 8
    private lateinit var mNickName: String
    private lateinit var mCallBack: (String) -> Unit

    private lateinit var binding: LayoutSetNamePopupBinding

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.action_close -> {
                dismiss()
            }
            R.id.action_confirm -> {
                val nickName = binding.etInput.text.toString().trim()
                if (nickName.isEmpty()) {
                    showCenterToast("昵称不能为空")
                    return
                }
                // When the name is flagged, the popup stays open, the callback is not called and
                // no toast is shown here.
                if (SensitiveWordUtil.isContainSensitiveWords(nickName)) return
                mCallBack(nickName)
                dismiss()
            }
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = LayoutSetNamePopupBinding.bind(popupImplView)
        binding.actionClose.setOnClickListener(this)
        binding.actionConfirm.setOnClickListener(this)
        // maxEms sets the field's width in ems, not a character limit; the real cap is the
        // LengthFilter applied below.
        binding.etInput.maxEms = maxCount
        binding.etInput.setText(mNickName)
        binding.etInput.setSelection(mNickName.length)
        // This first count uses the trimmed text, while later updates from the watcher count the
        // raw length, spaces included.
        binding.tvWordNumber.text = "${binding.etInput.text.toString().trim().length}/$maxCount"
        // Filters are installed after setText, so the prefilled name is not cut. For example, a
        // 10-character name with maxCount 8 keeps all 10 characters and shows 8/8 only after the
        // user edits it down.
        binding.etInput.filters = arrayOf(CustomInputFilter(), InputFilter.LengthFilter(maxCount))
        binding.etInput.addTextChangedListener(object : BaseTextWatcher() {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(editable: Editable?) {
                binding.tvWordNumber.text = "${editable?.length ?: 0}/$maxCount"
            }
        })
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_set_name_popup
    }
}
