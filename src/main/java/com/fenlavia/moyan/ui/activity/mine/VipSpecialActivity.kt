/*
 * Shows the user's VIP privilege settings as a list of switches and lets eligible users toggle
 * them. initView reads the stored user's vipLevel into mCanCheck, builds the list, ties the
 * recharge button to that check and asks the view model to load the list, which arrives through
 * vipSpecialLiveData and fills the adapter. Tapping a row either opens a tip popup that leads to
 * VipCenterActivity when mCanCheck is false, or sends the row's flipped status to the view model.
 * The update reply is matched back to a row by id, and only that row is redrawn.
 */
package com.fenlavia.moyan.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.binding
import com.google.android.material.switchmaterial.SwitchMaterial
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.bean.setting.VipSpecialInfo
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.databinding.ActivityVipSpecialBinding
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.ui.popup.CenterTipPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.VipSpecialViewModel

/**
 * 描述：贵族特权
 */
class VipSpecialActivity : BaseActivity<VipSpecialViewModel>() {

    private val binding: ActivityVipSpecialBinding by binding()

    private lateinit var mAdapter: VipSpecialAdapter

    /**
     * 是否有权限设置特权
     */
    private var mCanCheck: Boolean = false

    /**
     * 当前操作的index
     */
    private var mOperatePosition: Int = 0

    private fun initRecycler() {
        mAdapter = VipSpecialAdapter()
        binding.recyclerVipSpecial.apply {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            layoutManager = LinearLayoutManager(this@VipSpecialActivity)
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            //是否是伯爵及以上的
            if (!mCanCheck){
                // By default the popup sends the user to selectIndex 2; a row whose id is 6
                // instead uses selectIndex 6 and the emperor wording, so tapping that row while
                // not allowed opens VipCenterActivity with selectIndex = 6.
                var type = 2
                var leftText = "伯爵及以上才能设置"
                var rightText = "开通贵族"
                if(mAdapter.getItem(position).id == 6){
                    type = 6
                    leftText = "帝皇才能设置"
                    rightText = "开通帝皇"
                }
                // The trailing lambda is the popup's action; it opens the VIP center with the type
                // chosen above.
                val tipPop = CenterTipPopup(this, leftText, rightText, false, Gravity.CENTER, 0) {
                     VipCenterActivity.actionStart(this, selectIndex = type)
                }
                tipPop.showPopup(this)
                return@setOnItemClickListener
            }
            val vipSpecial = mAdapter.data[position]
            mOperatePosition = position
            // A status of 0 is sent as 1, and any other value, including 1, is sent as 0. The
            // switch is not changed here; it only changes when the update reply arrives.
            mViewModel.updateVipSpecial(vipSpecial.id, if (vipSpecial.status == 0) 1 else 0)
        }
    }

    private fun observerUpdateSpecial() {
        mViewModel.vipSpecialUpdateLiveData.observe(this) {
            // Each reply names its own row by id and carries the status that row sent.
            val position = mAdapter.data.indexOfFirst { item -> item.id == it.id }
            // The new status is written into the list item first so that convert rebinds the
            // switch from it.
            mAdapter.data[position].status = it.status
            mAdapter.notifyItemChanged(position)
        }
    }

    private fun observerVipSpecial() {
        mViewModel.vipSpecialLiveData.observe(this) {
            // setList replaces the whole list, so a later load drops the earlier rows.
            mAdapter.setList(it)
        }
    }

    override fun viewModelClass() = VipSpecialViewModel::class.java

    override fun initObserver() {
        observerVipSpecial()
        observerUpdateSpecial()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Only a vipLevel above 2 allows toggling. The level is read once, so a change while the
        // screen is open is not seen.
        mCanCheck = LitePalUtils.getUserDao().vipLevel > 2
        initRecycler()
        binding.actionRechargeVip.setOnClickListener { VipCenterActivity.actionStart(this, selectIndex = 2) }
        // setGone is given the same check, so the recharge button's visibility follows mCanCheck.
        binding.actionRechargeVip.setGone(mCanCheck)
        mViewModel.loadVipSpecial()
    }

    override fun getLayoutId() = R.layout.activity_vip_special
    override fun getPageName() = "贵族特权设置"

    inner class VipSpecialAdapter : BaseQuickAdapter<VipSpecialInfo, BaseViewHolder>(R.layout.item_vip_special) {

        override fun convert(holder: BaseViewHolder, item: VipSpecialInfo) {
            holder.setText(R.id.tv_hiding_title, item.title)
            holder.setText(R.id.tv_hiding_des, item.description)
            // The switch is on only when the status is exactly 1; any other value shows it off.
            holder.getView<SwitchMaterial>(R.id.switch_hiding_visit).isChecked = item.status == 1
        }
    }

    companion object {
        fun actionStart(context: Context) {
            val intent = Intent(context, VipSpecialActivity::class.java)
            context.startActivity(intent)
        }
    }
}
