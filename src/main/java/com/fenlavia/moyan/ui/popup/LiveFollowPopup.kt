/*
 * A bottom sheet shows a user's avatar and name with a follow button. Tapping the button runs the
 * supplied callback and then closes the sheet. Both user data and callback come from the
 * three-argument constructor.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.live.LiveUserBasic
import com.fenlavia.moyan.databinding.LayoutLiveFollowBinding
import com.fenlavia.moyan.utils.ImageLoaderUtil

class LiveFollowPopup : BottomPopupView {

    private var mCallback: (() -> Unit)? = null

    /**
     * Stays null with the context-only constructor, leaving avatar and name unset and making the
     * follow button only dismiss.
     */
    private var mUserBasic: LiveUserBasic? = null

    private lateinit var binding: LayoutLiveFollowBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, userInfo: LiveUserBasic, callback: () -> Unit) : this(context) {
        mCallback = callback
        mUserBasic = userInfo
    }

    override fun getImplLayoutId(): Int = R.layout.layout_live_follow

    override fun onCreate() {
        super.onCreate()
        binding = LayoutLiveFollowBinding.bind(popupImplView)
        binding.apply {
            mUserBasic?.let {
                ImageLoaderUtil.loadAvatar(civUserAvatar, it.avatar)
                tvFollowUserName.text = it.name
            }
            actionFollowUser.setOnClickListener {
                // Invoked before dismiss, so the caller reacts while the sheet is still showing.
                mCallback?.invoke()
                dismiss()
            }
        }
    }
}
