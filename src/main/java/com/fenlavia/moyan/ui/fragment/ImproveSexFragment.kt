/*
 * Lets the user pick a gender by tapping one of two containers. The chosen avatar is enlarged and
 * shows its checked image, while the other avatar is shrunk and unchecked. Tapping next passes the
 * chosen code to the age fragment. The large and small sizes start as dp defaults and are replaced
 * by the widths measured in the first layout.
 */
package com.fenlavia.moyan.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.SizeUtils
import com.tendcloud.dot.DotOnclickListener
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.base.NoViewModel
import android.widget.ImageView

class ImproveSexFragment : BaseFragment<NoViewModel>(), View.OnClickListener {
    private val iv_male_avatar get() = requireView().findViewById<ImageView>(com.fenlavia.moyan.R.id.iv_male_avatar)
    private val iv_female_avatar get() = requireView().findViewById<ImageView>(com.fenlavia.moyan.R.id.iv_female_avatar)
    private val btn_next_step_improve get() = requireView().findViewById<View>(com.fenlavia.moyan.R.id.btn_next_step_improve)
    private val shadow_male_container get() = requireView().findViewById<View>(com.fenlavia.moyan.R.id.shadow_male_container)
    private val shadow_female_container get() = requireView().findViewById<View>(com.fenlavia.moyan.R.id.shadow_female_container)
    /**
     * 1 is set by the male container and 0 by the female one; male is preselected.
     */
    private var mGender: Int = 1
    /**
     * Fallback sizes of 110dp and 56dp, used only until the first layout pass replaces them.
     */
    private var mMaxWidth = SizeUtils.dp2px(110f)
    private var mMinWidth = SizeUtils.dp2px(56f)

    override fun viewModelClass() = NoViewModel::class.java

    override fun getLayoutId() =
        com.fenlavia.moyan.R.layout.fragment_improve_gender

    override fun getPageName() = "完善基本信息-选择性别"

    override fun initView(savedInstanceState: Bundle?) {
        initListener()
        // Takes the male image's first laid-out width as the large size and the female's as the
        // small size, which matches the default gender of 1.
        iv_male_avatar.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    mMaxWidth = iv_male_avatar.width
                    mMinWidth = iv_female_avatar.width
                    // Removing the listener makes the measurement run once; later layouts after a
                    // swap would otherwise reverse the two sizes.
                    iv_male_avatar.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        )
    }

    private fun initListener() {
        btn_next_step_improve.setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        shadow_male_container.setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        shadow_female_container.setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.fenlavia.moyan.R.id.btn_next_step_improve -> {
                val bundle = Bundle()
                // The key userGender is the same one ImproveAvatarFragment reads from its
                // arguments.
                bundle.putInt("userGender", mGender)
                this.findNavController().navigate(com.fenlavia.moyan.R.id.improveAgeFragment, bundle)
            }
            com.fenlavia.moyan.R.id.shadow_male_container -> {
                mGender = 1
                // Sizes are written into the existing layout params, and both width and height get
                // the same value so each avatar stays square.
                iv_male_avatar.layoutParams.width = mMaxWidth
                iv_male_avatar.layoutParams.height = mMaxWidth
                iv_female_avatar.layoutParams.width = mMinWidth
                iv_female_avatar.layoutParams.height = mMinWidth
                iv_male_avatar.setImageResource(com.fenlavia.moyan.R.mipmap.img_check_boy)
                iv_female_avatar.setImageResource(com.fenlavia.moyan.R.mipmap.img_uncheck_girl)
            }
            com.fenlavia.moyan.R.id.shadow_female_container -> {
                mGender = 0
                iv_male_avatar.layoutParams.width = mMinWidth
                iv_male_avatar.layoutParams.height = mMinWidth
                iv_female_avatar.layoutParams.width = mMaxWidth
                iv_female_avatar.layoutParams.height = mMaxWidth
                iv_male_avatar.setImageResource(com.fenlavia.moyan.R.mipmap.img_uncheck_boy)
                iv_female_avatar.setImageResource(com.fenlavia.moyan.R.mipmap.img_check_girl)
            }
        }
    }

}
