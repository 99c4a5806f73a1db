/*
 * Searches for a room by the ID typed in the search box and opens it when found. Both the search
 * button and the keyboard's search action lead to doSearch. doSearch trims the input, rejects
 * empty text with a toast and asks RoomModel for the room's info. On success it opens
 * PartyRoomActivity with the returned room number, and on failure it shows the error's message.
 */
package com.fenlavia.moyan.ui.activity.room

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.databinding.ActivityRoomSearchBinding
import com.fenlavia.moyan.kt.getMsg
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.viewmodel.RoomModel

/**
 * 搜索房间
 */
class RoomSearchActivity : BaseActivity<RoomModel>(), View.OnClickListener {

    companion object {
        fun actionStart(context: Context) {
            val intent = Intent(context, RoomSearchActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val binding: ActivityRoomSearchBinding by binding()

    override fun getLayoutId(): Int {
        return R.layout.activity_room_search
    }

    override fun getPageName(): String {
        return "搜索房间"
    }

    override fun initView(savedInstanceState: Bundle?) {
        initSearchListener()
    }

    private fun initSearchListener() {
        binding.actionSearchRoom.setOnClickListener(this)
        binding.actionEdSearchRoom.getEdTextView().setOnEditorActionListener { _: TextView, i: Int, _: KeyEvent? ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                // Empty text consumes the action silently. Whitespace-only text is not empty here,
                // so it reaches doSearch, which trims it and shows the prompt toast.
                if (TextUtils.isEmpty(binding.actionEdSearchRoom.getText())) {
                    return@setOnEditorActionListener true
                }
                doSearch()
            }
            // Returning false after a search lets the editor's default action handling continue.
            return@setOnEditorActionListener false
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.action_search_room) {
            doSearch()
        }
    }

    private fun doSearch() {
        // Surrounding spaces are trimmed, so " 123 " is searched as "123".
        val familyId = binding.actionEdSearchRoom.getText().trim()
        if (TextUtils.isEmpty(familyId)) {
            showCenterToast("请输入家族ID")
            return
        }
        mViewModel.getRoomInfo(familyId, {
            PartyRoomActivity.actionStart(this, it.roomNumber)
        }, {
            // Falls back to a fixed "room not found" message when the error has no message of its
            // own.
            showCenterToast(it.getMsg() ?: "查无此房间")
        })
    }

    override fun viewModelClass(): Class<RoomModel> {
        return RoomModel::class.java
    }
}
