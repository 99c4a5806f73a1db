/*
 * Centered dialog saying a card was placed in the backpack and gives a set number of free
 * video-date minutes, then reports the user's button choice through a Boolean callback before
 * dismissing. The three-argument constructor stores the callback and minutes. onCreate binds the
 * layout, routes both buttons to the shared onClick and formats the minutes into the text.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.databinding.LayoutVideoDatingWelfareBinding
import com.blankj.utilcode.util.ScreenUtils

class VideoDatingWelfarePopup : CenterPopupView, View.OnClickListener {

    private var mCallBack: (Boolean) -> Unit = {}
    /**
     * Stays 1, with a no-op callback, when only the one-argument constructor is used.
     */
    private var mDatingTime: Int = 1

    constructor(context: Context, datingTime: Int, callBack: (Boolean) -> Unit) : this(context) {
        mCallBack = callBack
        mDatingTime = datingTime
    }

    constructor(context: Context) : super(context)

    private lateinit var binding: LayoutVideoDatingWelfareBinding

    override fun getImplLayoutId(): Int {
        return R.layout.layout_video_dating_welfare
    }

    override fun getMaxWidth(): Int {
        // Multiplying before dividing keeps integer precision: 1080 from ScreenUtils.getScreenWidth() gives 972.
        return ScreenUtils.getScreenWidth() * 9 / 10
    }

    override fun onCreate() {
        super.onCreate()

        // The binding must exist before the listeners and text below use it; reading the lateinit
        // field earlier throws.
        binding = LayoutVideoDatingWelfareBinding.bind(popupImplView)

        binding.actionClose.setOnClickListener(this)
        binding.actionGotoDating.setOnClickListener(this)

        // The Int fills %s, so 30 yields "…30分钟".
        binding.tvDatingTime.text =
            String.format("已放置背包，约会时自动使用\n每张可免费与女神视频约会%s分钟", mDatingTime)
    }

    // The callback receives true when the popup is closed, false when the user goes to the date
    override fun onClick(view: View?) {
        // A null view matches no branch, so neither the callback nor dismiss runs.
        when (view?.id) {
            R.id.action_close -> {
                mCallBack.invoke(true)
                dismiss()
            }
            R.id.action_goto_dating -> {
                mCallBack.invoke(false)
                dismiss()
            }
        }
    }
}
