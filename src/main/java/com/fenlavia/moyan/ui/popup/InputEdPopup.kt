/*
 * Bottom input popup that focuses its text field on create and reports the typed text through a
 * callback. The send button and the keyboard's send, done or Enter-down key all trim the text. If
 * the result is non-empty, they pass it to the callback and dismiss. On dismiss the keyboard is
 * hidden and the callback runs again with null, so sending a message yields the text followed by
 * null.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.lxj.xpopup.core.BottomPopupView
import com.fenlavia.moyan.R
import com.lxj.xpopup.util.KeyboardUtils

/**
 * 底部输入框弹窗
 */
class InputEdPopup(context: Context) :
    BottomPopupView(context) {

    /**
     * Defaults to a no-op so the popup still works when built with the single-argument
     * constructor.
     */
    private var mCallBack: (String?) -> Unit = {}
    private val ed_input_content by lazy { findViewById<EditText>(R.id.ed_input_content) }
    private val action_send_msg by lazy { findViewById<View>(R.id.action_send_msg) }

    constructor(context: Context, callBack: (String?) -> Unit = {}) : this(context) {
        mCallBack = callBack
    }

    override fun getImplLayoutId(): Int = R.layout.layout_input_ed

    override fun onCreate() {
        super.onCreate()
        ed_input_content.requestFocus()
        action_send_msg.setOnClickListener {
            val content = ed_input_content.text.toString().trim()
            if (!TextUtils.isEmpty(content)) {
                mCallBack.invoke(content)
                dismiss()
            }
        }

        ed_input_content.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
                        && event.action == KeyEvent.ACTION_DOWN)
            ) {
                val content = ed_input_content.text.toString().trim()
                if (!TextUtils.isEmpty(content)) {
                    mCallBack.invoke(content)
                    dismiss()
                }
            }
            // Returning false leaves the event unconsumed, so the editor's default handling still
            // runs.
            false
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        KeyboardUtils.hideSoftInput(this)
        mCallBack.invoke(null)
    }
}
