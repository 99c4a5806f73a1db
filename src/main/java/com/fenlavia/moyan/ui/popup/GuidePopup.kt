/*
 * A centered promotion popup filled from a PromoteBannerInfo and at most four fifths of the screen
 * wide. Both buttons share one click handler: confirm acts on the promotion type and then reports
 * true, cancel reports false, and the popup closes after either.
 */
package com.fenlavia.moyan.ui.popup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.PromoteBannerInfo
import com.fenlavia.moyan.databinding.LayoutGuidePopupBinding
import com.fenlavia.moyan.kt.switchSpeedMatch
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.lxj.xpopup.core.CenterPopupView

/**
 * 活动引导弹窗：确定时按活动类型跳转(1 视频速配，2 语音速配，其他打开链接)，callBack 收到 true；取消收到 false
 */
class GuidePopup(
    context: Context,
    private val dialogInfo: PromoteBannerInfo,
    private val callBack: (Boolean) -> Unit
) : CenterPopupView(context), View.OnClickListener {

    private lateinit var binding: LayoutGuidePopupBinding

    override fun getImplLayoutId(): Int = R.layout.layout_guide_popup

    /**
     * Uses integer math, so a 1080 px screen gives 864.
     */
    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth() * 4 / 5

    override fun onCreate() {
        super.onCreate()
        binding = LayoutGuidePopupBinding.bind(popupImplView)
        binding.tvGuideTitle.text = dialogInfo.title
        binding.tvGuideDes.text = dialogInfo.content
        ImageLoaderUtil.loadImg(binding.ivDialogBg, dialogInfo.coverImg)
        binding.tvGuideCancel.setOnClickListener(this)
        binding.tvGuideConfirm.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_guide_confirm -> {
                when (dialogInfo.userPromoteActiveTypeId) {
                    // Types 1 and 2 both start a speed match, and the flag is true only for type
                    // 1. A context that is not an Activity skips the jump but still reports true.
                    1, 2 -> (context as? Activity)?.switchSpeedMatch(dialogInfo.userPromoteActiveTypeId == 1)
                    else -> ActivityUtils.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(dialogInfo.skipLinks)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
                callBack(true)
            }
            R.id.tv_guide_cancel -> callBack(false)
        }
        // Runs after every click, so the popup closes after the callback has run.
        dismiss()
    }
}
