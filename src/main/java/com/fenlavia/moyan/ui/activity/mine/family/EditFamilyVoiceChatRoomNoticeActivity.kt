/*
 * Lets the user edit a notice passed in under "room_notice" and returns it to the caller. The text
 * is prefilled, a counter tracks its length while it changes, and confirming trims the text,
 * rejects an empty result, then finishes with RESULT_OK carrying the notice under "edited_notice".
 */
package com.fenlavia.moyan.ui.activity.mine.family

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.databinding.ActivityEditVoiceChatRoomNoticeBinding
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.viewmodel.FamilyModel

/**
 * @描述:编辑公告
 */
class EditFamilyVoiceChatRoomNoticeActivity : BaseActivity<FamilyModel>() {
    private val binding: ActivityEditVoiceChatRoomNoticeBinding by binding()

    override fun initView(savedInstanceState: Bundle?) {
        val roomNotice = intent.getStringExtra("room_notice")
        binding.etNotice.setText(roomNotice)
        // The listener is added after setText, so the prefilled text does not update the counter
        // until the first edit.
        binding.etNotice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(edit: Editable?) {
                val editStr = edit?.toString() ?: ""
                // Shows the current length over the field's maxEms value, e.g. 12 characters with
                // maxEms 100 gives "12/100".
                binding.tvLimitCount.text = String.format("%d/%d", editStr.length, binding.etNotice.maxEms)
            }
        })
        binding.btnConfirm.setOnClickListener {
            // Trimming makes whitespace-only input count as empty, and the trimmed text is what
            // gets returned.
            val editStr = binding.etNotice.text.toString().trim()
            if (editStr.isEmpty()) {
                showCenterToast("公告不能为空")
                return@setOnClickListener
            }
            val intent = Intent()
            intent.putExtra("edited_notice", editStr)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_edit_voice_chat_room_notice

    override fun getPageName(): String = "编辑公告"

    override fun viewModelClass(): Class<FamilyModel> = FamilyModel::class.java

}
