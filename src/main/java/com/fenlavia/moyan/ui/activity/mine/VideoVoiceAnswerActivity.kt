/*
 * Shows the charge prices handed in by the caller, lets the user pick one, saves it through the
 * view model for the chosen charge kind (video, voice or private message), and hands the price
 * back to the caller. actionStart puts the kind and the price list in the intent, then initView
 * reads the kind, sets the title and builds the list, and loadData sorts each price into a
 * selectable or locked row by the user's glamour score. A click on a selectable row stores its
 * price in mSelectPrice and calls the matching modify method. When that kind's LiveData emits, its
 * observer returns mSelectPrice and the kind as the result and closes the screen.
 */
package com.fenlavia.moyan.ui.activity.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.bean.MultiAnswerInfo
import com.fenlavia.moyan.bean.setting.ChargePrice
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.databinding.ActivityBaseRecyclerRefreshBinding
import com.fenlavia.moyan.ui.viewmodel.ChargingSetViewModel

class VideoVoiceAnswerActivity : BaseActivity<ChargingSetViewModel>() {

    companion object {
        const val TYPE_VOICE = 0x8710
        const val TYPE_VIDEO = 0x8709
        const val TYPE_PM = 0x8711
        const val EXTRA_PRICE = "extra_price"
        private const val EXTRA_CHARGE_DATA = "extra_charge_data"
        const val EXTRA_ANSWER_TYPE = "extra_answer_type"
        const val REQUEST_CODE = 0x19C6
        const val RESULT_CODE = 0x19C7
        /**
         * Opens the screen for a result under REQUEST_CODE. The caller reads EXTRA_PRICE and
         * EXTRA_ANSWER_TYPE from the data returned with RESULT_CODE.
         */
        fun actionStart(context: Activity, type: Int, data: ArrayList<ChargePrice>) {
            val intent = Intent(context, VideoVoiceAnswerActivity::class.java)
            intent.putExtra(EXTRA_ANSWER_TYPE, type)
            intent.putExtra(EXTRA_CHARGE_DATA, data)
            context.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    private val binding: ActivityBaseRecyclerRefreshBinding by binding()
    override fun viewModelClass(): Class<ChargingSetViewModel> = ChargingSetViewModel::class.java
    /**
     * Price of the last clicked selectable row. The observers read it when they build the result,
     * so it is set before the view model call.
     */
    private var mSelectPrice: Int = 0
    /**
     * Stays video when the intent carries no kind.
     */
    private var mChargeType = TYPE_VIDEO
    private lateinit var mAdapter: VideoVoiceAnswerAdapter

    override fun getLayoutId(): Int = R.layout.activity_base_recycler_refresh

    override fun getPageName(): String {
        // A missing or unknown kind falls back to the video title.
        return when (intent.getIntExtra(EXTRA_ANSWER_TYPE, TYPE_VIDEO)) {
            TYPE_VOICE -> "语音接听"
            TYPE_VIDEO -> "视频接听"
            TYPE_PM -> "私信收费"
            else -> "视频接听"
        }
    }

    /**
     * All three observers are registered whatever the kind, and each one returns its own type
     * constant.
     */
    override fun initObserver() {
        observerVideoCharge()
        observerVoiceCharge()
        observerPmCharge()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.refreshBase.setEnableRefresh(false)
        mChargeType = intent.getIntExtra(EXTRA_ANSWER_TYPE, TYPE_VIDEO)
        // Unlike getPageName, an unknown kind leaves the title unset here.
        when (mChargeType) {
            TYPE_VIDEO -> binding.titleBarBase.setTitle("视频接听")
            TYPE_VOICE -> binding.titleBarBase.setTitle("语音接听")
            TYPE_PM -> binding.titleBarBase.setTitle("私信收费")
        }
        initRecycler()
        loadData()
    }

    private fun initRecycler() {
        mAdapter = VideoVoiceAnswerAdapter()
        binding.recyclerBase.layoutManager = LinearLayoutManager(this)
        binding.recyclerBase.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.data[position]
            // only selectable (unlocked) items react to clicks
            if (item.itemType == 25618) {
                item.data.select = !item.data.select
                // The price is stored and sent on every click, whether the toggle turned the row
                // on or off.
                mSelectPrice = item.data.price
                // Redraws every row so each checkbox matches the new select flag.
                mAdapter.notifyDataSetChanged()
                when (mChargeType) {
                    TYPE_VIDEO -> mViewModel.modifyVideoCharge(mSelectPrice)
                    TYPE_VOICE -> mViewModel.modifyVoiceCharge(mSelectPrice)
                    TYPE_PM -> mViewModel.modifyPmCharge(mSelectPrice)
                }
            }
        }
    }

    private fun loadData() {
        // The as? cast gives null when the extra is missing or has another type. The list then
        // stays empty and no rows are shown.
        val charges = intent.getSerializableExtra(EXTRA_CHARGE_DATA) as? ArrayList<ChargePrice>
        val list = ArrayList<MultiAnswerInfo>()
        val userDao = LitePalUtils.getUserDao()
        // 25618: selectable item, 25619: locked until the glamour score is reached
        charges?.forEach { price ->
            if (price.score <= userDao.glamourScore) list.add(MultiAnswerInfo(25618, price))
            else list.add(MultiAnswerInfo(25619, price))
        }
        mAdapter.setList(list)
    }

    private fun observerPmCharge() {
        mViewModel.pmChargeData.observe(this) {
            // The target class only carries the extras. setResult does not start it, and the
            // extras reach the caller that opened this screen.
            val intent = Intent(this, ChargingSettingActivity::class.java)
            intent.putExtra(EXTRA_PRICE, mSelectPrice)
            intent.putExtra(EXTRA_ANSWER_TYPE, TYPE_PM)
            setResult(RESULT_CODE, intent)
            finish()
        }
    }

    private fun observerVideoCharge() {
        mViewModel.videoChargeData.observe(this) {
            val intent = Intent(this, ChargingSettingActivity::class.java)
            intent.putExtra(EXTRA_PRICE, mSelectPrice)
            intent.putExtra(EXTRA_ANSWER_TYPE, TYPE_VIDEO)
            setResult(RESULT_CODE, intent)
            finish()
        }
    }

    private fun observerVoiceCharge() {
        mViewModel.voiceChargeData.observe(this) {
            val intent = Intent(this, ChargingSettingActivity::class.java)
            intent.putExtra(EXTRA_PRICE, mSelectPrice)
            intent.putExtra(EXTRA_ANSWER_TYPE, TYPE_VOICE)
            setResult(RESULT_CODE, intent)
            finish()
        }
    }


    /**
     * Maps each row type to its own layout. Passing null starts with no data until setList fills
     * it.
     */
    inner class VideoVoiceAnswerAdapter :
        BaseMultiItemQuickAdapter<MultiAnswerInfo, BaseViewHolder>(null) {

        init {
            addItemType(25618, R.layout.item_answer_check)
            addItemType(25619, R.layout.item_answer_normal)
        }

        override fun convert(holder: BaseViewHolder, item: MultiAnswerInfo) {
            holder.setText(R.id.tv_item_title, item.data.name)
            when (holder.itemViewType) {
                // The checkbox only mirrors the select flag, and clicks are handled by the item
                // click listener.
                25618 -> holder.getView<AppCompatCheckBox>(R.id.checkbox_item).isChecked = item.data.select
                // Locked rows show the glamour score needed to unlock them.
                25619 -> holder.setText(R.id.tv_item_des, "魅力值大于${item.data.score}可选")
            }
        }

    }
}
