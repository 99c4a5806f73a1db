/*
 * Centered card that shows one recommended family and reports the user's choice through callBack.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import android.view.View
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.family.FamilyInfo
import com.fenlavia.moyan.databinding.LayoutRecommendFamilyPopupBinding
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.lxj.xpopup.core.CenterPopupView

/**
 * 推荐家族：“立即加入”回调 true，“暂不加入”回调 false，两者都会关闭弹窗
 */
class RecommendFamilyPopup(
    context: Context,
    private val familyInfo: FamilyInfo,
    private val callBack: (join: Boolean) -> Unit
) : CenterPopupView(context), View.OnClickListener {

    override fun getImplLayoutId() = R.layout.layout_recommend_family_popup

    override fun onCreate() {
        super.onCreate()
        val binding = LayoutRecommendFamilyPopupBinding.bind(popupImplView)
        ImageLoaderUtil.loadAvatar(binding.rivFamilyAvatar, familyInfo.avatar)
        // The background is the same avatar image, blurred.
        ImageLoaderUtil.loadImgBlurAndSuffix(binding.ivFamilyBg, familyInfo.avatar)
        binding.tvFamilyName.text = familyInfo.name
        binding.tvFamilyNotice.text = familyInfo.notice
        // Level and number badges are hidden when their icon strings are empty, but are still
        // passed to the loader either way.
        binding.ivFamilyLevel.setGone(familyInfo.icon.isEmpty())
        ImageLoaderUtil.loadImgNoPlace(binding.ivFamilyLevel, familyInfo.icon)
        binding.ivFamilyGoodNumber.setGone(familyInfo.familyNumberIcon.isEmpty())
        ImageLoaderUtil.loadImgNoPlace(binding.ivFamilyGoodNumber, familyInfo.familyNumberIcon)
        binding.actionRightNowJoin.setOnClickListener(this)
        binding.actionNotGo.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        dismiss()
        // Only the join button yields true; the other button, and any view without that id, yields
        // false. Dismissal comes first, so the callback runs with the popup already closing.
        callBack(v?.id == R.id.action_right_now_join)
    }
}
